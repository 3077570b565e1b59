/*
 * Shared singleton whose name is the simple name of its own class, not of any argument.
 */
package unnamed;

public final class ClassSimpleNameProvider implements NameProvider {
    public static final ClassSimpleNameProvider INSTANCE = new ClassSimpleNameProvider();

    @Override // unnamed.NameProvider
    public final String getName() {
        return ClassSimpleNameProvider.class.getSimpleName();
    }
}
