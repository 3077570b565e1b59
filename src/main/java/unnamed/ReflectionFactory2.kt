/*
 * Builds reflection objects: each as* method returns its argument unchanged under a wider
 * interface type, while createType and the two with* methods build y16 values that carry an
 * integer flag word.
 */
package unnamed

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2

open class ReflectionFactory2 {

    open fun createKClass(jClass: Class<*>): nd2 = m40(jClass)

    open fun createKDeclarationContainer(
        jClass: Class<*>
    ): zd2 = ds3(jClass)

    open fun asKFunction(lambda: FunctionReference): de2 = lambda

    open fun asKMutableProperty2(f: MutablePropertyReference2): se2 = f

    open fun asKProperty2(f: PropertyReference2): ff2 = f

    open fun asKMutableProperty0(f: MutablePropertyReference0): pe2 = f

    open fun asKMutableProperty1(f: MutablePropertyReference1): re2 = f

    open fun asKProperty0(f: PropertyReference0): cf2 = f

    open fun asKProperty1(f: PropertyReference1): ef2 = f

    /**
     * Strips the 21-character prefix from the text of the first generic interface, so
     * kotlin.jvm.functions.Function1<...> becomes Function1<...>; other names are returned whole.
     */
    open fun renderLambdaType(lambda: FunctionBase<*>): String {
        val lambdaName = lambda::class.java.genericInterfaces[0].toString()
        return when {
            lambdaName.startsWith("kotlin.jvm.functions.") -> {
                lambdaName.substring(21)
            }
            else -> lambdaName
        }
    }

    open fun createType(
        klass: nd2,
        arguments: List<if2>,
        isMarkedNullable: Boolean
    ): if2 = y16(klass, arguments, if (isMarkedNullable) 1 else 0)

    /**
     * Flags combine by bitwise or: createType stores 1 for nullable, this adds 2 and
     * withDefinitelyNotNullFlag adds 4, so a nullable type goes from 1 to 3 here and stays 3 if
     * repeated. The argument must be a y16 or the cast throws.
     */
    open fun withFlexibleFlag(
        type: if2
    ): if2 {
        type as y16
        return y16(
            type.H(), type.E(),
            type.k or 2
        )
    }

    open fun withDefinitelyNotNullFlag(type: if2): if2 {
        type as y16
        return y16(type.H(), type.E(), type.k or 4)
    }

    open fun renderLambda(lambda: Lambda<*>): String = renderLambdaType(lambda)
}
