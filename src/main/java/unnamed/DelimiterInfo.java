/*
 * Record for one delimiter run: its token type, start position, run length and marker character.
 * Two mutable flags say whether the run may open or close a span, and closerIndex holds the index
 * of its matched closer. equals, hashCode and toString read every field, including the mutable
 * ones.
 */
package unnamed;

public final class DelimiterInfo {
    public final NodeType tokenType;
    public final int position;
    public final int length;
    /**
     * canOpen and canClose are left mutable so they can be cleared after construction, unlike the
     * fixed position data.
     */
    public boolean canOpen;
    public boolean canClose;
    public final char marker;

    public DelimiterInfo(NodeType nodeType, int position, int length, boolean canOpen, boolean canClose, char marker) {
        // Throws NullPointerException for a null token type before any field is set.
        nodeType.getClass();
        this.tokenType = nodeType;
        this.position = position;
        this.length = length;
        this.canOpen = canOpen;
        this.canClose = canClose;
        this.marker = marker;
        // Each new run starts unmatched.
        this.closerIndex = -1;
    }

    // Index of the matching closing delimiter, -1 while unmatched
    public int closerIndex;

    /**
     * Equality includes canOpen, canClose and closerIndex, so two runs that start out equal stop
     * being equal once either is matched or has its flags changed. The same holds for hashCode,
     * which matters if instances sit in hash-based collections while being updated.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (!(obj instanceof DelimiterInfo)) {
            return false;
        }
        
        DelimiterInfo delimiterInfo = (DelimiterInfo) obj;
        
        if (!FormatSizeIcons.areEqual(this.tokenType, delimiterInfo.tokenType)) {
            return false;
        }
        
        if (this.position != delimiterInfo.position) {
            return false;
        }
        
        if (this.length != delimiterInfo.length) {
            return false;
        }
        
        if (this.canOpen != delimiterInfo.canOpen) {
            return false;
        }
        
        if (this.canClose != delimiterInfo.canClose) {
            return false;
        }
        
        if (this.marker != delimiterInfo.marker) {
            return false;
        }
        
        if (this.closerIndex != delimiterInfo.closerIndex) {
            return false;
        }
        
        return true;
    }

    public final int hashCode() {
        int hashCode = this.tokenType.hashCode() * 31;
        int hashInt = CodeHelpers.hashInt(this.position, hashCode, 31);
        // Each step multiplies the running hash by 31 and adds the next field: position, then
        // length, then the two flags through BooleanHashCombiner.
        int combined = BooleanHashCombiner.combine(BooleanHashCombiner.combine(CodeHelpers.hashInt(this.length, hashInt, 31), 31, this.canOpen), 31, this.canClose);
        int hashCode2 = (Character.hashCode(this.marker) + combined) * 31;
        // closerIndex is added last without a further multiply, so an unmatched run (-1) and a run
        // matched to index 0 differ by exactly 1 in their hash.
        return Integer.hashCode(this.closerIndex) + hashCode2;
    }

    public final String toString() {
        NodeType tokenType = this.tokenType;
        int position = this.position;
        int length = this.length;
        boolean canOpen = this.canOpen;
        boolean canClose = this.canClose;
        char marker = this.marker;
        
        StringBuilder sb = new StringBuilder("Info(tokenType=");
        sb.append(tokenType);
        sb.append(", position=");
        sb.append(position);
        sb.append(", length=");
        sb.append(length);
        sb.append(", canOpen=");
        sb.append(canOpen);
        sb.append(", canClose=");
        sb.append(canClose);
        sb.append(", marker=");
        sb.append(marker);
        sb.append(", closerIndex=");
        
        // The output is labelled "Info(", and the trailing closerIndex and closing parenthesis are
        // appended by Strings.endWithInt.
        return Strings.endWithInt(sb, this.closerIndex, ')');
    }
}
