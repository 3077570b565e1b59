/*
 * Condenses an LLM conversation into a structured summary and appends it to the client's history
 * as a marked user message. compact reads one history snapshot and proceeds only when forced or
 * when the last prompt's token count reaches the threshold share of the context. It then finds the
 * latest earlier summary message, turns every message from that point on into tagged plain text,
 * and asks host.generate for either an updated summary or a fresh one. A non-blank result is
 * wrapped in summary markers and appended through the client.
 */
package com.elsalix.zafiro.chat.compaction

import com.elsalix.logging.Level
import com.elsalix.okia.LlmClient
import com.elsalix.zafiro.chat.ChatEngine
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import com.elsalix.okia.message.Message.Assistant as AssistantMessage
import com.elsalix.logging.Logger as Logger3
import com.elsalix.okia.message.ToolOutcome.Error as ResultError
import com.elsalix.okia.message.ToolOutcome.Text as ResultText
import com.elsalix.okia.message.TextPart
import com.elsalix.okia.message.ToolUsePart as Tool2
import com.elsalix.okia.message.Message.ToolResult
import com.elsalix.okia.message.Message.User as UserMessage
import unnamed.parseKeepTurnsSummary

/**
 * Uses the host only for its generate call, which produces the summary text.
 */
internal class Compactor(
    val host: ChatEngine
) {

    /**
     * Share of maxContext at which compact starts without force; a value of 0 or below turns off
     * the ratio trigger. With maxContext 100000 and 0.7, compaction starts once lastPromptTokens
     * reaches 70000.
     */
    var thresholdRatio: Float = 0.7f

    /** Returns true if a summary was committed, false if skipped or failed. */
    suspend fun compact(
        client: LlmClient,
        force: Boolean,
        lastPromptTokens: Long,
        maxContext: Long,
    ): Boolean {
        // The history is read once, so any message appended while the summary is being generated
        // is not included in it.
        val snapshot = client.conversationState.value.history
        if (snapshot.isEmpty()) return false
        val messages = snapshot.map { it.message }
        // Counts user messages that parseKeepTurnsSummary does not treat as summaries; the count
        // is only logged.
        val userTurnCount = messages.count { msg ->
            msg is UserMessage && parseKeepTurnsSummary(msg.joinAssistantText()).payload == null
        }

        val ratio = thresholdRatio
        // All three values must be positive before the ratio is checked. The product is truncated
        // by toLong, so with maxContext 1000 and ratio 0.7 the trigger point is 700 tokens.
        val triggeredByRatio = ratio > 0f && maxContext > 0L && lastPromptTokens > 0L &&
                lastPromptTokens >= (maxContext * ratio).toLong()
        if (!force && !triggeredByRatio) return false

        Logger3.i(
            "niki914_zafiro_Compactor",
            "starting compaction: force=$force threshold=$triggeredByRatio historySize=${messages.size} userTurns=$userTurnCount"
        )

        // Extract previous summary if present
        var previousSummary: String? = null
        var summaryStart = 0
        // Later matches overwrite earlier ones, so previousSummary and summaryStart end up
        // describing the last summary message; with no match the whole history is serialized from
        // index 0.
        for ((index, msg) in messages.withIndex()) {
            if (msg is UserMessage) {
                val text = msg.joinAssistantText()
                val kts = parseKeepTurnsSummary(text)
                if (kts.payload != null) {
                    previousSummary = kts.payload.summary
                    summaryStart = index
                }
            }
        }

        // Serialize messages from the last summary onward to text
        val textParts = mutableListOf<String>()
        // The slice starts with the summary message itself, so any text around its payload is
        // still carried into the prompt.
        for (msg in messages.drop(summaryStart)) {
            when (msg) {
                is UserMessage -> {
                    // Text parts are trimmed and joined here, unlike in joinAssistantText, so the
                    // string passed to parseKeepTurnsSummary can differ from the one in the
                    // earlier scan.
                    val text = msg.content.filterIsInstance<TextPart>()
                        .joinToString("\n") { it.text.trim() }
                        .trim()
                    if (text.isNotEmpty()) {
                        val kts = parseKeepTurnsSummary(text)
                        if (kts.payload != null) {
                            // For a summary message only its non-payload text is kept; the summary
                            // body reaches the model through the previous-summary block instead.
                            if (kts.text.isNotBlank()) textParts.add("[User]: ${kts.text.trim()}")
                        } else {
                            textParts.add("[User]: $text")
                        }
                    }
                }
                is AssistantMessage -> {
                    msg.content.filterIsInstance<TextPart>()
                        .map { it.text.trim() }
                        .filter { it.isNotEmpty() }
                        .takeIf { it.isNotEmpty() }
                        ?.let { textParts.add("[Assistant]: ${it.joinToString("\n")}") }
                    // Every tool call in the message goes on one line as name(arguments), with 120
                    // passed as the argument preview limit.
                    msg.content.filterIsInstance<Tool2>()
                        .takeIf { it.isNotEmpty() }
                        ?.let { tools ->
                            textParts.add("[Assistant tool calls]: ${tools.joinToString("; ") { "${it.call.name}(${it.call.previewArguments(120)})" }}")
                        }
                }
                is ToolResult -> {
                    // An error outcome uses its output when that is non-null and falls back to the
                    // error text otherwise.
                    val resultText = when (val r = msg.outcome) {
                        is ResultText -> r.text
                        is ResultError -> r.output ?: r.error
                    }
                    // A 2500-character result keeps its first 2000 characters plus a note saying
                    // 500 more characters were truncated.
                    val truncated = if (resultText.length > 2000)
                        resultText.take(2000) + "\n\n[... ${resultText.length - 2000} more characters truncated]"
                    else resultText
                    if (truncated.isNotBlank()) {
                        textParts.add("[Tool result]: $truncated")
                    }
                }
            }
        }

        val serializedConversation = textParts.joinToString("\n\n")

        // When nothing is left to summarize, the model is never called and nothing is appended.
        if (serializedConversation.isBlank()) return false

        // With a non-blank previous summary, the prompt asks the model to merge the new messages
        // into it; otherwise it asks for a fresh summary in the same section layout.
        val prompt = buildString {
            if (!previousSummary.isNullOrBlank()) {
                append("<previous-summary>\n")
                append(previousSummary)
                append("\n</previous-summary>\n\n")
                append(serializedConversation)
                append("\n\n")
                append("The messages above are NEW conversation messages to incorporate into the existing summary provided in <previous-summary> tags.\n\n")
                append("Update the existing structured summary with new information. RULES:\n")
                append("- PRESERVE all existing information from the previous summary\n")
                append("- ADD new progress, decisions, and context from the new messages\n")
                append("- UPDATE the Progress section: move items from \"In Progress\" to \"Done\" when completed\n")
                append("- UPDATE \"Next Steps\" based on what was accomplished\n")
                append("- PRESERVE exact file paths, function names, and error messages\n")
                append("- If something is no longer relevant, you may remove it\n\n")
                append("Use this EXACT format:\n\n")
                append("## Goal\n[Preserve existing goals, add new ones if the task expanded]\n\n")
                append("## Constraints & Preferences\n- [Preserve existing, add new ones discovered]\n\n")
                append("## Progress\n### Done\n- [x] [Include previously done items AND newly completed items]\n\n")
                append("### In Progress\n- [ ] [Current work - update based on progress]\n\n")
                append("### Blocked\n- [Current blockers - remove if resolved]\n\n")
                append("## Key Decisions\n- **[Decision]**: [Brief rationale] (preserve all previous, add new)\n\n")
                append("## Next Steps\n1. [Update based on current state]\n\n")
                append("## Critical Context\n- [Preserve important context, add new if needed]\n\n")
                append("Keep each section concise. Preserve exact file paths, function names, and error messages.")
            } else {
                append(serializedConversation)
                append("\n\n")
                append("The messages above are a conversation to summarize. Create a structured context checkpoint summary that another LLM will use to continue the work.\n\n")
                append("Use this EXACT format:\n\n")
                append("## Goal\n[What is the user trying to accomplish? Can be multiple items if the session covers different tasks.]\n\n")
                append("## Constraints & Preferences\n- [Any constraints, preferences, or requirements mentioned by user]\n- [Or \"(none)\" if none were mentioned]\n\n")
                append("## Progress\n### Done\n- [x] [Completed tasks/changes]\n\n### In Progress\n- [ ] [Current work]\n\n### Blocked\n- [Issues preventing progress, if any]\n\n")
                append("## Key Decisions\n- **[Decision]**: [Brief rationale]\n\n")
                append("## Next Steps\n1. [Ordered list of what should happen next]\n\n")
                append("## Critical Context\n- [Any data, examples, or references needed to continue]\n- [Or \"(none)\" if not applicable]\n\n")
                append("Keep each section concise. Preserve exact file paths, function names, and error messages.")
            }
        }

        val summary: String
        // Cancellation is rethrown so the coroutine stops. An interrupt sets the thread's flag
        // again before rethrowing. Any other failure is logged and turned into a false return,
        // which leaves the history untouched.
        try {
            summary = host.generate(
                systemPrompt = SUMMARIZATION_SYSTEM_PROMPT,
                message = prompt,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (t: InterruptedException) {
            Thread.currentThread().interrupt()
            throw t
        } catch (t: Throwable) {
            Logger3.log(Level.WARN, "niki914_zafiro_Compactor", "compaction failed gracefully due to error, skipping", t)
            return false
        }

        // An empty or whitespace-only reply is treated as a failure and nothing is committed.
        if (summary.isBlank()) {
            Logger3.log(Level.WARN, "niki914_zafiro_Compactor", "compaction generator returned empty summary, aborting", null)
            return false
        }

        // Throws if the coroutine was cancelled during generation, so a late summary is never
        // appended.
        coroutineContext.ensureActive()

        val trimmed = summary.trim()
        // The trimmed summary goes between the open and close markers, after a keep-turns line
        // carrying DEFAULT_KEEP_TURNS and an explanatory header.
        val summaryText = buildString {
            append(KEEP_TURNS_SUMMARY_MARKER)
            append("keep-turns: $DEFAULT_KEEP_TURNS\n\n")
            append("The conversation history before this point was compacted into the following summary:\n")
            append("<summary>\n")
            append(trimmed)
            append("\n</summary>")
            append(KEEP_TURNS_SUMMARY_CLOSE_MARKER)
        }

        val summaryMessage = UserMessage(listOf(TextPart(summaryText)))
        // The summary is appended after the existing messages; this method removes nothing from
        // the history.
        client.append(summaryMessage)
        Logger3.i("niki914_zafiro_Compactor", "compaction committed successfully with keepTurns=${DEFAULT_KEEP_TURNS}")
        return true
    }

    companion object {
        private const val SUMMARIZATION_SYSTEM_PROMPT =
            "You are a context summarization assistant. Your task is to read a conversation between a user and an AI assistant, then produce a structured summary following the exact format specified.\n\nDo NOT continue the conversation. Do NOT respond to any questions in the conversation. ONLY output the structured summary."

        private const val KEEP_TURNS_SUMMARY_MARKER = "<zfr-summary>\n"
        private const val KEEP_TURNS_SUMMARY_CLOSE_MARKER = "\n</zfr-summary>"
        /**
         * The keep-turns value written into every summary message and reported in the success log.
         */
        private const val DEFAULT_KEEP_TURNS = 2

        /**
         * Joins the untrimmed text parts of a user message with newlines and ignores all other
         * part types.
         */
        private fun UserMessage.joinAssistantText() = content
            .filterIsInstance<TextPart>()
            .joinToString("\n") { it.text }
    }
}
