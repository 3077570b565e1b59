/*
 * Composable body that lays out the port and token fields of the MCP service settings, each in its
 * own top-start Box tied to a BringIntoViewRequester, with a divider between the two Boxes. It
 * reads the latest McpServiceSettingsState from the collected State, resolves string resources and
 * passes the values to EditableDetailField. Edits flow back to the view model as UpdatePort and
 * UpdateToken intents. Callbacks are cached in the composer's remembered slots and rebuilt only
 * when the view model instance changes. Each Box is opened with startReusableNode and closed with
 * endNode before the next one starts.
 */
package com.elsalix.zafiro.app.ui.content.mcp;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.relocation.BringIntoViewRequesterKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.chat.composable.section.CompactedDividerParts;
import com.elsalix.zafiro.app.ui.model.McpServiceSettingsViewModel;
import com.elsalix.zafiro.app.ui.settings.form.FormFieldControllerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import unnamed.ChangeHandler;
import unnamed.McpServiceSettingsState;
import unnamed.McpServiceIntent;
import unnamed.UpdatePort;
import unnamed.UpdateToken;

public final class McpServiceSettingsFieldsContent implements Function3 {
    public final State $this_collectAsStateWithLifecycle$inlined;
    public final BringIntoViewRequester $portBringIntoViewRequester;
    public final BringIntoViewRequester $tokenBringIntoViewRequester;
    public final ChangeHandler $modifier;
    public final McpServiceSettingsViewModel $viewModel;

    /**
     * uiState is expected to hold a McpServiceSettingsState, because every read below casts its
     * value to that type; any other type fails with ClassCastException.
     */
    public McpServiceSettingsFieldsContent(BringIntoViewRequester portRequester, BringIntoViewRequester tokenRequester, ChangeHandler modifier, McpServiceSettingsViewModel viewModel, State uiState) {
        this.$portBringIntoViewRequester = portRequester;
        this.$tokenBringIntoViewRequester = tokenRequester;
        this.$modifier = modifier;
        this.$viewModel = viewModel;
        this.$this_collectAsStateWithLifecycle$inlined = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object scope = obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Throws NullPointerException when the scope is null; the scope is not used further.
        scope.getClass();
        // When the masked bits equal 16, the inputs are reported unchanged, so the composer may
        // skip the body and run skipToGroupEnd instead; the low bit is passed on as the composer's
        // flags.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Attaching the requester lets any holder of the same requester scroll the port Box
            // into view.
            Modifier portModifier = BringIntoViewRequesterKt.bringIntoViewRequester(modifierCompanion, this.$portBringIntoViewRequester);
            Alignment alignment = Alignment.Companion.getTopStart();
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            // The composite key hash is folded from a long to an int for the node's key-hash
            // setter.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, portModifier);
            ComposeUiNode.Companion nodes = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodes.getConstructor();
            // Opens the port Box node: a new node is created while the composer is inserting;
            // otherwise the existing node at this slot is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = nodes.getSetMeasurePolicy();
            // Each ComposeUiNode setter is paired with its value here, after the node is opened,
            // so that the values apply to this Box.
            CompactedDividerParts.setNode(composer, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = nodes.getSetResolvedCompositionLocals();
            CompactedDividerParts.setNode(composer, localMap, setLocalMap);
            Integer integer = hashCode;
            Function2 setCompositeKeyHash = nodes.getSetCompositeKeyHash();
            CompactedDividerParts.setNode(composer, integer, setCompositeKeyHash);
            Function1 initNode = nodes.getApplyOnDeactivatedNodeAssertion();
            CompactedDividerParts.reconcileNode(composer, initNode);
            Function2 setModifier = nodes.getSetModifier();
            CompactedDividerParts.setNode(composer, materializedModifier, setModifier);
            McpServiceEditableField portField = McpServiceEditableField.Port;
            String portTitle = StringResources_androidKt.stringResource(R.string.mcp_service_port_title, composer, 0);
            // Reading State.getValue subscribes this composition, so a new port value recomposes
            // the body.
            String port = ((McpServiceSettingsState) this.$this_collectAsStateWithLifecycle$inlined.getValue()).port;
            McpServiceSettingsViewModel viewModel = this.$viewModel;
            boolean portCallbackChanged = composer.changedInstance(viewModel);
            Object portCallback = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            // The lambda is rebuilt and stored only when the view model instance differs from the
            // last composition or the slot is still empty; otherwise the remembered lambda is
            // reused, which gives EditableDetailField a stable callback.
            if (portCallbackChanged || portCallback == emptySlot) {
                // Each edit sends the full new text as an UpdatePort intent; this lambda does no
                // checking of its own.
                portCallback = (Function1) port1 -> {
                    viewModel.sendIntent(new UpdatePort((String) port1));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(portCallback);
            }
            Function1 onPortChange = (Function1) portCallback;
            String portPlaceholder = StringResources_androidKt.stringResource(R.string.mcp_service_port_placeholder, composer, 0);
            String portError;
            // Only whether portError is null matters: any non-null value shows the same
            // invalid-port text. The two branches use distinct replace-group keys, so switching
            // between them swaps one group for the other instead of mismatching slots.
            if (((McpServiceSettingsState) this.$this_collectAsStateWithLifecycle$inlined.getValue()).portError == null) {
                composer.startReplaceGroup(1184987925);
                composer.endReplaceGroup();
                portError = null;
            } else {
                composer.startReplaceGroup(1184987926);
                portError = StringResources_androidKt.stringResource(R.string.mcp_service_port_error_invalid, composer, 0);
                composer.endReplaceGroup();
            }
            // The port error goes in the argument position that the token field uses for its
            // description; the port field passes no visibility toggle and no show or hide labels.
            FormFieldControllerKt.EditableDetailField(portField, this.$modifier, portTitle, port, onPortChange, portPlaceholder, portError, true, 1, 1, false, null, null, null, null, composer, 918552582, 31744);
            // Closes the port Box before the divider, so the divider is a sibling of the Box and
            // not its child.
            composer.endNode();
            McpServiceSettingsParts.Divider(composer, 0);
            // The token Box repeats the same node sequence, reusing the alignment and the setter
            // functions fetched for the port Box.
            Modifier tokenModifier = BringIntoViewRequesterKt.bringIntoViewRequester(modifierCompanion, this.$tokenBringIntoViewRequester);
            MeasurePolicy tokenMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int tokenHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap tokenLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier tokenMaterializedModifier = ComposedModifierKt.materializeModifier(composer, tokenModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            CompactedDividerParts.setNode(composer, tokenMeasurePolicy, setMeasurePolicy);
            CompactedDividerParts.setNode(composer, tokenLocalMap, setLocalMap);
            CompactedDividerParts.setNode(composer, Integer.valueOf(tokenHashCode), setCompositeKeyHash);
            CompactedDividerParts.reconcileNode(composer, initNode);
            CompactedDividerParts.setNode(composer, tokenMaterializedModifier, setModifier);
            McpServiceEditableField tokenField = McpServiceEditableField.Token;
            String tokenTitle = StringResources_androidKt.stringResource(R.string.mcp_service_token_title, composer, 0);
            String token = ((McpServiceSettingsState) this.$this_collectAsStateWithLifecycle$inlined.getValue()).token;
            // Uses the same remembered-callback rule as the port, in the next slot; both callbacks
            // check the same view model, so they are rebuilt together.
            boolean tokenCallbackChanged = composer.changedInstance(viewModel);
            Object tokenCallback = composer.rememberedValue();
            if (tokenCallbackChanged || tokenCallback == emptySlot) {
                tokenCallback = (Function1) token1 -> {
                    viewModel.sendIntent(new UpdateToken((String) token1));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(tokenCallback);
            }
            Function1 onTokenChange = (Function1) tokenCallback;
            String tokenPlaceholder = StringResources_androidKt.stringResource(R.string.mcp_service_token_placeholder, composer, 0);
            int descriptionKey;
            int descriptionRes;
            // isBlank treats empty and whitespace-only tokens alike, so a token of two spaces
            // shows the empty description, while any other character selects the configured text;
            // each choice has its own group key.
            if (StringsKt.isBlank(((McpServiceSettingsState) this.$this_collectAsStateWithLifecycle$inlined.getValue()).token)) {
                descriptionKey = -575862208;
                descriptionRes = R.string.mcp_service_token_description_empty;
            } else {
                descriptionKey = -575748965;
                descriptionRes = R.string.mcp_service_token_description_configured;
            }
            composer.startReplaceGroup(descriptionKey);
            String tokenDescription = StringResources_androidKt.stringResource(descriptionRes, composer, 0);
            composer.endReplaceGroup();
            boolean tokenVisible = ((McpServiceSettingsState) this.$this_collectAsStateWithLifecycle$inlined.getValue()).tokenVisible;
            boolean toggleChanged = composer.changedInstance(viewModel);
            Object onToggleVisibility = composer.rememberedValue();
            // The toggle sends the singleton McpServiceIntent.INSTANCE, which carries no data, and
            // is cached under the same rule as the edit callbacks.
            if (toggleChanged || onToggleVisibility == emptySlot) {
                onToggleVisibility = (Function0) () -> {
                    viewModel.sendIntent(McpServiceIntent.INSTANCE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onToggleVisibility);
            }
            // Unlike the port call, this passes tokenVisible, the toggle callback, and show and
            // hide labels that are resolved on each composition.
            FormFieldControllerKt.EditableDetailField(tokenField, this.$modifier, tokenTitle, token, onTokenChange, tokenPlaceholder, tokenDescription, true, 1, 1, tokenVisible, (Function0) onToggleVisibility, StringResources_androidKt.stringResource(R.string.mcp_service_token_show, composer, 0), StringResources_androidKt.stringResource(R.string.mcp_service_token_hide, composer, 0), null, composer, 918552582, 16384);
            composer.endNode();
        } else {
            // Skipping leaves both Boxes and their fields as they were last composed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
