package com.elsalix.zafiro.app.ui.content.mcp;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.settings.form.FormFieldControllerKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import unnamed.ChangeHandler;
import unnamed.ComposeUtils3;
import unnamed.Composer;
import unnamed.McpPageState;
import unnamed.SystemModeIcon;
import unnamed.Unit;

/**
 * One class serves two field groups, chosen by mode. The two callbacks change meaning with it: in
 * mode 0 onToggle takes headers text, otherwise it drives the enabled switch.
 */
public final class McpFormFields implements Function3 {
    public final int mode;
    public final ChangeHandler scope;
    public final McpPageState state;
    public final Function1 onValueChange;
    public final Function1 onToggle;

    public McpFormFields(ChangeHandler changeHandler, McpPageState mcpDetailPanelState, Function1 function1, Function1 function12, int i) {
        this.mode = i;
        this.scope = changeHandler;
        this.state = mcpDetailPanelState;
        this.onValueChange = function1;
        this.onToggle = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        McpPageState mcpDetailPanelState = this.state;
        // mode 0 shows the URL and headers fields, any other mode the name field and the enabled switch
        switch (i) {
            case 0:
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // The changed bitmask decides through shouldExecute whether this group runs; if it
                // does not, skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    String urlLabel = ComposeUtils3.getStringRes(R.string.mcp_field_url, composer);
                    String mcpUrl = mcpDetailPanelState.draft.url;
                    String stringRes = ComposeUtils3.getStringRes(R.string.mcp_field_url_hint, composer);
                    String urlError = McpSettingsComponents.fieldErrorText(mcpDetailPanelState.draft.urlError, composer);
                    // One flag covers both fields, so a read-only state disables URL and headers
                    // together.
                    boolean enabled = !mcpDetailPanelState.readOnly;
                    ChangeHandler changeHandler = this.scope;
                    FormFieldControllerKt.EditableDetailField(McpEditableField.Url, changeHandler, urlLabel, mcpUrl, this.onValueChange, stringRes, urlError, enabled, 1, 1, false, null, null, null, null, composer, 905969670, 31744);
                    ComposeUtils3.Divider(null, composer, 0);
                    String headersLabel = ComposeUtils3.getStringRes(R.string.mcp_field_headers, composer);
                    String mcpUrl2 = mcpDetailPanelState.draft.headers;
                    String stringRes2 = ComposeUtils3.getStringRes(R.string.mcp_field_headers_hint, composer);
                    String headersError = McpSettingsComponents.fieldErrorText(mcpDetailPanelState.draft.headersError, composer);
                    // Headers edits go through onToggle, not onValueChange, so in mode 0 the
                    // caller must put a text handler in that slot.
                    FormFieldControllerKt.EditableDetailField(McpEditableField.Headers, changeHandler, headersLabel, mcpUrl2, this.onToggle, stringRes2, headersError, enabled, 4, 10, false, null, null, null, null, composer, 905969670, 31744);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 0x11) != 16)) {
                    String nameLabel = ComposeUtils3.getStringRes(R.string.mcp_field_name, composer2);
                    String mcpUrl3 = mcpDetailPanelState.draft.name;
                    String stringRes3 = ComposeUtils3.getStringRes(R.string.mcp_field_name_hint, composer2);
                    String nameError = McpSettingsComponents.fieldErrorText(mcpDetailPanelState.draft.nameError, composer2);
                    // The name field and the switch share this flag, so a read-only state locks
                    // both.
                    boolean enabled2 = !mcpDetailPanelState.readOnly;
                    FormFieldControllerKt.EditableDetailField(McpEditableField.Name, this.scope, nameLabel, mcpUrl3, this.onValueChange, stringRes3, nameError, enabled2, 1, 1, false, null, null, null, null, composer2, 905969670, 31744);
                    ComposeUtils3.Divider(null, composer2, 0);
                    // Switch changes reach onToggle; in this mode onValueChange only receives name
                    // text.
                    SystemModeIcon.SwitchRow(ComposeUtils3.getStringRes(R.string.mcp_field_enabled, composer2), mcpDetailPanelState.draft.enabled, this.onToggle, null, null, enabled2, composer2, 0, 24);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
