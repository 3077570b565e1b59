package unnamed;

import com.elsalix.zafiro.R;

import java.util.ArrayList;

public abstract class MaskingRulesKt {

    public static final ProtoTypeList fieldSchema;

    /**
     * Trims each line and drops those vc5.t0 accepts, keeping input order. For example, " a \n\n b
     * " gives ["a", "b"].
     */
    public static final ArrayList parseLines(String str) {
        Iterable lines = vc5.x0(str);
        ArrayList trimmed = new ArrayList(i70.e0(lines, 10));
        for (String line : (Iterable<String>) lines) {
            trimmed.add(vc5.U0(line).toString());
        }
        ArrayList result = new ArrayList();
        for (Object line : trimmed) {
            if (!vc5.t0((String) line)) {
                result.add(line);
            }
        }
        return result;
    }

    public static final FormSnapshot toConfig(MaskingRuleFormState maskingRuleFormState) {
        // name and kind are trimmed, and patternsInput becomes one entry per kept line.
        return new FormSnapshot(vc5.U0(maskingRuleFormState.name).toString(), maskingRuleFormState.enabled, vc5.U0(maskingRuleFormState.kind).toString(), parseLines(maskingRuleFormState.patternsInput));
    }

    public static final MaskingRuleFormState normalized(MaskingRuleFormState maskingRuleFormState) {
        // In mask 1919 only bit 7 is clear. So only the eighth argument, the fresh snapshot,
        // replaces a field; the rest keep their values.
        return MaskingRuleFormState.copy$default(maskingRuleFormState, null, null, null, null, false, null, null, toConfig(maskingRuleFormState), null, null, null, 1919);
    }

    static {
        // The order name, enabled, kind, patterns is the order the schema exposes.
        ArrayList fields = new ArrayList();
        FieldValueGetter nameGetter = new FieldValueGetter(11);
        fields.add(new FormFieldSpec(R.string.masking_rules_field_name, "name", nameGetter));
        FieldValueGetter enabledGetter = new FieldValueGetter(12);
        fields.add(new FormFieldSpec(R.string.masking_rules_field_enabled, "enabled", enabledGetter));
        FieldValueGetter kindGetter = new FieldValueGetter(13);
        fields.add(new FormFieldSpec(R.string.masking_rules_field_kind, "kind", kindGetter));
        FieldValueGetter patternsGetter = new FieldValueGetter(14);
        fields.add(new FormFieldSpec(R.string.masking_rules_field_patterns, "patterns", patternsGetter));
        fieldSchema = new ProtoTypeList(h70.V0(fields));
    }
}
