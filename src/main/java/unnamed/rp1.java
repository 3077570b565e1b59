/*
 * serializer() always returns the shared qp1.a instance.
 */
package unnamed;

public final class rp1 {
    public final hf2 serializer() {
        return qp1.a;
    }
}
