package com.elsalix.zafiro.chat.agentic.buildin.impl

import unnamed.ImageData

/**
 * A tool of the built-in tools page (the registry [com.elsalix.zafiro.repo.BuiltinToolApi] lists and the
 * engine offers): its definition, its switch's default, and how a call runs.
 */
abstract class BuiltinToolType {
    abstract val name: String
    abstract val description: String
    abstract val parametersSchema: String

    /** Whether the tool is on before the user switches it. */
    open val enabled: Boolean = true

    /** Runs one tool call from its arguments JSON: the tool executor's entry. */
    abstract suspend fun call(argumentsJson: String): String

    /** The images a call's answer brings into the turn. */
    open fun images(output: String): List<ImageData> = emptyList()
}
