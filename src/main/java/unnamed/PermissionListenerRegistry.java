/*
 * Maps permission callbacks to Shizuku result listeners. unregister removes the mapping while
 * holding the map's lock, then detaches the listener from Shizuku outside the lock.
 */
package unnamed;

import java.util.LinkedHashMap;

import rikka.shizuku.Shizuku;

public final class PermissionListenerRegistry {
    public final LinkedHashMap listeners = new LinkedHashMap();

    public final void unregister(PermissionCallback request) {
        request.getClass();
        Shizuku.OnRequestPermissionResultListener onRequestPermissionResultListener;
        synchronized (listeners) {
            onRequestPermissionResultListener = (Shizuku.OnRequestPermissionResultListener) listeners.remove(request);
        }
        // Unknown or already removed requests stop here without calling Shizuku.
        if (onRequestPermissionResultListener == null) {
            return;
        }
        Shizuku.removeRequestPermissionResultListener(onRequestPermissionResultListener);
    }
}
