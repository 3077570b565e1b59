/*
 * Serializable snapshot made of an id, an optional leafId, a version and an entries list, with
 * value equality over all four fields. One constructor serves deserialization and checks a
 * presence mask; the other serves code and fixes version at 1.
 */
package unnamed;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@Serializable2
public final class SessionSnapshot {
    public static final SessionSnapshotCompanion Companion = new SessionSnapshotCompanion();
    /**
     * Slots follow element order. Only the fourth slot, for entries, has a holder, built with
     * LazyThreadSafetyMode.PUBLICATION; the others are null.
     */
    public static final ValueHolder2[] childSerializers = {null, null, null, kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new ConstantSupplier(18))};
    public final String id;
    public final String leafId;
    public final int version;
    public final List entries;

    public SessionSnapshot(int mask, String id, String leafId, int version, List entries) {
        // All four elements are required, so the low four bits must all be set. A mask of 7, with
        // entries missing, reaches throwMissingFields with the serializer's descriptor.
        if (15 != (mask & 0xf)) {
            CommonHelpersKt.throwMissingFields(mask, 15, SessionSnapshotSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.leafId = leafId;
        this.version = version;
        this.entries = entries;
    }


    public SessionSnapshot(String id, String leafId, List entries) {
        // Only id is null-checked; leafId may be null, and hashCode treats a null leafId as 0.
        id.getClass();
        this.id = id;
        this.leafId = leafId;
        this.version = 1;
        this.entries = entries;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionSnapshot)) {
            return false;
        }
        SessionSnapshot sessionSnapshot = (SessionSnapshot) o;
        if (!Objects2.areEqual(this.id, sessionSnapshot.id)) {
            return false;
        }
        if (!Objects2.areEqual(this.leafId, sessionSnapshot.leafId)) {
            return false;
        }
        if (this.version != sessionSnapshot.version) {
            return false;
        }
        if (!Objects2.areEqual(this.entries, sessionSnapshot.entries)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.id.hashCode() * 31;
        String str = this.leafId;
        // Combines id, leafId, version and entries in field order with multiplier 31.
        return this.entries.hashCode() + CodeHelpers.hashInt(this.version, (hash + (str == null ? 0 : str.hashCode())) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = Strings.startBuilder("SessionSnapshot(id=", this.id, ", leafId=", this.leafId, ", version=");
        builder.append(this.version);
        builder.append(", entries=");
        builder.append(this.entries);
        builder.append(")");
        return builder.toString();
    }
}
