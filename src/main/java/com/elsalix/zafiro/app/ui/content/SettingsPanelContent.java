/*
 * Renders the body of one of three settings editors, chosen by kind: 0 for custom Python tools, 1
 * for execution rules, and any other value for text actions. Each call gets a Composer and an int
 * of flags. When shouldExecute allows it, the branch reads the ui state and edited field, fetches
 * or builds the callbacks it passes down, then draws the editor, its delete dialog and, for custom
 * tools only, a save progress dialog. Callbacks are cached in remembered slots and rebuilt only
 * when their key changes. Otherwise the group is skipped.
 */
package com.elsalix.zafiro.app.ui.content;

import com.elsalix.uikit.base.ComposeMviViewModel;
import com.elsalix.zafiro.app.ui.model.CustomPyToolSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.ExecutionRulesSettingsViewModel;
import com.elsalix.zafiro.app.ui.model.TextActionSettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.Composer;
import unnamed.ComposerMarker;
import unnamed.ContentHost;
import unnamed.CustomPyToolDeleteConfirmationState;
import unnamed.CustomPyToolSaveProgressState;
import unnamed.CustomPyToolSettingsUiState;
import unnamed.CustomPyToolViewModelAction;
import unnamed.CustomPyToolViewModelCallback;
import unnamed.DefaultPoolHolder;
import unnamed.DeleteConfirmationState;
import unnamed.ExecutionRulesViewModelAction;
import unnamed.ExecutionRulesViewModelCallback;
import unnamed.StateHolder;
import unnamed.StateSlot;
import unnamed.StateSlotAction;
import unnamed.TextActionDeleteConfirmationState;
import unnamed.TextActionSettingsUiState;
import unnamed.TextActionViewModelAction;
import unnamed.TextActionViewModelCallback;
import unnamed.ToggleAction;
import unnamed.Unit;

public final class SettingsPanelContent implements Function2 {
    /**
     * This selects the branch in invoke and must match the view model's class, because each branch
     * downcasts viewModel, and a mismatch throws ClassCastException.
     */
    public final int kind;
    /**
     * This holds which field is being edited. It is read on every executed pass and is also
     * wrapped in a remembered no-argument action for the editor.
     */
    public final StateSlot editedField;
    /**
     * This is cast per branch to CustomPyToolSettingsUiState, ContentHost or
     * TextActionSettingsUiState, so its value type must also match kind.
     */
    public final StateHolder uiState;
    /**
     * This is downcast per branch and is the key that changedInstance checks for every remembered
     * view model callback and action.
     */
    public final ComposeMviViewModel viewModel;

    /**
     * kind is stored as given, and nothing here checks it against the classes of viewModel or
     * uiState.
     */
    public SettingsPanelContent(StateSlot editedField, ComposeMviViewModel viewModel, StateSlot uiState, int kind) {
        this.kind = kind;
        this.editedField = editedField;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    /**
     * Both arguments arrive as Object and are cast inside each branch to Composer and Integer, and
     * every path returns Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        // This is compared by identity with each rememberedValue result, and a match is treated as
        // an empty slot that must be filled now.
        ComposerMarker defaultPool = DefaultPoolHolder.DEFAULT_POOL;
        switch (this.kind) {
            case 0: {
                CustomPyToolSettingsViewModel customPyToolSettingsViewModel = (CustomPyToolSettingsViewModel) this.viewModel;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                // Only the low two flag bits are used: bit 0 is the first argument, and the second
                // is false only when the bits equal 2. For example, flags 2 gives (0, false),
                // flags 3 gives (1, true), and flags 0 gives (0, true).
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    CustomPyToolSettingsUiState customPyToolSettingsUiState = (CustomPyToolSettingsUiState) this.uiState.getValue();
                    CustomPyToolEditableField customPyToolEditableField = (CustomPyToolEditableField) this.editedField.getValue();
                    // Each remember block does the same steps: test its key, read the next
                    // remembered slot, and build and store a new object if the key changed or the
                    // slot was empty. rememberedValue takes no identifier, so slots match up by
                    // call order, and adding, removing or reordering blocks changes which cached
                    // object each block gets back.
                    boolean fieldChanged = composer.changed(this.editedField);
                    StateSlot stateSlot = this.editedField;
                    Object rememberedFieldAction = composer.rememberedValue();
                    // The key here is the editedField slot object, tested with changed, rather
                    // than the field value read just above.
                    if (fieldChanged || rememberedFieldAction == defaultPool) {
                        // editedField is wrapped as the no-argument field action that the editor
                        // receives as its third argument.
                        rememberedFieldAction = new StateSlotAction(stateSlot, 11);
                        composer.updateRememberedValue(rememberedFieldAction);
                    }
                    Function0 fieldAction = (Function0) rememberedFieldAction;
                    // Callbacks keyed by changedInstance on the view model are all rebuilt
                    // together when a different view model instance arrives, and they are reused
                    // for as long as the same instance stays.
                    boolean callback2Changed = composer.changedInstance(customPyToolSettingsViewModel);
                    Object rememberedCallback2 = composer.rememberedValue();
                    if (callback2Changed || rememberedCallback2 == defaultPool) {
                        rememberedCallback2 = new CustomPyToolViewModelCallback(customPyToolSettingsViewModel, 2);
                        composer.updateRememberedValue(rememberedCallback2);
                    }
                    Function1 viewModelCallback2 = (Function1) rememberedCallback2;
                    boolean callback0Changed = composer.changedInstance(customPyToolSettingsViewModel);
                    Object rememberedCallback0 = composer.rememberedValue();
                    if (callback0Changed || rememberedCallback0 == defaultPool) {
                        rememberedCallback0 = new CustomPyToolViewModelCallback(customPyToolSettingsViewModel, 0);
                        composer.updateRememberedValue(rememberedCallback0);
                    }
                    Function1 viewModelCallback0 = (Function1) rememberedCallback0;
                    boolean callback1Changed = composer.changedInstance(customPyToolSettingsViewModel);
                    Object rememberedCallback1 = composer.rememberedValue();
                    if (callback1Changed || rememberedCallback1 == defaultPool) {
                        rememberedCallback1 = new CustomPyToolViewModelCallback(customPyToolSettingsViewModel, 1);
                        composer.updateRememberedValue(rememberedCallback1);
                    }
                    Function1 viewModelCallback1 = (Function1) rememberedCallback1;
                    boolean action0Changed = composer.changedInstance(customPyToolSettingsViewModel);
                    Object rememberedAction0 = composer.rememberedValue();
                    if (action0Changed || rememberedAction0 == defaultPool) {
                        rememberedAction0 = new CustomPyToolViewModelAction(customPyToolSettingsViewModel, 0);
                        composer.updateRememberedValue(rememberedAction0);
                    }
                    // The editor gets the state, the field, the field action, callbacks 2, 0 and 1
                    // in that order, then action 0. The numbers select view model operations, so
                    // keep this pairing when changing either side.
                    CustomPyToolScreens.CustomPyToolEditor(customPyToolSettingsUiState, customPyToolEditableField, fieldAction, viewModelCallback2, viewModelCallback0, viewModelCallback1, (Function0) rememberedAction0, composer, 0);
                    // uiState is read again here instead of reusing the local value from above,
                    // and the delete dialog takes only its deleteConfirmation part.
                    CustomPyToolDeleteConfirmationState customPyToolDeleteConfirmationState = ((CustomPyToolSettingsUiState) this.uiState.getValue()).deleteConfirmation;
                    boolean action1Changed = composer.changedInstance(customPyToolSettingsViewModel);
                    Object rememberedAction1 = composer.rememberedValue();
                    if (action1Changed || rememberedAction1 == defaultPool) {
                        rememberedAction1 = new CustomPyToolViewModelAction(customPyToolSettingsViewModel, 1);
                        composer.updateRememberedValue(rememberedAction1);
                    }
                    Function0 viewModelAction1 = (Function0) rememberedAction1;
                    boolean action2Changed = composer.changedInstance(customPyToolSettingsViewModel);
                    Object rememberedAction2 = composer.rememberedValue();
                    if (action2Changed || rememberedAction2 == defaultPool) {
                        rememberedAction2 = new CustomPyToolViewModelAction(customPyToolSettingsViewModel, 2);
                        composer.updateRememberedValue(rememberedAction2);
                    }
                    // The delete dialog is drawn on every executed pass, with actions 1 and 2 as
                    // its callbacks, whatever deleteConfirmation currently holds.
                    CustomPyToolScreens.CustomPyToolDeleteDialog(customPyToolDeleteConfirmationState, viewModelAction1, (Function0) rememberedAction2, composer, 0);
                    // saveProgress comes from a fresh read of uiState, just as deleteConfirmation
                    // does above.
                    CustomPyToolSaveProgressState saveProgressState = ((CustomPyToolSettingsUiState) this.uiState.getValue()).saveProgress;
                    boolean action3Changed = composer.changedInstance(customPyToolSettingsViewModel);
                    Object rememberedAction3 = composer.rememberedValue();
                    if (action3Changed || rememberedAction3 == defaultPool) {
                        rememberedAction3 = new CustomPyToolViewModelAction(customPyToolSettingsViewModel, 3);
                        composer.updateRememberedValue(rememberedAction3);
                    }
                    Function0 viewModelAction3 = (Function0) rememberedAction3;
                    boolean action4Changed = composer.changedInstance(customPyToolSettingsViewModel);
                    Object rememberedAction4 = composer.rememberedValue();
                    if (action4Changed || rememberedAction4 == defaultPool) {
                        rememberedAction4 = new CustomPyToolViewModelAction(customPyToolSettingsViewModel, 4);
                        composer.updateRememberedValue(rememberedAction4);
                    }
                    Function0 viewModelAction4 = (Function0) rememberedAction4;
                    boolean action5Changed = composer.changedInstance(customPyToolSettingsViewModel);
                    Object rememberedAction5 = composer.rememberedValue();
                    if (action5Changed || rememberedAction5 == defaultPool) {
                        rememberedAction5 = new CustomPyToolViewModelAction(customPyToolSettingsViewModel, 5);
                        composer.updateRememberedValue(rememberedAction5);
                    }
                    // This is the last child of the custom tool branch and takes actions 3, 4 and
                    // 5. It is the only branch with a save progress dialog, so it also has the
                    // most remembered slots.
                    CustomPyToolScreens.CustomPyToolSaveProgressDialog(saveProgressState, viewModelAction3, viewModelAction4, (Function0) rememberedAction5, composer, 0);
                } else {
                    // On this path no state is read and no remembered callback is created or
                    // replaced.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // This branch has the same structure as case 0, with ExecutionRulesSettingsViewModel,
            // a ContentHost state and no save progress dialog.
            case 1: {
                ExecutionRulesSettingsViewModel executionRulesSettingsViewModel = (ExecutionRulesSettingsViewModel) this.viewModel;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The ui state for this kind is cast to ContentHost, and its
                    // deleteConfirmation feeds the dialog further down.
                    ContentHost contentHost = (ContentHost) this.uiState.getValue();
                    ExecutionRuleEditableField executionRuleEditableField = (ExecutionRuleEditableField) this.editedField.getValue();
                    boolean fieldChanged = composer.changed(this.editedField);
                    StateSlot stateSlot = this.editedField;
                    Object rememberedFieldAction = composer.rememberedValue();
                    if (fieldChanged || rememberedFieldAction == defaultPool) {
                        // This is the same field-action wrapper as in the custom tool branch,
                        // built with its own constant second argument.
                        rememberedFieldAction = new StateSlotAction(stateSlot, 17);
                        composer.updateRememberedValue(rememberedFieldAction);
                    }
                    Function0 fieldAction = (Function0) rememberedFieldAction;
                    // As in case 0, the three Function1 callbacks are cached in the order 2, 0, 1,
                    // each keyed by the view model instance.
                    boolean callback2Changed = composer.changedInstance(executionRulesSettingsViewModel);
                    Object rememberedCallback2 = composer.rememberedValue();
                    if (callback2Changed || rememberedCallback2 == defaultPool) {
                        rememberedCallback2 = new ExecutionRulesViewModelCallback(executionRulesSettingsViewModel, 2);
                        composer.updateRememberedValue(rememberedCallback2);
                    }
                    Function1 viewModelCallback2 = (Function1) rememberedCallback2;
                    boolean callback0Changed = composer.changedInstance(executionRulesSettingsViewModel);
                    Object rememberedCallback0 = composer.rememberedValue();
                    if (callback0Changed || rememberedCallback0 == defaultPool) {
                        rememberedCallback0 = new ExecutionRulesViewModelCallback(executionRulesSettingsViewModel, 0);
                        composer.updateRememberedValue(rememberedCallback0);
                    }
                    Function1 viewModelCallback0 = (Function1) rememberedCallback0;
                    boolean callback1Changed = composer.changedInstance(executionRulesSettingsViewModel);
                    Object rememberedCallback1 = composer.rememberedValue();
                    if (callback1Changed || rememberedCallback1 == defaultPool) {
                        rememberedCallback1 = new ExecutionRulesViewModelCallback(executionRulesSettingsViewModel, 1);
                        composer.updateRememberedValue(rememberedCallback1);
                    }
                    Function1 viewModelCallback1 = (Function1) rememberedCallback1;
                    boolean action0Changed = composer.changedInstance(executionRulesSettingsViewModel);
                    Object rememberedAction0 = composer.rememberedValue();
                    if (action0Changed || rememberedAction0 == defaultPool) {
                        rememberedAction0 = new ExecutionRulesViewModelAction(executionRulesSettingsViewModel, 0);
                        composer.updateRememberedValue(rememberedAction0);
                    }
                    // The arguments follow the custom tool editor's order: state, field, field
                    // action, callbacks 2, 0 and 1, then action 0.
                    ExecutionRuleScreens.ExecutionRuleDetailContentBody(contentHost, executionRuleEditableField, fieldAction, viewModelCallback2, viewModelCallback0, viewModelCallback1, (Function0) rememberedAction0, composer, 0);
                    // The dialog gets deleteConfirmation from a fresh read of uiState rather than
                    // from the contentHost local.
                    DeleteConfirmationState deleteConfirmationState = ((ContentHost) this.uiState.getValue()).deleteConfirmation;
                    boolean action1Changed = composer.changedInstance(executionRulesSettingsViewModel);
                    Object rememberedAction1 = composer.rememberedValue();
                    if (action1Changed || rememberedAction1 == defaultPool) {
                        rememberedAction1 = new ExecutionRulesViewModelAction(executionRulesSettingsViewModel, 1);
                        composer.updateRememberedValue(rememberedAction1);
                    }
                    Function0 viewModelAction1 = (Function0) rememberedAction1;
                    boolean action2Changed = composer.changedInstance(executionRulesSettingsViewModel);
                    Object rememberedAction2 = composer.rememberedValue();
                    if (action2Changed || rememberedAction2 == defaultPool) {
                        rememberedAction2 = new ExecutionRulesViewModelAction(executionRulesSettingsViewModel, 2);
                        composer.updateRememberedValue(rememberedAction2);
                    }
                    // This is the last child of this branch, so the slots for actions 1 and 2 are
                    // its final remembered reads.
                    ExecutionRuleScreens.ExecutionRuleDeleteDialog(deleteConfirmationState, viewModelAction1, (Function0) rememberedAction2, composer, 0);
                } else {
                    // Skipping leaves every remembered slot of this branch as it was.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 lands here and is treated as the text action editor, so a
            // different view model type paired with an unexpected kind fails at this cast.
            default: {
                TextActionSettingsViewModel textActionSettingsViewModel = (TextActionSettingsViewModel) this.viewModel;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                // Execution is gated by the same flag test as the other two branches.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    TextActionSettingsUiState textActionSettingsUiState = (TextActionSettingsUiState) this.uiState.getValue();
                    TextActionEditableField textActionEditableField = (TextActionEditableField) this.editedField.getValue();
                    boolean fieldChanged = composer.changed(this.editedField);
                    StateSlot stateSlot = this.editedField;
                    Object rememberedFieldAction = composer.rememberedValue();
                    if (fieldChanged || rememberedFieldAction == defaultPool) {
                        // Unlike the other branches, this one wraps editedField in ToggleAction
                        // rather than StateSlotAction.
                        rememberedFieldAction = new ToggleAction(stateSlot, 19);
                        composer.updateRememberedValue(rememberedFieldAction);
                    }
                    Function0 fieldAction = (Function0) rememberedFieldAction;
                    // Five Function1 callbacks are cached here, numbered 4, 0, 1, 2 and 3 in that
                    // order, and the editor receives them in the same order.
                    boolean callback4Changed = composer.changedInstance(textActionSettingsViewModel);
                    Object rememberedCallback4 = composer.rememberedValue();
                    if (callback4Changed || rememberedCallback4 == defaultPool) {
                        rememberedCallback4 = new TextActionViewModelCallback(textActionSettingsViewModel, 4);
                        composer.updateRememberedValue(rememberedCallback4);
                    }
                    Function1 viewModelCallback4 = (Function1) rememberedCallback4;
                    boolean callback0Changed = composer.changedInstance(textActionSettingsViewModel);
                    Object rememberedCallback0 = composer.rememberedValue();
                    if (callback0Changed || rememberedCallback0 == defaultPool) {
                        rememberedCallback0 = new TextActionViewModelCallback(textActionSettingsViewModel, 0);
                        composer.updateRememberedValue(rememberedCallback0);
                    }
                    Function1 viewModelCallback0 = (Function1) rememberedCallback0;
                    boolean callback1Changed = composer.changedInstance(textActionSettingsViewModel);
                    Object rememberedCallback1 = composer.rememberedValue();
                    if (callback1Changed || rememberedCallback1 == defaultPool) {
                        rememberedCallback1 = new TextActionViewModelCallback(textActionSettingsViewModel, 1);
                        composer.updateRememberedValue(rememberedCallback1);
                    }
                    Function1 viewModelCallback1 = (Function1) rememberedCallback1;
                    boolean callback2Changed = composer.changedInstance(textActionSettingsViewModel);
                    Object rememberedCallback2 = composer.rememberedValue();
                    if (callback2Changed || rememberedCallback2 == defaultPool) {
                        rememberedCallback2 = new TextActionViewModelCallback(textActionSettingsViewModel, 2);
                        composer.updateRememberedValue(rememberedCallback2);
                    }
                    Function1 viewModelCallback2 = (Function1) rememberedCallback2;
                    boolean callback3Changed = composer.changedInstance(textActionSettingsViewModel);
                    Object rememberedCallback3 = composer.rememberedValue();
                    if (callback3Changed || rememberedCallback3 == defaultPool) {
                        rememberedCallback3 = new TextActionViewModelCallback(textActionSettingsViewModel, 3);
                        composer.updateRememberedValue(rememberedCallback3);
                    }
                    Function1 viewModelCallback3 = (Function1) rememberedCallback3;
                    boolean action0Changed = composer.changedInstance(textActionSettingsViewModel);
                    Object rememberedAction0 = composer.rememberedValue();
                    if (action0Changed || rememberedAction0 == defaultPool) {
                        rememberedAction0 = new TextActionViewModelAction(textActionSettingsViewModel, 0);
                        composer.updateRememberedValue(rememberedAction0);
                    }
                    // The editor receives the state, the field, its action, the five callbacks in
                    // cache order, then action 0. Each of these is the cached object unless its
                    // key changed.
                    ContentScreens.TextActionEditor(textActionSettingsUiState, textActionEditableField, fieldAction, viewModelCallback4, viewModelCallback0, viewModelCallback1, viewModelCallback2, viewModelCallback3, (Function0) rememberedAction0, composer, 0);
                    // This is a fresh read of uiState, taken only for the dialog's
                    // deleteConfirmation.
                    TextActionDeleteConfirmationState textActionDeleteConfirmationState = ((TextActionSettingsUiState) this.uiState.getValue()).deleteConfirmation;
                    boolean action1Changed = composer.changedInstance(textActionSettingsViewModel);
                    Object rememberedAction1 = composer.rememberedValue();
                    if (action1Changed || rememberedAction1 == defaultPool) {
                        rememberedAction1 = new TextActionViewModelAction(textActionSettingsViewModel, 1);
                        composer.updateRememberedValue(rememberedAction1);
                    }
                    Function0 viewModelAction1 = (Function0) rememberedAction1;
                    boolean action2Changed = composer.changedInstance(textActionSettingsViewModel);
                    Object rememberedAction2 = composer.rememberedValue();
                    if (action2Changed || rememberedAction2 == defaultPool) {
                        rememberedAction2 = new TextActionViewModelAction(textActionSettingsViewModel, 2);
                        composer.updateRememberedValue(rememberedAction2);
                    }
                    // The delete dialog takes actions 1 and 2, matching the numbering used by the
                    // other two branches.
                    ContentScreens.TextActionDeleteDialog(textActionDeleteConfirmationState, viewModelAction1, (Function0) rememberedAction2, composer, 0);
                } else {
                    // When skipped, this branch reads no state and leaves every cached callback in
                    // place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
