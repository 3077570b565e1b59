/*
 * View model whose initial state is a fixed list of settings sections, each a title resource with
 * its ordered settings groups. initialState copies each spec into a SettingsSectionUiState, drops
 * sections that end up with no groups, wraps the result in SettingsUiState and logs the section
 * and group counts. handleIntent accepts only a null intent, returning UnitResult.INSTANCE. Any
 * other value goes to Errors.throwClassCast.
 */
package unnamed;

import com.elsalix.uikit.base.ComposeMviViewModel;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.nav.ZafiroSettingsGroup;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class SettingsUiStateFactory extends ComposeMviViewModel {
    @Override
    public final Object initialState() {
        // Five specs in display order: model with 3 groups, general with 2, ability with 5, rules
        // with 3 and app with 2.
        Iterable sectionSpecs = ListBuilders.listOf(new SettingsSectionSpec[]{new SettingsSectionSpec(R.string.ui_settings_section_model, ListBuilders.listOf(new ZafiroSettingsGroup[]{ZafiroSettingsGroup.ModelConfig, ZafiroSettingsGroup.Memory, ZafiroSettingsGroup.RuntimeControl})), new SettingsSectionSpec(R.string.ui_settings_section_general, ListBuilders.listOf(new ZafiroSettingsGroup[]{ZafiroSettingsGroup.Theme, ZafiroSettingsGroup.GeneralSettings})), new SettingsSectionSpec(R.string.ui_settings_section_ability, ListBuilders.listOf(new ZafiroSettingsGroup[]{ZafiroSettingsGroup.Tools, ZafiroSettingsGroup.Skills, ZafiroSettingsGroup.Actions, ZafiroSettingsGroup.Mcp, ZafiroSettingsGroup.McpService})), new SettingsSectionSpec(R.string.ui_settings_section_rules, ListBuilders.listOf(new ZafiroSettingsGroup[]{ZafiroSettingsGroup.Takeover, ZafiroSettingsGroup.ExecutionRules, ZafiroSettingsGroup.MaskingRules})), new SettingsSectionSpec(R.string.ui_settings_section_app, ListBuilders.listOf(new ZafiroSettingsGroup[]{ZafiroSettingsGroup.Storage, ZafiroSettingsGroup.About}))});
        ArrayList sections = new ArrayList<>();
        for (SettingsSectionSpec spec : (Iterable<SettingsSectionSpec>) sectionSpecs) {
            // Each section gets a fresh ArrayList, so the state does not share a list with the
            // spec.
            ArrayList groups = new ArrayList<>();
            for (ZafiroSettingsGroup group : (Iterable<ZafiroSettingsGroup>) spec.groups) {
                groups.add(group);
            }
            // sections without any group are left out
            if (!groups.isEmpty()) {
                sections.add(new SettingsSectionUiState(spec.titleRes, groups));
            }
        }
        SettingsUiState uiState = new SettingsUiState(sections);
        int sectionCount = sections.size();
        int groupCount = 0;
        // With the fixed specs above, no section is empty, so the log reads sections=5 groups=15
        // (3+2+5+3+2).
        for (SettingsSectionUiState section : (ArrayList<SettingsSectionUiState>) sections) {
            groupCount += section.groups.size();
        }
        AppLog.log("acme_zafiro_SettingsViewModel", "initUiState sections=" + sectionCount + " groups=" + groupCount);
        return uiState;
    }

    @Override
    public final Object handleIntent(Object obj, Continuation continuation) {
        // A null intent returns without touching the state.
        if (obj == null) {
            return UnitResult.INSTANCE;
        }
        // no intent type is handled here
        Errors.throwClassCast();
        return null;
    }
}
