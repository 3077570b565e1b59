/*
 * Lays out a settings header row from four children tagged by layout id as Action, Preview,
 * Leading and Center. They are measured in that order because each later width depends on the
 * earlier ones. The action and leading children keep their natural size, the preview gets a slot
 * sized from a share of the row width, and the center takes whatever width is left. The row spans
 * the full maximum width and is as tall as its tallest child, and headerPlacement receives every
 * size and gap to place them.
 */
package com.elsalix.uikit.infra.component.settings.item;

import java.util.List;

import androidx.compose.ui.layout.LayoutIdKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class SettingHeaderMeasurePolicy extends PackedMeasurePolicy {
    public final TrailingControl previewPlacement;
    public final int spacing;

    public SettingHeaderMeasurePolicy(TrailingControl previewPlacement, int spacing) {
        this.previewPlacement = previewPlacement;
        this.spacing = spacing;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List children, Object constraints) {
        // getClass() here only forces a NullPointerException if either argument is null.
        measureScope.getClass();
        children.getClass();
        int maxWidth = SettingCardParts.maxWidth(constraints);
        for (Measurable actionChild : (List<Measurable>) children) {
            if (LayoutIdKt.getLayoutId(actionChild) == SettingHeaderSlotId.Action) {
                // Action is looked up first; a list missing this or any of the later three slots
                // ends in a NoSuchElementException instead of a layout.
                Placeable actionPlaceable = SettingCardParts.measure(actionChild, SettingCardParts.loosen(constraints));
                int actionWidth = actionPlaceable.getWidth();
                for (Measurable previewChild : (List<Measurable>) children) {
                    if (LayoutIdKt.getLayoutId(previewChild) == SettingHeaderSlotId.Preview) {
                        int previewMinWidth = MathKt.roundToInt(maxWidth * 0.2F);
                        int minPreviewWidth = SettingCardParts.roundToPx(measureScope, 64.0F);
                        // With a zero-width action, the preview slot is widened by the action icon
                        // size plus 8dp, converted to pixels.
                        int previewGap = actionWidth == 0 ? SettingCardParts.roundToPx(measureScope, SettingCardDefaults.actionIconSize + 8.0F) : 0;
                        TrailingControl placement = this.previewPlacement;
                        // Example: in a 1000px row the base slot is 200px; a TextControl raises it
                        // to at least 64dp in pixels, and a zero-width action then adds the icon
                        // gap on top.
                        int previewSlotWidth = (placement instanceof TextControl ? Math.max(previewMinWidth, minPreviewWidth) : previewMinWidth) + previewGap;
                        // Only a ValueControl whose hasExpandContent is TRUE forces the preview to
                        // fill the slot exactly; otherwise its minimum width is 0 and it may come
                        // out narrower.
                        Placeable previewPlaceable = SettingCardParts.measure(previewChild, SettingCardParts.constraintsOf((placement instanceof ValueControl ? Intrinsics.areEqual(((ValueControl) placement).hasExpandContent, Boolean.TRUE) : false) ? previewSlotWidth : 0,
                                previewSlotWidth, 0, SettingCardParts.maxHeight(constraints)));
                        int previewWidth = previewPlaceable.getWidth();
                        for (Measurable leadingChild : (List<Measurable>) children) {
                            if ((LayoutIdKt.getLayoutId(leadingChild) == SettingHeaderSlotId.Leading ? 1 : 0) != 0) {
                                Placeable leadingPlaceable = SettingCardParts.measure(leadingChild, SettingCardParts.loosen(constraints));
                                int leadingWidth = leadingPlaceable.getWidth();
                                int leadingGapSpace = this.spacing;
                                int leadingGap;
                                if (leadingWidth > 0) {
                                    leadingGap = leadingGapSpace;
                                } else {
                                    leadingGap = 0;
                                }
                                int previewGapSpace;
                                if (previewWidth > 0 && actionWidth > 0) {
                                    previewGapSpace = SettingCardParts.roundToPx(measureScope, 8.0F);
                                } else {
                                    previewGapSpace = 0;
                                }
                                // The center slot gets whatever width the leading, preview and action slots leave over.
                                int trailingWidth = previewWidth + previewGapSpace + actionWidth;
                                // Worked example: maxWidth 1000, leading 72, spacing 24, preview
                                // 200, 8dp as 16px and action 96 give trailing 312 and center 1000
                                // - 72 - 24 - 312 - 24 = 568; the second spacing is charged only
                                // when some trailing content exists.
                                int centerWidth = maxWidth - leadingWidth - leadingGap - trailingWidth - (trailingWidth <= 0 ? 0 : leadingGapSpace);
                                // Clamping to zero keeps the center constraints valid when the
                                // side slots already fill or exceed the row.
                                if (centerWidth < 0) {
                                    centerWidth = 0;
                                }
                                for (Measurable centerChild : (List<Measurable>) children) {
                                    if ((LayoutIdKt.getLayoutId(centerChild) == SettingHeaderSlotId.Center ? 1 : 0) != 0) {
                                        Placeable centerPlaceable = SettingCardParts.measure(centerChild, SettingCardParts.constraintsOf(0, centerWidth, 0, SettingCardParts.maxHeight(constraints)));
                                        int centerHeight = centerPlaceable.getHeight();
                                        // Height is the largest of all four children, so a tall
                                        // preview or action grows the whole row.
                                        int layoutHeight = Math.max(centerHeight, ArraysKt.maxOrThrow(new int[]{leadingPlaceable.getHeight(), previewPlaceable.getHeight(), actionPlaceable.getHeight()}));
                                        int resultHeight;
                                        kotlin.jvm.functions.Function1 layout = SettingCardParts.headerPlacement(leadingWidth, resultHeight = layoutHeight, leadingPlaceable, leadingGap, centerPlaceable, actionWidth, maxWidth, actionPlaceable, previewWidth, previewGapSpace, previewPlaceable);
                                        return measureScope.layout(maxWidth, resultHeight, MapsKt.emptyMap(), layout);
                                    }
                                }
                                throw new java.util.NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                        }
                        throw new java.util.NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
                throw new java.util.NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        throw new java.util.NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
