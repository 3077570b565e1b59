package com.elsalix.zafiro.app.ui.content.mcp;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import unnamed.DismissFocusEvent;
import unnamed.FlowCollector;
import unnamed.FocusEvent;
import unnamed.FormatSizeIcons;
import unnamed.HeadersFocusEvent;
import unnamed.MutableState2;
import unnamed.NameFocusEvent;
import unnamed.UrlFocusEvent;
import unnamed.Errors;
import unnamed.Unit;

/**
 * Maps focus events from a flow onto the focused-field state. A dismiss event only calls onDismiss
 * and leaves focusedField as it was.
 */
public final class McpFieldFocusCollector implements FlowCollector {
    public final Function0 onDismiss;
    public final MutableState2 focusedField;

    public McpFieldFocusCollector(Function0 function0, MutableState2 mutableState2) {
        this.onDismiss = function0;
        this.focusedField = mutableState2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        FocusEvent focusEvent = (FocusEvent) obj;
        // Events are matched by equality against singleton instances, so each kind must be an
        // INSTANCE object.
        if (FormatSizeIcons.areEqual(focusEvent, DismissFocusEvent.INSTANCE)) {
            this.onDismiss.invoke();
        } else {
            // any other event moves the focus to the field it names
            boolean isNameEvent = FormatSizeIcons.areEqual(focusEvent, NameFocusEvent.INSTANCE);
            MutableState2 mutableState2 = this.focusedField;
            if (isNameEvent) {
                mutableState2.setValue(McpEditableField.Name);
            } else if (FormatSizeIcons.areEqual(focusEvent, UrlFocusEvent.INSTANCE)) {
                mutableState2.setValue(McpEditableField.Url);
            } else if (FormatSizeIcons.areEqual(focusEvent, HeadersFocusEvent.INSTANCE)) {
                mutableState2.setValue(McpEditableField.Headers);
            } else {
                // A FocusEvent not listed above ends here and returns null instead of Unit, so a
                // new event type needs its own branch.
                Errors.noWhenBranchMatched();
                return null;
            }
        }
        return Unit.INSTANCE;
    }
}
