/*
 * Immutable JSON-RPC request with an id, a method name, optional params and a protocol version,
 * built by a serializer-style constructor whose bitmask says which fields were supplied. A missing
 * id becomes a random UUID in hex form, and a missing version becomes "2.0". Equality and hashing
 * use id, method and params but ignore the version.
 */
package unnamed;

import kotlin.uuid.Uuid;

@JsonSerializable
public final class JsonRpcRequest implements JsonRpcMessage {
    public static final JsonRpcRequestCompanion Companion = new JsonRpcRequestCompanion();
    public final RequestId id;
    public final String method;
    public final ParamsType params;
    public final String jsonrpc;

    /**
     * Bit 2 (method) is mandatory, and bits 1, 4 and 8 mark id, params and jsonrpc as present. For
     * example, i = 2 gives a random id, null params and version "2.0", while i = 15 keeps every
     * argument as passed.
     */
    public JsonRpcRequest(int i, RequestId requestId, String str, ParamsType paramsType, String str2) {
        if (2 != (i & 2)) {
            CommonHelpersKt.throwMissingFields(i, 2, JsonRpcRequestSerializer.instance.getDescriptor());
            throw null;
        }
        if ((i & 1) == 0) {
            // No id given: use a random UUID as a 32-character hex string.
            Uuid uuid = UuidFactory.random();
            byte[] hexBytes = new byte[32];
            // The two writeHex calls start at offsets 0 and 16 of the 32-byte buffer.
            HexFormatting.writeHex(uuid.b, hexBytes, 0, 0, 8);
            HexFormatting.writeHex(uuid.i, hexBytes, 16, 0, 8);
            String hex = ByteStrings.decodeToString(hexBytes);
            this.id = new StringRequestId(hex);
        } else {
            this.id = requestId;
        }
        this.method = str;
        if ((i & 4) == 0) {
            this.params = null;
        } else {
            this.params = paramsType;
        }
        if ((i & 8) == 0) {
            this.jsonrpc = "2.0";
        } else {
            this.jsonrpc = str2;
        }
    }

    public final RequestId getId() {
        return this.id;
    }

    public final String getMethod() {
        return this.method;
    }

    public final ParamsType getParams() {
        return this.params;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JsonRpcRequest)) {
            return false;
        }
        JsonRpcRequest request = (JsonRpcRequest) other;
        if (!Equality.areEqual(this.id, request.id) || !Equality.areEqual(this.method, request.method) || !Equality.areEqual(this.params, request.params)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int h = CodeHelpers.hashString((this.id.hashCode() + 0) * 31, this.method, 31);
        ParamsType paramsType = this.params;
        return h + (paramsType == null ? 0 : paramsType.hashCode());
    }

    public String toString() {
        return "JSONRPCRequest(id=" + this.id + ", method=" + this.method + ", params=" + this.params + ")";
    }
}
