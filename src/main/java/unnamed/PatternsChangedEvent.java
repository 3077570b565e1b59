/*
 * Wraps a pattern string as an immutable UI event with value-based equality and hashing and a
 * PatternsChanged(value=...) text form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PatternsChangedEvent implements UiEvent {
    public final String value;

  public PatternsChangedEvent(String patternJson) {
    this.value = patternJson;
  }

      @Override
      public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PatternsChangedEvent)) {
      return false;
    }
    PatternsChangedEvent event = (PatternsChangedEvent) obj;
    // Intrinsics.areEqual treats two null strings as equal, so events compare by their string
    // alone.
    if (!Intrinsics.areEqual(value, event.value)) {
      return false;
    }
    return true;
  }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "PatternsChanged(value=" + value + ")";
    }
}
