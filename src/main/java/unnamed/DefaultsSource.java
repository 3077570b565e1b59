/*
 * Interface that gives its implementers the shared Registry instance as a constant.
 */
package unnamed;

public interface DefaultsSource {

    Registry SHARED = Registry.INSTANCE;

}
