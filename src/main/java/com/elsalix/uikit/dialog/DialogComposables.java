/*
 * Three composable entry points for dialogs. MaterialDialog draws nothing itself. It reads the
 * enclosing screen state from LiquidDialogs.LocalLiquidScreen, gives the call site a fixed id, and
 * hands a registration built from its arguments to a SideEffect, alongside a DisposableEffect
 * keyed on the screen and that id. MaterialDialogSurface draws the panel: it gates visibility on a
 * remembered flag, clears focus, handles back presses and animates a fade plus a scale whose
 * timing depends on the theme style. ZafiroInputDialog resolves default arguments, keeps the input
 * text in remembered state and hands drawing to DialogParts.ZafiroDialog. All three rely on
 * remembered values being read in the same order on every composition, and each ends by
 * registering a restart lambda that calls it again with the same arguments.
 */
package com.elsalix.uikit.dialog;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.res.StringResources_androidKt;

import com.elsalix.uikit.base.ThemeLocalsKt;
import com.elsalix.uikit.base.ThemeStyle;
import com.elsalix.uikit.infra.LiquidDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ConfigRowContent;
import unnamed.ItemStateStore;
import unnamed.ProviderFactory2;

/**
 * Holds only static composables. Each parameter list ends with the Composer and one or more int
 * masks, which the methods decode in three-bit slots, one slot per parameter, where 4 means
 * changed and 2 means unchanged.
 */
public abstract class DialogComposables {
    /**
     * Needs a non-null onDismiss and a screen state from LiquidDialogs.LocalLiquidScreen; it
     * throws IllegalStateException when no screen state is provided.
     */
    public static final void MaterialDialog(boolean visible, Function0 onDismiss, Modifier host, boolean dismissible,
            Function2 titleLambda, Function2 descriptionLambda, Function3 contentLambda, Function3 actionsLambda,
            Composer composer, int i) {
        // Throws NullPointerException when onDismiss is null, before any group is opened.
        onDismiss.getClass();
        composer.startRestartGroup(1391958979);
        int i2;
        // A slot that is already non-zero in i is taken from the caller as it stands; only empty
        // slots are compared with the last composition. Example: visible with slot bits 0 in i and
        // a new value yields 4 in its slot.
        if ((i & 6) == 0) {
            i2 = (composer.changed(visible) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composer.changed(host) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i2 |= composer.changed(dismissible) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i2 |= composer.changedInstance(titleLambda) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            i2 |= composer.changedInstance(descriptionLambda) ? 131072 : 65536;
        }
        if ((i & 0x180000) == 0) {
            i2 |= composer.changedInstance(contentLambda) ? 1048576 : 524288;
        }
        if ((i & 0xc00000) == 0) {
            i2 |= composer.changedInstance(actionsLambda) ? 8388608 : 4194304;
        }
        // Skips only when all eight slots hold the unchanged marker and bit 0 (the force flag) is
        // clear. The mask keeps bit 0 plus the middle bit of each slot, and 0x492492 is that
        // middle bit set in all eight slots.
        if (composer.shouldExecute((i2 & 0x492493) != 4793490, i2 & 1)) {
            ItemStateStore liquidScreenState = (ItemStateStore) composer.consume(LiquidDialogs.LocalLiquidScreen);
            if (liquidScreenState == null) {
                throw new IllegalStateException("MaterialDialog must be used inside LiquidScreen");
            }
            // The first remembered slot takes an id from LiquidDialogs.nextId once, on first
            // composition, so the id stays fixed for this call site and later recompositions reuse
            // it.
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (objRememberedValue == empty) {
                objRememberedValue = LiquidDialogs.nextId.incrementAndGet();
                composer.updateRememberedValue(objRememberedValue);
            }
            long j = ((Number) objRememberedValue).longValue();
            // The registration is rebuilt when any slot reads changed (4, 32, 256 and so on at
            // each slot's position) or the screen state object differs; otherwise the remembered
            // one is reused.
            boolean zChanged = (i2 & 0xe) == 4 | composer.changed(liquidScreenState) | (i2 & 0x70) == 32
                    | (i2 & 0x380) == 256 | (i2 & 0x1c00) == 2048 | (0xe000 & i2) == 16384
                    | (0x70000 & i2) == 131072 | (0x380000 & i2) == 1048576 | (i2 & 0x1c00000) == 8388608;
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged || objRememberedValue2 == empty) {
                objRememberedValue2 = DialogParts.materialDialogRegistration(liquidScreenState, j, visible, onDismiss, host, dismissible,
                        titleLambda, descriptionLambda, contentLambda, actionsLambda);
                composer.updateRememberedValue(objRememberedValue2);
            }
            // SideEffect runs the remembered function after every composition that reaches this
            // point, not only after compositions that rebuilt it.
            EffectsKt.SideEffect((Function0) objRememberedValue2, composer, 0);
            boolean zChanged2 = composer.changed(liquidScreenState);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue3 == empty) {
                objRememberedValue3 = new ProviderFactory2(liquidScreenState, j, 2);
                composer.updateRememberedValue(objRememberedValue3);
            }
            // Keyed on the screen state and the id. If either changes, or the call leaves
            // composition, the effect built by ProviderFactory2 is disposed; on a key change it is
            // then started again.
            EffectsKt.DisposableEffect(liquidScreenState, Long.valueOf(j), (Function1) objRememberedValue3,
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the group needs no restart. Otherwise the lambda calls
        // this method again with the same arguments and with bit 0 set, so that call is not
        // skipped.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope((c, f) -> {
                MaterialDialog(visible, onDismiss, host, dismissible, titleLambda, descriptionLambda, contentLambda,
                        actionsLambda, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Unlike MaterialDialog, compares every argument on each call and ORs the results into i,
     * without first checking whether the caller already filled a slot.
     */
    public static final void MaterialDialogSurface(boolean visible, Function0 onDismiss, Modifier host,
            boolean dismissible, Function2 titleLambda, Function2 descriptionLambda, Function3 contentLambda,
            Function3 actionsLambda, Composer composer, int i) {
        composer.startRestartGroup(1441215030);
        int i5 = i | (composer.changed(visible) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16)
                | (composer.changed(host) ? 256 : 128) | (composer.changed(dismissible) ? 2048 : 1024)
                | (composer.changedInstance(titleLambda) ? 16384 : 8192)
                | (composer.changedInstance(descriptionLambda) ? 131072 : 65536)
                | (composer.changedInstance(contentLambda) ? 1048576 : 524288)
                | (composer.changedInstance(actionsLambda) ? 8388608 : 4194304);
        if (composer.shouldExecute((0x492493 & i5) != 4793490, i5 & 1)) {
            ThemeStyle themeStyle = (ThemeStyle) composer.consume(ThemeLocalsKt.getLocalThemeStyle());
            ColorScheme colorScheme = MaterialTheme.INSTANCE.getColorScheme(composer, 6);
            // The scrim is the theme's scrim colour at 0.32 alpha, and the corner radius is fixed
            // at 28.
            long scrimColor = DialogParts.withAlpha(DialogParts.scrimOf(colorScheme), 0.32F);
            float cornerRadius = 28.0F;
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (objRememberedValue == empty) {
                // Starts false and is remembered once, so it is false on the first frame after
                // each entry into composition. Within this method, only the effect from
                // showAfterDelayEffect is given this state.
                objRememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableState mutableState = (MutableState) objRememberedValue;
            // The panel only shows once the state has been switched on and the dialog is requested
            boolean shown;
            if ((Boolean) mutableState.getValue() && visible) {
                shown = true;
            } else {
                shown = false;
            }
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = MaterialDialogShowAfterDelayKt.showAfterDelayEffect(mutableState);
                composer.updateRememberedValue(objRememberedValue2);
            }
            // Keyed on Unit, so the effect starts once when this call enters composition and later
            // recompositions do not restart it.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) objRememberedValue2, composer, 6);
            FocusManager focusTarget = (FocusManager) composer.consume(CompositionLocalsKt.getLocalFocusManager());
            SoftwareKeyboardController focusManagerCurrent = (SoftwareKeyboardController) composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            Boolean boolValueOf = shown;
            // The clear-focus function is rebuilt when shown, the focus manager or the keyboard
            // controller changes. LaunchedEffect is keyed only on shown, so a rebuilt function
            // replaces the running one only when shown flips.
            boolean zChanged2 = composer.changed(shown) | composer.changedInstance(focusTarget)
                    | composer.changed(focusManagerCurrent);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue3 == empty) {
                objRememberedValue3 = MaterialDialogFocusKt.clearFocusEffect(shown, focusTarget,
                        focusManagerCurrent);
                composer.updateRememberedValue(objRememberedValue3);
            }
            EffectsKt.LaunchedEffect(boolValueOf, (Function2) objRememberedValue3, composer, 0);
            // The back lambda is rebuilt only when the onDismiss slot reads changed (32).
            // BackHandler is enabled only while shown, so back presses are not intercepted while
            // the panel is hidden.
            boolean z2 = (i5 & 0x70) == 32;
            Object objRememberedValue4 = composer.rememberedValue();
            if (z2 || objRememberedValue4 == empty) {
                objRememberedValue4 = (Function0) () -> onDismiss.invoke();
                composer.updateRememberedValue(objRememberedValue4);
            }
            BackHandlerKt.BackHandler(shown, (Function0) objRememberedValue4, composer, 0, 0);
            AnimationSpec animationSpec;
            // Material3Expressive enters with a spring (damping ratio 0.5, stiffness 400) and
            // exits with a 140 ms tween; every other style uses tweens of 200 ms to enter and 150
            // ms to exit.
            switch (themeStyle) {
                case Material3Expressive:
                    animationSpec = shown ? AnimationSpecKt.spring(0.5F, 400.0F, null)
                            : AnimationSpecKt.tween(140, 0, DialogParts.ExitingEasing);
                    break;
                default:
                    animationSpec = shown ? AnimationSpecKt.tween(200, 0, DialogParts.EmphasizedEasing)
                            : AnimationSpecKt.tween(150, 0, DialogParts.ExitingEasing);
                    break;
            }
            // The scale target is 1 while shown and 0.88 or 0.9 when hidden, with 0.01 as the
            // visibility threshold. Example, default style hiding: the scale falls from 1.0 to 0.9
            // over 150 ms, ending together with the 150 ms fade-out. In Expressive the scale
            // reaches 0.88 at 140 ms, 10 ms before the fade ends.
            State animateFloatAsState = AnimateAsStateKt.animateFloatAsState(shown ? 1.0F
                    : themeStyle == ThemeStyle.Material3Expressive ? 0.88F : 0.9F, animationSpec,
                    0.01F, "materialDialogPanelScale", null, composer, 3072, 0);
            // The fade-in takes 120 ms, so on entry in the default style it finishes 80 ms before
            // the 200 ms scale tween. The content receives the scale as a State object, not as a
            // sampled float.
            AnimatedVisibilityKt.AnimatedVisibility(shown, Modifier.Companion,
                    EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(120, 0, DialogParts.DeceleratingEasing), 0F),
                    EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(150, 0, DialogParts.ExitingEasing), 0F), "MaterialDialog",
                    (Function3) DialogParts.materialDialogContent(host, scrimColor, dismissible, onDismiss, animateFloatAsState,
                                    cornerRadius, colorScheme, titleLambda, descriptionLambda, actionsLambda,
                                    contentLambda),
                    composer, 196608, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope((c, f) -> {
                MaterialDialogSurface(visible, onDismiss, host, dismissible, titleLambda, descriptionLambda,
                        contentLambda, actionsLambda, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The first eight arguments are required. The trailing ones can take defaults through bits of
     * defaults, one per parameter index: host 0x100, cancelText 0x400, onCancel 0x800,
     * confirmEnabled 0x1000, inputEnabled 0x2000, singleLine 0x4000, minLines 0x8000, maxLines
     * 0x10000, dismissible 0x20000. message has no default bit.
     */
    public static final void ZafiroInputDialog(boolean visible, Function0 onDismiss, String title, String label,
            Function1 onTextChange, String placeholder, String confirmText, Function0 onConfirm, Modifier host,
            String message, String cancelText, Function0 onCancel, boolean confirmEnabled, boolean inputEnabled,
            boolean singleLine, int minLines, int maxLines, boolean dismissible, Composer composer, int changed,
            int changed1, int defaults) {
        // Each required object argument is null-checked here, so a null one throws
        // NullPointerException before the group starts; message, cancelText and onCancel are not
        // checked.
        onDismiss.getClass();
        title.getClass();
        label.getClass();
        onTextChange.getClass();
        placeholder.getClass();
        confirmText.getClass();
        onConfirm.getClass();
        composer.startRestartGroup(1541977312);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(title) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(label) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onTextChange) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(placeholder) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(confirmText) ? 1048576 : 524288;
        }
        // The host slot gets a fixed marker instead of being compared.
        int dirty0 = ((changed & 0xc00000) == 0 ? dirty | (composer.changedInstance(onConfirm) ? 8388608 : 4194304)
                : dirty) | 0x6000000;
        if ((changed & 0x30000000) == 0) {
            dirty0 |= composer.changed(message) ? 536870912 : 268435456;
        }
        // The cancelText and onCancel slots in changed1 are set to the unchanged marker, so on
        // their own they never make this call run again.
        int dirty1Base = changed1 | 0x12;
        int confirmEnabledDefault = defaults & 0x1000;
        int dirty1;
        // A defaulted flag gets a fixed marker, because its value will be the default; otherwise
        // the passed value is compared. Example: a defaulted confirmEnabled puts 0x180 into its
        // slot.
        if (confirmEnabledDefault != 0) {
            dirty1 = changed1 | 0x192;
        } else {
            dirty1 = dirty1Base | (composer.changed(confirmEnabled) ? 256 : 128);
        }
        int inputEnabledDefault = defaults & 0x2000;
        int dirty2;
        if (inputEnabledDefault != 0) {
            dirty2 = dirty1 | 0xc00;
        } else {
            dirty2 = dirty1 | (composer.changed(inputEnabled) ? 2048 : 1024);
        }
        int singleLineDefault = defaults & 0x4000;
        if (singleLineDefault != 0) {
            dirty2 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty2 |= composer.changed(singleLine) ? 16384 : 8192;
        }
        // The minLines and dismissible slots are marked fixed. maxLines is compared only when it
        // is not defaulted, and because of short-circuiting a defaulted maxLines always reads
        // unchanged (524288).
        int dirty3 = dirty2 | 0x30000;
        int dirty4 = ((changed1 & 0x180000) == 0
                ? dirty3 | ((defaults & 0x10000) == 0 && composer.changed(maxLines) ? 1048576 : 524288)
                : dirty3) | 0xc00000;
        Modifier resolvedHost;
        String resolvedCancelText;
        Function0 resolvedOnCancel;
        boolean resolvedConfirmEnabled;
        boolean resolvedInputEnabled;
        // Runs again when any slot of either mask lacks the unchanged marker or when bit 0 of
        // changed is set. The fixed markers (6 in a slot) keep that middle bit, so they count as
        // unchanged.
        if (composer.shouldExecute(
                (dirty0 & 0x12492493) != 306783378 || (dirty4 & 0x492493) != 4793490, dirty0 & 1)) {
            composer.startDefaults();
            // On a forced restart with valid defaults, the passed values are already resolved,
            // because the restart lambda below captures the resolved ones; so the defaults block
            // is skipped.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedHost = host;
                resolvedCancelText = cancelText;
                resolvedOnCancel = onCancel;
            } else {
                // 17039360 is android.R.string.cancel
                resolvedCancelText = (defaults & 0x400) != 0
                        ? StringResources_androidKt.stringResource(17039360, composer, 0) : cancelText;
                // The flags are resolved before maxLines because maxLines depends on the final
                // singleLine.
                confirmEnabled = confirmEnabledDefault != 0 ? true : confirmEnabled;
                inputEnabled = inputEnabledDefault != 0 ? true : inputEnabled;
                if (singleLineDefault != 0) {
                    singleLine = true;
                }
                // Example: defaults 0x14000 sets singleLine to true and then maxLines to 1. With
                // only 0x10000 set and singleLine passed as false, maxLines becomes
                // Integer.MAX_VALUE.
                maxLines = (defaults & 0x10000) != 0 ? singleLine ? 1 : Integer.MAX_VALUE : maxLines;
                resolvedHost = (defaults & 0x100) != 0 ? Modifier.Companion : host;
                minLines = (defaults & 0x8000) != 0 ? 1 : minLines;
                dismissible = (defaults & 0x20000) != 0 ? true : dismissible;
                // A defaulted onCancel falls back to onDismiss, so cancel and dismiss then share
                // one handler.
                resolvedOnCancel = (defaults & 0x800) != 0 ? onDismiss : onCancel;
            }
            composer.endDefaults();
            Object objRememberedValue0 = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (objRememberedValue0 == empty) {
                // The input text starts from the label argument and is remembered once; later
                // label changes reach it only through the sync effect.
                objRememberedValue0 = SnapshotStateKt.mutableStateOf(label, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objRememberedValue0);
            }
            MutableState mutableState = (MutableState) objRememberedValue0;
            Boolean boolValueOf = visible;
            int visibleDirty = dirty0 & 0xe;
            // The sync function is rebuilt when the visible or label slot reads changed, and
            // LaunchedEffect restarts on those same two keys.
            boolean zChanged = visibleDirty == 4 | (dirty0 & 0x1c00) == 2048;
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == empty) {
                objRememberedValue = ZafiroInputDialogSyncKt.syncInputTextEffect(visible, label, mutableState);
                composer.updateRememberedValue(objRememberedValue);
            }
            EffectsKt.LaunchedEffect(boolValueOf, label, (Function2) objRememberedValue, composer, 0);
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                // One InputHolder per call site, created on first composition and shared by the
                // focus effect and the input field.
                objRememberedValue2 = new InputHolder();
                composer.updateRememberedValue(objRememberedValue2);
            }
            InputHolder inputHolder = (InputHolder) objRememberedValue2;
            Boolean boolValueOf2 = visible;
            // Only the visible slot decides when the focus function is rebuilt, and only visible
            // restarts its effect.
            boolean zChanged2 = visibleDirty == 4;
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue3 == empty) {
                objRememberedValue3 = ZafiroInputDialogDismissKt.inputFocusEffect(visible, inputHolder);
                composer.updateRememberedValue(objRememberedValue3);
            }
            EffectsKt.LaunchedEffect(boolValueOf2, (Function2) objRememberedValue3, composer, 0);
            resolvedConfirmEnabled = confirmEnabled;
            resolvedInputEnabled = inputEnabled;
            // The description is passed as null, and the title is built from title and message
            // together. In the forwarded mask the visible and onDismiss slots pass through, and
            // the host slot moves from bits 24-26 to bits 6-8: 0x6000000 >> 18 & 0x380 gives
            // 0x180. All other slots are fixed markers.
            DialogParts.ZafiroDialog(visible, onDismiss, resolvedHost, dismissible,
                    DialogParts.dialogTitle(title, message),
                    null,
                    ComposableLambdaKt.rememberComposableLambda(-272663210, true,
                            new ConfigRowContent(resolvedCancelText, resolvedOnCancel, confirmText, onConfirm,
                                    resolvedConfirmEnabled),
                            composer, 54),
                    DialogParts.dialogInputField(inputHolder, onTextChange, placeholder,
                                    resolvedInputEnabled, singleLine, minLines, maxLines, mutableState),
                    composer, 0xd86000 | visibleDirty | dirty0 & 0x70 | dirty0 >> 18 & 0x380 | 0xc00);
        } else {
            // On a skip the passed values are kept as they are and handed to the restart lambda.
            composer.skipToGroupEnd();
            resolvedHost = host;
            resolvedCancelText = cancelText;
            resolvedOnCancel = onCancel;
            resolvedConfirmEnabled = confirmEnabled;
            resolvedInputEnabled = inputEnabled;
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The values are copied into effectively final locals so the lambda can capture them.
            // The restart passes changed with bit 0 set and the same defaults, so the defaults
            // block is skipped then, unless the defaults are marked invalid.
            Modifier host2 = resolvedHost;
            String cancelText2 = resolvedCancelText;
            Function0 onCancel2 = resolvedOnCancel;
            boolean confirmEnabled2 = resolvedConfirmEnabled;
            boolean inputEnabled2 = resolvedInputEnabled;
            boolean singleLine2 = singleLine;
            int minLines2 = minLines;
            int maxLines2 = maxLines;
            boolean dismissible2 = dismissible;
            scopeUpdateScopeEndRestartGroup.updateScope((c, f) -> {
                ZafiroInputDialog(visible, onDismiss, title, label, onTextChange, placeholder, confirmText, onConfirm,
                        host2, message, cancelText2, onCancel2, confirmEnabled2, inputEnabled2, singleLine2, minLines2,
                        maxLines2, dismissible2, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
