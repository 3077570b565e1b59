/*
 * Computes, on demand, one piece of a deserialized class description, chosen by the kind fixed at
 * construction: its primary constructor, all constructors, a class resolved from the proto by
 * name, the sealed subclasses, a list from storage, or a value-class representation. Each invoke
 * recomputes the result from the descriptor and its proto data, and no result is kept here. Kinds
 * 0 through 4 each have their own branch, and any other number falls through to the representation
 * lookup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor$Kind;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Constructor;

public final class DeserializedClassLazyValue implements Function0 {
    /**
     * Selects the branch in invoke; the switch shows which value each number yields.
     */
    public final int kind;
    public final kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.b classDescriptor;

    public DeserializedClassLazyValue(kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.b classDescriptor, int kind) {
        this.kind = kind;
        this.classDescriptor = classDescriptor;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object result = null;
        kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.b descriptor = this.classDescriptor;
        switch (kind) {
            case 0: {
                kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.b owner = this.classDescriptor;
                ClassKind classKind = owner.s;
                // When ClassKind.a() is false, the constructor comes from the proto; otherwise a
                // constructor with no parameters is built instead.
                if (!classKind.a()) {
                    // The primary constructor is the first one not flagged as secondary.
                    Iterable constructors = owner.m.x;
                    Iterator iterator = constructors.iterator();
                    Object candidate;
                    ProtoBuf$Constructor constructor;
                    // The loop stops at the first constructor whose flags lack IS_SECONDARY. If
                    // every constructor has that flag, candidate ends as null and the branch
                    // returns null.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                        constructor = (ProtoBuf$Constructor) candidate;
                    } while (ProtoFlags.IS_SECONDARY.get(constructor.l));
                    ProtoBuf$Constructor primary = (ProtoBuf$Constructor) candidate;
                    if (primary != null) {
                        // The true argument is passed only for this one constructor; the secondary
                        // constructors in kind 1 are loaded with false.
                        result = owner.t.memberDeserializer.loadConstructor(primary, true);
                    }
                    return result;
                }
                // The built constructor gets no source element, empty annotations and an empty
                // parameter list. Its return type is taken from owner.e0() after initialize has
                // set the parameters and visibility.
                DeserializedConstructor defaultConstructor = new DeserializedConstructor(owner, null, AnnotationsHolder.EMPTY, true, CallableMemberDescriptor$Kind.DECLARATION, SourceElements.NONE);
                List parameters = Collections.EMPTY_LIST;
                int marker = DescriptorChecks.MARKER;
                VisibilityValue visibility;
                if (classKind != ClassKind.ENUM_CLASS && !classKind.a()) {
                    if (DescriptorChecks.isSealedClass(owner)) {
                        visibility = VisibilityTable.PRIVATE;
                        if (visibility == null) {
                            DescriptorChecks.reportNull(51);
                            throw null;
                        }
                    } else if (DescriptorChecks.isAnonymousObject(owner)) {
                        visibility = VisibilityTable.LOCAL;
                        if (visibility == null) {
                            DescriptorChecks.reportNull(52);
                            throw null;
                        }
                    } else {
                        visibility = VisibilityTable.PUBLIC;
                        if (visibility == null) {
                            DescriptorChecks.reportNull(53);
                            throw null;
                        }
                    }
                } else {
                    visibility = VisibilityTable.PRIVATE;
                    if (visibility == null) {
                        DescriptorChecks.reportNull(49);
                        throw null;
                    }
                }
                defaultConstructor.initialize(parameters, visibility);
                defaultConstructor.returnType = owner.e0();
                result = defaultConstructor;
                return result;
            }
            case 1: {
                DeserializationScope scope = descriptor.t;
                Iterable constructors = descriptor.m.x;
                ArrayList secondary = new ArrayList<>();
                // Only constructors flagged IS_SECONDARY are kept here.
                for (Object element : constructors) {
                    ProtoBuf$Constructor constructor = (ProtoBuf$Constructor) element;
                    if (ProtoFlags.IS_SECONDARY.get(constructor.l)) {
                        secondary.add(element);
                    }
                }
                ArrayList loaded = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(secondary, 10));
                for (ProtoBuf$Constructor constructor : (ArrayList<ProtoBuf$Constructor>) secondary) {
                    MemberLoader loader = scope.memberDeserializer;
                    loaded.add(loader.loadConstructor(constructor, false));
                }
                // The result order is: loaded secondary constructors in proto order, then owner
                // r0() if it is not null, then whatever the components' constructorsProvider
                // supplies.
                return CollectionUtils.plus(CollectionUtils.plus(loaded, ColorListUtils.listOfNotNull(descriptor.r0())), (Iterable) scope.components.constructorsProvider.getConstructors(descriptor));
            }
            case 2: {
                ProtoBuf$Class proto = descriptor.m;
                // Bit value 4 of proto.k gates the lookup. For example, k = 5 gives 5 & 4 = 4 and
                // the name is looked up, while k = 3 gives 0 and the branch returns null.
                if ((proto.k & 4) == 4) {
                    NameRef name = CommonHelpersKt.getFqNameAt(descriptor.t.nameResolver, proto.n);
                    ClassifierRef classifier = descriptor.B0().e(name, NoLookupLocation.FROM_DESERIALIZATION);
                    // A classifier of any other type, or no classifier, leaves the result null.
                    if (classifier instanceof ClassDescriptorRef) {
                        result = (ClassDescriptorRef) classifier;
                    }
                }
                return result;
            }
            case 3: {
                Modality modality = descriptor.q;
                Modality sealed = Modality.SEALED;
                Object subclasses;
                // Only SEALED classes get subclasses; every other modality returns the empty list.
                if (modality == sealed) {
                    List subclassIds = descriptor.m.C;
                    // When the proto lists subclass ids, each id is turned into a class id and
                    // resolved. Ids that resolve to null are skipped, so the result may be shorter
                    // than the id list.
                    if (!subclassIds.isEmpty()) {
                        ArrayList found = new ArrayList<>();
                        subclasses = found;
                        for (Integer id : (List<Integer>) subclassIds) {
                            DeserializationScope scope = descriptor.t;
                            ComponentsBundle components = scope.components;
                            NameTable nameResolver = scope.nameResolver;
                            ClassIdRef classId = CommonHelpersKt.getClassIdAt(nameResolver, id);
                            ClassResolver resolver = components.classDeserializer;
                            Set ids = ClassResolver.ID_SET;
                            ClassDescriptorRef subclass = resolver.resolve(classId, null);
                            if (subclass != null) {
                                found.add(subclass);
                            }
                        }
                        return subclasses;
                    }
                    // With no ids listed, subclasses are gathered into a LinkedHashSet, which
                    // drops duplicates. The package members are scanned when the container is a
                    // PackageMembers, then g0() is scanned with the true flag, and the set is
                    // sorted with IndexedComparator(17).
                    if (modality == sealed) {
                        LinkedHashSet collected = new LinkedHashSet<>();
                        DeclarationOwner container = descriptor.y;
                        if (container instanceof PackageMembers) {
                            ComposeUtils2.collectSuperMethods(descriptor, collected, ((PackageMembers) container).getMembers(), false);
                        }
                        ComposeUtils2.collectSuperMethods(descriptor, collected, descriptor.g0(), true);
                        return CollectionUtils.sortedWith(collected, new IndexedComparator(17));
                    }
                }
                subclasses = EmptyList.b;
                return subclasses;
            }
            case 4:
                // The descriptor's C value is computed through the components' storage, and the
                // result is passed through CollectionUtils.toList.
                return CollectionUtils.toList(descriptor.t.components.storage.compute(descriptor.C));
            default:
                // Any kind other than 0 to 4 lands here.
                return ValueClassSupport.representationOf(descriptor);
        }
    }
}
