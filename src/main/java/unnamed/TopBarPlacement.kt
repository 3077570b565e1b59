/*
 * Places a top bar's already-measured slots; it is built with every slot and size, then invoked
 * with the placement scope. The branch depends on resultRef. When it holds a slot, that slot's
 * position blends two horizontal alignments and two vertical values by heightPercentage, and the
 * other rows sit at its height plus horizontalPadding. When it is empty, the rows use a y from
 * config.titleTop. In both branches, icons are centred in the height left above the effect slot,
 * which sits at the bottom.
 */
package unnamed

import androidx.compose.ui.layout.j
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref

class TopBarPlacement(
    val resultRef: Ref.ObjectRef<MeasuredSlot?>,
    val config: TopBarConfig,
    spacing: Int,
    val horizontalPadding: Int,
    val width: Int,
    val height: Int,
    val centerTitlePlaceable: MeasuredSlot,
    val subTitlePlaceable: MeasuredSlot?,
    val startIconPlaceable: MeasuredSlot?,
    val endIconPlaceable: MeasuredSlot?,
    val titlePlaceable: MeasuredSlot?,
    val menuPlaceable: MeasuredSlot?,
    val maskPlaceable: MeasuredSlot,
    val effectPlaceable: MeasuredSlot?,
    val heightPercentage: Float,
    val density: MeasureContext
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val iconLayer = config.iconLayerState
        val subtitleLayer = config.subtitleLayerState
        val placementScope = p1 as j
        val startIcon = startIconPlaceable
        val endIcon = endIconPlaceable
        val title = titlePlaceable
        val subTitle = subTitlePlaceable
        val menu = menuPlaceable
        val effect = effectPlaceable
        // resultRef is read once here, and its content alone picks the branch.
        val moving = resultRef.element
        if (moving != null) {
            val navigationIconX = placementScope.N0(config.titleOffset) + horizontalPadding
            // Rows go directly below the moving slot; for example, height 40 with padding 16 puts
            // them at y 56.
            val verticalOffsetOfContent = moving.height + horizontalPadding
            val layoutDirection = density.layoutDirection
            val position = config.titlePosition
            j.q(placementScope, maskPlaceable, 0, 0)

            // This is the room above the effect slot. For example, height 64 with an 8-high effect
            // leaves 56, so a 24-high icon gets y = round(32 / 2) = 16.
            val centerOverflowVerticalAlignment = height - (effect?.height ?: 0)
            if (startIcon != null) {
                j.z(placementScope, startIcon, 0, Math.round((centerOverflowVerticalAlignment - startIcon.height) / 2f * 1f))
            }

            // LayoutMath.lerp with heightPercentage blends the N0 result plus padding (computed
            // above) with horizontalPadding to get the moving slot's y.
            val movingY = LayoutMath.lerp(heightPercentage, navigationIconX, horizontalPadding)
            // The span between the icons starts after the start icon's width in Ltr and after the
            // end icon's width otherwise.
            val layoutAlignOffset = if (layoutDirection == LayoutDirection.Ltr) {
                startIcon?.width ?: 0
            } else {
                endIcon?.width ?: 0
            }
            // Aligns the moving slot within the width left after both icons, using
            // position.baseAlignment. The TitlePosition alignment below gives the other x, and
            // heightPercentage blends the two.
            val startX = position.baseAlignment.align(
                moving.width,
                width - (startIcon?.width ?: 0) - (endIcon?.width ?: 0),
                layoutDirection
            ) + layoutAlignOffset
            // Only a TitlePosition is accepted; any other position goes to Failures.fail.
            val alignment = when (position) {
                is TitlePosition -> position.alignment
                else -> Failures.fail("Unknown position: ", position)
            }
            placementScope.p(
                moving,
                LayoutMath.lerp(
                    heightPercentage,
                    startX,
                    alignment.align(
                        moving.width,
                        width - (startIcon?.width ?: 0) - (endIcon?.width ?: 0),
                        layoutDirection
                    ) + layoutAlignOffset
                ),
                movingY,
                0f
            )
            if (title != null) {
                j.D(placementScope, title, startIcon?.width ?: 0, verticalOffsetOfContent, SlotLayerBlock(iconLayer, 4), 4)
            }

            // Despite the name, this is an x offset: the centre title starts after the start icon
            // and the title slot.
            val hasLeadingVerticalOffset = (startIcon?.width ?: 0) + (title?.width ?: 0)
            j.z(placementScope, centerTitlePlaceable, hasLeadingVerticalOffset, verticalOffsetOfContent)
            if (subTitle != null) {
                j.D(placementScope, subTitle, hasLeadingVerticalOffset, verticalOffsetOfContent, SlotLayerBlock(subtitleLayer, 5), 4)
            }
            // The menu is right-aligned against the end icon, or against the bar's edge when there
            // is no end icon.
            if (menu != null) {
                j.D(
                    placementScope,
                    menu,
                    width - (endIcon?.width ?: 0) - menu.width,
                    verticalOffsetOfContent,
                    SlotLayerBlock(iconLayer, 0),
                    4
                )
            }
            if (endIcon != null) {
                j.z(placementScope, endIcon, width - endIcon.width, Math.round((centerOverflowVerticalAlignment - endIcon.height) / 2f * 1f))
            }
            if (effect != null) {
                j.z(placementScope, effect, 0, centerOverflowVerticalAlignment)
            }
        } else {
            val scale = placementScope.g()
            j.v(placementScope, maskPlaceable, 0L)
            val centerVisualPadding = height - (effect?.height ?: 0)
            // Every row in this branch shares this y: config.titleTop's current value times g(),
            // rounded to Int.
            val normalizedHeightPercentage = MathUtils.roundToInt(config.titleTop.current() * scale)
            if (startIcon != null) {
                j.z(placementScope, startIcon, 0, Math.round((centerVisualPadding - startIcon.height) / 2f * 1f))
            }
            if (title != null) {
                j.D(placementScope, title, startIcon?.width ?: 0, normalizedHeightPercentage, SlotLayerBlock(iconLayer, 1), 4)
            }
            // This is also an x offset. For example, a 48-wide start icon and a 100-wide title
            // start the centre title at 148.
            val startY = (startIcon?.width ?: 0) + (title?.width ?: 0)
            j.z(placementScope, centerTitlePlaceable, startY, normalizedHeightPercentage)
            if (subTitle != null) {
                j.D(placementScope, subTitle, startY, normalizedHeightPercentage, SlotLayerBlock(subtitleLayer, 2), 4)
            }
            if (menu != null) {
                j.D(
                    placementScope,
                    menu,
                    width - (endIcon?.width ?: 0) - menu.width,
                    normalizedHeightPercentage,
                    SlotLayerBlock(iconLayer, 3),
                    4
                )
            }
            if (endIcon != null) {
                j.z(placementScope, endIcon, width - endIcon.width, Math.round((centerVisualPadding - endIcon.height) / 2f * 1f))
            }
            if (effect != null) {
                j.z(placementScope, effect, 0, centerVisualPadding)
            }
        }
    }
}
