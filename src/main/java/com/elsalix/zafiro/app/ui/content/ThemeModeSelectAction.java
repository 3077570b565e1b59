package com.elsalix.zafiro.app.ui.content;

import com.elsalix.zafiro.app.ui.model.ThemeMode;

import kotlin.jvm.functions.Function0;

import unnamed.AgentScope;
import unnamed.Builders;
import unnamed.UnitResult;

/**
 * Click action that starts an update to the captured theme mode in scope.
 */
public final class ThemeModeSelectAction implements Function0 {
    public final ThemeMode $mode;
    public final AgentScope $scope;

    public ThemeModeSelectAction(AgentScope agentScope, ThemeMode themeMode) {
        this.$scope = agentScope;
        this.$mode = themeMode;
    }

    @Override
    public final Object invoke() {
        ThemeSettingsContentKt$ThemeSettingsContent$3$1$1$1$1 themeSettingsContentKt$ThemeSettingsContent$3$1$1$1$1 = new ThemeSettingsContentKt$ThemeSettingsContent$3$1$1$1$1(this.$mode, null);
        // The job is not awaited, so invoke returns before the mode is stored.
        Builders.launch(this.$scope, null, null, themeSettingsContentKt$ThemeSettingsContent$3$1$1$1$1, 3);
        return UnitResult.INSTANCE;
    }
}
