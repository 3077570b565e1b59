package unnamed;

/**
 * A cleanup registered with a {@link UniffiCleaner}; clean() runs it at most once.
 */
public interface Cleanable {
    void clean();
}
