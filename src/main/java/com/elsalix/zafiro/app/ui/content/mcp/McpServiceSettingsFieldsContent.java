package com.elsalix.zafiro.app.ui.content.mcp;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.model.McpServiceSettingsViewModel;
import com.elsalix.zafiro.app.ui.settings.form.FormFieldControllerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.Alignment;
import unnamed.BallHost;
import unnamed.BoxMeasure;
import unnamed.ChangeHandler;
import unnamed.ComposeContentScope;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeUiHelpers2;
import unnamed.ComposeUtils3;
import unnamed.Composer;
import unnamed.CompositionLocalMap;
import unnamed.DefaultPoolHolder;
import unnamed.DefaultPools;
import unnamed.InsetsControllerBase;
import unnamed.LifecycleOwnerDefault;
import unnamed.MeasurePolicy;
import unnamed.McpServiceSettingsState;
import unnamed.ModifierCompanion;
import unnamed.StateHolder;
import unnamed.Strings;
import unnamed.TaskDispatcher2;
import unnamed.TextUtils;
import unnamed.Unit;
import unnamed.ViewModelCallback;

/**
 * Draws the port and token fields, each inside its own box tied to a bring-into-view requester so
 * that field can be scrolled into view. State is re-read from the collected holder each time this
 * runs.
 */
public final class McpServiceSettingsFieldsContent implements Function3 {
    public final StateHolder $this_collectAsStateWithLifecycle$inlined;
    public final androidx.compose.foundation.relocation.a $portBringIntoViewRequester;
    public final androidx.compose.foundation.relocation.a $tokenBringIntoViewRequester;
    public final ChangeHandler $modifier;
    public final McpServiceSettingsViewModel $viewModel;

    public McpServiceSettingsFieldsContent(androidx.compose.foundation.relocation.a portRequester, androidx.compose.foundation.relocation.a tokenRequester, ChangeHandler modifier, McpServiceSettingsViewModel viewModel, StateHolder uiState) {
        this.$portBringIntoViewRequester = portRequester;
        this.$tokenBringIntoViewRequester = tokenRequester;
        this.$modifier = modifier;
        this.$viewModel = viewModel;
        this.$this_collectAsStateWithLifecycle$inlined = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeContentScope scope = (ComposeContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        scope.getClass();
        // When shouldExecute returns false the body is not run and the group is skipped, so the
        // previously emitted fields stay as they were.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The port box carries the port requester, so only this box responds to a port
            // bring-into-view request.
            BallHost portModifier = ComposeUiHelpers2.bringIntoViewModifier(modifierCompanion, this.$portBringIntoViewRequester);
            Alignment alignment = LifecycleOwnerDefault.CENTER;
            MeasurePolicy measurePolicy = BoxMeasure.boxMeasurePolicy(alignment, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            BallHost materializedModifier = androidx.compose.ui.b.c(composer, portModifier);
            ComposeNodeFactory.companion.getClass();
            Function0 nodeConstructor = androidx.compose.ui.node.d.b;
            // A new layout node is created only while inserting; on recomposition the existing
            // node is reused and only its properties are set again.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            InsetsControllerBase.set(composer, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.d.e;
            InsetsControllerBase.set(composer, localMap, setLocalMap);
            Integer integer = hashCode;
            Function2 setCompositeKeyHash = androidx.compose.ui.node.d.g;
            InsetsControllerBase.set(composer, integer, setCompositeKeyHash);
            Function1 initNode = androidx.compose.ui.node.d.h;
            InsetsControllerBase.init(composer, initNode);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            InsetsControllerBase.set(composer, materializedModifier, setModifier);
            McpServiceEditableField portField = McpServiceEditableField.Port;
            String portTitle = ComposeUtils3.getStringRes(R.string.mcp_service_port_title, composer);
            String port = ((McpServiceSettingsState) this.$this_collectAsStateWithLifecycle$inlined.getValue()).port;
            McpServiceSettingsViewModel viewModel = this.$viewModel;
            // The callback is rebuilt only when the view model instance changes or the slot is
            // still empty, so the field keeps the same lambda across recompositions.
            boolean portCallbackChanged = composer.changedInstance(viewModel);
            Object portCallback = composer.rememberedValue();
            DefaultPoolHolder emptySlot = DefaultPools.DEFAULT_POOL;
            if (portCallbackChanged || portCallback == emptySlot) {
                portCallback = new ViewModelCallback(viewModel, 1);
                composer.updateRememberedValue(portCallback);
            }
            Function1 onPortChange = (Function1) portCallback;
            String portPlaceholder = ComposeUtils3.getStringRes(R.string.mcp_service_port_placeholder, composer);
            String portError;
            // The null branch opens and closes an empty group so both branches use a group. A
            // non-null portError always shows the fixed invalid-port message, never its own text.
            if (((McpServiceSettingsState) this.$this_collectAsStateWithLifecycle$inlined.getValue()).portError == null) {
                composer.startReplaceGroup(1184987925);
                composer.endGroup(false);
                portError = null;
            } else {
                portError = Strings.stringResource(composer, 1184987926, R.string.mcp_service_port_error_invalid, composer, false);
            }
            // The port field passes false and nulls for the visibility arguments, so it has no
            // show or hide toggle.
            FormFieldControllerKt.EditableDetailField(portField, this.$modifier, portTitle, port, onPortChange, portPlaceholder, portError, true, 1, 1, false, null, null, null, null, composer, 918552582, 31744);
            // Closes the port box opened by startReusableNode; each box must be closed before the
            // divider and the next box.
            composer.endGroup(true);
            ComposeUtils3.Divider(null, composer, 0);
            // The token box repeats the port box setup, reusing the same node constructor and
            // setters with its own requester.
            BallHost tokenModifier = ComposeUiHelpers2.bringIntoViewModifier(modifierCompanion, this.$tokenBringIntoViewRequester);
            MeasurePolicy tokenMeasurePolicy = BoxMeasure.boxMeasurePolicy(alignment, false);
            int tokenHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap tokenLocalMap = composer.currentCompositionLocalMap();
            BallHost tokenMaterializedModifier = androidx.compose.ui.b.c(composer, tokenModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.set(composer, tokenMeasurePolicy, setMeasurePolicy);
            InsetsControllerBase.set(composer, tokenLocalMap, setLocalMap);
            Strings.setHashAndUpdate(tokenHashCode, composer, setCompositeKeyHash, composer, initNode);
            InsetsControllerBase.set(composer, tokenMaterializedModifier, setModifier);
            McpServiceEditableField tokenField = McpServiceEditableField.Token;
            String tokenTitle = ComposeUtils3.getStringRes(R.string.mcp_service_token_title, composer);
            String token = ((McpServiceSettingsState) this.$this_collectAsStateWithLifecycle$inlined.getValue()).token;
            boolean tokenCallbackChanged = composer.changedInstance(viewModel);
            Object tokenCallback = composer.rememberedValue();
            if (tokenCallbackChanged || tokenCallback == emptySlot) {
                // Built with 0, while the port callback uses 1, so the two remembered callbacks
                // stay distinct.
                tokenCallback = new ViewModelCallback(viewModel, 0);
                composer.updateRememberedValue(tokenCallback);
            }
            Function1 onTokenChange = (Function1) tokenCallback;
            String tokenPlaceholder = ComposeUtils3.getStringRes(R.string.mcp_service_token_placeholder, composer);
            int descriptionKey;
            int descriptionRes;
            // A blank token shows the "empty" description and any other token shows "configured".
            // Each branch uses its own group key.
            if (TextUtils.isBlank(((McpServiceSettingsState) this.$this_collectAsStateWithLifecycle$inlined.getValue()).token)) {
                descriptionKey = -575862208;
                descriptionRes = R.string.mcp_service_token_description_empty;
            } else {
                descriptionKey = -575748965;
                descriptionRes = R.string.mcp_service_token_description_configured;
            }
            // This description goes in the argument slot where the port field passes its error
            // text.
            String tokenDescription = Strings.stringResource(composer, descriptionKey, descriptionRes, composer, false);
            boolean tokenVisible = ((McpServiceSettingsState) this.$this_collectAsStateWithLifecycle$inlined.getValue()).tokenVisible;
            boolean toggleChanged = composer.changedInstance(viewModel);
            Object onToggleVisibility = composer.rememberedValue();
            if (toggleChanged || onToggleVisibility == emptySlot) {
                // Remembered like the other callbacks, so the toggle lambda changes only when the
                // view model changes.
                onToggleVisibility = new TaskDispatcher2(4, viewModel);
                composer.updateRememberedValue(onToggleVisibility);
            }
            // Visibility and its toggle come from state. The show and hide labels are resolved
            // again on every composition.
            FormFieldControllerKt.EditableDetailField(tokenField, this.$modifier, tokenTitle, token, onTokenChange, tokenPlaceholder, tokenDescription, true, 1, 1, tokenVisible, (Function0) onToggleVisibility, ComposeUtils3.getStringRes(R.string.mcp_service_token_show, composer), ComposeUtils3.getStringRes(R.string.mcp_service_token_hide, composer), null, composer, 918552582, 16384);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
