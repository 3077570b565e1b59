/*
 * Single-method source that produces a ProvidedValue when asked.
 */
package unnamed;

public interface ValueProvider {
    ProvidedValue provide();
}
