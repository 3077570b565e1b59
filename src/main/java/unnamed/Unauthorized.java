/*
 * An AuthResult that wraps one AuthFailure. Equality, hashing and toString all go to that failure,
 * so two results with equal failures are equal.
 */
package unnamed;

public final class Unauthorized implements AuthResult {
	public final AuthFailure failure;

	public Unauthorized(AuthFailure failure) {
		this.failure = failure;
	}

	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof Unauthorized) {
				Unauthorized that = (Unauthorized)other;
				if (this.failure.equals(that.failure)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public int hashCode() {
		return this.failure.hashCode();
	}

	public String toString() {
		StringBuilder builder = (new StringBuilder("Unauthorized(failure=")).append(this.failure).append(")");
		return builder.toString();
	}
}
