package com.elsalix.zafiro.chat.agentic

import com.elsalix.okia.message.ToolCall
import com.elsalix.okia.message.ToolOutcome
import com.elsalix.xposed.api.util.LockState
import com.elsalix.zafiro.api.model.ApprovalDecision
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode
import kotlin.coroutines.cancellation.CancellationException
import unnamed.ApprovalData
import unnamed.ToolDefinition
import unnamed.ToolRegistry

/**
 * Runs the app's own tools for the LLM client. Before a call runs, the execution rules give its
 * mode: CONFIRM asks [approve] (only Allow runs it), ENABLED blocks it, LOCKED_ONLY blocks it while
 * the phone is locked, DISABLED or no rule lets it run.
 */
class LocalToolExecutor(
    private val tools: () -> List<ToolDefinition>,
    private val run: suspend (name: String, argumentsJson: String) -> String,
    private val modeOf: suspend (name: String, argumentsJson: String) -> RuntimeExecutionRuleEnabledMode?,
    private val approve: suspend (ApprovalData) -> ApprovalDecision,
) : ToolRegistry {

    override fun definitions(): List<ToolDefinition> = tools()

    override suspend fun execute(call: ToolCall): ToolOutcome {
        when (modeOf(call.name, call.arguments)) {
            RuntimeExecutionRuleEnabledMode.CONFIRM -> {
                val decision = approve(ApprovalData(call.id, call.name, call.arguments, null))
                if (decision != ApprovalDecision.Allow) {
                    return ToolOutcome.Error(null, "The user denied running ${call.name}.")
                }
            }
            RuntimeExecutionRuleEnabledMode.ENABLED ->
                return ToolOutcome.Error(null, "An execution rule blocks ${call.name}.")
            RuntimeExecutionRuleEnabledMode.LOCKED_ONLY -> if (!LockState.isUnlocked()) {
                return ToolOutcome.Error(null, "An execution rule blocks ${call.name} while the phone is locked.")
            }
            RuntimeExecutionRuleEnabledMode.DISABLED, null -> Unit
        }
        return LocalToolExecutorRawCall(this, call).invokeSuspend() as ToolOutcome
    }

    /** Runs the named tool; a tool that throws gives an error outcome. */
    suspend fun executeLocal(name: String, argumentsJson: String): ToolOutcome {
        if (tools().none { it.name == name }) return ToolOutcome.Error(null, "unknown tool $name")
        return try {
            ToolOutcome.Text(run(name, argumentsJson))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToolOutcome.Error(null, e.message ?: e.toString())
        }
    }
}
