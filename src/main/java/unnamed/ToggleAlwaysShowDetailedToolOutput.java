/*
 * A ToggleAction that carries one boolean flag. Instances with the same flag are equal and hash
 * alike, and toString prints the flag.
 */
package unnamed;

public final class ToggleAlwaysShowDetailedToolOutput implements ToggleAction {
	public final boolean enabled;

	public ToggleAlwaysShowDetailedToolOutput(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean equals(Object other) {
		if (this != other) {
			if (!(other instanceof ToggleAlwaysShowDetailedToolOutput)) {
				return false;
			}

			ToggleAlwaysShowDetailedToolOutput that = (ToggleAlwaysShowDetailedToolOutput)other;
			if (this.enabled != that.enabled) {
				return false;
			}
		}

		return true;
	}

	public int hashCode() {
		return Boolean.hashCode(this.enabled);
	}

	public String toString() {
		return "ToggleAlwaysShowDetailedToolOutput(enabled=" + this.enabled + ")";
	}
}
