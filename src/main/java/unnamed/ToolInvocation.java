/*
 * Value object for an invocation with id, name, label and an optional argumentsJson, with
 * equality, hash and toString covering all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ToolInvocation {
    public final String id;
    public final String name;
    public final String label;
    public final String argumentsJson;

    public ToolInvocation(String id, String name, String label, String argumentsJson) {
        // id, name and label must be non-null, because getClass throws NullPointerException
        // otherwise and hashCode reads them unguarded; argumentsJson may be null.
        id.getClass();
        name.getClass();
        label.getClass();
        this.id = id;
        this.name = name;
        this.label = label;
        this.argumentsJson = argumentsJson;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToolInvocation)) {
            return false;
        }
        ToolInvocation toolInvocation = (ToolInvocation) o;
        if (!Intrinsics.areEqual(this.id, toolInvocation.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, toolInvocation.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, toolInvocation.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.argumentsJson, toolInvocation.argumentsJson)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, name and label together with multiplier 31, then adds the argumentsJson hash,
        // or 0 when it is null.
        int hash = CodeHelpers.hashString(CodeHelpers.hashString(this.id.hashCode() * 31, this.name, 31), this.label, 31);
        String str = this.argumentsJson;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ToolInvocation(id=").append(this.id).append(", name=").append(this.name).append(", label=");
        // Produces text such as ToolInvocation(id=1, name=n, label=l, argumentsJson=null).
        return CodeHelpers.appendStrings(builder, this.label, ", argumentsJson=", this.argumentsJson, ")");
    }
}
