/*
 * Static helpers that build strings with StringBuilder, mix a hash into a running value, and make
 * exceptions for the caller to throw. Most take their arguments in an order that differs from
 * where the values land in the output, so the append order in each body decides the result.
 * Several methods write into a StringBuilder the caller passes in. formatWithInt, formatTwoInts,
 * appendTwoInts and startToString only forward to the builders above them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.compose.runtime.Composer
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.FunctionImpl
import kotlin.jvm.internal.Ref

object CodeHelpers {
    @JvmStatic
    fun checkAllInts(v0: Int, v1: Int, v2: Int, v3: Int, v4: Int) {
        // The checks run in argument order, starting with v0.
        SlotIds.checkValidSlotId(v0)
        SlotIds.checkValidSlotId(v1)
        SlotIds.checkValidSlotId(v2)
        SlotIds.checkValidSlotId(v3)
        SlotIds.checkValidSlotId(v4)
    }

    @JvmStatic
    fun hashFloat(n: Float, value: Int, salt: Int): Int {
        // The result is (hash of n + value) * salt, and overflow wraps; for example hashFloat uses
        // the float's bit-derived hash in place of n.
        return (n.hashCode() + value) * salt
    }

    @JvmStatic
    fun hashInt(n: Int, value: Int, salt: Int): Int {
        // Int.hashCode is the value itself, so hashInt(3, 4, 31) gives (3 + 4) * 31 = 217.
        return (n.hashCode() + value) * salt
    }

    @JvmStatic
    fun hashLong(value: Int, n: Long, salt: Int): Int {
        return (n.hashCode() + value) * salt
    }

    @JvmStatic
    fun hashString(value: Int, n: String, salt: Int): Int {
        return (n.hashCode() + value) * salt
    }

    @JvmStatic
    fun concatChar(ch: Char, str: String, str2: String): String {
        // ch is passed first but appended last: concatChar('!', "a", "b") gives "ab!".
        return StringBuilder(str).append(str2).append(ch).toString()
    }

    @JvmStatic
    fun concatIntPairs(num: Int, c: Int, a: String, b: String, d: String): String {
        // This yields a, num, b, c, d in that order: (1, 2, "x=", ",y=", ")") gives "x=1,y=2)".
        return StringBuilder(a).append(num).append(b).append(c).append(d).toString()
    }

    @JvmStatic
    fun concatIntStr(num: Int, str: String, str2: String): String {
        return StringBuilder(str).append(num).append(str2).toString()
    }

    @JvmStatic
    fun concatLongStr(num: Long, str: String): String {
        return StringBuilder(str).append(num).toString()
    }

    @JvmStatic
    fun concatLongStrs(num: Long, str: String, str2: String): String {
        return StringBuilder(str).append(num).append(str2).toString()
    }

    @JvmStatic
    fun checkLengths(manager: ZafiroContextManager, cls: Class<*>, builder: StringBuilder): String {
        // This appends to the caller's builder, so it changes that builder, and returns the
        // builder's whole content, not only the description.
        builder.append(manager.describe(cls))
        return builder.toString()
    }

    @JvmStatic
    fun concatClassName(str: String, kClass: Class<*>): String {
        return StringBuilder(str).append(kClass).toString()
    }

    @JvmStatic
    fun concat3(a: String, b: String, c: String): String {
        return a + b + c
    }

    @JvmStatic
    fun concat4(a: String, b: String, c: String, d: String): String {
        return StringBuilder(a).append(b).append(c).append(d).toString()
    }

    @JvmStatic
    fun concat5(a: String, b: String, c: String, d: String, e: String): String {
        return StringBuilder(a).append(b).append(c).append(d).append(e).toString()
    }

    @JvmStatic
    fun concatBool(str: String, str2: String, z: Boolean): String {
        // The Boolean is written as "true" or "false" between the two strings.
        return StringBuilder(str).append(z).append(str2).toString()
    }

    @JvmStatic
    fun appendIntTo(sb: StringBuilder, num: Int, str: String): String {
        // This mutates the caller's builder, as the other append helpers do, and returns its full
        // text after the append.
        sb.append(num)
        sb.append(str)
        return sb.toString()
    }

    @JvmStatic
    fun appendLongTo(sb: StringBuilder, num: Long, str: String): String {
        sb.append(num)
        sb.append(str)
        return sb.toString()
    }

    @JvmStatic
    fun appendCharTo(sb: StringBuilder, str: String, ch: Char): String {
        sb.append(str)
        sb.append(ch)
        return sb.toString()
    }

    @JvmStatic
    fun appendStrings(sb: StringBuilder, str: String, str2: String, str3: String, str4: String): String {
        sb.append(str)
        sb.append(str2)
        sb.append(str3)
        sb.append(str4)
        return sb.toString()
    }

    @JvmStatic
    fun buildIntPairs(num: Int, c: Int, a: String, b: String, d: String): StringBuilder {
        return StringBuilder(a).append(num).append(b).append(c).append(d)
    }

    @JvmStatic
    fun buildIntStr(num: Int, str: String, str2: String): StringBuilder {
        return StringBuilder(str).append(num).append(str2)
    }

    @JvmStatic
    fun buildIntStrs(num: Int, str: String, str2: String, str3: String, str4: String): StringBuilder {
        // num lands after str3, not after str: (5, "a", "b", "c", "d") gives "abc5d".
        return StringBuilder(str).append(str2).append(str3).append(num).append(str4)
    }

    @JvmStatic
    fun buildLongStrs(num: Long, str: String, str2: String): StringBuilder {
        return StringBuilder(str).append(num).append(str2)
    }

    @JvmStatic
    fun buildFloats(str: String, n: Float, str2: String, n2: Float, str3: String): StringBuilder {
        return StringBuilder(str).append(n).append(str2).append(n2).append(str3)
    }

    @JvmStatic
    fun checkArity(fi: FunctionImpl, expected: Int): UnsupportedOperationException {
        // On a mismatch this throws IllegalStateException; for example, expected 2 and arity 3
        // gives "Wrong function arity, expected: 2, actual: 3". Otherwise it only returns a new
        // UnsupportedOperationException, which the caller is left to throw.
        if (fi.getArity() != expected) {
            throw IllegalStateException(
                buildIntStr(expected, "Wrong function arity, expected: ", ", actual: ")
                    .append(fi.getArity()).toString()
            )
        }
        return UnsupportedOperationException()
    }

    @JvmStatic
    fun newObjectRef(value: Any?): Ref.ObjectRef<Any?> {
        // throwOnFailure rethrows when value is a Result failure; in every other case the method
        // goes on and returns a fresh ref.
        Result<Any?>(value).throwOnFailure()
        return Ref.ObjectRef<Any?>()
    }

    @JvmStatic
    @kotlin.jvm.JvmName(name = "throwNothing")
    fun throwNothing(message: String): KotlinNothingValueException {
        // The KotlinNothingValueException is only returned if Failures.fail comes back without
        // throwing.
        Failures.fail(message)
        return KotlinNothingValueException()
    }

    @JvmStatic
    @kotlin.jvm.JvmName(name = "noWhenBranch")
    fun noWhenBranch(name: Composer, message: Int, stableName: Boolean): NoWhenBranchMatchedException {
        // This opens and at once closes an empty replace group keyed by message, which keeps the
        // composer's group nesting balanced before the exception is returned.
        name.startReplaceGroup(message)
        name.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    @JvmStatic
    fun formatWithInt(num: Int, str: String, str2: String): String = concatIntStr(num, str, str2)

    @JvmStatic
    fun formatTwoInts(num: Int, num2: Int, a: String, b: String, c: String): String = concatIntPairs(num, num2, a, b, c)

    @JvmStatic
    fun appendTwoInts(num: Int, num2: Int, a: String, b: String, c: String): StringBuilder = buildIntPairs(num, num2, a, b, c)

    @JvmStatic
    fun startToString(num: Int, num2: Int, a: String, b: String, c: String): StringBuilder = buildIntPairs(num, num2, a, b, c)

    /**
     * Null arguments go through StringBuilder.append(String), which writes "null": concat("a",
     * null, "b", "", "") gives "anullb".
     */
    @JvmStatic
    fun concat(a: String?, b: String?, c: String?, d: String?, e: String?): String =
        StringBuilder().append(a).append(b).append(c).append(d).append(e).toString()
}
