package com.elsalix.zafiro.app.ui.model;

import com.elsalix.zafiro.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionsKt;
import unnamed.ColorPredicateFunction;
import unnamed.FieldDescriptor;
import unnamed.FilteredSequence;
import unnamed.FormState;
import unnamed.MimeTypeList;
import unnamed.PatternLines;
import unnamed.ProtoTypeList;
import unnamed.Quad;
import unnamed.TextUtils;

public abstract class TakeoverSettingsStateKt {
    public static final ProtoTypeList FIELDS;

    /**
     * Returns a copy whose snapshot field is replaced by toSnapshot(formState).
     */
    public static final FormState withNormalizedPatterns(FormState formState) {
        return FormState.copy(formState, null, null, null, null, null, null, false, toSnapshot(formState), null, null, 895);
    }

    /**
     * Same normalisation as for execution rules: the name is trimmed, target and enabled pass
     * through as they are, and patterns are trimmed with blank items dropped.
     */
    public static final Quad toSnapshot(FormState formState) {
        String name = TextUtils.trim(formState.name).toString();
        TakeoverTarget target = formState.target;
        boolean lookupCalendarIcon = formState.enabled;
        String patterns = formState.patterns;
        patterns.getClass();
        PatternLines patternLines = new PatternLines(5, patterns);
        TakeoverSettingsStateKt$normalizedPatterns$1 trimmer = TakeoverSettingsStateKt$normalizedPatterns$1.trimmer;
        MimeTypeList trimmedLines = new MimeTypeList(patternLines, trimmer);
        TakeoverSettingsStateKt$normalizedPatterns$2 notBlankCheck = TakeoverSettingsStateKt$normalizedPatterns$2.notBlankCheck;
        List list = kotlin.sequences.a.i0(new FilteredSequence(trimmedLines, true, notBlankCheck));
        return new Quad(name, target, lookupCalendarIcon, list);
    }

    static {
        // Four descriptors in fixed order: name, target, enabled, patterns.
        ArrayList list = new ArrayList();

        ColorPredicateFunction nameFunction = new ColorPredicateFunction(2);
        list.add(new FieldDescriptor(R.string.takeover_field_name, "name", nameFunction));

        ColorPredicateFunction targetFunction = new ColorPredicateFunction(3);
        list.add(new FieldDescriptor(R.string.takeover_field_target, "target", targetFunction));

        ColorPredicateFunction enabledFunction = new ColorPredicateFunction(4);
        list.add(new FieldDescriptor(R.string.takeover_field_enabled, "enabled", enabledFunction));

        ColorPredicateFunction patternsFunction = new ColorPredicateFunction(5);
        list.add(new FieldDescriptor(R.string.takeover_field_patterns, "patterns", patternsFunction));

        FIELDS = new ProtoTypeList(CollectionsKt.toList(list));
    }
}
