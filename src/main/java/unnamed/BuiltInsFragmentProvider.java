/*
 * Supplies package fragments for built-in declarations, loading each one from a bundled resource
 * stream found from the qualified name. Lookups in addPackageFragments go through classesCache,
 * which is built from the storage manager at construction. createFragment does the uncached load
 * and yields null when no fragment exists.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;

public final class BuiltInsFragmentProvider implements FragmentProvider {
    public final kotlin.reflect.jvm.internal.impl.storage.b classesCache;
    public PackageScope fallbackScope;
    public final ModuleContext module;
    public final CacheStorage storageManager;

    public BuiltInsFragmentProvider(CacheStorage storageManager, ModuleHandle builtInsModule, ModuleContext module) {
        this.storageManager = storageManager;
        this.module = module;
        this.classesCache = storageManager.createCache(new SwitchFunction(2, this));
    }

    public final BuiltInsPackageFragment createFragment(QualifiedName fqName) {
        ClassName builtInsPackage = BuiltInNames.BUILT_INS_PACKAGE;
        InputStream stream;
        // Only names inside the built-ins package have a bundled resource.
        if (!fqName.path.startsWith(builtInsPackage)) {
            stream = null;
        } else {
            stream = ResourceLoader.load(BuiltInsPaths.filePathFor(fqName));
        }
        // A null stream, from either a name outside the package or a missing resource, yields null
        // rather than an error.
        if (stream != null) {
            return BuiltInsFragments.create(fqName, this.storageManager, this.module, stream);
        }
        return null;
    }

    @Override // unnamed.FragmentProvider
    public final Collection getSubpackageNames(QualifiedName fqName, Function1 nameFilter) {
        // No subpackages are ever reported, whatever the name or filter.
        return EmptySet.INSTANCE;
    }

    @Override // unnamed.FragmentProvider
    public final boolean isAbsent(QualifiedName fqName) {
        Object fragment;
        kotlin.reflect.jvm.internal.impl.storage.b cache = this.classesCache;
        // When the cache's e check fails, the fragment is built directly with createFragment and
        // the cache is bypassed; absence just means no fragment came back.
        if (cache.e(fqName)) {
            fragment = (PackageFragment) cache.invoke(fqName);
        } else {
            fragment = createFragment(fqName);
        }
        return fragment == null;
    }

    @Override
    public final void addPackageFragments(QualifiedName fqName, ArrayList arrayList) {
        Object fragment = this.classesCache.invoke(fqName);
        if (fragment != null) {
            arrayList.add(fragment);
        }
    }
}
