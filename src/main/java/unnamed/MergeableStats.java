/*
 * Combines partial statistics: merge adds the sums, keeps the larger max and ORs the flags into a
 * new object. For example, (3, 5, false) merged with (4, 2, true) gives (7, 5, true).
 */
package unnamed;

public final class MergeableStats {
    public final long sum;
    public final long max;
    public final boolean anyFlag;
    public MergeableStats(long sum, long max, boolean anyFlag) {
        this.sum = sum;
        this.max = max;
        this.anyFlag = anyFlag;
    }
    public final MergeableStats merge(MergeableStats other) {
        long newTotal = this.sum + other.sum;
        long newMax = Math.max(this.max, other.max);
        boolean newFlag = this.anyFlag || other.anyFlag;
        return new MergeableStats(newTotal, newMax, newFlag);
    }
}
