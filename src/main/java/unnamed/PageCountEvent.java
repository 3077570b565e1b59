/*
 * Carries a page-count record made of an event name, an optional label, a count n and a custom
 * map. It is compared, hashed and printed by all four fields.
 */
package unnamed;

import java.util.Map;

public final class PageCountEvent {
    public final String event;
    public final String label;
    public final int n;
    public final Map custom;

    public PageCountEvent(String event, String label, int n, Map custom) {
        // The event and custom arguments must be non-null. Only label may be null, and a null
        // label hashes to 0.
        event.getClass();
        custom.getClass();
        this.event = event;
        this.label = label;
        this.n = n;
        this.custom = custom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PageCountEvent)) {
                return false;
            }
            PageCountEvent pageCountEvent = (PageCountEvent) obj;
            if (!this.event.equals(pageCountEvent.event) || !kotlin.jvm.internal.Intrinsics.areEqual(this.label, pageCountEvent.label) || this.n != pageCountEvent.n || !this.custom.equals(pageCountEvent.custom)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.event.hashCode() * 31;
        String label = this.label;
        // Folds the fields in the order event, label, n, custom, multiplying by 31 between steps.
        // For example, with a null label the result is (event*961 + n)*31 + custom.
        return this.custom.hashCode() + (this.n + (hashCode + (label == null ? 0 : label.hashCode())) * 31) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PageCount(event=").append(this.event).append(", label=").append(this.label).append(", n=").append(this.n).append(", custom=").append(this.custom).append(")").toString();
    }
}
