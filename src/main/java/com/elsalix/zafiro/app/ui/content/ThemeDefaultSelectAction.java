package com.elsalix.zafiro.app.ui.content;

import kotlin.jvm.functions.Function0;

import unnamed.AgentScope;
import unnamed.Builders;
import unnamed.UnitResult;

/**
 * Click action that starts the theme update in scope and returns without waiting for it.
 */
public final class ThemeDefaultSelectAction implements Function0 {
    public final AgentScope $scope;

    public ThemeDefaultSelectAction(AgentScope agentScope) {
        this.$scope = agentScope;
    }

    @Override
    public final Object invoke() {
        ThemeSettingsContentKt$ThemeSettingsContent$3$2$1$1$1 themeSettingsContentKt$ThemeSettingsContent$3$2$1$1$1 = new ThemeSettingsContentKt$ThemeSettingsContent$3$2$1$1$1(2, null);
        // Fire and forget: the launched job is not kept or awaited.
        Builders.launch(this.$scope, null, null, themeSettingsContentKt$ThemeSettingsContent$3$2$1$1$1, 3);
        return UnitResult.INSTANCE;
    }
}
