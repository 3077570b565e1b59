/*
 * Registers and draws dialogs that live inside a liquid screen. LiquidDialog takes the
 * ItemStateStore provided through LocalLiquidScreen and gives its call site a stable id from the
 * shared counter. It hands its parameters to the store through a SideEffect, plus a
 * DisposableEffect keyed on store and id. LiquidDialogSurface renders the panel: a remembered flag
 * gates showing, and a single combined boolean drives the back handler, focus effect, scale
 * animation and fade visibility together.
 */
package com.elsalix.uikit.infra;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.elsalix.uikit.base.ThemeLocalsKt;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ItemStateStore;
import unnamed.ProviderFactory2;

/**
 * 液态对话框.
 * <p>
 * - {@link #LiquidDialog}: 通过 {@link #LocalLiquidScreen} 取得 {@link ItemStateStore},
 * 以递增的 id 将对话框参数交给该状态. 仅可在 LiquidScreen 内使用.
 * - {@link #LiquidDialogSurface}: 绘制对话框面板, 包括缩放与淡入淡出动画和返回键处理.
 */
public abstract class LiquidDialogs {
    /**
     * Defaults to false when no ancestor provides a value. Structural equality means that
     * providing an equal value again does not invalidate readers.
     */
    public static final ProvidableCompositionLocal dialogSpec =
            CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), () -> Boolean.FALSE);

    /**
     * Defaults to null, which LiquidDialog turns into an IllegalStateException, so a LiquidScreen
     * ancestor must provide the store.
     */
    public static final ProvidableCompositionLocal LocalLiquidScreen =
            CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), () -> null);

    /**
     * Shared by every LiquidDialog call site and never reset. incrementAndGet makes the first id
     * 1, and the atomic update keeps ids distinct even if compositions run on several threads.
     */
    public static final AtomicLong nextId = new AtomicLong(0L);

    public static final void LiquidDialog(boolean open, Function0 onDismiss, Modifier host, boolean focusable, Function2 cardContent, Function2 buttonRenderer, Function3 primaryActions, Function3 secondaryActions, Composer composer, int $changed) {
        // Throws NullPointerException up front if onDismiss is null, before any group is started.
        onDismiss.getClass();
        composer.startRestartGroup(2039112039);
        int dirtyFlags = $changed;
        // Each parameter owns a 3-bit slot in $changed. When the caller left a slot empty, the
        // composer is asked, and the slot's high bit (4 here) is set for changed or its middle bit
        // (2) for unchanged.
        if (($changed & 6) == 0) {
            dirtyFlags |= composer.changed(open) ? 4 : 2;
        }

        if (($changed & 48) == 0) {
            dirtyFlags |= composer.changedInstance(onDismiss) ? 32 : 16;
        }

        if (($changed & 384) == 0) {
            dirtyFlags |= composer.changed(host) ? 256 : 128;
        }

        if (($changed & 3072) == 0) {
            dirtyFlags |= composer.changed(focusable) ? 2048 : 1024;
        }

        if (($changed & 24576) == 0) {
            dirtyFlags |= composer.changedInstance(cardContent) ? 16384 : 8192;
        }

        if (($changed & 196608) == 0) {
            dirtyFlags |= composer.changedInstance(buttonRenderer) ? 131072 : 65536;
        }

        if (($changed & 1572864) == 0) {
            dirtyFlags |= composer.changedInstance(primaryActions) ? 1048576 : 524288;
        }

        if (($changed & 12582912) == 0) {
            dirtyFlags |= composer.changedInstance(secondaryActions) ? 8388608 : 4194304;
        }

        // The mask keeps bit 0 plus every "unchanged" bit. The result equals 4793490
        // (2+16+128+1024+8192+65536+524288+4194304) only when all eight parameters report
        // unchanged, and only then may the body be skipped.
        if (composer.shouldExecute((dirtyFlags & 4793491) != 4793490, dirtyFlags & 1)) {
            final ItemStateStore store = (ItemStateStore) composer.consume(LocalLiquidScreen);
            if (store == null) {
                throw new IllegalStateException("LiquidDialog must be used inside LiquidScreen");
            }

            // The first remembered slot holds this call site's id, so the id is drawn from the
            // counter once and stays fixed across recompositions.
            Object rememberedId = composer.rememberedValue();
            Object mark = Composer.Companion.getEmpty();
            if (rememberedId == mark) {
                rememberedId = nextId.incrementAndGet();
                composer.updateRememberedValue(rememberedId);
            }

            final long id = ((Number) rememberedId).longValue();
            // True when any parameter slot reports changed (for example, open flipping gives
            // (dirtyFlags & 14) == 4) or when the store instance itself changed.
            boolean newFlags =
                    (dirtyFlags & 14) == 4 | composer.changed(store) |
                            (
                                    (dirtyFlags & 112) == 32 |
                                            (dirtyFlags & 896) == 256 |
                                            (dirtyFlags & 7168) == 2048 |
                                            (dirtyFlags & 57344) == 16384 |
                                            (dirtyFlags & 458752) == 131072 |
                                            (dirtyFlags & 3670016) == 1048576 |
                                            (dirtyFlags & 29360128) == 8388608) |
                            false;
            // The registration callback is rebuilt only in that case. SideEffect runs the current
            // callback after each successful composition, pushing the latest parameters into the
            // store.
            Object updateCallback = composer.rememberedValue();
            if (newFlags || updateCallback == mark) {
                updateCallback = LiquidDialogParts.liquidDialogRegistration(store, id, open, onDismiss, host, focusable, cardContent, buttonRenderer, primaryActions, secondaryActions);
                composer.updateRememberedValue(updateCallback);
            }

            EffectsKt.SideEffect((Function0) updateCallback, composer, 0);
            boolean dirty = composer.changed(store);
            Object localValue = composer.rememberedValue();
            // Rebuilt only when the store changes. The DisposableEffect below restarts when store
            // or id changes, disposing the previous effect first.
            if (dirty || localValue == mark) {
                localValue = new ProviderFactory2(store, id, 0);
                composer.updateRememberedValue(localValue);
            }

            EffectsKt.DisposableEffect(store, id, (Function1) localValue, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        // Null when the body read no state. Otherwise the lambda re-runs LiquidDialog with bit 0
        // of $changed set on restart.
        ScopeUpdateScope composable = composer.endRestartGroup();
        if (composable != null) {
            composable.updateScope((c, f) -> {
                LiquidDialog(open, onDismiss, host, focusable, cardContent, buttonRenderer, primaryActions, secondaryActions, (Composer) c, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void LiquidDialogSurface(boolean isShowing, Function0 onDismiss, Modifier opts, boolean panelShadow, Function2 cardContent, Function2 buttonRenderer, Function3 primaryActions, Function3 secondaryActions, Composer composer, int $changed) {
        composer.startRestartGroup(1565470174);
        // Unlike in LiquidDialog, every parameter is compared here, whatever $changed already
        // reports.
        int $dirty =
                $changed | (composer.changed(isShowing) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16) |
                        (composer.changed(opts) ? 256 : 128) | (composer.changed(panelShadow) ? 2048 : 1024) |
                        (composer.changedInstance(cardContent) ? 16384 : 8192) | (composer.changedInstance(buttonRenderer) ? 131072 : 65536) |
                        (composer.changedInstance(primaryActions) ? 1048576 : 524288) | (composer.changedInstance(secondaryActions) ? 8388608 : 4194304);
        // Same skip test as in LiquidDialog: the body is skipped only when all eight slots read
        // unchanged and bit 0 is clear.
        if (composer.shouldExecute(($dirty & 4793491) != 4793490, $dirty & 1)) {
            // Falls back to a layer of the dialog's own when the screen records no backdrop.
            Object alignment = LiquidDialogParts.rememberDialogBackdrop(composer.consume(LiquidScreenKt.getLocalLiquidBackdrop()), composer, 0);
            // The dark-theme flag is passed to the content as accent.
            boolean accent = ((Boolean) composer.consume(ThemeLocalsKt.getLocalDarkTheme())).booleanValue();
            ColorScheme colorScheme = MaterialTheme.INSTANCE.getColorScheme(composer, 6);
            // The scrim colour at 0.42 and the primary container at 0.18 become the panel tint and
            // accent, and onSurface becomes the title colour.
            long surfaceTint = LiquidDialogParts.withAlpha(LiquidDialogParts.scrimOf(colorScheme), 0.42f);
            long titleColor = LiquidDialogParts.onSurfaceOf(colorScheme);
            long accentColor = LiquidDialogParts.withAlpha(LiquidDialogParts.primaryContainerOf(colorScheme), 0.18f);
            Object rememberedDisposable = composer.rememberedValue();
            Object mark = Composer.Companion.getEmpty();
            if (rememberedDisposable == mark) {
                // Remembered so the same interaction source is handed to the content on every
                // recomposition.
                rememberedDisposable = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(rememberedDisposable);
            }
            MutableInteractionSource disposable = (MutableInteractionSource) rememberedDisposable;

            // Passed unchanged to liquidDialogContent.
            float dimension = 48.0f;
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == mark) {
                // Starts false, so the panel stays hidden on first composition even when isShowing
                // is true. zt becomes true only after this state is set and isShowing also holds.
                rememberedState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedState);
            }

            MutableState canInteract = (MutableState) rememberedState;
            boolean zt = (Boolean) canInteract.getValue() && isShowing;
            Object sideEffectInit = composer.rememberedValue();
            if (sideEffectInit == mark) {
                // Built once around canInteract, so the effect launched below always writes the
                // same state object.
                sideEffectInit = LiquidDialogShowAfterDelayKt.showAfterDelayEffect(canInteract);
                composer.updateRememberedValue(sideEffectInit);
            }

            // Keyed on the constant Unit, so the key never changes between calls.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) sideEffectInit, composer, 6);
            FocusManager focusRequester = (FocusManager) composer.consume(CompositionLocalsKt.getLocalFocusManager());
            SoftwareKeyboardController layoutDirection = (SoftwareKeyboardController) composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            // The focus-clearing effect is rebuilt when zt, the focus manager or the keyboard
            // controller changes. The LaunchedEffect keyed on zt restarts it each time zt flips,
            // cancelling the previous run.
            boolean currentFlags =
                    (composer.changed(zt)) |
                            (composer.changedInstance(focusRequester)) |
                            (composer.changed(layoutDirection)) |
                            (false);
            Object updatedCb = composer.rememberedValue();
            if (currentFlags || updatedCb == mark) {
                updatedCb = LiquidDialogFocusKt.clearFocusEffect(zt, focusRequester, layoutDirection);
                composer.updateRememberedValue(updatedCb);
            }

            EffectsKt.LaunchedEffect(zt, (Function2) updatedCb, composer, 0);
            // True when the onDismiss slot reports changed (32), so the remembered wrapper always
            // calls the latest onDismiss.
            boolean dirty = ($dirty & 112) == 32;
            Object onDismissWrapper = composer.rememberedValue();
            if (dirty || onDismissWrapper == mark) {
                onDismissWrapper = (Function0) () -> onDismiss.invoke();
                composer.updateRememberedValue(onDismissWrapper);
            }

            // Back presses go to onDismiss only while zt is true. While hidden, the handler is
            // disabled and back presses pass through.
            BackHandlerKt.BackHandler(zt, (Function0) onDismissWrapper, composer, 0, 0);
            // Scale rests at 1.0 when shown and 1.04 when hidden. Showing shrinks the panel from
            // 1.04 to 1.0 over 240 ms, and hiding grows it back over 180 ms. The value 0.01 is the
            // threshold at which the animation settles.
            State sharedScale = AnimateAsStateKt.animateFloatAsState(
                    zt ? 1.0f : 1.04f,
                    zt ? AnimationSpecKt.tween(240, 0, LiquidDialogParts.StandardEasing) : AnimationSpecKt.tween(180, 0, LiquidDialogParts.StandardEasing),
                    0.01f, "liquidDialogPanelScale", null, composer, 3072, 0);
            // Fades in over 120 ms and out over 180 ms, so the fade-out matches the closing scale.
            // The content stays composed until the exit transition finishes.
            AnimatedVisibilityKt.AnimatedVisibility(
                    zt, Modifier.Companion,
                    EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(120, 0, LiquidDialogParts.EmphasizedEasing), 0f),
                    EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(180, 0, LiquidDialogParts.StandardEasing), 0f),
                    "LiquidDialog",
                    (Function3) LiquidDialogParts.liquidDialogContent(opts, surfaceTint, disposable,
                                    panelShadow, onDismiss, sharedScale,
                                    alignment, dimension,
                                    accent, accentColor, titleColor,
                                    cardContent, buttonRenderer,
                                    secondaryActions, primaryActions),
                    composer, 0x30000, 0);
        } else {
            composer.skipToGroupEnd();
        }

        // As in LiquidDialog, a non-null scope re-runs LiquidDialogSurface with the same arguments
        // and bit 0 of $changed set.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, f) -> {
                LiquidDialogSurface(isShowing, onDismiss, opts, panelShadow, cardContent, buttonRenderer, primaryActions, secondaryActions, (Composer) c, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }

    }
}
