package com.elsalix.zafiro.app.ui.model

import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.chat.agentic.python.CustomPyToolExecutor
import com.elsalix.zafiro.chat.agentic.python.PyRuntime
import com.elsalix.zafiro.chat.agentic.python.`PyExecResult$Status`
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ChangeToolCode
import unnamed.ChangeToolName
import unnamed.ConfirmDeleteTool
import unnamed.CustomPyToolCloseEvent
import unnamed.CustomPyToolDefinition
import unnamed.CustomPyToolDeleteConfirmationState
import unnamed.CustomPyToolEvent
import unnamed.CustomPyToolIntent
import unnamed.CustomPyToolSettingsUiState
import unnamed.DisableTool
import unnamed.DismissDeleteTool
import unnamed.DismissSaveProgress
import unnamed.EnableTool
import unnamed.LoadTools
import unnamed.NewTool
import unnamed.PyExecResult
import unnamed.RequestDeleteTool
import unnamed.SaveProgress
import unnamed.SaveTool
import unnamed.SelectTool
import unnamed.ToolFormState

/**
 * The custom Python tools page: the tools of the "tools.py" store, the editor's form, the save
 * check (the code is run through [PyRuntime]) and the delete confirmation.
 */
class CustomPyToolSettingsViewModel :
    ComposeMviViewModel<CustomPyToolIntent, CustomPyToolSettingsUiState, CustomPyToolEvent>() {

    override fun initialState() =
        CustomPyToolSettingsUiState(emptyList<CustomPyToolDefinition>(), ToolFormState(), true, false, null, null, null)

    fun uiState(): StateFlow<CustomPyToolSettingsUiState> = stateHolder

    @Suppress("UNCHECKED_CAST")
    private val items get() = currentState.items as List<CustomPyToolDefinition>

    /** Reads the stored tools into the state and gives them. */
    suspend fun load(): List<CustomPyToolDefinition> {
        val tools = readTools()
        updateState { CustomPyToolSettingsUiState.copy(it, tools, null, false, false, null, null, null, 0x7a) }
        return tools
    }

    override suspend fun handleIntent(intent: CustomPyToolIntent) {
        when (intent) {
            LoadTools -> load()
            is SelectTool -> items.getOrNull(intent.index)?.let { tool ->
                setForm(ToolFormState(intent.index, tool.name, tool.code, tool.enabled))
            }
            NewTool -> setForm(ToolFormState())
            EnableTool -> setForm(currentState.formState.copy(enabled = true))
            DisableTool -> setForm(currentState.formState.copy(enabled = false))
            is ChangeToolName -> setForm(currentState.formState.copy(name = intent.name, nameError = false))
            is ChangeToolCode -> setForm(currentState.formState.copy(code = intent.code, codeError = false, codeErrorMessage = null))
            SaveTool -> save()
            DismissSaveProgress -> setProgress(null)
            RequestDeleteTool -> {
                val form = currentState.formState
                if (form.index >= 0) updateState {
                    CustomPyToolSettingsUiState.copy(it, null, null, false, false, null, null, CustomPyToolDeleteConfirmationState(form.name), 0x3f)
                }
            }
            DismissDeleteTool -> updateState { CustomPyToolSettingsUiState.copy(it, null, null, false, false, null, null, null, 0x3f) }
            ConfirmDeleteTool -> {
                val index = currentState.formState.index
                val tools = items.filterIndexed { i, _ -> i != index }
                writeTools(tools)
                updateState { CustomPyToolSettingsUiState.copy(it, tools, ToolFormState(), false, false, null, null, null, 0x3c) }
                sendEffect(CustomPyToolCloseEvent)
            }
        }
    }

    private fun setForm(form: ToolFormState) =
        updateState { CustomPyToolSettingsUiState.copy(it, null, form, false, false, null, null, null, 0x7d) }

    private fun setProgress(progress: SaveProgress?) =
        updateState { CustomPyToolSettingsUiState.copy(it, null, null, false, progress == SaveProgress.Checking, progress, null, null, 0x67) }

    /** Checks the form, runs the code, and stores the tool only when the run succeeds. */
    private suspend fun save() {
        val form = currentState.formState
        if (form.name.isBlank() || form.code.isBlank()) {
            setForm(form.copy(nameError = form.name.isBlank(), codeError = form.code.isBlank()))
            return
        }
        setProgress(SaveProgress.Checking)
        val result = try {
            PyRuntime.dispatch(form.code, CHECK_TIMEOUT_MILLIS) as PyExecResult
        } catch (e: Exception) {
            setProgress(SaveProgress.InternalFailure(e.message ?: e.javaClass.simpleName))
            return
        }
        if (result.status != `PyExecResult$Status`.SUCCESS) {
            val message = result.inlineText.orEmpty()
            setForm(form.copy(codeError = true, codeErrorMessage = message))
            setProgress(SaveProgress.CodeFailed(message))
            return
        }
        val tool = CustomPyToolDefinition(form.name.trim(), form.code, form.enabled)
        val tools = items.toMutableList()
        val index = if (form.index in tools.indices) form.index else tools.size
        if (index < tools.size) tools[index] = tool else tools.add(tool)
        try {
            writeTools(tools)
        } catch (e: Exception) {
            setProgress(SaveProgress.InternalFailure(e.message ?: e.javaClass.simpleName))
            return
        }
        updateState {
            CustomPyToolSettingsUiState.copy(it, tools, form.copy(index = index), false, false, SaveProgress.Success, null, null, 0x44)
        }
    }

    private suspend fun readTools(): List<CustomPyToolDefinition> = CustomPyToolExecutor.readTools()

    private suspend fun writeTools(tools: List<CustomPyToolDefinition>) {
        val array = JSONArray()
        for (tool in tools) {
            array.put(JSONObject().put("name", tool.name).put("code", tool.code).put("enabled", tool.enabled))
        }
        SettingsRepository.edit(STORE_ID) { json -> JSONObject(json).put("tools", array).toString() }
    }

    private companion object {
        const val STORE_ID = "tools.py"
        const val CHECK_TIMEOUT_MILLIS = 30_000L
    }
}
