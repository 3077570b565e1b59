/*
 * Holds a reflected getter and setter; the signature comes only from the getter, so the setter
 * never affects it.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectedMethodPair extends SystemModeIcon {
    public final Method getter;
    public final Method setter;

    public ReflectedMethodPair(Method method, Method method2) {
        this.getter = method;
        this.setter = method2;
    }

    @Override // unnamed.SystemModeIcon
    public final String getSignature() {
        return FormatSizeIcons.signatureOf(this.getter);
    }
}
