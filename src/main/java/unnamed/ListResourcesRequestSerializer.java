/*
 * Serializer for the request type held as cw2, with two fields in index order: params at index 0
 * and method at index 1. The static descriptor is built once and shared by c, d, a and b, and c
 * lists the element serializers in that same index order.
 */
package unnamed;

public final class ListResourcesRequestSerializer implements ip1 {
    public static final ListResourcesRequestSerializer INSTANCE;
    private static final xt4 descriptor;

    static {
        ListResourcesRequestSerializer instance = new ListResourcesRequestSerializer();
        INSTANCE = instance;
        f04 pluginGeneratedSerialDescriptor =
                new f04("io.modelcontextprotocol.kotlin.sdk.types.ListResourcesRequest",
                        instance, 2);
        // Both fields are marked optional, so input that lacks either one still decodes.
        pluginGeneratedSerialDescriptor.k("params", true);
        pluginGeneratedSerialDescriptor.k("method", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final hf2[] c() {
        return new hf2[]{n6.C(rt3.a),
                be3.a_2};
    }

    @Override
    public final xt4 d() {
        return descriptor;
    }

    @Override
    public final void a(z81 encoder, Object obj) {
        cw2 request = (cw2) obj;
        tt3 params = request.a;
        xt4 serialDescriptor = descriptor;
        ec0 composite = encoder.c(serialDescriptor);
        // params is written only when it is non-null or when the encoder's f check on the
        // descriptor asks for default values as well; method is written every time.
        if (composite.f(serialDescriptor) || params != null) {
            composite.z(serialDescriptor, 0, rt3.a,
                    request.a);
        }
        composite.o(serialDescriptor, 1, be3.a_2, request.b);
        composite.a(serialDescriptor);
    }

    @Override
    public final Object b(at0 decoder) {
        xt4 serialDescriptor = descriptor;
        dc0 composite = decoder.c(serialDescriptor);
        boolean running = true;
        // Bit 0 records that params was read and bit 1 that method was read; the mask is passed
        // into cw2 with the values, and any field never seen stays null here.
        int mask = 0;
        tt3 params = null;
        ae3 method = null;
        while (running) {
            int index = composite.j(serialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                params = (tt3) composite.x(serialDescriptor, 0,
                        rt3.a, params);
                mask |= 1;
            } else if (index == 1) {
                method = (ae3) composite.r(
                        serialDescriptor, 1, be3.a_2,
                        method);
                mask |= 2;
            } else {
                // Any index other than -1, 0 or 1 is handed to ub.e, and decoding then yields null
                // instead of a request.
                ub.e(index);
                return null;
            }
        }
        composite.a(serialDescriptor);
        return new cw2(mask, params, method);
    }
}
