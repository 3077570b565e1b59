/*
 * Has no fields, so every instance equals every other. Its hash and text are fixed to the values
 * 256 and 65536.
 */
package unnamed;

public final class TerminalBufferConfig {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TerminalBufferConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(256) * 31;
        // Integer.hashCode returns its argument, so every instance hashes to 256 × 31 + 65536 =
        // 73472.
        return Integer.hashCode(65536) + hash;
    }

    @Override
    public final String toString() {
        return "TerminalBufferConfig(maxChunkCount=256, maxByteCount=65536)";
    }
}
