/*
 * Turns a masking-rule form state into a trimmed snapshot, and holds a static schema of the four
 * snapshot fields shown in the form. toConfig trims label and kind and splits the regex text with
 * parseLines. normalized copies a state with that freshly built snapshot stored in it. fieldSchema
 * pairs each field's string resource and key with a getter that reads the field from a
 * FormSnapshot.
 */
package unnamed;

import com.elsalix.zafiro.R;

import java.util.ArrayList;
import java.util.List;

public abstract class MaskingRulesKt {

    public static final List<FormFieldSpec> fieldSchema;

    /**
     * Trims each line and drops the blank ones, keeping input order. For example, " a \n\n b
     * " gives ["a", "b"].
     */
    public static final ArrayList parseLines(String str) {
        Iterable lines = kotlin.text.StringsKt.lines(str);
        ArrayList trimmed = new ArrayList();
        for (String line : (Iterable<String>) lines) {
            trimmed.add(kotlin.text.StringsKt.trim((CharSequence) line).toString());
        }
        ArrayList result = new ArrayList();
        for (Object line : trimmed) {
            if (!kotlin.text.StringsKt.isBlank((String) line)) {
                result.add(line);
            }
        }
        return result;
    }

    public static final FormSnapshot toConfig(MaskingRuleFormState maskingRuleFormState) {
        // The label and kind are trimmed only in the snapshot; the form state keeps the text
        // exactly as typed.
        return new FormSnapshot(kotlin.text.StringsKt.trim((CharSequence) maskingRuleFormState.label).toString(), maskingRuleFormState.enabled, kotlin.text.StringsKt.trim((CharSequence) maskingRuleFormState.kind).toString(), parseLines(maskingRuleFormState.regexText));
    }

    public static final MaskingRuleFormState normalized(MaskingRuleFormState maskingRuleFormState) {
        MaskingRuleFormState f = maskingRuleFormState;
        // Every field is copied unchanged except the snapshot slot, which is rebuilt from the
        // current text, so labelError, kindError and regexError are left as they were.
        return new MaskingRuleFormState(f.editingIndex, f.previousId, f.id, f.label, f.enabled, f.kind, f.regexText, toConfig(f), f.labelError, f.kindError, f.regexError);
    }

    static {
        ArrayList<FormFieldSpec> fields = new ArrayList<>();
        kotlin.jvm.functions.Function1<FormSnapshot, Object> nameGetter = snapshot -> snapshot.name;
        fields.add(new FormFieldSpec(R.string.masking_rules_field_name, "name", nameGetter));
        kotlin.jvm.functions.Function1<FormSnapshot, Object> enabledGetter = snapshot -> snapshot.enabled;
        fields.add(new FormFieldSpec(R.string.masking_rules_field_enabled, "enabled", enabledGetter));
        kotlin.jvm.functions.Function1<FormSnapshot, Object> kindGetter = snapshot -> snapshot.kind;
        fields.add(new FormFieldSpec(R.string.masking_rules_field_kind, "kind", kindGetter));
        kotlin.jvm.functions.Function1<FormSnapshot, Object> patternsGetter = snapshot -> snapshot.patterns;
        fields.add(new FormFieldSpec(R.string.masking_rules_field_patterns, "patterns", patternsGetter));
        // toList copies the builder list, so later changes to fields do not reach the schema.
        // Entries keep the order name, enabled, kind, patterns.
        fieldSchema = kotlin.collections.CollectionsKt.toList(fields);
    }
}
