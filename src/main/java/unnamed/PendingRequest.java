/*
 * Mutable record for one request: owner, block, waiter and state, plus outcome flags and a result
 * value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PendingRequest {
    public RequestOwner owner;
    public Function2 block;
    public RequestWaiter waiter;
    public MutableState2 state;
    public boolean cancelled;
    public boolean completed;
    public boolean resumed;
    public Object value;
}
