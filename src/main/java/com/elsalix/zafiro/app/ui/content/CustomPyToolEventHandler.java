/*
 * Reacts to messages from a list of custom Python tool entries whose keys are "custom.py.tool."
 * followed by an index, so "custom.py.tool.2" selects items[2]. A ToolMessage calls onToggle with
 * that entry's name, its index and false. A TextMessage builds a list from items in which that
 * entry is replaced by one carrying the message's checked flag, then launches a coroutine in scope
 * with that list and the held state slots. A key without the prefix, a suffix that parses to null,
 * an index with no entry, or any other message type does nothing.
 */
package com.elsalix.zafiro.app.ui.content;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import unnamed.AgentScope;
import unnamed.Builders;
import unnamed.CollectionsKt;
import unnamed.CustomPyToolItem;
import unnamed.Message2;
import unnamed.NumberParser;
import unnamed.StateSlot;
import unnamed.TextMessage;
import unnamed.TextUtils;
import unnamed.ToolMessage;
import unnamed.Unit;

public final class CustomPyToolEventHandler implements Function1 {
    public final StateSlot draftState;
    public final StateSlot expandedState;
    public final StateSlot items;
    public final Function3 onToggle;
    public final AgentScope scope;
    public final String toolKey;

    public CustomPyToolEventHandler(Function3 onToggle, AgentScope scope, StateSlot items, StateSlot draftState, StateSlot expandedState, String toolKey) {
        this.onToggle = onToggle;
        this.scope = scope;
        this.items = items;
        this.draftState = draftState;
        this.expandedState = expandedState;
        this.toolKey = toolKey;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Integer updatedIndex;
        Integer selectedIndex;
        Message2 message = (Message2) value;
        // Both branches find the index the same way: the key must start with the prefix, and the
        // rest is parsed to an Integer, with null meaning there is no index to act on.
        if (message instanceof ToolMessage) {
            String key = ((ToolMessage) message).key;
            if (NumberParser.startsWith(key, "custom.py.tool.", false)) {
                selectedIndex = NumberParser.toIntOrNull(TextUtils.removePrefix(key, "custom.py.tool."));
            } else {
                selectedIndex = null;
            }
            if (selectedIndex != null) {
                // A null from getOrNull stops the toggle, so an index with no entry in the current
                // list leaves state untouched.
                CustomPyToolItem tool = (CustomPyToolItem) CollectionsKt.getOrNull(selectedIndex.intValue(), (List) this.items.getValue());
                if (tool != null) {
                    this.onToggle.invoke(tool.name, Integer.valueOf(selectedIndex.intValue()), Boolean.FALSE);
                }
            }
        } else if (message instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message;
            String key = textMessage.key;
            if (NumberParser.startsWith(key, "custom.py.tool.", false)) {
                updatedIndex = NumberParser.toIntOrNull(TextUtils.removePrefix(key, "custom.py.tool."));
            } else {
                updatedIndex = null;
            }
            if (updatedIndex != null) {
                CustomPyToolItem tool = (CustomPyToolItem) CollectionsKt.getOrNull(updatedIndex.intValue(), (List) this.items.getValue());
                if (tool != null) {
                    // The list is rebuilt from the current items value at the time of the message,
                    // not from any earlier snapshot.
                    ArrayList updatedTools = CollectionsKt.toArrayList((List) this.items.getValue());
                    // Only the entry at the parsed index changes, and it keeps its name while
                    // taking checked from the message.
                    updatedTools.set(updatedIndex.intValue(), new CustomPyToolItem(tool.name, textMessage.checked));
                    // The coroutine receives the original tool, the message, the updated list and
                    // every held slot plus toolKey, so it can compare the old entry with the new
                    // list.
                    Builders.launch(this.scope, null, null, new CustomPyToolsSettingsContentKt$CustomPyToolsSettingsContent$3$1$1(this.draftState, tool, message, updatedTools, this.items, this.expandedState, this.toolKey, null), 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
