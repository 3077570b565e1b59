package com.elsalix.zafiro.remoteview.floatingball;

import androidx.compose.runtime.g;
import androidx.compose.ui.platform.p;

import com.elsalix.zafiro.R;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.MemberSignature;
import unnamed.GraphicsLambda;
import unnamed.ComposeUtilsKt;
import unnamed.TextRenderer;
import unnamed.Strings;
import unnamed.IndicatorLambda;
import unnamed.ContextHost;
import unnamed.TextPreviewTransition;
import unnamed.ComposeWidgets;
import unnamed.MorphCardRecompose;
import unnamed.TitlePreviewTransition;
import unnamed.ModifierCompanion;
import unnamed.PathCommandBuilder;
import unnamed.TextStyleLambda;
import unnamed.RoundedShape;
import unnamed.EmptyPreviewTransition;
import unnamed.ThemeState;
import unnamed.ColumnFactory;
import unnamed.PreviewTransition;
import unnamed.BoxPolicy;
import unnamed.Illuminant;
import unnamed.Arrangement;
import unnamed.TransformSpec;
import unnamed.BooleanDefaultHolder;
import unnamed.ColumnPolicy;
import unnamed.BallHost;
import unnamed.LifecycleOwnerDefault;
import unnamed.Closeables;
import unnamed.DefaultProviderFactory;
import unnamed.ColorListUtils;
import unnamed.MappingFunction;
import unnamed.Alignment;
import unnamed.ImageVectorBuilder;
import unnamed.MinusRecompose;
import unnamed.MutableState2;
import unnamed.FloatingBallState2;
import unnamed.FormatSizeIcons;
import unnamed.MathUtils;
import unnamed.ComposerMarker;
import unnamed.TextRecompose;
import unnamed.ComposeUtils2;
import unnamed.Disposable;
import unnamed.Builders;
import unnamed.Color2;
import unnamed.ComposeNodeHolder;
import unnamed.AlignmentHolder;
import unnamed.MiscUtils;
import unnamed.DarkModeIcons;
import unnamed.Composer;
import unnamed.BoxFactory;
import unnamed.ActionButtonSpec;
import unnamed.TextColors;
import unnamed.RecomposeScope;
import unnamed.DerivedValueProvider;
import unnamed.DefaultPoolHolder;
import unnamed.InsetsControllerBase;
import unnamed.SizeModifiers;
import unnamed.Clamping;
import unnamed.DefaultValues;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils3;
import unnamed.SolidBrush;
import unnamed.ConsentEvent;
import unnamed.ColorScheme;
import unnamed.TextUtils;
import unnamed.ConsentActionsRecompose;
import unnamed.ToolExecution;
import unnamed.CompositionLocalMap;
import unnamed.ComposeUtils4;
import unnamed.PreviewSlotContent;
import unnamed.AgentEvent;
import unnamed.ClickLambda;
import unnamed.PreviewSlotRecompose;
import unnamed.HashKey;
import unnamed.MutableIntStateImpl;
import unnamed.OffsetLambda;
import unnamed.FloatLambda;
import unnamed.DirectionModifierElement;
import unnamed.CodeHelpers;
import unnamed.ApprovalRecompose;
import unnamed.ShapeModifiers;

public abstract class FloatingBallContent {
    /**
     * Shows the pending-approval prompt as a centered, clickable column: the formatted reason, a
     * 2-unit gap, then a "view details" line. reason and onViewDetails must not be null, because
     * the getClass() calls throw NullPointerException on null.
     */
    public static final void showApprovalPending(String reason, long textColor, Function0 onViewDetails, BallHost modifierParam, Composer composer, int changed) {
        reason.getClass();
        onViewDetails.getClass();
        composer.startGroup(-455995605);
        String reasonText = reason;
        // Each parameter takes three bits of this mask, where 4 means changed and 2 means
        // unchanged. The modifier slot is pinned with 0x6000, so only reason, textColor and
        // onViewDetails can make the body run.
        int dirty = changed | (composer.changed(reason) ? 4 : 2) | (composer.changedLong(textColor) ? 256 : 128)
                | (composer.changedRef(onViewDetails) ? 2048 : 1024) | 0x6000;
        BallHost resolvedModifier;
        // The body is skipped only when the force bit is clear and the masked bits equal 0x2492,
        // which is the all-unchanged pattern for the tracked slots.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ContextHost contextHost = (ContextHost) composer.consume(p.l);
            DerivedValueProvider themeLocal = BooleanDefaultHolder.themeLocal;
            long colorOnSurface = ((ThemeState) composer.consume(themeLocal)).colorScheme.onSurface;
            String displayReason = ComposeUtils3.getStringRes(R.string.floating_ball_approval_reason_unknown, composer);
            // A blank or empty reason falls back to the localized "unknown" reason, so the
            // sentence never has an empty placeholder.
            if (!TextUtils.isBlank(reason)) {
                displayReason = reasonText;
            }
            DirectionModifierElement fill = SizeModifiers.fill;
            Object interactionSlot = composer.nextSlot();
            ComposerMarker empty = DefaultPoolHolder.empty;
            Disposable interactionSource = (Disposable) (interactionSlot == empty ? Strings.newInteractionSource(composer) : interactionSlot);
            // (dirty & 0x1c00) == 2048 means onViewDetails was reported changed. The click lambda
            // is rebuilt then, or when the context host changes, and reused otherwise.
            boolean clickChanged = composer.changedRef(contextHost) | (dirty & 0x1c00) == 2048;
            Object clickSlot = composer.nextSlot();
            if (clickChanged || clickSlot == empty) {
                clickSlot = new ClickLambda(contextHost, onViewDetails, 1);
                composer.updateValue(clickSlot);
            }
            BallHost paddedModifier = ComposeUtils2.withPaddingSymmetric(
                    Builders.clickable(fill, interactionSource, null, false, null, (Function0) clickSlot, 28), 6.0F, 2.0F);
            // This slot is remembered once and never rebuilt, because it captures nothing from the
            // parameters.
            Object layerSlot = composer.nextSlot();
            if (layerSlot == empty) {
                layerSlot = new MappingFunction(29);
                composer.updateValue(layerSlot);
            }
            BallHost columnModifier = androidx.compose.ui.graphics.d.a(paddedModifier, (Function1) layerSlot);
            Arrangement horizontalAlignment = LifecycleOwnerDefault.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnFactory.rememberColumnPolicy(AlignmentHolder.verticalCenter, horizontalAlignment, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            BallHost materialized = androidx.compose.ui.b.c(composer, columnModifier);
            ComposeNodeHolder.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.d.b;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.setValueBlock(composer, columnPolicy, androidx.compose.ui.node.d.f);
            InsetsControllerBase.setValueBlock(composer, localMap, androidx.compose.ui.node.d.e);
            InsetsControllerBase.setValueBlock(composer, compositeKeyHash, androidx.compose.ui.node.d.g);
            InsetsControllerBase.setBlockOnly(composer, androidx.compose.ui.node.d.h);
            InsetsControllerBase.setValueBlock(composer, materialized, androidx.compose.ui.node.d.d);
            String pendingText = ComposeUtils3.getFormattedString(R.string.floating_ball_approval_pending, new Object[]{displayReason}, composer);
            HashKey pendingStyle = HashKey.copyStyle(((ThemeState) composer.consume(themeLocal)).typography.labelStyle, 0L, 0L,
                    TextColors.textPrimary, null, null, 0L, 0L, ComposeWidgets.fromInt(16), null, 16646139);
            // textColor's change bits already sit where the renderer expects its color argument,
            // so they pass through as dirty & 0x380.
            TextRenderer.render(pendingText, null, textColor, 0L, null, null, 0L, new TextStyleLambda(3), 0L, 2, false, 1, 0,
                    null, pendingStyle, composer, dirty & 0x380, 24960, 109562);
            ModifierCompanion modifierDefault = ModifierCompanion.Default;
            ComposeUtils3.Box(composer, SizeModifiers.sizeSquare(modifierDefault, 2.0F));
            String viewDetailsText = ComposeUtils3.getStringRes(R.string.floating_ball_approval_view_details, composer);
            HashKey detailsStyle = HashKey.copyStyle(((ThemeState) composer.consume(themeLocal)).typography.bodyStyle, 0L, 0L,
                    TextColors.textSecondary, null, null, 0L, 0L, ComposeWidgets.fromInt(14), null, 16642043);
            TextStyleLambda centerAlign = new TextStyleLambda(3);
            resolvedModifier = modifierDefault;
            TextRenderer.render(viewDetailsText, null, colorOnSurface, 0L, null, null, 0L, centerAlign, 0L, 0, false, 1, 0,
                    null, detailsStyle, composer, 0, 24576, 113658);
            // Closes the column node opened by startNode above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            // When the body is skipped, the caller's modifier goes into the restart lambda. When
            // it runs, the default modifier goes in instead.
            resolvedModifier = modifierParam;
        }
        // The restart lambda replays this call with the same arguments and the original change
        // mask when only this scope is invalidated.
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.composition = new ApprovalRecompose(reason, textColor, onViewDetails, resolvedModifier, changed);
        }
    }

    /**
     * Full-size consent layout with the preview at 52 units on top, then Open, Allow and Deny
     * buttons at offsets 0, 58 and 116. The awaiting-approval flag is always passed as true, so
     * the middle button is always Allow and isRunning never changes what is shown.
     */
    public static final void showConsentActions(String title, AgentEvent relatedEvent, boolean isRunning, Function0 onOpenInApp,
            Function0 onAllow, Function0 onDeny, Function0 onPause, Function0 onAbort, Function0 onViewDetails,
            BallHost modifierParam, boolean buttonsEnabled, Composer composer, int changed) {
        onOpenInApp.getClass();
        onAllow.getClass();
        onDeny.getClass();
        onPause.getClass();
        onAbort.getClass();
        onViewDetails.getClass();
        composer.startGroup(-1417213531);
        int unchangedFlag = 2;
        int dirty;
        // A parameter is compared only when the caller's bits for it are 0. Otherwise the caller's
        // bits are kept as given.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedRef(relatedEvent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBool(true) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBool(isRunning) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedRef(onOpenInApp) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedRef(onAllow) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedRef(onDeny) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedRef(onPause) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedRef(onAbort) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changedRef(onViewDetails) ? 536870912 : 268435456;
        }
        int dirty1 = (composer.changed(modifierParam) ? 4 : unchangedFlag) | 0x30;
        // The body runs when forced, or when any tracked slot in either mask differs from its
        // all-unchanged pattern. The second mask covers modifierParam and buttonsEnabled.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            ColorScheme colorScheme = ((ThemeState) composer.consume(BooleanDefaultHolder.themeLocal)).colorScheme;
            long primary = colorScheme.primary;
            long surface = colorScheme.surface;
            BallHost columnModifier = ComposeUtils2.withPaddingAll(modifierParam.then(SizeModifiers.fill), 8.0F);
            Arrangement horizontalAlignment = LifecycleOwnerDefault.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnFactory.rememberColumnPolicy(AlignmentHolder.top, horizontalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            BallHost materialized = androidx.compose.ui.b.c(composer, columnModifier);
            ComposeNodeHolder.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.d.b;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            InsetsControllerBase.setValueBlock(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.d.e;
            InsetsControllerBase.setValueBlock(composer, localMap, setLocalMap);
            Integer hashKey = compositeKeyHash;
            Function2 setCompositeKeyHash = androidx.compose.ui.node.d.g;
            InsetsControllerBase.setValueBlock(composer, hashKey, setCompositeKeyHash);
            Function1 setBlock = androidx.compose.ui.node.d.h;
            InsetsControllerBase.setBlockOnly(composer, setBlock);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            InsetsControllerBase.setValueBlock(composer, materialized, setModifier);
            int shiftedDirty = dirty >> 9;
            // dirty >> 9 moves onViewDetails's bits to the preview's onViewDetails position,
            // 0x380000. Title, event and the awaiting flag pass through at their own positions,
            // and 0x6000 marks the constant alpha of 1.0.
            showPreviewSlot(title, relatedEvent, true, 52.0F, 1.0F, primary, onViewDetails, null, composer,
                    dirty & 0x380 | (dirty & 0xe | 0x6000 | dirty & 0x70) | 0x380000 & shiftedDirty);
            // A 50-unit anchor box at top-start. The buttons are placed relative to it through
            // their offsets.
            BallHost boxModifier = SizeModifiers.sizeSquare(SizeModifiers.base, 50.0F);
            BoxPolicy boxPolicy = BoxFactory.boxPolicy(LifecycleOwnerDefault.topStart, false);
            int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap boxLocalMap = composer.currentLocalMap();
            BallHost boxMaterialized = androidx.compose.ui.b.c(composer, boxModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.setValueBlock(composer, boxPolicy, setMeasurePolicy);
            InsetsControllerBase.setValueBlock(composer, boxLocalMap, setLocalMap);
            Strings.setHashAndBlock(boxKeyHash, composer, setCompositeKeyHash, composer, setBlock);
            InsetsControllerBase.setValueBlock(composer, boxMaterialized, setModifier);
            FloatingBallState2 openIcon = ComposeUtils4.getOpenIcon();
            ModifierCompanion modifierDefault = ModifierCompanion.Default;
            // shiftedDirty & 0x70 carries onOpenInApp's change bits into the button's
            // click-handler slot.
            FloatingBallCardKt.floatingBallActionButton(openIcon, onOpenInApp, ColorListUtils.offset(modifierDefault, 0.0F, 0.0F),
                    "Open in app", primary, surface, 0.0F, buttonsEnabled, false, composer, shiftedDirty & 0x70 | 0x6000d80, 704);
            // awaitingApproval is true here, so this always yields the Allow spec.
            ActionButtonSpec middleAction = buildActionButton(onAllow, onPause, true, isRunning);
            FloatingBallState2 middleIcon = middleAction.icon;
            Function0 middleClick = middleAction.onClick;
            String middleLabel = middleAction.label;
            boolean middleHighlighted = middleAction.enabled;
            // The offsets 58 and 116 equal the spacings renderMorphCard reaches at full progress.
            FloatingBallCardKt.floatingBallActionButton(middleIcon, middleClick, ColorListUtils.offset(modifierDefault, 58.0F, 0.0F),
                    middleLabel, primary, surface, 0.0F, buttonsEnabled, middleHighlighted, composer, 100663296, 192);
            FloatingBallCardKt.floatingBallActionButton(MiscUtils.getCloseIcon(), onDeny, ColorListUtils.offset(modifierDefault, 116.0F, 0.0F),
                    "Deny", primary, surface, 0.0F, buttonsEnabled, false, composer, 100663296, 704);
            // Closes the anchor box first, then the column.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.composition = new ConsentActionsRecompose(title, relatedEvent, isRunning, onOpenInApp, onAllow, onDeny,
                    onPause, onAbort, onViewDetails, modifierParam, buttonsEnabled, changed);
        }
    }

    /**
     * The morphing card. One animated progress value, 0 when collapsed and 1 when expanded, drives
     * the card's size, padding and position and the fades of the preview and the buttons.
     */
    public static final void renderMorphCard(FloatingBallState state, DockSide dockSide, BallHost modifierParam, String thinkingText,
            AgentEvent relatedEvent, boolean awaitingApproval, boolean isRunning, Function0 onExpand, Function0 onMinimize,
            Function0 onOpenInApp, Function0 onPause, Function0 onAllow, Function0 onDeny, Function0 onViewDetails,
            Function0 onEnablePeekChatClick, Function1 onUpdateWindowFromMorph, Composer composer, int changed) {
        state.getClass();
        dockSide.getClass();
        composer.startGroup(200763630);
        // state and dockSide are compared by ordinal, so only a different enum constant counts as
        // a change.
        int flags = changed | (composer.changedInt(state.ordinal()) ? 4 : 2) | (composer.changedInt(dockSide.ordinal()) ? 32 : 16) | 0x180
                | (composer.changed(thinkingText) ? 2048 : 1024) | (composer.changedRef(relatedEvent) ? 16384 : 8192);
        int dirty = flags | (composer.changedBool(awaitingApproval) ? 131072 : 65536) | (composer.changedBool(isRunning) ? 1048576 : 524288)
                | (composer.changedRef(onMinimize) ? 67108864 : 33554432) | (composer.changedRef(onOpenInApp) ? 536870912 : 268435456);
        int dirty1 = (composer.changedRef(onPause) ? 4 : 2) | (composer.changedRef(onAllow) ? 32 : 16) | (composer.changedRef(onDeny) ? 256 : 128)
                | (composer.changedRef(onViewDetails) ? 2048 : 1024) | (composer.changedRef(onEnablePeekChatClick) ? 16384 : 8192)
                | (composer.changedRef(onUpdateWindowFromMorph) ? 131072 : 65536);
        BallHost resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898)) {
            composer.startDefaults();
            ModifierCompanion modifierDefault = ModifierCompanion.Default;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifierParam;
            } else {
                resolvedModifier = modifierDefault;
            }
            composer.endDefaults();
            ColorScheme colorScheme = ((ThemeState) composer.consume(BooleanDefaultHolder.themeLocal)).colorScheme;
            long surface = colorScheme.surface;
            long primary = colorScheme.primary;
            Object animatableSlot = composer.nextSlot();
            ComposerMarker empty = DefaultPoolHolder.empty;
            // Created once, starting at 1 for Expanded and 0 otherwise. Later state changes move
            // it through the effect below instead of recreating it.
            if (animatableSlot == empty) {
                animatableSlot = MathUtils.createAnimatable(state == FloatingBallState.Expanded ? 1.0F : 0.0F, 0.01F);
                composer.updateValue(animatableSlot);
            }
            androidx.compose.animation.core.a morphAnimatable = (androidx.compose.animation.core.a) animatableSlot;
            // The effect body is rebuilt when state, the animatable, onUpdateWindowFromMorph or
            // onEnablePeekChatClick changes. 4, 131072 and 16384 are the changed patterns for
            // those slots.
            boolean effectChanged = (dirty & 0xe) == 4 | composer.changedRef(morphAnimatable) | (dirty1 & 0x70000) == 131072
                    | (dirty1 & 0xe000) == 16384;
            Object effectSlot = composer.nextSlot();
            if (effectChanged || effectSlot == empty) {
                effectSlot = new FloatingBallMorphCardKt$FloatingBallMorphCard$10$1(state, morphAnimatable, onUpdateWindowFromMorph,
                        onEnablePeekChatClick, null);
                composer.updateValue(effectSlot);
            }
            // The effect is keyed on state, so each state change restarts it.
            ComposeHelpers.rememberEffect(composer, state, (Function2) effectSlot);
            // All geometry and fades below derive from this one value.
            float progress = ((Number) morphAnimatable.d()).floatValue();
            FloatingBallState expanded = FloatingBallState.Expanded;
            // Fades the collapsed ball out over the first tenth of the morph while collapsing
            float cardAlpha;
            if (state == expanded || !(progress <= 0.1F)) {
                cardAlpha = 1.0F;
            } else {
                // Example: progress 0.05 gives alpha 0.5, and at 0 the card is fully transparent.
                cardAlpha = Clamping.clamp(progress / 0.1F, 0.0F, 1.0F);
            }
            // The collapsed ball is a 50x50 square anchored at x 124 when docked right, or at x 8
            // when docked left.
            float anchorX = dockSide.isRight() ? 124.0F : 8.0F;
            float width = FormatSizeIcons.lerpFloat(50.0F, 182.0F, progress);
            float height = FormatSizeIcons.lerpFloat(50.0F, 118.0F, progress);
            float padding = FormatSizeIcons.lerpFloat(0.0F, 8.0F, progress);
            float offsetX;
            if (dockSide.isRight()) {
                // Right dock keeps the card's right edge at anchorX + 50 + padding. Progress 0
                // gives x 124 with width 50 (right edge 174). Progress 1 gives x 0 with width 182
                // (right edge 182).
                offsetX = anchorX + 50.0F + padding - width;
            } else {
                // Left dock: x goes from 8 at progress 0 to 0 at progress 1, so the card grows
                // toward the right.
                offsetX = anchorX - padding;
            }
            // The bottom edge sits at 110 + padding. Progress 0 gives y 60 with height 50.
            // Progress 1 gives y 0 with height 118.
            float offsetY = 110.0F + padding - height;
            RoundedShape shape = new RoundedShape(25.0F);
            // The outer box is always the fully expanded 182x118. For progress between 0 and 1,
            // the moving card stays inside it.
            BallHost sizedModifier = SizeModifiers.sizeWH(resolvedModifier, 182.0F, 118.0F);
            boolean alphaChanged = composer.changed(cardAlpha);
            Object alphaSlot = composer.nextSlot();
            if (alphaChanged || alphaSlot == empty) {
                alphaSlot = new FloatLambda(7, cardAlpha);
                composer.updateValue(alphaSlot);
            }
            BallHost outerModifier = androidx.compose.ui.graphics.d.a(sizedModifier, (Function1) alphaSlot);
            Alignment topStart = LifecycleOwnerDefault.topStart;
            BoxPolicy boxPolicy = BoxFactory.boxPolicy(topStart, false);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            BallHost materialized = androidx.compose.ui.b.c(composer, outerModifier);
            ComposeNodeHolder.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.d.b;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            InsetsControllerBase.setValueBlock(composer, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.d.e;
            InsetsControllerBase.setValueBlock(composer, localMap, setLocalMap);
            Integer hashKey = compositeKeyHash;
            Function2 setCompositeKeyHash = androidx.compose.ui.node.d.g;
            InsetsControllerBase.setValueBlock(composer, hashKey, setCompositeKeyHash);
            Function1 setBlock = androidx.compose.ui.node.d.h;
            InsetsControllerBase.setBlockOnly(composer, setBlock);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            InsetsControllerBase.setValueBlock(composer, materialized, setModifier);
            boolean offsetChanged = composer.changed(offsetX) | composer.changed(offsetY);
            Object offsetSlot = composer.nextSlot();
            if (offsetChanged || offsetSlot == empty) {
                offsetSlot = new OffsetLambda(offsetX, offsetY);
                composer.updateValue(offsetSlot);
            }
            // The surface calls onExpand only while progress is below 0.2, so only taps on the
            // near-collapsed ball expand it.
            BallHost surfaceModifier = ComposeUtils2.withPaddingAll(Builders.clickableWhen(DarkModeIcons.background(
                    ShapeModifiers.clipToShape(SizeModifiers.sizeWH(ColorListUtils.offsetWith(modifierDefault, (Function1) offsetSlot),
                            width, height), shape), surface, shape), progress < 0.2F, null, null, onExpand, 14), padding);
            Arrangement horizontalAlignment = LifecycleOwnerDefault.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnFactory.rememberColumnPolicy(AlignmentHolder.top, horizontalAlignment, composer, 48);
            int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap columnLocalMap = composer.currentLocalMap();
            BallHost columnMaterialized = androidx.compose.ui.b.c(composer, surfaceModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.setValueBlock(composer, columnPolicy, setMeasurePolicy);
            InsetsControllerBase.setValueBlock(composer, columnLocalMap, setLocalMap);
            Strings.setHashAndBlock(columnKeyHash, composer, setCompositeKeyHash, composer, setBlock);
            InsetsControllerBase.setValueBlock(composer, columnMaterialized, setModifier);
            // The preview grows from 0 to 52 units, the same 52 that showConsentActions uses.
            float previewSize = FormatSizeIcons.lerpFloat(0.0F, 52.0F, progress);
            float previewAlpha;
            // The preview shows only while expanding past 0.7; for example, progress 0.85 gives
            // 0.5. While collapsing it drops to 0 at once, and at 0 showPreviewSlot composes no
            // content.
            if (state == expanded && progress > 0.7F) {
                previewAlpha = Clamping.clamp((progress - 0.7F) / 0.3F, 0.0F, 1.0F);
            } else {
                previewAlpha = 0.0F;
            }
            showPreviewSlot(thinkingText, relatedEvent, awaitingApproval, previewSize, previewAlpha, primary, onViewDetails, null,
                    composer, dirty >> 9 & 0x3fe | dirty1 << 9 & 0x380000);
            Float third = 3.0F;
            Float first = 1.0F;
            // Clamped, unlike the size lerps above, so the spacings never pass 58 and 116 units.
            float clampedProgress = Clamping.clamp(progress, 0.0F, 1.0F);
            // Example: at progress 0.5 the two spacings are 29 and 58.
            float spacing = 58.0F * clampedProgress;
            Float second = 2.0F;
            float doubleSpacing = clampedProgress * 2.0F * 58.0F;
            // Stacking order of the three buttons depends on the docked side
            Triple triple;
            if (dockSide.isRight()) {
                // Docked right, the dismiss button gets the highest layer value (3) and the open
                // button the lowest (1). Docked left, the order is reversed.
                triple = new Triple<>(first, second, third);
            } else {
                triple = new Triple<>(third, second, first);
            }
            float openLayer = ((Number) triple.getFirst()).floatValue();
            float middleLayer = ((Number) triple.getSecond()).floatValue();
            float dismissLayer = ((Number) triple.getThird()).floatValue();
            TransformSpec transformSpec = new TransformSpec(spacing, doubleSpacing, openLayer, middleLayer, dismissLayer);
            float buttonAlpha;
            if (progress > 0.15F) {
                // The buttons fade in between progress 0.15 and 0.7; for example, 0.425 gives 0.5.
                // They reach full opacity exactly where they become enabled.
                buttonAlpha = Clamping.clamp((progress - 0.15F) / 0.55F, 0.0F, 1.0F);
            } else {
                buttonAlpha = 0.0F;
            }
            BallHost buttonBoxModifier = SizeModifiers.sizeSquare(SizeModifiers.base, 50.0F);
            BoxPolicy buttonBoxPolicy = BoxFactory.boxPolicy(topStart, false);
            int buttonBoxKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap buttonBoxLocalMap = composer.currentLocalMap();
            BallHost buttonBoxMaterialized = androidx.compose.ui.b.c(composer, buttonBoxModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.setValueBlock(composer, buttonBoxPolicy, setMeasurePolicy);
            InsetsControllerBase.setValueBlock(composer, buttonBoxLocalMap, setLocalMap);
            Strings.setHashAndBlock(buttonBoxKeyHash, composer, setCompositeKeyHash, composer, setBlock);
            InsetsControllerBase.setValueBlock(composer, buttonBoxMaterialized, setModifier);
            FloatingBallState2 openIcon = ComposeUtils4.getOpenIcon();
            // All three buttons accept input only from progress 0.7, once they are fully opaque.
            boolean openEnabled = progress >= 0.7F;
            boolean openOffsetChanged = composer.changed(transformSpec);
            Object openOffsetSlot = composer.nextSlot();
            if (openOffsetChanged || openOffsetSlot == empty) {
                openOffsetSlot = new GraphicsLambda(transformSpec);
                composer.updateValue(openOffsetSlot);
            }
            BallHost openModifier = ComposeUtilsKt.zIndex(ColorListUtils.offsetWith(modifierDefault, (Function1) openOffsetSlot), openLayer);
            boolean openAlphaChanged = composer.changed(buttonAlpha);
            Object openAlphaSlot = composer.nextSlot();
            if (openAlphaChanged || openAlphaSlot == empty) {
                openAlphaSlot = new FloatLambda(4, buttonAlpha);
                composer.updateValue(openAlphaSlot);
            }
            // dirty >> 24 & 0x70 carries onOpenInApp's change bits into the button's click slot.
            FloatingBallCardKt.floatingBallActionButton(openIcon, onOpenInApp,
                    androidx.compose.ui.graphics.d.a(openModifier, (Function1) openAlphaSlot), "Open in app", primary, surface, 0.0F,
                    openEnabled, false, composer, dirty >> 24 & 0x70 | 0xc00, 704);
            // Unlike showConsentActions, this uses the real awaitingApproval and isRunning values
            // to choose Allow, Stop or Ready.
            ActionButtonSpec middleAction = buildActionButton(onAllow, onPause, awaitingApproval, isRunning);
            FloatingBallState2 middleIcon = middleAction.icon;
            Function0 middleClick = middleAction.onClick;
            String middleLabel = middleAction.label;
            boolean middleEnabled = progress >= 0.7F;
            boolean middleHighlighted = middleAction.enabled;
            boolean middleOffsetChanged = composer.changed(transformSpec);
            Object middleOffsetSlot = composer.nextSlot();
            if (middleOffsetChanged || middleOffsetSlot == empty) {
                middleOffsetSlot = new IndicatorLambda(transformSpec, 0);
                composer.updateValue(middleOffsetSlot);
            }
            BallHost middleModifier = ComposeUtilsKt.zIndex(ColorListUtils.offsetWith(modifierDefault, (Function1) middleOffsetSlot), middleLayer);
            boolean middleAlphaChanged = composer.changed(buttonAlpha);
            Object middleAlphaSlot = composer.nextSlot();
            if (middleAlphaChanged || middleAlphaSlot == empty) {
                middleAlphaSlot = new FloatLambda(5, buttonAlpha);
                composer.updateValue(middleAlphaSlot);
            }
            FloatingBallCardKt.floatingBallActionButton(middleIcon, middleClick,
                    androidx.compose.ui.graphics.d.a(middleModifier, (Function1) middleAlphaSlot), middleLabel, primary, surface, 0.0F,
                    middleEnabled, middleHighlighted, composer, 0, 192);
            // Follows the middle button: Deny with the close icon while awaiting approval, and
            // Minimize otherwise.
            FloatingBallState2 dismissIcon = awaitingApproval ? MiscUtils.getCloseIcon() : Illuminant.getMinusIcon();
            Function0 dismissClick = awaitingApproval ? onDeny : onMinimize;
            String dismissLabel = awaitingApproval ? "Deny" : "Minimize";
            boolean dismissEnabled = progress >= 0.7F;
            boolean dismissOffsetChanged = composer.changed(transformSpec);
            Object dismissOffsetSlot = composer.nextSlot();
            if (dismissOffsetChanged || dismissOffsetSlot == empty) {
                dismissOffsetSlot = new IndicatorLambda(transformSpec, 1);
                composer.updateValue(dismissOffsetSlot);
            }
            BallHost dismissModifier = ComposeUtilsKt.zIndex(ColorListUtils.offsetWith(modifierDefault, (Function1) dismissOffsetSlot), dismissLayer);
            boolean dismissAlphaChanged = composer.changed(buttonAlpha);
            Object dismissAlphaSlot = composer.nextSlot();
            if (dismissAlphaChanged || dismissAlphaSlot == empty) {
                dismissAlphaSlot = new FloatLambda(6, buttonAlpha);
                composer.updateValue(dismissAlphaSlot);
            }
            FloatingBallCardKt.floatingBallActionButton(dismissIcon, dismissClick,
                    androidx.compose.ui.graphics.d.a(dismissModifier, (Function1) dismissAlphaSlot), dismissLabel, primary, surface, 0.0F,
                    dismissEnabled, false, composer, 0, 704);
            // Closes, in order, the button box, the card column and the outer box.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifierParam;
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.composition = new MorphCardRecompose(state, dockSide, resolvedModifier, thinkingText, relatedEvent,
                    awaitingApproval, isRunning, onExpand, onMinimize, onOpenInApp, onPause, onAllow, onDeny, onViewDetails,
                    onEnablePeekChatClick, onUpdateWindowFromMorph, changed);
        }
    }

    /**
     * Shows a centered "-" in a full-size box. textColor's change bits are shifted left by 3 to
     * reach the renderer's color slot, and the literal text slot is passed as 6.
     */
    public static final void showMinusButton(long textColor, BallHost modifierParam, Composer composer, int changed) {
        composer.startGroup(-1784313870);
        int dirty = changed | (composer.changedLong(textColor) ? 32 : 16) | 0x180;
        BallHost resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            DirectionModifierElement fill = SizeModifiers.fill;
            Object layerSlot = composer.nextSlot();
            if (layerSlot == DefaultPoolHolder.empty) {
                layerSlot = new GraphicsLambda(0);
                composer.updateValue(layerSlot);
            }
            BallHost boxModifier = androidx.compose.ui.graphics.d.a(fill, (Function1) layerSlot);
            BoxPolicy boxPolicy = BoxFactory.boxPolicy(LifecycleOwnerDefault.center, false);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            BallHost materialized = androidx.compose.ui.b.c(composer, boxModifier);
            ComposeNodeHolder.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.d.b;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.setValueBlock(composer, boxPolicy, androidx.compose.ui.node.d.f);
            InsetsControllerBase.setValueBlock(composer, localMap, androidx.compose.ui.node.d.e);
            InsetsControllerBase.setValueBlock(composer, compositeKeyHash, androidx.compose.ui.node.d.g);
            InsetsControllerBase.setBlockOnly(composer, androidx.compose.ui.node.d.h);
            InsetsControllerBase.setValueBlock(composer, materialized, androidx.compose.ui.node.d.d);
            HashKey captionStyle = ((ThemeState) composer.consume(BooleanDefaultHolder.themeLocal)).typography.captionStyle;
            TextRenderer.render("-", null, textColor, 0L, null, null, 0L, new TextStyleLambda(3), 0L, 0, false, 0, 0, null,
                    captionStyle, composer, dirty << 3 & 0x380 | 6, 0, 130042);
            composer.endGroup(true);
            resolvedModifier = ModifierCompanion.Default;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifierParam;
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.composition = new MinusRecompose(textColor, resolvedModifier, changed);
        }
    }

    /**
     * A clipped square of slotSize that shows the latest hint text, an event title, or nothing,
     * switched through an animated transition. Each of the first seven parameters is compared only
     * when the caller leaves its bits at 0.
     */
    public static final void showPreviewSlot(String hintText, AgentEvent relatedEvent, boolean awaitingApproval, float slotSize,
            float contentAlpha, long contentColor, Function0 onViewDetails, BallHost modifierParam, Composer composer, int changed) {
        composer.startGroup(-85517028);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changed(hintText) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changedRef(relatedEvent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changedBool(awaitingApproval) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.changed(slotSize) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composer.changed(contentAlpha) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            flags |= composer.changedLong(contentColor) ? 131072 : 65536;
        }
        // The modifier slot is pinned by 0xc00000, so it never triggers execution on its own.
        int dirty = ((0x180000 & changed) == 0 ? flags | (composer.changedRef(onViewDetails) ? 1048576 : 524288) : flags) | 0xc00000;
        BallHost resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            BallHost boxModifier = ShapeModifiers.clipToBounds(SizeModifiers.sizeSquare(SizeModifiers.base, slotSize));
            BoxPolicy boxPolicy = BoxFactory.boxPolicy(LifecycleOwnerDefault.center, false);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            BallHost materialized = androidx.compose.ui.b.c(composer, boxModifier);
            ComposeNodeHolder.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.d.b;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.setValueBlock(composer, boxPolicy, androidx.compose.ui.node.d.f);
            InsetsControllerBase.setValueBlock(composer, localMap, androidx.compose.ui.node.d.e);
            InsetsControllerBase.setValueBlock(composer, compositeKeyHash, androidx.compose.ui.node.d.g);
            InsetsControllerBase.setBlockOnly(composer, androidx.compose.ui.node.d.h);
            InsetsControllerBase.setValueBlock(composer, materialized, androidx.compose.ui.node.d.d);
            // The counter and the last hint survive recomposition. They start at 0 and null.
            Object counterSlot = composer.nextSlot();
            ComposerMarker empty = DefaultPoolHolder.empty;
            if (counterSlot == empty) {
                counterSlot = g.f(0);
                composer.updateValue(counterSlot);
            }
            MutableIntStateImpl slideCounter = (MutableIntStateImpl) counterSlot;
            Object lastHintSlot = composer.nextSlot();
            if (lastHintSlot == empty) {
                lastHintSlot = g.i(null);
                composer.updateValue(lastHintSlot);
            }
            MutableState2 lastHint = (MutableState2) lastHintSlot;
            boolean hintChanged = (dirty & 0xe) == 4;
            Object effectSlot = composer.nextSlot();
            String selectedTitle = null;
            // The effect body is rebuilt when hintText was reported changed. The effect restarts
            // whenever its key, hintText, differs.
            if (hintChanged || effectSlot == empty) {
                effectSlot = new FloatingBallMorphCardKt$FloatingBallPreviewSlot$1$1$1(hintText, lastHint, slideCounter, null);
                composer.updateValue(effectSlot);
            }
            ComposeHelpers.rememberEffect(composer, hintText, (Function2) effectSlot);
            // At zero alpha the transition is not composed at all, so its state starts over when
            // alpha rises again.
            if (contentAlpha > 0.0F) {
                composer.startReplaceGroup(1052428244);
                PreviewTransition transition;
                // Plain hint mode applies only when there is no approval request and no event. In
                // that mode a null or blank hint shows nothing.
                if (!awaitingApproval && relatedEvent == null) {
                    if (hintText != null && !TextUtils.isBlank(hintText)) {
                        composer.startReplaceGroup(-104578661);
                        composer.endGroup(false);
                        transition = new TextPreviewTransition(slideCounter.getIntValue(), hintText);
                    } else {
                        composer.startReplaceGroup(-104580721);
                        composer.endGroup(false);
                        transition = EmptyPreviewTransition.Instance;
                    }
                } else {
                    composer.startReplaceGroup(1052470745);
                    String title;
                    if (relatedEvent instanceof ToolExecution) {
                        composer.startReplaceGroup(1052587987);
                        composer.endGroup(false);
                        ToolExecution execution = (ToolExecution) relatedEvent;
                        // A non-blank matched pattern is shown; otherwise the tool name is shown.
                        String pattern = execution.matchedPattern;
                        if (!TextUtils.isBlank(pattern)) {
                            selectedTitle = pattern;
                        }
                        title = selectedTitle == null ? execution.toolName : selectedTitle;
                    } else if (relatedEvent instanceof ConsentEvent) {
                        title = Strings.stringInGroup(composer, -104587861, R.string.screen_control_consent_title, composer, false);
                    } else {
                        // Any AgentEvent type other than ToolExecution or ConsentEvent throws
                        // here, so each new event type needs its own branch. A null event while
                        // awaiting approval gets an empty title.
                        if (relatedEvent != null) {
                            throw CodeHelpers.noWhenBranch(composer, -104595647, false);
                        }
                        composer.startReplaceGroup(1052827336);
                        composer.endGroup(false);
                        title = "";
                    }
                    transition = new TitlePreviewTransition(title);
                    composer.endGroup(false);
                }
                DirectionModifierElement fill = SizeModifiers.fill;
                boolean alphaChanged = (dirty & 0xe000) == 16384;
                Object alphaSlot = composer.nextSlot();
                if (alphaChanged || alphaSlot == empty) {
                    alphaSlot = new FloatLambda(3, contentAlpha);
                    composer.updateValue(alphaSlot);
                }
                BallHost contentModifier = androidx.compose.ui.graphics.d.a(fill, (Function1) alphaSlot);
                // Both lambdas are remembered once and never rebuilt.
                Object transitionSpecSlot = composer.nextSlot();
                if (transitionSpecSlot == empty) {
                    transitionSpecSlot = new MappingFunction(25);
                    composer.updateValue(transitionSpecSlot);
                }
                Function1 transitionSpec = (Function1) transitionSpecSlot;
                Object contentKeySlot = composer.nextSlot();
                if (contentKeySlot == empty) {
                    contentKeySlot = new MappingFunction(26);
                    composer.updateValue(contentKeySlot);
                }
                androidx.compose.animation.a.b(transition, contentModifier, transitionSpec, null, "FloatingBallPreviewSlide",
                        (Function1) contentKeySlot,
                        MiscUtils.rememberComposableLambda(2074294023, new PreviewSlotContent(contentColor, onViewDetails), composer),
                        composer, 1794432, 8);
            } else {
                composer.startReplaceGroup(1036401740);
            }
            // Closes whichever replace group was opened, either the content group or the empty
            // one.
            composer.endGroup(false);
            // Closes the box node.
            composer.endGroup(true);
            resolvedModifier = ModifierCompanion.Default;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifierParam;
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.composition = new PreviewSlotRecompose(hintText, relatedEvent, awaitingApproval, slotSize, contentAlpha,
                    contentColor, onViewDetails, resolvedModifier, changed);
        }
    }

    /**
     * A centered title label with 6 by 2 padding. dirty & 0x38e forwards the titleText and
     * textColor change bits, which already occupy the renderer's text and color slots.
     */
    public static final void showTextLabel(String titleText, long textColor, BallHost modifierParam, Composer composer, int changed) {
        composer.startGroup(1679082381);
        int dirty = changed | (composer.changed(titleText) ? 4 : 2) | (composer.changedLong(textColor) ? 256 : 128) | 0xc00;
        BallHost resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            BallHost paddedModifier = ComposeUtils2.withPaddingSymmetric(SizeModifiers.fill, 6.0F, 2.0F);
            Object layerSlot = composer.nextSlot();
            if (layerSlot == DefaultPoolHolder.empty) {
                layerSlot = new MappingFunction(28);
                composer.updateValue(layerSlot);
            }
            BallHost boxModifier = androidx.compose.ui.graphics.d.a(paddedModifier, (Function1) layerSlot);
            BoxPolicy boxPolicy = BoxFactory.boxPolicy(LifecycleOwnerDefault.center, false);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            BallHost materialized = androidx.compose.ui.b.c(composer, boxModifier);
            ComposeNodeHolder.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.d.b;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.setValueBlock(composer, boxPolicy, androidx.compose.ui.node.d.f);
            InsetsControllerBase.setValueBlock(composer, localMap, androidx.compose.ui.node.d.e);
            InsetsControllerBase.setValueBlock(composer, compositeKeyHash, androidx.compose.ui.node.d.g);
            InsetsControllerBase.setBlockOnly(composer, androidx.compose.ui.node.d.h);
            InsetsControllerBase.setValueBlock(composer, materialized, androidx.compose.ui.node.d.d);
            HashKey titleStyle = HashKey.copyStyle(((ThemeState) composer.consume(BooleanDefaultHolder.themeLocal)).typography.headerStyle,
                    0L, 0L, null, null, null, 0L, 0L, ComposeWidgets.fromInt(18), null, 16646143);
            TextRenderer.render(titleText, null, textColor, 0L, null, null, 0L, new TextStyleLambda(3), 0L, 2, false, 2, 0, null,
                    titleStyle, composer, dirty & 0x38e, 24960, 109562);
            composer.endGroup(true);
            resolvedModifier = ModifierCompanion.Default;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifierParam;
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.composition = new TextRecompose(titleText, textColor, resolvedModifier, changed);
        }
    }

    // Picks the middle button: allow while awaiting approval, stop while running, otherwise an inert "Ready" button.
    public static final ActionButtonSpec buildActionButton(Function0 onAllow, Function0 onStop, boolean awaitingApproval, boolean isRunning) {
        // The third argument is false for Allow and Stop and true only for Ready. Callers pass it
        // as the button's highlight flag.
        if (awaitingApproval) {
            FloatingBallState2 allowIcon = Illuminant.getAllowIcon();
            return new ActionButtonSpec(allowIcon, onAllow, false, "Allow");
        }
        if (isRunning) {
            // Built once and cached
            FloatingBallState2 pauseIcon = MemberSignature.pauseIcon;
            if (pauseIcon == null) {
                // Uses a 24x24 viewport. The path draws two bars 4 units wide, at x 6–10 and x
                // 14–18, spanning y 5–19, and closes each bar separately.
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Pause", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = DefaultValues.fillType;
                long fillColor = Color2.fillColor;
                SolidBrush brush = new SolidBrush(fillColor);
                PathCommandBuilder path = new PathCommandBuilder(5, false);
                path.moveTo(6.0F, 19.0F);
                path.horizontalLineToRelative(4.0F);
                path.lineTo(10.0F, 5.0F);
                path.lineTo(6.0F, 5.0F);
                path.verticalLineToRelative(14.0F);
                path.close();
                path.moveTo(14.0F, 5.0F);
                path.verticalLineToRelative(14.0F);
                path.horizontalLineToRelative(4.0F);
                path.lineTo(18.0F, 5.0F);
                path.horizontalLineToRelative(-4.0F);
                path.close();
                // Both bars are added as one path with a single solid brush.
                ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                pauseIcon = builder.build();
                MemberSignature.pauseIcon = pauseIcon;
            }
            return new ActionButtonSpec(pauseIcon, onStop, false, "Stop");
        }
        // Built once and cached
        FloatingBallState2 autoAwesomeIcon = Closeables.autoAwesomeIcon;
        if (autoAwesomeIcon == null) {
            // Uses the same 24x24 viewport. Three closed subpaths are added with one brush.
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.AutoAwesome", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = DefaultValues.fillType;
            long fillColor = Color2.fillColor;
            SolidBrush brush = new SolidBrush(fillColor);
            PathCommandBuilder path = new PathCommandBuilder(5, false);
            path.moveTo(19.0F, 9.0F);
            path.lineToRelative(1.25F, -2.75F);
            path.lineTo(23.0F, 5.0F);
            path.lineToRelative(-2.75F, -1.25F);
            path.lineTo(19.0F, 1.0F);
            path.lineToRelative(-1.25F, 2.75F);
            path.lineTo(15.0F, 5.0F);
            path.lineToRelative(2.75F, 1.25F);
            path.lineTo(19.0F, 9.0F);
            path.close();
            path.moveTo(11.5F, 9.5F);
            path.lineTo(9.0F, 4.0F);
            path.lineTo(6.5F, 9.5F);
            path.lineTo(1.0F, 12.0F);
            path.lineToRelative(5.5F, 2.5F);
            path.lineTo(9.0F, 20.0F);
            path.lineToRelative(2.5F, -5.5F);
            path.lineTo(17.0F, 12.0F);
            path.lineToRelative(-5.5F, -2.5F);
            path.close();
            path.moveTo(19.0F, 15.0F);
            path.lineToRelative(-1.25F, 2.75F);
            path.lineTo(15.0F, 19.0F);
            path.lineToRelative(2.75F, 1.25F);
            path.lineTo(19.0F, 23.0F);
            path.lineToRelative(1.25F, -2.75F);
            path.lineTo(23.0F, 19.0F);
            path.lineToRelative(-2.75F, -1.25F);
            path.lineTo(19.0F, 15.0F);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
            autoAwesomeIcon = builder.build();
            Closeables.autoAwesomeIcon = autoAwesomeIcon;
        }
        // A fixed handler: the Ready button's click calls neither of the callbacks passed in.
        DefaultProviderFactory noAction = new DefaultProviderFactory(26);
        return new ActionButtonSpec(autoAwesomeIcon, noAction, true, "Ready");
    }
}
