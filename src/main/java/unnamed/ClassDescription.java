/*
 * Wraps a ClassHolder as a Describable whose text quotes the class's fully qualified name. The
 * constructor accepts a metadata source and an ABI stability value but does not store them.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability;

public final class ClassDescription
implements Describable {
    public final ClassHolder descriptor;

    public ClassDescription(ClassHolder classHolder, MetadataSource metadataSource, DeserializedContainerAbiStability deserializedContainerAbiStability) {
        this.descriptor = classHolder;
    }

    @Override
    public final String describe() {
        // The name comes from the class id of descriptor.klass. The builder, that name's text and
        // a closing quote are all handed to StringHelpers.appendClosed.
        return StringHelpers.appendClosed(new StringBuilder("Class '"), ReflectClassUtils.classIdOf(this.descriptor.klass).asQualifiedName().unsafe.text, '\'');
    }

    @Override
    public final String toString() {
        return ClassDescription.class.getSimpleName() + ": " + this.descriptor;
    }
}
