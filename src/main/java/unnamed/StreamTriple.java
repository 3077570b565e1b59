/*
 * An immutable holder grouping two DeferredValue instances with a CompletionSignal, all set once
 * by the constructor.
 */
package unnamed;

public final class StreamTriple {
    public final DeferredValue first;
    public final DeferredValue second;
    public final CompletionSignal completion;

    public StreamTriple(DeferredValue first, DeferredValue second, CompletionSignal completion) {
        this.first = first;
        this.second = second;
        this.completion = completion;
    }
}
