/*
 * Builds one static int table when the class loads, sized to the number of layout states.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public abstract class LayoutStateMappings {
    public static final int[] $SwitchMap$androidx$compose$ui$node$LayoutNode$LayoutState;

    static {
        // Maps layout states to branch numbers of a when expression.
        int[] mapping = new int[LayoutNode.LayoutState.values().length];
        // A NoSuchFieldError for a missing enum constant is swallowed and leaves that entry at 0,
        // so loading the class still succeeds.
        try {
            LayoutNode.LayoutState state = LayoutNode.LayoutState.Measuring;
            mapping[4] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$node$LayoutNode$LayoutState = mapping;
    }
}
