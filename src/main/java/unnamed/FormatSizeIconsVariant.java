/*
 * Provides four shared variants of FormatSizeIcons. All four are built with the same argument, 26,
 * so they differ only by identity.
 */
package unnamed;

public final class FormatSizeIconsVariant extends FormatSizeIcons {
    public static final FormatSizeIconsVariant FIRST;
    public static final FormatSizeIconsVariant SECOND;
    public static final FormatSizeIconsVariant THIRD;
    public static final FormatSizeIconsVariant FOURTH;

    static {
        // The same value is used for every constant, so comparing these constants by reference is
        // what tells them apart.
        FIRST = new FormatSizeIconsVariant(26);
        SECOND = new FormatSizeIconsVariant(26);
        THIRD = new FormatSizeIconsVariant(26);
        FOURTH = new FormatSizeIconsVariant(26);
    }

    public FormatSizeIconsVariant(int v) {
        super(v);
    }
}
