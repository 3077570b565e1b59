/*
 * Serializer for a Progress value with three elements in descriptor order: progress is required,
 * while total and message are marked optional. Encoding writes progress every time, and writes
 * each optional element only when it is non-null or composite.f(descriptor) returns true. Decoding
 * loops over the element indices the decoder returns until -1, keeps the latest value of each
 * element and a mask of those seen, and passes both to the Progress constructor.
 */
package unnamed;

public final class ProgressSerializer implements ip1 {

    public static final ProgressSerializer INSTANCE = new ProgressSerializer();

    private static final xt4 descriptor;

    static {
        f04 obj = new f04("io.modelcontextprotocol.kotlin.sdk.types.Progress", INSTANCE, 3);
        obj.k("progress", false);
        obj.k("total", true);
        obj.k("message", true);
        descriptor = obj;
    }

    @Override
    public final void a(z81 encoder, Object value) {
        Progress progress = (Progress) value;
        progress.getClass();
        xt4 descriptor2 = descriptor;
        ec0 composite = encoder.c(descriptor2);
        double progressValue = progress.progress;
        String message = progress.message;
        Double total = progress.total;
        composite.q(descriptor2, 0, progressValue);
        if (composite.f(descriptor2) || total != null) {
            composite.z(descriptor2, 1, p11.a, total);
        }
        if (composite.f(descriptor2) || message != null) {
            composite.z(descriptor2, 2, nc5.a, message);
        }
        composite.a(descriptor2);
    }

    @Override
    public final Object b(at0 decoder) {
        xt4 descriptor2 = descriptor;
        dc0 composite = decoder.c(descriptor2);
        // Values that stay in place when an element is absent. Mask bits 1, 2 and 4 mark progress,
        // total and message; for example, input holding only progress and message gives mask 5.
        double progressValue = 0.0d;
        Double total = null;
        String message = null;
        boolean reading = true;
        // Bit mask of the elements that were read.
        int mask = 0;
        while (reading) {
            int i = composite.j(descriptor2);
            if (i == -1) {
                reading = false;
            } else if (i == 0) {
                progressValue = composite.A(descriptor2, 0);
                mask |= 1;
            } else if (i == 1) {
                total = (Double) composite.x(descriptor2, 1, p11.a, total);
                mask |= 2;
            } else if (i == 2) {
                message = (String) composite.x(descriptor2, 2, nc5.a, message);
                mask |= 4;
            } else {
                // An index outside 0..2 is passed to ub.e(i), and decoding returns null.
                ub.e(i);
                return null;
            }
        }
        composite.a(descriptor2);
        return new Progress(mask, progressValue, total, message);
    }

    @Override
    public final hf2[] c() {
        p11 doubleSerializer = p11.a;
        // Child serializers in element order. Total and message, which may be null, are wrapped
        // with n6.C.
        return new hf2[]{doubleSerializer, n6.C(doubleSerializer), n6.C(nc5.a)};
    }

    @Override
    public final xt4 d() {
        return descriptor;
    }
}
