/*
 * A path command list that computes bounds and shape once, in the constructor, and then returns
 * those same objects instead of recomputing them.
 */
package unnamed;

import java.util.List;

public final class ListSnapshot extends PathCommandList {
    public final PathBounds cachedFirst;
    public final PathShape cachedSecond;

    public ListSnapshot(List commands) {
        super(commands);
        // Throws on a null list, though only after the superclass has received it.
        commands.getClass();
        this.cachedFirst = super.bounds();
        this.cachedSecond = super.shape();
    }

    @Override
    public final PathBounds bounds() {
        return this.cachedFirst;
    }

    @Override
    public final PathShape shape() {
        return this.cachedSecond;
    }
}
