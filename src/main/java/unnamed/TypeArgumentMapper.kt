/*
 * Converts one type-argument projection at a given index into a ReflectProjection. A star
 * projection stays STAR. Otherwise the variance and type are each converted through
 * NodeChainAccess, the type using the class loader and resolver.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlin.reflect.KVariance

class TypeArgumentMapper(
    @JvmField val classLoader: ClassLoader,
    @JvmField val resolver: TypeParameterScope,
    @JvmField val provider: Function0<*>?,
    @JvmField val holder: Ref.ObjectRef<*>
) : Function2<Int, Any?, Any?> {
    override fun invoke(index: Int, projection: Any?): Any {
        val proto = projection as ProjectionData
        // A per-index type supplier is built only when provider is non-null; otherwise
        // toReflectType receives null.
        val classTypeParameter = if (provider == null) {
            null
        } else {
            TypeArgumentSupplier(index, 0, IndexedLambda(7, holder))
        }

        return if (proto == ProjectionData.STAR) {
            ReflectProjection.STAR
        } else {
            // Variance stays null when the projection carries none, and a null type likewise
            // yields a projection with a null type.
            var variance: KVariance? = null
            val protoVariance = proto.variance
            if (protoVariance != null) {
                variance = NodeChainAccess.toKVariance(protoVariance)
            }
            ReflectProjection(
                proto.type?.let { NodeChainAccess.toReflectType(it, classLoader, resolver, classTypeParameter) },
                variance
            )
        }
    }
}
