package com.elsalix.zafiro.app.ui.content;

import kotlin.jvm.functions.Function0;

import unnamed.AgentScope;
import unnamed.Builders;
import unnamed.UnitResult;

/**
 * Click action that starts a theme update for the captured index in scope.
 */
public final class ThemeIndexSelectAction implements Function0 {
    public final int $index;
    public final AgentScope $scope;

    public ThemeIndexSelectAction(AgentScope agentScope, int i) {
        this.$scope = agentScope;
        this.$index = i;
    }

    @Override
    public final Object invoke() {
        ThemeSettingsContentKt$ThemeSettingsContent$3$2$2$1$1$1 themeSettingsContentKt$ThemeSettingsContent$3$2$2$1$1$1 = new ThemeSettingsContentKt$ThemeSettingsContent$3$2$2$1$1$1(this.$index, null);
        // Returns at once; the launched job runs on its own.
        Builders.launch(this.$scope, null, null, themeSettingsContentKt$ThemeSettingsContent$3$2$2$1$1$1, 3);
        return UnitResult.INSTANCE;
    }
}
