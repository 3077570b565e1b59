package com.elsalix.uikit.infra.component.settings.item;

import java.util.List;

import unnamed.ComposeUtils2;
import unnamed.Constraints;
import unnamed.ConstraintsBuilder;
import unnamed.Dimens;
import unnamed.Equality;
import unnamed.MeasureResult;
import unnamed.MeasurePolicy;
import unnamed.Measurable;
import unnamed.MathUtils;
import unnamed.Placeable;
import unnamed.PreconditionKt;
import unnamed.PreviewPlacement;
import unnamed.PreviewPlacementConditional;
import unnamed.PreviewPlacementFixed;
import unnamed.SettingHeaderLayout;
import unnamed.SizedFactory;
import unnamed.IntArrays;

/**
 * Lays out a header row with Leading, Center, Preview and Action slots. Every slot must be present
 * among the children, or measurement ends in a failure.
 */
public final class SettingHeaderMeasurePolicy implements MeasurePolicy {
    public final PreviewPlacement previewPlacement;
    public final int spacing;

    public SettingHeaderMeasurePolicy(PreviewPlacement previewPlacement, int spacing) {
        this.previewPlacement = previewPlacement;
        this.spacing = spacing;
    }

    @Override
    public final MeasureResult measure(SizedFactory measureScope, List children, long constraints) {
        measureScope.getClass();
        children.getClass();
        int maxWidth = Constraints.maxWidth(constraints);
        for (Measurable actionChild : (List<Measurable>) children) {
            if (ComposeUtils2.layoutId(actionChild) == SettingHeaderSlotId.Action) {
                Placeable actionPlaceable = actionChild.measure(Constraints.copy(constraints, 0, 0, 0, 0, 10));
                int actionWidth = actionPlaceable.width;
                for (Measurable previewChild : (List<Measurable>) children) {
                    if (ComposeUtils2.layoutId(previewChild) == SettingHeaderSlotId.Preview) {
                        // The preview budget is 20% of the row width. For example, maxWidth 400 px
                        // gives 80 px. A fixed placement takes at least 64dp, which is 128 px at
                        // density 2 and so wins over 80.
                        int previewMinWidth = MathUtils.roundToInt(maxWidth * 0.2F);
                        int minPreviewWidth = measureScope.roundToPx(64.0F);
                        // With an empty action slot, the preview budget grows by the action slot
                        // size plus 8dp, taking over the room the action would have used.
                        int previewGap = actionWidth == 0 ? measureScope.roundToPx(Dimens.actionSlotSize + 8.0F) : 0;
                        PreviewPlacement placement = this.previewPlacement;
                        int previewSlotWidth = (placement instanceof PreviewPlacementFixed ? Math.max(previewMinWidth, minPreviewWidth) : previewMinWidth) + previewGap;
                        // Only a conditional placement whose fillSlot is TRUE forces the preview
                        // to exactly the slot width. A false or null fillSlot lets it be as narrow
                        // as zero.
                        Placeable previewPlaceable = previewChild.measure(ConstraintsBuilder.create((placement instanceof PreviewPlacementConditional ? Equality.areEqual(((PreviewPlacementConditional) placement).fillSlot, Boolean.TRUE) : false) ? previewSlotWidth : 0,
                                previewSlotWidth, 0, Constraints.maxHeight(constraints)));
                        int previewWidth = previewPlaceable.width;
                        for (Measurable leadingChild : (List<Measurable>) children) {
                            if ((ComposeUtils2.layoutId(leadingChild) == SettingHeaderSlotId.Leading ? 1 : 0) != 0) {
                                Placeable leadingPlaceable = leadingChild.measure(Constraints.copy(constraints, 0, 0, 0, 0, 10));
                                int leadingWidth = leadingPlaceable.width;
                                int leadingGapSpace = this.spacing;
                                int leadingGap;
                                // A zero-width leading slot gets no gap after it.
                                if (leadingWidth > 0) {
                                    leadingGap = leadingGapSpace;
                                } else {
                                    leadingGap = 0;
                                }
                                int previewGapSpace;
                                // The gap between preview and action is only added when both have
                                // width.
                                if (previewWidth > 0 && actionWidth > 0) {
                                    previewGapSpace = measureScope.roundToPx(8.0F);
                                } else {
                                    previewGapSpace = 0;
                                }
                                // The center slot gets whatever width the leading, preview and action slots leave over.
                                int trailingWidth = previewWidth + previewGapSpace + actionWidth;
                                // Example: maxWidth 400, leading 48, spacing 16, preview 80, gap
                                // 16 and action 40 give trailing 136, so center = 400-48-16-136-16
                                // = 184. The spacing before the trailing group is dropped when
                                // trailing is 0.
                                int centerWidth = maxWidth - leadingWidth - leadingGap - trailingWidth - (trailingWidth <= 0 ? 0 : leadingGapSpace);
                                // Clamped so that fixed slots wider than the row never hand Center
                                // a negative maximum.
                                if (centerWidth < 0) {
                                    centerWidth = 0;
                                }
                                for (Measurable centerChild : (List<Measurable>) children) {
                                    if ((ComposeUtils2.layoutId(centerChild) == SettingHeaderSlotId.Center ? 1 : 0) != 0) {
                                        Placeable centerPlaceable = centerChild.measure(ConstraintsBuilder.create(0, centerWidth, 0, Constraints.maxHeight(constraints)));
                                        int centerHeight = centerPlaceable.height;
                                        // Height is the tallest of the four slots, while the width
                                        // always fills maxWidth.
                                        int layoutHeight = IntArrays.maxOf(new int[]{leadingPlaceable.height, previewPlaceable.height, actionPlaceable.height}, centerHeight);
                                        int resultHeight;
                                        SettingHeaderLayout layout = new SettingHeaderLayout(leadingWidth, resultHeight = layoutHeight, leadingPlaceable, leadingGap, centerPlaceable, actionWidth, maxWidth, actionPlaceable, previewWidth, previewGapSpace, previewPlaceable);
                                        return measureScope.layout(maxWidth, resultHeight, kotlin.collections.a.F(), layout);
                                    }
                                }
                                // A header without a Center child ends here with a failure.
                                PreconditionKt.fail("Collection contains no element matching the predicate.");
                                return null;
                            }
                        }
                        PreconditionKt.fail("Collection contains no element matching the predicate.");
                        return null;
                    }
                }
                PreconditionKt.fail("Collection contains no element matching the predicate.");
                return null;
            }
        }
        PreconditionKt.fail("Collection contains no element matching the predicate.");
        return null;
    }
}
