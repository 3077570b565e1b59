/*
 * Static helpers read extension fields from a protobuf-lite extendable message. getExtension
 * returns the single stored value, or null when the message lacks it. getRepeatedExtension returns
 * one element of a repeated extension, converted through the extension's fromFieldValue.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public abstract class ExtensionAccessor {
    public static final Object getExtension(GeneratedMessageLite.ExtendableMessage extendableMessage, Extension extension) {
        extendableMessage.getClass();
        extension.getClass();
        if (extendableMessage.l(extension)) {
            return extendableMessage.k(extension);
        }
        return null;
    }

    public static final Object getRepeatedExtension(GeneratedMessageLite.ExtendableMessage extendableMessage, Extension extension, int i) {
        extendableMessage.getClass();
        extension.getClass();
        // o is applied to the message before the field map is read, and again before the element
        // itself is read.
        extendableMessage.o(extension);
        FieldSet fieldSet = extendableMessage.b;
        FieldDescriptor fieldDescriptor = extension.descriptor;
        fieldSet.getClass();
        FieldMap fieldMap = fieldSet.fields;
        if (fieldDescriptor.isRepeated) {
            Object obj = fieldMap.get(fieldDescriptor);
            // An index at or past the list size, or a field missing from the map (size 0), returns
            // null instead of throwing; for example, index 2 on a two-element list gives null. A
            // negative index passes this check and then throws IndexOutOfBoundsException.
            if (i < (obj == null ? 0 : ((List) obj).size())) {
                extendableMessage.o(extension);
                if (fieldDescriptor.isRepeated) {
                    Object obj2 = fieldMap.get(fieldDescriptor);
                    if (obj2 == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return extension.fromFieldValue(((List) obj2).get(i));
                }
                Errors.fail("getRepeatedField() can only be called on repeated fields.");
                return null;
            }
        } else {
            // A non-repeated descriptor goes to Errors.fail, and null is returned if that call
            // comes back.
            Errors.fail("getRepeatedField() can only be called on repeated fields.");
        }
        return null;
    }
}
