/*
 * An Action that wraps a single non-null EventPayload, with equality and hashing taken from that
 * payload.
 */
package unnamed;

public final class Event implements Action {
    public final EventPayload event;

    public Event(EventPayload event) {
        if (event == null) {
            // Throwing null raises a NullPointerException, so a null payload never reaches the
            // field.
            throw null;
        }
        this.event = event;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Event)) return false;
        Event other = (Event) o;
        // Delegates to the payload's own equality; the field cannot be null here because the
        // constructor rejects null.
        if (!FormatSizeIcons.areEqual(this.event, other.event)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "Event(event=" + this.event + ")";
    }
}
