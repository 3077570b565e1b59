/*
 * Substitutes type parameters with type projections by position. The two parallel arrays pair the
 * parameter at index i with the projection at index i. substitute resolves a type to its declaring
 * type parameter and returns the projection at that parameter's index, or null when no
 * substitution applies.
 */
package unnamed;

public final class IndexedSubstitution extends SubstitutionBase {

    public final TypeParameterDescriptor[] properties;
    public final TypeProjection[] values;
    public final boolean approximate;

    public IndexedSubstitution(
            TypeParameterDescriptor[] substitutedTypeParameters,
            TypeProjection[] arguments,
            boolean approximateCapturedTypes
    ) {
        super();
        substitutedTypeParameters.getClass();
        arguments.getClass();

        this.properties = substitutedTypeParameters;
        this.values = arguments;
        this.approximate = approximateCapturedTypes;
    }

    @Override
    public final boolean isApproximate() {
        return approximate;
    }

    @Override
    public final TypeProjection substitute(TypeBase type) {
        ClassifierDescriptor descriptor = type.getConstructorDescriptor().getDeclarationDescriptor();
        // Only types whose constructor is declared by a type parameter can be substituted, and
        // every other type yields null.
        boolean z = descriptor instanceof TypeParameterDescriptor;

        TypeParameterDescriptor d;
        if (z) {
            d = (TypeParameterDescriptor) descriptor;
        } else {
            d = null;
        }

        if (d != null) {
            int index = d.getIndex();
            TypeParameterDescriptor[] localProperties = properties;
            // The index must be in range and the stored parameter must share the type's
            // constructor. For example, a parameter with index 1 against a two-element array
            // returns values[1] only if properties[1] has an equal type constructor; index 2 or a
            // mismatch returns null.
            if (index < localProperties.length && FormatSizeIcons.areEqual(localProperties[index].getTypeConstructor(), d.getTypeConstructor())) {
                return values[index];
            }
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        // Emptiness is judged by the projections array, not by the parameter array.
        return values.length == 0;
    }
}
