/*
 * Click action that resets the theme seed colour. Each call builds a ThemeSeedColorResetEffect and
 * launches it in the captured coroutine scope, returning Unit without waiting for it to finish.
 */
package com.elsalix.zafiro.app.ui.content;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ThemeDefaultSelectAction implements Function0 {
    public final CoroutineScope $scope;

    public ThemeDefaultSelectAction(CoroutineScope agentScope) {
        this.$scope = agentScope;
    }

    @Override
    public final Object invoke() {
        // A fresh effect is made on every call, so repeated clicks start separate coroutines.
        ThemeSeedColorResetEffect effect = new ThemeSeedColorResetEffect();
        Function2 themeSettingsContentKt$ThemeSettingsContent$3$2$1$1$1 = (scope, cont) -> effect.invoke((CoroutineScope) scope, (Continuation) cont);
        // The empty context leaves the scope's own dispatcher and job in charge of the launched
        // work.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, themeSettingsContentKt$ThemeSettingsContent$3$2$1$1$1);
        return Unit.INSTANCE;
    }
}
