/*
 * Exposes a PropertyRef through getProvider for implementers that hold one.
 */
package unnamed;

public interface ProviderHolder {
    PropertyRef getProvider();
}
