/*
 * Wraps a raw chunk source in a FunctionFlow backed by SseLineParser$parse$1; parse itself reads
 * nothing.
 */
package com.elsalix.okia.transport;

import unnamed.FunctionFlow;
import unnamed.RawSource;

public abstract class SseLineParser {
    public static FunctionFlow parse(RawSource chunks) {
        return new FunctionFlow(new SseLineParser$parse$1(chunks, null));
    }
}
