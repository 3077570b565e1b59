/*
 * Storage event asking for one StorageCategory to be cleared; it is a value object whose equality
 * and hash depend only on the category, which the constructor requires to be non-null.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.model.StorageCategory;

public final class ClearRequest implements StorageEvent {
    public final StorageCategory category;

    public ClearRequest(StorageCategory category) {
        category.getClass();
        this.category = category;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearRequest)) {
            return false;
        }
        ClearRequest clearRequest = (ClearRequest) obj;
        // Categories are compared by reference with !=, not with equals().
        if (this.category != clearRequest.category) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.category.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestClear(category=" + this.category + ")";
    }
}
