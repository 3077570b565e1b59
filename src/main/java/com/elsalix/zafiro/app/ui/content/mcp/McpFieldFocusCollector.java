/*
 * Reacts to one-shot effects from an MCP server editor flow. A Saved effect calls the dismiss
 * callback. Each of the three invalid-field effects writes the matching McpEditableField into a
 * mutable state shared with the creator of the collector, so focus can move to that field.
 */
package com.elsalix.zafiro.app.ui.content.mcp;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import unnamed.McpEffect;

public final class McpFieldFocusCollector implements FlowCollector<McpEffect> {
    public final Function0 onDismiss;
    public final MutableState focusedField;

    public McpFieldFocusCollector(Function0 function0, MutableState mutableState2) {
        this.onDismiss = function0;
        this.focusedField = mutableState2;
    }

    @Override
    public final Object emit(McpEffect obj, Continuation continuation) {
        McpEffect focusEvent = obj;
        if (Intrinsics.areEqual(focusEvent, McpEffect.Saved.INSTANCE)) {
            this.onDismiss.invoke();
        } else {
            // any other event moves the focus to the field it names
            boolean isNameEvent = Intrinsics.areEqual(focusEvent, McpEffect.NameInvalid.INSTANCE);
            MutableState mutableState2 = this.focusedField;
            if (isNameEvent) {
                mutableState2.setValue(McpEditableField.Name);
            } else if (Intrinsics.areEqual(focusEvent, McpEffect.UrlInvalid.INSTANCE)) {
                mutableState2.setValue(McpEditableField.Url);
            } else if (Intrinsics.areEqual(focusEvent, McpEffect.HeadersInvalid.INSTANCE)) {
                mutableState2.setValue(McpEditableField.Headers);
            } else {
                // An effect not listed above ends here, so a new effect needs its own branch.
                throw new NoWhenBranchMatchedException();
            }
        }
        // Returns Unit without suspending, so each effect is fully handled before the flow can
        // deliver the next one.
        return Unit.INSTANCE;
    }
}
