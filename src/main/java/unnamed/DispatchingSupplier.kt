/*
 * Bundles several unrelated deferred computations into one Function0. caseIndex selects the body
 * that invoke runs, and first, second and third hold that body's captured arguments, cast back to
 * the types it expects. The bodies build a deferred component, decode a byte stream, find a
 * class's generic supertype through Java reflection, hand lambdas on to storage or an action, and
 * create property objects from property references. The slots are untyped, so a mismatch shows up
 * as a ClassCastException only when invoke runs, not at construction.
 */
package unnamed

import java.io.ByteArrayInputStream
import java.lang.reflect.Type

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Ref

class DispatchingSupplier(
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val first: Any?,
    @JvmField val caseIndex: Int
) : Function0<Any?> {
    /**
     * Fixes the slot order for case 0: storage goes to second, source to third and owner to first,
     * which matches the casts in that case.
     */
    constructor(owner: ComponentOwner, storage: StorageContext, source: ComponentSource) : this(storage, source, owner, 0)

    /**
     * Any caseIndex outside 0 to 7, negative values included, falls through to the final branch,
     * which handles mutable one-receiver property references.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> DeferredComponent(first as ComponentOwner, second as StorageContext, third as ComponentSource)
        // Decodes the stream in third with the decoder in second, taking the options from the
        // session config of the request held in first.
        1 -> (second as StreamDecoder<*>).decode(third as ByteArrayInputStream, (first as DecodeRequest<*>).session.config.decodeOptions)
        2 -> {
            val closestClass = second as kotlin.reflect.jvm.internal.c
            val superclassClass = third as Class<*>
            val classId = first as ReflectionTarget
            val javaClass = closestClass.i
            // Yields the generic form of the supertype that equals third. The direct superclass is
            // checked first, then the interfaces. For example, with target Comparable and
            // interfaces [Runnable, Comparable], the index is 1 and genericInterfaces[1], such as
            // Comparable<Foo>, is returned.
            if (javaClass.superclass == superclassClass) {
                val genericSuperclass: Type = javaClass.genericSuperclass
                genericSuperclass
            } else {
                val interfaces: Array<Class<*>> = javaClass.interfaces
                var kotlinScannerPosition = ArrayUtils.indexOf(superclassClass, interfaces)
                if (kotlinScannerPosition >= 0) {
                    // Java reflection lists interfaces and genericInterfaces in the same
                    // declaration order, so the index found in one array selects the matching
                    // entry in the other.
                    val genericInterface: Type = javaClass.genericInterfaces[kotlinScannerPosition]
                    genericInterface
                } else {
                    // When there is no match, the error goes through ErrorUtils and invoke yields
                    // null.
                    ErrorUtils.reflectionError("No superclass of ", closestClass, " in Java reflection for ", classId)
                    null
                }
            }
        }
        3 -> {
            val typeParametersContainer = second as DeserializationScope
            val ownerModuleDescriptor = third as TypeSource
            val typeTable = first as Ref.ObjectRef<*>
            // Hands the component storage and a lambda over the scope, type source and shared ref
            // to storage.a; whatever that call returns is this case's value.
            val declarationDescriptor = (typeParametersContainer.components.storageOwner as StorageOwner).storage
            val lazyTypeRef = DispatchingLambda(
                typeParametersContainer,
                ownerModuleDescriptor,
                typeTable
            )
            kotlin.reflect.jvm.internal.impl.storage.a(declarationDescriptor, lazyTypeRef)
        }
        4 -> {
            // Wraps the function in third and the string in first into a DispatchingLambda with
            // case 20, passes it to the action in second, and yields Unit.
            val action = second as Function1<Any?, Unit>
            val diagnostic = DispatchingLambda(
                20,
                third as Function1<Any?, Any?>,
                first as String,
                false
            )
            action.invoke(diagnostic)
            Unit
        }
        5 -> {
            val desc = second as String
            val c = third as kotlin.reflect.jvm.internal.d
            val receiver = first as PropertyReference0
            val owner = receiver.i
            val name = receiver.l
            // If desc matches the pattern, capture group 1 is parsed as an Int and passed with
            // desc to c.N. Integer.parseInt throws NumberFormatException if that group is not a
            // decimal number.
            val matcher = kotlin.reflect.jvm.internal.d.b.c(desc)
            if (matcher != null) {
                c.N(Integer.parseInt((matcher.groupValues() as GroupValues).get(1) as String), desc)
            } else {
                // Otherwise a DescriptorContainer gets the Descriptor variant, built with the
                // result of c.Q(name, desc); any other container gets the Signature variant, built
                // from name and desc.
                if (c is DescriptorContainer) {
                    val matcher2 = c.Q(name, desc)
                    DescriptorProperty0(c, desc, owner, matcher2)
                } else {
                    SignatureProperty0(c, name, desc, owner)
                }
            }
        }
        // Same lookup as case 5, but it builds mutable property objects from a
        // MutablePropertyReference0.
        6 -> {
            val desc = second as String
            val c = third as kotlin.reflect.jvm.internal.d
            val receiver = first as MutablePropertyReference0
            val owner = receiver.i
            val name = receiver.l
            val matcher = kotlin.reflect.jvm.internal.d.b.c(desc)
            if (matcher != null) {
                c.N(Integer.parseInt((matcher.groupValues() as GroupValues).get(1) as String), desc)
            } else {
                if (c is DescriptorContainer) {
                    val matcher2 = c.Q(name, desc)
                    DescriptorMutableProperty0(c, desc, owner, matcher2)
                } else {
                    SignatureMutableProperty0(c, name, desc, owner)
                }
            }
        }
        // Case 7 and the final branch skip the pattern check and go straight to the container
        // test. Here desc sits in first and the container in second, unlike cases 5 and 6.
        7 -> {
            val c = second as kotlin.reflect.jvm.internal.d
            val receiver = third as PropertyReference1
            val owner = receiver.i
            val name = receiver.l
            val desc = first as String
            if (c is DescriptorContainer) {
                val matcher2 = c.Q(name, desc)
                DescriptorProperty1(c, desc, owner, matcher2)
            } else {
                SignatureProperty1(c, name, desc, owner)
            }
        }
        else -> {
            // Mutable counterpart of case 7, built from a MutablePropertyReference1.
            val c = second as kotlin.reflect.jvm.internal.d
            val receiver = third as MutablePropertyReference1
            val owner = receiver.i
            val name = receiver.l
            val desc = first as String
            if (c is DescriptorContainer) {
                val matcher2 = c.Q(name, desc)
                DescriptorMutableProperty1(c, desc, owner, matcher2)
            } else {
                SignatureMutableProperty1(c, name, desc, owner)
            }
        }
    }
}
