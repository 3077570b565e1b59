/*
 * Holds every input for one run of an agent loop: the conversation snapshot and history, the user
 * input, the request options, an optional idle timeout, the tool registry, the protocol mapper,
 * hooks, the HTTP transport, the retry policy, optional repetition and logging settings, and the
 * onCommit callback. It carries no behaviour beyond value equality, hashing and toString over all
 * thirteen fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class LoopRequest {

    public final ConversationSnapshot snapshot;
    public final ArrayList history;
    public final String input;

    public final RequestOptions options;
    public final Long idleTimeoutSeconds;
    public final ToolRegistry toolRegistry;
    public final MultiPurposeHolder protocolMapper;

    public final List hooks;

    public final OkiaHttpTransport httpEngine;
    public final RetryPolicy retryPolicy;
    public final RepetitionConfig repetitionConfig;
    public final RequestLogger requestLogger;
    public final Function2 onCommit;

    public LoopRequest(
            ConversationSnapshot snapshot,
            ArrayList history,
            String input,
            RequestOptions options,
            Long idleTimeoutSeconds,
            ToolRegistry toolRegistry,
            MultiPurposeHolder protocolMapper,
            List hooks,
            OkiaHttpTransport httpEngine,
            RetryPolicy retryPolicy,
            RepetitionConfig repetitionConfig,
            RequestLogger requestLogger,
            Function2 onCommit
    ) {
        // Only input, toolRegistry, hooks and retryPolicy are null-checked here.
        // idleTimeoutSeconds, repetitionConfig and requestLogger are treated as nullable by equals
        // and hashCode.
        input.getClass();
        toolRegistry.getClass();
        hooks.getClass();
        retryPolicy.getClass();

        this.snapshot = snapshot;
        this.history = history;
        this.input = input;
        this.options = options;
        this.idleTimeoutSeconds = idleTimeoutSeconds;
        this.toolRegistry = toolRegistry;
        this.protocolMapper = protocolMapper;
        this.hooks = hooks;
        this.httpEngine = httpEngine;
        this.retryPolicy = retryPolicy;
        this.repetitionConfig = repetitionConfig;
        this.requestLogger = requestLogger;
        this.onCommit = onCommit;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LoopRequest) {
            LoopRequest request = (LoopRequest) other;
            if (snapshot.equals(request.snapshot) && history.equals(request.history) && FormatSizeIcons.areEqual(input, request.input) && options.equals(request.options) && FormatSizeIcons.areEqual(idleTimeoutSeconds, request.idleTimeoutSeconds) && FormatSizeIcons.areEqual(toolRegistry, request.toolRegistry)) {
                // protocolMapper and onCommit are compared by reference, so two requests built
                // with equal but distinct mapper or callback objects are not equal. All other
                // fields are compared with equals.
                if (protocolMapper != request.protocolMapper) return false;
                if (FormatSizeIcons.areEqual(hooks, request.hooks) && httpEngine.equals(request.httpEngine) && FormatSizeIcons.areEqual(this.retryPolicy, request.retryPolicy) && FormatSizeIcons.areEqual(repetitionConfig, request.repetitionConfig) && FormatSizeIcons.areEqual(requestLogger, request.requestLogger)) {
                    return onCommit == request.onCommit;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as (accumulated + fieldHash) * 31, with the input string and the
        // hooks list folded in through helper functions. For example, a snapshot hash of 2 starts
        // at 62, and a history hash of 5 then gives (5 + 62) * 31 = 2077 before the input is
        // folded in.
        int hash = snapshot.hashCode() * 31;
        int hashWithInput = CodeHelpers.hashString((this.history.hashCode() + hash) * 31, input, 31);
        int hash1 = (this.options.hashCode() + hashWithInput) * 31;
        Long timeout = this.idleTimeoutSeconds;
        // A null timeout, repetitionConfig or requestLogger contributes 0 instead of a hash.
        int hash2 = (hash1 + (timeout == null ? 0 : timeout.hashCode())) * 31;
        int hash3 = (toolRegistry.hashCode() + hash2) * 31;
        int hash4 = (protocolMapper.hashCode() + hash3) * 31;
        int hooksHash = BooleanHashCombiner.combine(hooks, hash4, 31);
        int hash5 = (this.httpEngine.hashCode() + hooksHash) * 31;
        int hash6 = (retryPolicy.hashCode() + hash5) * 31;
        RepetitionConfig repetition = this.repetitionConfig;
        int hash7 = (hash6 + (repetition == null ? 0 : repetition.hashCode())) * 31;
        RequestLogger logger = this.requestLogger;
        int hash8 = (hash7 + (logger != null ? logger.hashCode() : 0)) * 31;
        // The onCommit hash is added last without a further multiplication by 31.
        return onCommit.hashCode() + hash8;
    }

    @Override
    public final String toString() {
        return "LoopRequest(snapshot=" + snapshot + ", history=" + history + ", input=" + input + ", options=" + options + ", idleTimeoutSeconds=" + idleTimeoutSeconds + ", toolRegistry=" + toolRegistry + ", protocolMapper=" + protocolMapper + ", hooks=" + hooks + ", httpEngine=" + httpEngine + ", retryPolicy=" + retryPolicy + ", repetitionConfig=" + repetitionConfig + ", requestLogger=" + requestLogger + ", onCommit=" + onCommit + ")";
    }
}
