/*
 * Wraps a single mutable HashMap, exposed as a public final field with no synchronization.
 */
package unnamed;

import java.util.HashMap;

public final class RegistryMap {

    public final HashMap entries = new HashMap<>();
}
