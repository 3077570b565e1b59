/*
 * A Gesture that carries a token string. Two LongClick instances are equal when their tokens are
 * equal, and the hash and text form use only the token.
 */
package unnamed;

public final class LongClick extends Gesture {
	public final String token;

	public LongClick(String str) {
		this.token = str;
	}

	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof LongClick) {
				LongClick longClick = (LongClick) obj;
				if (this.token.equals(longClick.token)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public int hashCode() {
		return this.token.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("LongClick(token=");
		String str = this.token;
		sb.append(str);
		sb.append(")");
		return sb.toString();
	}
}
