/*
 * Delegating type whose kind picks nullability: 0 is not nullable, any other value is.
 * replaceDelegate keeps that choice but stores every non-zero kind as 1, so kind 5 becomes 1 and
 * stays nullable.
 */
package unnamed;

public final class ModeScope extends DelegatingTypeImpl {
    public final int kind;

    public ModeScope(DelegateSource delegate, int kind) {
        super(delegate);
        this.kind = kind;
    }

    @Override
    public final boolean isMarkedNullable() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final DelegatingTypeBase replaceDelegate(DelegateSource newSource) {
        switch (this.kind) {
            case 0:
                return new ModeScope(newSource, 0);
            default:
                return new ModeScope(newSource, 1);
        }
    }
}
