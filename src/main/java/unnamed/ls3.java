/*
 * Four float getters; b and c take a layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface ls3 {
    float a();

    float b(LayoutDirection layoutDirection);

    float c(LayoutDirection layoutDirection);

    float d();
}
