/*
 * Resolves classes by wrapping a type id and its data in a TypeKey and passing it to a single
 * function object that the constructor obtains from the context's storage manager, so every
 * resolve call on one instance shares it.
 */
package unnamed;

import java.util.Set;

public final class ResolverCache {

    public static final Set supported;

    public final DeserializerContext context;

    public final kotlin.reflect.jvm.internal.impl.storage.b resolverCache;

    public ResolverCache(DeserializerContext context) {
        this.context = context;
        this.resolverCache = context.storageManager.createMemoizedFunction(new IndexedFunction(9, this));
    }

    // Looks the class up through the memoized function, keyed by id and data.
    public final ResolvedClass resolve(TypeId typeId, TypeData key) {
        // Throws NullPointerException for a null typeId before the key is built.
        typeId.getClass();
        TypeKey typeKey = new TypeKey(typeId, key);
        return (ResolvedClass) resolverCache.invoke(typeKey);
    }

    static {
        QualifiedName name = BuiltinNames.rootName.toQualifiedName();
        supported = CollectionUtils.setOf(new TypeId(name.parent(), name.path.lastSegment()));
    }

}
