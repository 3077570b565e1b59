/*
 * Serializer for the single g46.a value. It delegates encoding, decoding and the descriptor to a
 * y91 named kotlin.Unit.
 */
package unnamed;

public final class UnitSerializer implements hf2 {

    public static final UnitSerializer INSTANCE = new UnitSerializer();

    public final y91 delegate = new y91("kotlin.Unit", g46.a);

    @Override
    public final void a(z81 encoder, Object obj) {
        g46 value = (g46) obj;
        value.getClass();
        this.delegate.a(encoder, value);
    }

    @Override
    public final Object b(at0 decoder) {
        this.delegate.b(decoder);
        // Whatever the delegate decodes is discarded, and the shared g46.a instance is returned.
        return g46.a;
    }

    @Override
    public final xt4 d() {
        return this.delegate.d();
    }
}
