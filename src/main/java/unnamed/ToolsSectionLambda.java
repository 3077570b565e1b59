package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import com.elsalix.uikit.infra.component.settings.item.NoContent;
import com.elsalix.uikit.infra.component.settings.item.NoLeading;
import com.elsalix.uikit.infra.component.settings.item.SettingCardItemKt;
import com.elsalix.uikit.infra.component.settings.item.SwitchControl;
import com.elsalix.zafiro.app.ui.content.mcp.McpServiceSettingsParts;
import com.elsalix.zafiro.app.ui.model.McpServiceSettingsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The MCP service page's tools section (SettingsContentLambda, variant 1): one switch a tool the server can serve,
 * under its name and description. A toggle first finishes the field being edited, then serves the tool or stops
 * serving it (SetServiceEnabled, keyed by the tool's name).
 */
public final class ToolsSectionLambda implements Function3 {
    public final State uiState;
    public final ChangeHandler changeHandler;
    public final McpServiceSettingsViewModel viewModel;
    public final int tag;

    public ToolsSectionLambda(State uiState, ChangeHandler changeHandler, McpServiceSettingsViewModel viewModel, int tag) {
        this.uiState = uiState;
        this.changeHandler = changeHandler;
        this.viewModel = viewModel;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        columnScope.getClass();
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            List<McpServiceItem> tools = ((McpServiceSettingsState) this.uiState.getValue()).tools;
            ChangeHandler handler = this.changeHandler;
            McpServiceSettingsViewModel model = this.viewModel;
            for (int i = 0; i < tools.size(); i++) {
                McpServiceItem item = tools.get(i);
                // Each row's slots are kept under its tool's name, so a row keeps them when the list changes.
                composer.startMovableGroup(-1527366940, item.key);
                if (i > 0) {
                    McpServiceSettingsParts.Divider(composer, 0);
                }
                boolean inputsChanged = composer.changed(handler) | composer.changedInstance(model) | composer.changed(item.key);
                Object onToggle = composer.rememberedValue();
                if (inputsChanged || onToggle == Composer.Companion.getEmpty()) {
                    onToggle = (Function1) checked -> {
                        handler.onAction.invoke();
                        model.sendIntent(new SetServiceEnabled(item.key, (Boolean) checked));
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(onToggle);
                }
                SettingCardItemKt.SettingCard(item.key, TestTagKt.testTag(Modifier.Companion, "mcp-tool:" + item.key),
                        item.description, NoLeading.INSTANCE, new SwitchControl(item.enabled, (Function1) onToggle, true),
                        NoContent.INSTANCE, false, null, true, false, null, 0L, 500, null, composer, 0, 0, 0);
                composer.endMovableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
