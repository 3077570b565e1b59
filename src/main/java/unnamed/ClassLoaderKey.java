/*
 * Map key for a class loader that holds the loader only weakly, so the key does not keep it
 * reachable; the hash is the loader's identity hash taken at construction and stays fixed
 * afterwards.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ClassLoaderKey {
    public final int hash;
    public final WeakReference loaderRef;

    public ClassLoaderKey(ClassLoader loader) {
        loaderRef = new WeakReference(loader);
        hash = System.identityHashCode(loader);
    }

    /**
     * Compares the loaders currently referenced by identity, not with equals.
     */
    public final boolean equals(Object o) {
        return (o instanceof ClassLoaderKey) && loaderRef.get() == ((ClassLoaderKey) o).loaderRef.get();
    }

    public final int hashCode() {
        return hash;
    }

    public final String toString() {
        ClassLoader classLoader = (ClassLoader) loaderRef.get();
        String stringValueOf = classLoader != null ? classLoader.toString() : null;
        return stringValueOf == null ? "<null>" : stringValueOf;
    }
}
