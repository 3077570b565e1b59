/*
 * Wraps one of two editor screens as a two-argument composable lambda chosen by kind. Kind 0 calls
 * CustomPyToolEditor with a CustomPyToolSettingsUiState and a CustomPyToolEditableField; any other
 * value calls ExecutionRuleDetailContentBody with a ContentHost and an ExecutionRuleEditableField.
 * Both screens receive the edit, text, description, enabled and delete callbacks in the same
 * order.
 */
package com.elsalix.zafiro.app.ui.content;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ContentHost;
import unnamed.CustomPyToolSettingsUiState;
import unnamed.g46;
import unnamed.m71;
import unnamed.po1;

public final class EditableFieldContent implements Function2 {
    public final int kind;
    /**
     * Holds the screen state: a CustomPyToolSettingsUiState for kind 0 and a ContentHost
     * otherwise.
     */
    public final Object item;
    /**
     * Stored as a plain Enum and cast at call time, so its concrete type must match kind.
     */
    public final Enum field;
    public final Function0 onEdit;
    public final Function1 onChangeText;
    public final Function1 onChangeDescription;
    public final Function1 onChangeEnabled;
    public final Function0 onDelete;

    public EditableFieldContent(Object item, Enum field, Function0 onEdit, Function1 onChangeText, Function1 onChangeDescription, Function1 onChangeEnabled, Function0 onDelete, int index, int kind) {
        this.kind = kind;
        this.item = item;
        this.field = field;
        this.onEdit = onEdit;
        this.onChangeText = onChangeText;
        this.onChangeDescription = onChangeDescription;
        this.onChangeEnabled = onChangeEnabled;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $changed;
        int kind = this.kind;
        g46 unit = g46.a;
        Enum state = this.field;
        Object viewModel = this.item;
        // Whichever screen runs receives the same flags value.
        $changed = m71.L(1);
        switch (kind) {
            case 0:
                CustomPyToolScreens.CustomPyToolEditor((CustomPyToolSettingsUiState) viewModel, (CustomPyToolEditableField) state, this.onEdit, this.onChangeText, this.onChangeDescription, this.onChangeEnabled, this.onDelete, (po1) obj, $changed);
                break;
            default:
                ExecutionRuleScreens.ExecutionRuleDetailContentBody((ContentHost) viewModel, (ExecutionRuleEditableField) state, this.onEdit, this.onChangeText, this.onChangeDescription, this.onChangeEnabled, this.onDelete, (po1) obj, $changed);
                break;
        }
        return unit;
    }
}
