/*
 * Renders a configuration form as a three-argument composable. An API key field comes first, then
 * a model field whose trailing content appears only when model options exist. An endpoint field
 * and an override switch follow only when the policy asks for them, with dividers between
 * sections. Field values, errors, the lock and visibility come from configState. endpointState
 * decides whether the endpoint section and its switch appear and whether the endpoint can be
 * edited. Constructor callbacks are wired directly into the fields and the switch handler.
 */
package unnamed;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.content.ConfigureEditableField;
import com.elsalix.zafiro.app.ui.settings.form.FormFieldControllerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ConfigureFormContent implements Function3 {
    public final ChangeHandler fieldScope;
    public final ConfigState configState;
    public final Function1 onApiKeyChanged;
    public final Function0 onApiKeyCleared;
    public final Function1 onModelChanged;
    /**
     * This policy supplies three flags read in invoke: showEndpoint, showEndpointOverride and
     * endpointEditable.
     */
    public final ConfigurePagePolicy endpointState;
    public final Function1 onEndpointChanged;
    public final Function0 onModelPick;
    public final Function1 onEndpointOverride;
    public final Function0 onModelDismiss;

    public ConfigureFormContent(ChangeHandler fieldScope, ConfigState configState, Function1 onApiKeyChanged, Function0 onApiKeyCleared, Function1 onModelChanged, ConfigurePagePolicy endpointState, Function1 onEndpointChanged, Function0 onModelPick, Function1 onEndpointOverride, Function0 onModelDismiss) {
        this.fieldScope = fieldScope;
        this.configState = configState;
        this.onApiKeyChanged = onApiKeyChanged;
        this.onApiKeyCleared = onApiKeyCleared;
        this.onModelChanged = onModelChanged;
        this.endpointState = endpointState;
        this.onEndpointChanged = onEndpointChanged;
        this.onModelPick = onModelPick;
        this.onEndpointOverride = onEndpointOverride;
        this.onModelDismiss = onModelDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeContentScope composeContentScope = (ComposeContentScope) obj;
        ComposeContext composer = (ComposeContext) obj2;
        int intValue = (Integer) obj3;
        composeContentScope.getClass();
        boolean enabledByDefault = true;
        // The third argument is the change mask. The body runs unless bit 16 is set and bit 1 is
        // clear; otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            ChangeHandler changeHandler = this.fieldScope;
            ConfigState configState = this.configState;
            ConfigureEditableField apiKeyField = ConfigureEditableField.ApiKey;
            String apiKeyLabel = ComposeUtils3.stringResource(R.string.ui_onboard_configure_api_key_label, composer);
            String apiKey = configState.apiKey;
            String model = configState.model;
            boolean overrideEnabled = configState.endpointOverrideEnabled;
            boolean locked = configState.locked;
            String apiKeyPlaceholder = ComposeUtils3.stringResource(R.string.ui_onboard_configure_api_key_placeholder, composer);
            Number apiKeyErrorRes = configState.apiKeyErrorRes;
            String apiKeyError;
            // A null error resource means no error text. The two branches open groups with
            // different keys, so their slots are kept apart.
            if (apiKeyErrorRes == null) {
                composer.startReplaceGroup(103386875);
                composer.endGroup(false);
                apiKeyError = null;
            } else {
                composer.startReplaceGroup(103386876);
                apiKeyError = ComposeUtils3.stringResource(apiKeyErrorRes.intValue(), composer);
                composer.endGroup(false);
            }
            // A locked configuration disables the API key and model fields and the override
            // switch. The endpoint field also depends on it, through endpointEnabled.
            boolean editable = !locked;
            boolean apiKeyVisible = configState.apiKeyVisible;
            String showLabel = ComposeUtils3.stringResource(R.string.ui_onboard_configure_api_key_show, composer);
            String hideLabel = ComposeUtils3.stringResource(R.string.ui_onboard_configure_api_key_hide, composer);
            FormFieldControllerKt.EditableDetailField(apiKeyField, changeHandler, apiKeyLabel, apiKey, this.onApiKeyChanged, apiKeyPlaceholder, apiKeyError, editable, 1, 1, apiKeyVisible, this.onApiKeyCleared, showLabel, hideLabel, null, composer, 905969670, 16384);
            ComposeUtils3.Divider(null, composer, 0);
            Function0 onModelPick = this.onModelPick;
            androidx.compose.runtime.internal.a modelTrailing = null;
            // Trailing content is built only when at least one model option exists, and it
            // captures configState, onModelPick and onModelDismiss. With an empty list,
            // modelTrailing stays null.
            if (!configState.modelOptions.isEmpty()) {
                composer.startReplaceGroup(104147306);
                modelTrailing = ComposeLambdas.rememberLambda(335872739, new ZafiroContentLambda(configState, onModelPick, this.onModelDismiss, 3), composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(104096466);
                composer.endGroup(false);
            }
            ConfigureEditableField modelField = ConfigureEditableField.Model;
            String modelLabel = ComposeUtils3.stringResource(R.string.ui_onboard_configure_model_label, composer);
            String modelPlaceholder = ComposeUtils3.stringResource(R.string.ui_onboard_configure_model_placeholder, composer);
            Number modelErrorRes = configState.modelErrorRes;
            // Hint precedence: the error text comes first, then an example built from the
            // provider's default model. If neither applies, there is no hint.
            String modelHint;
            if (modelErrorRes == null) {
                composer.startReplaceGroup(104905627);
                composer.endGroup(false);
                modelHint = null;
            } else {
                composer.startReplaceGroup(104905628);
                modelHint = ComposeUtils3.stringResource(modelErrorRes.intValue(), composer);
                composer.endGroup(false);
            }
            if (modelHint == null) {
                // Without an error, a blank model shows an example instead
                if (Settings.isBlank(model)) {
                    composer.startReplaceGroup(104990599);
                    modelHint = ComposeUtils3.stringResourceFormatted(R.string.ui_onboard_configure_model_example, new Object[]{configState.provider.defaultModel()}, composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(105196842);
                    composer.endGroup(false);
                    modelHint = null;
                }
            }
            FormFieldControllerKt.EditableDetailField(modelField, changeHandler, modelLabel, model, this.onModelChanged, modelPlaceholder, modelHint, editable, 1, 1, false, null, null, null, modelTrailing, composer, 905969670, 15360);
            ConfigurePagePolicy configurePagePolicy = this.endpointState;
            boolean showEndpoint = configurePagePolicy.showEndpoint;
            boolean showEndpointOverride = configurePagePolicy.showEndpointOverride;
            if (showEndpoint) {
                composer.startReplaceGroup(105490381);
                ComposeUtils3.Divider(null, composer, 0);
                // The endpoint is editable when the policy allows it and either no override switch
                // is shown or the override is on. For example, editable true, switch shown and
                // override off gives 0, so the field stays read-only until the switch is turned
                // on.
                int endpointEditable = configurePagePolicy.endpointEditable && (!showEndpointOverride || overrideEnabled) ? 1 : 0;
                ConfigureEditableField endpointField = ConfigureEditableField.Endpoint;
                String endpointLabel = ComposeUtils3.stringResource(R.string.ui_onboard_configure_endpoint_label, composer);
                String endpoint = configState.endpoint;
                String endpointPlaceholder = ComposeUtils3.stringResource(R.string.ui_onboard_configure_endpoint_placeholder, composer);
                Number endpointErrorRes = configState.endpointErrorRes;
                String endpointError;
                if (endpointErrorRes == null) {
                    composer.startReplaceGroup(106108923);
                    composer.endGroup(false);
                    endpointError = null;
                } else {
                    composer.startReplaceGroup(106108924);
                    endpointError = ComposeUtils3.stringResource(endpointErrorRes.intValue(), composer);
                    composer.endGroup(false);
                }
                // enabledByDefault is always true, so this amounts to endpointEditable being 1 and
                // the form not being locked.
                boolean endpointEnabled = endpointEditable == 0 || locked ? false : enabledByDefault;
                FormFieldControllerKt.EditableDetailField(endpointField, changeHandler, endpointLabel, endpoint, this.onEndpointChanged, endpointPlaceholder, endpointError, endpointEnabled, 3, 6, false, null, null, null, null, composer, 905969670, 31744);
                if (showEndpointOverride) {
                    composer.startReplaceGroup(106354010);
                    ComposeUtils3.Divider(null, composer, 0);
                    String overrideTitle = ComposeUtils3.stringResource(R.string.ui_onboard_configure_endpoint_override_title, composer);
                    // The description switches between the on and off strings from the same flag
                    // that drives the checked state.
                    String overrideDescription = ComposeUtils3.stringResource(overrideEnabled ? R.string.ui_onboard_configure_endpoint_override_description_on : R.string.ui_onboard_configure_endpoint_override_description_off, composer);
                    boolean overrideChecked = configState.endpointOverrideEnabled;
                    // The toggle handler is rebuilt only when configState, onModelPick or
                    // onEndpointOverride changes, or when the slot is empty. Otherwise switchRow
                    // receives the same remembered instance.
                    boolean changed = composer.changedInstance(configState) | composer.changed(onModelPick);
                    Function1 onEndpointOverride = this.onEndpointOverride;
                    boolean changedAll = changed | composer.changed(onEndpointOverride);
                    Object remembered = composer.rememberedValue();
                    if (changedAll || remembered == SlotMarkers.EMPTY) {
                        remembered = new OverrideToggleHandler(configState, onModelPick, onEndpointOverride, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    SystemModeIcon.switchRow(overrideTitle, overrideChecked, (Function1) remembered, null, overrideDescription, editable, composer, 0, 8);
                } else {
                    // Opening a group here leaves exactly one group open on either branch for the
                    // endGroup that follows.
                    composer.startReplaceGroup(98647286);
                }
                composer.endGroup(false);
            } else {
                // The same key as the inner empty branch is used, and the endGroup below closes
                // this group or the endpoint group.
                composer.startReplaceGroup(98647286);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        // The lambda returns Unit; all of its output is through the composer.
        return UnitValue.INSTANCE;
    }
}
