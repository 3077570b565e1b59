/*
 * Builds a static service list once, at class load, from a fixed one-element array holding a new
 * ProvidedService, passing its iterator through two sequence helpers.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceLoaderHolder {
    public static final List services;

    static {
        Iterator it;
        try {
            it = Arrays.asList(new ProvidedService[]{new ProvidedService()}).iterator();
        } catch (Throwable th) {
            // A failure here is rethrown as ServiceConfigurationError with the original message
            // and cause, so class initialisation fails.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        services = kotlin.sequences.a.i0(kotlin.sequences.a.X(it));
    }
}
