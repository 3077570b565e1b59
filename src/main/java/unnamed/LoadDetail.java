/*
 * A detail event carrying an id and a fallback title. Both are rejected at construction if null,
 * and two events are equal only when both strings match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LoadDetail implements DetailEvent {

    public final String detailId;
    public final String fallbackTitle;

    public LoadDetail(String id, String fallbackTitle) {
        id.getClass();
        fallbackTitle.getClass();
        this.detailId = id;
        this.fallbackTitle = fallbackTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadDetail)) {
            return false;
        }
        LoadDetail loadDetail = (LoadDetail) obj;
        return Intrinsics.areEqual(this.detailId, loadDetail.detailId) && Intrinsics.areEqual(this.fallbackTitle, loadDetail.fallbackTitle);
    }

    @Override
    public final int hashCode() {
        // The hash equals 31 times the id's hash plus the title's hash, which stays consistent
        // with equals because both fields are included.
        return this.fallbackTitle.hashCode() + (this.detailId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return CodeHelpers.concat5("LoadDetail(id=", this.detailId, ", fallbackTitle=", this.fallbackTitle, ")");
    }
}
