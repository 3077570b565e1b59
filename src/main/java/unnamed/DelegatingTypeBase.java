package unnamed;

import java.util.List;

/**
 * A type that forwards every query to delegate(). Subclasses change behaviour through
 * replaceDelegate and the non-final overrides.
 */
public abstract class DelegatingTypeBase extends SimpleTypeBase {
    public abstract SimpleTypeBase delegate();

    public abstract DelegatingTypeBase replaceDelegate(SimpleTypeBase simpleType);

    @Override
    public final TypeScope scope() {
        return delegate().scope();
    }

    @Override
    public final List arguments() {
        return delegate().arguments();
    }

    @Override
    public TypeAttributeSet attributes() {
        return delegate().attributes();
    }

    @Override
    public final TypeCtor typeConstructor() {
        return delegate().typeConstructor();
    }

    @Override
    public boolean isNullable() {
        return delegate().isNullable();
    }

    /**
     * Both refine paths go through substituteDelegate, so a subclass overrides one method to
     * change both.
     */
    @Override
    public TypeBase refine(ObjectCaster objectCaster) {
        return substituteDelegate(objectCaster);
    }

    @Override
    public ConfigBuilder refineUnwrapped(ObjectCaster objectCaster) {
        return substituteDelegate(objectCaster);
    }

    /**
     * The result is this type rebuilt around its delegate refined with the caster.
     */
    public SimpleTypeBase substituteDelegate(ObjectCaster objectCaster) {
        SimpleTypeBase simpleType = (SimpleTypeBase) objectCaster.R(delegate());
        return replaceDelegate(simpleType);
    }
}
