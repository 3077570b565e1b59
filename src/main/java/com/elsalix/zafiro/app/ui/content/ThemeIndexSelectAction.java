/*
 * Click action that selects a theme seed colour by index. Each call builds a ThemeSeedColorEffect
 * for the stored index and launches it in the captured coroutine scope, returning Unit before the
 * effect completes.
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

public final class ThemeIndexSelectAction implements Function0 {
    public final int $index;
    public final CoroutineScope $scope;

    /**
     * The index is fixed at construction, so each instance always selects the same entry.
     */
    public ThemeIndexSelectAction(CoroutineScope agentScope, int i) {
        this.$scope = agentScope;
        this.$index = i;
    }

    @Override
    public final Object invoke() {
        ThemeSeedColorEffect effect = new ThemeSeedColorEffect(this.$index);
        Function2 themeSettingsContentKt$ThemeSettingsContent$3$2$2$1$1$1 = (scope, cont) -> effect.invoke((CoroutineScope) scope, (Continuation) cont);
        // Launches with an empty context and default start, so the work runs on the scope's
        // dispatcher and is cancelled along with it.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, themeSettingsContentKt$ThemeSettingsContent$3$2$2$1$1$1);
        return Unit.INSTANCE;
    }
}
