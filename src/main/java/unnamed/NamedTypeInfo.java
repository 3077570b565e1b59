/*
 * Describes a named value backed by a property accessor. The name is read from the accessor's
 * property at construction, the context is optional, and no format is attached.
 */
package unnamed;

public final class NamedTypeInfo extends NamedTypeBase {

    public final PropertyAccessor type;

    public final String name;

    public final Object context;

    public NamedTypeInfo(PropertyAccessor type, UtcOffset context, final int n) {
        super();
        final String name = type.property.getName();
        // Throws NullPointerException if the property reports a null name.
        name.getClass();
        // Bit 4 of n drops the supplied context and stores null instead.
        Object contextValue = (n & 4) != 0 ? null : context;
        this.type = type;
        this.name = name;
        this.context = contextValue;
    }

    @Override
    public final PropertyAccessor getType() {
        return type;
    }

    @Override
    public final Object getContext() {
        return context;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final kotlinx.datetime.format.h getFormat() {
        // No format is ever attached, so callers always get null here.
        return null;
    }
}
