package com.elsalix.zafiro.app.trigger

import android.content.Intent
import android.os.Bundle
import kotlin.coroutines.Continuation
import androidx.activity.ComponentActivity
import com.elsalix.logging.Logger
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ServiceRegistry
import unnamed.TextAction

/**
 * Answers the text-selection menu (PROCESS_TEXT): hands the selected text and the text action to the main agent.
 * The action sheet (TextActionSheetContent) is not in the build yet, so the first enabled action shown in the menu is
 * taken.
 */
class TextActionActivity : ComponentActivity() {
    @JvmField val scope: CoroutineScope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = intent?.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)?.toString()
        if (text.isNullOrBlank()) {
            finish()
            return
        }
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            val action = (SettingsRepository.defaults.list() as List<TextAction>).firstOrNull { it.enabled && it.showInMenu }
            // The launcher dispatches the turn and then finishes the activity.
            if (action != null) TextActionLauncher(this@TextActionActivity, action, text, 0L).invoke()
            else {
                Logger.w(TAG, "no enabled text action")
                finish()
            }
        }
    }

    /** Puts the action's prompt and the selected text into the main agent's draft and sends the turn. */
    fun dispatch(action: TextAction, text: String) {
        val agent = (ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl).persistentAgentFlow.value
        agent.updateDraft { it.copy(text = "${action.prompt}\n\n$text") }
        Logger.d(TAG, "dispatch action=${action.name} start=${agent.send()}")
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "devuser_zafiro_TextActionActivity"
    }
}

/** The launcher's block: after [delayMs] (the sheet's closing), the action goes to the agent and the activity closes. */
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
            activity.dispatch(action, text)
        } finally {
            activity.finish()
        }
    }
}
