/*
 * Holds the parsed arguments of the memory tool as a value: an action plus optional content and
 * oldText. Equality, hashing and the text form are all built from these three fields.
 */
package com.elsalix.zafiro.chat.agentic.buildin.impl;

import kotlin.jvm.internal.Intrinsics;

/**
 * memory 工具的解析后参数。
 */
public final class MemoryBuiltinArgs {
    public final MemoryBuiltin$Action action;
    public final String content;
    public final String oldText;

    public MemoryBuiltinArgs(MemoryBuiltin$Action action, String content, String oldText) {
        this.action = action;
        this.content = content;
        this.oldText = oldText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof MemoryBuiltinArgs)) {
                return false;
            }
            MemoryBuiltinArgs that = (MemoryBuiltinArgs) other;
            // The action is compared by identity. The two strings use a null-safe check, so two
            // null fields count as equal.
            if (this.action != that.action || !Intrinsics.areEqual(this.content, that.content) || !Intrinsics.areEqual(this.oldText, that.oldText)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31, and a null string adds 0. The action must be
        // non-null, or calling hashCode on it throws.
        int i = this.action.hashCode() * 31;
        String str = this.content;
        int iHashCode = (i + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.oldText;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Printed under the name Args, e.g. Args(action=X, content=null, oldText=null).
        StringBuilder sb = new StringBuilder("Args(action=");
        sb.append(this.action);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", oldText=");
        return sb.append(this.oldText).append(")").toString();
    }
}
