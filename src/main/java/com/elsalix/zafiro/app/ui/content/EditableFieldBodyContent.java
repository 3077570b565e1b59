/*
 * Builds the body of one editable form field as a three-argument composable lambda, choosing the
 * field by kind. Kind 0 renders the code field of a custom Python tool from a
 * CustomPyToolSettingsUiState; any other kind renders the patterns field of an execution rule from
 * a ContentHost. Both branches gather a label, the current value, a placeholder and an error or
 * supporting text. They pass these, with the shared change handler and onChange callback, to
 * EditableDetailField and disable the field while the state reports saving.
 */
package com.elsalix.zafiro.app.ui.content;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.settings.form.FormFieldControllerKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import unnamed.ChangeHandler;
import unnamed.ContentHost;
import unnamed.CustomPyToolFormState;
import unnamed.CustomPyToolSettingsUiState;
import unnamed.b0;
import unnamed.g46;
import unnamed.h80;
import unnamed.po1;
import unnamed.u51;

public final class EditableFieldBodyContent implements Function3 {
    /**
     * 0 selects the code field and every other value selects the patterns field, so item must have
     * the matching state type or the cast below fails.
     */
    public final int kind;
    public final ChangeHandler stateHolder;
    public final Function1 onChange;
    public final Object item;

    public EditableFieldBodyContent(ChangeHandler stateHolder, Object item, Function1 onChange, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.item = item;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String error;
        int $changed;
        int kind = this.kind;
        g46 unit = g46.a;
        Object viewModel = this.item;
        switch (kind) {
            case 0:
                // The receiver is checked with getClass, so a null receiver throws before anything
                // is drawn.
                h80 $this$EditableFieldBody = (h80) obj;
                $this$EditableFieldBody.getClass();
                po1 $composer = (po1) obj2;
                $changed = (Integer) obj3;
                int $dirty = $changed;
                if (!$composer.N($dirty & 1, ($dirty & 17) != 16)) {
                    $composer.Q();
                } else {
                    CustomPyToolSettingsUiState uiState = (CustomPyToolSettingsUiState) viewModel;
                    CustomPyToolEditableField fieldType = CustomPyToolEditableField.Code;
                    String label = u51.S(R.string.custom_py_tool_field_code, $composer);
                    CustomPyToolFormState formState = uiState.formState;
                    String value = formState.code;
                    String placeholder = u51.S(R.string.custom_py_tool_field_code_hint, $composer);
                    // Only when this message is null is codeError mapped through
                    // customPyToolErrorText.
                    String str = formState.codeErrorMessage;
                    // An explicit message wins over the validation error text
                    if (str == null) {
                        $composer.W(303413769);
                        error = ContentScreens.customPyToolErrorText(formState.codeError, $composer);
                        $composer.p(false);
                    } else {
                        $composer.W(303412095);
                        $composer.p(false);
                        error = str;
                    }
                    // Saving locks the field: isSaving true gives enabled false.
                    boolean enabled = !uiState.isSaving;
                    FormFieldControllerKt.EditableDetailField(fieldType, this.stateHolder, label, value, this.onChange, placeholder, error, enabled, 6, 16, false, null, null, null, null, $composer, 905969670, 31744);
                }
                break;
            default:
                h80 $this$EditableFieldBody2 = (h80) obj;
                $this$EditableFieldBody2.getClass();
                po1 $composer2 = (po1) obj2;
                $changed = (Integer) obj3;
                int $dirty2 = $changed;
                if (!$composer2.N($dirty2 & 1, ($dirty2 & 17) != 16)) {
                    $composer2.Q();
                } else {
                    ContentHost state2 = (ContentHost) viewModel;
                    ExecutionRuleEditableField fieldType2 = ExecutionRuleEditableField.Patterns;
                    String label2 = u51.S(R.string.execution_rules_field_patterns, $composer2);
                    String value2 = state2.formState.patterns;
                    String placeholder2 = u51.S(R.string.execution_rules_field_patterns_hint, $composer2);
                    // The mapped patternsError decides the text under the field, and an error
                    // replaces the description rather than appearing beside it.
                    String error2 = ContentScreens.executionRuleErrorText(state2.formState.patternsError, $composer2);
                    // Without an error the field shows its description
                    String supportingText;
                    if (error2 == null) {
                        supportingText = b0.k($composer2, 1192348439, R.string.execution_rules_field_patterns_description, $composer2, false);
                    } else {
                        $composer2.W(1192345649);
                        $composer2.p(false);
                        supportingText = error2;
                    }
                    // As in the code branch, the field is disabled while isSaving is true.
                    boolean enabled2 = !state2.isSaving;
                    FormFieldControllerKt.EditableDetailField(fieldType2, this.stateHolder, label2, value2, this.onChange, placeholder2, supportingText, enabled2, 4, 6, false, null, null, null, null, $composer2, 905969670, 31744);
                }
                break;
        }
        // Both branches return the same unit value whether the body was drawn or skipped.
        return unit;
    }
}
