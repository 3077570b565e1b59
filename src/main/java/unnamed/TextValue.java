/*
 * ContentPart that wraps a single non-null string. equals and hashCode delegate to that string,
 * and toString labels it "Text".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextValue implements ContentPart {
    public final String text;

    public TextValue(String text) {
        // Throws NullPointerException for null text, which lets hashCode call text.hashCode
        // without a check.
        text.getClass();
        this.text = text;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TextValue)) {
            return false;
        }

        TextValue textValue = (TextValue) obj;
        
        if (!Intrinsics.areEqual(this.text, textValue.text)) {
            return false;
        }
        
        return true;
    }

    public final int hashCode() {
        return this.text.hashCode();
    }

    public final String toString() {
        return "Text(text=" + this.text + ")";
    }
}
