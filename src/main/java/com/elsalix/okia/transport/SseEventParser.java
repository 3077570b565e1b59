/*
 * Wraps event parsing over a line source in a FunctionFlow.
 */
package com.elsalix.okia.transport;

import unnamed.FunctionFlow;
import unnamed.LineSource;

public final class SseEventParser {
    public final FunctionFlow parse(LineSource lines) {
        // getClass throws NullPointerException at once when lines is null.
        lines.getClass();
        return new FunctionFlow(new SseEventParser$parse$1(lines, this, null));
    }
}
