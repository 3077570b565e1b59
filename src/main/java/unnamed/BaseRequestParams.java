/*
 * Holds an optional meta value for request parameters. The int passed to the constructor decides
 * whether meta is kept. equals, hashCode and toString all treat a null meta as an ordinary case.
 */
package unnamed;

@cu4
public final class BaseRequestParams {
    public static final qp Companion = new qp();
    public final wa2 meta;

    public BaseRequestParams(int i, wa2 meta) {
        // When bit 0 of i is clear, meta is null whatever argument is given. For example, i = 0
        // drops meta and i = 1 keeps it.
        if ((i & 1) == 0) {
            this.meta = null;
        } else {
            this.meta = meta;
        }
    }

    @Override
    public boolean equals(Object other) {
        boolean z;
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseRequestParams)) {
            return false;
        }
        wa2 meta2 = ((BaseRequestParams) other).meta;
        wa2 meta1 = this.meta;
        if (meta1 == null) {
            z = meta2 == null;
        } else {
            z = meta2 != null && k41.h(meta1, meta2);
        }
        if (!z) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        wa2 meta = this.meta;
        // Hashes meta's b field rather than meta itself, and uses 0 when meta is null.
        return meta == null ? 0 : meta.b.hashCode();
    }

    @Override
    public String toString() {
        wa2 meta = this.meta;
        return b0.C("BaseRequestParams(meta=", meta == null ? "null" : af4.a(meta), ")");
    }
}
