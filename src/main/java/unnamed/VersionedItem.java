/*
 * Named, versioned item ordered by two integer ranks; the name and version play no part in the
 * ordering.
 */
package unnamed;

public final class VersionedItem implements Comparable {
    public final int primaryRank;
    public final int secondaryRank;
    public final String name;
    public final String version;

    public VersionedItem(String name, int primaryRank, String version, int secondaryRank) {
        this.primaryRank = primaryRank;
        this.secondaryRank = secondaryRank;
        this.name = name;
        this.version = version;
    }

    @Override
    public final int compareTo(Object obj) {
        VersionedItem other = (VersionedItem) obj;
        // The primary rank decides first. For example, ranks (1, 5) compared with (1, 2) tie on
        // the primary rank and give 3, so this item sorts after the other.
        int diff = this.primaryRank - other.primaryRank;
        if (diff == 0) {
            return this.secondaryRank - other.secondaryRank;
        }
        return diff;
    }
}
