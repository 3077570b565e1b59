/*
 * Immutable counts of tokens in five categories: input, output, cache read, cache write and
 * reasoning. One constructor takes all five values directly. The other uses a bit mask to choose
 * which arguments to keep and zeroes the rest. equals, hashCode and toString cover the five counts
 * in declaration order.
 */
package unnamed;

public final class TokenUsage {

    public final long inputTokens;
    public final long outputTokens;
    public final long cacheReadTokens;
    public final long cacheWriteTokens;
    public final long reasoningTokens;

    /**
     * Bit 1 keeps inputTokens, 2 outputTokens, 4 cacheReadTokens, 8 cacheWriteTokens and 16
     * reasoningTokens. A clear bit stores 0 whatever value was passed. For example, mask 3 with
     * 10, 20, 30, 40, 50 keeps 10 and 20 and zeroes the other three.
     */
    public TokenUsage(
            int mask,
            long inputTokens,
            long outputTokens,
            long cacheReadTokens,
            long cacheWriteTokens,
            long reasoningTokens) {

        if ((mask & 1) == 0) {
            this.inputTokens = 0;
        } else {
            this.inputTokens = inputTokens;
        }

        if ((mask & 2) == 0) {
            this.outputTokens = 0;
        } else {
            this.outputTokens = outputTokens;
        }

        if ((mask & 4) == 0) {
            this.cacheReadTokens = 0;
        } else {
            this.cacheReadTokens = cacheReadTokens;
        }

        if ((mask & 8) == 0) {
            this.cacheWriteTokens = 0;
        } else {
            this.cacheWriteTokens = cacheWriteTokens;
        }

        // Bits above 16 are not read, so mask 31 keeps every value.
        if ((mask & 16) == 0) {
            this.reasoningTokens = 0;
        } else {
            this.reasoningTokens = reasoningTokens;
        }
    }

    public TokenUsage(long inputTokens, long outputTokens, long cacheReadTokens, long cacheWriteTokens, long reasoningTokens) {
        this.inputTokens = inputTokens;
        this.outputTokens = outputTokens;
        this.cacheReadTokens = cacheReadTokens;
        this.cacheWriteTokens = cacheWriteTokens;
        this.reasoningTokens = reasoningTokens;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TokenUsage)) {
            return false;
        } else {
            TokenUsage that = (TokenUsage) other;
            // Counts are compared in declaration order, and the first difference returns false.
            if (this.inputTokens != that.inputTokens) {
                return false;
            } else if (this.outputTokens != that.outputTokens) {
                return false;
            } else if (this.cacheReadTokens != that.cacheReadTokens) {
                return false;
            } else if (this.cacheWriteTokens != that.cacheWriteTokens) {
                return false;
            } else {
                return this.reasoningTokens == that.reasoningTokens;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each count goes through Long.hashCode and is folded with a multiplier of 31 in
        // declaration order. All-zero counts hash to 0.
        int result = Long.hashCode(this.inputTokens) * 31;
        result = (result + Long.hashCode(this.outputTokens)) * 31;
        result = (result + Long.hashCode(this.cacheReadTokens)) * 31;
        result = (result + Long.hashCode(this.cacheWriteTokens)) * 31;
        return result + Long.hashCode(this.reasoningTokens);
    }

    @Override
    public final String toString() {
        // The text is labelled Usage rather than with the class name.
        return new StringBuilder("Usage(inputTokens=").append(this.inputTokens).append(", outputTokens=").append(this.outputTokens)
                .append(", cacheReadTokens=").append(this.cacheReadTokens)
                .append(", cacheWriteTokens=").append(this.cacheWriteTokens)
                .append(", reasoningTokens=").append(this.reasoningTokens).append(")").toString();
    }
}
