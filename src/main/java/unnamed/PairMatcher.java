package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * True only when both steps equal the stored pair in the same order; a swapped pair gives false.
 */
public final class PairMatcher implements Function2 {
    public final StepNode first;
    public final StepNode second;

    public PairMatcher(StepNode first, StepNode second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NamedStep namedStep = (NamedStep) obj;
        NamedStep childStep = (NamedStep) obj2;
        return FormatSizeIcons.areEqual(namedStep, this.first) && FormatSizeIcons.areEqual(childStep, this.second);
    }
}
