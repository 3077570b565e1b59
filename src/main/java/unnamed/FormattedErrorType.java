/*
 * Error type that carries its descriptor, member scope, kind, arguments and nullability, and
 * builds a debug message once by using kind.b as the String.format pattern with formatParams.
 * Refinement and attribute replacement return the same instance, and attributes always read as
 * TypeAttributes.EMPTY. Only makeNullableAsSpecified produces a new object.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

public final class FormattedErrorType extends SimpleTypeBase {
    public final TypeDescriptor descriptor;
    public final ErrorTypeScope typeConstructor;
    public final ErrorTypeKind kind;
    public final List arguments;
    public final boolean nullable;
    public final String[] formatParams;
    public final String debugMessage;

    public FormattedErrorType(TypeDescriptor descriptor, ErrorTypeScope typeConstructor, ErrorTypeKind kind, List arguments, boolean nullable, String... formatParams) {
        // Only kind and arguments are null-checked; descriptor and typeConstructor are stored as
        // given.
        kind.getClass();
        arguments.getClass();
        this.descriptor = descriptor;
        this.typeConstructor = typeConstructor;
        this.kind = kind;
        this.arguments = arguments;
        this.nullable = nullable;
        this.formatParams = formatParams;
        String format = kind.b;
        // Copying into an Object[] passes the parameters as String.format varargs. A pattern with
        // two %s and only one parameter throws MissingFormatArgumentException, so construction
        // fails.
        Object[] copyOf = Arrays.copyOf(formatParams, formatParams.length);
        this.debugMessage = String.format(format, Arrays.copyOf(copyOf, copyOf.length));
    }

    @Override
    public final TypeScope getMemberScope() {
        return this.typeConstructor;
    }

    @Override
    public final List getArguments() {
        return this.arguments;
    }

    @Override
    public final TypeAttributes getAttributes() {
        TypeAttributes.Companion.getClass();
        return TypeAttributes.EMPTY;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public final KotlinTypeBase refine(TypeRefiner kotlinTypeRefiner) {
        kotlinTypeRefiner.getClass();
        return this;
    }

    @Override
    public final UnwrappedTypeBase refineUnwrapped(TypeRefiner kotlinTypeRefiner) {
        kotlinTypeRefiner.getClass();
        return this;
    }

    @Override
    public final UnwrappedTypeBase replaceAttributesUnwrapped(TypeAttributes newAnnotations) {
        newAnnotations.getClass();
        return this;
    }

    @Override
    public final SimpleTypeBase makeNullableAsSpecified(boolean z) {
        String[] strArr = this.formatParams;
        // Always builds a new instance, even when z matches nullable. It re-runs the format with a
        // copy of formatParams, so the two objects never share the array.
        return new FormattedErrorType(this.descriptor, this.typeConstructor, this.kind, this.arguments, z, (String[]) Arrays.copyOf(strArr, strArr.length));
    }

    @Override
    public final SimpleTypeBase replaceAttributes(TypeAttributes newAnnotations) {
        newAnnotations.getClass();
        return this;
    }
}
