/*
 * Request to unsubscribe, built from a deserialization mask in which params is required and method
 * falls back to the resources-unsubscribe constant. Equality, hash and text form use params only,
 * so two requests that differ only in method compare equal.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.Method$Defined;

@Serializable2
public final class UnsubscribeRequest implements ContentSerializable {
    public final UnsubscribeParams params;
    public final MethodDefined method;
    public static final UnsubscribeRequestCompanion Companion = new UnsubscribeRequestCompanion();

    public UnsubscribeRequest(int mask, UnsubscribeParams params, MethodDefined method) {
        // If bit 1 is clear, params was missing; this is reported as an error that names the
        // missing fields from the serializer's descriptor.
        if (1 != (mask & 1)) {
            SerializationUtils.throwMissingFields(mask, 1, UnsubscribeRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.params = params;
            // If bit 2 is clear, as with mask 1, no method was read and the default applies.
            if ((mask & 2) == 0) {
                this.method = Method$Defined.ResourcesUnsubscribe;
            } else {
                this.method = method;
            }

        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UnsubscribeRequest)) {
            return false;
        } else {
            UnsubscribeRequest request = (UnsubscribeRequest) other;
            if (!Objects2.areEqual(this.params, request.params)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public String toString() {
        return "UnsubscribeRequest(params=" + this.params + ")";
    }
}
