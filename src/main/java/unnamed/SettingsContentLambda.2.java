package unnamed;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.content.ConfigureEditableField;
import com.elsalix.zafiro.app.ui.settings.form.FormFieldControllerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One class serves two composable lambdas; mode selects which. Each constructor stores its
 * arguments in shared untyped fields that invoke casts back, so field order per constructor must
 * match the casts in invoke.
 */
public final class SettingsContentLambda implements Function3 {
    public final int mode;
    public final Object kind;
    public final boolean enabled;
    public final Object state;
    public final Object callback;
    public final Object validator;
    public final Object onClick;

    /**
     * Mode 0, the configure form: validator holds the proxy change callback and onClick the
     * optional prompt action.
     */
    public SettingsContentLambda(boolean z, ChangeHandler changeHandler, ConfigState configState, Function1 function1, Function0 function0, Function1 function12) {
        this.mode = 0;
        this.enabled = z;
        this.kind = changeHandler;
        this.state = configState;
        this.callback = function1;
        this.onClick = function0;
        this.validator = function12;
    }

    /**
     * Mode 1, a text field: callback, validator and onClick hold the Disposable, FieldShape and
     * FieldColors.
     */
    public SettingsContentLambda(String str, boolean z, TextFieldStyle textFieldStyle, Disposable disposable, FieldShape fieldShape, FieldColors fieldColors) {
        this.mode = 1;
        this.kind = str;
        this.enabled = z;
        this.state = textFieldStyle;
        this.callback = disposable;
        this.validator = fieldShape;
        this.onClick = fieldColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        Object obj4 = this.onClick;
        Object obj5 = this.validator;
        Object obj6 = this.callback;
        Object obj7 = this.state;
        Object obj8 = this.kind;
        switch (mode) {
            case 0:
                ComposeContentScope composeContentScope = (ComposeContentScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                ChangeHandler changeHandler = (ChangeHandler) obj8;
                ConfigState configState = (ConfigState) obj7;
                Function1 function1 = (Function1) obj6;
                Function0 function0 = (Function0) obj4;
                Function1 function12 = (Function1) obj5;
                composeContentScope.getClass();
                // Runs the body unless the flags show nothing changed; the skip path must call
                // skipToGroupEnd to keep the composer in step.
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    if (this.enabled) {
                        // Every branch below opens exactly one group that the following endGroup
                        // closes; the keys must stay fixed so recomposition matches branches.
                        composer.startGroup(1494237460);
                        String nameLabel = ComposeUtils3.getStringRes(R.string.ui_settings_configure_name_label, composer);
                        String namePlaceholder = ComposeUtils3.getStringRes(R.string.ui_settings_configure_name_placeholder, composer);
                        Number nameErrorRes = configState.nameError;
                        String nameError;
                        // Both sides of the null check open a group, keeping the group structure
                        // the same whether or not an error is shown.
                        if (nameErrorRes == null) {
                            composer.startGroup(1494670870);
                            composer.endGroup(false);
                            nameError = null;
                        } else {
                            composer.startGroup(1494670871);
                            nameError = ComposeUtils3.getStringRes(nameErrorRes.intValue(), composer);
                            composer.endGroup(false);
                        }
                        // Editable only when the config is not read-only; the trailing integers
                        // are composer flags passed through unchanged.
                        FormFieldControllerKt.EditableDetailField(ConfigureEditableField.Name, changeHandler, nameLabel, configState.name, function1, namePlaceholder, nameError, !configState.readOnly, 1, 1, false, null, null, null, null, composer, 905969670, 31744);
                        ComposeUtils3.Divider(null, composer, 0);
                        // The prompt row appears only with a prompt action; a non-blank prompt
                        // shows the custom state, otherwise the global one.
                        if (function0 != null) {
                            composer.startGroup(1494906967);
                            String stringRes = ComposeUtils3.getStringRes(R.string.ui_settings_configure_prompt_label, composer);
                            SettingsRows.NavigationRow(stringRes, null, !StringUtils.isBlank(configState.prompt) ? GroupedStrings.stringInGroup(composer, 1495093215, R.string.ui_settings_configure_prompt_state_custom, composer, false) : GroupedStrings.stringInGroup(composer, 1495212255, R.string.ui_settings_configure_prompt_state_global, composer, false), !configState.readOnly, function0, composer, 0, 6);
                            ComposeUtils3.Divider(null, composer, 0);
                        } else {
                            // An empty group with the same key as the disabled branch keeps begin
                            // and end calls balanced.
                            composer.startGroup(1492369617);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1492369617);
                    }
                    composer.endGroup(false);
                    // The proxy field is shown whether or not the enabled part was rendered.
                    String proxyLabel = ComposeUtils3.getStringRes(R.string.ui_settings_configure_proxy_label, composer);
                    String proxyPlaceholder = ComposeUtils3.getStringRes(R.string.ui_settings_configure_proxy_placeholder, composer);
                    Number proxyErrorRes = configState.proxyError;
                    String proxyError = null;
                    if (proxyErrorRes == null) {
                        composer.startGroup(1495936662);
                    } else {
                        composer.startGroup(1495936663);
                        proxyError = ComposeUtils3.getStringRes(proxyErrorRes.intValue(), composer);
                    }
                    composer.endGroup(false);
                    FormFieldControllerKt.EditableDetailField(ConfigureEditableField.Proxy, changeHandler, proxyLabel, configState.proxy, function12, proxyPlaceholder, proxyError, !configState.readOnly, 1, 1, false, null, null, null, null, composer, 905969670, 31744);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Function2 function2 = (Function2) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                // When bits 1 and 2 are both zero, no change info was given for function2, so it
                // is compared now: 4 means changed, 2 means unchanged.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer2.changed(function2) ? 4 : 2;
                }
                if (composer2.shouldExecute(iIntValue2 & 1, (iIntValue2 & 19) != 18 ? true : z)) {
                    // Shifting by 3 moves function2's change bits into its parameter slot for
                    // render; mask 112 keeps only those bits, e.g. 4 << 3 = 32.
                    StringTools.instance.render((String) obj8, function2, this.enabled, (TextFieldStyle) obj7, (Disposable) obj6, (FieldShape) obj5, (FieldColors) obj4, null, null, composer2, (iIntValue2 << 3) & 112);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
