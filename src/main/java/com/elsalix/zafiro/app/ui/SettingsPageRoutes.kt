package com.elsalix.zafiro.app.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.content.AboutScreens
import com.elsalix.zafiro.app.ui.content.BuiltinToolScreens
import com.elsalix.zafiro.app.ui.content.ConfigureScreens
import com.elsalix.zafiro.app.ui.content.CustomPyToolScreens
import com.elsalix.zafiro.app.ui.content.ExecutionRuleScreens
import com.elsalix.zafiro.app.ui.content.MarkdownScaleScreens
import com.elsalix.zafiro.app.ui.content.MaskingRuleScreens
import com.elsalix.zafiro.app.ui.content.SkillScreens
import com.elsalix.zafiro.app.ui.content.StorageScreens
import com.elsalix.zafiro.app.ui.content.TakeoverScreens
import com.elsalix.zafiro.app.ui.content.TextActionScreens
import com.elsalix.zafiro.app.ui.content.ThemeSettingsContentKt
import com.elsalix.zafiro.app.ui.content.mcp.McpContents
import com.elsalix.zafiro.app.ui.model.ConfigureScene
import com.elsalix.zafiro.app.ui.model.ExecutionRulesSettingsViewModel
import unnamed.BuiltinToolGroups
import unnamed.ConfigureRoute
import unnamed.CustomPyToolsPage
import unnamed.ExecutionRuleDetailArgs
import unnamed.MarkdownScaleNavTarget
import unnamed.MaskingRuleDetailArgs
import unnamed.McpServerDetailArgs
import unnamed.PageDescriptor
import unnamed.PageNavigator
import unnamed.PyToolDetailArgs
import unnamed.SavedConfigDetailPage
import unnamed.SettingsSubPage
import unnamed.SkillDetailPage
import unnamed.TextActionDetailState

@JvmField val ThemeSettingsPage = SettingsSubPage("settings-theme", R.string.ui_settings_theme_title)
@JvmField val MarkdownScaleSettingsPage = SettingsSubPage("settings-markdown-scale", R.string.ui_settings_markdown_scale_title)
@JvmField val StorageSettingsPage = SettingsSubPage("settings-storage", R.string.ui_settings_storage_title)
@JvmField val AboutSettingsPage = SettingsSubPage("settings-about", R.string.ui_settings_about_title)
@JvmField val ModelConfigSettingsPage = SettingsSubPage("settings-model-configs", R.string.ui_settings_saved_configuration_title)
@JvmField val BuiltinToolsSettingsPage = SettingsSubPage("settings-builtin-tools", R.string.ui_settings_builtin_tools_title)
@JvmField val McpSettingsPage = SettingsSubPage("settings-mcp", R.string.ui_settings_mcp_title)
@JvmField val McpServiceSettingsPage = SettingsSubPage("settings-mcp-service", R.string.ui_settings_mcp_service_title)
@JvmField val MaskingRulesSettingsPage = SettingsSubPage("settings-masking-rules", R.string.ui_settings_masking_rules_title)
@JvmField val ExecutionRulesSettingsPage = SettingsSubPage("settings-execution-rules", R.string.ui_settings_execution_rules_title)
@JvmField val TextActionsSettingsPage = SettingsSubPage("settings-text-actions", R.string.ui_settings_text_actions_title)
@JvmField val SkillsSettingsPage = SettingsSubPage("settings-skills", R.string.ui_settings_skills_title)
@JvmField val TakeoverSettingsPage = SettingsSubPage("settings-takeover", R.string.ui_settings_takeover_title)

/** The takeover rule a takeover page opens: [ruleId] null for a new rule. */
data class TakeoverRuleArgs(val ruleId: String?)

/** The settings home's rows after the first ones, in the order they are listed. */
val routedSettingsPages: List<PageDescriptor> = listOf(
    ThemeSettingsPage, MarkdownScaleSettingsPage, StorageSettingsPage, ModelConfigSettingsPage, BuiltinToolsSettingsPage,
    McpSettingsPage, McpServiceSettingsPage, MaskingRulesSettingsPage, ExecutionRulesSettingsPage, TextActionsSettingsPage,
    SkillsSettingsPage, TakeoverSettingsPage, AboutSettingsPage,
)

/** A page a settings page opens for one of its items ([args] name it), titled and buttoned as a sub-page. */
data class SettingsDetailPage(val route: String, @StringRes val titleRes: Int, val args: Any?) :
    PageDescriptor by SettingsSubPage(route, titleRes)

/** The routed settings pages and their detail pages, each to its screen; any other page shows nothing here. */
@Composable
internal fun SettingsPageRoute(page: PageDescriptor, navigator: PageNavigator, openPage: (PageDescriptor) -> Unit) {
    val back: () -> Unit = { navigator.pop() }
    when (page) {
        ThemeSettingsPage -> ThemeSettingsContentKt.ThemeSettingsContent(
            null, null, { target: Any? -> if (target == MarkdownScaleNavTarget) openPage(MarkdownScaleSettingsPage) },
            currentComposer, 0, 2,
        )
        MarkdownScaleSettingsPage -> MarkdownScaleScreens.MarkdownScalePageContent(Modifier, null, currentComposer, 0, 2)
        StorageSettingsPage -> StorageScreens.StorageSettingsContent(0, currentComposer)
        AboutSettingsPage -> AboutScreens.aboutSettingsContent(0, currentComposer)
        ModelConfigSettingsPage -> ConfigureScreens.ModelConfigSettingsContent(
            back,
            { openPage(ConfigureRoute(ConfigureScene.Settings)) },
            { id: Any?, name: Any? -> openPage(SavedConfigDetailPage(id as String?, name as String?, null)) },
            { openPage(ConfigureRoute(ConfigureScene.Edit)) },
            currentComposer, 0,
        )
        BuiltinToolsSettingsPage -> BuiltinToolScreens.BuiltinToolsSettingsContent(
            { id: Any? ->
                BuiltinToolGroups.find(id as String)?.let { openPage(SettingsDetailPage("settings-tool-group", it.titleRes, it)) }
            },
            currentComposer, 0,
        )
        McpSettingsPage -> McpContents.McpSettingsList(
            { _: Any?, index: Any?, isNew: Any? ->
                // A new server comes without an index.
                val args = McpServerDetailArgs(index as Int? ?: -1, isNew as Boolean)
                openPage(SettingsDetailPage("settings-mcp-server", if (args.isNew) R.string.mcp_editor_title_create else R.string.ui_settings_mcp_title, args))
            },
            currentComposer, 0,
        )
        McpServiceSettingsPage -> McpContents.McpServiceSettingsContent(null, currentComposer, 0)
        MaskingRulesSettingsPage -> MaskingRuleScreens.MaskingRulesSettingsPage(
            { _: Any?, id: Any?, _: Any?, isNew: Any? ->
                val args = MaskingRuleDetailArgs(id as String?, isNew as Boolean)
                openPage(SettingsDetailPage("settings-masking-rule", if (args.isNew) R.string.masking_rules_editor_title_create else R.string.ui_settings_masking_rules_title, args))
            },
            currentComposer, 0,
        )
        ExecutionRulesSettingsPage -> {
            // The list hands on a rule's name and index; the detail page is keyed by the rule's id.
            val rules = routeViewModel<ExecutionRulesSettingsViewModel>()
            ExecutionRuleScreens.ExecutionRulesScreen(
                { _: Any?, index: Any?, isNew: Any? ->
                    val i = index as Int
                    val args = ExecutionRuleDetailArgs(rules.currentState.rules.getOrNull(i)?.id, i, isNew as Boolean)
                    openPage(SettingsDetailPage("settings-execution-rule", if (args.isNew) R.string.execution_rules_editor_title_create else R.string.ui_settings_execution_rules_title, args))
                },
                currentComposer, 0,
            )
        }
        TextActionsSettingsPage -> TextActionScreens.TextActionSettingsPage(
            { name: Any?, index: Any?, isNew: Any? ->
                val args = TextActionDetailState(name as String, index as Int, isNew as Boolean)
                openPage(SettingsDetailPage("settings-text-action", if (args.active) R.string.text_action_editor_title_create else R.string.ui_settings_text_actions_title, args))
            },
            currentComposer, 0,
        )
        SkillsSettingsPage -> SkillScreens.SkillsSettingsContent(
            { id: Any?, title: Any? -> openPage(SkillDetailPage(id as String, title as String)) },
            currentComposer, 0,
        )
        is SkillDetailPage -> SkillScreens.skillDetailContent(page, back, currentComposer, 0)
        is SavedConfigDetailPage -> ConfigureScreens.savedConfigDetailContent(page, back, null, null, currentComposer, 0)
        TakeoverSettingsPage -> TakeoverScreens.TakeoverSettingsContent(
            { _: Any?, id: Any?, _: Any?, isNew: Any? ->
                openPage(SettingsDetailPage("settings-takeover-rule", if (isNew as Boolean) R.string.takeover_editor_title_create else R.string.ui_settings_takeover_title, TakeoverRuleArgs(id as String?)))
            },
            currentComposer, 0,
        )
        CustomPyToolsPage.INSTANCE -> CustomPyToolScreens.CustomPyToolsSettingsContent(
            { name: Any?, _: Any?, isNew: Any? ->
                val args = PyToolDetailArgs(name as String, isNew as Boolean)
                openPage(SettingsDetailPage("settings-py-tool", if (args.isNew) R.string.custom_py_tool_editor_title_create else R.string.custom_py_tool_page_title, args))
            },
            currentComposer, 0,
        )
        is SettingsDetailPage -> when (val args = page.args) {
            is BuiltinToolGroups.Group -> BuiltinToolScreens.ToolGroupDetailPage(args, back, null, currentComposer, 0)
            is McpServerDetailArgs -> McpContents.McpServerDetailContent(args, back, currentComposer, 0)
            is MaskingRuleDetailArgs -> MaskingRuleScreens.MaskingRuleDetailContent(args, back, currentComposer, 0)
            is ExecutionRuleDetailArgs -> ExecutionRuleScreens.ExecutionRuleDetailContent(args, back, currentComposer, 0)
            is TextActionDetailState -> TextActionScreens.TextActionsDetailContent(args, back, currentComposer, 0)
            is TakeoverRuleArgs -> TakeoverScreens.TakeoverRuleDetail(args.ruleId, back, currentComposer, 0)
            is PyToolDetailArgs -> CustomPyToolScreens.CustomPyToolDetailContent(args, back, currentComposer, 0)
            else -> Unit
        }
        else -> Unit
    }
}

/** The page's view model, kept in its back-stack entry. */
@Composable
private inline fun <reified T : ViewModel> routeViewModel(): T =
    ViewModelProvider(checkNotNull(LocalViewModelStoreOwner.current))[T::class.java]
