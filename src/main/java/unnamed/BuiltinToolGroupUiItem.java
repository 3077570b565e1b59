/*
 * Immutable value describing one built-in tool group row: its id, two integer resource references,
 * a mode and a checked flag. equals, hashCode and toString cover all five fields, so two rows are
 * interchangeable when every field matches.
 */
package unnamed;

import com.elsalix.zafiro.repo.BuiltinToolGroupMode;

public final class BuiltinToolGroupUiItem {
    public final String id;
    public final int titleRes;
    public final int summaryRes;
    public final BuiltinToolGroupMode mode;
    public final boolean checked;

    public BuiltinToolGroupUiItem(String id, int titleRes, int summaryRes, BuiltinToolGroupMode builtinToolGroupMode, boolean checked) {
        this.id = id;
        this.titleRes = titleRes;
        this.summaryRes = summaryRes;
        this.mode = builtinToolGroupMode;
        this.checked = checked;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; this matches
     * the order used to build hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof BuiltinToolGroupUiItem)) {
            return false;
        }

        BuiltinToolGroupUiItem builtinToolGroupUiItem = (BuiltinToolGroupUiItem) obj;
        
        if (!this.id.equals(builtinToolGroupUiItem.id)) {
            return false;
        }
        
        if (this.titleRes != builtinToolGroupUiItem.titleRes) {
            return false;
        }
        
        if (this.summaryRes != builtinToolGroupUiItem.summaryRes) {
            return false;
        }
        
        // mode is compared by reference rather than with equals.
        if (this.mode != builtinToolGroupUiItem.mode) {
            return false;
        }
        
        if (this.checked != builtinToolGroupUiItem.checked) {
            return false;
        }
        
        return true;
    }

    public final int hashCode() {
        // Fields are folded with multiplier 31 as
        // ((((id·31+titleRes)·31+summaryRes)·31+mode)·31)+checked. Boolean.hashCode gives 1231 for
        // true and 1237 for false, so flipping only checked shifts the hash by 6. A null id or
        // mode throws here, because the constructor does not reject them.
        return Boolean.hashCode(this.checked) + ((this.mode.hashCode() + (((this.id.hashCode() * 31 + this.titleRes) * 31 + this.summaryRes) * 31)) * 31);
    }

    public final String toString() {
        String id = this.id;
        int titleRes = this.titleRes;
        int summaryRes = this.summaryRes;
        BuiltinToolGroupMode builtinToolGroupMode = this.mode;
        boolean checked = this.checked;
        
        StringBuilder sb = new StringBuilder("BuiltinToolGroupUiItem(id=").append(id).append(", titleRes=").append(titleRes).append(", summaryRes=");
        sb.append(summaryRes);
        sb.append(", mode=");
        sb.append(builtinToolGroupMode);
        sb.append(", checked=");
        
        return sb.append(checked).append(")").toString();
    }
}
