/*
 * Normalizes the execution rule form. toSnapshot reduces a ConfigRecord to its trimmed name, its
 * enabled mode and its pattern lines after mapping and filtering, and withNormalizedPatterns
 * copies the record with that snapshot in place. FIELDS names the three snapshot fields, each with
 * a string resource, a key and a getter, in the order name, enabledMode, patterns.
 */
package com.elsalix.zafiro.app.ui.model;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.ConfigRecord;
import unnamed.ExecutionRuleFormSnapshot;
import unnamed.FieldDescriptor;

public abstract class ExecutionRulesSettingsStateKt {
    public static final List<FieldDescriptor> FIELDS;

    public static final String newCustomRuleId() {
        // Each call takes a fresh random UUID, giving "custom-" followed by the 36-character UUID
        // text, so ids from separate calls differ.
        return "custom-" + UUID.randomUUID();
    }

    public static final ConfigRecord withNormalizedPatterns(ConfigRecord config) {
        // Every field but the snapshot is copied unchanged. patterns keeps the raw text, and only
        // the snapshot holds the processed lines.
        return new ConfigRecord(config.index, config.originalId, config.id, config.name, config.enabledMode, config.patterns,
                toSnapshot(config), config.nameError, config.patternsError);
    }

    public static final ExecutionRuleFormSnapshot toSnapshot(ConfigRecord config) {
        String name = kotlin.text.StringsKt.trim((CharSequence) config.name).toString();
        RuntimeExecutionRuleEnabledMode enabledMode = config.enabledMode;
        String patterns = config.patterns;
        // getClass throws NullPointerException on null patterns before any splitting.
        patterns.getClass();
        // lineSequence splits on \r\n, \n and \r and is lazy; the mapping and filter run only when
        // toList walks it. For example, "a\r\n\r\nb" yields "a", "" and "b" before the filter.
        kotlin.sequences.Sequence<String> patternLines = kotlin.text.StringsKt.lineSequence(patterns);
        kotlin.jvm.functions.Function1<String, String> trimmer = NormalizedPatternTrimmerKt.getTrimmer();
        kotlin.sequences.Sequence<String> trimmedLines = kotlin.sequences.SequencesKt.map(patternLines, trimmer);
        kotlin.jvm.functions.Function1<String, Boolean> notBlankCheck = NotBlankCheckKt.getNotBlankCheck();
        List list = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.filter(trimmedLines, notBlankCheck));
        return new ExecutionRuleFormSnapshot(name, enabledMode, list);
    }

    static {
        ArrayList<FieldDescriptor> list = new ArrayList<>();

        kotlin.jvm.functions.Function1<ExecutionRuleFormSnapshot, Object> nameMapping = snapshot -> snapshot.name;
        list.add(new FieldDescriptor(R.string.execution_rules_field_name, "name", nameMapping));

        kotlin.jvm.functions.Function1<ExecutionRuleFormSnapshot, Object> enabledMapping = snapshot -> snapshot.enabledMode;
        list.add(new FieldDescriptor(R.string.execution_rules_field_enabled_mode, "enabledMode", enabledMapping));

        kotlin.jvm.functions.Function1<ExecutionRuleFormSnapshot, Object> patternsMapping = snapshot -> snapshot.patterns;
        list.add(new FieldDescriptor(R.string.execution_rules_field_patterns, "patterns", patternsMapping));

        // toList copies the builder list, so FIELDS holds the three descriptors in insertion
        // order.
        FIELDS = kotlin.collections.CollectionsKt.toList(list);
    }
}
