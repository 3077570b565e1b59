/*
 * Holds one softly referenced value in a volatile field, so every thread sees the latest
 * reference.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftCache {
    public volatile SoftReference cachedValue;
}
