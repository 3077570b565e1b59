/*
 * Immutable snapshot of an LLM config, a tool list and a prompt, compared and hashed by all three;
 * only tools is null-checked at construction.
 */
package unnamed;

public final class LlmRuntimeSnapshot {
    public final LlmConfig config;
    public final ToolList tools;
    public final Prompt prompt;

    public LlmRuntimeSnapshot(final LlmConfig config, final ToolList tools, final Prompt prompt) {
        tools.getClass();
        this.config = config;
        this.tools = tools;
        this.prompt = prompt;
    }

    public final LlmConfig getConfig() {
        return this.config;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LlmRuntimeSnapshot)) {
            return false;
        }
        final LlmRuntimeSnapshot llmRuntimeSnapshot = (LlmRuntimeSnapshot) other;
        return this.config.equals(llmRuntimeSnapshot.config)
                && Objects2.areEqual(this.tools, llmRuntimeSnapshot.tools)
                && this.prompt.equals(llmRuntimeSnapshot.prompt);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * (31 * config + tools) plus the hash of the prompt's text, so it reads
        // prompt.text rather than hashing the Prompt itself.
        return this.prompt.text.hashCode() + ((this.tools.hashCode() + this.config.hashCode() * 31) * 31);
    }

    @Override
    public final String toString() {
        return "LlmRuntimeSnapshot(config=" + this.config + ", tools=" + this.tools + ", prompt=" + this.prompt + ")";
    }
}
