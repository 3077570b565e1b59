/*
 * Adds an interactive flag and a layout direction to ScrollDelegate.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface DensityScope2 extends ScrollDelegate {
    boolean isInteractive();
    LayoutDirection getLayoutDirection();
}
