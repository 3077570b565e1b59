/*
 * Serializer for zv2, registered under the ListResourceTemplatesResult name with three fields. a()
 * writes the fields in index order; b() accepts them in whatever order the decoder yields and
 * records each one it sees in a bit mask handed to zv2's constructor. c() lists the per-field
 * serializers, and d() exposes the shared descriptor.
 */
package unnamed;

import java.util.List;

public final class ListResourceTemplatesResultSerializer implements ip1 {
    public static final ListResourceTemplatesResultSerializer INSTANCE;
    private static final xt4 descriptor;

    static {
        ListResourceTemplatesResultSerializer serializer = new ListResourceTemplatesResultSerializer();
        INSTANCE = serializer;
        f04 generatedDescriptor = new f04("io.modelcontextprotocol.kotlin.sdk.types.ListResourceTemplatesResult", serializer, 3);
        // Indices 0 to 2 follow the order of these k calls; the flag is true for the two fields
        // a() may omit.
        generatedDescriptor.k("resourceTemplates", false);
        generatedDescriptor.k("nextCursor", true);
        generatedDescriptor.k("_meta", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(z81 encoder, Object obj) {
        zv2 value = (zv2) obj;
        value.getClass();
        xt4 desc = descriptor;

        ec0 output = encoder.c(desc);
        ul2[] serializers = zv2.d;
        hf2 templatesSerializer = (hf2) serializers[0].getValue();
        List templates = value.a_2;
        String cursor = value.b;
        wa2 meta = value.c;
        // Templates are always written, while the cursor and meta are written only when non-null
        // or when output.f(desc) is true.
        output.o(desc, 0, templatesSerializer, templates);
        if (output.f(desc) || cursor != null) {
            output.z(desc, 1, nc5.a, cursor);
        }
        if (output.f(desc) || meta != null) {
            output.z(desc, 2, ya2.a, meta);
        }
        output.a(desc);
    }

    @Override
    public final Object b(at0 decoder) {
        String cursor = null;
        wa2 meta = null;

        xt4 desc = descriptor;
        dc0 input = decoder.c(desc);
        ul2[] serializers = zv2.d;
        List templates = null;
        int mask = 0;
        boolean running = true;
        while (running) {
            // input.j yields the next field index, or -1 when none remain; any other index goes to
            // ub.e and the method returns null.
            int index = input.j(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            ub.e(index);
                            return null;
                        } else {
                            meta = (wa2) input.x(desc, 2, ya2.a, meta);
                            mask |= 4;
                        }
                    } else {
                        cursor = (String) input.x(desc, 1, nc5.a, cursor);
                        mask |= 2;
                    }
                } else {
                    templates = (List) input.r(desc, 0, (hf2) serializers[0].getValue(), templates);
                    // Input holding only resourceTemplates and _meta gives mask 1 | 4 = 5, and
                    // cursor stays null.
                    mask |= 1;
                }
            } else {
                running = false;
            }
        }
        input.a(desc);
        return new zv2(mask, templates, cursor, meta);
    }

    @Override
    public final hf2[] c() {
        // Order matches the field indices; n6.C wraps the two fields that may be null.
        return new hf2[]{(hf2) zv2.d[0].getValue(), n6.C(nc5.a), n6.C(ya2.a)};
    }

    @Override
    public final xt4 d() {
        return descriptor;
    }
}
