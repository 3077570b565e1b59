package unnamed;

/**
 * Single abstract method, so a resolver can be supplied as a lambda.
 */
public interface TypeResolver {
    ColorSchemeProvider resolveType(kotlin.reflect.jvm.internal.impl.types.a type);
}
