package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/**
 * Material's Text for the compiled-form Java composables: the arguments as the compiled call passes them (packed
 * colour and text units, TextAlign and TextOverflow as ints), its default mask numbered as Text's parameters (3 auto
 * size, 7 font family and 9 decoration are not passed). The font size, style, weight, letter spacing, line height and
 * layout callback slots are not used by its callers.
 */
public final class TextRenderer {
    private TextRenderer() {
    }

    public static void render(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, int textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int mask) {
        TextRendererParts.text(text, (mask & 2) != 0 || modifier == null ? Modifier.Companion : modifier, color, (mask & 4) != 0,
                (mask & 0x400) != 0 ? 0 : textAlign, (mask & 0x1000) != 0 ? 1 : overflow, (mask & 0x2000) != 0 || softWrap,
                (mask & 0x4000) != 0 ? Integer.MAX_VALUE : maxLines, (mask & 0x8000) != 0 ? 1 : minLines, style, composer, 0);
    }
}
