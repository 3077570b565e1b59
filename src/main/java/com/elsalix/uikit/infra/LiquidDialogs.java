package com.elsalix.uikit.infra;

import androidx.compose.animation.h;
import androidx.compose.runtime.g;
import androidx.compose.ui.platform.p;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.Strings;
import unnamed.CompositionLocals;
import unnamed.AnimationSpecs;
import unnamed.Color2;
import unnamed.Dimension;
import unnamed.ThemeState;
import unnamed.BooleanDefaultHolder;
import unnamed.g46;
import unnamed.BallHost;
import unnamed.LocalDefaultFactory;
import unnamed.MutableState2;
import unnamed.ComposerMarker;
import unnamed.ItemStateStore;
import unnamed.Disposable;
import unnamed.nk2;
import unnamed.ProviderFactory2;
import unnamed.MiscUtils;
import unnamed.po1;
import unnamed.ra4;
import unnamed.DefaultPoolHolder;
import unnamed.LambdaDispatcher2;
import unnamed.ComposeHelpers;
import unnamed.Errors;
import unnamed.DefaultTextStyles;
import unnamed.uo;
import unnamed.v70;
import unnamed.ProviderSlot;
import unnamed.CompositionLocalKey;
import unnamed.AlignmentLocals;
import unnamed.Easings;
import unnamed.DialogContent;
import unnamed.LayoutDirectionValue;
import unnamed.DialogCallback;
import unnamed.DialogRestartBlock;
import unnamed.SurfaceRestartBlock;
import unnamed.StateHolder;

/**
 * 液态对话框.
 * <p>
 * - {@link #LiquidDialog}: 通过 {@link #LocalLiquidScreen} 取得 {@link ItemStateStore},
 * 以递增的 id 将对话框参数交给该状态. 仅可在 LiquidScreen 内使用.
 * - {@link #LiquidDialogSurface}: 绘制对话框面板, 包括缩放与淡入淡出动画和返回键处理.
 */
public abstract class LiquidDialogs {
    public static final CompositionLocalKey dialogSpec =
            new CompositionLocalKey(new LocalDefaultFactory(17));

    public static final ProviderSlot LocalLiquidScreen =
            new ProviderSlot(new LocalDefaultFactory(18));

    /**
     * Ids start at 1 because incrementAndGet runs before the first read, and each dialog draws a
     * new one.
     */
    public static final AtomicLong nextId = new AtomicLong(0L);

    public static final void LiquidDialog(boolean open, Function0 onDismiss, BallHost host, boolean focusable, Function2 cardContent, Function2 buttonRenderer, Function3 primaryActions, Function3 secondaryActions, po1 composer, int $changed) {
        // Fails fast on a null onDismiss before any composer work starts.
        onDismiss.getClass();
        composer.Y(2039112039);
        // Each parameter owns a three-bit slot. For open the slot is 6, and a changed value adds 4
        // while an unchanged one adds 2. Slots the caller already filled in $changed are kept and
        // not compared again.
        int dirtyFlags = $changed;
        if (($changed & 6) == 0) {
            dirtyFlags |= composer.g(open) ? 4 : 2;
        }

        if (($changed & 48) == 0) {
            dirtyFlags |= composer.h(onDismiss) ? 32 : 16;
        }

        if (($changed & 384) == 0) {
            dirtyFlags |= composer.f(host) ? 256 : 128;
        }

        if (($changed & 3072) == 0) {
            dirtyFlags |= composer.g(focusable) ? 2048 : 1024;
        }

        if (($changed & 24576) == 0) {
            dirtyFlags |= composer.h(cardContent) ? 16384 : 8192;
        }

        if (($changed & 196608) == 0) {
            dirtyFlags |= composer.h(buttonRenderer) ? 131072 : 65536;
        }

        if (($changed & 1572864) == 0) {
            dirtyFlags |= composer.h(primaryActions) ? 1048576 : 524288;
        }

        if (($changed & 12582912) == 0) {
            dirtyFlags |= composer.h(secondaryActions) ? 8388608 : 4194304;
        }

        // If every parameter reads unchanged, the masked flags equal 4793490
        // (2+16+128+1024+8192+65536+524288+4194304), so the second argument is false.
        if (composer.N(dirtyFlags & 1, (dirtyFlags & 4793491) != 4793490)) {
            final ItemStateStore store = (ItemStateStore) composer.j(LocalLiquidScreen);
            // The return stops this code from using a null store if fail returns normally.
            if (store == null) {
                Errors.fail("LiquidDialog must be used inside LiquidScreen");
                return;
            }

            Object rememberedId = composer.K();
            ComposerMarker mark = DefaultPoolHolder.DEFAULT_POOL;
            // A new id is drawn and stored only when the value read is the DEFAULT_POOL marker.
            // Any other value is taken as this dialog's earlier id.
            if (rememberedId == mark) {
                rememberedId = nextId.incrementAndGet();
                composer.g0(rememberedId);
            }

            final long id = ((Number) rememberedId).longValue();
            // True when store differs or any slot holds its changed value, such as 4 for open or
            // 32 for onDismiss. The slot mask for open is 14.
            boolean newFlags =
                    (dirtyFlags & 14) == 4 | composer.f(store) |
                            (
                                    (dirtyFlags & 112) == 32 |
                                            (dirtyFlags & 896) == 256 |
                                            (dirtyFlags & 7168) == 2048 |
                                            (dirtyFlags & 57344) == 16384 |
                                            (dirtyFlags & 458752) == 131072 |
                                            (dirtyFlags & 3670016) == 1048576 |
                                            (dirtyFlags & 29360128) == 8388608) |
                            false;
            Object updateCallback = composer.K();
            if (newFlags || updateCallback == mark) {
                // Rebuilt with the current arguments only when something changed or nothing is
                // stored yet.
                updateCallback = new DialogCallback(store, id, open, onDismiss, host, focusable, cardContent, buttonRenderer, primaryActions, secondaryActions, 0);
                composer.g0(updateCallback);
            }

            ComposeHelpers.dispatchAfterLayout((Function0) updateCallback, composer);
            boolean dirty = composer.f(store);
            Object localValue = composer.K();
            // The factory depends only on store and id, so other parameter changes do not rebuild
            // it.
            if (dirty || localValue == mark) {
                localValue = new ProviderFactory2(store, id, 0);
                composer.g0(localValue);
            }

            ComposeHelpers.rememberCallback(store, id, (Function1) localValue, composer);
        } else {
            composer.Q();
        }

        ra4 composable = composer.r();
        if (composable != null) {
            // Captures the caller's $changed, not dirtyFlags, so a restart works the flags out
            // again.
            composable.d = new DialogRestartBlock(open, onDismiss, host, focusable, cardContent, buttonRenderer, primaryActions, secondaryActions, $changed, 0);
        }
    }

    public static final void LiquidDialogSurface(boolean isShowing, Function0 onDismiss, BallHost opts, boolean panelShadow, Function2 cardContent, Function2 buttonRenderer, Function3 primaryActions, Function3 secondaryActions, po1 composer, int $changed) {
        composer.Y(1565470174);
        // Unlike LiquidDialog, every parameter is compared here, whatever $changed already holds.
        int $dirty =
                $changed | (composer.g(isShowing) ? 4 : 2) | (composer.h(onDismiss) ? 32 : 16) |
                        (composer.f(opts) ? 256 : 128) | (composer.g(panelShadow) ? 2048 : 1024) |
                        (composer.h(cardContent) ? 16384 : 8192) | (composer.h(buttonRenderer) ? 131072 : 65536) |
                        (composer.h(primaryActions) ? 1048576 : 524288) | (composer.h(secondaryActions) ? 8388608 : 4194304);
        if (composer.N($dirty & 1, ($dirty & 4793491) != 4793490)) {
            nk2 graphicsLayer = ComposeHelpers.rememberGraphicsLayer(composer);
            uo alignmentLocal = (uo) composer.j(AlignmentLocals.Local);
            // Falls back to graphicsLayer when no alignment is provided.
            uo alignment = alignmentLocal == null ? graphicsLayer : alignmentLocal;
            boolean accent = ((Boolean) composer.j(CompositionLocals.DarkTheme)).booleanValue();
            v70 colorScheme = ((ThemeState) composer.j(BooleanDefaultHolder.LocalThemeState)).colorScheme;
            long surfaceTint = Color2.withAlpha(colorScheme.C, 0.42f);
            long titleColor = ((Color2) DefaultTextStyles.TitleTextStyle.resolver.invoke(accent, colorScheme)).value;
            long accentColor = Color2.withAlpha(colorScheme.c, 0.18f);
            Object rememberedDisposable = composer.K();
            ComposerMarker mark = DefaultPoolHolder.DEFAULT_POOL;
            Disposable disposable = (Disposable) (rememberedDisposable == mark
                    ? Strings.rememberDisposable(composer)
                    : rememberedDisposable);

            Dimension dimension = new Dimension(48.0f);
            Object rememberedState = composer.K();
            if (rememberedState == mark) {
                rememberedState = g.i(false);
                composer.g0(rememberedState);
            }

            MutableState2 canInteract = (MutableState2) rememberedState;
            // canInteract starts false, so the panel counts as shown only once canInteract turns
            // true and isShowing is true.
            boolean zt = (Boolean) canInteract.getValue() && isShowing;
            Object sideEffectInit = composer.K();
            if (sideEffectInit == mark) {
                sideEffectInit = new LiquidDialogKt$LiquidDialogSurface$1$1(canInteract, null);
                composer.g0(sideEffectInit);
            }

            // Keyed on the constant g46.a, so the key never changes between calls.
            ComposeHelpers.rememberEffect(composer, g46.a, (Function2) sideEffectInit);
            androidx.compose.ui.focus.b focusRequester = (androidx.compose.ui.focus.b) composer.j(p.i);
            LayoutDirectionValue layoutDirection = (LayoutDirectionValue) composer.j(p.q);
            boolean currentFlags =
                    (composer.g(zt)) |
                            (composer.h(focusRequester)) |
                            (composer.f(layoutDirection)) |
                            (false);
            Object updatedCb = composer.K();
            // Rebuilt whenever zt, the focus value or the layout direction differs.
            if (currentFlags || updatedCb == mark) {
                updatedCb = new LiquidDialogKt$LiquidDialogSurface$2$1(zt, focusRequester, layoutDirection, null);
                composer.g0(updatedCb);
            }

            ComposeHelpers.rememberEffect(composer, zt, (Function2) updatedCb);
            // 112 is the onDismiss slot, and 32 means it changed, so the wrapper is rebuilt only
            // then.
            boolean dirty = ($dirty & 112) == 32;
            Object onDismissWrapper = composer.K();
            if (dirty || onDismissWrapper == mark) {
                onDismissWrapper = new LambdaDispatcher2(7, onDismiss);
                composer.g0(onDismissWrapper);
            }

            androidx.activity.compose.a.a(zt, (Function0) onDismissWrapper, composer, 0);
            // Scale is 1.0 when shown and 1.04 otherwise, moving over 240 ms going in and 180 ms
            // going out.
            StateHolder sharedScale = androidx.compose.animation.core.b.b(
                    zt ? 1.0f : 1.04f,
                    zt ? AnimationSpecs.tweenSpec(240, 2, Easings.Standard) : AnimationSpecs.tweenSpec(180, 2, Easings.Standard),
                    "liquidDialogPanelScale", composer, 3072, 20);
            // Visibility follows zt, not isShowing, with 120 ms Emphasized and 180 ms Standard
            // specs.
            androidx.compose.animation.a.f(
                    zt, null,
                    h.c(AnimationSpecs.tweenSpec(120, 2, Easings.Emphasized), 2),
                    h.d(AnimationSpecs.tweenSpec(180, 2, Easings.Standard), 2),
                    null,
                    MiscUtils.rememberLambda(999869958,
                            new DialogContent(opts, surfaceTint, disposable,
                                    panelShadow, onDismiss, sharedScale,
                                    alignment, dimension,
                                    accent, accentColor, titleColor,
                                    cardContent, buttonRenderer,
                                    secondaryActions, primaryActions),
                            composer),
                    composer, 0x30000, 18);
        } else {
            composer.Q();
        }

        ra4 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d =
                    new SurfaceRestartBlock(isShowing, onDismiss, opts, panelShadow, cardContent, buttonRenderer, primaryActions, secondaryActions, $changed, 1);
        }

    }
}
