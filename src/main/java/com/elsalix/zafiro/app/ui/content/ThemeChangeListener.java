package com.elsalix.zafiro.app.ui.content;

import kotlin.jvm.functions.Function1;

import unnamed.AgentScope;
import unnamed.Builders;
import unnamed.StateSlot;
import unnamed.StyleOption;
import unnamed.ThemeSelection;
import unnamed.UnitResult;

/**
 * Handles a style choice from the theme style dialog.
 */
public final class ThemeChangeListener implements Function1 {
    public final ThemeSelection $currentTheme;
    public final StateSlot $showThemeStyleDialog;
    public final AgentScope $scope;

    public ThemeChangeListener(ThemeSelection themeSelection, AgentScope agentScope, StateSlot stateSlot) {
        this.$currentTheme = themeSelection;
        this.$scope = agentScope;
        this.$showThemeStyleDialog = stateSlot;
    }

    @Override
    public final Object invoke(Object obj) {
        StyleOption option = (StyleOption) obj;
        StateSlot stateSlot = this.$showThemeStyleDialog;
        // The dialog is closed before the check, so it closes even when the same style is picked
        // again.
        stateSlot.setValue(Boolean.FALSE);
        // Choosing the current style launches nothing.
        if (option.style == this.$currentTheme.style) {
            return UnitResult.INSTANCE;
        }
        ThemeSettingsContentKt$ThemeSettingsContent$8$1$1 themeSettingsContentKt$ThemeSettingsContent$8$1$1 = new ThemeSettingsContentKt$ThemeSettingsContent$8$1$1(option, null);
        Builders.launch(this.$scope, null, null, themeSettingsContentKt$ThemeSettingsContent$8$1$1, 3);
        return UnitResult.INSTANCE;
    }
}
