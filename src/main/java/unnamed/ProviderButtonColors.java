/*
 * Immutable value holding container, content and icon colors for the dark and light appearances.
 * The four container and content colors are long-encoded and compared with Color2.equalValues. The
 * two icon colors are nullable Color2 objects compared with FormatSizeIcons.matches. equals,
 * hashCode and toString all cover the six fields in the same order.
 */
package unnamed;

public final class ProviderButtonColors {
    public final long darkContainerColor;
    public final long darkContentColor;
    public final Color2 darkIconColor;
    public final long lightContainerColor;
    public final long lightContentColor;
    public final Color2 lightIconColor;

    /**
     * The parameter order differs from the field order (dark container, light container, dark
     * content, light content, then the icons), so positional callers must follow this order.
     */
    public ProviderButtonColors(long darkContainerColor, long lightContainerColor, long darkContentColor, long lightContentColor, Color2 darkIconColor, Color2 lightIconColor) {
        this.darkContainerColor = darkContainerColor;
        this.lightContainerColor = lightContainerColor;
        this.darkContentColor = darkContentColor;
        this.lightContentColor = lightContentColor;
        this.darkIconColor = darkIconColor;
        this.lightIconColor = lightIconColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProviderButtonColors)) {
            return false;
        }
        ProviderButtonColors providerButtonColors = (ProviderButtonColors) obj;
        // Any differing long color returns false before the icon colors are compared.
        if (!Color2.equalValues(this.darkContainerColor, providerButtonColors.darkContainerColor) || !Color2.equalValues(this.lightContainerColor, providerButtonColors.lightContainerColor) || !Color2.equalValues(this.darkContentColor, providerButtonColors.darkContentColor) || !Color2.equalValues(this.lightContentColor, providerButtonColors.lightContentColor)) {
            return false;
        }
        if (!FormatSizeIcons.matches(this.darkIconColor, providerButtonColors.darkIconColor)) {
            return false;
        }
        return FormatSizeIcons.matches(this.lightIconColor, providerButtonColors.lightIconColor);
    }

    @Override
    public final int hashCode() {
        int i = Color2.seed;
        // Chains the four long colors through hashLong with factor 31, starting from the dark
        // container color's hash times 31.
        int hashLong = CodeHelpers.hashLong(CodeHelpers.hashLong(CodeHelpers.hashLong(Long.hashCode(this.darkContainerColor) * 31, this.lightContainerColor, 31), this.darkContentColor, 31), this.lightContentColor, 31);
        Color2 color2 = this.darkIconColor;
        // A null icon color contributes 0, and otherwise its long value's hash is added; the sum
        // is multiplied by 31 before the light icon's hash is added.
        int hashCode = (hashLong + (color2 == null ? 0 : Long.hashCode(color2.value))) * 31;
        Color2 color22 = this.lightIconColor;
        return hashCode + (color22 != null ? Long.hashCode(color22.value) : 0);
    }

    @Override
    public final String toString() {
        // Long colors are rendered through Color2.format, while icon colors use their own
        // toString, and StringBuilder prints null when an icon color is absent.
        String hexStringFrom = Color2.format(this.darkContainerColor);
        String hexStringFrom2 = Color2.format(this.lightContainerColor);
        String hexStringFrom3 = Color2.format(this.darkContentColor);
        String hexStringFrom4 = Color2.format(this.lightContentColor);
        StringBuilder builder = IllegalStateExceptions.newBuilder("ProviderButtonColors(darkContainerColor=", hexStringFrom, ", lightContainerColor=", hexStringFrom2, ", darkContentColor=");
        IllegalStateExceptions.appendAll(builder, hexStringFrom3, ", lightContentColor=", hexStringFrom4, ", darkIconColor=");
        builder.append(this.darkIconColor);
        builder.append(", lightIconColor=");
        builder.append(this.lightIconColor);
        builder.append(")");
        return builder.toString();
    }
}
