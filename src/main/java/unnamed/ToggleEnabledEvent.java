/*
 * Immutable event carrying a toggle id and its new enabled state, with value-based equality,
 * hashing and a readable text form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleEnabledEvent implements ToggleEvent {
    public final String toggleId;
    public final boolean enabled;

  public ToggleEnabledEvent(String toggleId, boolean enabled) {
    this.toggleId = toggleId;
    this.enabled = enabled;
  }

    @Override
    public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ToggleEnabledEvent)) {
      return false;
    }
    ToggleEnabledEvent event = (ToggleEnabledEvent) obj;
    if (!Intrinsics.areEqual(toggleId, event.toggleId)) {
      return false;
    }
    // Both the id, compared null-safely, and the flag must match.
    return enabled == event.enabled;
  }

    @Override
    public final int hashCode() {
        // Computes 31 times the id hash plus Boolean.hashCode, which is 1231 for true and 1237 for
        // false; for id "a" and true that is 97*31 + 1231 = 4238.
        return Boolean.hashCode(enabled) + (toggleId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ToggleEnabled(id=" + toggleId + ", enabled=" + enabled + ")";
    }
}
