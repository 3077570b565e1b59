/*
 * Supplies a type for the captured parameter when invoked. Variant 0 returns o66.c of the
 * parameter's descriptor, and any other variant resolves a java.lang.reflect.Type.
 */
package unnamed;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor$Kind;

public final class JavaTypeResolver implements Function0 {
    public final int classifierId;
    public final bx0 parameter;

    public JavaTypeResolver(bx0 parameter, int classifierId) {
        this.classifierId = classifierId;
        this.parameter = parameter;
    }

    @Override
    public final Object invoke() {
        int variant = this.classifierId;
        bx0 owner = this.parameter;
        switch (variant) {
            case 0:
                return o66.c(owner.N());
            default: {
                fu3 descriptor = owner.N();
                pw0 callable = owner.i;
                Type type;
                // For a wl2 descriptor that k41.h matches to the callable's receiver, where data.d
                // is set or the callable is a fake override, the type comes from the member
                // reached through data.a (or callable.M() when data.a is null).
                if (descriptor instanceof wl2) {
                    wl2 receiver = o66.g(callable);
                    md2 data = callable.i;
                    if (k41.h(receiver, descriptor) && (data.d || callable.M().r() == CallableMemberDescriptor$Kind.FAKE_OVERRIDE)) {
                        ss0 original = data.a;
                        ss0 member = (original == null ? callable.M() : original).p_3();
                        type = o66.p((kf3) member);
                        if (type != null) {
                            return type;
                        }
                        xe1.u("Cannot determine receiver Java type of inherited declaration: ", descriptor);
                        return null;
                    }
                }
                // Otherwise owner.k indexes the callable's reflected parameter types, and an index
                // past the end makes get throw.
                type = (Type) callable.l().getParameterTypes().get(owner.k);
                return type;
            }
        }
    }
}
