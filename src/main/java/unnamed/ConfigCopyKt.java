/*
 * Merges a paragraph style with override arguments. An int argument of 0, a null object argument,
 * or a line height whose bits under 0xff00000000L are zero counts as unset. When every set
 * argument already equals the style's own value, the same style object is returned without
 * allocating; otherwise a new ParagraphAttributes takes each set argument and falls back to the
 * style for the rest. The static fields expose a default index of 0 and the UNSPECIFIED packed
 * text unit.
 */
package unnamed;

public abstract class ConfigCopyKt {
    public static final int defaultIndex;
    public static final long defaultPacked;

    static {
        defaultIndex = 0;
        TextUnitType[] types = TextUnits.types;
        defaultPacked = TextUnits.UNSPECIFIED;
    }

    public static final ParagraphAttributes copyConfig(ParagraphAttributes style, int alignment, int direction, long lineHeight, TextIndentSpec indent, PlatformParagraphStyle platformStyle, LineHeightSpec lineHeightStyle, int lineBreak, int hyphens, TextMotionSpec motion) {
        // Fast path: an unset or unchanged alignment lets the remaining checks decide whether
        // anything differs. For example, direction 2 against style.direction 1 fails the check and
        // forces a new object that keeps style.alignment.
        if (alignment == 0 || alignment == style.alignment) {
            TextUnitType[] types = TextUnits.types;
            if (((lineHeight & 0xff00000000L) == 0L || TextUnits.equalUnits(lineHeight, style.lineHeight)) &&
                    (indent == null || indent.equals(style.indent)) &&
                    (direction == 0 || direction == style.direction) &&
                    (platformStyle == null || platformStyle.equals(style.platformStyle)) &&
                    (lineHeightStyle == null || lineHeightStyle.equals(style.lineHeightStyle)) &&
                    (lineBreak == 0 || lineBreak == style.lineBreak) &&
                    (hyphens == 0 || hyphens == style.hyphens) &&
                    (motion == null || motion.equals(style.motion))) {
                return style;
            }
        }
        TextUnitType[] types = TextUnits.types;
        // Unset arguments fall back to the values of the given style
        return new ParagraphAttributes(alignment == 0 ? style.alignment : alignment,
                direction == 0 ? style.direction : direction,
                (lineHeight & 0xff00000000L) == 0L ?
                        style.lineHeight : lineHeight,
                indent == null ? style.indent : indent,
                style.platformStyle != null && platformStyle == null ? style.platformStyle : platformStyle,
                lineHeightStyle == null ? style.lineHeightStyle : lineHeightStyle,
                lineBreak == 0 ? style.lineBreak : lineBreak,
                hyphens == 0 ? style.hyphens : hyphens,
                motion == null ? style.motion : motion);
    }
}
