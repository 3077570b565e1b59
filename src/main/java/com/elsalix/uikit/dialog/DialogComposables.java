package com.elsalix.uikit.dialog;

import androidx.compose.animation.h;
import androidx.compose.runtime.g;
import androidx.compose.ui.platform.p;

import com.elsalix.uikit.base.ThemeStyle;
import com.elsalix.uikit.infra.LiquidDialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.AnimationSpec;
import unnamed.BackDismissAction;
import unnamed.BallHost;
import unnamed.BallHostDefaults;
import unnamed.ColorScheme;
import unnamed.ColorUtils;
import unnamed.ComposableLambdas;
import unnamed.ComposeHelpers;
import unnamed.Composer;
import unnamed.ComposerCompanion;
import unnamed.ConfigRowContent;
import unnamed.ContentLambda;
import unnamed.CornerRadius;
import unnamed.DialogRegistration;
import unnamed.DialogScaffold;
import unnamed.Easings;
import unnamed.EmptyMarker;
import unnamed.Errors;
import unnamed.FocusManager;
import unnamed.InputFieldContent;
import unnamed.InputHolder;
import unnamed.LiquidScreenState;
import unnamed.MaterialDialogEffect;
import unnamed.MaterialDialogSurfaceUpdater;
import unnamed.MaterialDialogUpdater;
import unnamed.MutableState;
import unnamed.RecomposeScope;
import unnamed.StateHolder;
import unnamed.StringResources;
import unnamed.ThemeState;
import unnamed.ThemeStateLocals;
import unnamed.ThemeStyleLocals;
import unnamed.TitleLambda;
import unnamed.UiColorUtils;
import unnamed.Unit;
import unnamed.ZafiroInputDialogUpdater;

public abstract class DialogComposables {
    public static final void MaterialDialog(boolean visible, Function0 onDismiss, BallHost host, boolean dismissible,
            Function2 titleLambda, Function2 descriptionLambda, Function3 contentLambda, Function3 actionsLambda,
            Composer composer, int i) {
        // Throws NullPointerException on a null onDismiss before any composer state is touched.
        onDismiss.getClass();
        composer.startRestartGroup(1391958979);
        int i2;
        // Each argument owns three bits of i. The composer is asked only when the caller left that
        // slot 0. The slot then holds 4 if the argument changed and 2 if not.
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
        // 0x492493 picks bit 0 plus the low state bit of each of the eight 3-bit slots. 4793490
        // (0x492492) means every argument reads unchanged or static, so only then may the body be
        // skipped.
        if (composer.shouldExecute(i2 & 1, (i2 & 0x492493) != 4793490)) {
            LiquidScreenState liquidScreenState = (LiquidScreenState) composer.consume(LiquidDialogs.LocalLiquidScreen);
            // Without an enclosing LiquidScreen there is nothing to register with, so this fails
            // and returns before any state is remembered.
            if (liquidScreenState == null) {
                Errors.fail("MaterialDialog must be used inside LiquidScreen");
                return;
            }
            Object objRememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (objRememberedValue == empty) {
                // The id is drawn only on the first composition of this call, so it stays fixed
                // while the call remains in the composition. Each new call site takes the next
                // value.
                objRememberedValue = LiquidDialogs.nextId.incrementAndGet();
                composer.updateRememberedValue(objRememberedValue);
            }
            long j = ((Number) objRememberedValue).longValue();
            // Only a slot value of exactly 4 counts as changed. A new screen or any changed
            // argument rebuilds the registration, and otherwise the stored one is handed over
            // again.
            boolean zChanged = (i2 & 0xe) == 4 | composer.changed(liquidScreenState) | (i2 & 0x70) == 32
                    | (i2 & 0x380) == 256 | (i2 & 0x1c00) == 2048 | (0xe000 & i2) == 16384
                    | (0x70000 & i2) == 131072 | (0x380000 & i2) == 1048576 | (i2 & 0x1c00000) == 8388608;
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged || objRememberedValue2 == empty) {
                objRememberedValue2 = new DialogRegistration(liquidScreenState, j, visible, onDismiss, host, dismissible,
                        titleLambda, descriptionLambda, contentLambda, actionsLambda, 1);
                composer.updateRememberedValue(objRememberedValue2);
            }
            ComposeHelpers.dispatchAfterLayout((Function0) objRememberedValue2, composer);
            boolean zChanged2 = composer.changed(liquidScreenState);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue3 == empty) {
                // The effect is rebuilt only when the screen changes. It gets the same id as the
                // registration above.
                objRememberedValue3 = new MaterialDialogEffect(liquidScreenState, j, 2);
                composer.updateRememberedValue(objRememberedValue3);
            }
            ComposeHelpers.rememberCallback(liquidScreenState, Long.valueOf(j), (Function1) objRememberedValue3,
                    composer);
        } else {
            composer.skipToGroupEnd();
        }
        // The updater keeps every argument and the original flags, so a restart of this scope
        // replays the call unchanged.
        RecomposeScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new MaterialDialogUpdater(visible, onDismiss, host, dismissible,
                    titleLambda, descriptionLambda, contentLambda, actionsLambda, i, 1);
        }
    }

    public static final void MaterialDialogSurface(boolean visible, Function0 onDismiss, BallHost host,
            boolean dismissible, Function2 titleLambda, Function2 descriptionLambda, Function3 contentLambda,
            Function3 actionsLambda, Composer composer, int i) {
        composer.startRestartGroup(1441215030);
        // Unlike MaterialDialog, every argument is checked against the composer whatever the
        // caller put in i.
        int i5 = i | (composer.changed(visible) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16)
                | (composer.changed(host) ? 256 : 128) | (composer.changed(dismissible) ? 2048 : 1024)
                | (composer.changedInstance(titleLambda) ? 16384 : 8192)
                | (composer.changedInstance(descriptionLambda) ? 131072 : 65536)
                | (composer.changedInstance(contentLambda) ? 1048576 : 524288)
                | (composer.changedInstance(actionsLambda) ? 8388608 : 4194304);
        if (composer.shouldExecute(i5 & 1, (0x492493 & i5) != 4793490)) {
            ThemeStyle themeStyle = (ThemeStyle) composer.consume(ThemeStyleLocals.LocalThemeStyle);
            ColorScheme colorScheme = ((ThemeState) composer.consume(ThemeStateLocals.LocalThemeState)).colorScheme;
            // The scrim is the scheme's scrim colour at 32% alpha.
            long scrimColor = ColorUtils.withAlpha(colorScheme.scrim, 0.32F);
            CornerRadius cornerRadius = new CornerRadius(28.0F);
            Object objRememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (objRememberedValue == empty) {
                objRememberedValue = g.i(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableState mutableState = (MutableState) objRememberedValue;
            // The panel only shows once the state has been switched on and the dialog is requested
            boolean shown;
            // Both must hold. On the first composition the remembered flag is still false, so the
            // panel is not shown even when visible is true.
            if ((Boolean) mutableState.getValue() && visible) {
                shown = true;
            } else {
                shown = false;
            }
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new MaterialDialogKt$MaterialDialogSurface$1$1(mutableState, null);
                composer.updateRememberedValue(objRememberedValue2);
            }
            // With Unit as key this effect starts once per entry into the composition. Later
            // recompositions do not restart it.
            ComposeHelpers.rememberEffect(composer, Unit.INSTANCE, (Function2) objRememberedValue2);
            androidx.compose.ui.focus.b focusTarget = (androidx.compose.ui.focus.b) composer.consume(p.i);
            FocusManager focusManagerCurrent = (FocusManager) composer.consume(p.q);
            Boolean boolValueOf = shown;
            // The focus effect restarts when shown flips or when either focus object is replaced.
            boolean zChanged2 = composer.changed(shown) | composer.changedInstance(focusTarget)
                    | composer.changed(focusManagerCurrent);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue3 == empty) {
                objRememberedValue3 = new MaterialDialogKt$MaterialDialogSurface$2$1(shown, focusTarget,
                        focusManagerCurrent, null);
                composer.updateRememberedValue(objRememberedValue3);
            }
            ComposeHelpers.rememberEffect(composer, boolValueOf, (Function2) objRememberedValue3);
            // The back action is rebuilt only when the onDismiss slot reads exactly 32, meaning
            // changed.
            boolean z2 = (i5 & 0x70) == 32;
            Object objRememberedValue4 = composer.rememberedValue();
            if (z2 || objRememberedValue4 == empty) {
                objRememberedValue4 = new BackDismissAction(10, onDismiss);
                composer.updateRememberedValue(objRememberedValue4);
            }
            androidx.activity.compose.a.a(shown, (Function0) objRememberedValue4, composer, 0);
            AnimationSpec animationSpec;
            // Expressive enters with a spring and other styles with a 200 ms emphasized tween.
            // Exits take 140 ms and 150 ms respectively.
            switch (themeStyle) {
                case Material3Expressive:
                    animationSpec = shown ? UiColorUtils.defaultSpring$default(0.5F, 400.0F, null, 4)
                            : UiColorUtils.tweenSpec$default(140, 2, Easings.exiting);
                    break;
                default:
                    animationSpec = shown ? UiColorUtils.tweenSpec$default(200, 2, Easings.emphasized)
                            : UiColorUtils.tweenSpec$default(150, 2, Easings.exiting);
                    break;
            }
            // The panel scales between full size and 0.88 (Expressive) or 0.9 (other styles). The
            // spec follows the current shown value, so shrinking uses the exit spec.
            StateHolder animateFloatAsState = androidx.compose.animation.core.b.b(shown ? 1.0F
                    : themeStyle == ThemeStyle.Material3Expressive ? 0.88F : 0.9F, animationSpec,
                    "materialDialogPanelScale", composer, 3072, 20);
            // The content fades with a 120 ms decelerating tween on enter and a 150 ms exiting
            // tween on exit.
            androidx.compose.animation.a.f(shown, null, h.c(UiColorUtils.tweenSpec$default(120, 2, Easings.decelerating), 2),
                    h.d(UiColorUtils.tweenSpec$default(150, 2, Easings.exiting), 2), null,
                    ComposableLambdas.rememberComposableLambda(1222863630,
                            new ContentLambda(host, scrimColor, dismissible, onDismiss, animateFloatAsState,
                                    cornerRadius, colorScheme, titleLambda, descriptionLambda, actionsLambda,
                                    contentLambda),
                            composer),
                    composer, 196608, 18);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new MaterialDialogSurfaceUpdater(visible, onDismiss, host,
                    dismissible, titleLambda, descriptionLambda, contentLambda, actionsLambda, i, 3);
        }
    }

    public static final void ZafiroInputDialog(boolean visible, Function0 onDismiss, String title, String label,
            Function1 onTextChange, String placeholder, String confirmText, Function0 onConfirm, BallHost host,
            String message, String cancelText, Function0 onCancel, boolean confirmEnabled, boolean inputEnabled,
            boolean singleLine, int minLines, int maxLines, boolean dismissible, Composer composer, int changed,
            int changed1, int defaults) {
        // These seven arguments throw NullPointerException on null. Host, message, cancelText and
        // onCancel are not checked.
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
        int dirty0 = ((changed & 0xc00000) == 0 ? dirty | (composer.changedInstance(onConfirm) ? 8388608 : 4194304)
                : dirty) | 0x6000000;
        if ((changed & 0x30000000) == 0) {
            dirty0 |= composer.changed(message) ? 536870912 : 268435456;
        }
        // 0x12 marks the cancelText and onCancel slots as unchanged without asking the composer,
        // so neither can trigger a re-run by itself.
        int dirty1Base = changed1 | 0x12;
        // Defaults bits 0x1000, 0x2000, 0x4000 and 0x10000 stand for confirmEnabled, inputEnabled,
        // singleLine and maxLines. A set bit puts the slot to static instead of asking the
        // composer.
        int confirmEnabledDefault = defaults & 0x1000;
        int dirty1;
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
        int dirty3 = dirty2 | 0x30000;
        int dirty4 = ((changed1 & 0x180000) == 0
                ? dirty3 | ((defaults & 0x10000) == 0 && composer.changed(maxLines) ? 1048576 : 524288)
                : dirty3) | 0xc00000;
        BallHost resolvedHost;
        String resolvedCancelText;
        Function0 resolvedOnCancel;
        boolean resolvedConfirmEnabled;
        boolean resolvedInputEnabled;
        if (composer.shouldExecute(dirty0 & 1,
                (dirty0 & 0x12492493) != 306783378 || (dirty4 & 0x492493) != 4793490)) {
            composer.startDefaults();
            // Bit 0 of changed, with defaults still valid, means the caller's values stand and the
            // default expressions are skipped.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedHost = host;
                resolvedCancelText = cancelText;
                resolvedOnCancel = onCancel;
            } else {
                // 17039360 is android.R.string.cancel
                resolvedCancelText = StringResources.getStringRes(17039360, composer);
                confirmEnabled = confirmEnabledDefault != 0 ? true : confirmEnabled;
                inputEnabled = inputEnabledDefault != 0 ? true : inputEnabled;
                if (singleLineDefault != 0) {
                    singleLine = true;
                }
                // This runs after singleLine is resolved, so a defaulted maxLines becomes 1 for a
                // single-line field and Integer.MAX_VALUE otherwise.
                maxLines = (defaults & 0x10000) != 0 ? singleLine ? 1 : Integer.MAX_VALUE : maxLines;
                resolvedHost = BallHostDefaults.Empty;
                minLines = 1;
                dismissible = true;
                resolvedOnCancel = onDismiss;
            }
            composer.endDefaults();
            Object objRememberedValue0 = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (objRememberedValue0 == empty) {
                // The label state is seeded from label only once. Later label values reach it only
                // through the effect below.
                objRememberedValue0 = g.i(label);
                composer.updateRememberedValue(objRememberedValue0);
            }
            MutableState mutableState = (MutableState) objRememberedValue0;
            Boolean boolValueOf = visible;
            int visibleDirty = dirty0 & 0xe;
            // The effect is rebuilt when the visible or label slot reads changed, and it is keyed
            // on both values.
            boolean zChanged = visibleDirty == 4 | (dirty0 & 0x1c00) == 2048;
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == empty) {
                objRememberedValue = new ZafiroInputDialogKt$ZafiroInputDialog$1$1(visible, label, mutableState, null);
                composer.updateRememberedValue(objRememberedValue);
            }
            ComposeHelpers.rememberEffectPair(boolValueOf, label, (Function2) objRememberedValue, composer);
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new InputHolder();
                composer.updateRememberedValue(objRememberedValue2);
            }
            InputHolder inputHolder = (InputHolder) objRememberedValue2;
            Boolean boolValueOf2 = visible;
            // Keyed on visible alone, so the effect restarts each time the dialog is shown or
            // hidden.
            boolean zChanged2 = visibleDirty == 4;
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue3 == empty) {
                objRememberedValue3 = new ZafiroInputDialogKt$ZafiroInputDialog$2$1(visible, inputHolder, null);
                composer.updateRememberedValue(objRememberedValue3);
            }
            ComposeHelpers.rememberEffect(composer, boolValueOf2, (Function2) objRememberedValue3);
            resolvedConfirmEnabled = confirmEnabled;
            resolvedInputEnabled = inputEnabled;
            DialogScaffold.show(visible, onDismiss, resolvedHost, dismissible,
                    ComposableLambdas.rememberComposableLambda(-1578325440, new TitleLambda(0, title, message),
                            composer),
                    null,
                    ComposableLambdas.rememberComposableLambda(-272663210,
                            new ConfigRowContent(resolvedCancelText, resolvedOnCancel, confirmText, onConfirm,
                                    resolvedConfirmEnabled),
                            composer),
                    ComposableLambdas.rememberComposableLambda(-1358911923,
                            new InputFieldContent(visible, label, inputHolder, onTextChange, placeholder,
                                    resolvedInputEnabled, singleLine, minLines, maxLines, mutableState),
                            composer),
                    composer, 0xd86000 | visibleDirty | dirty0 & 0x70 | dirty0 >> 18 & 0x380 | 0xc00, 32);
        } else {
            composer.skipToGroupEnd();
            resolvedHost = host;
            resolvedCancelText = cancelText;
            resolvedOnCancel = onCancel;
            resolvedConfirmEnabled = confirmEnabled;
            resolvedInputEnabled = inputEnabled;
        }
        RecomposeScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The stored host, cancel text and cancel handler are the resolved ones, not the raw
            // arguments.
            scopeUpdateScopeEndRestartGroup.block = new ZafiroInputDialogUpdater(visible, onDismiss, title, label,
                    onTextChange, placeholder, confirmText, onConfirm, resolvedHost, message, resolvedCancelText,
                    resolvedOnCancel, resolvedConfirmEnabled, resolvedInputEnabled, singleLine, minLines, maxLines,
                    dismissible, changed, changed1, defaults);
        }
    }
}
