/*
 * Wraps a single call to McpContents.McpServerEditor as a two-argument composable lambda. It holds
 * the page state, the focused field and six callbacks, so the editor can be composed again with
 * exactly the values captured at construction.
 */
package com.elsalix.zafiro.app.ui.content.mcp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.McpPageState;

public final class McpScreenContent implements Function2 {
    public final McpPageState state;
    public final McpEditableField field;
    public final Function0 onFocus;
    public final Function1 onUrlChange;
    public final Function1 onHeadersChange;
    public final Function1 onNameChange;
    public final Function1 onEnabledChange;
    public final Function0 onDelete;

    public McpScreenContent(McpPageState state, McpEditableField field, Function0 onFocus, Function1 onUrlChange, Function1 onHeadersChange, Function1 onNameChange, Function1 onEnabledChange, Function0 onDelete, int changed) {
        this.state = state;
        this.field = field;
        this.onFocus = onFocus;
        this.onUrlChange = onUrlChange;
        this.onHeadersChange = onHeadersChange;
        this.onNameChange = onNameChange;
        this.onEnabledChange = onEnabledChange;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored. The changed flags forwarded to the editor come from
        // updateChangedFlags applied to a constant, so they never depend on the flags the caller
        // passed.
        Composer composer = (Composer) obj;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        McpPageState mcpDetailPanelState = this.state;
        McpEditableField mcpEditableField = this.field;
        Function0 function0 = this.onFocus;
        Function1 function1 = this.onUrlChange;
        Function1 function12 = this.onHeadersChange;
        Function1 function13 = this.onNameChange;
        Function1 function14 = this.onEnabledChange;
        Function0 function02 = this.onDelete;
        // Arguments are passed in the same order they were captured, so the editor gets each field
        // unchanged in the slot it expects.
        McpContents.McpServerEditor(mcpDetailPanelState, mcpEditableField, function0, function1, function12, function13, function14, function02, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
