/*
 * Holds a role, a non-empty list of content blocks and optional meta. The constructor takes a
 * presence mask whose two lowest bits must both be set and whose bit 4 decides whether meta is
 * kept.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.Role;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@cu4
public final class SamplingMessage {
    public static final um4 Companion = new um4();
    public static final ul2[] childSerializers = {kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new w44(16)), null, null};
    public final Role role;
    public final List content;
    public final wa2 meta;
    public SamplingMessage(int seen, Role role, List content, wa2 meta) {
        // Seen 3 or 7 passes; seen 1 or 5 lacks a required bit and goes to e41.Z before throw
        // null.
        if (3 != (seen & 3)) {
            e41.Z(seen, 3, tm4.a.d());
            throw null;
        }
        this.role = role;
        this.content = content;
        // With seen 3, meta becomes null even if a value was passed; seen 7 keeps it.
        if ((seen & 4) == 0) {
            this.meta = null;
        } else {
            this.meta = meta;
        }
        // content is checked after the fields are assigned; an empty list reaches ub.j and then
        // throw null.
        if (this.content.isEmpty()) {
            ub.j("content must contain at least one block");
            throw null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true; if (!(o instanceof SamplingMessage)) return false;
        SamplingMessage other = (SamplingMessage) o;
        if (this.role != other.role) return false;
        if (!k41.h(this.content, other.content)) return false;
        if (!k41.h(this.meta, other.meta)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.role.hashCode();
        result = 31 * result + this.content.hashCode();
        result = 31 * result + (this.meta == null ? 0 : this.meta.b.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SamplingMessage(role=" + this.role + ", content=" + this.content + ", meta=" + this.meta + ")";
    }
}
