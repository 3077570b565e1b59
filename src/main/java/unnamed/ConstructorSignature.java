/*
 * Builds a method-descriptor-style string for the wrapped constructor: each parameter type goes
 * through the TYPE_DESCRIPTOR transform and is joined between "<init>(" and ")V".
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ConstructorSignature extends MemberSignature {
    public final Constructor constructor;

    public ConstructorSignature(Constructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public final String getSignature() {
        Class[] parameterTypes = this.constructor.getParameterTypes();
        return ArrayUtils.joinToString(parameterTypes, "<init>(", ")V", SignatureTransforms.TYPE_DESCRIPTOR, 24);
    }
}
