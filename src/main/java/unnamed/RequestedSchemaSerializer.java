/*
 * Serializer for a requested schema with four elements: $schema, properties, required and type, of
 * which only properties is marked non-optional. The serializers for properties and required are
 * taken by element index from RequestedSchema.childSerializers through getValue. Encoding always
 * writes properties and type, and writes $schema and required only when non-null or when
 * composite.f(descriptor) is true. Decoding loops over indices until -1, storing each element and
 * setting its mask bit, then builds RequestedSchema from the mask and the values.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class RequestedSchemaSerializer implements ip1 {

    public static final RequestedSchemaSerializer INSTANCE = new RequestedSchemaSerializer();

    private static final xt4 descriptor;

    static {
        f04 obj = new f04("io.modelcontextprotocol.kotlin.sdk.types.ElicitRequestParams.RequestedSchema", INSTANCE, 4);
        obj.k("$schema", true);
        obj.k("properties", false);
        obj.k("required", true);
        obj.k("type", true);
        descriptor = obj;
    }

    @Override
    public final void a(z81 encoder, Object value) {
        RequestedSchema requestedSchema = (RequestedSchema) value;
        requestedSchema.getClass();
        String schema = requestedSchema.schema;
        xt4 descriptor2 = descriptor;
        ec0 composite = encoder.c(descriptor2);
        ul2[] childSerializers = RequestedSchema.childSerializers;
        if (composite.f(descriptor2) || schema != null) {
            composite.z(descriptor2, 0, nc5.a, schema);
        }
        composite.o(descriptor2, 1, (hf2) childSerializers[1].getValue(), requestedSchema.properties);
        List list = requestedSchema.required;
        if (composite.f(descriptor2) || list != null) {
            composite.z(descriptor2, 2, (hf2) childSerializers[2].getValue(), list);
        }
        // type is written unconditionally, with no null or f check, although its descriptor entry
        // is marked optional.
        composite.w(descriptor2, 3, requestedSchema.type);
        composite.a(descriptor2);
    }

    @Override
    public final Object b(at0 decoder) {
        xt4 descriptor2 = descriptor;
        dc0 composite = decoder.c(descriptor2);
        ul2[] childSerializers = RequestedSchema.childSerializers;
        String str = null;
        Map map = null;
        List list = null;
        String str2 = null;
        boolean reading = true;
        // Bit mask of the elements that were read.
        int mask = 0;
        while (reading) {
            int i = composite.j(descriptor2);
            if (i == -1) {
                reading = false;
            } else if (i == 0) {
                str = (String) composite.x(descriptor2, 0, nc5.a, str);
                mask |= 1;
            } else if (i == 1) {
                // properties is read with r, while the nullable elements use x. Mask bits 1, 2, 4
                // and 8 stand for $schema, properties, required and type, so input with only
                // properties and type gives mask 10.
                map = (Map) composite.r(descriptor2, 1, (hf2) childSerializers[1].getValue(), map);
                mask |= 2;
            } else if (i == 2) {
                list = (List) composite.x(descriptor2, 2, (hf2) childSerializers[2].getValue(), list);
                mask |= 4;
            } else {
                // Any index other than 0..3 is passed to ub.e(i), and decoding returns null.
                if (i != 3) {
                    ub.e(i);
                    return null;
                }
                str2 = composite.n(descriptor2, 3);
                mask |= 8;
            }
        }
        composite.a(descriptor2);
        return new RequestedSchema(mask, str, map, list, str2);
    }

    @Override
    public final hf2[] c() {
        ul2[] childSerializers = RequestedSchema.childSerializers;
        // The order must match the descriptor. $schema and required are wrapped with n6.C;
        // properties and type are not.
        return new hf2[]{n6.C(nc5.a), (hf2) childSerializers[1].getValue(), n6.C((hf2) childSerializers[2].getValue()), nc5.a};
    }

    @Override
    public final xt4 d() {
        return descriptor;
    }
}
