/*
 * Runs a conversation search for query by handing a ConversationSearchRepo$searchConversations$2
 * block and the caller's continuation to ns0.i0 with st0.k, returning that call's result
 * unchanged.
 */
package com.elsalix.zafiro.app.conversation;

import kotlin.coroutines.Continuation;

import unnamed.lu0;
import unnamed.n01;
import unnamed.ns0;
import unnamed.st0;

public abstract class ConversationSearchKt {
    public static Object searchConversations(String query, Continuation continuation) {
        lu0 dispatcher = n01.a;
        Object result;
        result = ns0.i0(st0.k, new ConversationSearchRepo$searchConversations$2(query, null), continuation);
        return result;
    }
}
