/*
 * Annotation value holding one string; equality and hash follow that string.
 */
package unnamed;

public final class StringAnnotation implements AnnotationMarker {
    public final String value;

    public StringAnnotation(String str) {
        this.value = str;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof StringAnnotation) && this.value.equals(((StringAnnotation) obj).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        // The text is built by passing the prefix, the value and a closing parenthesis to
        // ColorListUtils.concat.
        return ColorListUtils.concat("StringAnnotation(value=", this.value, ")");
    }
}
