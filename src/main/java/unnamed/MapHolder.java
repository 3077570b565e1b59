/*
 * Equality and hash of the holder are those of the wrapped map.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

// 用于包装 Map 的简单容器
public final class MapHolder {
    public final Map map;

    public MapHolder(Map map) {
        this.map = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly MapHolder; areEqual then also treats two null maps as equal.
        if (obj == null || MapHolder.class != obj.getClass()) {
            return false;
        }
        MapHolder that = (MapHolder) obj;
        return Intrinsics.areEqual(this.map, that.map);
    }

    @Override
    public final int hashCode() {
        // Delegates to the map, so equal holders hash alike.
        return map.hashCode();
    }
}
