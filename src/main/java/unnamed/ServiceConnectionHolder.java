/*
 * Mutable per-component record of a service connection: a bound flag, a queue of pending items and
 * a reference count, all starting empty or zero.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceConnectionHolder {
    public final ComponentName componentName;

    public BoundService connection;
    public boolean bound = false;
    public final ArrayDeque pending = new ArrayDeque();
    public int refCount = 0;

    public ServiceConnectionHolder(ComponentName componentName) {
        this.componentName = componentName;
    }
}
