package com.elsalix.zafiro.app.ui.home.composer;

import androidx.compose.runtime.g;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.p;

import com.elsalix.uikit.base.ThemeStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AgentScope;
import unnamed.AppUtils;
import unnamed.BallHost;
import unnamed.BooleanDefaultHolder;
import unnamed.BoxMeasurePolicy;
import unnamed.ChangeEvent;
import unnamed.Closeables;
import unnamed.CodeHelpers;
import unnamed.Color2;
import unnamed.ColorChangeHandler;
import unnamed.ComposeContext;
import unnamed.ComposeHelpers;
import unnamed.ComposeModifier;
import unnamed.ComposeSlots;
import unnamed.ComposeUtils2;
import unnamed.ComposeUtilsKt;
import unnamed.Composer;
import unnamed.ComposerContentLambda;
import unnamed.ComposerUpdate;
import unnamed.CompositionLocals;
import unnamed.ContentLocals;
import unnamed.DefaultPoolHolder;
import unnamed.DefaultTextStyles;
import unnamed.Disposable;
import unnamed.HashKey;
import unnamed.IconHost;
import unnamed.IconSize;
import unnamed.InputChangeHandler;
import unnamed.InputFieldContent;
import unnamed.InsetsControllerBase;
import unnamed.LayoutUtils;
import unnamed.LifecycleOwnerDefault;
import unnamed.LiquidInteractiveStyle;
import unnamed.MiscUtils;
import unnamed.ModifierDefaults;
import unnamed.MutableIntStateImpl;
import unnamed.MutableState2;
import unnamed.RecomposeScope;
import unnamed.ScrollDelegate;
import unnamed.ShaderAnimationState;
import unnamed.ShimmerDrawer;
import unnamed.SizeHelpers;
import unnamed.SizeModifiers;
import unnamed.SnapAnimationLambda;
import unnamed.SolidBrush;
import unnamed.StateResetAction;
import unnamed.Strings;
import unnamed.TaskDispatcher2;
import unnamed.TextChangeListener;
import unnamed.TextFieldUtils;
import unnamed.TextStyleActionHandler;
import unnamed.TextStyleColorHandler;
import unnamed.TextStyleSpec;
import unnamed.TextUtils;
import unnamed.ThemeState;
import unnamed.UiColorUtils;
import unnamed.newTheme;

/**
 * Chat input bar composables. ZafiroChatComposer picks a container by ThemeStyle, and both
 * containers host the same field with identical arguments, through ComposerContentLambda or
 * ComposerBody. A new argument has to be threaded through both.
 */
public abstract class ZafiroChatComposerKt {

    /**
     * Only its highlightEnabled flag is read here. On the ordinal-0 path it decides whether
     * shaderAnimationState.derivedState joins the modifier chain.
     */
    public static final LiquidInteractiveStyle SpacingDp = new LiquidInteractiveStyle(3.0F, 3.0F);

    /**
     * Composable entry point. text, onTextChange, onSend and onCancel must be non-null, while
     * modifier, maxHeightDp and onAddAttachment are passed on unchecked. i carries the caller's
     * change flags and is handed back unchanged to the restart lambda.
     */
    public static final void ZafiroChatComposer(
            String text,
            Function1 onTextChange,
            Function0 onSend,
            Function0 onCancel,
            boolean isGenerating,
            BallHost modifier,
            Float maxHeightDp,
            Function0 onAddAttachment,
            Composer composer2,
            int i) {
        // getClass() serves as a null check, so a null here throws NullPointerException before any
        // group is opened.
        text.getClass();
        onTextChange.getClass();
        onSend.getClass();
        onCancel.getClass();
        composer2.startRestartGroup(-118004166);
        // Change flags for every parameter, merged into the caller's flags
        int i5 = i | (composer2.changed(text) ? 4 : 2)
                | (composer2.changedInstance(onTextChange) ? 32 : 16)
                | (composer2.changedInstance(onSend) ? 256 : 128)
                | (composer2.changedInstance(onCancel) ? 2048 : 1024)
                | (composer2.changedBoolean(isGenerating) ? 16384 : 8192)
                | (composer2.changed(modifier) ? 131072 : 65536)
                | (composer2.changed(maxHeightDp) ? 1048576 : 524288);
        // Each parameter owns a 3-bit slot starting at bit 1: text 1-3, onTextChange 4-6, and so
        // on up to onAddAttachment 22-24. Mask 4793491 picks bit 0 plus the low "unchanged" bit of
        // every slot. The second argument is false only when all of those read unchanged and bit 0
        // is clear. onAddAttachment is never compared here, so its bit can only come from the
        // caller's i.
        if (composer2.shouldExecute(i5 & 1, (4793491 & i5) != 4793490)) {
            // Remembered slots are read in call order, so these remember blocks must keep their
            // order and must not become conditional outside a replace group, or values land in the
            // wrong variables. This flag starts false and is OR-ed with the newline test at 115.
            Object appBarVisibleSlot = composer2.rememberedValue();
            if (appBarVisibleSlot == DefaultPoolHolder.DEFAULT_POOL) {
                appBarVisibleSlot = g.i(Boolean.FALSE);
                composer2.updateRememberedValue(appBarVisibleSlot);
            }
            MutableState2 appBarVisible = (MutableState2) appBarVisibleSlot;
            Object unCacheRefresh = composer2.rememberedValue();
            if (unCacheRefresh == DefaultPoolHolder.DEFAULT_POOL) {
                // Int state starting at 0. It is shared with the lambda at 120 and both content
                // lambdas, so all of them see one height value.
                unCacheRefresh = g.f(0);
                composer2.updateRememberedValue(unCacheRefresh);
            }
            final MutableIntStateImpl measuredHeightPx = (MutableIntStateImpl) unCacheRefresh;
            // Re-read on every pass, so a change in the local from p.h reaches the remembered
            // lambda through changedFloat.
            final float borderRadius = ((ScrollDelegate) composer2.consume(p.h)).toPx(4.0f);
            // True when the text holds a line break or the remembered flag is set. For example,
            // "hi\nthere" gives true whatever the flag says.
            final boolean appBarNeeded = TextUtils.containsChar(text, '\n') || ((Boolean) appBarVisible.getValue()).booleanValue();
            // (i5 & 14) == 4 means the text slot reports "changed". The non-short-circuit | keeps
            // changedFloat running on every pass, so its slot is always recorded.
            boolean revokeLifecycleManager = ((i5 & 14) == 4) | composer2.changedFloat(borderRadius);
            Object unCacheRefresh2 = composer2.rememberedValue();
            Function1 snapAppBarVisibility;
            if (revokeLifecycleManager || unCacheRefresh2 == DefaultPoolHolder.DEFAULT_POOL) {
                snapAppBarVisibility = new SnapAnimationLambda(text, borderRadius, appBarVisible, measuredHeightPx);
                composer2.updateRememberedValue(snapAppBarVisibility);
            } else {
                snapAppBarVisibility = (Function1) unCacheRefresh2;
            }
            Object lifecycleInstantTask = composer2.rememberedValue();
            if (lifecycleInstantTask == DefaultPoolHolder.DEFAULT_POOL) {
                // Starts false. Together with the field's own text, it decides lookupItemOrder at
                // 157.
                lifecycleInstantTask = g.i(Boolean.FALSE);
                composer2.updateRememberedValue(lifecycleInstantTask);
            }
            final MutableState2 textFieldEmpty = (MutableState2) lifecycleInstantTask;
            Object unCacheRefresh3 = composer2.rememberedValue();
            if (unCacheRefresh3 == DefaultPoolHolder.DEFAULT_POOL) {
                // Seeded once with the caret at the end of the initial text: for "abc", both ends
                // of the packed range are 3. Later updates come from the effect at 152, not from
                // this block.
                unCacheRefresh3 = g.i(new ChangeEvent(
                        ComposeUtilsKt.packRange(text.length(), text.length()),
                        4,
                        text
                ));
                composer2.updateRememberedValue(unCacheRefresh3);
            }
            final MutableState2 textFieldValue = (MutableState2) unCacheRefresh3;
            boolean revokeInputFlag = (i5 & 14) == 4;
            Object unCacheRefresh4 = composer2.rememberedValue();
            if (revokeInputFlag || unCacheRefresh4 == DefaultPoolHolder.DEFAULT_POOL) {
                // Rebuilt only when the text slot reports a change, so the effect captures the
                // current text.
                unCacheRefresh4 = new ZafiroChatComposerKt$ZafiroChatComposer$2$1(
                        text,
                        textFieldEmpty,
                        textFieldValue,
                        null
                );
                composer2.updateRememberedValue(unCacheRefresh4);
            }
            // Keyed on text. Whenever the external text changes, the effect runs again, keeping
            // textFieldEmpty and textFieldValue in step with it.
            ComposeHelpers.rememberEffect(composer2, text, (Function2) unCacheRefresh4);
            final ThemeStyle themeStyle = (ThemeStyle) composer2.consume(CompositionLocals.styleLocal);
            final newTheme theme = ((ThemeState) composer2.consume(BooleanDefaultHolder.localTheme)).colorScheme;
            final Boolean isExpandedInputLayout = (Boolean) composer2.consume(CompositionLocals.darkThemeLocal);
            // Unboxing throws NullPointerException if the local holds null.
            final boolean expandedInputLayout = isExpandedInputLayout;
            // False only when textFieldEmpty is true and the field text is non-empty, and true in
            // every other case. It gates the spring squish, the shimmer and the shader layers.
            final boolean lookupItemOrder = !(((Boolean) textFieldEmpty.getValue()).booleanValue()
                    && ((ChangeEvent) textFieldValue.getValue()).annotatedText.text.length() != 0);
            // Ordinal 0 takes the box path at 216, and ordinals 1 and 2 take the IconHost path.
            // Any other ordinal throws.
            int colorOnPrimary = themeStyle.ordinal();
            // Neutral filler used in the modifier chains when an optional layer is off.
            BallHost modifierClip2 = ModifierDefaults.defaultIndicator;
            if (colorOnPrimary != 0) {
                if (colorOnPrimary != 1 && colorOnPrimary != 2) {
                    throw CodeHelpers.noWhenBranch(composer2, -1732628683, false);
                }
                // Each branch opens its own replace group with a distinct key, so remembered
                // values of one style are never read by the other when ThemeStyle changes.
                composer2.startReplaceGroup(2125497601);
                final IconSize iconSize = new IconSize(36.0f);
                Object interactionSlot = composer2.rememberedValue();
                if (interactionSlot == DefaultPoolHolder.DEFAULT_POOL) {
                    interactionSlot = Strings.defaultValue(composer2);
                }
                final Disposable hulkDeadline = (Disposable) interactionSlot;
                // The squish applies only to Material3Expressive. The empty group in the else
                // branch gives the no-squish case its own key, so switching does not reuse the
                // modifier's slots.
                if (themeStyle == ThemeStyle.Material3Expressive && lookupItemOrder) {
                    composer2.startReplaceGroup(2125711594);
                    modifierClip2 = AppUtils.springSquishModifier(hulkDeadline, 0.985f, composer2, 438, 4);
                    composer2.end(false);
                } else {
                    composer2.startReplaceGroup(2125809120);
                    composer2.end(false);
                }
                // The chain runs caller modifier, then full width, then the squish last.
                final BallHost modifierPadding1 = modifier.then(SizeModifiers.fillWidth);
                BallHost modifierPadding2 = modifierPadding1.then(modifierClip2);
                final long containerColor = theme.surfaceColor;
                IconHost.show(
                        modifierPadding2,
                        iconSize,
                        containerColor,
                        0L,
                        0.0F,
                        0.0F,
                        null,
                        MiscUtils.rememberComposableLambda(
                                1598749438,
                                new ComposerContentLambda(
                                        theme,
                                        appBarNeeded,
                                        text,
                                        onTextChange,
                                        snapAppBarVisibility,
                                        textFieldValue,
                                        textFieldEmpty,
                                        onAddAttachment,
                                        isGenerating,
                                        maxHeightDp,
                                        onSend,
                                        onCancel,
                                        measuredHeightPx
                                ),
                                composer2
                        ),
                        composer2,
                        12582912,
                        120
                );
                composer2.end(false);
            } else {
                composer2.startReplaceGroup(2123114073);
                final IconSize iconSize2 = new IconSize(36.0f);
                TextStyleSpec subtitleStyle = DefaultTextStyles.SubtitleTextStyle;
                // With no indication in the local, a graphics layer is remembered instead. The two
                // paths use different group keys, so the remembered layer exists only on the
                // fallback path.
                ComposeModifier indication = (ComposeModifier) composer2.consume(ContentLocals.indicationLocal);
                if (indication == null) {
                    composer2.startReplaceGroup(-1732624463);
                    indication = ComposeHelpers.rememberGraphicsLayer(composer2);
                } else {
                    composer2.startReplaceGroup(-1732625424);
                }
                composer2.end(false);
                Object fallbackAnchor = composer2.rememberedValue();
                if (fallbackAnchor == DefaultPoolHolder.DEFAULT_POOL) {
                    fallbackAnchor = ComposeHelpers.rememberCompositionScope(composer2);
                    composer2.updateRememberedValue(fallbackAnchor);
                }
                final AgentScope tryParseLenientWrapHeader = (AgentScope) fallbackAnchor;
                // shaderAnimationState is tied to the remembered scope and rebuilt only when that
                // object changes.
                boolean widgetTitle = composer2.changed(tryParseLenientWrapHeader);
                Object lifecycleDispatcher = composer2.rememberedValue();
                if (widgetTitle || lifecycleDispatcher == DefaultPoolHolder.DEFAULT_POOL) {
                    lifecycleDispatcher = new ShaderAnimationState(
                            tryParseLenientWrapHeader
                    );
                    composer2.updateRememberedValue(lifecycleDispatcher);
                }
                final ShaderAnimationState shaderAnimationState = (ShaderAnimationState) lifecycleDispatcher;
                // The accent comes from the subtitle style's colour function for the current
                // dark-theme flag and scheme.
                long primaryAccentColor = ((Color2) subtitleStyle.colorFor.invoke(isExpandedInputLayout, theme)).value;
                // Overlay colour at 32% alpha.
                final long dimmingColor = Color2.withAlpha(
                        theme.overlayColor,
                        0.32f
                );
                BallHost fullWidthModifier = modifier.then(SizeModifiers.fillWidth);
                Function1 shimmerHandler;
                // The shimmer draw handler exists only while lookupItemOrder holds. Otherwise null
                // goes to chainModifiers.
                if (lookupItemOrder) {
                    composer2.startReplaceGroup(2124133167);
                    boolean ownerId = composer2.changedInstance(shaderAnimationState);
                    Object unCacheRefresh5 = composer2.rememberedValue();
                    if (ownerId || unCacheRefresh5 == DefaultPoolHolder.DEFAULT_POOL) {
                        unCacheRefresh5 = new ShimmerDrawer(shaderAnimationState, 4, false);
                        composer2.updateRememberedValue(unCacheRefresh5);
                    }
                    shimmerHandler = (Function1) unCacheRefresh5;
                    composer2.end(false);
                } else {
                    composer2.startReplaceGroup(2124595532);
                    composer2.end(false);
                    shimmerHandler = null;
                }
                boolean topOwner = composer2.changed(iconSize2);
                Object unCacheRefresh6 = composer2.rememberedValue();
                if (topOwner || unCacheRefresh6 == DefaultPoolHolder.DEFAULT_POOL) {
                    unCacheRefresh6 = new TaskDispatcher2(
                            0,
                            iconSize2
                    );
                    composer2.updateRememberedValue(unCacheRefresh6);
                }
                Function0 dDm = (Function0) unCacheRefresh6;
                // As at 116, | keeps both change checks running on every pass. The handlers at
                // 277, 288 and 299 depend on the same two inputs and are rebuilt together.
                boolean revive = composer2.changed(subtitleStyle) | composer2.changedBoolean(expandedInputLayout);
                Object internalTransaction = composer2.rememberedValue();
                if (revive || internalTransaction == DefaultPoolHolder.DEFAULT_POOL) {
                    internalTransaction = new TextStyleColorHandler(
                            subtitleStyle,
                            expandedInputLayout,
                            1
                    );
                    composer2.updateRememberedValue(internalTransaction);
                }
                Function1 kcResolveTarget = (Function1) internalTransaction;
                boolean iKResolveTypesBatch = composer2.changed(subtitleStyle) | composer2.changedBoolean(expandedInputLayout);
                Object lifecycleNotifier = composer2.rememberedValue();
                if (iKResolveTypesBatch || lifecycleNotifier == DefaultPoolHolder.DEFAULT_POOL) {
                    lifecycleNotifier = new TextStyleActionHandler(
                            subtitleStyle,
                            expandedInputLayout,
                            2
                    );
                    composer2.updateRememberedValue(lifecycleNotifier);
                }
                Function0 iKEnumerateTypesJob = (Function0) lifecycleNotifier;
                boolean iKTrimUncachedTypes2 = composer2.changed(subtitleStyle) | composer2.changedBoolean(expandedInputLayout);
                Object widgetState = composer2.rememberedValue();
                if (iKTrimUncachedTypes2 || widgetState == DefaultPoolHolder.DEFAULT_POOL) {
                    widgetState = new TextStyleActionHandler(subtitleStyle, expandedInputLayout, 3);
                    composer2.updateRememberedValue(widgetState);
                }
                Function0 widgetRunSkip = (Function0) widgetState;
                boolean black = composer2.changedLong(dimmingColor) | composer2.changedLong(primaryAccentColor);
                Object propMaxNested = composer2.rememberedValue();
                if (black || propMaxNested == DefaultPoolHolder.DEFAULT_POOL) {
                    propMaxNested = new ColorChangeHandler(
                            dimmingColor,
                            primaryAccentColor,
                            3
                    );
                    composer2.updateRememberedValue(propMaxNested);
                }
                BallHost modifierW = UiColorUtils.chainModifiers(
                        fullWidthModifier,
                        indication,
                        dDm,
                        kcResolveTarget,
                        iKEnumerateTypesJob,
                        widgetRunSkip,
                        null,
                        shimmerHandler,
                        null,
                        (Function1) propMaxNested,
                        2976
                );
                // Layer order is clip by iconSize2, then derivedState when lookupItemOrder and
                // SpacingDp.highlightEnabled both hold, then derivedFlow when lookupItemOrder
                // holds. modifierClip2 fills any position whose layer is off.
                BallHost dayMaskRef = SizeHelpers.clipTo(modifierW, iconSize2).then(
                        (lookupItemOrder && SpacingDp.highlightEnabled)
                                ? shaderAnimationState.derivedState
                                : modifierClip2
                ).then(
                        lookupItemOrder
                                ? shaderAnimationState.derivedFlow
                                : modifierClip2
                );
                // Emits the box layout node that hosts the input field
                BoxMeasurePolicy rememberSecondaryProgressCore = LayoutUtils.measurePolicy(
                        LifecycleOwnerDefault.boxAlignment,
                        false
                );
                int splitOnFirstOverflow = Long.hashCode(composer2.compoundKeyHash);
                ComposeContext coroutineNamedSuffix = composer2.currentLocals();
                BallHost materializedModifier = b.c(composer2, dayMaskRef);
                ComposeSlots.slotHolder.getClass();
                Function0 tryPreSplit = d.b;
                // Emits one layout node, created on first insertion and reused afterwards. The
                // setValue and applyUpdate calls run on both paths, and end(true) at 372 closes
                // this node.
                composer2.startReusableNode();
                if (composer2.inserting) {
                    composer2.createNode(tryPreSplit);
                } else {
                    composer2.useNode();
                }
                InsetsControllerBase.setValue(composer2, rememberSecondaryProgressCore, d.f);
                InsetsControllerBase.setValue(composer2, coroutineNamedSuffix, d.e);
                InsetsControllerBase.setValue(composer2, splitOnFirstOverflow, d.g);
                InsetsControllerBase.applyUpdate(composer2, d.h);
                InsetsControllerBase.setValue(composer2, materializedModifier, d.d);
                ComposerBody(
                        theme,
                        appBarNeeded,
                        text,
                        onTextChange,
                        snapAppBarVisibility,
                        textFieldValue,
                        textFieldEmpty,
                        onAddAttachment,
                        isGenerating,
                        maxHeightDp,
                        onSend,
                        onCancel,
                        measuredHeightPx,
                        composer2
                );
                composer2.end(true);
                // Closes the replace group opened at 216.
                composer2.end(false);
            }
        } else {
            composer2.skipToGroupEnd();
        }
        // When a restart scope is returned, ComposerUpdate re-invokes this function with the same
        // arguments and the original flags i.
        RecomposeScope isAppReady3 = composer2.endRestartGroup();
        if (isAppReady3 != null) {
            isAppReady3.composition = new ComposerUpdate(
                    text,
                    onTextChange,
                    onSend,
                    onCancel,
                    isGenerating,
                    modifier,
                    maxHeightDp,
                    onAddAttachment,
                    i
            );
        }
    }

    /**
     * Text field shared by both containers. textFieldValue supplies what is shown, and edits go
     * through the handler built from text and onTextChange.
     */
    public static final void ComposerBody(newTheme theme, boolean appBarNeeded,
                                          String text, Function1 onTextChange,
                                          Function1 snapAppBarVisibility, MutableState2 textFieldValue,
                                          MutableState2 textFieldEmpty, Function0 onAddAttachment,
                                          boolean isGenerating, Float maxHeightDp,
                                          Function0 onSend, Function0 onCancel,
                                          MutableIntStateImpl measuredHeightPx,
                                          Composer composer2) {
        final long foreground = theme.onSurface;
        // Secondary content colour at 72% alpha, handed to the field's inner content.
        final long accent = Color2.withAlpha(theme.onSurfaceVariant, 0.72f);
        ChangeEvent value = (ChangeEvent) textFieldValue.getValue();
        BallHost modifierW1 = ComposeUtils2.withPaddingSymmetric(
                SizeModifiers.sizeIn(SizeModifiers.fillWidth, 72.0f, 0.0f, 2),
                18.0f, 12.0f
        );
        Object resetActionSlot = composer2.rememberedValue();
        if (resetActionSlot == DefaultPoolHolder.DEFAULT_POOL) {
            // Remembered without keys, so the listener keeps acting on the first textFieldEmpty
            // state object it received.
            resetActionSlot = new StateResetAction(textFieldEmpty, 9);
            composer2.updateRememberedValue(resetActionSlot);
        }
        BallHost fieldModifier = Closeables.withListener(modifierW1, (Function1) resetActionSlot);
        int dDm = appBarNeeded ? 7 : 1;
        HashKey iconColor = ((ThemeState) composer2.consume(BooleanDefaultHolder.localTheme)).typography.textStyles.merge(
                new HashKey(
                        foreground, 0L, null, null, 0L, 0L, 0, 0L, 16777214
                )
        );
        SolidBrush cursorBrush = new SolidBrush(
                theme.container
        );
        // Rebuilt when text or onTextChange changes, so edits never report through an old
        // callback.
        boolean lifecycleNotifier = composer2.changed(text) | composer2.changed(onTextChange);
        Object cache = composer2.rememberedValue();
        if (lifecycleNotifier || cache == DefaultPoolHolder.DEFAULT_POOL) {
            cache = new InputChangeHandler(
                    text, onTextChange, textFieldValue, 2
            );
            composer2.updateRememberedValue(cache);
        }
        Function1 resolveGenericParams = (Function1) cache;
        // Rebuilt only when snapAppBarVisibility changes. That lambda is itself rebuilt on text or
        // pixel-size changes at 119.
        boolean holderStores = composer2.changed(snapAppBarVisibility);
        Object lifecycleWeakKey = composer2.rememberedValue();
        if (holderStores || lifecycleWeakKey == DefaultPoolHolder.DEFAULT_POOL) {
            lifecycleWeakKey = new TextChangeListener(
                    13,
                    snapAppBarVisibility
            );
            composer2.updateRememberedValue(lifecycleWeakKey);
        }
        Function1 trimGenericParams = (Function1) lifecycleWeakKey;
        TextFieldUtils.renderTextField(
                value,
                resolveGenericParams,
                fieldModifier,
                false,
                iconColor,
                null, null, false,
                dDm, 0, null,
                trimGenericParams,
                null,
                cursorBrush,
                MiscUtils.rememberComposableLambda(
                        -168150917,
                        new InputFieldContent(
                                appBarNeeded,
                                onAddAttachment,
                                isGenerating,
                                maxHeightDp,
                                onSend,
                                onCancel,
                                measuredHeightPx,
                                accent,
                                textFieldValue
                        ),
                        composer2
                ),
                composer2,
                100663296, 196608, 11480
        );
    }
}
