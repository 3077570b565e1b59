/*
 * Node in a chain keyed by a mutable long; subclasses implement linking and lookup by key.
 */
package unnamed;

public abstract class LinkedEntry {

    public LinkedEntry(long key) {
        this.key = key;
    }

    public long key;

    public LinkedEntry next;

    public abstract void setNext(LinkedEntry next);
    public abstract LinkedEntry findByKey(long key);
}
