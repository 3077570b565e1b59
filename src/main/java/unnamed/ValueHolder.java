/*
 * Joins TypedElement and HolderContract and adds access to a HolderConfig.
 */
package unnamed;

public interface ValueHolder extends TypedElement, HolderContract {
    HolderConfig getConfig();
}
