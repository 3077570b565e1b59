/*
 * A single Function1 class that serves as many unrelated one-argument lambdas, chosen by id. Most
 * cases inspect Kotlin reflection descriptors and types: built-in primitive types, receiver and
 * return types, classifier kinds and special generic signatures. Others convert a color value,
 * format a type-name string, run a deferred initializer or produce placeholder text for image
 * parts. Ids 0 to 22 are shared as the CHECK_ constants, while higher ids are built through a
 * constructor. An id with no case returns its argument cast to CallableMember.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor$Kind;
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures$SpecialSignatureInfo;
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures$TypeSafeBarrierDescription;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;

public final class SignatureCheck
implements Function1 {
    public static final SignatureCheck CHECK_0 = new SignatureCheck(0);
    public static final SignatureCheck CHECK_1 = new SignatureCheck(1);
    public static final SignatureCheck CHECK_2 = new SignatureCheck(2);
    public static final SignatureCheck CHECK_3 = new SignatureCheck(3);
    public static final SignatureCheck CHECK_4 = new SignatureCheck(4);
    public static final SignatureCheck CHECK_5 = new SignatureCheck(5);
    public static final SignatureCheck CHECK_6 = new SignatureCheck(6);
    public static final SignatureCheck CHECK_7 = new SignatureCheck(7);
    public static final SignatureCheck CHECK_8 = new SignatureCheck(8);
    public static final SignatureCheck CHECK_9 = new SignatureCheck(9);
    public static final SignatureCheck CHECK_10 = new SignatureCheck(10);
    public static final SignatureCheck CHECK_11 = new SignatureCheck(11);
    public static final SignatureCheck CHECK_12 = new SignatureCheck(12);
    public static final SignatureCheck CHECK_13 = new SignatureCheck(13);
    public static final SignatureCheck CHECK_14 = new SignatureCheck(14);
    public static final SignatureCheck CHECK_15 = new SignatureCheck(15);
    public static final SignatureCheck CHECK_16 = new SignatureCheck(16);
    public static final SignatureCheck CHECK_17 = new SignatureCheck(17);
    public static final SignatureCheck CHECK_18 = new SignatureCheck(18);
    public static final SignatureCheck CHECK_19 = new SignatureCheck(19);
    public static final SignatureCheck CHECK_20 = new SignatureCheck(20);
    public static final SignatureCheck CHECK_21 = new SignatureCheck(21);
    public static final SignatureCheck CHECK_22 = new SignatureCheck(22);
    /**
     * Selects the case that invoke runs; it is set once in the constructor.
     */
    public final int id;

    public SignatureCheck(int n) {
        this.id = n;
    }

    @Override
    public final Object invoke(Object object) {
        int id = this.id;
        SpecialGenericSignatures$SpecialSignatureInfo info = null;
        // Shared false result for the boolean cases, which set it to true only on a match.
        boolean z = false;
        switch (id) {
            case 0: {
                BuiltIns builtIns = (BuiltIns) object;
                ReturnsBooleanCheck check = ReturnsBooleanCheck.INSTANCE;
                // The getClass calls throughout only force a NullPointerException on a null
                // argument before that argument is used.
                builtIns.getClass();
                // Cases 0 to 2 leave their check constants unused and return the BOOLEAN, INT or
                // Unit type from the given built-ins.
                return builtIns.primitiveType(PrimitiveType.BOOLEAN);
            }
            case 1: {
                BuiltIns builtIns = (BuiltIns) object;
                ReturnsIntCheck check = ReturnsIntCheck.INSTANCE;
                builtIns.getClass();
                return builtIns.primitiveType(PrimitiveType.INT);
            }
            case 2: {
                BuiltIns builtIns = (BuiltIns) object;
                ReturnsUnitCheck check = ReturnsUnitCheck.INSTANCE;
                builtIns.getClass();
                return builtIns.unitType();
            }
            case 3: {
                Class clazz = (Class) object;
                clazz.getClass();
                return ReflectClassUtils.descriptorOf(clazz);
            }
            case 4: {
                Color2 color;
                // Boolean.FALSE means no color and yields Color2.UNSET. Any other argument must be
                // an Integer, which ColorUtils.colorOf converts.
                if (EqualityUtils.areEqual(object, Boolean.FALSE)) {
                    long value = Color2.UNSET;
                    color = new Color2(value);
                } else {
                    object.getClass();
                    long value = ColorUtils.colorOf((Integer) object);
                    color = new Color2(value);
                }
                return color;
            }
            case 5: {
                Throwable e = (Throwable) object;
                // Consumes the throwable and returns Unit.
                return Unit.INSTANCE;
            }
            case 6: {
                String s = (String) object;
                s.getClass();
                // A one-character string such as "I" is returned unchanged. Longer strings go
                // through StringHelpers.surround with 'L' and ';'.
                return s.length() > 1 ? StringHelpers.surround(';', "L", s) : s;
            }
            case 7: {
                Callable callable = (CallableMember) object;
                callable.getClass();
                ReceiverParam receiver = callable.getReceiverParameter();
                // The receiver is null-checked, so a callable that has no receiver parameter fails
                // at this point.
                receiver.getClass();
                return receiver.getType();
            }
            case 8: {
                Callable callable = (CallableMember) object;
                callable.getClass();
                TypeRef returnType = callable.getReturnType();
                returnType.getClass();
                return returnType;
            }
            case 9: {
                ResolvedType type = (ResolvedType) object;
                type.getClass();
                // True only for StubType instances.
                return type instanceof StubType;
            }
            case 10: {
                Classifier classifier = ((ResolvedType) object).getTypeConstructor().getClassifier();
                Boolean result;
                // A type with no classifier never matches.
                if (classifier == null) {
                    result = Boolean.FALSE;
                } else {
                    SymbolName name = classifier.getName();
                    QualifiedName qualifiedName = JavaNameMapping.specialName;
                    // Both the short name and the qualified name from descriptorUtil.a.c must
                    // equal JavaNameMapping.specialName. A classifier with the same short name in
                    // another package is therefore rejected.
                    result = EqualityUtils.areEqual(name, qualifiedName.unsafe.shortName())
                            && EqualityUtils.areEqual(kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a.c(classifier), qualifiedName) ? true : z;
                }
                return result;
            }
            case 11: {
                CallableMember member = (CallableMember) object;
                member.getClass();
                // Wraps the result of descriptorUtil.a.i for the member through Conversions.wrap.
                return Conversions.wrap(kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a.i(member));
            }
            case 12: {
                CallableMember member = (CallableMember) object;
                member.getClass();
                int flag = BuiltinOverrides.FLAG;
                FunctionSymbol function = (FunctionSymbol) member;
                // True only for built-in functions for which descriptorUtil.a.b, filtered by
                // LambdaCase 7, finds a result.
                return BuiltIns.isBuiltIn(function)
                        && kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a.b(function, new LambdaCase(7, function)) != null
                        ? true : z;
            }
            case 13: {
                CallableMember member = (CallableMember) object;
                member.getClass();
                // Members that are not built in skip the lookup entirely and return false.
                if (BuiltIns.isBuiltIn(member)) {
                    int flag = GenericSignatureOverrides.FLAG;
                    if (GenericSignatureTables.erasedValueParameterNames.contains(member.getName())) {
                        CallableMember overridden = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a.b(member, SignatureFilters.SPECIAL);
                        if (overridden != null) {
                            String signature = SignatureBuilder.computeJvmSignature(overridden);
                            if (signature != null) {
                                // All three branches store a non-null info, so the case returns
                                // true exactly when a JVM signature is computed for the overridden
                                // member found. It returns false for a name outside
                                // erasedValueParameterNames, when no overridden member is found,
                                // or when the signature is null.
                                info = GenericSignatureTables.collectionParameterSignatures.contains(signature)
                                        ? SpecialGenericSignatures$SpecialSignatureInfo.ONE_COLLECTION_PARAMETER
                                        : (SpecialGenericSignatures$TypeSafeBarrierDescription) kotlin.collections.a.G(GenericSignatureTables.barrierSignatures,
                                        signature) == SpecialGenericSignatures$TypeSafeBarrierDescription.NULL
                                        ? SpecialGenericSignatures$SpecialSignatureInfo.OBJECT_PARAMETER_GENERIC
                                        : SpecialGenericSignatures$SpecialSignatureInfo.OBJECT_PARAMETER_NON_GENERIC;
                            }
                        }
                    }
                    if (info != null) {
                        z = true;
                    }
                }
                return z;
            }
            case 14: {
                ProtoBuf$Type type = (ProtoBuf$Type) object;
                type.getClass();
                // Returns the size of the proto type's l_2 list.
                return type.l_2.size();
            }
            case 15: {
                FunctionSymbol function = (FunctionSymbol) object;
                function.getClass();
                // Cases 15 to 17 return their argument unchanged after the null check, acting as
                // typed identity functions.
                return function;
            }
            case 16: {
                PropertySymbol property = (PropertySymbol) object;
                property.getClass();
                return property;
            }
            case 17: {
                Callable callable = (Callable) object;
                callable.getClass();
                return callable;
            }
            case 18: {
                Declaration declaration = (Declaration) object;
                declaration.getClass();
                // Every declaration except a PackageDeclaration passes.
                return !(declaration instanceof PackageDeclaration);
            }
            case 19: {
                Declaration declaration = (Declaration) object;
                declaration.getClass();
                // The declaration must be a Callable. Its type parameters are wrapped in an
                // IterableAdapter with mode 1.
                List typeParameters = ((Callable) declaration).getTypeParameters();
                typeParameters.getClass();
                return new IterableAdapter(1, typeParameters);
            }
            case 20: {
                TypeRef type = (ResolvedType) object;
                type.getClass();
                Classifier classifier = type.getTypeConstructor().getClassifier();
                // Matches only a type parameter whose containing declaration is a type alias.
                return classifier != null && classifier instanceof TypeParameterSymbol
                        && ((TypeParameterSymbol) classifier).getContainingDeclaration() instanceof TypeAliasSymbol ? true : z;
            }
            case 21: {
                TypeRef type = (ResolvedType) object;
                type.getClass();
                Classifier classifier = type.getTypeConstructor().getClassifier();
                // Broader than case 20: any type-alias classifier or any type-parameter classifier
                // matches.
                return classifier != null && (classifier instanceof TypeAliasSymbol || classifier instanceof TypeParameterSymbol) ? true : z;
            }
            case 22: {
                TypeMarker marker = (TypeMarker) object;
                QualifiedName qualifiedName = TypeUtils.FQ_NAME;
                marker.getClass();
                return TypeUtils.convert(marker);
            }
            case 23: {
                ((ValueType) object).getClass();
                // Returns null for every ValueType argument.
                return null;
            }
            case 24: {
                ((ClassSymbol) object).getClass();
                // Every class symbol maps to VisibilityValues.DEFAULT.
                return VisibilityValues.DEFAULT;
            }
            case 25: {
                CallableMember member = (CallableMember) object;
                // Only members of DECLARATION kind are checked. For those, the owner's unsafe
                // qualified name must be a key of JavaNameMapping.mappedNames.
                if (member.getKind() == CallableMemberDescriptor$Kind.DECLARATION) {
                    Declaration container = member.getContainingDeclaration();
                    container.getClass();
                    // The container is cast to OwnerSymbol, so a container of any other type
                    // throws ClassCastException.
                    OwnerSymbol owner = (OwnerSymbol) container;
                    String prefix = JavaNameMapping.prefix;
                    UnsafeQualifiedName qualifiedName = DescriptorNames.unsafeNameOf(owner);
                    if (JavaNameMapping.mappedNames.containsKey(qualifiedName)) {
                        z = true;
                    }
                }
                return z;
            }
            case 26:
                // Runs the initializer on every call; nothing in this class stores its result.
                return ((DeferredValue) object).initializer.invoke();
            case 27: {
                ((ImagePart) object).getClass();
                // Cases 27 and 28 replace an image part with fixed notice text: one when the model
                // does not support images, the other when the file is missing.
                return "[image omitted: model does not support images]";
            }
            case 28: {
                ((ImagePart) object).getClass();
                return "[image omitted: file not found]";
            }
            default:
                return (CallableMember) object;
        }
    }

    /**
     * The extra argument is ignored, so the instance behaves like one built from the id alone.
     */
    public SignatureCheck(int n, Object object) {
        this.id = n;
    }
}
