/*
 * Builds a lookup table of color space connectors keyed by source and destination ids once when
 * the class initializes: sRGB to itself, sRGB to Oklab, and Oklab to sRGB.
 */
package unnamed;

public abstract class TransitionTable {
    public static final LongSparseMap transitions;

    static {
        ColorSpaceModel srgb = ColorSpaces.srgb;
        int srgbId = srgb.id;
        SameSpaceConnector identity = new SameSpaceConnector(srgb, srgb, 1);
        int sourceId = srgb.id;
        ColorSpaceModel oklab = ColorSpaces.oklab;
        // Keys combine two 6-bit color space ids
        int toOklabKey = oklab.id << 6 | sourceId;
        CrossSpaceConnector toOklab = new CrossSpaceConnector(srgb, oklab, 0);
        // Same layout as the key above: destination id in the high bits, source id in the low six.
        int toSrgbKey = sourceId << 6 | oklab.id;
        CrossSpaceConnector toSrgb = new CrossSpaceConnector(oklab, srgb, 0);
        LongSparseMap emptyMap = MapDefaults.empty;
        LongSparseMap table = new LongSparseMap();
        // The identity entry uses the sRGB id in both positions.
        table.put(srgbId | srgbId << 6, identity);
        table.put(toOklabKey, toOklab);
        table.put(toSrgbKey, toSrgb);
        transitions = table;
    }
}
