/*
 * Composes one of two groups of rows in the MCP server editing form, chosen by the mode fixed at
 * construction. One group edits the URL and headers text fields; the other edits the server name
 * and shows an enabled switch. A divider separates the two rows in each group. Each text field
 * takes its value and optional error from the form inside McpPageState, and the error is resolved
 * through ConfigureScreens.resolveOptionalString. Every control is disabled while the state
 * reports it is saving. The same ChangeHandler goes to each editable field, while the two stored
 * callbacks serve different fields depending on the mode.
 */
package com.elsalix.zafiro.app.ui.content.mcp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.content.ConfigureScreens;
import com.elsalix.zafiro.app.ui.settings.form.FormFieldControllerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import unnamed.ChangeHandler;
import unnamed.McpPageState;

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
                // When shouldExecute rejects the flags, the else branch skips the whole group, so
                // no field in it recomposes.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    String urlLabel = StringResources_androidKt.stringResource(R.string.mcp_field_url, composer, 0);
                    String mcpUrl = mcpDetailPanelState.form.url;
                    String stringRes = StringResources_androidKt.stringResource(R.string.mcp_field_url_hint, composer, 0);
                    String urlError = ConfigureScreens.resolveOptionalString(mcpDetailPanelState.form.urlError, composer);
                    boolean enabled = !mcpDetailPanelState.isSaving;
                    ChangeHandler changeHandler = this.scope;
                    // URL text edits are reported through onValueChange.
                    FormFieldControllerKt.EditableDetailField(McpEditableField.Url, changeHandler, urlLabel, mcpUrl, this.onValueChange, stringRes, urlError, enabled, 1, 1, false, null, null, null, null, composer, 905969670, 31744);
                    McpServiceSettingsParts.Divider(composer, 0);
                    String headersLabel = StringResources_androidKt.stringResource(R.string.mcp_field_headers, composer, 0);
                    String mcpUrl2 = mcpDetailPanelState.form.headers;
                    String stringRes2 = StringResources_androidKt.stringResource(R.string.mcp_field_headers_hint, composer, 0);
                    String headersError = ConfigureScreens.resolveOptionalString(mcpDetailPanelState.form.headersError, composer);
                    // In this mode the callback stored as onToggle receives headers text edits,
                    // not a switch change. This field is also given different size arguments from
                    // the URL field.
                    FormFieldControllerKt.EditableDetailField(McpEditableField.Headers, changeHandler, headersLabel, mcpUrl2, this.onToggle, stringRes2, headersError, enabled, 4, 10, false, null, null, null, null, composer, 905969670, 31744);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                if (composer2.shouldExecute((intValue2 & 0x11) != 16, intValue2 & 1)) {
                    String nameLabel = StringResources_androidKt.stringResource(R.string.mcp_field_name, composer2, 0);
                    String mcpUrl3 = mcpDetailPanelState.form.name;
                    String stringRes3 = StringResources_androidKt.stringResource(R.string.mcp_field_name_hint, composer2, 0);
                    String nameError = ConfigureScreens.resolveOptionalString(mcpDetailPanelState.form.nameError, composer2);
                    // The enabled flag is computed once and shared by the name field and the
                    // switch, so saving locks both at the same time.
                    boolean enabled2 = !mcpDetailPanelState.isSaving;
                    FormFieldControllerKt.EditableDetailField(McpEditableField.Name, this.scope, nameLabel, mcpUrl3, this.onValueChange, stringRes3, nameError, enabled2, 1, 1, false, null, null, null, null, composer2, 905969670, 31744);
                    McpServiceSettingsParts.Divider(composer2, 0);
                    // The switch shows form.enabled and reports changes through onToggle, which in
                    // this mode serves a switch rather than a text field.
                    McpServiceSettingsParts.SwitchRow(StringResources_androidKt.stringResource(R.string.mcp_field_enabled, composer2, 0), mcpDetailPanelState.form.enabled, this.onToggle, enabled2, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
