/*
 * Holds one shared ProviderSlot that wraps a DefaultProvider built with argument 24.
 */
package unnamed;

public abstract class Defaults5 {

    public static final ProviderSlot SLOT = new ProviderSlot(new DefaultProvider(24));
}
