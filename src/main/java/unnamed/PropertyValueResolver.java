/*
 * Reads compile-time constant values of properties from serialized Kotlin metadata. For
 * resolveValue, it looks up the protocol's constant-value extension on the property proto and, if
 * the extension is present, decodes it with a ConstantValueReader built from the module and
 * logHolder. The container's name resolver is used for that decoding. Default values are never
 * produced.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;

public final class PropertyValueResolver extends EffectSource implements ConstantLoader {
    public final ConstantValueReader deserializer;

    /**
     * module and protocol are required; logHolder is passed to the reader unchecked.
     */
    public PropertyValueResolver(DeclarationModule module, LogHolder logHolder, SerializerProtocol protocol) {
        if (module == null) {
            throw null;
        }
        if (protocol == null) {
            throw null;
        }
        super();
        // protocol is a field inherited from EffectSource, so later code casts it back to
        // SerializerProtocol.
        this.protocol = protocol;
        this.deserializer = new ConstantValueReader(module, logHolder);
    }

    @Override
    public final Object resolveDefaultValue(ProtoOwner container, ProtoBuf$Property property, TypeBase expectedType) {
        // A non-null property always gives null, meaning no default value; a null property throws
        // a NullPointerException.
        if (property != null) {
            return null;
        }
        throw null;
    }

    @Override
    public final Object resolveValue(ProtoOwner container, ProtoBuf$Property property, TypeBase expectedType) {
        ProtoBuf$Annotation.Argument.Value value;
        if (property == null) {
            throw null;
        }
        // A property without the extension yields null below instead of failing.
        value = (ProtoBuf$Annotation.Argument.Value) ExtensionAccessor.getExtension(property, ((SerializerProtocol) this.protocol).constantValueExtension);
        if (value == null) {
            return null;
        }
        // The expected type guides how the raw value is decoded, and the container's nameResolver
        // supplies the names the value refers to.
        return this.deserializer.deserializeValue(expectedType, value, container.nameResolver);
    }
}
