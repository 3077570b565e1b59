/*
 * Adds no members of its own, so it exposes only what DefaultsSource defines.
 */
package unnamed;

public final class NoOpHandler implements DefaultsSource {
}
