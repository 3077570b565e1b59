/*
 * Collects a method's parameter types and return type as strings, each paired with an optional
 * QualifierMap. Callers add parameters one at a time in declaration order, and may replace the
 * return type, which starts as the void descriptor "V" with no qualifiers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public final class MethodSignatureBuilder {
    public final String name;
    
    /**
     * Each entry is a Pair of the type string and its QualifierMap, or null when no qualifiers
     * were given; list order is the order of addAnnotation calls.
     */
    public final ArrayList parameters;
    
    public Pair returnType;

    public MethodSignatureBuilder(MultiRoleAdapter adapter, String owner, String name) {
        this.name = name;
        this.parameters = new ArrayList();
        this.returnType = new Pair("V", null);
    }

    public final void addAnnotation(String parameterType, TypeQualifiers... annotations) {
        // A null type string throws NullPointerException here, before anything is added.
        parameterType.getClass();
        QualifierMap qualifierMap;
        // With no qualifiers the pair carries null, whereas setReturnType always builds a map,
        // empty in that case.
        if (annotations.length != 0) {
            MapIterator m = new MapIterator(1, new ArraySource(3, annotations));
            int capacity = kotlin.collections.a.I(CollectionSizes.sizeOrDefault(m, 10));
            // Capacity is floored at 16: a computed 3 becomes 16, and a computed 20 stays 20.
            int initialCapacity = capacity < 16 ? 16 : capacity;
            LinkedHashMap map = new LinkedHashMap(initialCapacity);
            Iterator ie = m.iterator();
            while (true) {
                IndexedIterator indexed = (IndexedIterator) ie;
                if (!indexed.inner.hasNext()) {
                    break;
                }
                IndexedItem item = (IndexedItem) indexed.next();
                // Each qualifier is keyed by its item's index, and LinkedHashMap keeps them in
                // insertion order.
                map.put(item.index, (TypeQualifiers) item.value);
            }
            qualifierMap = new QualifierMap(map);
        } else {
            qualifierMap = null;
        }
        parameters.add(new Pair(parameterType, qualifierMap));
    }

    public final void setReturnType(String parameterType, TypeQualifiers... annotations) {
        parameterType.getClass();
        MapIterator m = new MapIterator(1, new ArraySource(3, annotations));
        int capacity = kotlin.collections.a.I(CollectionSizes.sizeOrDefault(m, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap map = new LinkedHashMap(initialCapacity);
        Iterator ie = m.iterator();
        while (true) {
            IndexedIterator indexed = (IndexedIterator) ie;
            if (!indexed.inner.hasNext()) {
                break;
            }
            IndexedItem item = (IndexedItem) indexed.next();
            map.put(item.index, (TypeQualifiers) item.value);
        }
        QualifierMap qualifierMap = new QualifierMap(map);
        returnType = new Pair(parameterType, qualifierMap);
    }

    /**
     * Replaces any earlier return type with the string read from the primitive type, carrying no
     * qualifiers.
     */
    public final void setPrimitiveReturnType(JvmPrimitiveType JvmPrimitiveType) {
        JvmPrimitiveType.getClass();
        String desc = JvmPrimitiveType.k;
        returnType = new Pair(desc, null);
    }
}
