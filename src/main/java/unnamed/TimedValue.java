/*
 * A LinkedEntry carrying a mutable long tag. setNext copies the tag from the given entry, which
 * must be a TimedValue, and findByKey returns a fresh entry with the key and this tag.
 */
package unnamed;

public final class TimedValue extends LinkedEntry {

    public long tag;

    public TimedValue(long id, long tag) {
        super(id);
        this.tag = tag;
    }

    @Override
    public final void setNext(LinkedEntry next) {
        next.getClass();
        this.tag = ((TimedValue) next).tag;
    }

    @Override
    public final LinkedEntry findByKey(long key) {
        return new TimedValue(key, this.tag);
    }
}
