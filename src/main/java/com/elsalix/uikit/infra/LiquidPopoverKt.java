/*
 * Builds liquid-style popovers and their menu rows in Compose. menuItem draws one clickable row
 * with a hover or selection tint, a label, optional secondary text and a check icon. liquidPopover
 * gives each popover a stable id. It then either registers a PopoverRegistration with the screen
 * found in LiquidDialogs.localLiquidScreen or, when there is none, draws the popover in place
 * through liquidPopoverSurface. That surface picks a backdrop, animates a 0..1 progress toward
 * visible, runs focus, back and state effects, and hands the result to PopoverContent. Each
 * function folds its changed flags into a dirty mask, uses it to decide which remembered values to
 * rebuild, and stores a restarter in the scope.
 */
package com.elsalix.uikit.infra;

import androidx.compose.animation.m;
import androidx.compose.runtime.g;
import androidx.compose.ui.layout.e;
import androidx.compose.ui.platform.p;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AgentScope;
import unnamed.Alignments;
import unnamed.BackdropLocals;
import unnamed.BackdropSource;
import unnamed.BallHost;
import unnamed.BaseModifier;
import unnamed.BoxLayouts;
import unnamed.Builders;
import unnamed.Color2;
import unnamed.ComposeHelpers;
import unnamed.ComposeUtils2;
import unnamed.ComposeUtils3;
import unnamed.ComposerMarker;
import unnamed.CompositionLocals;
import unnamed.DarkModeIcons;
import unnamed.DefaultPoolHolder;
import unnamed.DerivedValueProvider;
import unnamed.DirectionModifierElement;
import unnamed.DispatchLambda4;
import unnamed.Disposable;
import unnamed.EasingCurves;
import unnamed.Errors;
import unnamed.FallbackBackdrop;
import unnamed.FormatSizeIcons;
import unnamed.HapticClick;
import unnamed.HapticFeedbackHandler;
import unnamed.HashKey;
import unnamed.IconComposables;
import unnamed.InsetsControllerBase;
import unnamed.InsetsHolder;
import unnamed.ItemStateStore;
import unnamed.KeyboardController;
import unnamed.LambdaDispatcher2;
import unnamed.LayoutPolicy;
import unnamed.LiquidInteractiveStyle;
import unnamed.LiquidStyle;
import unnamed.LiquidStyleLocals;
import unnamed.LocalValues;
import unnamed.MathUtils;
import unnamed.MenuIcons;
import unnamed.MenuItemRestarter;
import unnamed.MutableState2;
import unnamed.PopoverContent;
import unnamed.PopoverFocusEffect;
import unnamed.PopoverRegistration;
import unnamed.PopoverRestarter;
import unnamed.PopoverState;
import unnamed.ProviderFactory2;
import unnamed.RoundShape;
import unnamed.RowLayouts;
import unnamed.RowPolicy;
import unnamed.RowWeight;
import unnamed.ScrollDelegate;
import unnamed.ShaderAnimationState;
import unnamed.ShapeModifiers;
import unnamed.SizeModifiers;
import unnamed.SpacedAlignedArrangement;
import unnamed.StateHolder;
import unnamed.Strings;
import unnamed.SwipeContentRestarter;
import unnamed.TextAlignValue;
import unnamed.TextComposables;
import unnamed.ThemeStyles;
import unnamed.UiColorUtils;
import unnamed.UiNodeFactory;
import unnamed.VerticalBias;
import unnamed.po1;
import unnamed.ra4;
import unnamed.so0;
import unnamed.v70;

public abstract class LiquidPopoverKt {

    public static final LiquidInteractiveStyle defaultLiquidStyle = new LiquidInteractiveStyle(6.0F, 6.0F,
            0.08F, false);

    /**
     * Renders one popover row. The background tint animates toward a colour picked from hover and
     * selection, and a click goes through a HapticClick that wraps onClick. The row's children are
     * the label, then the secondary text or a weight-1 spacer, then a check icon when selected.
     * selected may be null, which counts as not selected.
     */
    public static final void menuItem(String text, Function0 onClick, BallHost modifier, Boolean selected,
            String secondaryText, po1 composer, int changed) {
        text.getClass();
        onClick.getClass();
        composer.Y(-188151744);
        // Each parameter owns a 3-bit slot in changed: text uses bits 1-3, onClick bits 4-6, and
        // so on. A nonzero slot is kept as given. A zero slot is filled from a check on the value:
        // 4 in the slot when the check is true and 2 otherwise, which is 32 or 16 for onClick.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // Slots 3 and 5 are checked against the constants true and null, not against any
            // parameter.
            dirty |= composer.g(true) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(selected) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(null) ? 131072 : 65536;
        }
        int dirty2 = (0x180000 & changed) == 0 ? dirty | (composer.f(secondaryText) ? 1048576 : 524288) : dirty;
        // 0x92493 keeps bit 0 plus the low bit of each of the seven slots, and 599186 is the
        // pattern when all seven read 2. The body runs when bit 0 is set or any slot differs from
        // 2; otherwise the else branch calls Q.
        if (composer.N(dirty2 & 1, (dirty2 & 0x92493) != 599186)) {
            RoundShape shape = new RoundShape(16.0F);
            DerivedValueProvider styleLocal = LiquidStyleLocals.localStyle;
            v70 colors = ((LiquidStyle) composer.j(styleLocal)).colors;
            boolean darkMode = (Boolean) composer.j(CompositionLocals.localDarkMode);
            boolean isSelected = FormatSizeIcons.areEqual(selected, Boolean.TRUE);
            HapticFeedbackHandler haptics = (HapticFeedbackHandler) composer.j(p.l);
            Object remembered = composer.K();
            ComposerMarker empty = DefaultPoolHolder.DEFAULT_POOL;
            // The interaction source is created only when the composer yields the DEFAULT_POOL
            // marker and is reused otherwise. This keeps the same source across passes, so the
            // hover read below and the clickable share it.
            Disposable interactionSource = (Disposable) (remembered == empty
                    ? Strings.newInteractionSource(composer) : remembered);
            long bgColor;
            // Hovered items get a light overlay, selected items a slightly stronger one.
            if ((Boolean) androidx.compose.foundation.interaction.a.c(interactionSource, composer, 6).getValue()) {
                // Example in dark mode: a hovered row gets white at alpha 0.08, a selected but
                // unhovered row gets white at 0.12, and any other row is transparent. Hover takes
                // precedence over selection.
                bgColor = Color2.withAlpha(darkMode ? Color2.white : Color2.black, 0.08F);
            } else {
                bgColor = isSelected ? Color2.withAlpha(darkMode ? Color2.white : Color2.black, 0.12F)
                        : Color2.transparent;
            }
            // The target colour is animated with a tween of 240 and colorEasing, so a change of
            // state fades rather than jumping.
            StateHolder bgColorState = m.a(bgColor, UiColorUtils.tween(240, 2, EasingCurves.colorEasing),
                    "menuItemBgColor", composer, 384, 8);
            // Modifier order is the caller's modifier, full width, padding 4 and 2, the clip to
            // the 16 round shape, then the animated background. The tint is therefore inset from
            // the popover edge and has rounded corners.
            BallHost background = DarkModeIcons.background(
                    ShapeModifiers.clip(ComposeUtils2.padding(modifier.then(SizeModifiers.fillWidth), 4.0F, 2.0F),
                            shape),
                    ((Color2) bgColorState.getValue()).value, ComposeHelpers.rectangleShape);
            // (dirty2 & 0x70) == 32 means onClick's slot reads 4. The HapticClick is rebuilt only
            // then, when the haptics check is true, or on first composition; otherwise the same
            // click lambda is reused.
            boolean clickChanged = composer.h(haptics) | (dirty2 & 0x70) == 32;
            Object clickAction = composer.K();
            if (clickChanged || clickAction == empty) {
                clickAction = new HapticClick(haptics, onClick, 2);
                composer.g0(clickAction);
            }
            // clickable wraps the clipped background and shares interactionSource, so the hover
            // state read above belongs to this row. The inner padding of 14 and 10 comes after the
            // clickable area.
            BallHost clickableModifier = ComposeUtils2.padding(
                    Builders.clickable(background, interactionSource, null, true, null, (Function0) clickAction, 24),
                    14.0F, 10.0F);
            VerticalBias verticalAlignment = Alignments.centerVertically;
            // Children are spaced 10 apart and centred vertically.
            RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(
                    new SpacedAlignedArrangement(10.0F, true, new Errors(1)), verticalAlignment, composer, 54);
            // The row node is emitted with rowPolicy, localValues, keyHash and the materialized
            // modifier written in that order, and it is closed at the end of the body.
            int keyHash = Long.hashCode(composer.T);
            LocalValues localValues = composer.l();
            BallHost materialized = androidx.compose.ui.b.c(composer, clickableModifier);
            UiNodeFactory.companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.d.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            InsetsControllerBase.set(composer, rowPolicy, androidx.compose.ui.node.d.f);
            InsetsControllerBase.set(composer, localValues, androidx.compose.ui.node.d.e);
            InsetsControllerBase.set(composer, keyHash, androidx.compose.ui.node.d.g);
            InsetsControllerBase.setKeyHash(composer, androidx.compose.ui.node.d.h);
            InsetsControllerBase.set(composer, materialized, androidx.compose.ui.node.d.d);
            composer.W(-1357897754);
            composer.p(false);
            HashKey bodyStyle = ((LiquidStyle) composer.j(styleLocal)).typography.bodyLarge;
            long textColor = colors.q;
            BaseModifier baseModifier = BaseModifier.INSTANCE;
            // The label's width is capped at 160, which leaves room for the secondary text. dirty2
            // & 0xe forwards text's own slot as the first slot of the text call.
            TextComposables.text(text, SizeModifiers.widthIn(baseModifier, 0.0F, 160.0F, 1), textColor, 0L, null,
                    null, 0L, null, 0L, 2, false, 1, 0, null, bodyStyle, composer,
                    dirty2 & 0xe | 0x30, 24960, 110584);
            // Both branches give the row exactly one weight-1 child, so the check icon always sits
            // at the trailing edge.
            if (secondaryText != null) {
                composer.W(-1337044829);
                HashKey secondaryStyle = ((LiquidStyle) composer.j(styleLocal)).typography.labelSmall;
                long secondaryColor = Color2.withAlpha(colors.s, 0.7F);
                // The secondary text takes the remaining width in colors.s at alpha 0.7. dirty2 >>
                // 18 & 0xe moves secondaryText's slot (bits 19-21) down to bits 1-3.
                TextComposables.text(secondaryText, new RowWeight(1.0F, true), secondaryColor, 0L, null, null, 0L,
                        new TextAlignValue(6), 0L, 2, false, 1, 0, null, secondaryStyle, composer,
                        dirty2 >> 18 & 0xe, 24960, 109560);
                composer.p(false);
            } else {
                composer.W(-1336665048);
                ComposeUtils3.spacer(composer, new RowWeight(1.0F, true));
                composer.p(false);
            }
            // An 18-size icon tinted colors.a, drawn only when selected equals Boolean.TRUE.
            if (isSelected) {
                composer.W(-1336573536);
                IconComposables.icon(MenuIcons.selectedIcon(), null, SizeModifiers.size(baseModifier, 18.0F),
                        colors.a, composer, 432, 0);
            } else {
                composer.W(-1357897754);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        // This step runs whether or not the body was skipped. The restarter holds the original
        // changed value, not dirty, so a restart checks every argument again.
        ra4 scope = composer.r();
        if (scope != null) {
            scope.d = new MenuItemRestarter(text, onClick, modifier, selected, secondaryText, changed, 0);
        }
    }

    /**
     * Entry point for a popover. It keeps one id per call site. With a screen from
     * localLiquidScreen it only registers the popover there; otherwise it draws
     * liquidPopoverSurface in place. Its ten slots, in order, are visible, onDismissRequest,
     * popoverState, modifier, alignment, a null constant, focusable, another null constant,
     * backdrop and content.
     */
    public static final void liquidPopover(int changed, BackdropSource backdrop, po1 composer, BallHost modifier,
            PopoverState popoverState, androidx.compose.runtime.internal.a content, PopoverAlignment alignment,
            Function0 onDismissRequest, boolean visible, boolean focusable) {
        onDismissRequest.getClass();
        composer.Y(-1266619641);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onDismissRequest) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(popoverState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // alignment is compared by ordinal.
            dirty |= composer.d(alignment.ordinal()) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(null) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.g(focusable) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.h(null) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.h(backdrop) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.h(content) ? 536870912 : 268435456;
        }
        // Same skip rule as menuItem but over ten slots: 0x12492493 holds bit 0 and each slot's
        // low bit, and 306783378 is the pattern when every slot reads 2.
        if (composer.N(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            ItemStateStore liquidScreen = (ItemStateStore) composer.j(LiquidDialogs.localLiquidScreen);
            Object remembered = composer.K();
            ComposerMarker empty = DefaultPoolHolder.DEFAULT_POOL;
            if (remembered == empty) {
                // nextId is incremented only when the marker shows nothing is remembered yet, so
                // each popover keeps the same id on every later pass.
                remembered = LiquidDialogs.nextId.incrementAndGet();
                composer.g0(remembered);
            }
            long id = ((Number) remembered).longValue();
            // Inside a liquid screen the popover is registered with it; otherwise the surface is drawn here.
            if (liquidScreen != null) {
                composer.W(1717516025);
                // Each term tests one slot for 4, or runs a fresh check on screen or backdrop. Any
                // hit builds a new PopoverRegistration that carries every current argument,
                // together with the screen and the id.
                boolean registrationChanged = (dirty & 0x70000000) == 536870912 | ((dirty & 0xe) == 4
                        | composer.f(liquidScreen) | (dirty & 0x70) == 32
                        | (dirty & 0x380) == 256 | (dirty & 0xe000) == 16384 | (dirty & 0x1c00) == 2048
                        | (dirty & 0x70000) == 131072 | (dirty & 0x380000) == 1048576 | (dirty & 0x1c00000) == 8388608
                        | composer.h(backdrop));
                Object registration = composer.K();
                ItemStateStore screen;
                long popoverId;
                if (!registrationChanged && registration != empty) {
                    screen = liquidScreen;
                    popoverId = id;
                } else {
                    PopoverRegistration newRegistration = new PopoverRegistration(screen = liquidScreen,
                            popoverId = id, visible, onDismissRequest, popoverState, alignment, modifier, focusable,
                            backdrop, content);
                    composer.g0(newRegistration);
                    registration = newRegistration;
                }
                // sideEffect receives the registration on every pass through this branch, not only
                // when it was rebuilt.
                ComposeHelpers.sideEffect((Function0) registration, composer);
                Long boxedId = popoverId;
                boolean screenChanged = composer.f(screen);
                Object onDispose = composer.K();
                if (screenChanged || onDispose == empty) {
                    onDispose = new ProviderFactory2(screen, popoverId, 1);
                    composer.g0(onDispose);
                }
                // The effect is keyed on screen and the boxed id, and its ProviderFactory2 is
                // rebuilt only when the screen check is true.
                ComposeHelpers.disposableEffectForKeys(screen, boxedId, (Function1) onDispose, composer);
                composer.p(false);
            } else {
                composer.W(1718275432);
                // The surface swaps the order of modifier and alignment, so their slots are moved.
                // dirty >> 3 & 0x1c00 moves alignment from slot 4 to slot 3, and dirty << 3 &
                // 0xe000 moves modifier from slot 3 to slot 4. For example, a changed modifier
                // reads 2048 here and 16384 in the surface. & 0x3fe keeps slots 0-2 and drops bit
                // 0.
                liquidPopoverSurface(dirty & 0x3fe | dirty >> 3 & 0x1c00 | dirty << 3 & 0xe000 | dirty & 0x70000
                        | dirty & 0x380000 | dirty & 0x1c00000 | 0xe000000 & dirty | dirty & 0x70000000, backdrop,
                        composer, modifier, popoverState, content, alignment, onDismissRequest, visible, focusable);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        ra4 scope = composer.r();
        if (scope != null) {
            scope.d = new PopoverRestarter(visible, onDismissRequest, popoverState, modifier, alignment, focusable,
                    backdrop, content, changed);
        }
    }

    /**
     * Draws the popover itself. It remembers a coroutine scope and a ShaderAnimationState, picks a
     * backdrop, and animates progress toward visible. Once hidden and fully faded it stops
     * drawing. Otherwise it runs focus, back-press, shown-state and popoverState effects, then
     * composes a full-size box whose content is a PopoverContent built from all of these values.
     */
    public static final void liquidPopoverSurface(int changed, BackdropSource backdrop, po1 composer,
            BallHost modifier, PopoverState popoverState, androidx.compose.runtime.internal.a content,
            PopoverAlignment alignment, Function0 onDismissRequest, boolean visible, boolean focusable) {
        BackdropSource resolvedBackdrop = backdrop;
        onDismissRequest.getClass();
        composer.Y(628287490);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onDismissRequest) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(popoverState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.d(alignment.ordinal()) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(null) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.g(focusable) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.h(null) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(backdrop) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.h(content) ? 536870912 : 268435456;
        }
        ra4 scope;
        PopoverRestarter restarter;
        if (composer.N(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            Object remembered = composer.K();
            ComposerMarker empty = DefaultPoolHolder.DEFAULT_POOL;
            if (remembered == empty) {
                // The scope is remembered once, and the ShaderAnimationState is rebuilt only when
                // the check on that scope is true or nothing is remembered yet.
                remembered = ComposeHelpers.rememberScope(composer);
                composer.g0(remembered);
            }
            AgentScope coroutineScope = (AgentScope) remembered;
            boolean scopeChanged = composer.f(coroutineScope);
            Object animationState = composer.K();
            if (scopeChanged || animationState == empty) {
                animationState = new ShaderAnimationState(coroutineScope);
                composer.g0(animationState);
            }
            ShaderAnimationState shaderState = (ShaderAnimationState) animationState;
            // The fallback is obtained on every pass, before the branch, so it is ready when
            // neither the argument nor the local supplies a backdrop.
            FallbackBackdrop fallback = ComposeHelpers.rememberFallbackBackdrop(composer);
            // Resolution order: the backdrop argument, then BackdropLocals.localBackdrop, then the
            // fallback.
            if (backdrop == null) {
                composer.W(-1806088887);
                resolvedBackdrop = (BackdropSource) composer.j(BackdropLocals.localBackdrop);
                composer.p(false);
            } else {
                composer.W(-1806089879);
                composer.p(false);
            }
            if (resolvedBackdrop == null) {
                resolvedBackdrop = fallback;
            }
            boolean darkMode = (Boolean) composer.j(CompositionLocals.localDarkMode);
            ScrollDelegate density = (ScrollDelegate) composer.j(p.h);
            WeakHashMap insetsHolders = InsetsHolder.holders;
            // The top inset of the system bars is read here and passed on to PopoverContent and
            // its rebuild check.
            float topInset = ThemeStyles.insetsHolder(composer).systemBars.current().top;
            Object rememberedAnimatable = composer.K();
            if (rememberedAnimatable == empty) {
                // The animatable is created once. It starts at 1 when the popover is first
                // composed as visible and at 0 otherwise, so a popover that is visible from the
                // start does not animate in.
                rememberedAnimatable = MathUtils.animatable(visible ? 1.0F : 0.0F, 0.01F);
                composer.g0(rememberedAnimatable);
            }
            androidx.compose.animation.core.a animatable = (androidx.compose.animation.core.a) rememberedAnimatable;
            Boolean visibleKey = visible;
            int visibleDirty = dirty & 0xe;
            // The effect is rebuilt when visible's slot reads 4, when the animatable check is
            // true, or when slot 7 (the null constant) reads 4.
            boolean animationChanged = visibleDirty == 4 | composer.h(animatable) | (dirty & 0x1c00000) == 8388608;
            Object animationEffect = composer.K();
            if (animationChanged || animationEffect == empty) {
                animationEffect = new LiquidPopoverKt$LiquidPopoverSurface$1$1(visible, animatable, null);
                composer.g0(animationEffect);
            }
            // The effect is keyed on visible, so each flip of visible starts it again with the new
            // value.
            ComposeHelpers.launchedEffect(composer, visibleKey, (Function2) animationEffect);
            // Example: when visible turns false, progress moves down from 1. The surface keeps
            // drawing while progress is above 0 and returns early only when it reaches 0.
            float progress = ((Number) animatable.d()).floatValue();
            // Nothing to draw once the popover is hidden and its exit animation has finished.
            if (progress <= 0.0F && !visible) {
                // The restarter is stored before the early return so this scope can still be
                // re-run later.
                scope = composer.r();
                if (scope != null) {
                    restarter = new PopoverRestarter(changed, 0, backdrop, modifier, popoverState, content, alignment,
                            onDismissRequest, visible, focusable);
                    scope.d = restarter;
                    return;
                }
                return;
            }
            androidx.compose.ui.focus.b focusManager = (androidx.compose.ui.focus.b) composer.j(p.i);
            KeyboardController keyboard = (KeyboardController) composer.j(p.q);
            Boolean focusKey = visible;
            // The focus effect is rebuilt when visible's slot reads 4 or when the focus manager or
            // keyboard checks are true, and it is keyed on visible.
            boolean focusChanged = visibleDirty == 4 | composer.h(focusManager) | composer.f(keyboard);
            Object focusEffect = composer.K();
            if (focusChanged || focusEffect == empty) {
                focusEffect = new LiquidPopoverKt$LiquidPopoverSurface$3$1(visible, focusManager, keyboard, null);
                composer.g0(focusEffect);
            }
            ComposeHelpers.launchedEffect(composer, focusKey, (Function2) focusEffect);
            // backAction wraps onDismissRequest and is rebuilt only when onDismissRequest's slot
            // reads 4. It is handed over along with visible.
            int dismissChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object backAction = composer.K();
            if (dismissChanged != 0 || backAction == empty) {
                backAction = new LambdaDispatcher2(8, onDismissRequest);
                composer.g0(backAction);
            }
            androidx.activity.compose.a.a(visible, (Function0) backAction, composer, visibleDirty);
            // currentOnDismiss holds onDismissRequest in a state object, which is what the state
            // effect below receives instead of the raw function.
            MutableState2 currentOnDismiss = g.l(onDismissRequest, composer);
            Object rememberedShown = composer.K();
            if (rememberedShown == empty) {
                // shownState starts as null and is remembered across passes. The shown effect, the
                // state effect and PopoverContent all receive the same instance.
                rememberedShown = g.i(null);
                composer.g0(rememberedShown);
            }
            MutableState2 shownState = (MutableState2) rememberedShown;
            Boolean shownKey = visible;
            int visibleChanged = visibleDirty == 4 ? 1 : 0;
            Object shownEffect = composer.K();
            if (visibleChanged != 0 || shownEffect == empty) {
                shownEffect = new LiquidPopoverKt$LiquidPopoverSurface$5$1(visible, shownState, null);
                composer.g0(shownEffect);
            }
            ComposeHelpers.launchedEffect(composer, shownKey, (Function2) shownEffect);
            Boolean stateKey = visible;
            int stateDirty = dirty & 0x380;
            // PopoverFocusEffect is rebuilt when visible or popoverState reads 4, or when the
            // check on currentOnDismiss is true. It is run as a disposable effect keyed on
            // visible.
            boolean stateChanged = visibleDirty == 4 | stateDirty == 256 | composer.f(currentOnDismiss);
            Object stateEffect = composer.K();
            if (stateChanged || stateEffect == empty) {
                PopoverFocusEffect effect = new PopoverFocusEffect(visible, popoverState, shownState,
                        currentOnDismiss, 0);
                composer.g0(effect);
                stateEffect = effect;
            }
            ComposeHelpers.disposableEffect(stateKey, (Function1) stateEffect, composer);
            DirectionModifierElement fillModifier = SizeModifiers.fillSize;
            // A box that fills the available size holds the popover content, aligned by
            // boxAlignment.
            LayoutPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.boxAlignment, false);
            int keyHash = Long.hashCode(composer.T);
            LocalValues localValues = composer.l();
            BallHost materialized = androidx.compose.ui.b.c(composer, fillModifier);
            UiNodeFactory.companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.d.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            InsetsControllerBase.set(composer, boxPolicy, androidx.compose.ui.node.d.f);
            InsetsControllerBase.set(composer, localValues, androidx.compose.ui.node.d.e);
            InsetsControllerBase.set(composer, keyHash, androidx.compose.ui.node.d.g);
            InsetsControllerBase.setKeyHash(composer, androidx.compose.ui.node.d.h);
            InsetsControllerBase.set(composer, materialized, androidx.compose.ui.node.d.d);
            // progress is one of the keys, so a new PopoverContent is built on every pass while
            // the animation is moving. The other keys cover popoverState, density, alignment,
            // topInset, modifier, focusable, content, the null constant slot, darkMode, the
            // backdrop and shaderState.
            boolean contentChanged = stateDirty == 256 | composer.f(density) | (dirty & 0x1c00) == 2048
                    | composer.c(topInset) | (0xe000 & dirty) == 16384
                    | (0x380000 & dirty) == 1048576 | (0x70000000 & dirty) == 536870912 | composer.c(progress)
                    | (0x70000 & dirty) == 131072 | composer.g(darkMode) | composer.h(resolvedBackdrop)
                    | composer.h(shaderState);
            Object popoverContent = composer.K();
            if (contentChanged || popoverContent == empty) {
                PopoverContent newContent = new PopoverContent(popoverState, density, alignment, focusable, progress,
                        topInset, modifier, content, darkMode, resolvedBackdrop, shaderState, shownState);
                composer.g0(newContent);
                popoverContent = newContent;
            }
            // The cached PopoverContent is passed as the layout's content function together with
            // fillModifier.
            e.b(fillModifier, (Function2) popoverContent, composer, 6);
            composer.p(true);
        } else {
            composer.Q();
        }
        scope = composer.r();
        if (scope == null) {
            return;
        }
        // This restarter takes the index 1, while the early-return path uses 0.
        restarter = new PopoverRestarter(changed, 1, backdrop, modifier, popoverState, content, alignment,
                onDismissRequest, visible, focusable);
        scope.d = restarter;
    }

    /**
     * Animates content between values of state, using a transition built from contentEasing and
     * direction. A separate effect keyed on state and direction runs onSwipe.
     */
    public static final void liquidScreenSwipeContent(Object state, TitleDirection direction, BallHost modifier,
            Function1 onSwipe, androidx.compose.runtime.internal.a content, po1 composer, int changed) {
        direction.getClass();
        composer.Y(-148614204);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 3 of changed selects which of two checks compares state. The same bit is also
            // forwarded below as stateKind.
            dirty = (((changed & 8) == 0 ? composer.f(state) : composer.h(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(direction.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onSwipe) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(content) ? 16384 : 8192;
        }
        boolean directionChanged = false;
        // Five slots, so the mask is 0x2493 and the all-2 pattern is 9362.
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            so0 easing = EasingCurves.contentEasing;
            int directionDirty = dirty & 0x70;
            int effectChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | (directionDirty == 32 ? 1 : 0);
            Object remembered = composer.K();
            ComposerMarker empty = DefaultPoolHolder.DEFAULT_POOL;
            // The swipe effect is rebuilt when onSwipe's or direction's slot reads 4.
            if (effectChanged != 0 || remembered == empty) {
                remembered = new LiquidScreenSwipeContentKt$LiquidScreenSwipeContent$2$1(direction, onSwipe, null);
                composer.g0(remembered);
            }
            Function2 swipeEffect = (Function2) remembered;
            int stateKind = dirty & 8;
            int stateDirty = dirty & 0xe;
            ComposeHelpers.launchedEffectForKeys(state, direction, swipeEffect, composer);
            // directionChanged stays false, so this term reduces to directionDirty == 32.
            boolean specChanged = composer.f(easing) | (directionDirty == 32 ? true : directionChanged);
            Object transitionSpec = composer.K();
            if (specChanged || transitionSpec == empty) {
                transitionSpec = new DispatchLambda4(easing, 14, direction);
                composer.g0(transitionSpec);
            }
            // Flags for the animation call: the state slot and bit 3 stay in place, and dirty >> 3
            // & 0x70 moves modifier from bits 7-9 to bits 4-6. dirty << 6 & 0x380000 moves content
            // from bits 13-15 to bits 19-21. For example, a changed content value of 16384 becomes
            // 1048576.
            androidx.compose.animation.a.b(state, modifier, (Function1) transitionSpec, null, "liquid-screen-content",
                    null, content, composer,
                    dirty << 6 & 0x380000 | (stateKind | 0x6000 | stateDirty | dirty >> 3 & 0x70), 40);
        } else {
            composer.Q();
        }
        ra4 scope = composer.r();
        if (scope != null) {
            scope.d = new SwipeContentRestarter(state, direction, modifier, onSwipe, content, changed);
        }
    }
}
