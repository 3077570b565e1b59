/*
 * Describes the nullable form of a wrapped serial descriptor. It reports itself nullable and
 * appends '?' to the serial name. Element count, names, indices, annotations, child descriptors,
 * optionality, inline flag and kind are forwarded to the wrapped descriptor. The element names are
 * collected into a set once, at construction.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class NullableDescriptor implements SerialDescriptor, ElementNamesHolder {
    public final SerialDescriptor original;
    public final String serialName;
    public final Set serialNames;

    public NullableDescriptor(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        this.original = serialDescriptor;
        // Computed once, e.g. a wrapped name Foo becomes Foo?.
        this.serialName = serialDescriptor.getSerialName() + '?';
        // getElementNames returns this set captured at construction rather than querying the
        // wrapped descriptor on each call.
        this.serialNames = FixedIntBufferPool.toHashSet(serialDescriptor);
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final Set getElementNames() {
        return this.serialNames;
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final int getElementIndex(String str) {
        str.getClass();
        return this.original.getElementIndex(str);
    }

    @Override
    public final int getElementsCount() {
        return this.original.getElementsCount();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the wrapped descriptors are compared; the cached name and name set do not take
        // part.
        return (obj instanceof NullableDescriptor) && FormatSizeIcons.areEqual(this.original, ((NullableDescriptor) obj).original);
    }

    @Override
    public final String getElementName(int i) {
        return this.original.getElementName(i);
    }

    @Override
    public final List getElementAnnotations(int i) {
        return this.original.getElementAnnotations(i);
    }

    @Override
    public final List getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override
    public final boolean isInline() {
        return this.original.isInline();
    }

    @Override
    public final int hashCode() {
        // Depends only on the wrapped descriptor, as equals does; the factor 31 makes a wrapper
        // usually hash differently from the descriptor it wraps.
        return this.original.hashCode() * 31;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.original.getElementDescriptor(i);
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.original.isElementOptional(i);
    }

    @Override
    public final FormatSizeIcons getKind() {
        return this.original.getKind();
    }

    @Override
    public final String toString() {
        // Printed as the wrapped descriptor's string followed by '?'.
        return this.original + "?";
    }
}
