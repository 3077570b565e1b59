/*
 * Describes a serializable class structure: its serial name, element names, optional flags and
 * per-element annotations. Elements are registered one at a time with addElement, and the
 * name-to-index map used by lookups is built only when the last slot is filled. Child serializers,
 * element type descriptors and the hash code are each computed lazily on first use. The kind is
 * always StructureKinds.FIRST.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

public class StackMapFrameInfo implements SerialTypeDescriptor, CachedElementNames {
    public final String serialName;
    public final KSerializerBase generator;
    public final int elementsCount;
    public final String[] stackNames;
    public final List[] stackLists;
    public final boolean[] stackFlags;
    public int index;
    public Map indices;
    public final KSerializerArray childSerializers;
    public final KSerializerArray typeDescriptors$delegate;
    public final KSerializerArray hashCodeLazy;

    public StackMapFrameInfo(String serialName, KSerializerBase generatedSerializer, int elementsCount) {
        this.serialName = serialName;
        this.generator = generatedSerializer;
        this.elementsCount = elementsCount;
        // index starts at -1 so that the first addElement call fills slot 0.
        this.index = -1;
        String[] names = new String[elementsCount];
        for (int i = 0; i < elementsCount; i++) {
            // Each slot keeps this placeholder until addElement overwrites it.
            names[i] = "[UNINITIALIZED]";
        }
        this.stackNames = names;
        this.stackLists = new List[this.elementsCount];
        this.stackFlags = new boolean[this.elementsCount];
        this.indices = kotlin.collections.a.F();
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        this.childSerializers = kotlin.a.a(mode, new DescriptorLazyValue(this, 0));
        this.typeDescriptors$delegate = kotlin.a.a(mode, new DescriptorLazyValue(this, 1));
        this.hashCodeLazy = kotlin.a.a(mode, new DescriptorLazyValue(this, 2));
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final Set getElementNames() {
        // Holds names only from indices, which addElement replaces only after every element has
        // been added.
        return this.indices.keySet();
    }

    @Override
    public final int getElementIndex(String name) {
        // name.getClass() throws NullPointerException for a null name before the lookup.
        name.getClass();
        Integer num = (Integer) this.indices.get(name);
        // -3 marks an unknown element name
        return num != null ? num.intValue() : -3;
    }

    @Override
    public final int getElementsCount() {
        return this.elementsCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StackMapFrameInfo)) {
            return false;
        }
        SerialTypeDescriptor other = (SerialTypeDescriptor) obj;
        // Checks the serial name, the lazily computed type descriptors and the element count
        // before comparing elements one by one; the cast means only StackMapFrameInfo instances
        // can be equal.
        if (!this.serialName.equals(other.getSerialName()) || !Arrays.equals((SerialTypeDescriptor[]) this.typeDescriptors$delegate.getValue(), (SerialTypeDescriptor[]) ((StackMapFrameInfo) obj).typeDescriptors$delegate.getValue()) || this.elementsCount != other.getElementsCount()) {
            return false;
        }
        for (int i = 0; i < this.elementsCount; i++) {
            // Elements match by their descriptors' serial name and kind; element names and
            // optional flags are not compared.
            if (!DescriptorKind.valuesEqual(getElementDescriptor(i).getSerialName(), other.getElementDescriptor(i).getSerialName()) || !DescriptorKind.valuesEqual(getElementDescriptor(i).getKind(), other.getElementDescriptor(i).getKind())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getElementName(int i) {
        return this.stackNames[i];
    }

    @Override
    public final List getElementAnnotations(int i) {
        // Slots with no annotations hold null and are reported as an empty list.
        List list = this.stackLists[i];
        return list == null ? EmptyList.INSTANCE : list;
    }

    @Override
    public int hashCode() {
        return ((Number) this.hashCodeLazy.getValue()).intValue();
    }

    @Override
    public SerialTypeDescriptor getElementDescriptor(int i) {
        // Looks up the i-th lazily built child serializer and returns its descriptor; i must be
        // below elementsCount.
        return ((Codec[]) this.childSerializers.getValue())[i].getDescriptor();
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.stackFlags[i];
    }

    /**
     * Fills the next slot in order; calling it more than elementsCount times runs past the arrays
     * and throws ArrayIndexOutOfBoundsException.
     */
    public final void addElement(String name, boolean optional) {
        name.getClass();
        int i = this.index + 1;
        this.index = i;
        this.stackNames[i] = name;
        this.stackFlags[i] = optional;
        this.stackLists[i] = null;
        // Build the name-to-index map once the last element is added
        if (i == this.elementsCount - 1) {
            // Example: with elementsCount 2, the second call has i == 1 and maps the two names to
            // 0 and 1. If a name appears twice, it keeps the later index.
            HashMap map = new HashMap();
            for (int j = 0; j < this.stackNames.length; j++) {
                map.put(this.stackNames[j], Integer.valueOf(j));
            }
            this.indices = map;
        }
    }

    @Override
    public DescriptorKind getKind() {
        return StructureKinds.FIRST;
    }

    @Override
    public String toString() {
        return AppUtils.formatNodeSignature(this);
    }
}
