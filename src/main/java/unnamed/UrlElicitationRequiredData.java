/*
 * Serializable holder for a list of elicitations, with value equality. One constructor is for
 * direct use. The other takes a seen bitmask from deserialization and requires the list to have
 * been present. The list's serializer is created lazily.
 */
package unnamed;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@Serializable
public final class UrlElicitationRequiredData {
    public static final SerializerCompanion Companion = new SerializerCompanion();
    /**
     * PUBLICATION mode lets several threads compute the serializer at once, but only one result is
     * kept.
     */
    public static final ValueHolder2[] childSerializers = {kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new LazySerializerFactory(10))};
    public final List elicitations;

    public UrlElicitationRequiredData(List elicitations) {
        this.elicitations = elicitations;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlElicitationRequiredData)) {
            return false;
        }
        return FormatSizeIcons.areEqual(this.elicitations, ((UrlElicitationRequiredData) obj).elicitations);
    }

    public int hashCode() {
        return this.elicitations.hashCode();
    }

    public String toString() {
        return "UrlElicitationRequiredData(elicitations=" + this.elicitations + ')';
    }

    public UrlElicitationRequiredData(int seen, List elicitations) {
        // Bit 1 of seen marks elicitations as present. Without it, throwMissingFields is called
        // with the serializer's descriptor.
        if (1 == (seen & 1)) {
            this.elicitations = elicitations;
        } else {
            CommonHelpersKt.throwMissingFields(seen, 1, UrlElicitationRequiredDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
