/*
 * An immutable set of six optional color resource ids: container, content and icon colors for dark
 * and light, where null means unset. One constructor takes all six. The other takes four plus a
 * mask whose bits null out chosen arguments, and it always leaves both icon ids null. Equality and
 * hashing cover all six fields and accept nulls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderButtonTokens {
    public final Integer darkContainerColorRes;
    public final Integer lightContainerColorRes;
    public final Integer darkContentColorRes;
    public final Integer lightContentColorRes;
    public final Integer darkIconColorRes;
    public final Integer lightIconColorRes;

    /**
     * Bit 0 of n clears darkContainer, bit 1 lightContainer, bit 2 darkContent and bit 3
     * lightContent; higher bits are ignored. For example, n = 5 sets bits 0 and 2, so only the
     * light container and light content ids are kept.
     */
    public ProviderButtonTokens(final Integer darkContainerColorRes, final Integer lightContainerColorRes, final Integer darkContentColorRes, final Integer lightContentColorRes, int n) {
        this((n & 1) != 0 ? null : darkContainerColorRes, (n & 0x2) != 0 ? null : lightContainerColorRes, (n & 0x4) != 0 ? null : darkContentColorRes,
                (n & 0x8) != 0 ? null : lightContentColorRes, null, null);
    }

    public ProviderButtonTokens(final Integer darkContainerColorRes, final Integer lightContainerColorRes, final Integer darkContentColorRes, final Integer lightContentColorRes, final Integer darkIconColorRes, final Integer lightIconColorRes) {
        this.darkContainerColorRes = darkContainerColorRes;
        this.lightContainerColorRes = lightContainerColorRes;
        this.darkContentColorRes = darkContentColorRes;
        this.lightContentColorRes = lightContentColorRes;
        this.darkIconColorRes = darkIconColorRes;
        this.lightIconColorRes = lightIconColorRes;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProviderButtonTokens)) {
            return false;
        }
        final ProviderButtonTokens providerButtonTokens = (ProviderButtonTokens)o;
        // Intrinsics.areEqual treats two nulls as equal, so token sets with the same unset fields
        // compare equal.
        return Intrinsics.areEqual(this.darkContainerColorRes, providerButtonTokens.darkContainerColorRes) && Intrinsics.areEqual(this.lightContainerColorRes, providerButtonTokens.lightContainerColorRes) && Intrinsics.areEqual(this.darkContentColorRes, providerButtonTokens.darkContentColorRes) && Intrinsics.areEqual(this.lightContentColorRes, providerButtonTokens.lightContentColorRes) && Intrinsics.areEqual(this.darkIconColorRes, providerButtonTokens.darkIconColorRes) && Intrinsics.areEqual(this.lightIconColorRes, providerButtonTokens.lightIconColorRes);
    }

    /**
     * Folds the six fields in declaration order with multiplier 31, counting null as 0. For
     * example, with only lightIconColorRes = 7 set the result is 7, and with only darkIconColorRes
     * = 7 set it is 7 × 31 = 217.
     */
    @Override
    public final int hashCode() {
        Integer n = this.darkContainerColorRes;
        final int n2 = 0;
        int hashCode;
        if (n == null) {
            hashCode = 0;
        }
        else {
            hashCode = n.hashCode();
        }
        n = this.lightContainerColorRes;
        int hashCode2;
        if (n == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = n.hashCode();
        }
        n = this.darkContentColorRes;
        int hashCode3;
        if (n == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = n.hashCode();
        }
        n = this.lightContentColorRes;
        int hashCode4;
        if (n == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = n.hashCode();
        }
        n = this.darkIconColorRes;
        int hashCode5;
        if (n == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = n.hashCode();
        }
        final Integer lightIcon = this.lightIconColorRes;
        // n2 is 0, the contribution of a null lightIconColorRes.
        int hashCode6 = n2;
        if (lightIcon != null) {
            hashCode6 = lightIcon.hashCode();
        }
        return (((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31) + hashCode6;
    }

    @Override
    public final String toString() {
        // Prints all six fields, null ones shown as "null".
        return "ProviderButtonTokens(darkContainerColorRes=" + this.darkContainerColorRes + ", lightContainerColorRes=" + this.lightContainerColorRes + ", darkContentColorRes=" + this.darkContentColorRes + ", lightContentColorRes=" + this.lightContentColorRes + ", darkIconColorRes=" + this.darkIconColorRes + ", lightIconColorRes=" + this.lightIconColorRes + ")";
    }
}
