package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

/**
 * Constant value of a class literal; its type is the built-in KClass type applied to the
 * referenced class.
 */
public final class ClassLiteralValueProvider extends ConstantValue {
    public ClassLiteralValueProvider(Object value) {
        super(value);
    }

    /**
     * arrayDimensions counts array wrappings: 2 means the literal denotes an array of arrays of
     * the class.
     */
    public ClassLiteralValueProvider(ClassId classId, int arrayDimensions) {
        super(new NormalClassValue(new ClassLiteralValue(classId, arrayDimensions)));
    }

    @Override
    public final TypeBase getTypeFor(ClassDescriptor module) {
        TypeAttributes attributes = TypeAttributes.EMPTY;
        BuiltInTypes builtIns = module.getSource();

        // The result is always this built-in class with one type argument, the type built below.
        ResolvedClass descriptor = builtIns.getBuiltInClass(StandardTypeNames.kClass.shortName());

        Object value = this.value;
        ClassValueKind kind = (ClassValueKind) value;
        TypeBase constructedType;

        if (kind instanceof LocalClassValue) {
            constructedType = ((LocalClassValue) value).type;
        } else {
            // Only local and normal class values are handled; any other kind fails here.
            if (!(kind instanceof NormalClassValue)) {
                Errors.noWhenBranchMatched();
                return null;
            }

            ClassLiteralValue literal = ((NormalClassValue) value).value;
            ClassId classId = literal.classId;
            int arrayDimensions = literal.arrayDimensions;

            ResolvedClass classDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.a.a(module, classId);
            if (classDescriptor == null) {
                // An unresolved class id still yields a type: an error type carrying the id and
                // dimension count, with no exception.
                constructedType = ErrorTypes.createErrorType(ErrorTypeKind.UNRESOLVED_KCLASS_CONSTANT_VALUE, classId.toString(), String.valueOf(arrayDimensions));
            } else {
                SimpleKotlinType defaultType = classDescriptor.getDefaultType();

                // Wrap the star-projected class type once per array dimension
                UnwrappedType arrayType = TypeUtils.replaceArgumentsWithStarProjections(defaultType);
                // With class Foo and dimensions 2, this loop yields Array<Array<Foo<*>>>; with 0
                // it yields Foo<*> itself.
                for (int i = 0; i < arrayDimensions; i++) {
                    BuiltInTypes elementBuiltIns = module.getSource();
                    Variance variance = Variance.INVARIANT;
                    arrayType = elementBuiltIns.getArrayType(arrayType);
                }

                constructedType = arrayType;
            }
        }

        return TypeFactory.createSimpleType(attributes, descriptor, CollectionUtils.listOf(new TypeProjection(constructedType)));
    }
}
