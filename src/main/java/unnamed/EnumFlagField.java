/*
 * Reads an enum-valued bit field out of an int flag word. The field width comes from the number of
 * entries, and the extracted value is matched against each entry's number.
 */
package unnamed;

public final class EnumFlagField extends AbstractSpec {

    public final NumberedEnum[] enumEntries;

    @Override
    public final Object get(int i) {
        // Builds a mask of extent ones, shifts it to offset, ANDs it with the flags and shifts the
        // result back; for example, offset 3, extent 2 and flags 0b10110 give 2.
        int i2 = (1 << extent) - 1;
        int i3 = this.offset;
        int a = (i2 << i3 & i) >> i3;
        NumberedEnum[] entries = this.enumEntries;
        int length = entries.length;
        int i4 = 0;
        // Linear search by number that returns null when no entry carries the extracted number.
        while (true) {
            if (i4 >= length) {
                break;
            }
            NumberedEnum entry = entries[i4];
            if (entry.getNumber() == a) {
                return entry;
            }
            i4++;
        }
        return null;
    }

    public EnumFlagField(int i, NumberedEnum[] entries) {
        super((byte) 0, i, bitWidth(entries), 0);
        this.enumEntries = entries;
    }

    // Number of bits needed to hold the highest index of the given entries.
    private static int bitWidth(NumberedEnum[] entries) {
        if (entries == null) {
            ErrorUtils.illegalArgument("Argument for @NotNull parameter 'enumEntries' of kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$EnumLiteFlagField.bitWidth must not be null");
            throw null;
        }
        // For example, five entries give maxIndex 4, whose highest set bit is 2, so the width is
        // 3; a single entry still takes one bit.
        int maxIndex = entries.length - 1;
        if (maxIndex == 0) {
            return 1;
        }
        for (int bit = 31; bit >= 0; bit--) {
            if ((1 << bit & maxIndex) != 0) {
                return 1 + bit;
            }
        }
        Failures.raise("Empty enum: ", entries.getClass());
        throw null;
    }
}
