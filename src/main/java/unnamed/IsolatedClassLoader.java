/*
 * Class loader that looks in a child ParentDelegatingClassLoader over the given URLs first. When
 * the child cannot find a class, it falls back to normal parent delegation. Closing this loader
 * closes the child.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

public final class IsolatedClassLoader extends ClassLoader implements Closeable {
    public final ParentDelegatingClassLoader childLoader;

    public IsolatedClassLoader(ArrayList arrayList, ClassLoader classLoader) {
        super(classLoader);
        // The child's parent is the loader passed to super, so both fall back to the same place.
        // requireNonNull rejects a null parent.
        this.childLoader = new ParentDelegatingClassLoader((URL[]) arrayList.toArray(new URL[0]), Objects.requireNonNull(getParent()));
    }

    @Override // java.io.Closeable
    public final void close() throws IOException {
        this.childLoader.close();
    }

    @Override // java.lang.ClassLoader
    public final synchronized Class loadClass(String str, boolean z) throws ClassNotFoundException {
        Class clazz;
        str.getClass();
        try {
            clazz = this.childLoader.findClass(str);
        } catch (ClassNotFoundException e) {
            clazz = super.loadClass(str, z);
            clazz.getClass();
        }
        return clazz;
    }
}
