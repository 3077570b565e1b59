package unnamed;

/** The named target that StatusMessageProvider's "Adding"/"Added" message tells of. */
public final class EntryTarget {
    public final String name;

    public EntryTarget(String name) {
        this.name = name;
    }
}
