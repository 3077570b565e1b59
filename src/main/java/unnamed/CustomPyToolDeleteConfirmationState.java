/*
 * Wraps one non-null string as a value object; the constructor throws NullPointerException on
 * null. Equality, hashing and toString all go through that string alone, so two instances holding
 * equal strings are interchangeable.
 */
package unnamed;

public final class CustomPyToolDeleteConfirmationState {
	public final String value;

	public CustomPyToolDeleteConfirmationState(String value) {
		value.getClass();
		this.value = value;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof CustomPyToolDeleteConfirmationState)) {
			return false;
		} else {
			CustomPyToolDeleteConfirmationState that = (CustomPyToolDeleteConfirmationState)other;
			if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, that.value)) {
				return false;
			} else {
				return true;
			}
		}
	}

	public int hashCode() {
		return this.value.hashCode();
	}

	public String toString() {
		StringBuilder builder = (new StringBuilder("CustomPyToolDeleteConfirmationState(value=")).append(this.value).append(")");
		return builder.toString();
	}
}
