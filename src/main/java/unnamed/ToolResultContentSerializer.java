/*
 * Serializer for zv5, registered under the ToolResultContent name with six fields, of which only
 * toolUseId is marked required. a() always writes toolUseId and type, and writes the other four
 * only when they differ from their defaults or output.f(desc) is true. b() reads fields in any
 * order and tracks the ones it has seen in a six-bit mask passed with the values to zv5's
 * constructor. c() gives the element serializers in index order.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.ContentTypes;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ToolResultContentSerializer implements ip1 {
    public static final ToolResultContentSerializer INSTANCE;
    private static final xt4 descriptor;

    static {
        ToolResultContentSerializer serializer = new ToolResultContentSerializer();
        INSTANCE = serializer;
        f04 generatedDescriptor = new f04("io.modelcontextprotocol.kotlin.sdk.types.ToolResultContent", serializer, 6);
        generatedDescriptor.k("toolUseId", false);
        generatedDescriptor.k("content", true);
        generatedDescriptor.k("structuredContent", true);
        generatedDescriptor.k("isError", true);
        generatedDescriptor.k("_meta", true);
        // type, index 5, is flagged here like the optional fields, yet a() writes it on every
        // call.
        generatedDescriptor.k("type", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(z81 encoder, Object obj) {
        zv5 value = (zv5) obj;
        value.getClass();
        xt4 desc = descriptor;

        ec0 output = encoder.c(desc);
        // zv5.g holds lazily created serializers; only slots 1 (content) and 5 (type) are read.
        ul2[] serializers = zv5.g;
        String toolUseId = value.a_2;
        wa2 meta = value.e;
        Boolean isError = value.d;
        wa2 structuredContent = value.c;
        List content = value.b;
        output.w(desc, 0, toolUseId);
        // content is compared with EmptyList.b through k41.h and is left out when they match and
        // output.f is false.
        if (output.f(desc) || !k41.h(content, EmptyList.b)) {
            output.o(desc, 1, (hf2) serializers[1].getValue(), content);
        }
        // The three nullable fields are each left out when null, unless output.f(desc) is true.
        if (output.f(desc) || structuredContent != null) {
            output.z(desc, 2, ya2.a, structuredContent);
        }
        if (output.f(desc) || isError != null) {
            output.z(desc, 3, cs.a, isError);
        }
        if (output.f(desc) || meta != null) {
            output.z(desc, 4, ya2.a, meta);
        }
        output.o(desc, 5, (hf2) serializers[5].getValue(), value.f);
        output.a(desc);
    }

    @Override
    public final Object b(at0 decoder) {
        Boolean isError = null;
        String toolUseId = null;
        ContentTypes types = null;
        wa2 structuredContent = null;
        wa2 meta = null;
        List content = null;

        xt4 desc = descriptor;
        dc0 input = decoder.c(desc);
        ul2[] serializers = zv5.g;
        boolean running = true;
        int mask = 0;
        while (running) {
            // The index -1 ends decoding; an index outside 0 to 5 goes to ub.e and the method
            // returns null.
            int index = input.j(desc);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    toolUseId = input.n(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    content = (List) input.r(desc, 1, (hf2) serializers[1].getValue(), content);
                    mask |= 2;
                    break;
                case 2:
                    structuredContent = (wa2) input.x(desc, 2, ya2.a, structuredContent);
                    mask |= 4;
                    break;
                case 3:
                    isError = (Boolean) input.x(desc, 3, cs.a, isError);
                    mask |= 8;
                    break;
                case 4:
                    meta = (wa2) input.x(desc, 4, ya2.a, meta);
                    mask |= 16;
                    break;
                case 5:
                    types = (ContentTypes) input.r(desc, 5, (hf2) serializers[5].getValue(), types);
                    mask |= 32;
                    break;
                default:
                    ub.e(index);
                    return null;
            }
        }
        input.a(desc);
        // A payload carrying only toolUseId and isError gives mask 1 | 8 = 9, with the other
        // values left null.
        return new zv5(mask, toolUseId, content, structuredContent, isError, meta, types);
    }

    @Override
    public final hf2[] c() {
        ul2[] serializers = zv5.g;
        // n6.C wraps the three fields that a() treats as possibly null.
        return new hf2[]{nc5.a, (hf2) serializers[1].getValue(), n6.C(ya2.a), n6.C(cs.a), n6.C(ya2.a), (hf2) serializers[5].getValue()};
    }

    @Override
    public final xt4 d() {
        return descriptor;
    }
}
