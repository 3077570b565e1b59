package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Lazy value producer whose invoke runs one of three computations over the wrapped descriptor,
 * chosen by caseIndex. Case 0 takes the declared nested classes of a wrapped Java class and passes
 * them through a filter and a mapper into a set. Case 1 builds a name-to-field map of enum
 * constants only. Any other index returns the union of two descriptor collections.
 */
public final class LazyDescriptorFunction implements Function0 {
    public final int caseIndex;
    public final kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a descriptor;

    public LazyDescriptorFunction(kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a descriptor, int caseIndex) {
        this.caseIndex = caseIndex;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                Class[] clsArr = this.descriptor.o.a_2.getDeclaredClasses();
                clsArr.getClass();

                MimeEntry c = ArrayUtils.asSequence(clsArr);
                return CollectionUtils.toSet(kotlin.sequences.a.i0(kotlin.sequences.a.h0(
                        new FilterSequence(c, false, DescriptorLambdas.CLASS_FILTER), DescriptorLambdas.CLASS_MAPPER)));
            }
            case 1: {
                Iterable e = this.descriptor.o.c();

                // keep only enum constants
                ArrayList n = new ArrayList<>();
                for (Object element : e) {
                    if (((JavaFieldWrapper) element).field.isEnumConstant()) {
                        n.add(element);
                    }
                }

                // The map capacity comes from the count of filtered fields (10 when the size is
                // unknown) through a helper, then is raised to at least 16, so a small enum still
                // starts with capacity 16.
                int capacity = kotlin.collections.a.I(CollectionMapper.collectionSizeOrDefault(n, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                // LinkedHashMap keeps the fields' iteration order; a later field with the same
                // name replaces the earlier entry.
                Map n2 = new LinkedHashMap<>(capacity);
                for (Object obj : n) {
                    n2.put(((JavaFieldWrapper) obj).getName(), obj);
                }
                return n2;
            }
            default:
                // Every index other than 0 and 1 takes this branch.
                return SetOps.union(this.descriptor.a(), (Iterable) this.descriptor.f());
        }
    }
}
