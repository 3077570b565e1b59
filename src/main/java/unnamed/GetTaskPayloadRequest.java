/*
 * Serializable request carrying TaskPayloadParams and a Method2, rebuilt from deserialized fields
 * and a bitmask of which fields were present. equals, hashCode and toString use only params, so
 * two requests that differ only in method compare equal.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.Method$Defined;

@Serializable2
public final class GetTaskPayloadRequest implements ContentSerializable {
    public static final GetTaskPayloadRequestCompanion Companion = new GetTaskPayloadRequestCompanion();
    public final TaskPayloadParams params;
    public final Method2 method;

    // Deserialization constructor: params is required, method defaults to the tasks result method
    public GetTaskPayloadRequest(int seenFields, TaskPayloadParams params, Method2 method) {
        // Bit 1 marks params as present. Without it the missing-field error is raised, and throw
        // null ends construction even if that helper returns.
        if (1 != (seenFields & 1)) {
            SerializationErrors.throwMissingFields(seenFields, 1, GetTaskPayloadRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.params = params;
        // Bit 2 marks method as present: seenFields 1 gives TasksResult, while seenFields 3 keeps
        // the decoded method.
        if ((seenFields & 2) == 0) {
            this.method = Method$Defined.TasksResult;
            return;
        }
        this.method = method;
    }

    @Override
    public String toString() {
        return "GetTaskPayloadRequest(params=" + this.params + ")";
    }

    @Override
    public int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GetTaskPayloadRequest) {
                GetTaskPayloadRequest request = (GetTaskPayloadRequest) other;
                if (Intrinsics.areEqual(this.params, request.params)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
