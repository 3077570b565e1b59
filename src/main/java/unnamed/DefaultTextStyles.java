/*
 * Defines the predefined text style sets as static constants, each built once at class load from
 * lambdas, a preset, an optional variant and numeric settings. It also holds one shared registry
 * instance.
 */
package unnamed;

public abstract class DefaultTextStyles {

    /**
     * Each set passes a distinct BooleanToValueLambda kind as its first argument. Body, Subtitle
     * and Label share the same trailing integer and the 20.0F value, but differ in their lambdas,
     * preset and variant.
     */
    public static final TextStyleSet TitleTextStyle = new TextStyleSet(new BooleanToValueLambda(0), 24.0F, new TaggedLambda((byte) 0, 29), false, new BooleanToValueLambda(2), TextStylePresets.TITLE, null,
            new BooleanToValueLambda(3), null, 16.0F, TextStyleVariants.TITLE, 5536);

    public static final TextStyleSet BodyTextStyle = new TextStyleSet(new BooleanToValueLambda(4), 2.0F, new StyleValueLambda(0), false, null, TextStylePresets.BODY, new BooleanToValueLambda(5), null, null, 20.0F,
            TextStyleVariants.BODY, 6648);

    public static final TextStyleSet CaptionTextStyle = new TextStyleSet(new BooleanToValueLambda(6), 6.0F, new StyleValueLambda(1), false, null, TextStylePresets.CAPTION, null, new BooleanToValueLambda(7), null, 12.0F,
            TextStyleVariants.CAPTION, 5624);

    /**
     * Overline is the only set that passes true for the boolean argument, 0.0F for the later float
     * and no variant.
     */
    public static final TextStyleSet OverlineTextStyle = new TextStyleSet(new BooleanToValueLambda(8), 12.0F, new StyleValueLambda(2), true, null, TextStylePresets.OVERLINE, null, new BooleanToValueLambda(9), new BooleanToValueLambda(10),
            0.0F, null, 26080);

    public static final TextStyleSet SubtitleTextStyle = new TextStyleSet(new BooleanToValueLambda(11), 4.0F, new StyleValueLambda(3), false, null, TextStylePresets.SUBTITLE, new BooleanToValueLambda(12), null, null,
            20.0F, TextStyleVariants.SUBTITLE, 6648);

    public static final TextStyleSet LabelTextStyle = new TextStyleSet(new BooleanToValueLambda(13), 4.0F, new StyleValueLambda(4), false, null, TextStylePresets.LABEL, new BooleanToValueLambda(1), null, null, 20.0F,
            TextStyleVariants.LABEL, 6648);

    public static final TextStyleRegistry DefaultTextStyleSpec = new TextStyleRegistry();
}
