/*
 * Groups independent helpers: a confirm dialog and a theme-dependent toggle item built on other
 * composables, a filler that swaps unset text-style attributes for defaults, a parser for a
 * "summary" block with a keep-turns count, an error builder for null arguments, and small numeric
 * and list helpers. No state is shared between them, and no call order is needed.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import com.elsalix.uikit.base.ThemeStyle

// Reports a null argument of the type-checker callbacks, picked by parameter index.
fun throwArgumentError(i: Int): Nothing {
    // Holds the three format arguments in order: parameter name, class path and method name, each
    // picked by its own when on i.
    val str = arrayOfNulls<Any>(3)
    // Example: i = 4 gives "b" and "assertEqualTypeConstructors"; i = 0, or any index not listed,
    // falls through to "a" and "assertEqualTypes".
    when (i) {
        1, 4 -> {
            str[0] = "b"
        }
        5, 10 -> {
            str[0] = "subtype"
        }
        6, 11 -> {
            str[0] = "supertype"
        }
        2, 7 -> {
            str[0] = "typeCheckingProcedure"
        }
        8 -> {
            str[0] = "type"
        }
        9 -> {
            str[0] = "typeProjection"
        }
        else -> {
            str[0] = "a"
        }
    }
    str[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
    when (i) {
        3, 4 -> {
            str[2] = "assertEqualTypeConstructors"
        }
        8, 9 -> {
            str[2] = "capture"
        }
        5, 6, 7 -> {
            str[2] = "assertSubtype"
        }
        10, 11 -> {
            str[2] = "noCorrespondingSupertype"
        }
        else -> {
            str[2] = "assertEqualTypes"
        }
    }
    val format = String.format(
        "Argument for @NotNull parameter '%s' of %s.%s must not be null",
        *str
    )
    throw IllegalArgumentException(format)
}

@Composable
fun ConfirmDialog(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
    dismissible: Boolean = true,
) {
    // Arguments are passed by position, so they must stay in AppDialog's parameter order. The two
    // Text lambdas and the button row fill its content slots.
    AppDialog(
        visible,
        onDismissRequest,
        modifier,
        dismissible,
        { Text(title) },
        { Text(message) },
        {
            // Each button calls only its own callback and never onDismissRequest; the confirm
            // button comes first.
            TextButton(onClick = onConfirm) { Text(confirmText) }
            TextButton(onClick = onCancel) { Text(dismissText) }
        },
    )
}

// Picks the item implementation that matches the current theme style.
@Composable
fun ThemedToggleItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean,
    style: uo?,
    onSelectedChange: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    val themeStyle: ThemeStyle = LocalThemeStyle.current
    // Branches on the enum ordinal, so reordering ThemeStyle constants changes which item is
    // shown. Ordinal 0 swaps a null style for m81.a, ordinals 1 and 2 drop the style, and any
    // other ordinal throws.
    when (themeStyle.ordinal) {
        0 -> DefaultThemedToggleItem(modifier, onClick, selected, style ?: m81.a, onSelectedChange, content)
        1, 2 -> AlternateThemedToggleItem(onClick, modifier, selected, onSelectedChange, content)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Rounds up, then converts: 2.1f gives 3 and -2.7f gives -2. NaN becomes 0 and out-of-range values
 * clamp to the Int limits.
 */
fun ceilToInt(f: Float): Int = kotlin.math.ceil(f).toInt()

fun describeTypeChain(g: g16): String = buildString {
    appendLine("type: $g")
    appendLine("hashCode: ${g.hashCode()}")
    appendLine("javaClass: ${g.javaClass.canonicalName}")

    // Follows p_3 from link to link, writing two lines per link, until it returns null.
    var descriptor: ss0? = g.x()
    while (descriptor != null) {
        appendLine("fqName: ${dy0.a_2.x(descriptor)}")
        appendLine("javaClass: ${descriptor.javaClass.canonicalName}")
        descriptor = descriptor.p_3()
    }
}

suspend fun sendAndAwait(n: MessageSender, s: String) {
    // Only hands the callback to send, so any waiting happens inside send.
    val callback = IndexedLambda(5)
    n.send(s, callback)
}

fun coerceIndexIntoList(i: Int, list: List<String>): OptionSelection? {
    val indices = list.indices
    // An empty list throws instead of returning null.
    if (indices.isEmpty()) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: $indices.")
    }
    // With three items, i = -2 gives 0, i = 7 gives 2 and i = 1 stays 1.
    val coercedIndex: Int = when {
        i < 0 -> 0
        i > indices.last -> indices.last
        else -> i
    }
    return OptionSelection(coercedIndex, list[coercedIndex], list)
}

// Replaces every unspecified attribute of the style with its default and resolves the text direction.
fun resolveTextStyle(xq: xq5, direction: androidx.compose.ui.unit.LayoutDirection): xq5 {
    val p = xq.a
    // A size equal to rp5.a counts as unset. For lineHeight and tracking, a zero value in the
    // 0xff00000000 bits counts as unset.
    val size = if (p.a != rp5.a) p.a else e85.d
    val lineHeight = if ((p.b and 0xff00000000L) != 0L) p.b else e85.a
    val fWeight = p.c ?: ql1.k
    val fStyle = ol1(p.d?.a ?: 0)
    val fSynthesis = pl1(p.e?.a ?: 65535)
    val family = p.f ?: tk1.a
    val fId = p.g ?: ""
    val tracking = if ((p.h and 0xff00000000L) != 0L) p.h else e85.b
    // A NaN or missing baseline shift becomes 0.
    val baselineShift = dq((p.i?.a ?: 0f).let { if (!it.isNaN()) it else 0f })
    val textGeometricTransform = p.j ?: tp5.c
    val localeList = p.k ?: mz3.a.B()
    // A background of 16L counts as unset.
    val background = if (p.l != 16L) p.l else e85.c
    val textDecoration = p.m ?: ho5.b
    val shadow = p.n ?: rz4.d
    val drawStyle = p.o
    val textMotion = p.p ?: ye1.a
    val finalSpan = d85(
        size, lineHeight, fWeight, fStyle, fSynthesis, family, fId, tracking,
        baselineShift, textGeometricTransform, localeList, background,
        textDecoration, shadow, drawStyle, textMotion,
    )

    val p2 = xq.b
    // Zero marks alignment, trim and first-line height as unset.
    val alignment = if (p2.a != 0) p2.a else 5
    // Only the values 3 and 0 depend on layout direction: 0 with Rtl gives 2, and 3 with Ltr gives
    // 4. Other values pass through unchanged.
    val textDirection = when (p2.b) {
        3 -> when (direction) {
            LayoutDirection.Ltr -> 4
            LayoutDirection.Rtl -> 5
        }
        0 -> when (direction) {
            LayoutDirection.Ltr -> 1
            LayoutDirection.Rtl -> 2
        }
        else -> p2.b
    }
    val lineHeightStyle = if ((p2.c and 0xff00000000L) != 0L) p2.c else eu3.a
    val lineBreak = p2.d ?: up5.c
    // Hyphens, line style and drawStyle are copied as they are, even when null.
    val hyphens = p2.e
    val lineStyle = p2.f
    val trim = if (p2.g != 0) p2.g else ir2.b
    val firstLineHeight = if (p2.h != 0) p2.h else 1
    val paragraphMotion = p2.i ?: kq5.c
    val finalParagraph = du3(
        alignment,
        textDirection,
        lineHeightStyle,
        lineBreak,
        hyphens,
        lineStyle,
        trim,
        firstLineHeight,
        paragraphMotion,
    )

    val platformStyle = xq.c

    return xq5(
        finalSpan,
        finalParagraph,
        platformStyle,
    )
}

// Splits off the "summary" block and reads its keep-turns count and the text between the summary tags.
fun parseKeepTurnsSummary(s: String): StrippedText {
    // Every return keeps the text outside the blocks. Any malformed part gives a null summary
    // instead of an exception.
    val parsed = parseTaggedText(s)
    val keep = parsed.text

    val block = parsed.blocks.find { it.tag == "summary" } ?: return StrippedText(keep, null)
    val body = block.content.lines()

    // Only the first matching line is used. Leading whitespace stops a line from matching.
    val configLine = body.find {
        it.startsWith("keep-turns:")
    } ?: return StrippedText(keep, null)

    // "keep-turns: 3" gives 3 and zero is allowed. Text that is not a number, or a negative value,
    // gives no summary.
    val n = configLine.substringAfter("keep-turns:")
        .trim()
        .toIntOrNull() ?: return StrippedText(keep, null)
    if (n < 0) return StrippedText(keep, null)

    // Tags are matched on trimmed lines, using the first opening and the last closing tag, so
    // repeated tags between them stay in the content.
    val startContent =
        body.indexOfFirst { it.trim() == "<summary>" }
    val endContent =
        body.indexOfLast { it.trim() == "</summary>" }

    if (startContent == -1 || endContent == -1 || endContent <= startContent) {
        return StrippedText(keep, null)
    }

    // Takes the lines strictly between the tags; adjacent tags give an empty string.
    val content = body.subList(startContent + 1, endContent)
        .joinToString("\n")
        .trim()

    return StrippedText(keep, TurnSummary(n, content))
}

/**
 * Returns null for empty, signed or non-digit input, and for values above the UInt maximum.
 */
fun parseUnsignedInt(s: String): UInt? = s.toUIntOrNull()

/**
 * Returns null for the same cases, with the ULong maximum as the limit.
 */
fun parseUnsignedLong(s: String): ULong? = s.toULongOrNull()
