/*
 * Lists the form fields of a custom Python tool (name, code and enabled), each with its label
 * resource and a MappingFunction. Also builds a CustomPyToolDefinition from a form and copies a
 * form so that it carries that definition.
 */
package unnamed;

import com.elsalix.zafiro.R;

import java.util.ArrayList;

public abstract class CustomPyToolSchema {
    public static final ProtoTypeList fieldSpecs;

    static {
        // The specs are added in display order name, code, enabled, with MappingFunction selectors
        // 6, 7 and 8.
        ArrayList list = new ArrayList<>();
        MappingFunction nameFn = new MappingFunction(6);
        list.add(new FieldSpec(R.string.custom_py_tool_field_name, "name", nameFn));
        MappingFunction codeFn = new MappingFunction(7);
        list.add(new FieldSpec(R.string.custom_py_tool_field_code, "code", codeFn));
        MappingFunction enabledFn = new MappingFunction(8);
        list.add(new FieldSpec(R.string.custom_py_tool_field_enabled, "enabled", enabledFn));
        fieldSpecs = new ProtoTypeList(h70.V0(list));
    }

    public static final CustomPyToolForm trimmed(CustomPyToolForm form) {
        // Passes toDefinition(form) into copy, so the new form carries a definition derived from
        // its own current name, code and enabled values.
        return CustomPyToolForm.copy(form, null, null, null, null, false, toDefinition(form), null, null, null, 479);
    }

    public static final CustomPyToolDefinition toDefinition(CustomPyToolForm form) {
        // Name and code are passed through vc5.U0 and converted to strings; enabled is copied
        // unchanged.
        return new CustomPyToolDefinition(
                vc5.U0(form.name).toString(),
                vc5.U0(form.code).toString(),
                form.enabled);
    }
}
