/*
 * Builds an ImageVector in a single use. The constructor resolves optional arguments through a
 * mask and seeds a group stack with a root group. addPath appends paths to whichever group is on
 * top of the stack. build then folds every open nested group into its parent, wraps the root into
 * the final ImageVector and marks the builder consumed. Both addPath and build route through
 * Check.check with the single-use message once the builder is consumed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ImageVectorBuilder {
    public final boolean autoMirror;
    public final GroupNode rootGroup;
    public final long tintColor;
    public final int tintBlendMode;
    public final float viewportHeight;
    public final float viewportWidth;
    public final float defaultWidth;
    public final float defaultHeight;
    /**
     * The root group is always at index 0, and the last element is the group that currently
     * receives new paths.
     */
    public final ArrayList groupStack;
    public boolean isConsumed;
    public final String name;

    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight,
                              float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode,
                              boolean autoMirror, int mask) {
        // Each set mask bit replaces an argument with its default: 0x01 empties the name, 0x20
        // uses Colors.UNSPECIFIED as the tint, 0x40 uses blend mode 5 and 0x80 turns autoMirror
        // off. For example, mask 0x21 gives name "" and an unspecified tint while keeping the
        // other three arguments. The width, height and viewport values are always taken as given.
        long resolvedTintColor = (mask & 0x20) != 0 ? Colors.UNSPECIFIED : tintColor;
        String resolvedName = (mask & 1) != 0 ? "" : name;
        int resolvedBlendMode = (mask & 0x40) != 0 ? 5 : tintBlendMode;
        boolean resolvedAutoMirror = (mask & 0x80) != 0 ? false : autoMirror;

        this.name = resolvedName;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = resolvedTintColor;
        this.tintBlendMode = resolvedBlendMode;
        this.autoMirror = resolvedAutoMirror;
        this.groupStack = new ArrayList();
        this.rootGroup = new GroupNode(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1023);
        // Seeding the stack with the root means addPath always has a group to write into, even
        // before any nested group is pushed.
        this.groupStack.add(this.rootGroup);
    }

    public static void addPath(ImageVectorBuilder builder, ArrayList pathData, int fillType, SolidBrush fill) {
        if (builder.isConsumed) {
            Check.check("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        ArrayList stack = builder.groupStack;
        // The path goes to the innermost open group, which is the root when no nested group is
        // open.
        GroupNode group = (GroupNode) stack.get(stack.size() - 1);
        // The VectorPath gets an empty name, the caller's path data, fill type and fill, and fixed
        // values for every other constructor argument.
        group.children.add(new VectorPath("", pathData, fillType, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f));
    }

    public final ImageVector build() {
        if (this.isConsumed) {
            Check.check("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        while (true) {
            ArrayList stack = this.groupStack;
            // Groups are popped innermost first, and each popped group becomes a VectorGroup child
            // of the group below it. With root plus two nested groups A and B, B is added to A,
            // then A to the root, and the loop ends once only the root remains.
            if (stack.size() > 1) {
                if (this.isConsumed) {
                    Check.check("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                }
                GroupNode popped = (GroupNode) stack.remove(stack.size() - 1);
                ArrayList children = ((GroupNode) stack.get(stack.size() - 1)).children;
                String name = popped.name;
                float rotation = popped.rotation;
                float pivotX = popped.pivotX;
                float pivotY = popped.pivotY;
                float scaleX = popped.scaleX;
                float scaleY = popped.scaleY;
                float translationX = popped.translationX;
                float translationY = popped.translationY;
                List clipPathData = popped.clipPathData;
                // The popped group's children list is handed over as-is rather than copied into
                // the VectorGroup.
                ArrayList children1 = popped.children;
                children.add(new VectorGroup(name, rotation, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData, children1));
            } else {
                GroupNode root = this.rootGroup;
                String name = root.name;
                float rotation = root.rotation;
                float pivotX = root.pivotX;
                float pivotY = root.pivotY;
                float scaleX = root.scaleX;
                float scaleY = root.scaleY;
                float translationX = root.translationX;
                float translationY = root.translationY;
                List clipPathData = root.clipPathData;
                ArrayList children = root.children;
                VectorGroup group = new VectorGroup(name, rotation, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData, children);
                int blendMode = this.tintBlendMode;
                boolean autoMirror = this.autoMirror;
                String vectorName = this.name;
                float vectorWidth = this.defaultWidth;
                float vectorHeight = this.defaultHeight;
                float viewportWidth = this.viewportWidth;
                float viewportHeight = this.viewportHeight;
                long tintColor = this.tintColor;
                ImageVector vector = new ImageVector(vectorName, vectorWidth, vectorHeight, viewportWidth, viewportHeight, group, tintColor, blendMode, autoMirror);
                // The builder is marked consumed only after the vector is created, so any later
                // addPath or build call hits the single-use check.
                this.isConsumed = true;
                return vector;
            }
        }
    }
}
