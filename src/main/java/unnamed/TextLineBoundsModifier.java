/*
 * Implements a layout node that limits its child's height to the pixel span of minLines and
 * maxLines lines in a resolved text style. The bounds are computed lazily: attach, dismiss,
 * density changes and layout direction changes set dirty, and the next measure or intrinsic height
 * query recomputes them from a paragraph layout. onAttach must run before any measuring, because
 * getResolvedStyle throws while the style is unresolved.
 */
package unnamed;

public final class TextLineBoundsModifier extends ModifierNodeBase implements Dismissible, androidx.compose.ui.node.f, ObservingNode {
    /**
     * A value of -1 is treated by measure as no bound. clampLineBounds rewrites a negative minimum
     * to 0 and a -1 maximum to Integer.MAX_VALUE.
     */
    public int minHeightPx;
    public int maxHeightPx;
    /**
     * True means the pixel bounds are stale and must be recomputed before use.
     */
    public boolean dirty;
    public HashKey style;

    public int minLines;
    public int maxLines;
    public HashKey resolvedStyle;
    public ResolutionResult textLayout;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final int l(androidx.compose.ui.node.k kVar, LayoutChild measurable, int i) {
        clampLineBounds(kVar);
        // When both bounds are equal the height is fixed and the child is not queried.
        if (this.minHeightPx == this.maxHeightPx) {
            return this.minHeightPx;
        }
        int height = measurable.minIntrinsicHeight(i);
        if (height < this.minHeightPx) {
            height = this.minHeightPx;
        }
        // Clamps the child's intrinsic height into the bounds; with bounds 40 to 120, a child of
        // 150 gives 120 and a child of 20 gives 40.
        return height > this.maxHeightPx ? this.maxHeightPx : height;
    }

    @Override
    public final MeasureOutcome o(SizedFactory sizedFactory, LayoutChild measurable, long j) {
        if (this.dirty) {
            updateLineBounds(sizedFactory, getResolvedStyle(), (FontResolver) CompositionLocals.currentValueOf(this, androidx.compose.ui.platform.p.k));
            this.dirty = false;
        }

        // Each bound is coerced into the incoming constraints, so the child never gets a height
        // outside what the parent allows. A minHeightPx of 200 against a maximum constraint of 150
        // becomes 150.
        int minHeight = this.minHeightPx == -1
                ? ConstraintsOps.minHeight(j)
                : RangeUtils.coerceIn(this.minHeightPx, ConstraintsOps.minHeight(j), ConstraintsOps.maxHeight(j));
        int maxHeight = this.maxHeightPx == -1
                ? ConstraintsOps.maxHeight(j)
                : RangeUtils.coerceIn(this.maxHeightPx, ConstraintsOps.minHeight(j), ConstraintsOps.maxHeight(j));

        MeasuredChild placeable = measurable.measure(ConstraintsOps.copy(j, 0, 0, minHeight, maxHeight, 3));
        // The node reports exactly the child's measured size and places it through a placement
        // action.
        return sizedFactory.create(placeable.width, placeable.height, kotlin.collections.a.F(),
                new PlacementAction(placeable, 2));
    }

    @Override
    public final int D(androidx.compose.ui.node.k kVar, LayoutChild measurable, int i) {
        clampLineBounds(kVar);
        if (this.minHeightPx == this.maxHeightPx) {
            // Equal bounds mean a fixed height, so the shared value is returned without asking the
            // child.
            return this.maxHeightPx;
        }
        int height = measurable.maxIntrinsicHeight(i);
        if (height < this.minHeightPx) {
            height = this.minHeightPx;
        }
        return height > this.maxHeightPx ? this.maxHeightPx : height;
    }

    @Override
    public final void dismiss() {
        // The font resolution check runs again only when a resolution result exists. Marking dirty
        // and invalidating happen in every case.
        if (this.textLayout != null) {
            androidx.compose.ui.node.h.b(this, new FontResolutionCheckLambda(this, 1));
        }
        this.dirty = true;
        ComposeUiHelpers.invalidateNode(this);
    }

    @Override
    public final void onAttach() {
        FontResolver loader = (FontResolver) CompositionLocals.currentValueOf(this, androidx.compose.ui.platform.p.k);
        // Resolves the style against the current layout direction and keeps it for measuring.
        this.resolvedStyle = ComposeUtils.resolveTextStyle(this.style, NodeUtils.requireLayoutNode(this).layoutDirection);
        FontFamilySpec fontFamily = getResolvedStyle().spanStyle.fontFamily;
        FontWeightValue weight = getResolvedStyle().spanStyle.fontWeight;
        // Falls back to the default weight when none is set. A missing font style falls back to 0,
        // and a missing synthesis falls back to 65535.
        FontWeightValue fontWeight = weight == null ? FontWeightValue.DEFAULT : weight;
        FontStyleValue fontStyleValue = getResolvedStyle().spanStyle.fontStyle;
        int fontStyle = fontStyleValue != null ? fontStyleValue.value : 0;
        FontSynthesisValue fontSynthesisValue = getResolvedStyle().spanStyle.fontSynthesis;
        int fontSynthesis = fontSynthesisValue != null ? fontSynthesisValue.value : 65535;
        // Storing the result is what lets dismiss decide whether to check font resolution again.
        this.textLayout = ((FontLoader) loader).resolve(fontFamily, fontWeight, fontStyle, fontSynthesis);
        androidx.compose.ui.node.h.b(this, new FontResolutionCheckLambda(this, 0));
        this.dirty = true;
    }

    @Override
    public final void onDetach() {
        // Clearing dirty stops a detached node from recomputing bounds, since getResolvedStyle
        // would throw without a style.
        this.resolvedStyle = null;
        this.textLayout = null;
        this.dirty = false;
    }

    @Override
    public final void onLayoutDirectionChange() {
        // A direction change needs the style resolved again, and then a fresh measurement.
        this.resolvedStyle = ComposeUtils.resolveTextStyle(this.style, NodeUtils.requireLayoutNode(this).layoutDirection);
        this.dirty = true;
        ComposeUiHelpers.invalidateNode(this);
    }

    @Override
    public final void onDensityChange() {
        this.dirty = true;
        ComposeUiHelpers.invalidateNode(this);
    }

    public final void updateLineBounds(SizedFactory sizedFactory, HashKey textStyle, FontResolver loader) {
        MeasuredParagraph layout = ParagraphLayouts.layout(textStyle, sizedFactory, loader, 3).paragraph;
        // Reads the offsets of the first three lines of the paragraph laid out for this style. The
        // minimum and maximum heights are derived from them, with 1 and Integer.MAX_VALUE passed
        // as the last argument for the minimum and maximum respectively.
        float h = layout.lineOffset(0);
        float h2 = layout.lineOffset(1);
        float h3 = layout.lineOffset(2);
        this.minHeightPx = EnumDescriptorFactory.heightForLines(h, h2, h3, this.minLines, 1);
        this.maxHeightPx = EnumDescriptorFactory.heightForLines(h, h2, h3, this.maxLines, Integer.MAX_VALUE);
    }

    public final void clampLineBounds(androidx.compose.ui.node.k kVar) {
        if (this.dirty) {
            updateLineBounds(kVar, getResolvedStyle(), (FontResolver) CompositionLocals.currentValueOf(this, androidx.compose.ui.platform.p.k));
            this.dirty = false;
        }
        // Writes the rewritten values back into the fields. After this runs, measure sees 0 and
        // Integer.MAX_VALUE rather than -1 until the next recompute.
        this.minHeightPx = this.minHeightPx >= 0 ? this.minHeightPx : 0;
        this.maxHeightPx = this.maxHeightPx == -1 ? Integer.MAX_VALUE : this.maxHeightPx;
    }

    public final HashKey getResolvedStyle() {
        HashKey resolvedStyle = this.resolvedStyle;
        if (resolvedStyle != null) {
            return resolvedStyle;
        }
        // Reached before onAttach or after onDetach, when the style is null.
        throw CodeHelpers.throwNothing("Resolved style is not set.");
    }
}
