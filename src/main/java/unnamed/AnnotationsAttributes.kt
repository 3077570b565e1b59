/*
 * Looks up one entry in a d16 attribute container: a key made once when the companion initialises
 * supplies the slot index, and getAnnotationsAttribute returns that entry's a, falling back to
 * h51.z when the slot or its a is null.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

abstract class AnnotationsAttributes {
    companion object {
        @JvmField
        val annotationsAttributeRefs = arrayOf<gf2>(
            PropertyReference1Impl(
                AnnotationsAttributes::class.java,
                "annotationsAttribute",
                "getAnnotationsAttribute(Lorg/jetbrains/kotlin/types/TypeAttributes;)Lorg/jetbrains/kotlin/types/AnnotationsTypeAttribute;",
                1
            ),
        )

        @JvmField
        val annotationsAttributeKey: av = av(
            d16.i.D0(xc4.a.createKClass(yf::class.java).j())
        )

        /**
         * Returns the annotations stored in the given attributes, or the empty default.
         */
        @JvmStatic
        fun getAnnotationsAttribute(attributes: d16): uf {
            val property = annotationsAttributeRefs[0]
            val key = annotationsAttributeKey
            // The slot must hold a yf or nothing; any other value makes this cast throw
            // ClassCastException.
            val attribute: yf? = attributes.b[key.b] as yf?
            if (attribute != null) {
                val annotations = attribute.a
                if (annotations != null) {
                    return annotations
                }
            }
            return h51.z
        }
    }
}
