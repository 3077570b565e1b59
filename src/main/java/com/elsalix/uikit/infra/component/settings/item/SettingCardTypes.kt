/*
 * What a settings card shows (SettingCardItemKt.SettingCard): its leading slot, its trailing control and the body
 * it expands into, with the sizes its header row uses.
 */
package com.elsalix.uikit.infra.component.settings.item

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The leading slot of a card's header. */
sealed interface LeadingContent

object NoLeading : LeadingContent

/** An icon in a filled circle; a painter wins over an image vector. */
class IconLeading @JvmOverloads constructor(
    @JvmField val painter: Painter? = null,
    @JvmField val imageVector: ImageVector? = null,
) : LeadingContent

/** A selection mark. */
class SelectionLeading(@JvmField val selected: Boolean) : LeadingContent

/** The caller's own content (a composable lambda: composer, changed flags). */
class CustomLeading(@JvmField val content: Function2<Any?, Any?, Any?>) : LeadingContent

/**
 * The trailing control of a card's header; it also says how the preview slot is measured (SettingHeaderMeasurePolicy):
 * a [TextControl] gets a fixed minimum width, a [ValueControl] fills its slot when the card has a body.
 */
sealed interface TrailingControl

object NoControl : TrailingControl

/** A chevron that turns with the card's expansion. */
class ArrowControl : TrailingControl

/** A value shown in the preview slot, with an optional chevron. */
data class ValueControl @JvmOverloads constructor(
    @JvmField val text: String,
    @JvmField val showChevron: Boolean = false,
    @JvmField val chevronRotation: Float = 0f,
    @JvmField val color: Long? = null,
    @JvmField val hasExpandContent: Boolean? = null,
) : TrailingControl

/** A switch; without [onCheckedChange] a toggle goes to the card's click. */
class SwitchControl @JvmOverloads constructor(
    @JvmField val checked: Boolean,
    @JvmField val onCheckedChange: ((Boolean) -> Unit)? = null,
    @JvmField val enabled: Boolean = true,
) : TrailingControl

/** Emphasized text in the preview slot, with a click of its own. */
class TextControl @JvmOverloads constructor(
    @JvmField val text: String,
    @JvmField val onClick: (() -> Unit)? = null,
) : TrailingControl

/** The caller's own trailing content (a composable RowScope lambda). */
class CustomControl(@JvmField val content: Function3<Any?, Any?, Any?, Any?>) : TrailingControl

/** The body a card expands into. */
sealed interface ExpandContent

object NoContent : ExpandContent

/** A slider between optional start and end labels. */
class SliderContent @JvmOverloads constructor(
    @JvmField val value: Float,
    @JvmField val range: ClosedFloatingPointRange<Float>,
    @JvmField val steps: Int,
    @JvmField val startLabel: String?,
    @JvmField val endLabel: String?,
    @JvmField val enabled: Boolean,
    @JvmField val onValueChange: (Float) -> Unit,
    @JvmField val onValueChangeFinished: ((Float) -> Unit)? = null,
) : ExpandContent

/** The caller's own body (a composable ColumnScope lambda). */
class CustomContent(@JvmField val content: Function3<Any?, Any?, Any?, Any?>) : ExpandContent

/** The slots of a card's header row, found by layoutId. */
enum class SettingHeaderSlotId { Leading, Center, Preview, Action }

/** Sizes of a card's header row (dp and sp as plain floats). */
object SettingCardDefaults {
    @JvmField val contentPadding = PaddingValues(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
    @JvmField val titleSpacing = 2f
    @JvmField val titleFontSize = 16f
    @JvmField val subtitleTopPadding = 0f
    @JvmField val subtitleFontSize = 13f
    @JvmField val subtitleLineHeight = 18f
    @JvmField val headerSpacing = 16f
    @JvmField val leadingSize = 40f
    @JvmField val leadingIconSize = 24f
    @JvmField val selectionIconSize = 24f
    @JvmField val actionIconSize = 24f
    @JvmField val previewFontSize = 14f
}
