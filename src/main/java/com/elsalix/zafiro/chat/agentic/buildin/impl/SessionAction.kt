package com.elsalix.zafiro.chat.agentic.buildin.impl

/** The session actions of the shell and SSH tools, by their value in the tool arguments. */
enum class SessionAction(val value: String) {
    CONNECT("connect"),
    LIST("list"),
    READ("read"),
    SUBMIT("submit"),
    WRITE("write"),
    CLOSE("close"),
    ;

    companion object {
        /** The action named [value] (any case), or null for an unknown one. */
        fun fromValue(value: String): SessionAction? =
            entries.firstOrNull { it.value == value.trim().lowercase() }
    }
}
