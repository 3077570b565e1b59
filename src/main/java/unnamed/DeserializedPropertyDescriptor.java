/*
 * Represents a Kotlin property descriptor rebuilt from serialized ProtoBuf$Property metadata.
 * Alongside the generic state held by PropertyDescriptorBase, it keeps the proto, the type table,
 * the name resolver, the original flags and the container source. Substituted copies reuse all of
 * these, and the const flag is read from the proto's flags on each call rather than from a stored
 * field.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor$Kind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;

public final class DeserializedPropertyDescriptor extends PropertyDescriptorBase implements PropertyDescriptor {

    public final ProtoBuf$Property proto;
    public final TypeTable typeTable;
    public final ProtoTypeList nameResolver;
    public final OriginalFlags originalFlags;
    public final ContainerSource containerSource;

    public DeserializedPropertyDescriptor(NamedStep containingDeclaration,
                                          SimpleTypeLike original,
                                          Annotations annotations,
                                          Modality modality,
                                          Visibility visibility,
                                          boolean isVar,
                                          ClassName name,
                                          CallableMemberDescriptor$Kind kind,
                                          boolean hasGetter,
                                          boolean hasSetter,
                                          boolean isConst,
                                          boolean isLateInit,
                                          boolean isExpect,
                                          ProtoBuf$Property proto,
                                          TypeTable typeTable,
                                          ProtoTypeList nameResolver,
                                          OriginalFlags originalFlags,
                                          ContainerSource containerSource) {
        // The superclass receives ConstantsHolder.defaultPool as an extra argument after kind. The
        // trailing booleans are passed as isExpect, isConst, isLateInit, which is a different
        // order from this constructor's parameters, so any change must keep them aligned with the
        // superclass signature.
        super(containingDeclaration, original, annotations, modality, visibility, isVar, name, kind,
                ConstantsHolder.defaultPool, hasGetter, hasSetter, isExpect, isConst, isLateInit);

        // These null checks run only after the superclass constructor has finished. The original
        // and containerSource arguments are not checked and may be null.
        containingDeclaration.getClass();
        annotations.getClass();
        modality.getClass();
        visibility.getClass();
        name.getClass();
        kind.getClass();
        proto.getClass();
        typeTable.getClass();
        nameResolver.getClass();
        originalFlags.getClass();

        this.proto = proto;
        this.typeTable = typeTable;
        this.nameResolver = nameResolver;
        this.originalFlags = originalFlags;
        this.containerSource = containerSource;
    }

    @Override
    public final ProtoTypeList getNameResolver() {
        return nameResolver;
    }

    @Override
    public final TypeTable getTypeTable() {
        return typeTable;
    }

    @Override
    public final ContainerSource getContainerSource() {
        return containerSource;
    }

    @Override
    public final PropertyDescriptorBase createSubstitutedCopy(
            NamedStep newOwner,
            Modality newModality,
            Visibility newVisibility,
            SimpleTypeLike original,
            CallableMemberDescriptor$Kind kind,
            ClassName newName
    ) {
        // The copy keeps the same proto, typeTable, nameResolver, originalFlags and
        // containerSource objects, so those are shared with this instance. Only the owner,
        // modality, visibility, kind, name and original change.
        newOwner.getClass();
        newModality.getClass();
        newVisibility.getClass();
        kind.getClass();
        newName.getClass();

        PropertyDescriptorBase substitutedCopy = new DeserializedPropertyDescriptor(
                newOwner,
                original,
                getAnnotations(),
                newModality,
                newVisibility,
                isVar,
                newName,
                kind,
                hasGetter,
                hasSetter,
                isConst(),
                isLateInit,
                isExpect,
                proto,
                typeTable,
                nameResolver,
                originalFlags,
                containerSource
        );

        return substitutedCopy;
    }

    @Override
    public final boolean isConst() {
        // Reads the IS_CONST bit from proto.l each time, so the answer always follows the proto
        // even if the superclass was given a different isConst value.
        return Flags.IS_CONST.get(proto.l);
    }

    @Override
    public final ProtoMessage getProto() {
        return proto;
    }
}
