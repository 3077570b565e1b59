/*
 * Click action that applies a theme mode. Each call builds a ThemeModeEffect for the stored mode
 * and launches it in the captured coroutine scope; invoke returns Unit at once while the effect
 * runs on its own.
 */
package com.elsalix.zafiro.app.ui.content;

import com.elsalix.zafiro.app.ui.model.ThemeMode;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ThemeModeSelectAction implements Function0 {
    public final ThemeMode $mode;
    public final CoroutineScope $scope;

    /**
     * The mode is fixed at construction, so one instance always applies the same ThemeMode.
     */
    public ThemeModeSelectAction(CoroutineScope agentScope, ThemeMode themeMode) {
        this.$scope = agentScope;
        this.$mode = themeMode;
    }

    @Override
    public final Object invoke() {
        ThemeModeEffect effect = new ThemeModeEffect(this.$mode);
        Function2 themeSettingsContentKt$ThemeSettingsContent$3$1$1$1$1 = (scope, cont) -> effect.invoke((CoroutineScope) scope, (Continuation) cont);
        // The launch does not wait; repeated clicks start one coroutine each, and all of them end
        // if the scope is cancelled.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, themeSettingsContentKt$ThemeSettingsContent$3$1$1$1$1);
        return Unit.INSTANCE;
    }
}
