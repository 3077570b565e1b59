package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * ConcurrentHashMap allows shared use across threads but rejects null keys and values.
 */
public final class ConcurrentMapHolder {
    public final ConcurrentHashMap map = new ConcurrentHashMap();
}
