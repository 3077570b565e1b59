/*
 * Builds one abstract, public class descriptor with a single contravariant type parameter T when
 * the class initializes, and publishes it in typeDescriptor. The descriptor sits in a package
 * container made from the shared module and a builtin package path, and it uses storage without
 * locks. Its type constructor can only be made after its type parameters are stored, because it
 * reads that list. Each constructor in the set it walks gets the descriptor's default type as its
 * return type; the set here is empty, so that loop does nothing. A failed check throws, and
 * initialization stops.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class ClassDescriptorHolder {
    /**
     * Assigned only after every check below passes; if any check fails, the static initializer
     * throws and this class cannot be initialized at all.
     */
    public static final ClassDescriptor typeDescriptor;

    static {
        ModuleHolder moduleHolder = ModuleHolder.INSTANCE;
        ModuleRef module = ModuleHolder.module;
        PackagePath packagePath = BuiltinNames.packagePath;
        PackageContainer container = new PackageContainer(module, packagePath, 0);
        ClassKind kind = ClassKind.CLASS;
        ClassName className = BuiltinNames.entry.fqName.shortName();
        LockedStorage storage = Storage.noLocks;
        ClassDescriptor classDescriptor = new ClassDescriptor(container, className, storage);
        classDescriptor.modality = Modality.ABSTRACT;
        VisibilityValue visibility = VisibilityValues.publicVisibility;
        if (visibility != null) {
            classDescriptor.visibility = visibility;
            // The one type parameter is T, at index 0, with IN variance and a default bound,
            // created on the same no-lock storage as the descriptor.
            List list = MergedUtils.listOfOne(TypeParameterImpl.createWithDefaultBound(classDescriptor, Variance.IN_VARIANCE, ClassName.identifier("T"), 0, storage));
            // Type parameters may be set only once; a descriptor that already has them goes to the
            // failure branch and throws.
            if (classDescriptor.typeParameters == null) {
                ArrayList typeParameters = classDescriptor.typeParameters = new ArrayList<>(list);
                ArrayList supertypes = classDescriptor.supertypes;
                Storage descriptorStorage = classDescriptor.storage;
                // Built from the list just assigned to typeParameters, so this must come after
                // that assignment; built earlier, it would see no type parameters.
                classDescriptor.typeConstructor = new TypeConstructorImpl(classDescriptor, typeParameters, supertypes, descriptorStorage);
                Set set = Collections.EMPTY_SET;
                if (set != null) {
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        ((ConstructorImpl) ((ConstructorRef) it.next())).returnType = classDescriptor.defaultType();
                    }
                    typeDescriptor = classDescriptor;
                } else {
                    ClassDescriptor.reportNull(13);
                    throw null;
                }
            } else {
                ThrowingPermissionHandler.fail("Type parameters are already set for ", classDescriptor.getName());
                throw null;
            }
        } else {
            ClassDescriptor.reportNull(9);
            throw null;
        }
    }
}
