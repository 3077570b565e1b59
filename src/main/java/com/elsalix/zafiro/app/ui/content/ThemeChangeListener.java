/*
 * Handles a theme style picked in a dialog. It first hides the dialog by setting its state to
 * false. Only when the picked style differs from the current theme's style does it launch a
 * ThemeStyleEffect for that option in the captured coroutine scope. The call returns at once and
 * the launched work runs in that scope.
 */
package com.elsalix.zafiro.app.ui.content;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import unnamed.StyleOption;
import unnamed.ThemeSelection;
import kotlin.Unit;

public final class ThemeChangeListener implements Function1 {
    public final ThemeSelection $currentTheme;
    public final MutableState $showThemeStyleDialog;
    public final CoroutineScope $scope;

    public ThemeChangeListener(ThemeSelection themeSelection, CoroutineScope agentScope, MutableState stateSlot) {
        this.$currentTheme = themeSelection;
        this.$scope = agentScope;
        this.$showThemeStyleDialog = stateSlot;
    }

    @Override
    public final Object invoke(Object obj) {
        StyleOption option = (StyleOption) obj;
        MutableState stateSlot = this.$showThemeStyleDialog;
        // The dialog is hidden before the comparison, so choosing the style already in use still
        // closes it.
        stateSlot.setValue(Boolean.FALSE);
        // When the styles are the same (compared with ==), there is nothing to apply and no
        // coroutine is started.
        if (option.style == this.$currentTheme.style) {
            return Unit.INSTANCE;
        }
        ThemeStyleEffect effect = new ThemeStyleEffect(option);
        Function2 themeSettingsContentKt$ThemeSettingsContent$8$1$1 = (scope, cont) -> effect.invoke((CoroutineScope) scope, (Continuation) cont);
        // Fire-and-forget launch: default start schedules it right away, and the scope's
        // cancellation also cancels it.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, themeSettingsContentKt$ThemeSettingsContent$8$1$1);
        return Unit.INSTANCE;
    }
}
