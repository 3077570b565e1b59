package unnamed;

/** The steps of a data class's generated hashCode and toString, as the decompiled data classes call them. */
public final class DataClassHelper {
    private DataClassHelper() {
    }

    /** (hash + the field's hash) times the multiplier. */
    public static int hashField(int hash, Object field, int multiplier) {
        return (hash + (field == null ? 0 : field.hashCode())) * multiplier;
    }

    /** Appends the last field, its label and the closing text, and returns the string. */
    public static String finishToString(StringBuilder builder, Object field, String label, Object lastField, String end) {
        return builder.append(field).append(label).append(lastField).append(end).toString();
    }
}
