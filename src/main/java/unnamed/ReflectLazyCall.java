package unnamed;

import kotlin.jvm.functions.Function0;

public final class ReflectLazyCall implements Function0 {
    public final int kind;
    public final kotlin.reflect.jvm.internal.d owner;

    public ReflectLazyCall(kotlin.reflect.jvm.internal.d reflectClass, int kind) {
        this.kind = kind;
        this.owner = reflectClass;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.reflect.jvm.internal.d owner = this.owner;
        // Kind 0 wraps owner.L() with ReflectTypes.of. Any other kind casts owner to c, which
        // throws ClassCastException if owner is not a c.
        switch (kind) {
         case 0:
            return ReflectTypes.of(owner.L());
         default:
            return kotlin.reflect.full.b.b((kotlin.reflect.jvm.internal.c) owner);
        }
    }
}
