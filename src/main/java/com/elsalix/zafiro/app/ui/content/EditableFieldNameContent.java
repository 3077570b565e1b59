/*
 * Builds the name section of an editor as a three-argument composable lambda with three variants
 * chosen by kind. Each variant draws the name field through EditableDetailField using the form
 * state's name, its mapped name error and an enabled flag that is false while saving. It then
 * calls u51.g and a second control. Kind 0 (custom Python tool) and the default kind (text action)
 * follow with p51.m, bound to formState.enabled and the enabledState callback. Kind 1 (execution
 * rule) follows with an enabled-mode selector whose click handler is remembered in the
 * composition.
 */
package com.elsalix.zafiro.app.ui.content;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.settings.form.FormFieldControllerKt;
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import unnamed.ChangeHandler;
import unnamed.ContentHost;
import unnamed.CustomPyToolFormState;
import unnamed.CustomPyToolSettingsUiState;
import unnamed.DispatchingLambda;
import unnamed.ExecutionRuleFormState;
import unnamed.TextActionEditorUiState;
import unnamed.TextActionFormState;
import unnamed.g46;
import unnamed.h80;
import unnamed.ji3;
import unnamed.p51;
import unnamed.po1;
import unnamed.rb0;
import unnamed.u51;

public final class EditableFieldNameContent implements Function3 {
    /**
     * 0 is the custom Python tool, 1 the execution rule, and every other value the text action
     * variant.
     */
    public final int kind;
    public final ChangeHandler stateHolder;
    public final Function1 onChange;
    public final Object item;
    /**
     * Its type depends on kind: a Function1 passed to p51.m for kind 0 and the default kind, or a
     * ji3 captured by the mode click handler for kind 1.
     */
    public final Object enabledState;

    public EditableFieldNameContent(ChangeHandler stateHolder, Object item, Function1 onChange, Object enabledState, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.item = item;
        this.onChange = onChange;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int $changed;
        int kind = this.kind;
        g46 unit = g46.a;
        Object kindParam = this.enabledState;
        Object item = this.item;
        switch (kind) {
            case 0:
                h80 $this$EditableFieldBody = (h80) obj;
                // A null receiver fails getClass and throws before anything is drawn.
                $this$EditableFieldBody.getClass();
                po1 $composer = (po1) obj2;
                $changed = (Integer) obj3;
                int $dirty = $changed;
                if (!$composer.N($dirty & 1, ($dirty & 17) != 16)) {
                    $composer.Q();
                } else {
                    CustomPyToolSettingsUiState uiState = (CustomPyToolSettingsUiState) item;
                    CustomPyToolEditableField fieldType = CustomPyToolEditableField.Name;
                    String label = u51.S(R.string.custom_py_tool_field_name, $composer);
                    CustomPyToolFormState formState = uiState.formState;
                    String value = formState.name;
                    String placeholder = u51.S(R.string.custom_py_tool_field_name_hint, $composer);
                    // The error text comes only from mapping nameError through
                    // customPyToolErrorText.
                    String error2 = ContentScreens.customPyToolErrorText(formState.nameError, $composer);
                    // The same enabled flag governs the name field and the following control, so
                    // both lock together during a save.
                    boolean enabled = !uiState.isSaving;
                    FormFieldControllerKt.EditableDetailField(fieldType, this.stateHolder, label, value, this.onChange, placeholder, error2, enabled, 1, 1, false, null, null, null, null, $composer, 905969670, 31744);
                    u51.g(null, $composer, 0);
                    // enabledState must be a Function1 in this branch; any other type fails this
                    // cast.
                    Function1 function1 = (Function1) kindParam;
                    p51.m(u51.S(R.string.custom_py_tool_field_enabled, $composer), formState.enabled, function1, null, null, enabled, $composer, 0, 24);
                }
                break;
            case 1:
                h80 $this$EditableFieldBody2 = (h80) obj;
                $this$EditableFieldBody2.getClass();
                po1 $composer2 = (po1) obj2;
                $changed = (Integer) obj3;
                int $dirty2 = $changed;
                if (!$composer2.N($dirty2 & 1, ($dirty2 & 17) != 16)) {
                    $composer2.Q();
                } else {
                    ContentHost state2 = (ContentHost) item;
                    // Here enabledState must be a ji3, which the mode click handler captures
                    // below.
                    ji3 modeState = (ji3) kindParam;
                    ExecutionRuleEditableField fieldType2 = ExecutionRuleEditableField.Name;
                    String label2 = u51.S(R.string.execution_rules_field_name, $composer2);
                    ExecutionRuleFormState ruleFormState = state2.formState;
                    String value2 = ruleFormState.name;
                    String placeholder2 = u51.S(R.string.execution_rules_field_name_hint, $composer2);
                    String error3 = ContentScreens.executionRuleErrorText(ruleFormState.nameError, $composer2);
                    boolean enabled2 = !state2.isSaving;
                    // The local changeHandler is both passed to the field and captured by the
                    // click lambda, so both use the same handler.
                    ChangeHandler changeHandler = this.stateHolder;
                    FormFieldControllerKt.EditableDetailField(fieldType2, changeHandler, label2, value2, this.onChange, placeholder2, error3, enabled2, 1, 1, false, null, null, null, null, $composer2, 905969670, 31744);
                    u51.g(null, $composer2, 0);
                    RuntimeExecutionRuleEnabledMode enabledMode = ruleFormState.enabledMode;
                    // Remembered click handler, recreated when its captures change
                    boolean invalid = $composer2.f(changeHandler) | $composer2.f(modeState);
                    Object onModeClick = $composer2.K();
                    if (invalid || onModeClick == rb0.a) {
                        onModeClick = new DispatchingLambda(changeHandler, 18, modeState);
                        $composer2.g0(onModeClick);
                    }
                    // The selector receives the current mode, the remembered handler and enabled2,
                    // so it is disabled while saving.
                    ContentScreens.ExecutionRuleEnabledModeSelector(enabledMode, (Function0) onModeClick, enabled2, $composer2, 0);
                }
                break;
            default:
                h80 $this$EditableFieldBody3 = (h80) obj;
                $this$EditableFieldBody3.getClass();
                po1 $composer3 = (po1) obj2;
                $changed = (Integer) obj3;
                int $dirty3 = $changed;
                if (!$composer3.N($dirty3 & 1, ($dirty3 & 17) != 16)) {
                    $composer3.Q();
                } else {
                    // The default branch casts item to TextActionEditorUiState, so any kind other
                    // than 0 or 1 needs that state type.
                    TextActionEditorUiState textAction = (TextActionEditorUiState) item;
                    TextActionEditableField fieldType3 = TextActionEditableField.Name;
                    String label3 = u51.S(R.string.text_action_field_name, $composer3);
                    TextActionFormState formState2 = textAction.formState;
                    String value3 = formState2.name;
                    String placeholder3 = u51.S(R.string.text_action_field_name_hint, $composer3);
                    // Name errors here are mapped through textActionErrorText instead of the tool
                    // or rule mapping.
                    String error4 = ContentScreens.textActionErrorText(formState2.nameError, $composer3);
                    boolean enabled3 = !textAction.isSaving;
                    FormFieldControllerKt.EditableDetailField(fieldType3, this.stateHolder, label3, value3, this.onChange, placeholder3, error4, enabled3, 1, 1, false, null, null, null, null, $composer3, 905969670, 31744);
                    u51.g(null, $composer3, 0);
                    Function1 function12 = (Function1) kindParam;
                    // Laid out the same as kind 0: the text_action_field_enabled label, the
                    // current formState.enabled, the enabledState callback and the shared enabled
                    // flag.
                    p51.m(u51.S(R.string.text_action_field_enabled, $composer3), formState2.enabled, function12, null, null, enabled3, $composer3, 0, 24);
                }
                break;
        }
        // Every branch returns the same unit value.
        return unit;
    }
}
