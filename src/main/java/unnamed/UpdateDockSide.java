/*
 * FloatingBallIntent value that carries one DockSide, with equality, hashing and toString based on
 * that field.
 */
package unnamed;

import com.elsalix.zafiro.remoteview.floatingball.DockSide;

public final class UpdateDockSide implements FloatingBallIntent {
    public final DockSide dockSide;

    public UpdateDockSide(DockSide dockSide) {
        this.dockSide = dockSide;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares dockSide by reference with ==, not with equals.
        return (obj instanceof UpdateDockSide) && this.dockSide == ((UpdateDockSide) obj).dockSide;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when dockSide is null, although equals accepts a null
        // dockSide.
        return this.dockSide.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateDockSide(dockSide=" + this.dockSide + ")";
    }
}
