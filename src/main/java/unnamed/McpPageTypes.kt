package unnamed

import com.elsalix.zafiro.R

/** The MCP servers page (McpSettingsViewModel): the saved servers, the editor form and the delete dialog. */
data class McpPageState(
    @JvmField val servers: List<McpServerRecord>,
    @JvmField val form: McpFormState,
    @JvmField val isLoading: Boolean = false,
    @JvmField val isSaving: Boolean = false,
    @JvmField val error: McpError? = null,
    @JvmField val pendingDelete: McpDeleteConfirmationState? = null,
)

/** The editor: [index] of the server being edited (null: a new one), headers as "Name: value" lines, errors as string ids. */
data class McpFormState(
    @JvmField val index: Int? = null,
    @JvmField val name: String = "",
    @JvmField val url: String = "",
    @JvmField val enabled: Boolean = true,
    @JvmField val headers: String = "",
    @JvmField val nameError: Int? = null,
    @JvmField val urlError: Int? = null,
    @JvmField val headersError: Int? = null,
)

sealed class McpError {
    data class Load(val message: String?) : McpError()
    data class Save(val message: String?) : McpError()
    data class Delete(val message: String?) : McpError()
}

sealed class McpIntent {
    data object Load : McpIntent()
    data class NameChanged(val name: String) : McpIntent()
    data class UrlChanged(val url: String) : McpIntent()
    data class HeadersChanged(val headers: String) : McpIntent()
    data class EnabledChanged(val enabled: Boolean) : McpIntent()
    data class Edit(val index: Int) : McpIntent()
    data class ToggleEnabled(val index: Int, val enabled: Boolean) : McpIntent()
    data object RequestDelete : McpIntent()
    data object DismissDialog : McpIntent()
    data object Save : McpIntent()
    data object ConfirmDelete : McpIntent()
    data object Reset : McpIntent()
}

sealed class McpEffect {
    data object NameInvalid : McpEffect()
    data object UrlInvalid : McpEffect()
    data object HeadersInvalid : McpEffect()
    data object Saved : McpEffect()
}

/** The headers text parsed: every non-blank line "Name: value" with a name, or the error to show. */
interface McpHeaders {
    data class Valid(val values: Map<String, String>) : McpHeaders
    typealias Invalid = unnamed.MessageResError
}

fun parseHeaders(text: String): McpHeaders {
    val values = LinkedHashMap<String, String>()
    for (line in text.lines().map { it.trim() }.filter { it.isNotEmpty() }) {
        val name = line.substringBefore(':', "").trim()
        if (name.isEmpty() || name.any { it.isWhitespace() }) return McpHeaders.Invalid(R.string.mcp_error_headers_invalid)
        values[name] = line.substringAfter(':').trim()
    }
    return McpHeaders.Valid(values)
}

fun formatHeaders(headers: Map<String, String>): String = headers.entries.joinToString("\n") { "${it.key}: ${it.value}" }

/** The form with its headers written one "Name: value" a line, when they parse. */
fun normalizeForm(form: McpFormState): McpFormState =
    (parseHeaders(form.headers) as? McpHeaders.Valid)?.let { form.copy(headers = formatHeaders(it.values)) } ?: form
