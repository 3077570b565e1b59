/*
 * Resolves class and type references for metadata deserialization as a one-argument function, with
 * the behaviour chosen by kind. Kinds 0 and 1 take an int index and map it through the components'
 * typeTable with toRangeForIndex to a ClassId. Kind 0 resolves local ids through the resolver
 * cache and other ids through the module descriptor. Kind 1 looks up only non-local ids, and it
 * returns the result only when that result is a ClassDescriptor, otherwise null. Any other kind
 * treats the argument as a ProtoBuf$Type and builds a type with the context's type parameters.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;

public final class DescriptorLookup implements Function1 {
    public final int kind;
    public final kotlin.reflect.jvm.internal.impl.serialization.deserialization.a context;

    public DescriptorLookup(kotlin.reflect.jvm.internal.impl.serialization.deserialization.a context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        ClassDescriptor result = null;
        kotlin.reflect.jvm.internal.impl.serialization.deserialization.a context = this.context;
        switch (kind) {
            case 0:
                {
                    int intValue = ((Number) value).intValue();
                    ComponentsHolder components = context.components;
                    ClassId classId = CommonHelpersKt.toRangeForIndex(components.typeTable, intValue);
                    boolean isLocal = classId.isLocal;
                    Components comps = components.components;
                    ClassifierDescriptor found;
                    // Local class ids go to resolverCache.resolve with a null second argument,
                    // while other ids go through the module descriptor lookup.
                    if (isLocal) {
                        ResolverCache resolverCache = comps.resolverCache;
                        Set supported = ResolverCache.supported;
                        found = resolverCache.resolve(classId, null);
                    } else {
                        found = kotlin.reflect.jvm.internal.impl.descriptors.a.b(comps.moduleDescriptor, classId);
                    }
                    return found;
                }
            case 1:
                {
                    int intValue = ((Number) value).intValue();
                    ComponentsHolder components = context.components;
                    ClassId classId = CommonHelpersKt.toRangeForIndex(components.typeTable, intValue);
                    // A local id skips the lookup entirely, so this kind returns null for it.
                    if (!classId.isLocal) {
                        ModuleDescriptor moduleDescriptor = components.components.moduleDescriptor;
                        moduleDescriptor.getClass();
                        ClassifierDescriptor classifier = kotlin.reflect.jvm.internal.impl.descriptors.a.b(moduleDescriptor, classId);
                        // A classifier that is not a ClassDescriptor, such as a type alias, is
                        // dropped here and null is returned.
                        if (classifier instanceof ClassDescriptor) {
                            result = (ClassDescriptor) classifier;
                        }
                    }
                    return result;
                }
            // This branch covers every kind other than 0 and 1, and the argument must be a
            // ProtoBuf$Type or the cast fails.
            default:
                {
                    ProtoBuf$Type type = (ProtoBuf$Type) value;
                    type.getClass();
                    return TypeDeserializer.create(type, context.components.typeParameters);
                }
        }
    }
}
