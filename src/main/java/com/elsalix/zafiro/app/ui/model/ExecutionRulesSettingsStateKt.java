package com.elsalix.zafiro.app.ui.model;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.CollectionsKt;
import unnamed.ConfigRecord;
import unnamed.ExecutionRuleFormSnapshot;
import unnamed.FieldDescriptor;
import unnamed.FilteredSequence;
import unnamed.MappingFunction;
import unnamed.MimeTypeList;
import unnamed.PatternLines;
import unnamed.ProtoTypeList;
import unnamed.TextUtils;

/**
 * Normalisation helpers and the field list for an execution rule form.
 */
public abstract class ExecutionRulesSettingsStateKt {
    public static final ProtoTypeList FIELDS;

    /**
     * Each call yields a fresh id of "custom-" followed by a random UUID, 43 characters in all.
     */
    public static final String newCustomRuleId() {
        return "custom-" + UUID.randomUUID();
    }

    /**
     * Returns a copy whose snapshot field is replaced by toSnapshot(config).
     */
    public static final ConfigRecord withNormalizedPatterns(ConfigRecord config) {
        return ConfigRecord.copy(config, null, null, null, null, null, null, toSnapshot(config), null, null, 447);
    }

    /**
     * The name is trimmed. Each item from PatternLines is trimmed and blank items are dropped, so
     * whitespace-only entries never reach the list.
     */
    public static final ExecutionRuleFormSnapshot toSnapshot(ConfigRecord config) {
        String name = TextUtils.trim(config.name).toString();
        RuntimeExecutionRuleEnabledMode enabledMode = config.enabledMode;
        String patterns = config.patterns;
        patterns.getClass();
        PatternLines patternLines = new PatternLines(5, patterns);
        ExecutionRulesSettingsStateKt$normalizedPatterns$1 trimmer = ExecutionRulesSettingsStateKt$normalizedPatterns$1.trimmer;
        MimeTypeList trimmedLines = new MimeTypeList(patternLines, trimmer);
        ExecutionRulesSettingsStateKt$normalizedPatterns$2 notBlankCheck = ExecutionRulesSettingsStateKt$normalizedPatterns$2.notBlankCheck;
        List list = kotlin.sequences.a.i0(new FilteredSequence(trimmedLines, true, notBlankCheck));
        return new ExecutionRuleFormSnapshot(name, enabledMode, list);
    }

    static {
        // Three descriptors in fixed order (name, enabledMode, patterns), each pairing a string
        // resource and key with a mapping.
        ArrayList list = new ArrayList();

        MappingFunction nameMapping = new MappingFunction(15);
        list.add(new FieldDescriptor(R.string.execution_rules_field_name, "name", nameMapping));

        MappingFunction enabledMapping = new MappingFunction(16);
        list.add(new FieldDescriptor(R.string.execution_rules_field_enabled_mode, "enabledMode", enabledMapping));

        MappingFunction patternsMapping = new MappingFunction(17);
        list.add(new FieldDescriptor(R.string.execution_rules_field_patterns, "patterns", patternsMapping));

        FIELDS = new ProtoTypeList(CollectionsKt.toList(list));
    }
}
