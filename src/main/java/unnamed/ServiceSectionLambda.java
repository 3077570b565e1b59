package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import com.elsalix.uikit.infra.component.settings.item.NoContent;
import com.elsalix.uikit.infra.component.settings.item.NoControl;
import com.elsalix.uikit.infra.component.settings.item.NoLeading;
import com.elsalix.uikit.infra.component.settings.item.SettingCardItemKt;
import com.elsalix.uikit.infra.component.settings.item.SwitchControl;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.content.mcp.McpServiceSettingsLaunchAction;
import com.elsalix.zafiro.app.ui.content.mcp.McpServiceSettingsParts;
import com.elsalix.zafiro.app.ui.model.McpServiceSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The MCP service page's service section (SettingsContentLambda, variant 1): the switch that runs the app's MCP
 * server. A toggle first finishes the field being edited (the form's ChangeHandler), then switches the server
 * through the view model. Below it, the copy action (McpServiceSettingsLaunchAction, launched in the page's scope)
 * copies the access token for a client, with the copied toast. The focus manager and keyboard that the page hands
 * in go unused: the ChangeHandler finishes the editing.
 */
public final class ServiceSectionLambda implements Function3 {
    public final ChangeHandler changeHandler;
    public final McpServiceSettingsViewModel viewModel;
    public final State uiState;
    public final CoroutineScope scope;
    public final FocusManager focusManager;
    public final SoftwareKeyboardController keyboardController;
    public final int tag;

    public ServiceSectionLambda(ChangeHandler changeHandler, McpServiceSettingsViewModel viewModel, State uiState,
            CoroutineScope scope, FocusManager focusManager, SoftwareKeyboardController keyboardController, int tag) {
        this.changeHandler = changeHandler;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.scope = scope;
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        columnScope.getClass();
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            McpServiceSettingsState state = (McpServiceSettingsState) this.uiState.getValue();
            ChangeHandler handler = this.changeHandler;
            McpServiceSettingsViewModel model = this.viewModel;
            boolean inputsChanged = composer.changed(handler) | composer.changedInstance(model);
            Object onToggle = composer.rememberedValue();
            if (inputsChanged || onToggle == Composer.Companion.getEmpty()) {
                onToggle = (Function1) checked -> {
                    handler.onAction.invoke();
                    model.sendIntent(new SetMcpServiceEnabled((Boolean) checked));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onToggle);
            }
            SettingCardItemKt.SettingCard(
                    StringResources_androidKt.stringResource(R.string.mcp_service_enabled_title, composer, 0),
                    TestTagKt.testTag(Modifier.Companion, "mcp-service:enabled"),
                    StringResources_androidKt.stringResource(R.string.mcp_service_enabled_summary, composer, 0),
                    NoLeading.INSTANCE, new SwitchControl(state.enabled, (Function1) onToggle, true), NoContent.INSTANCE,
                    false, null, true, false, null, 0L, 500, null, composer, 0, 0, 0);
            McpServiceSettingsParts.Divider(composer, 0);
            Clipboard clipboard = (Clipboard) composer.consume(CompositionLocalsKt.getLocalClipboard());
            HapticFeedback haptic = (HapticFeedback) composer.consume(CompositionLocalsKt.getLocalHapticFeedback());
            boolean copyChanged = composer.changedInstance(this.scope) | composer.changed(state.token)
                    | composer.changedInstance(clipboard) | composer.changedInstance(haptic);
            Object onCopy = composer.rememberedValue();
            if (copyChanged || onCopy == Composer.Companion.getEmpty()) {
                onCopy = new McpServiceSettingsLaunchAction(this.scope, state.token, clipboard, haptic);
                composer.updateRememberedValue(onCopy);
            }
            // With no token there is nothing to copy, so the card is disabled.
            SettingCardItemKt.SettingCard(
                    StringResources_androidKt.stringResource(R.string.mcp_service_copy_token_title, composer, 0),
                    TestTagKt.testTag(Modifier.Companion, "mcp-service:copy-token"),
                    StringResources_androidKt.stringResource(R.string.mcp_service_copy_token_summary, composer, 0),
                    NoLeading.INSTANCE, NoControl.INSTANCE, NoContent.INSTANCE,
                    false, null, !StringsKt.isBlank(state.token), false, null, 0L, 500, (Function0) onCopy, composer, 0, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
