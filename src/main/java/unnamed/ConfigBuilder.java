/*
 * Abstract builder whose three with-methods return ConfigBuilder and whose expanded type is the
 * instance itself.
 */
package unnamed;

public abstract class ConfigBuilder extends TypeBase {
    public abstract ConfigBuilder withStyle(StyleSpec spec);
    public abstract ConfigBuilder withFlag(boolean value);
    public abstract ConfigBuilder withSetting(ObjectCaster spec);
    @Override
    public final ConfigBuilder getExpandedType() {
        return this;
    }
}
