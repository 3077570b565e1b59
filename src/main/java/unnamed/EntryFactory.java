/*
 * A named entry whose resolve ignores both arguments and returns a new fixed EntryResult.
 */
package unnamed;

public final class EntryFactory extends NamedEntry {

    public EntryFactory(String key, EntryValue value) {
        super(key, value);
    }

    @Override
    public final EntryResult resolve(String key, Object obj) {
        return new EntryResult(3, null, true);
    }
}
