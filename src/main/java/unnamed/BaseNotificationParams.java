/*
 * Serializable parameter object, used as an ol3, that carries one optional meta request. Equality,
 * hashing and the text form depend on meta alone. The mask constructor leaves meta null unless bit
 * 0 of the mask is set, whatever request is passed.
 */
package unnamed;

@Serializable2
public final class BaseNotificationParams implements ol3 {

    public final McpRequest meta;
    public static final BaseNotificationParamsCompanion Companion = new BaseNotificationParamsCompanion();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseNotificationParams)) {
            return false;
        }
        return k41.h(this.meta, ((BaseNotificationParams) other).meta);
    }

    @Override
    public final int hashCode() {
        McpRequest mcpRequest = this.meta;
        if (mcpRequest == null) {
            return 0;
        }
        // Hashes the request's content field rather than the request object, and a missing meta
        // hashes to 0.
        return mcpRequest.content.hashCode();
    }

    @Override
    public final String toString() {
        return "BaseNotificationParams(meta=" + this.meta + ")";
    }

    // Deserialization constructor: bit 0 of i marks whether meta was present
    public BaseNotificationParams(int i, McpRequest mcpRequest) {
        if ((i & 1) == 0) {
            this.meta = null;
        } else {
            this.meta = mcpRequest;
        }
    }
}
