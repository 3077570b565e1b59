/*
 * Renders the chat input composer, with a look that follows the current ThemeStyle.
 * ZafiroChatComposer remembers the shared state (app-bar flag, measured height, focus flag,
 * editable field value) and keeps it in step with the incoming text through a LaunchedEffect keyed
 * on text. It then picks a branch: ordinals 1 and 2 wrap the content in composerSurface, and
 * ordinal 0 draws a backdrop with shader layers and emits a box node directly. Both branches hand
 * the same thirteen state and callback values to their content, which in the backdrop branch is
 * ComposerBody. ComposerBody opens no restart group, so it recomposes only as part of its caller.
 */
package com.elsalix.zafiro.app.ui.home.composer;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;

import com.elsalix.uikit.base.ThemeLocalsKt;
import com.elsalix.uikit.base.ThemeStyle;
import com.elsalix.uikit.infra.LiquidScreenKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import unnamed.ColorChangeHandler;
import unnamed.ComposerContentLambda;
import unnamed.InputChangeHandler;
import unnamed.InputFieldContent;
import unnamed.LiquidInteractiveStyle;
import unnamed.ShaderAnimationState;
import unnamed.ShimmerDrawer;
import unnamed.SnapAnimationLambda;
import unnamed.StateResetAction;
import unnamed.TextStyleActionHandler;
import unnamed.TextStyleColorHandler;

public abstract class ZafiroChatComposerKt {

    /**
     * Built once at class load with both values 3. The backdrop branch reads its highlightEnabled
     * on every composition to decide whether derivedState joins the modifier chain.
     */
    public static final LiquidInteractiveStyle SpacingDp = new LiquidInteractiveStyle(3.0F, 3.0F);

    /**
     * i carries the caller's change flags, and composer2 is the active Composer. Every group
     * started here is ended before return, so the slot table stays balanced for the caller.
     */
    public static final void ZafiroChatComposer(
            String text,
            Function1 onTextChange,
            Function0 onSend,
            Function0 onCancel,
            boolean isGenerating,
            Modifier modifier,
            Float maxHeightDp,
            Function0 onAddAttachment,
            Composer composer2,
            int i) {
        // Each getClass call is a null check. A null text, onTextChange, onSend or onCancel throws
        // NullPointerException before any group starts, so no group is left half-open.
        text.getClass();
        onTextChange.getClass();
        onSend.getClass();
        onCancel.getClass();
        // The restart group lets this call be rerun on its own. The scope registered after
        // endRestartGroup repeats it with the same arguments.
        composer2.startRestartGroup(-118004166);
        // Change flags for every parameter, merged into the caller's flags
        int i5 = i | (composer2.changed(text) ? 4 : 2)
                | (composer2.changedInstance(onTextChange) ? 32 : 16)
                | (composer2.changedInstance(onSend) ? 256 : 128)
                | (composer2.changedInstance(onCancel) ? 2048 : 1024)
                | (composer2.changed(isGenerating) ? 16384 : 8192)
                | (composer2.changed(modifier) ? 131072 : 65536)
                | (composer2.changed(maxHeightDp) ? 1048576 : 524288);
        // When shouldExecute refuses, skipToGroupEnd keeps everything this group emitted and
        // remembered last time.
        if (composer2.shouldExecute((4793491 & i5) != 4793490, i5 & 1)) {
            // Each rememberedValue call reads the next slot in order, so these remember blocks
            // must run in the same sequence on every composition. An empty slot means first
            // composition, and updateRememberedValue fills it.
            Object appBarVisibleSlot = composer2.rememberedValue();
            if (appBarVisibleSlot == Composer.Companion.getEmpty()) {
                appBarVisibleSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(appBarVisibleSlot);
            }
            MutableState appBarVisible = (MutableState) appBarVisibleSlot;
            Object unCacheRefresh = composer2.rememberedValue();
            if (unCacheRefresh == Composer.Companion.getEmpty()) {
                // Starts at 0. The same state object goes to SnapAnimationLambda and to the
                // content lambda, so both see one shared value.
                unCacheRefresh = SnapshotIntStateKt.mutableIntStateOf(0);
                composer2.updateRememberedValue(unCacheRefresh);
            }
            final MutableIntState measuredHeightPx = (MutableIntState) unCacheRefresh;
            // Read from LocalDensity on each composition. A density change alters borderRadius
            // and, through the check below, rebuilds snapAppBarVisibility.
            final float borderRadius = ZafiroChatComposerParts.toPx((Density) composer2.consume(CompositionLocalsKt.getLocalDensity()), 4.0f);
            // Reading appBarVisible here subscribes this scope to it. A newline in text forces
            // true even while appBarVisible is false: "hi\nthere" gives true, and "hi" gives
            // appBarVisible's current value.
            final boolean appBarNeeded = StringsKt.contains(text, '\n', false) || ((Boolean) appBarVisible.getValue()).booleanValue();
            // (i5 & 14) isolates the text bits set above, which equal 4 when
            // composer2.changed(text) was true. So the callback is rebuilt on a text or
            // borderRadius change and is otherwise reused.
            boolean revokeLifecycleManager = ((i5 & 14) == 4) | composer2.changed(borderRadius);
            Object unCacheRefresh2 = composer2.rememberedValue();
            Function1 snapAppBarVisibility;
            if (revokeLifecycleManager || unCacheRefresh2 == Composer.Companion.getEmpty()) {
                snapAppBarVisibility = new SnapAnimationLambda(text, borderRadius, appBarVisible, measuredHeightPx);
                composer2.updateRememberedValue(snapAppBarVisibility);
            } else {
                snapAppBarVisibility = (Function1) unCacheRefresh2;
            }
            Object lifecycleInstantTask = composer2.rememberedValue();
            if (lifecycleInstantTask == Composer.Companion.getEmpty()) {
                // Starts false. Together with the field's own text, it decides effectsOn at
                // 157.
                lifecycleInstantTask = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(lifecycleInstantTask);
            }
            final MutableState textFieldFocused = (MutableState) lifecycleInstantTask;
            Object unCacheRefresh3 = composer2.rememberedValue();
            if (unCacheRefresh3 == Composer.Companion.getEmpty()) {
                // Built from text and its length only on first composition. Later text values do
                // not reach this state through this block.
                unCacheRefresh3 = SnapshotStateKt.mutableStateOf(ZafiroChatComposerParts.fieldValue(
                        text,
                        text.length()
                ), SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(unCacheRefresh3);
            }
            final MutableState textFieldValue = (MutableState) unCacheRefresh3;
            // The effect lambda is rebuilt only when text changed, so it always captures the
            // latest text. LaunchedEffect itself restarts on its key, not on the lambda's
            // identity.
            boolean revokeInputFlag = (i5 & 14) == 4;
            Object unCacheRefresh4 = composer2.rememberedValue();
            if (revokeInputFlag || unCacheRefresh4 == Composer.Companion.getEmpty()) {
                unCacheRefresh4 = new ZafiroChatComposerKt$ZafiroChatComposer$2$1(
                        text,
                        textFieldFocused,
                        textFieldValue,
                        null
                );
                composer2.updateRememberedValue(unCacheRefresh4);
            }
            // Keyed on text. Whenever the external text changes, the effect runs again, keeping
            // textFieldFocused and textFieldValue in step with it.
            EffectsKt.LaunchedEffect(text, (Function2) unCacheRefresh4, composer2, 0);
            final ThemeStyle themeStyle = (ThemeStyle) composer2.consume(ThemeLocalsKt.getLocalThemeStyle());
            final ColorScheme theme = MaterialTheme.INSTANCE.getColorScheme(composer2, 6);
            // isExpandedInputLayout holds LocalDarkTheme's value. It is unboxed into
            // expandedInputLayout for the style handler keys and passed boxed to glassTint.
            final Boolean isExpandedInputLayout = (Boolean) composer2.consume(ThemeLocalsKt.getLocalDarkTheme());
            final boolean expandedInputLayout = isExpandedInputLayout;
            // False only when textFieldFocused is true and the field text is non-empty, and true in
            // every other case. It gates the spring squish, the shimmer and the shader layers.
            final boolean effectsOn = !(((Boolean) textFieldFocused.getValue()).booleanValue()
                    && ((TextFieldValue) textFieldValue.getValue()).getText().length() != 0);
            // Ordinal 0 takes the backdrop branch and ordinals 1 and 2 take the surface branch.
            // Any other ordinal reaches noWhenBranch, whose result is thrown.
            int themeOrdinal = themeStyle.ordinal();
            // Starts as the empty Modifier.Companion. then(Modifier.Companion) returns a chain
            // unchanged, so an unset layer adds nothing.
            Modifier modifierClip2 = Modifier.Companion;
            if (themeOrdinal != 0) {
                if (themeOrdinal != 1 && themeOrdinal != 2) {
                    throw ZafiroChatComposerParts.noWhenBranch(composer2, -1732628683);
                }
                // Each theme branch has its own replace-group key, so the composer discards the
                // other branch's remembered slots when the style switches.
                composer2.startReplaceGroup(2125497601);
                final Shape iconSize = ZafiroChatComposerParts.roundedShape(36.0f);
                // Remembered even when the squish is off, so the order of remembered slots in this
                // branch stays the same whether or not springSquishModifier runs.
                Object interactionSlot = composer2.rememberedValue();
                if (interactionSlot == Composer.Companion.getEmpty()) {
                    interactionSlot = InteractionSourceKt.MutableInteractionSource();
                    composer2.updateRememberedValue(interactionSlot);
                }
                final MutableInteractionSource hulkDeadline = (MutableInteractionSource) interactionSlot;
                // The squish applies only to Material3Expressive while effectsOn holds. Focusing
                // the field with typed text makes effectsOn false, and the surface stops
                // squishing.
                if (themeStyle == ThemeStyle.Material3Expressive && effectsOn) {
                    composer2.startReplaceGroup(2125711594);
                    modifierClip2 = ZafiroChatComposerParts.springSquishModifier(hulkDeadline, 0.985f, 0.0f, composer2, 438, 4);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(2125809120);
                    composer2.endReplaceGroup();
                }
                // The caller's modifier comes first, then fillMaxWidth, then the squish layer or
                // nothing.
                final Modifier modifierPadding1 = modifier.then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
                Modifier modifierPadding2 = modifierPadding1.then(modifierClip2);
                final long containerColor = ZafiroChatComposerParts.surface(theme);
                // composerSurface gets the 36 rounded shape and the surface color. The content is
                // a remembered composable lambda under a fixed key, so recompositions reuse one
                // lambda object and only the captured values update.
                ZafiroChatComposerParts.composerSurface(
                        modifierPadding2,
                        iconSize,
                        containerColor,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(
                                1598749438, true,
                                new ComposerContentLambda(
                                        theme,
                                        appBarNeeded,
                                        text,
                                        onTextChange,
                                        snapAppBarVisibility,
                                        textFieldValue,
                                        textFieldFocused,
                                        onAddAttachment,
                                        isGenerating,
                                        maxHeightDp,
                                        onSend,
                                        onCancel,
                                        measuredHeightPx
                                ),
                                composer2, 54
                        ),
                        composer2,
                        0
                );
                composer2.endReplaceGroup();
            } else {
                // The same 36 rounded shape as the surface branch. It serves both drawBackdrop's
                // shape provider and the clip below.
                composer2.startReplaceGroup(2123114073);
                final Shape iconSize2 = ZafiroChatComposerParts.roundedShape(36.0f);
                Object subtitleStyle = ZafiroChatComposerParts.glassStyle();
                // A provided LocalLiquidBackdrop wins. Only when it is null does
                // rememberComposerBackdrop make one, inside its own replace group, so its
                // remembered slots exist only on that path.
                Object indication = composer2.consume(LiquidScreenKt.getLocalLiquidBackdrop());
                if (indication == null) {
                    composer2.startReplaceGroup(-1732624463);
                    indication = ZafiroChatComposerParts.rememberComposerBackdrop(composer2, 0);
                } else {
                    composer2.startReplaceGroup(-1732625424);
                }
                composer2.endReplaceGroup();
                Object fallbackAnchor = composer2.rememberedValue();
                if (fallbackAnchor == Composer.Companion.getEmpty()) {
                    // The scope is tied to this composition and is cancelled when the composition
                    // leaves, which also cancels any coroutine launched in it.
                    fallbackAnchor = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer2);
                    composer2.updateRememberedValue(fallbackAnchor);
                }
                final CoroutineScope tryParseLenientWrapHeader = (CoroutineScope) fallbackAnchor;
                // The scope comes from a keyless remember and stays the same object, so the
                // ShaderAnimationState is built once per entry into this branch.
                boolean widgetTitle = composer2.changed(tryParseLenientWrapHeader);
                Object lifecycleDispatcher = composer2.rememberedValue();
                if (widgetTitle || lifecycleDispatcher == Composer.Companion.getEmpty()) {
                    lifecycleDispatcher = new ShaderAnimationState(
                            tryParseLenientWrapHeader
                    );
                    composer2.updateRememberedValue(lifecycleDispatcher);
                }
                final ShaderAnimationState shaderAnimationState = (ShaderAnimationState) lifecycleDispatcher;
                // The tint depends on the dark-theme value and the color scheme. The dimming color
                // is the scheme's scrim at 32 percent alpha.
                long primaryAccentColor = ZafiroChatComposerParts.glassTint(isExpandedInputLayout, theme);
                final long dimmingColor = ZafiroChatComposerParts.withAlpha(
                        ZafiroChatComposerParts.scrim(theme),
                        0.32f
                );
                Modifier fullWidthModifier = modifier.then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
                Function1 shimmerHandler;
                // The shimmer draw handler exists only while effectsOn holds. Otherwise null
                // goes to chainModifiers.
                if (effectsOn) {
                    composer2.startReplaceGroup(2124133167);
                    // ShimmerDrawer wraps the same shaderAnimationState that supplies derivedState
                    // and derivedFlow below, so the shimmer and the shader layers share one
                    // animation state.
                    boolean ownerId = composer2.changedInstance(shaderAnimationState);
                    Object unCacheRefresh5 = composer2.rememberedValue();
                    if (ownerId || unCacheRefresh5 == Composer.Companion.getEmpty()) {
                        unCacheRefresh5 = new ShimmerDrawer(shaderAnimationState, 4, false);
                        composer2.updateRememberedValue(unCacheRefresh5);
                    }
                    shimmerHandler = (Function1) unCacheRefresh5;
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(2124595532);
                    composer2.endReplaceGroup();
                    shimmerHandler = null;
                }
                // The provider always returns the one Shape. It is rebuilt only when the shape
                // compares different, which gives drawBackdrop a stable function object across
                // recompositions.
                boolean topOwner = composer2.changed(iconSize2);
                Object unCacheRefresh6 = composer2.rememberedValue();
                if (topOwner || unCacheRefresh6 == Composer.Companion.getEmpty()) {
                    unCacheRefresh6 = (Function0) () -> (
                            iconSize2
                    );
                    composer2.updateRememberedValue(unCacheRefresh6);
                }
                Function0 dDm = (Function0) unCacheRefresh6;
                // The three style handlers share the keys subtitleStyle and expandedInputLayout
                // and differ only in the trailing 1, 2 or 3 they are built with. Each is rebuilt
                // when either key changes.
                boolean revive = composer2.changed(subtitleStyle) | composer2.changed(expandedInputLayout);
                Object internalTransaction = composer2.rememberedValue();
                if (revive || internalTransaction == Composer.Companion.getEmpty()) {
                    internalTransaction = new TextStyleColorHandler(
                            subtitleStyle,
                            expandedInputLayout,
                            1
                    );
                    composer2.updateRememberedValue(internalTransaction);
                }
                Function1 kcResolveTarget = (Function1) internalTransaction;
                boolean iKResolveTypesBatch = composer2.changed(subtitleStyle) | composer2.changed(expandedInputLayout);
                Object lifecycleNotifier = composer2.rememberedValue();
                if (iKResolveTypesBatch || lifecycleNotifier == Composer.Companion.getEmpty()) {
                    lifecycleNotifier = new TextStyleActionHandler(
                            subtitleStyle,
                            expandedInputLayout,
                            2
                    );
                    composer2.updateRememberedValue(lifecycleNotifier);
                }
                Function0 iKEnumerateTypesJob = (Function0) lifecycleNotifier;
                boolean iKTrimUncachedTypes2 = composer2.changed(subtitleStyle) | composer2.changed(expandedInputLayout);
                Object widgetState = composer2.rememberedValue();
                if (iKTrimUncachedTypes2 || widgetState == Composer.Companion.getEmpty()) {
                    widgetState = new TextStyleActionHandler(subtitleStyle, expandedInputLayout, 3);
                    composer2.updateRememberedValue(widgetState);
                }
                Function0 widgetRunSkip = (Function0) widgetState;
                // Keyed on both colors, so a theme or dark-mode change that alters the scrim or
                // the tint rebuilds the color handler.
                boolean black = composer2.changed(dimmingColor) | composer2.changed(primaryAccentColor);
                Object propMaxNested = composer2.rememberedValue();
                if (black || propMaxNested == Composer.Companion.getEmpty()) {
                    propMaxNested = new ColorChangeHandler(
                            dimmingColor,
                            primaryAccentColor,
                            3
                    );
                    composer2.updateRememberedValue(propMaxNested);
                }
                // Argument order matters: full-width modifier, backdrop, shape provider, the three
                // style handlers, null, shimmer handler (null when effectsOn is false), null, then
                // the color handler.
                Modifier modifierW = ZafiroChatComposerParts.drawBackdrop(
                        fullWidthModifier,
                        indication,
                        dDm,
                        kcResolveTarget,
                        iKEnumerateTypesJob,
                        widgetRunSkip,
                        null,
                        shimmerHandler,
                        null,
                        (Function1) propMaxNested
                );
                // Layer order is clip by iconSize2, then derivedState when effectsOn and
                // SpacingDp.highlightEnabled both hold, then derivedFlow when effectsOn
                // holds. modifierClip2 fills any position whose layer is off.
                Modifier dayMaskRef = ZafiroChatComposerParts.clip(modifierW, iconSize2).then(
                        (effectsOn && SpacingDp.highlightEnabled)
                                ? shaderAnimationState.derivedState
                                : modifierClip2
                ).then(
                        effectsOn
                                ? shaderAnimationState.derivedFlow
                                : modifierClip2
                );
                // Emits the box layout node that hosts the input field
                MeasurePolicy rememberSecondaryProgressCore = BoxKt.maybeCachedBoxMeasurePolicy(
                        Alignment.Companion.getTopStart(),
                        false
                );
                // The key hash, the composition locals and the materialized modifier are captured
                // before the node starts, then written onto it after createNode or useNode.
                int splitOnFirstOverflow = composer2.getCompoundKeyHash();
                CompositionLocalMap coroutineNamedSuffix = composer2.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer2, dayMaskRef);
                ComposeUiNode.Companion nodes = ComposeUiNode.Companion;
                Function0 tryPreSplit = nodes.getConstructor();
                composer2.startReusableNode();
                // A new node is created only when inserting. On later compositions useNode keeps
                // the existing node, and the setters below update it in place.
                if (composer2.getInserting()) {
                    composer2.createNode(tryPreSplit);
                } else {
                    composer2.useNode();
                }
                ZafiroChatComposerParts.setNode(composer2, rememberSecondaryProgressCore, nodes.getSetMeasurePolicy());
                ZafiroChatComposerParts.setNode(composer2, coroutineNamedSuffix, nodes.getSetResolvedCompositionLocals());
                ZafiroChatComposerParts.setNode(composer2, splitOnFirstOverflow, nodes.getSetCompositeKeyHash());
                ZafiroChatComposerParts.reconcileNode(composer2, nodes.getApplyOnDeactivatedNodeAssertion());
                ZafiroChatComposerParts.setNode(composer2, materializedModifier, nodes.getSetModifier());
                // ComposerBody composes between node start and endNode, so its text field becomes
                // this node's child and is placed by the TopStart box measure policy.
                ComposerBody(
                        theme,
                        appBarNeeded,
                        text,
                        onTextChange,
                        snapAppBarVisibility,
                        textFieldValue,
                        textFieldFocused,
                        onAddAttachment,
                        isGenerating,
                        maxHeightDp,
                        onSend,
                        onCancel,
                        measuredHeightPx,
                        composer2
                );
                // The node closes before the branch's replace group, in reverse of the order they
                // were opened.
                composer2.endNode();
                composer2.endReplaceGroup();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this scope can trigger a rerun.
        // Otherwise the lambda reruns the whole call with the same arguments.
        ScopeUpdateScope isAppReady3 = composer2.endRestartGroup();
        if (isAppReady3 != null) {
            isAppReady3.updateScope((c, changed) -> {
                // i | 1 sets the lowest bit, which reaches shouldExecute as its second argument.
                // With that bit set, the masked flags are odd and can never equal the even value
                // they are compared with, so the first argument is true as well.
                ZafiroChatComposer(text, onTextChange, onSend, onCancel, isGenerating, modifier, maxHeightDp, onAddAttachment, c,
                        RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Receives every state object from ZafiroChatComposer instead of owning them. The field, the
     * focus listener and the trailing content therefore all read and write the same
     * textFieldValue, textFieldFocused and measuredHeightPx.
     */
    public static final void ComposerBody(ColorScheme theme, boolean appBarNeeded,
                                          String text, Function1 onTextChange,
                                          Function1 snapAppBarVisibility, MutableState textFieldValue,
                                          MutableState textFieldFocused, Function0 onAddAttachment,
                                          boolean isGenerating, Float maxHeightDp,
                                          Function0 onSend, Function0 onCancel,
                                          MutableIntState measuredHeightPx,
                                          Composer composer2) {
        // foreground colors the typed text. accent is onSurfaceVariant at 72 percent alpha and
        // goes only to the trailing content.
        final long foreground = ZafiroChatComposerParts.onSurface(theme);
        final long accent = ZafiroChatComposerParts.withAlpha(ZafiroChatComposerParts.onSurfaceVariant(theme), 0.72f);
        // Reading the state during composition subscribes this scope, so each new value stored in
        // textFieldValue recomposes the field with it.
        TextFieldValue value = (TextFieldValue) textFieldValue.getValue();
        // Because minHeight comes before the padding in the chain, the 72 minimum includes the
        // padding of 18 and 12.
        Modifier modifierW1 = ZafiroChatComposerParts.paddingSymmetric(
                ZafiroChatComposerParts.minHeight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 72.0f),
                18.0f, 12.0f
        );
        Object resetActionSlot = composer2.rememberedValue();
        if (resetActionSlot == Composer.Companion.getEmpty()) {
            // Remembered without keys, so the listener keeps acting on the first textFieldFocused
            // state object it received.
            resetActionSlot = new StateResetAction(textFieldFocused, 9);
            composer2.updateRememberedValue(resetActionSlot);
        }
        Modifier fieldModifier = FocusChangedModifierKt.onFocusChanged(modifierW1, (Function1) resetActionSlot);
        // appBarNeeded is true for any text containing a newline, so multi-line text always passes
        // 7. Single-line text passes 1 unless appBarVisible is set.
        int dDm = appBarNeeded ? 7 : 1;
        TextStyle iconColor = MaterialTheme.INSTANCE.getTypography(composer2, 6).getBodyLarge().merge(
                ZafiroChatComposerParts.textColorStyle(
                        foreground
                )
        );
        SolidColor cursorBrush = ZafiroChatComposerParts.solidColor(
                ZafiroChatComposerParts.primary(theme)
        );
        // Rebuilt when text or onTextChange changes, so the handler always holds the current
        // external text and callback alongside textFieldValue.
        boolean lifecycleNotifier = composer2.changed(text) | composer2.changed(onTextChange);
        Object cache = composer2.rememberedValue();
        if (lifecycleNotifier || cache == Composer.Companion.getEmpty()) {
            cache = new InputChangeHandler(
                    text, onTextChange, textFieldValue, 2
            );
            composer2.updateRememberedValue(cache);
        }
        Function1 resolveGenericParams = (Function1) cache;
        boolean holderStores = composer2.changed(snapAppBarVisibility);
        Object lifecycleWeakKey = composer2.rememberedValue();
        if (holderStores || lifecycleWeakKey == Composer.Companion.getEmpty()) {
            // The wrapper forwards each layout result to snapAppBarVisibility. Remembering it
            // keyed on that callback gives the field a function object that changes only when
            // snapAppBarVisibility compares different.
            lifecycleWeakKey = (Function1) (layout -> snapAppBarVisibility.invoke(
                    layout
            ));
            composer2.updateRememberedValue(lifecycleWeakKey);
        }
        Function1 trimGenericParams = (Function1) lifecycleWeakKey;
        // The trailing content is a remembered composable lambda under a fixed key. It gets the
        // accent color, textFieldValue, and the send, cancel, attachment, generating and height
        // values.
        ZafiroChatComposerParts.composerTextField(
                value,
                resolveGenericParams,
                fieldModifier,
                iconColor,
                dDm,
                trimGenericParams,
                cursorBrush,
                (Function3) ComposableLambdaKt.rememberComposableLambda(
                        -168150917, true,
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
                        composer2, 54
                ),
                composer2,
                0
        );
    }
}
