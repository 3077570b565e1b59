/*
 * Captures all the arguments for one call to ns0.c, so that the call can be repeated later with a
 * new composer. invoke checks the Integer argument only for null and otherwise ignores it. The
 * stored s and t values are turned into flags with m71.L.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class rq implements Function2 {
    public final ue b;
    public final gf3 i;
    public final xq5 k;
    public final Function1 l;
    public final int m;
    public final boolean n;
    public final int o;
    public final int p;
    public final Map q;
    public final u70 r;
    public final int s;
    public final int t;
    public final int u;

    public rq(ue b, gf3 i, xq5 k, Function1 l, int m, boolean n, int o, int p, Map q, u70 r, int s, int t, int u) {
        this.b = b;
        this.i = i;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        po1 composer = (po1) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is always set on s before it is converted; t is converted as it is, and u is
        // passed through raw.
        int iUpdateChangedFlags = m71.L(this.s | 1);
        int iUpdateChangedFlags2 = m71.L(this.t);
        ns0.c(this.b, this.i, this.k, this.l, this.m, this.n, this.o, this.p, this.q, this.r, composer, iUpdateChangedFlags, iUpdateChangedFlags2, this.u);
        return g46.a;
    }
}
