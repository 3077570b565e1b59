/*
 * Singleton whose R returns the given type unchanged, cast to TypeBase.
 */
package unnamed;

public final class ObjectCaster extends ColorListUtils {
    public static final ObjectCaster INSTANCE = new ObjectCaster();

    @Override
    public final TypeModel R(TypeModel type) {
        return (TypeBase) type;
    }
}
