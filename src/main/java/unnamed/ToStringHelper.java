package unnamed;

/** The start of a data class's generated toString, as the decompiled data classes call it. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    /** The opening label and first field, then the second label and field, then the third label. */
    public static StringBuilder builder(String start, Object first, String second, Object secondField, String third) {
        return new StringBuilder(start).append(first).append(second).append(secondField).append(third);
    }
}
