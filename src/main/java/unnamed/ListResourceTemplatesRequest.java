/*
 * Serializable request for listing resource templates, with optional params and a method. A bit
 * mask tells the constructor which fields were supplied: absent params become null and an absent
 * method becomes ResourcesTemplatesList. equals and hashCode look only at params.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.Method$Defined;

@Serializable2
public final class ListResourceTemplatesRequest implements ContentSerializable {
    public static final ListResourceTemplatesRequestCompanion Companion = new ListResourceTemplatesRequestCompanion();
    public final TemplatesListParams params;
    public final Method2 method;

    // Bits of the mask tell which fields were present; absent ones take their defaults
    public ListResourceTemplatesRequest(int mask, TemplatesListParams templatesListParams, Method2 method) {
        
        // Bit 0 covers params: mask 0 gives null params even if a value was passed.
        if ((mask & 1) == 0) {
            this.params = null;
        } else {
            this.params = templatesListParams;
        }
        
        // Bit 1 covers method: mask 1 keeps the params but sets the method to
        // ResourcesTemplatesList, whatever method argument was given.
        if ((mask & 2) == 0) {
            this.method = Method$Defined.ResourcesTemplatesList;
        } else {
            this.method = method;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (!(obj instanceof ListResourceTemplatesRequest)) {
            return false;
        }
        
        ListResourceTemplatesRequest listResourceTemplatesRequest = (ListResourceTemplatesRequest) obj;
        
        // method is not compared, so two requests with equal params are equal even if their
        // methods differ.
        if (!FormatSizeIcons.areEqual(this.params, listResourceTemplatesRequest.params)) {
            return false;
        }
        
        return true;
    }

    public final int hashCode() {
        TemplatesListParams templatesListParams = this.params;
        // Null params hash to 0, which is consistent with equals ignoring the method.
        return templatesListParams == null ? 0 : templatesListParams.hashCode();
    }

    public final String toString() {
        return "ListResourceTemplatesRequest(params=" + this.params + ")";
    }
}
