package com.elsalix.zafiro.app.trigger

import android.content.Intent
import android.os.Bundle
import kotlin.coroutines.Continuation
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.elsalix.logging.Logger
import com.elsalix.zafiro.api.TurnStart
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ServiceRegistry
import unnamed.TextAction
import unnamed.TextActionItem
import unnamed.TextActionSheetContent
import unnamed.TextPart

/**
 * Answers the text-selection menu (PROCESS_TEXT): the action sheet (TextActionSheetContent) lists the enabled actions
 * shown in the menu, and the picked one's prompt and the selected text go to the main agent.
 */
class TextActionActivity : ComponentActivity() {
    @JvmField val scope: CoroutineScope = MainScope()
    /** Set once an action is picked: its launcher ends the activity, so the sheet's closing does not. */
    @JvmField var picked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = intent?.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)?.toString()
        if (text.isNullOrBlank()) {
            finish()
            return
        }
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            val items = (SettingsRepository.defaults.list() as List<TextAction>).filter { it.enabled && it.showInMenu }
                .mapTo(ArrayList()) { TextActionItem(it.name, it) }
            val sheet = TextActionSheetContent(this@TextActionActivity, items, text, 0)
            setContent { sheet.invoke(currentComposer, 0) }
        }
    }

    /** Puts the action's prompt and the selected text into the main agent's draft and sends the turn; true when it started. */
    fun dispatch(action: TextAction, text: String): Boolean {
        val agent = (ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl).persistentAgentFlow.value
        agent.updateDraft { it.copy(text = "${action.prompt}\n\n$text") }
        val start = agent.send()
        Logger.d(TAG, "dispatch action=${action.name} start=$start")
        return start == TurnStart.Started
    }

    /** An action that replaces an editable selection: once the turn has ended, its reply is the selection's new text. */
    suspend fun returnReply(action: TextAction) {
        if (!action.replaceSelection || intent.getBooleanExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, false)) return
        val agent = (ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl).persistentAgentFlow.value
        agent.awaitStopped()
        val reply = agent.conversationOut.value.turns.last().items.filterIsInstance<TextPart>().joinToString("") { it.text }
        setResult(RESULT_OK, Intent().putExtra(Intent.EXTRA_PROCESS_TEXT, reply))
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "devuser_zafiro_TextActionActivity"
    }
}

/**
 * The launcher's block: after [delayMs] (the sheet's closing), the action goes to the agent (and, where it replaces the
 * selection and its turn started, its reply comes back) and the activity closes.
 */
internal class `TextActionActivity$dispatch$1`(
    private val action: TextAction,
    private val activity: TextActionActivity,
    private val delayMs: Long,
    private val text: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            delay(delayMs)
            if (activity.dispatch(action, text)) activity.returnReply(action)
        } finally {
            activity.finish()
        }
    }
}
