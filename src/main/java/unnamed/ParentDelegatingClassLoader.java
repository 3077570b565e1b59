/*
 * Class loader that searches its own URLs first and then falls back to parentLoader. It exposes no
 * resources of its own and answers every resource lookup from parentLoader. parentLoader is kept
 * out of the standard parent chain, so findClass and the getResource methods do the delegation by
 * hand.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.Enumeration;

public final class ParentDelegatingClassLoader extends URLClassLoader {
    public final ClassLoader parentLoader;

    public ParentDelegatingClassLoader(URL[] urls, ClassLoader parentLoader) {
        // A null parent means the inherited loadClass asks only the bootstrap loader before
        // calling findClass, not parentLoader.
        super(urls, null);
        urls.getClass();
        this.parentLoader = parentLoader;
    }

    public final Class findClass(String name) throws ClassNotFoundException {
        name.getClass();
        // A class this loader already defined is returned at once instead of being defined again.
        Class loaded = findLoadedClass(name);
        if (loaded != null) {
            return loaded;
        }
        try {
            Class found = super.findClass(name);
            found.getClass();
            return found;
        } catch (ClassNotFoundException notFound) {
            // Reached when the class is not in this loader's URLs. If parentLoader also lacks it,
            // its ClassNotFoundException propagates to the caller.
            Class found = parentLoader.loadClass(name);
            found.getClass();
            return found;
        }
    }

    public final URL findResource(String name) {
        // Hides the resources in this loader's own URLs; lookups go through the parent-backed
        // overrides below.
        return null;
    }

    public final Enumeration findResources(String name) {
        Enumeration enumeration = Collections.emptyEnumeration();
        enumeration.getClass();
        return enumeration;
    }

    public final URL getResource(String name) {
        return parentLoader.getResource(name);
    }

    public final InputStream getResourceAsStream(String name) {
        return parentLoader.getResourceAsStream(name);
    }

    public final Enumeration getResources(String name) throws IOException {
        Enumeration<URL> resources = parentLoader.getResources(name);
        resources.getClass();
        return resources;
    }
}
