/*
 * Holds a Kotlin metadata class proto together with its enclosing descriptor and decodes what it
 * needs once, in the constructor. It resolves an identifier from the proto's index m, reads a kind
 * from flags l (CLASS when the decoder yields null) and reads an inner-class bit from the same
 * flags. qualifiedName is derived from that identifier.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;

public final class DeserializedClassDescriptor extends ProtoContainerBase {
    public final ProtoBuf$Class classProto;
    public final DeserializedClassDescriptor outerClass;
    public final boolean isInner;
    public final ProtoBuf$Class.Kind kind;
    public final ClassIdentifier memberContext;

    public DeserializedClassDescriptor(ProtoBuf$Class classProto, ProtoNameResolver nameResolver, ProtoTypeList typeTable, ConstantsHolder sourceElement, DeserializedClassDescriptor outerClass) {
        super(nameResolver, typeTable, sourceElement);
        // These getClass() calls only make a null proto or null resolver fail at once with
        // NullPointerException.
        classProto.getClass();
        nameResolver.getClass();
        this.classProto = classProto;
        this.outerClass = outerClass;
        this.memberContext = CommonHelpersKt.toRangeForIndex(nameResolver, classProto.m);
        ProtoBuf$Class.Kind kind = (ProtoBuf$Class.Kind) ProtoFlags.classKind.get(classProto.l);
        this.kind = kind == null ? ProtoBuf$Class.Kind.CLASS : kind;
        this.isInner = ProtoFlags.innerClass.get(classProto.l);
        ProtoFlags.classFlag.getClass();
    }

    @Override
    public final QualifiedName qualifiedName() {
        return this.memberContext.asQualifiedName();
    }
}
