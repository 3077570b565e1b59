/*
 * Parse result carrying a JSON string; equality and hash depend only on that string, and toString
 * prints it as Success(json=...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult3 implements ParseResult {
    public final String json;

    public SuccessResult3(String json) {
        this.json = json;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof SuccessResult3) && Intrinsics.areEqual(this.json, ((SuccessResult3) other).json);
    }

    @Override
    public final int hashCode() {
        return this.json.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(json=" + this.json + ")";
    }
}
