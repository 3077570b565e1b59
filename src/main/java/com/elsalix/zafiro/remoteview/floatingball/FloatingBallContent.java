/*
 * Draws the floating ball's overlay content with Jetpack Compose, written directly against the
 * runtime's Composer API. Every method except buildActionButton is a composable that opens a
 * restart group, uses per-argument change flags to decide whether to run, emits its layout nodes
 * by hand, and registers a recompose scope. renderMorphCard animates one progress value between
 * the collapsed ball and the expanded card, and derives size, position, fades and button spread
 * from it. showConsentActions lays out the same preview slot and three-button row at fixed
 * positions. Both fill the slot through showPreviewSlot and choose the middle button through
 * buildActionButton, and the remaining methods draw small centered text blocks.
 */
package com.elsalix.zafiro.remoteview.floatingball;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.OpenInNewKt;
import androidx.compose.material.icons.filled.RemoveKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.util.MathHelpersKt;

import com.elsalix.zafiro.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import unnamed.GraphicsLambda;
import unnamed.TextRenderer;
import unnamed.Strings;
import unnamed.IndicatorLambda;
import unnamed.TextPreviewTransition;
import unnamed.MorphCardRecompose;
import unnamed.TitlePreviewTransition;
import unnamed.EmptyPreviewTransition;
import unnamed.PreviewTransition;
import androidx.compose.foundation.layout.Arrangement;
import unnamed.TransformSpec;
import unnamed.ColorListUtils;
import androidx.compose.ui.Alignment;
import unnamed.MinusRecompose;
import unnamed.TextRecompose;
import unnamed.MiscUtils;
import unnamed.DarkModeIcons;
import androidx.compose.runtime.Composer;
import unnamed.ActionButtonSpec;
import unnamed.InsetsControllerBase;
import unnamed.SizeModifiers;
import unnamed.ConsentEvent;
import androidx.compose.material3.ColorScheme;
import unnamed.ConsentActionsRecompose;
import unnamed.ToolExecution;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.PreviewSlotContent;
import unnamed.AgentEvent;
import unnamed.ClickLambda;
import unnamed.PreviewSlotRecompose;
import unnamed.OffsetLambda;
import unnamed.FloatLambda;
import unnamed.ApprovalRecompose;

/**
 * Holds only static methods and no instance members. The only state shared between calls is the
 * pair of icon fields that buildActionButton caches in FloatingBallContentParts.
 */
public abstract class FloatingBallContent {
    /**
     * Composes a centered column with three children: a semi-bold pending-approval line built from
     * the reason, a 2-unit spacer, and a view-details line in the theme's onSurface color. Tapping
     * the column runs a ClickLambda built from the haptic feedback handle and onViewDetails.
     * reason and onViewDetails must be non-null.
     */
    public static final void showApprovalPending(String reason, long textColor, Function0 onViewDetails, Modifier modifierParam, Composer composer, int changed) {
        // Calling getClass() on each required argument throws NullPointerException at once if it
        // is null, before any group is opened on the composer.
        reason.getClass();
        onViewDetails.getClass();
        composer = composer.startRestartGroup(-455995605);
        String reasonText = reason;
        // Each compared argument adds one of two flags: the higher value (4, 256, 2048) when
        // composer.changed reports a new value, and the lower one (2, 128, 1024) when it does not.
        // 0x6000 is OR-ed in for the modifier slot without asking the composer, so that slot never
        // counts as changed.
        int dirty = changed | (composer.changed(reason) ? 4 : 2) | (composer.changed(textColor) ? 256 : 128)
                | (composer.changedInstance(onViewDetails) ? 2048 : 1024) | 0x6000;
        Modifier resolvedModifier;
        // The body runs unless (dirty & 0x2493) equals 0x2492, meaning every masked flag reads as
        // unchanged and bit 0 is clear. For example, if only textColor changed, bit 8 (256) is set
        // instead of bit 7 (128), the comparison fails, and the column is recomposed.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // Reads LocalHapticFeedback from the composition. The handle goes into the click
            // lambda, and its identity is part of the check that rebuilds that lambda.
            HapticFeedback contextHost = (HapticFeedback) composer.consume(CompositionLocalsKt.getLocalHapticFeedback());
                        long colorOnSurface = FloatingBallContentParts.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 0));
            // The fallback resource string is looked up on every run. It is replaced by reason
            // unless reason is empty or whitespace only, so "  " shows the fallback while "camera"
            // shows itself.
            String displayReason = StringResources_androidKt.stringResource(R.string.floating_ball_approval_reason_unknown, composer, 0);
            if (!StringsKt.isBlank(reason)) {
                displayReason = reasonText;
            }
            Modifier fill = SizeModifiers.fill;
            // Each rememberedValue call reads the next slot in order, so these reads must keep
            // their sequence. The interaction source is created on first composition only and then
            // reused, which keeps press state across recompositions.
            Object interactionSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableInteractionSource interactionSource = (MutableInteractionSource) (interactionSlot == empty ? FloatingBallContentParts.remember(composer, InteractionSourceKt.MutableInteractionSource()) : interactionSlot);
            // The click lambda is rebuilt when the haptic handle instance changes or when
            // onViewDetails's slot reads as changed (bits 0x1c00 equal to 2048). Otherwise the
            // remembered lambda is reused, so clickable receives the same callback instance.
            boolean clickChanged = composer.changedInstance(contextHost) | (dirty & 0x1c00) == 2048;
            Object clickSlot = composer.rememberedValue();
            if (clickChanged || clickSlot == empty) {
                clickSlot = new ClickLambda(contextHost, onViewDetails, 1);
                composer.updateRememberedValue(clickSlot);
            }
            Modifier paddedModifier = FloatingBallContentParts.padding(
                    FloatingBallContentParts.clickable(fill, interactionSource, null, false, null, (Function0) clickSlot, 28), 6.0F, 2.0F);
            // The graphics-layer block from FloatingBallContentParts.opaque() is remembered once
            // and never rebuilt, since it takes no inputs from this call.
            Object layerSlot = composer.rememberedValue();
            if (layerSlot == empty) {
                layerSlot = FloatingBallContentParts.opaque();
                composer.updateRememberedValue(layerSlot);
            }
            Modifier columnModifier = GraphicsLayerModifierKt.graphicsLayer(paddedModifier, (Function1) layerSlot);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            // Both axes are centered: Arrangement center stacks the children in the vertical
            // middle, and the horizontal alignment centers each child.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), horizontalAlignment, composer, 54);
            // The 64-bit composite key is folded to an int with Long.hashCode before it is stored
            // on the node.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Node emission follows the runtime's protocol: startNode, then createNode with the
            // ComposeUiNode constructor on first insertion or useNode to reuse the existing node.
            // The setters for measure policy, composition locals, key hash and modifier follow,
            // and a matching endNode comes after the children.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.setValueBlock(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            InsetsControllerBase.setValueBlock(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            InsetsControllerBase.setValueBlock(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            InsetsControllerBase.setBlockOnly(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            InsetsControllerBase.setValueBlock(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // The pending line is the floating_ball_approval_pending resource formatted with
            // displayReason as its only argument, drawn in the caller's textColor.
            String pendingText = StringResources_androidKt.stringResource(R.string.floating_ball_approval_pending, new Object[]{displayReason}, composer, 0);
            TextStyle pendingStyle = FloatingBallContentParts.copyStyle(FloatingBallContentParts.labelStyle(MaterialTheme.INSTANCE.getTypography(composer, 0)), 0L, 0L,
                    FontWeight.Companion.getSemiBold(), null, null, 0L, 0L, 16, null, 16646139);
            TextRenderer.render(pendingText, null, textColor, 0L, null, null, 0L, 3, 0L, 2, false, 1, 0,
                    null, pendingStyle, composer, dirty & 0x380, 24960, 109562);
            Modifier modifierDefault = Modifier.Companion;
            // A fixed 2-unit square Box separates the two text lines in the column.
            BoxKt.Box(SizeModifiers.sizeSquare(modifierDefault, 2.0F), composer, 0);
            String viewDetailsText = StringResources_androidKt.stringResource(R.string.floating_ball_approval_view_details, composer, 0);
            TextStyle detailsStyle = FloatingBallContentParts.copyStyle(FloatingBallContentParts.bodyStyle(MaterialTheme.INSTANCE.getTypography(composer, 0)), 0L, 0L,
                    FontWeight.Companion.getNormal(), null, null, 0L, 0L, 14, null, 16642043);
            int centerAlign = 3;
            resolvedModifier = modifierDefault;
            TextRenderer.render(viewDetailsText, null, colorOnSurface, 0L, null, null, 0L, centerAlign, 0L, 0, false, 1, 0,
                    null, detailsStyle, composer, 0, 24576, 113658);
            composer.endNode();
        } else {
            // When nothing changed, skipToGroupEnd leaves the emitted nodes and remembered slots
            // as they were.
            composer.skipToGroupEnd();
            resolvedModifier = modifierParam;
        }
        // endRestartGroup returns null when the group read no observable state. Otherwise the
        // scope receives an ApprovalRecompose holding this call's arguments and the original
        // changed flags, so the runtime can rerun just this function.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ApprovalRecompose(reason, textColor, onViewDetails, resolvedModifier, changed));
        }
    }

    /**
     * Lays out the consent prompt in a padded column. First comes a 52-unit preview slot at full
     * alpha, titled from relatedEvent. Below it is a 50-unit box with three action buttons at
     * horizontal positions 0, 58 and 116: open in app, allow, and deny. buttonsEnabled is
     * forwarded to every button, and all six callback arguments must be non-null.
     */
    public static final void showConsentActions(String title, AgentEvent relatedEvent, boolean isRunning, Function0 onOpenInApp,
            Function0 onAllow, Function0 onDeny, Function0 onPause, Function0 onAbort, Function0 onViewDetails,
            Modifier modifierParam, boolean buttonsEnabled, Composer composer, int changed) {
        onOpenInApp.getClass();
        onAllow.getClass();
        onDeny.getClass();
        onPause.getClass();
        onAbort.getClass();
        onViewDetails.getClass();
        composer = composer.startRestartGroup(-1417213531);
        int unchangedFlag = 2;
        int dirty;
        // Unlike showApprovalPending, each argument is compared only when the caller left its slot
        // empty in changed. If the caller already supplied flags for a slot, for example (changed
        // & 6) != 0 for title, those flags are kept and composer.changed is not called.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(relatedEvent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(true) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(isRunning) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onOpenInApp) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onAllow) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onDeny) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onPause) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedInstance(onAbort) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changedInstance(onViewDetails) ? 536870912 : 268435456;
        }
        // The first ten arguments fill the 32-bit mask, so modifierParam and buttonsEnabled are
        // tracked in a second mask, dirty1, whose slots start again at bit 1.
        int dirty1 = (composer.changed(modifierParam) ? 4 : unchangedFlag) | (composer.changed(buttonsEnabled) ? 32 : 16);
        // The body is skipped only when both masks read all-unchanged and the force bit is clear.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            ColorScheme colorScheme = MaterialTheme.INSTANCE.getColorScheme(composer, 0);
            long primary = FloatingBallContentParts.primary(colorScheme);
            long surface = FloatingBallContentParts.surface(colorScheme);
            // The caller's modifier comes first, then fill and 8 units of padding, so modifiers
            // supplied by the caller wrap the whole column.
            Modifier columnModifier = FloatingBallContentParts.padding(modifierParam.then(SizeModifiers.fill), 8.0F);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            // Children stack from the top and are centered horizontally.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            InsetsControllerBase.setValueBlock(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            InsetsControllerBase.setValueBlock(composer, localMap, setLocalMap);
            Integer hashKey = compositeKeyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            InsetsControllerBase.setValueBlock(composer, hashKey, setCompositeKeyHash);
            Function1 setBlock = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            InsetsControllerBase.setBlockOnly(composer, setBlock);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            InsetsControllerBase.setValueBlock(composer, materialized, setModifier);
            // Shifting right by 9 bits moves a slot of this call three positions lower. It carries
            // onViewDetails into showPreviewSlot's seventh slot, and onOpenInApp into the action
            // button's callback slot.
            int shiftedDirty = dirty >> 9;
            // awaitingApproval is passed as true, so showPreviewSlot takes its title branch and
            // names the tool or consent request from relatedEvent. The flags for title,
            // relatedEvent and the awaiting slot are copied straight into the child's matching
            // slots.
            showPreviewSlot(title, relatedEvent, true, 52.0F, 1.0F, primary, onViewDetails, null, composer,
                    dirty & 0x380 | (dirty & 0xe | 0x6000 | dirty & 0x70) | 0x380000 & shiftedDirty);
            // The three buttons in this 50-unit top-start box receive 0, 58 and 116 through
            // ColorListUtils.offset. These match the spacing the morph card reaches at full
            // progress (58 and 2 x 58).
            Modifier boxModifier = SizeModifiers.sizeSquare(SizeModifiers.base, 50.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.setValueBlock(composer, boxPolicy, setMeasurePolicy);
            InsetsControllerBase.setValueBlock(composer, boxLocalMap, setLocalMap);
            // Strings.setHashAndBlock receives the key hash with its setter and the
            // deactivated-node assertion block in a single call, in place of the two separate
            // steps used for the column.
            Strings.setHashAndBlock(boxKeyHash, composer, setCompositeKeyHash, composer, setBlock);
            InsetsControllerBase.setValueBlock(composer, boxMaterialized, setModifier);
            ImageVector openIcon = OpenInNewKt.getOpenInNew(Icons.Filled.INSTANCE);
            Modifier modifierDefault = Modifier.Companion;
            // shiftedDirty & 0x70 forwards onOpenInApp's change flags into the button's callback
            // slot.
            FloatingBallCardKt.floatingBallActionButton(openIcon, onOpenInApp, ColorListUtils.offset(modifierDefault, 0.0F, 0.0F),
                    "Open in app", primary, surface, 0.0F, buttonsEnabled, false, composer, shiftedDirty & 0x70 | 0x6000d80, 704);
            // buildActionButton receives awaitingApproval as true here, so the middle button is
            // always the Allow spec calling onAllow; isRunning and onPause do not change it on
            // this screen.
            ActionButtonSpec middleAction = buildActionButton(onAllow, onPause, true, isRunning);
            ImageVector middleIcon = middleAction.icon;
            Function0 middleClick = middleAction.onClick;
            String middleLabel = middleAction.label;
            boolean middleHighlighted = middleAction.enabled;
            FloatingBallCardKt.floatingBallActionButton(middleIcon, middleClick, ColorListUtils.offset(modifierDefault, 58.0F, 0.0F),
                    middleLabel, primary, surface, 0.0F, buttonsEnabled, middleHighlighted, composer, 100663296, 192);
            // Deny always calls onDeny here; this screen never swaps it for a minimize action the
            // way the morph card does.
            FloatingBallCardKt.floatingBallActionButton(CloseKt.getClose(Icons.Filled.INSTANCE), onDeny, ColorListUtils.offset(modifierDefault, 116.0F, 0.0F),
                    "Deny", primary, surface, 0.0F, buttonsEnabled, false, composer, 100663296, 704);
            // Two endNode calls close the button box and then the column, in reverse of the order
            // they were opened.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ConsentActionsRecompose(title, relatedEvent, isRunning, onOpenInApp, onAllow, onDeny,
                    onPause, onAbort, onViewDetails, modifierParam, buttonsEnabled, changed));
        }
    }

    /**
     * Animates one progress value between 0 (a collapsed 50x50 ball) and 1 (an expanded 182x118
     * card). From it come the card's size, position, padding and alpha, plus the three buttons'
     * spread, fade and enablement. state keys the launched effect that receives the animatable,
     * and dockSide mirrors the layout horizontally. awaitingApproval and isRunning choose the
     * middle and dismiss buttons, and state and dockSide must be non-null.
     */
    public static final void renderMorphCard(FloatingBallState state, DockSide dockSide, Modifier modifierParam, String thinkingText,
            AgentEvent relatedEvent, boolean awaitingApproval, boolean isRunning, Function0 onExpand, Function0 onMinimize,
            Function0 onOpenInApp, Function0 onPause, Function0 onAllow, Function0 onDeny, Function0 onViewDetails,
            Function0 onEnablePeekChatClick, Function1 onUpdateWindowFromMorph, Composer composer, int changed) {
        state.getClass();
        dockSide.getClass();
        composer = composer.startRestartGroup(200763630);
        // state and dockSide are compared by ordinal, so only a change of enum constant counts.
        // 0x180 marks the modifier slot without asking the composer.
        int flags = changed | (composer.changed(state.ordinal()) ? 4 : 2) | (composer.changed(dockSide.ordinal()) ? 32 : 16) | 0x180
                | (composer.changed(thinkingText) ? 2048 : 1024) | (composer.changedInstance(relatedEvent) ? 16384 : 8192);
        int dirty = flags | (composer.changed(awaitingApproval) ? 131072 : 65536) | (composer.changed(isRunning) ? 1048576 : 524288)
                | (composer.changedInstance(onMinimize) ? 67108864 : 33554432) | (composer.changedInstance(onOpenInApp) ? 536870912 : 268435456);
        // The six callbacks after onOpenInApp do not fit the first mask, so they are tracked in
        // dirty1 with slots starting again at bit 1.
        int dirty1 = (composer.changedInstance(onPause) ? 4 : 2) | (composer.changedInstance(onAllow) ? 32 : 16) | (composer.changedInstance(onDeny) ? 256 : 128)
                | (composer.changedInstance(onViewDetails) ? 2048 : 1024) | (composer.changedInstance(onEnablePeekChatClick) ? 16384 : 8192)
                | (composer.changedInstance(onUpdateWindowFromMorph) ? 131072 : 65536);
        Modifier resolvedModifier;
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898, dirty & 1)) {
            // Inside the defaults group, the caller's modifierParam is kept when bit 0 of changed
            // is set and the defaults are still valid; in every other case Modifier.Companion is
            // used in its place.
            composer.startDefaults();
            Modifier modifierDefault = Modifier.Companion;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifierParam;
            } else {
                resolvedModifier = modifierDefault;
            }
            composer.endDefaults();
            ColorScheme colorScheme = MaterialTheme.INSTANCE.getColorScheme(composer, 0);
            long surface = FloatingBallContentParts.surface(colorScheme);
            long primary = FloatingBallContentParts.primary(colorScheme);
            Object animatableSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (animatableSlot == empty) {
                // The animatable is created once, with 0.01 as its visibility threshold. It starts
                // at 1 when the first composed state is Expanded and at 0 otherwise. Later state
                // changes neither recreate nor reset it here.
                animatableSlot = AnimatableKt.Animatable(state == FloatingBallState.Expanded ? 1.0F : 0.0F, 0.01F);
                composer.updateRememberedValue(animatableSlot);
            }
            Animatable morphAnimatable = (Animatable) animatableSlot;
            // The effect lambda is rebuilt when state's slot reads as changed, the animatable
            // instance differs, or onUpdateWindowFromMorph or onEnablePeekChatClick changed. The
            // lambda receives all four.
            boolean effectChanged = (dirty & 0xe) == 4 | composer.changedInstance(morphAnimatable) | (dirty1 & 0x70000) == 131072
                    | (dirty1 & 0xe000) == 16384;
            Object effectSlot = composer.rememberedValue();
            if (effectChanged || effectSlot == empty) {
                effectSlot = new FloatingBallMorphCardKt$FloatingBallMorphCard$10$1(state, morphAnimatable, onUpdateWindowFromMorph,
                        onEnablePeekChatClick, null);
                composer.updateRememberedValue(effectSlot);
            }
            // LaunchedEffect is keyed only on state, so its coroutine restarts each time state
            // changes. Otherwise it keeps running across recompositions, even when the remembered
            // lambda is replaced.
            EffectsKt.LaunchedEffect(state, (Function2) effectSlot, composer, 0);
            // Reading the animatable's value during composition subscribes this scope to it, so
            // each animation frame recomposes the function with the new progress.
            float progress = ((Number) morphAnimatable.getValue()).floatValue();
            FloatingBallState expanded = FloatingBallState.Expanded;
            // Fades the collapsed ball out over the first tenth of the morph while collapsing
            float cardAlpha;
            if (state == expanded || !(progress <= 0.1F)) {
                cardAlpha = 1.0F;
            } else {
                // For example, while collapsing at progress 0.05 the alpha is 0.05 / 0.1 = 0.5,
                // reaching 0 at progress 0; when state is Expanded the alpha stays 1 at every
                // progress.
                cardAlpha = RangesKt.coerceIn(progress / 0.1F, 0.0F, 1.0F);
            }
            // The collapsed ball sits at x = 124 when docked right and at x = 8 when docked left
            // inside the 182-unit-wide box. Since 124 + 50 = 174, the right edge keeps the same
            // 8-unit margin.
            float anchorX = dockSide.isRight() ? 124.0F : 8.0F;
            // Width, height and padding are linear in progress; at 0.5 they are 116, 84 and 4.
            float width = MathHelpersKt.lerp(50.0F, 182.0F, progress);
            float height = MathHelpersKt.lerp(50.0F, 118.0F, progress);
            float padding = MathHelpersKt.lerp(0.0F, 8.0F, progress);
            float offsetX;
            if (dockSide.isRight()) {
                // Docked right, the card grows leftward from the ball's right edge. At progress
                // 0.5, offsetX = 124 + 50 + 4 - 116 = 62, and at 1 it is 124 + 50 + 8 - 182 = 0.
                // Docked left, offsetX is 8 - padding, which also reaches 0 at progress 1.
                offsetX = anchorX + 50.0F + padding - width;
            } else {
                offsetX = anchorX - padding;
            }
            // The card grows upward from a bottom edge at y = 110. At progress 0, offsetY = 110 -
            // 50 = 60; at 0.5 it is 110 + 4 - 84 = 30; at 1 it is 0, so the full card exactly
            // covers the 182x118 box.
            float offsetY = 110.0F + padding - height;
            Shape shape = FloatingBallContentParts.roundedShape(25.0F);
            // The outer box always measures the full 182x118 whatever the progress; only the inner
            // surface shrinks, and its alpha layer applies cardAlpha to everything inside.
            Modifier sizedModifier = SizeModifiers.sizeWH(resolvedModifier, 182.0F, 118.0F);
            boolean alphaChanged = composer.changed(cardAlpha);
            Object alphaSlot = composer.rememberedValue();
            // The alpha and offset blocks are remembered and rebuilt only when their float inputs
            // change, which during an animation happens on every frame.
            if (alphaChanged || alphaSlot == empty) {
                alphaSlot = new FloatLambda(7, cardAlpha);
                composer.updateRememberedValue(alphaSlot);
            }
            Modifier outerModifier = GraphicsLayerModifierKt.graphicsLayer(sizedModifier, (Function1) alphaSlot);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, outerModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            InsetsControllerBase.setValueBlock(composer, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            InsetsControllerBase.setValueBlock(composer, localMap, setLocalMap);
            Integer hashKey = compositeKeyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            InsetsControllerBase.setValueBlock(composer, hashKey, setCompositeKeyHash);
            Function1 setBlock = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            InsetsControllerBase.setBlockOnly(composer, setBlock);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            InsetsControllerBase.setValueBlock(composer, materialized, setModifier);
            boolean offsetChanged = composer.changed(offsetX) | composer.changed(offsetY);
            Object offsetSlot = composer.rememberedValue();
            if (offsetChanged || offsetSlot == empty) {
                offsetSlot = new OffsetLambda(offsetX, offsetY);
                composer.updateRememberedValue(offsetSlot);
            }
            // Modifier order matters: offset and size come before clip and background, so the
            // rounded 25-unit shape follows the moving, resizing surface. The onExpand click sits
            // outside the padding, so the padding insets the content within the clickable area.
            Modifier surfaceModifier = FloatingBallContentParts.padding(FloatingBallContentParts.clickable(DarkModeIcons.background(
                    ClipKt.clip(SizeModifiers.sizeWH(OffsetKt.offset(modifierDefault, (Function1) offsetSlot),
                            width, height), shape), surface, shape), progress < 0.2F, null, null, onExpand, 14), padding);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            // The surface column stacks the preview slot above the button box, both centered
            // horizontally.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, surfaceModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.setValueBlock(composer, columnPolicy, setMeasurePolicy);
            InsetsControllerBase.setValueBlock(composer, columnLocalMap, setLocalMap);
            Strings.setHashAndBlock(columnKeyHash, composer, setCompositeKeyHash, composer, setBlock);
            InsetsControllerBase.setValueBlock(composer, columnMaterialized, setModifier);
            // The preview slot grows from 0 to 52 units with progress, ending at the fixed 52 that
            // showConsentActions uses.
            float previewSize = MathHelpersKt.lerp(0.0F, 52.0F, progress);
            float previewAlpha;
            // The preview fades in only during the last 30% of an expansion; at progress 0.85 its
            // alpha is (0.85 - 0.7) / 0.3 = 0.5. While collapsing it is 0 at every progress, so
            // showPreviewSlot skips its animated content entirely.
            if (state == expanded && progress > 0.7F) {
                previewAlpha = RangesKt.coerceIn((progress - 0.7F) / 0.3F, 0.0F, 1.0F);
            } else {
                previewAlpha = 0.0F;
            }
            // The changed mask moves this call's thinkingText, relatedEvent and awaitingApproval
            // flags down 9 bits into the child's first three slots. It also moves onViewDetails up
            // 9 bits from dirty1 into the child's seventh slot.
            showPreviewSlot(thinkingText, relatedEvent, awaitingApproval, previewSize, previewAlpha, primary, onViewDetails, null,
                    composer, dirty >> 9 & 0x3fe | dirty1 << 9 & 0x380000);
            Float third = 3.0F;
            Float first = 1.0F;
            // spacing and doubleSpacing are 58 and 116 times the clamped progress, so at 0.5 the
            // spreads are 29 and 58. Clamping caps them at 58 and 116 even if progress leaves the
            // 0..1 range.
            float clampedProgress = RangesKt.coerceIn(progress, 0.0F, 1.0F);
            float spacing = 58.0F * clampedProgress;
            Float second = 2.0F;
            float doubleSpacing = clampedProgress * 2.0F * 58.0F;
            // Stacking order of the three buttons depends on the docked side
            Triple triple;
            if (dockSide.isRight()) {
                triple = new Triple<>(first, second, third);
            } else {
                triple = new Triple<>(third, second, first);
            }
            // The triple assigns z-indices. Docked right, open-in-app gets 1, the middle button 2
            // and the dismiss button 3; docked left the order is reversed.
            float openLayer = ((Number) triple.getFirst()).floatValue();
            float middleLayer = ((Number) triple.getSecond()).floatValue();
            float dismissLayer = ((Number) triple.getThird()).floatValue();
            // TransformSpec bundles both spreads and the three layers. It is the only input of the
            // three offset blocks below, which are rebuilt whenever it reads as changed.
            TransformSpec transformSpec = new TransformSpec(spacing, doubleSpacing, openLayer, middleLayer, dismissLayer);
            float buttonAlpha;
            // Buttons fade in from progress 0.15 and are fully opaque at 0.7, the same threshold
            // where their enabled flag turns true. For example, at 0.425 the alpha is (0.425 -
            // 0.15) / 0.55 = 0.5.
            if (progress > 0.15F) {
                buttonAlpha = RangesKt.coerceIn((progress - 0.15F) / 0.55F, 0.0F, 1.0F);
            } else {
                buttonAlpha = 0.0F;
            }
            // The three buttons share this 50-unit top-start box and are placed only by their
            // offset blocks.
            Modifier buttonBoxModifier = SizeModifiers.sizeSquare(SizeModifiers.base, 50.0F);
            MeasurePolicy buttonBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int buttonBoxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap buttonBoxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier buttonBoxMaterialized = ComposedModifierKt.materializeModifier(composer, buttonBoxModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.setValueBlock(composer, buttonBoxPolicy, setMeasurePolicy);
            InsetsControllerBase.setValueBlock(composer, buttonBoxLocalMap, setLocalMap);
            Strings.setHashAndBlock(buttonBoxKeyHash, composer, setCompositeKeyHash, composer, setBlock);
            InsetsControllerBase.setValueBlock(composer, buttonBoxMaterialized, setModifier);
            ImageVector openIcon = OpenInNewKt.getOpenInNew(Icons.Filled.INSTANCE);
            // openEnabled is true only from progress 0.7 upward. It goes into the argument slot
            // that showConsentActions fills with buttonsEnabled.
            boolean openEnabled = progress >= 0.7F;
            // Each button has its own remembered offset block and alpha block, read in a fixed
            // order. GraphicsLambda serves the first button, and IndicatorLambda with 0 and 1
            // serves the other two.
            boolean openOffsetChanged = composer.changed(transformSpec);
            Object openOffsetSlot = composer.rememberedValue();
            if (openOffsetChanged || openOffsetSlot == empty) {
                openOffsetSlot = new GraphicsLambda(transformSpec);
                composer.updateRememberedValue(openOffsetSlot);
            }
            Modifier openModifier = ZIndexModifierKt.zIndex(OffsetKt.offset(modifierDefault, (Function1) openOffsetSlot), openLayer);
            boolean openAlphaChanged = composer.changed(buttonAlpha);
            Object openAlphaSlot = composer.rememberedValue();
            if (openAlphaChanged || openAlphaSlot == empty) {
                openAlphaSlot = new FloatLambda(4, buttonAlpha);
                composer.updateRememberedValue(openAlphaSlot);
            }
            // dirty >> 24 & 0x70 moves onOpenInApp's flags from its slot in this call into the
            // button's callback slot.
            FloatingBallCardKt.floatingBallActionButton(openIcon, onOpenInApp,
                    GraphicsLayerModifierKt.graphicsLayer(openModifier, (Function1) openAlphaSlot), "Open in app", primary, surface, 0.0F,
                    openEnabled, false, composer, dirty >> 24 & 0x70 | 0xc00, 704);
            // Here awaitingApproval and isRunning come from the caller, so the middle button may
            // be Allow, Stop calling onPause, or Ready.
            ActionButtonSpec middleAction = buildActionButton(onAllow, onPause, awaitingApproval, isRunning);
            ImageVector middleIcon = middleAction.icon;
            Function0 middleClick = middleAction.onClick;
            String middleLabel = middleAction.label;
            boolean middleEnabled = progress >= 0.7F;
            // middleHighlighted comes from the spec's enabled field, which is true only for the
            // Ready spec; the other two buttons pass false in this slot.
            boolean middleHighlighted = middleAction.enabled;
            boolean middleOffsetChanged = composer.changed(transformSpec);
            Object middleOffsetSlot = composer.rememberedValue();
            if (middleOffsetChanged || middleOffsetSlot == empty) {
                middleOffsetSlot = new IndicatorLambda(transformSpec, 0);
                composer.updateRememberedValue(middleOffsetSlot);
            }
            Modifier middleModifier = ZIndexModifierKt.zIndex(OffsetKt.offset(modifierDefault, (Function1) middleOffsetSlot), middleLayer);
            boolean middleAlphaChanged = composer.changed(buttonAlpha);
            Object middleAlphaSlot = composer.rememberedValue();
            if (middleAlphaChanged || middleAlphaSlot == empty) {
                middleAlphaSlot = new FloatLambda(5, buttonAlpha);
                composer.updateRememberedValue(middleAlphaSlot);
            }
            FloatingBallCardKt.floatingBallActionButton(middleIcon, middleClick,
                    GraphicsLayerModifierKt.graphicsLayer(middleModifier, (Function1) middleAlphaSlot), middleLabel, primary, surface, 0.0F,
                    middleEnabled, middleHighlighted, composer, 0, 192);
            // While awaiting approval, the third button denies with a close icon and onDeny;
            // otherwise it shows a remove icon and calls onMinimize.
            ImageVector dismissIcon = awaitingApproval ? CloseKt.getClose(Icons.Filled.INSTANCE) : RemoveKt.getRemove(Icons.Filled.INSTANCE);
            Function0 dismissClick = awaitingApproval ? onDeny : onMinimize;
            String dismissLabel = awaitingApproval ? "Deny" : "Minimize";
            boolean dismissEnabled = progress >= 0.7F;
            boolean dismissOffsetChanged = composer.changed(transformSpec);
            Object dismissOffsetSlot = composer.rememberedValue();
            if (dismissOffsetChanged || dismissOffsetSlot == empty) {
                dismissOffsetSlot = new IndicatorLambda(transformSpec, 1);
                composer.updateRememberedValue(dismissOffsetSlot);
            }
            Modifier dismissModifier = ZIndexModifierKt.zIndex(OffsetKt.offset(modifierDefault, (Function1) dismissOffsetSlot), dismissLayer);
            boolean dismissAlphaChanged = composer.changed(buttonAlpha);
            Object dismissAlphaSlot = composer.rememberedValue();
            if (dismissAlphaChanged || dismissAlphaSlot == empty) {
                dismissAlphaSlot = new FloatLambda(6, buttonAlpha);
                composer.updateRememberedValue(dismissAlphaSlot);
            }
            FloatingBallCardKt.floatingBallActionButton(dismissIcon, dismissClick,
                    GraphicsLayerModifierKt.graphicsLayer(dismissModifier, (Function1) dismissAlphaSlot), dismissLabel, primary, surface, 0.0F,
                    dismissEnabled, false, composer, 0, 704);
            // Three endNode calls close the button box, the surface column and the outer box, in
            // reverse of the order they were opened.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifierParam;
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new MorphCardRecompose(state, dockSide, resolvedModifier, thinkingText, relatedEvent,
                    awaitingApproval, isRunning, onExpand, onMinimize, onOpenInApp, onPause, onAllow, onDeny, onViewDetails,
                    onEnablePeekChatClick, onUpdateWindowFromMorph, changed));
        }
    }

    /**
     * Draws a single "-" centered in an opaque full-size box, in textColor with the caption style.
     */
    public static final void showMinusButton(long textColor, Modifier modifierParam, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1784313870);
        // textColor is the only compared argument; 0x180 marks the modifier slot so it never
        // triggers execution.
        int dirty = changed | (composer.changed(textColor) ? 32 : 16) | 0x180;
        Modifier resolvedModifier;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier fill = SizeModifiers.fill;
            Object layerSlot = composer.rememberedValue();
            if (layerSlot == Composer.Companion.getEmpty()) {
                layerSlot = FloatingBallContentParts.opaque();
                composer.updateRememberedValue(layerSlot);
            }
            Modifier boxModifier = GraphicsLayerModifierKt.graphicsLayer(fill, (Function1) layerSlot);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.setValueBlock(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            InsetsControllerBase.setValueBlock(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            InsetsControllerBase.setValueBlock(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            InsetsControllerBase.setBlockOnly(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            InsetsControllerBase.setValueBlock(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            TextStyle captionStyle = FloatingBallContentParts.captionStyle(MaterialTheme.INSTANCE.getTypography(composer, 0));
            // dirty << 3 & 0x380 moves textColor's flags into the renderer's color slot, and 6
            // marks the slot of the constant "-" text.
            TextRenderer.render("-", null, textColor, 0L, null, null, 0L, 3, 0L, 0, false, 0, 0, null,
                    captionStyle, composer, dirty << 3 & 0x380 | 6, 0, 130042);
            composer.endNode();
            resolvedModifier = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifierParam;
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new MinusRecompose(textColor, resolvedModifier, changed));
        }
    }

    /**
     * Draws a clipped square of slotSize with animated content inside. Free thinking text appears
     * when there is no approval and no event; otherwise a title for the event is shown. A slide
     * counter and last-hint state are kept here and passed to a launched effect keyed on hintText.
     * With contentAlpha at 0 or below, only the empty box is emitted.
     */
    public static final void showPreviewSlot(String hintText, AgentEvent relatedEvent, boolean awaitingApproval, float slotSize,
            float contentAlpha, long contentColor, Function0 onViewDetails, Modifier modifierParam, Composer composer, int changed) {
        composer = composer.startRestartGroup(-85517028);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changed(hintText) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changedInstance(relatedEvent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changed(awaitingApproval) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.changed(slotSize) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composer.changed(contentAlpha) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            flags |= composer.changed(contentColor) ? 131072 : 65536;
        }
        // onViewDetails is compared only if its slot is empty in changed; 0xc00000 marks the
        // modifier slot without asking the composer.
        int dirty = ((0x180000 & changed) == 0 ? flags | (composer.changedInstance(onViewDetails) ? 1048576 : 524288) : flags) | 0xc00000;
        Modifier resolvedModifier;
        // Skipping requires every slot to read unchanged, meaning (dirty & 0x492493) == 0x492492,
        // and the force bit to be clear.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            // clipToBounds stops the content from drawing outside the square while slotSize grows
            // from 0 during the morph.
            Modifier boxModifier = ClipKt.clipToBounds(SizeModifiers.sizeSquare(SizeModifiers.base, slotSize));
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.setValueBlock(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            InsetsControllerBase.setValueBlock(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            InsetsControllerBase.setValueBlock(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            InsetsControllerBase.setBlockOnly(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            InsetsControllerBase.setValueBlock(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            Object counterSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (counterSlot == empty) {
                // The counter and lastHint are each remembered once and passed to the effect. The
                // counter's current value goes into each TextPreviewTransition, and reading it
                // here recomposes this slot when it changes.
                counterSlot = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(counterSlot);
            }
            MutableIntState slideCounter = (MutableIntState) counterSlot;
            Object lastHintSlot = composer.rememberedValue();
            if (lastHintSlot == empty) {
                lastHintSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(lastHintSlot);
            }
            MutableState lastHint = (MutableState) lastHintSlot;
            // hintChanged is true only when hintText's slot reads as changed (bits 0xe equal to
            // 4), which rebuilds the effect lambda with the new text.
            boolean hintChanged = (dirty & 0xe) == 4;
            Object effectSlot = composer.rememberedValue();
            String selectedTitle = null;
            if (hintChanged || effectSlot == empty) {
                effectSlot = new FloatingBallMorphCardKt$FloatingBallPreviewSlot$1$1$1(hintText, lastHint, slideCounter, null);
                composer.updateRememberedValue(effectSlot);
            }
            // Keyed on hintText, the effect restarts for every new hint, including a change to or
            // from null.
            EffectsKt.LaunchedEffect(hintText, (Function2) effectSlot, composer, 0);
            // Both branches open a replace group and share the single endReplaceGroup after them,
            // so the else branch's empty group is what keeps starts and ends balanced.
            if (contentAlpha > 0.0F) {
                composer.startReplaceGroup(1052428244);
                PreviewTransition transition;
                // The free-text path applies only when approval is not awaited and no event is
                // attached; either condition alone switches to a title.
                if (!awaitingApproval && relatedEvent == null) {
                    // A non-blank hint becomes a text transition. A null or whitespace-only hint
                    // yields the shared EmptyPreviewTransition instance, and the empty keyed
                    // groups record which branch ran.
                    if (hintText != null && !StringsKt.isBlank(hintText)) {
                        composer.startReplaceGroup(-104578661);
                        composer.endReplaceGroup();
                        transition = new TextPreviewTransition(slideCounter.getIntValue(), hintText);
                    } else {
                        composer.startReplaceGroup(-104580721);
                        composer.endReplaceGroup();
                        transition = EmptyPreviewTransition.Instance;
                    }
                } else {
                    composer.startReplaceGroup(1052470745);
                    String title;
                    // For a tool run, the title is matchedPattern unless it is blank, in which
                    // case toolName is used. For example, a blank pattern with tool name "search"
                    // shows "search".
                    if (relatedEvent instanceof ToolExecution) {
                        composer.startReplaceGroup(1052587987);
                        composer.endReplaceGroup();
                        ToolExecution execution = (ToolExecution) relatedEvent;
                        String pattern = execution.matchedPattern;
                        if (!StringsKt.isBlank(pattern)) {
                            selectedTitle = pattern;
                        }
                        title = selectedTitle == null ? execution.toolName : selectedTitle;
                    } else if (relatedEvent instanceof ConsentEvent) {
                        // A consent event shows the screen_control_consent_title string, read
                        // inside its own keyed group.
                        title = FloatingBallContentParts.stringInGroup(-104587861, R.string.screen_control_consent_title, composer, 0);
                    } else {
                        // Any other AgentEvent subtype throws NoWhenBranchMatchedException, so a
                        // new subtype needs its own branch here before it reaches this slot.
                        if (relatedEvent != null) {
                            throw new NoWhenBranchMatchedException();
                        }
                        composer.startReplaceGroup(1052827336);
                        composer.endReplaceGroup();
                        // Awaiting approval with no event gives an empty title.
                        title = "";
                    }
                    transition = new TitlePreviewTransition(title);
                    composer.endReplaceGroup();
                }
                Modifier fill = SizeModifiers.fill;
                // The alpha layer is rebuilt only when contentAlpha's slot reads as changed (bits
                // 0xe000 equal to 16384).
                boolean alphaChanged = (dirty & 0xe000) == 16384;
                Object alphaSlot = composer.rememberedValue();
                if (alphaChanged || alphaSlot == empty) {
                    alphaSlot = new FloatLambda(3, contentAlpha);
                    composer.updateRememberedValue(alphaSlot);
                }
                Modifier contentModifier = GraphicsLayerModifierKt.graphicsLayer(fill, (Function1) alphaSlot);
                // The transition spec and content key come from FloatingBallContentParts and are
                // remembered once, so AnimatedContent receives the same instances on every
                // recomposition.
                Object transitionSpecSlot = composer.rememberedValue();
                if (transitionSpecSlot == empty) {
                    transitionSpecSlot = FloatingBallContentParts.previewTransitionSpec();
                    composer.updateRememberedValue(transitionSpecSlot);
                }
                Function1 transitionSpec = (Function1) transitionSpecSlot;
                Object contentKeySlot = composer.rememberedValue();
                if (contentKeySlot == empty) {
                    contentKeySlot = FloatingBallContentParts.previewContentKey();
                    composer.updateRememberedValue(contentKeySlot);
                }
                // AnimatedContent animates between successive PreviewTransition targets, using the
                // remembered content key to decide when a target counts as new. PreviewSlotContent
                // draws each target in contentColor and receives onViewDetails.
                AnimatedContentKt.AnimatedContent(transition, contentModifier, transitionSpec, null, "FloatingBallPreviewSlide",
                        (Function1) contentKeySlot,
                        (Function4) ComposableLambdaKt.rememberComposableLambda(2074294023, true, new PreviewSlotContent(contentColor, onViewDetails), composer, 54),
                        composer, 1794432, 8);
            } else {
                composer.startReplaceGroup(1036401740);
            }
            // Closes whichever replace group was opened above.
            composer.endReplaceGroup();
            composer.endNode();
            resolvedModifier = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifierParam;
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new PreviewSlotRecompose(hintText, relatedEvent, awaitingApproval, slotSize, contentAlpha,
                    contentColor, onViewDetails, resolvedModifier, changed));
        }
    }

    /**
     * Draws titleText centered in an opaque full-size box padded 6 by 2, in textColor with a copy
     * of the header style.
     */
    public static final void showTextLabel(String titleText, long textColor, Modifier modifierParam, Composer composer, int changed) {
        composer = composer.startRestartGroup(1679082381);
        int dirty = changed | (composer.changed(titleText) ? 4 : 2) | (composer.changed(textColor) ? 256 : 128) | 0xc00;
        Modifier resolvedModifier;
        // Skips only when titleText and textColor both read unchanged and the force bit is clear;
        // 0xc00 marks the modifier slot.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Modifier paddedModifier = FloatingBallContentParts.padding(SizeModifiers.fill, 6.0F, 2.0F);
            Object layerSlot = composer.rememberedValue();
            if (layerSlot == Composer.Companion.getEmpty()) {
                layerSlot = FloatingBallContentParts.opaque();
                composer.updateRememberedValue(layerSlot);
            }
            Modifier boxModifier = GraphicsLayerModifierKt.graphicsLayer(paddedModifier, (Function1) layerSlot);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.setValueBlock(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            InsetsControllerBase.setValueBlock(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            InsetsControllerBase.setValueBlock(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            InsetsControllerBase.setBlockOnly(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            InsetsControllerBase.setValueBlock(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            TextStyle titleStyle = FloatingBallContentParts.copyStyle(FloatingBallContentParts.headerStyle(MaterialTheme.INSTANCE.getTypography(composer, 0)),
                    0L, 0L, null, null, null, 0L, 0L, 18, null, 16646143);
            // dirty & 0x38e passes titleText's and textColor's flags straight to the renderer,
            // whose first and third slots they already occupy.
            TextRenderer.render(titleText, null, textColor, 0L, null, null, 0L, 3, 0L, 2, false, 2, 0, null,
                    titleStyle, composer, dirty & 0x38e, 24960, 109562);
            composer.endNode();
            resolvedModifier = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifierParam;
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new TextRecompose(titleText, textColor, resolvedModifier, changed));
        }
    }

    // Picks the middle button: allow while awaiting approval, stop while running, otherwise an inert "Ready" button.
    public static final ActionButtonSpec buildActionButton(Function0 onAllow, Function0 onStop, boolean awaitingApproval, boolean isRunning) {
        // Approval takes priority: with awaitingApproval true the result is Allow, whatever
        // isRunning is.
        if (awaitingApproval) {
            ImageVector allowIcon = CheckKt.getCheck(Icons.Filled.INSTANCE);
            return new ActionButtonSpec(allowIcon, onAllow, false, "Allow");
        }
        if (isRunning) {
            // Built once and cached
            ImageVector pauseIcon = FloatingBallContentParts.pauseIcon;
            if (pauseIcon == null) {
                ImageVector.Builder builder = FloatingBallContentParts.vectorBuilder("Filled.Pause", 24.0F, 24.0F, 24.0F, 24.0F);
                int fillType = 0;
                long fillColor = FloatingBallContentParts.black();
                Brush brush = FloatingBallContentParts.solid(fillColor);
                // The pause glyph is two filled bars, each 4 units wide on the 24-unit viewport: x
                // 6 to 10 and x 14 to 18, both spanning y 5 to 19.
                PathBuilder path = new PathBuilder();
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
                FloatingBallContentParts.addPath(builder, path.getNodes(), fillType, brush);
                pauseIcon = builder.build();
                FloatingBallContentParts.pauseIcon = pauseIcon;
            }
            return new ActionButtonSpec(pauseIcon, onStop, false, "Stop");
        }
        // Built once and cached
        ImageVector autoAwesomeIcon = FloatingBallContentParts.autoAwesomeIcon;
        if (autoAwesomeIcon == null) {
            ImageVector.Builder builder = FloatingBallContentParts.vectorBuilder("Filled.AutoAwesome", 24.0F, 24.0F, 24.0F, 24.0F);
            int fillType = 0;
            long fillColor = FloatingBallContentParts.black();
            Brush brush = FloatingBallContentParts.solid(fillColor);
            PathBuilder path = new PathBuilder();
            // Three filled four-point stars: a small one centered at (19, 5), a large one centered
            // at (9, 12), and a small one centered at (19, 19).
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
            FloatingBallContentParts.addPath(builder, path.getNodes(), fillType, brush);
            autoAwesomeIcon = builder.build();
            FloatingBallContentParts.autoAwesomeIcon = autoAwesomeIcon;
        }
        // The Ready spec carries noAction() as its click and true in the flag that the Allow and
        // Stop specs set to false.
        Function0 noAction = FloatingBallContentParts.noAction();
        return new ActionButtonSpec(autoAwesomeIcon, noAction, true, "Ready");
    }
}
