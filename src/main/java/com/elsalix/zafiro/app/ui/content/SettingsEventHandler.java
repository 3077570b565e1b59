/*
 * Collects settings editor events and turns each one into either a close request or a change of
 * which field is being edited. The kind value picks the event family: 0 for custom Python tool
 * events, 1 for execution rule events, and any other value for text action events. A close event
 * calls onCloseRequest, and each edit event stores the matching EditableField constant in
 * editedField. One instance handles one family only.
 */
package com.elsalix.zafiro.app.ui.content;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import unnamed.CustomPyToolCloseEvent;
import unnamed.CustomPyToolEditCodeEvent;
import unnamed.CustomPyToolEditNameEvent;
import unnamed.CustomPyToolEvent;
import unnamed.Errors;
import unnamed.ExecutionRuleCloseEvent;
import unnamed.ExecutionRuleEditNameEvent;
import unnamed.ExecutionRuleEditPatternsEvent;
import unnamed.ExecutionRuleEvent;
import unnamed.FlowCollector;
import unnamed.Objects2;
import unnamed.StateSlot;
import unnamed.TextActionCloseEvent;
import unnamed.TextActionEditNameEvent;
import unnamed.TextActionEditPromptEvent;
import unnamed.TextActionEvent;
import unnamed.Unit;

public final class SettingsEventHandler implements FlowCollector {
    /**
     * This must agree with the type the flow emits, because each branch casts value without a
     * check, and a mismatch throws ClassCastException.
     */
    public final int kind;
    public final StateSlot editedField;
    public final Function0 onCloseRequest;

    public SettingsEventHandler(Function0 onCloseRequest, StateSlot editedField, int kind) {
        this.kind = kind;
        this.onCloseRequest = onCloseRequest;
        this.editedField = editedField;
    }

    @Override // unnamed.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // Each branch compares the event with areEqual against the family's three INSTANCE
        // objects, in the order close, first field, second field.
        switch (this.kind) {
            case 0:
                CustomPyToolEvent customPyToolEvent = (CustomPyToolEvent) value;
                if (Objects2.areEqual(customPyToolEvent, CustomPyToolCloseEvent.INSTANCE)) {
                    this.onCloseRequest.invoke();
                } else if (Objects2.areEqual(customPyToolEvent, CustomPyToolEditNameEvent.INSTANCE)) {
                    this.editedField.setValue(CustomPyToolEditableField.Name);
                } else if (Objects2.areEqual(customPyToolEvent, CustomPyToolEditCodeEvent.INSTANCE)) {
                    this.editedField.setValue(CustomPyToolEditableField.Code);
                } else {
                    // An event of the right type that matches none of the three goes to
                    // throwNoWhenBranchMatched instead of returning Unit.
                    Errors.throwNoWhenBranchMatched();
                    return null;
                }
                // The continuation is never used, so emit does all its work before returning.
                return Unit.INSTANCE;
            case 1:
                ExecutionRuleEvent executionRuleEvent = (ExecutionRuleEvent) value;
                if (Objects2.areEqual(executionRuleEvent, ExecutionRuleCloseEvent.INSTANCE)) {
                    this.onCloseRequest.invoke();
                } else if (Objects2.areEqual(executionRuleEvent, ExecutionRuleEditNameEvent.INSTANCE)) {
                    this.editedField.setValue(ExecutionRuleEditableField.Name);
                } else if (Objects2.areEqual(executionRuleEvent, ExecutionRuleEditPatternsEvent.INSTANCE)) {
                    this.editedField.setValue(ExecutionRuleEditableField.Patterns);
                } else {
                    Errors.throwNoWhenBranchMatched();
                    return null;
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 is treated as a text action collector.
                TextActionEvent textActionEvent = (TextActionEvent) value;
                if (Objects2.areEqual(textActionEvent, TextActionCloseEvent.INSTANCE)) {
                    this.onCloseRequest.invoke();
                } else if (Objects2.areEqual(textActionEvent, TextActionEditNameEvent.INSTANCE)) {
                    this.editedField.setValue(TextActionEditableField.Name);
                } else if (Objects2.areEqual(textActionEvent, TextActionEditPromptEvent.INSTANCE)) {
                    this.editedField.setValue(TextActionEditableField.Prompt);
                } else {
                    Errors.throwNoWhenBranchMatched();
                    return null;
                }
                return Unit.INSTANCE;
        }
    }
}
