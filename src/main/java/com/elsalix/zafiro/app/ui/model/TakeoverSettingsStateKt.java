/*
 * Applies the same normalization to takeover drafts. toSnapshot yields a Quad of trimmed name,
 * target, enabled flag and pattern lines, and withNormalizedPatterns copies the draft with that
 * Quad as its snapshot. FIELDS describes the four Quad fields in the order name, target, enabled,
 * patterns, each with a string resource, a key and a getter.
 */
package com.elsalix.zafiro.app.ui.model;

import com.elsalix.zafiro.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FieldDescriptor;
import unnamed.TakeoverDraftUi;
import unnamed.Quad;

public abstract class TakeoverSettingsStateKt {
    public static final List<FieldDescriptor> FIELDS;

    public static final TakeoverDraftUi withNormalizedPatterns(TakeoverDraftUi formState) {
        // All other fields are copied unchanged, including the raw patterns text and both error
        // fields.
        return new TakeoverDraftUi(formState.index, formState.originalId, formState.id, formState.name, formState.target,
                formState.patterns, formState.enabled, toSnapshot(formState), formState.nameError, formState.patternsError);
    }

    public static final Quad toSnapshot(TakeoverDraftUi formState) {
        String name = kotlin.text.StringsKt.trim((CharSequence) formState.name).toString();
        TakeoverTarget target = formState.target;
        // The enabled flag goes into the Quad's third position unchanged; only name and patterns
        // are processed.
        boolean lookupCalendarIcon = formState.enabled;
        String patterns = formState.patterns;
        patterns.getClass();
        // The sequence is lazy, so nothing is mapped or filtered until toList walks it. The list
        // then holds the surviving lines in their original order.
        kotlin.sequences.Sequence<String> patternLines = kotlin.text.StringsKt.lineSequence(patterns);
        kotlin.jvm.functions.Function1<String, String> trimmer = NormalizedPatternTrimmerKt.getTrimmer();
        kotlin.sequences.Sequence<String> trimmedLines = kotlin.sequences.SequencesKt.map(patternLines, trimmer);
        kotlin.jvm.functions.Function1<String, Boolean> notBlankCheck = NotBlankCheckKt.getNotBlankCheck();
        List list = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.filter(trimmedLines, notBlankCheck));
        return new Quad(name, target, lookupCalendarIcon, list);
    }

    static {
        ArrayList<FieldDescriptor> list = new ArrayList<>();

        kotlin.jvm.functions.Function1<Quad, Object> nameFunction = snapshot -> snapshot.name;
        list.add(new FieldDescriptor(R.string.takeover_field_name, "name", nameFunction));

        kotlin.jvm.functions.Function1<Quad, Object> targetFunction = snapshot -> snapshot.target;
        list.add(new FieldDescriptor(R.string.takeover_field_target, "target", targetFunction));

        kotlin.jvm.functions.Function1<Quad, Object> enabledFunction = snapshot -> snapshot.enabled;
        list.add(new FieldDescriptor(R.string.takeover_field_enabled, "enabled", enabledFunction));

        kotlin.jvm.functions.Function1<Quad, Object> patternsFunction = snapshot -> snapshot.patterns;
        list.add(new FieldDescriptor(R.string.takeover_field_patterns, "patterns", patternsFunction));

        // toList copies the builder, keeping the four descriptors in insertion order.
        FIELDS = kotlin.collections.CollectionsKt.toList(list);
    }
}
