package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface: each call may cross processes, so callers must handle RemoteException, for
 * example when the remote process has died.
 */
public interface ValueService extends IInterface {
    /**
     * Sets the value for the given key.
     *
     * @param key   The key to set.
     * @param value The value to set.
     * @throws RemoteException potential RemoteException.
     */
    void setValue(String key, String value) throws RemoteException;

    /**
     * Returns the value for the given key.
     *
     * @param key The key to get.
     * @return The value to get.
     * @throws RemoteException potential RemoteException.
     */
    String getValue(String key) throws RemoteException;
}
