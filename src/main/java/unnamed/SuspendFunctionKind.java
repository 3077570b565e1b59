/*
 * Defines the SuspendFunction kind under n95.f, with its third argument one less than sn1.d.c.
 */
package unnamed;

public final class SuspendFunctionKind extends wn1 {

    public SuspendFunctionKind(cm1 packageName, String className, int arity) {
        super(packageName, className, arity);
    }

    public static final SuspendFunctionKind SuspendFunction = new SuspendFunctionKind(n95.f, "SuspendFunction", sn1.d.c - 1);
}
