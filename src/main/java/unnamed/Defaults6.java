/*
 * Exposes LifecycleOwnerDefault.INSTANCE as a shared DEFAULT constant for implementers.
 */
package unnamed;

public interface Defaults6 {
    public static final LifecycleOwnerDefault DEFAULT = LifecycleOwnerDefault.INSTANCE;
}
