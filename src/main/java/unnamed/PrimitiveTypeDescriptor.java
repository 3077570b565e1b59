/*
 * JVM type descriptor variant that holds a single primitive type value and adds no other
 * behaviour.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public final class PrimitiveTypeDescriptor extends JvmTypeBase {
    public final JvmPrimitiveType primitiveType;

    public PrimitiveTypeDescriptor(JvmPrimitiveType jvmPrimitiveType) {
        this.primitiveType = jvmPrimitiveType;
    }
}
