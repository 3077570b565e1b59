package unnamed;

/**
 * A native handle that is freed by destroy(); closing it destroys it.
 */
public interface Destroyable extends AutoCloseable {
    void destroy();

    @Override
    default void close() {
        destroy();
    }
}
