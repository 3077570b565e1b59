package com.elsalix.zafiro.chat

import com.elsalix.okia.LlmClient
import com.elsalix.okia.mcp.McpDiscoveryState
import unnamed.FileHandle
import com.elsalix.logging.Logger

/**
 * Builds the text that precedes the literal user input.
 *
 * The composer is stateless except for [lastMcpSnapshot], which suppresses
 * duplicate MCP notices: once the same set of loading /
 * failed names has been surfaced, the composer stays quiet until the
 * discovery state changes.
 */
class TurnPrefixComposer {
    /**
     * Holds the last reported key such as "L:a,b|F:c". Null means nothing is suppressed, so the
     * next non-empty state is always reported.
     */
    @Volatile private var lastMcpSnapshot: String? = null

    /**
     * Builds the MCP discovery notice, or `null` when there is nothing to
     * report. Suppressed if the loading/failed snapshot is identical to the
     * previous one (so we don't re-emit on every turn).
     *
     * `loading` covers enabled servers in the `Idle` or `Discovering` state.
     */
    suspend fun mcpNotice(
        client: LlmClient?,
    ): String? {
        // With no client there is no notice, and the stored snapshot is left as it was.
        if (client == null) return null
        // A closed client throws IllegalStateException instead of returning null.
        if (client.isClosed) {
            error("Okia is closed")
        }

        val discovery = client.mcpDiscovery.value.snapshot()
        val enabledServers = discovery.servers.values
            .filter { it.enabled }
            .also {
                Logger.log(
                    TAG,
                    "mcp discovery ${
                        it.sortedBy { s -> s.name }.joinToString(" ") { s -> "${s.name}=${s.state}" }
                    }",
                )
            }

        val loading = enabledServers
            .filter { it.state == McpDiscoveryState.Discovering || it.state == McpDiscoveryState.Idle }
            .sortedBy { it.name }
        val failed = enabledServers
            .filter { it.state == McpDiscoveryState.Failed }
            .sortedBy { it.name }

        if (loading.isEmpty() && failed.isEmpty()) {
            // Cleared so that if the same servers later load or fail again, the notice is shown
            // again.
            lastMcpSnapshot = null
            return null
        }

        // Names are sorted, so map order cannot change the key. Loading b,a with failed c gives
        // "L:a,b|F:c".
        val snapshot = "L:${loading.joinToString(",") { it.name }}|F:${failed.joinToString(",") { it.name }}"
        if (snapshot == lastMcpSnapshot) return null

        lastMcpSnapshot = snapshot
        if (loading.isEmpty() && failed.isEmpty()) return ""

        val note = buildString {
            append("[Note: MCP status snapshot when this message was sent")
            if (loading.isNotEmpty()) append(". Some tools may not be ready at this moment")
            append(":\n")
            if (loading.isNotEmpty()) {
                append("- Loading: ${loading.joinToString(", ") { it.name }}\n")
            }
            for (s in failed) {
                // Only the first line of the error is shown, trimmed and cut to 120 chars. A null
                // or blank error becomes "unknown error".
                val reason = s.error
                    ?.lineSequence()
                    ?.firstOrNull()
                    ?.trim()
                    ?.take(120)
                    ?.ifEmpty { null }
                    ?: "unknown error"
                append("- Failed: ${s.name} ($reason)\n")
            }
        }.trimEnd()
        return "$note]"
    }

    companion object {
        /**
         * Wraps the attached paths and the notifications in tagged blocks,
         * files first; `null` when both are empty.
         */
        fun compose(
            preset: String?,
            files: List<FileHandle>,
            notifications: List<String>,
        ): String? {
            // The preset comes first, and blank entries are dropped. Entries are separated by a
            // blank line.
            val notificationBlock = (listOfNotNull(preset) + notifications)
                .filter { !it.isNullOrBlank() }
                .joinToString("\n\n")
                .ifEmpty { null }
                ?.let { "<zfr-notifications>\n$it\n</zfr-notifications>" }
            val filesBlock: String? =
                if (files.isEmpty()) null
                else {
                    val body = buildString {
                        append("The user attached these paths:")
                        for (file in files) {
                            // A trailing slash is the only sign that a path is a folder.
                            val kind = if (file.path.endsWith('/')) "folder" else "file"
                            append("\n- ").append(kind).append(':').append(' ').append(file.path)
                        }
                    }
                    "<zfr-files>\n$body\n</zfr-files>"
                }
            // The return inside ifEmpty exits compose with null when neither block exists.
            return listOf(filesBlock, notificationBlock)
                .filterNotNull()
                .ifEmpty { return null }
                .joinToString("\n\n")
        }

        private const val TAG = "acme42_zafiro_TurnPrefixComposer"
    }
}
