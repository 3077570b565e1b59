/*
 * Serializes and deserializes CustomRequest as two elements, method at index 0 and params at index
 * 1. The element descriptor is built once in the static block. Decoding loops over element indices
 * and records each field it sees in a bit mask, which goes to the CustomRequest constructor.
 */
package unnamed;

public final class rq0 implements ip1 {
    public static final rq0 a = new rq0();
    private static final xt4 descriptor;

    static {
        // The serial name and the order of the two elements set the indices that b and a rely on.
        f04 builder = new f04("io.modelcontextprotocol.kotlin.sdk.types.CustomRequest", a, 2);
        builder.k("method", false);
        builder.k("params", false);
        descriptor = builder;
    }

    @Override
    public final Object b(at0 decoder) {
        xt4 descriptor = rq0.descriptor;
        dc0 jsonObject = decoder.c(descriptor);
        ae3 method = null;
        boolean enumEntries = true;
        BaseRequestParams params = null;
        int i = 0;
        while (enumEntries) {
            // j returns -1 once there are no more elements, which ends the loop.
            int index = jsonObject.j(descriptor);
            if (index != -1) {
                if (index == 0) {
                    method = (ae3) jsonObject.r(descriptor, 0, be3.a_2, method);
                    // Bit 1 marks method as read and bit 2 marks params as read. For example,
                    // input with only method yields a mask of 1.
                    i |= 1;
                } else if (index == 1) {
                    params = (BaseRequestParams) jsonObject.x(descriptor, 1, pp.a, params);
                    i |= 2;
                } else {
                    // Any index other than 0 or 1 is passed to ub.e, and null is returned.
                    ub.e(index);
                    return null;
                }
            } else {
                enumEntries = false;
            }
        }
        jsonObject.a(descriptor);
        return new CustomRequest(i, params, method);
    }

    @Override
    public final void a(z81 encoder, Object value) {
        CustomRequest request = (CustomRequest) value;
        request.getClass();
        xt4 descriptor = rq0.descriptor;
        ec0 activeMeta = encoder.c(descriptor);
        activeMeta.o(descriptor, 0, be3.a_2, request.method);
        // params is written with z rather than o, which matches c() wrapping the params serializer
        // in n6.C.
        activeMeta.z(descriptor, 1, pp.a, request.params);
        activeMeta.a(descriptor);
    }

    @Override
    public final hf2[] c() {
        // Lists the element serializers in index order; the params entry is wrapped by n6.C.
        hf2 paramsSerializer = n6.C(pp.a);
        return new hf2[]{be3.a_2, paramsSerializer};
    }

    @Override
    public final xt4 d() {
        return descriptor;
    }
}
