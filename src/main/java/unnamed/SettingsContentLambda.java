/*
 * Compose column content that draws one of three settings forms, picked by variant, which each
 * constructor fixes: 0 from the first, 1 from the second and 2 from the third. The first two
 * constructors share changeHandler and seven Object slots and give them different meanings. The
 * third constructor leaves those null and fills kind, state, callback, validator and onClick
 * instead. invoke sends variant 2 to invokeConfigFields and switches on the rest. Every path first
 * asks the composer whether to run and otherwise skips to the group end, and callbacks handed to
 * rows are cached in remembered slots and rebuilt only when their inputs change.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import com.elsalix.okia.message.ThinkingLevel;
import com.elsalix.uikit.infra.component.SettingsComponentsKt;
import com.elsalix.uikit.infra.component.settings.item.NoContent;
import com.elsalix.uikit.infra.component.settings.item.NoLeading;
import com.elsalix.uikit.infra.component.settings.item.SettingCardItemKt;
import com.elsalix.uikit.infra.component.settings.item.ValueControl;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.content.ConfigureEditableField;
import com.elsalix.zafiro.app.ui.content.mcp.McpServiceSettingsFieldsContent;
import com.elsalix.zafiro.app.ui.content.mcp.McpServiceSettingsParts;
import com.elsalix.zafiro.app.ui.model.McpServiceSettingsViewModel;
import com.elsalix.zafiro.app.ui.settings.form.FormFieldControllerKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Variant 0 renders the model configure form; variant 1 renders the MCP service settings sections
 * and reuses the captured slots for its own values.
 */
public final class SettingsContentLambda implements Function3 {
    /**
     * Holds 0, 1 or 2; this decides which branch invoke takes and how the Object slots below are
     * cast.
     */
    public final int variant;
    /**
     * Editing handler shared by every field of variants 0 and 1; it is null in variant 2, which
     * keeps its handler in kind.
     */
    public final ChangeHandler changeHandler;
    /**
     * Variant 0 casts this to ConfigState and variant 1 to McpServiceSettingsViewModel; the
     * following six slots are likewise typed per variant in invoke.
     */
    public final Object model;
    public final Object onEdit;
    public final Object onVisionChange;
    public final Object onThinkingChange;
    public final Object onMaxTokensChange;
    public final Object onContextWindowChange;
    /**
     * In variant 0 this is a MutableState set to true when the protocol row is clicked; in variant
     * 1 it is the second BringIntoViewRequester.
     */
    public final Object protocolSlot;
    /**
     * Holds -1 for variants 0 and 1, and 0 for variant 2.
     */
    public final int mode;
    /**
     * This and the next five fields are filled only by the third constructor and read only by
     * invokeConfigFields; the other constructors null them and clear enabled.
     */
    public final Object kind;
    public final boolean enabled;
    public final Object state;
    public final Object callback;
    public final Object validator;
    public final Object onClick;

    /**
     * Builds variant 0 from configState, the edit action, the vision callback, the protocol state
     * and the handler, followed by the thinking, max tokens and context window callbacks.
     */
    public SettingsContentLambda(ConfigState configState, Function0 function0, Function1 function1,
            MutableState stateSlot, ChangeHandler changeHandler, Function1 function12, Function1 function13,
            Function1 function14) {
        this.variant = 0;
        this.model = configState;
        this.onEdit = function0;
        this.onVisionChange = function1;
        this.protocolSlot = stateSlot;
        this.changeHandler = changeHandler;
        this.onThinkingChange = function12;
        this.onMaxTokensChange = function13;
        this.onContextWindowChange = function14;
        this.mode = -1;
        this.kind = null;
        this.enabled = false;
        this.state = null;
        this.callback = null;
        this.validator = null;
        this.onClick = null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Variant 2 is handled before the switch, so the switch's default branch only ever sees
        // variant 1.
        if (this.variant == 2) {
            return invokeConfigFields(obj, obj2, obj3);
        }
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        // Slots are read once into locals so each branch below can cast them to its own types.
        Object slotQ = this.protocolSlot;
        Object slotP = this.onContextWindowChange;
        Object slotO = this.onMaxTokensChange;
        Object slotN = this.onThinkingChange;
        Object slotM = this.onVisionChange;
        Object slotL = this.onEdit;
        Object slotK = this.model;
        switch (i) {
            case 0: {
                ConfigState configState = (ConfigState) slotK;
                Function0 function0 = (Function0) slotL;
                Function1 function1 = (Function1) slotM;
                MutableState stateSlot = (MutableState) slotQ;
                Function1 thinkingChange = (Function1) slotN;
                Function1 maxTokensChange = (Function1) slotO;
                Function1 contextWindowChange = (Function1) slotP;
                ColumnScope composeContentScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // The scope is only null-checked; the rows are drawn straight through the
                // composer.
                composeContentScope.getClass();
                // The first argument is false only when (intValue & 17) == 16, so 16 gives false
                // while 17 or 0 give true; when shouldExecute returns false the body is skipped.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    String stringRes = StringResources_androidKt.stringResource(
                            com.elsalix.zafiro.R.string.ui_settings_configure_vision_label, composer, 0);
                    // supportsImages drives the vision switch, and z2, true unless the config is
                    // read-only, is passed as the editable flag of every row below.
                    boolean z = configState.supportsImages;
                    boolean z2 = !configState.readOnly;
                    // Using | rather than || makes every changed call run, so each one consumes
                    // its own slot whatever the earlier results are.
                    boolean h = composer.changedInstance(configState) | composer.changed(function0)
                            | composer.changed(function1);
                    Object K2 = composer.rememberedValue();
                    Object mediaTypeFactory = Composer.Companion.getEmpty();
                    // A new callback is stored when an input changed or the slot still holds the
                    // Composer.Empty marker, meaning nothing was remembered yet.
                    if (h || K2 == mediaTypeFactory) {
                        // The switch callback captures the state and both callbacks, and it is
                        // rebuilt only when one of them changed.
                        K2 = new ConfigLambda(configState, function0, function1, 1);
                        composer.updateRememberedValue(K2);
                    }
                    McpServiceSettingsParts.SwitchRow(stringRes, z, (Function1) K2, z2, composer, 0);
                    McpServiceSettingsParts.Divider(composer, 0);
                    String stringRes2 = StringResources_androidKt.stringResource(
                            com.elsalix.zafiro.R.string.ui_settings_configure_protocol_label, composer, 0);
                    String str = configState.protocolId;
                    boolean f = composer.changed(function0) | composer.changed(stateSlot);
                    Object K3 = composer.rememberedValue();
                    if (f || K3 == mediaTypeFactory) {
                        // Clicking the protocol row runs the edit action before setting the state
                        // slot to true.
                        K3 = (Function0) () -> { function0.invoke(); stateSlot.setValue(true); return Unit.INSTANCE; };
                        composer.updateRememberedValue(K3);
                    }
                    // The row shows protocolId as its value and carries the remembered click
                    // callback.
                    SettingCardItemKt.SettingCard(stringRes2, Modifier.Companion, null, NoLeading.INSTANCE, new ValueControl(str, true),
                            NoContent.INSTANCE, false, null, true, false, null, 0L, 500, (Function0) K3, composer, 0, 0, 0);
                    McpServiceSettingsParts.Divider(composer, 0);
                    // Options start with a Default entry whose wire value is empty, followed by
                    // one entry per ThinkingLevel that uses its key as both wire value and label;
                    // with three levels the list holds four options.
                    List defaultOptions = CollectionsKt.listOf(new ThinkingLevelOption("", "Default"));
                    EnumEntries levels = ThinkingLevel.getEntries();
                    ArrayList levelOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(levels, 10));
                    for (ThinkingLevel level : (Iterable<ThinkingLevel>) levels) {
                        String key = level.key;
                        levelOptions.add(new ThinkingLevelOption(key, key));
                    }
                    List options = CollectionsKt.plus((Collection) defaultOptions, (Iterable) levelOptions);
                    Iterator iterator = options.iterator();
                    int index = 0;
                    // Finds the first option whose wire value equals configState.thinkingLevel,
                    // leaving index at -1 when none does.
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (((ThinkingLevelOption) iterator.next()).wire.equals(configState.thinkingLevel)) {
                            break;
                        }
                        index++;
                    }
                    Integer found = index;
                    if (index < 0) {
                        found = null;
                    }
                    int selectedIndex;
                    // An unknown or null thinkingLevel falls back to index 0, the Default entry,
                    // because equals against null is false.
                    if (found != null) {
                        selectedIndex = found;
                    } else {
                        selectedIndex = 0;
                    }
                    String thinkingLabel = StringResources_androidKt.stringResource(
                            com.elsalix.zafiro.R.string.ui_settings_configure_thinking_label, composer, 0);
                    String thinkingHint = StringResources_androidKt.stringResource(
                            com.elsalix.zafiro.R.string.ui_settings_configure_thinking_hint, composer, 0);
                    // The slider runs over option indices: with four options the range is 0 to 3
                    // and steps is 2, and a level matching the second entry puts the thumb at 1.0.
                    float position = selectedIndex;
                    float max = options.size() - 1;
                    ClosedFloatingPointRange range = RangesKt.rangeTo(0.0F, max);
                    int stepsRaw = options.size() - 2;
                    // Clamping keeps steps at 0 when the list holds only the Default option, where
                    // size minus two would be -1.
                    int steps = stepsRaw < 0 ? 0 : stepsRaw;
                    String selectedLabel = ((ThinkingLevelOption) options.get(selectedIndex)).label;
                    String startLabel = StringResources_androidKt.stringResource(
                            com.elsalix.zafiro.R.string.ui_settings_configure_thinking_start_label, composer, 0);
                    String endLabel = StringResources_androidKt.stringResource(
                            com.elsalix.zafiro.R.string.ui_settings_configure_thinking_end_label, composer, 0);
                    ChangeHandler changeHandler = this.changeHandler;
                    // The slider counts as being edited only while the handler's current value is
                    // the Thinking field.
                    boolean thinkingEditing = changeHandler.value == ConfigureEditableField.Thinking;
                    boolean optionsChanged = composer.changedInstance(options) | composer.changed(thinkingChange);
                    Object K4 = composer.rememberedValue();
                    if (optionsChanged || K4 == mediaTypeFactory) {
                        // A slider value is rounded to the nearest index, and that option's wire
                        // value goes to the thinking callback; for example 2.6 rounds to 3 and 2.4
                        // rounds to 2.
                        K4 = (Function1) v -> thinkingChange.invoke(((ThinkingLevelOption) options.get(Math.round((Float) v))).wire);
                        composer.updateRememberedValue(K4);
                    }
                    Function1 onSelect = (Function1) K4;
                    Boolean editing = thinkingEditing;
                    boolean handlerChanged = composer.changed(changeHandler);
                    Object K5 = composer.rememberedValue();
                    if (handlerChanged || K5 == mediaTypeFactory) {
                        // The focus callback captures the handler and is rebuilt only when the
                        // handler changed.
                        K5 = new FieldFocusLambda(changeHandler, 0);
                        composer.updateRememberedValue(K5);
                    }
                    SettingsComponentsKt.SettingExpandableSliderItem(thinkingLabel, position, onSelect, range, Modifier.Companion, thinkingHint,
                            selectedLabel, startLabel, endLabel, steps, z2, editing, (Function1) K5, composer, 0);
                    McpServiceSettingsParts.Divider(composer, 0);
                    ConfigureEditableField configureEditableField = ConfigureEditableField.MaxTokens;
                    String stringRes3 = StringResources_androidKt.stringResource(
                            com.elsalix.zafiro.R.string.ui_settings_configure_max_tokens_label, composer, 0);
                    String str2 = configState.maxTokensText;
                    String stringRes4 = StringResources_androidKt.stringResource(
                            com.elsalix.zafiro.R.string.ui_settings_configure_max_tokens_placeholder, composer, 0);
                    // The error is a string resource id, and null means there is no error text.
                    Number number = configState.maxTokensError;
                    String stringRes5;
                    if (number == null) {
                        // Both branches open and close a replace group under their own key, so the
                        // composer sees a matching structure whichever branch runs.
                        composer.startReplaceGroup(-1364061233);
                        composer.endReplaceGroup();
                        stringRes5 = null;
                    } else {
                        composer.startReplaceGroup(-1364061232);
                        stringRes5 = StringResources_androidKt.stringResource(number.intValue(), composer, 0);
                        composer.endReplaceGroup();
                    }
                    // The max tokens field shows maxTokensText, reports edits through
                    // maxTokensChange and is editable only when z2 is true.
                    FormFieldControllerKt.EditableDetailField(configureEditableField, changeHandler, stringRes3, str2,
                            maxTokensChange, stringRes4, stringRes5, z2, 1, 1, false, null, null, null, null, composer,
                            905969670, 31744);
                    McpServiceSettingsParts.Divider(composer, 0);
                    ConfigureEditableField configureEditableField3 = ConfigureEditableField.ContextWindow;
                    String stringRes6 = StringResources_androidKt.stringResource(
                            com.elsalix.zafiro.R.string.ui_settings_configure_context_window_label, composer, 0);
                    String str3 = configState.contextWindowText;
                    String stringRes7 = StringResources_androidKt.stringResource(
                            com.elsalix.zafiro.R.string.ui_settings_configure_context_window_placeholder, composer, 0);
                    // Follows the same pattern as the max tokens error, with its own group keys.
                    Number number2 = configState.contextWindowError;
                    String str4;
                    if (number2 == null) {
                        composer.startReplaceGroup(-1363374769);
                        composer.endReplaceGroup();
                        str4 = null;
                    } else {
                        composer.startReplaceGroup(-1363374768);
                        str4 = StringResources_androidKt.stringResource(number2.intValue(), composer, 0);
                        composer.endReplaceGroup();
                    }
                    // The context window field mirrors the max tokens field with its own text,
                    // callback and error.
                    FormFieldControllerKt.EditableDetailField(configureEditableField3, changeHandler, stringRes6, str3,
                            contextWindowChange, stringRes7, str4, z2, 1, 1, false, null, null, null, null, composer,
                            905969670, 31744);
                    return unit;
                }
                // This is reached only when shouldExecute declined, so nothing in the form is
                // emitted on this pass.
                composer.skipToGroupEnd();
                return unit;
            }
            default: {
                // In variant 1 the slots carry the view model, an observed State, a
                // CoroutineScope, the focus manager, the keyboard controller and two
                // BringIntoViewRequesters.
                McpServiceSettingsViewModel mcpServiceSettingsViewModel = (McpServiceSettingsViewModel) slotK;
                State observableValue = (State) slotL;
                CoroutineScope agentScope = (CoroutineScope) slotM;
                FocusManager screenState = (FocusManager) slotN;
                SoftwareKeyboardController sheetController = (SoftwareKeyboardController) slotO;
                BringIntoViewRequester aVar = (BringIntoViewRequester) slotP;
                BringIntoViewRequester aVar2 = (BringIntoViewRequester) slotQ;
                ColumnScope composeContentScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                composeContentScope2.getClass();
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    ChangeHandler changeHandler3 = this.changeHandler;
                    // Each of the three sections gets a header string and a body built by
                    // rememberComposableLambda under its own constant key, so every body keeps a
                    // separate identity across compositions.
                    ComposeHelpers.renderSectionHeader(
                            StringResources_androidKt.stringResource(com.elsalix.zafiro.R.string.mcp_service_section_service, composer2, 0),
                            null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(1803567452, true,
                                    new ServiceSectionLambda(changeHandler3, mcpServiceSettingsViewModel,
                                            observableValue, agentScope, screenState, sheetController, 0),
                                    composer2, 54),
                            composer2, 384, 2);
                    // The connection body receives both bring-into-view requesters together with
                    // the handler, the view model and the observed state.
                    ComposeHelpers.renderSectionHeader(
                            StringResources_androidKt.stringResource(com.elsalix.zafiro.R.string.mcp_service_section_connection,
                                    composer2, 0),
                            null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(-1148980461, true,
                                    new McpServiceSettingsFieldsContent(aVar, aVar2, changeHandler3,
                                            mcpServiceSettingsViewModel, observableValue),
                                    composer2, 54),
                            composer2, 384, 2);
                    // The tools body needs only the observed state, the handler and the view
                    // model.
                    ComposeHelpers.renderSectionHeader(
                            StringResources_androidKt.stringResource(com.elsalix.zafiro.R.string.mcp_service_section_tools, composer2, 0),
                            null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(341588244, true,
                                    new ToolsSectionLambda(observableValue, changeHandler3, mcpServiceSettingsViewModel,
                                            5),
                                    composer2, 54),
                            composer2, 384, 2);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Builds variant 1 and stores the MCP objects in the slots that variant 0 uses for its
     * callbacks.
     */
    public SettingsContentLambda(ChangeHandler changeHandler, McpServiceSettingsViewModel mcpServiceSettingsViewModel,
            State stateSlot, CoroutineScope agentScope, FocusManager screenState, SoftwareKeyboardController sheetController,
            BringIntoViewRequester aVar, BringIntoViewRequester aVar2) {
        this.variant = 1;
        this.changeHandler = changeHandler;
        this.model = mcpServiceSettingsViewModel;
        this.onEdit = stateSlot;
        this.onVisionChange = agentScope;
        this.onThinkingChange = screenState;
        this.onMaxTokensChange = sheetController;
        this.onContextWindowChange = aVar;
        this.protocolSlot = aVar2;
        this.mode = -1;
        this.kind = null;
        this.enabled = false;
        this.state = null;
        this.callback = null;
        this.validator = null;
        this.onClick = null;
    }

    /**
     * Builds variant 2: z becomes enabled, the handler goes to kind and the state to state, while
     * function1 goes to callback, function0 to onClick and function12 to validator.
     */
    public SettingsContentLambda(boolean z, ChangeHandler changeHandler, ConfigState configState, Function1 function1, Function0 function0, Function1 function12) {
        this.mode = 0;
        this.variant = 2;
        this.changeHandler = null;
        this.model = null;
        this.onEdit = null;
        this.onVisionChange = null;
        this.onThinkingChange = null;
        this.onMaxTokensChange = null;
        this.onContextWindowChange = null;
        this.protocolSlot = null;
        this.enabled = z;
        this.kind = changeHandler;
        this.state = configState;
        this.callback = function1;
        this.onClick = function0;
        this.validator = function12;
    }

    /**
     * Variant 2 (mode 0 of the second constructor set): the configure form's name and prompt rows, shown while
     * enabled, then its proxy field. The slots hold the handler (kind), the state, the name callback, the proxy
     * callback (validator) and the optional prompt action (onClick).
     */
    private Object invokeConfigFields(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.onClick;
        Object obj5 = this.validator;
        Object obj6 = this.callback;
        Object obj7 = this.state;
        Object obj8 = this.kind;
        ColumnScope composeContentScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        // The slots are cast back to the types the third constructor stored.
        ChangeHandler changeHandler = (ChangeHandler) obj8;
        ConfigState configState = (ConfigState) obj7;
        Function1 function1 = (Function1) obj6;
        Function0 function0 = (Function0) obj4;
        Function1 function12 = (Function1) obj5;
        composeContentScope.getClass();
        if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
            // The name and prompt rows appear only while enabled; the proxy field is drawn in
            // every case.
            if (this.enabled) {
                composer.startReplaceGroup(1494237460);
                String nameLabel = StringResources_androidKt.stringResource(R.string.ui_settings_configure_name_label, composer, 0);
                String namePlaceholder = StringResources_androidKt.stringResource(R.string.ui_settings_configure_name_placeholder, composer, 0);
                // The name error text is resolved from a resource id when present, inside its own
                // keyed group.
                Number nameErrorRes = configState.nameError;
                String nameError;
                if (nameErrorRes == null) {
                    composer.startReplaceGroup(1494670870);
                    composer.endReplaceGroup();
                    nameError = null;
                } else {
                    composer.startReplaceGroup(1494670871);
                    nameError = StringResources_androidKt.stringResource(nameErrorRes.intValue(), composer, 0);
                    composer.endReplaceGroup();
                }
                // The name field reports edits to the name callback and is editable unless the
                // config is read-only.
                FormFieldControllerKt.EditableDetailField(ConfigureEditableField.Name, changeHandler, nameLabel, configState.name, function1, namePlaceholder, nameError, !configState.readOnly, 1, 1, false, null, null, null, null, composer, 905969670, 31744);
                McpServiceSettingsParts.Divider(composer, 0);
                // The prompt row exists only when a prompt action was given; without one, an empty
                // group takes its place.
                if (function0 != null) {
                    composer.startReplaceGroup(1494906967);
                    String stringRes = StringResources_androidKt.stringResource(R.string.ui_settings_configure_prompt_label, composer, 0);
                    // The row's value: the custom prompt, or the global one when the config's prompt is blank.
                    String promptState;
                    if (!StringsKt.isBlank(configState.prompt)) {
                        composer.startReplaceGroup(1495093215);
                        promptState = StringResources_androidKt.stringResource(R.string.ui_settings_configure_prompt_state_custom, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1495212255);
                        promptState = StringResources_androidKt.stringResource(R.string.ui_settings_configure_prompt_state_global, composer, 0);
                        composer.endReplaceGroup();
                    }
                    // Clicking the row runs the prompt action, and the row is enabled unless the
                    // config is read-only.
                    SettingCardItemKt.SettingCard(stringRes, Modifier.Companion, null, NoLeading.INSTANCE, new ValueControl(promptState, true), NoContent.INSTANCE,
                            false, null, !configState.readOnly, false, null, 0L, 500, function0, composer, 0, 0, 0);
                    McpServiceSettingsParts.Divider(composer, 0);
                } else {
                    composer.startReplaceGroup(1492369617);
                }
                // Closes whichever inner group the prompt branch opened; the outer enabled group
                // is closed after the if.
                composer.endReplaceGroup();
            } else {
                // A disabled form still opens and closes a group here, which keeps the composer's
                // group sequence the same as when it is enabled.
                composer.startReplaceGroup(1492369617);
            }
            composer.endReplaceGroup();
            String proxyLabel = StringResources_androidKt.stringResource(R.string.ui_settings_configure_proxy_label, composer, 0);
            String proxyPlaceholder = StringResources_androidKt.stringResource(R.string.ui_settings_configure_proxy_placeholder, composer, 0);
            Number proxyErrorRes = configState.proxyError;
            // proxyError stays null unless an error resource is set; one group is opened in either
            // branch and closed once below.
            String proxyError = null;
            if (proxyErrorRes == null) {
                composer.startReplaceGroup(1495936662);
            } else {
                composer.startReplaceGroup(1495936663);
                proxyError = StringResources_androidKt.stringResource(proxyErrorRes.intValue(), composer, 0);
            }
            composer.endReplaceGroup();
            // The proxy field reports edits through the function12 callback stored in validator
            // and follows the same read-only rule as the name field.
            FormFieldControllerKt.EditableDetailField(ConfigureEditableField.Proxy, changeHandler, proxyLabel, configState.proxy, function12, proxyPlaceholder, proxyError, !configState.readOnly, 1, 1, false, null, null, null, null, composer, 905969670, 31744);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
