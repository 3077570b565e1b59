package com.elsalix.zafiro.chat.agentic.buildin.impl;

/**
 * What the memory tool does with the agent's memories (the compiled name of MemoryBuiltin.Action):
 * add one, replace one found by its text, remove one found by its text.
 */
public enum MemoryBuiltin$Action {
    ADD,
    REPLACE,
    REMOVE
}
