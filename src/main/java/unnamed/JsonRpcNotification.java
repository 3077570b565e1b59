/*
 * An immutable JSON-RPC notification holding a method name, optional params and a protocol version
 * string that defaults to "2.0". One constructor is for deserialization: a bit mask of the fields
 * that were present decides which arguments are taken and where defaults apply. The other
 * constructor builds a notification in code. Equality, hashing and the text form use only method
 * and params, so two notifications that differ only in jsonrpc compare equal.
 */
package unnamed;

@Serializable
public final class JsonRpcNotification implements JsonRpcMessage {
    public static final SerializerProvider4 Companion = new SerializerProvider4();
    public final String method;
    public final JsonValue params;
    public final String jsonrpc;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JsonRpcNotification)) {
            return false;
        }
        JsonRpcNotification other = (JsonRpcNotification) o;
        // jsonrpc is never compared, so equality rests on method and params alone.
        if (!FormatSizeIcons.areEqual(this.method, other.method)) {
            return false;
        }
        return FormatSizeIcons.areEqual(this.params, other.params);
    }

    @Override
    public final int hashCode() {
        // params may be null and then adds 0. jsonrpc stays out of the hash so it agrees with
        // equals.
        int result = this.method.hashCode() * 31;
        JsonValue params = this.params;
        return result + (params == null ? 0 : params.hashCode());
    }

    @Override
    public final String toString() {
        return "JSONRPCNotification(method=" + this.method + ", params=" + this.params + ")";
    }

    /**
     * Bit 0 of seen marks method and is required, bit 1 marks params, and bit 2 marks jsonrpc. For
     * example, seen = 1 gives null params and jsonrpc "2.0", while seen = 0 goes to the
     * missing-fields report.
     */
    public JsonRpcNotification(int seen, String method, JsonValue params, String jsonrpc) {
        if (1 != (seen & 1)) {
            CommonHelpersKt.throwMissingFields(seen, 1, JsonRpcNotificationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.method = method;
        if ((seen & 2) == 0) {
            this.params = null;
        } else {
            this.params = params;
        }
        if ((seen & 4) == 0) {
            this.jsonrpc = "2.0";
        } else {
            this.jsonrpc = jsonrpc;
        }
    }

    public JsonRpcNotification(JsonValue params, String method) {
        // A null method fails here with NullPointerException before any field is set.
        method.getClass();
        this.method = method;
        this.params = params;
        this.jsonrpc = "2.0";
    }
}
