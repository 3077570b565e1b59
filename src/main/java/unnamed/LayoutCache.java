/*
 * Caches the inputs of a layout (direction, source, resolver, key, payload) and a state object
 * that is set to true whenever an update brings in different inputs. The five-argument constructor
 * seeds that state with true and a packed size of 0. The Function0 constructor instead stores a
 * LayoutCacheAction bound to this cache. update casts stateHolder to ReadableState and
 * WritableState, so it needs a cache whose holder is such a state object.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function0;

public final class LayoutCache {

    public LayoutDirection layoutDirection;

    public Object source;

    public Object resolver;

    public Object key;

    public Object payload;

    public final Object stateHolder;

    public long packedSize;

    public LayoutCache(LayoutDirection layoutDirection, ScrollDelegate source, LayoutResolver resolver, HashKey key, Object payload) {
        this.layoutDirection = layoutDirection;
        this.source = source;
        this.resolver = resolver;
        this.key = key;
        this.payload = payload;
        this.stateHolder = androidx.compose.runtime.g.i(Boolean.TRUE);
        this.packedSize = 0L;
    }

    // a set bit in mask keeps the cached value instead of the argument
    public static void update(LayoutCache cache, LayoutDirection layoutDirection, ScrollDelegate source, HashKey key, int mask) {
        if ((mask & 1) != 0) {
            layoutDirection = cache.layoutDirection;
        }
        if ((mask & 2) != 0) {
            source = (ScrollDelegate) cache.source;
        }
        // The resolver has no mask bit and is always read back from the cache, so only direction,
        // source and key can differ in the check below.
        LayoutResolver resolver = (LayoutResolver) cache.resolver;
        if ((mask & 8) != 0) {
            key = (HashKey) cache.key;
        }
        Object payload = cache.payload;
        ReadableState state = (ReadableState) cache.stateHolder;
        // With mask 3, the direction and source come from the cache, so only a different key leads
        // to the write-back. When any of the four inputs differs, all four are overwritten and the
        // state is set to true.
        if (layoutDirection == cache.layoutDirection && ValueChecks.areEqual(source, (ScrollDelegate) cache.source) && ValueChecks.areEqual(resolver, (LayoutResolver) cache.resolver) && ValueChecks.areEqual(key, (HashKey) cache.key)) {
            if (!ValueChecks.areEqual(payload, cache.payload)) {
                cache.payload = payload;
                ((WritableState) state).setValue(Boolean.TRUE);
            }
            return;
        }
        cache.layoutDirection = layoutDirection;
        cache.source = source;
        cache.resolver = resolver;
        cache.key = key;
        ((WritableState) state).setValue(Boolean.TRUE);
    }

    public LayoutCache(Function0 source) {
        // getClass() makes a null source fail with NullPointerException before anything is stored.
        source.getClass();
        this.source = source;
        this.packedSize = 9205357640488583168L;
        this.stateHolder = new LayoutCacheAction(0, this);
    }
}
