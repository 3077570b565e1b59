/*
 * A linked entry that holds one mutable float. setNext copies the float from another entry, and
 * findByKey builds a fresh entry for the given owner id with the same value.
 */
package unnamed;

public final class FloatSnapshot extends LinkedEntry {
    public float value;

    public FloatSnapshot(long ownerId, float value) {
        super(ownerId);
        this.value = value;
    }

    public void setNext(LinkedEntry next) {
        // next must be a FloatSnapshot; the cast fails on any other entry type.
        this.value = ((FloatSnapshot) next).value;
    }

    public LinkedEntry findByKey(long ownerId) {
        return new FloatSnapshot(ownerId, value);
    }
}
