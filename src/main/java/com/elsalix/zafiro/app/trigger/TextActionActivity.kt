package com.elsalix.zafiro.app.trigger

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.elsalix.logging.Logger
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ServiceRegistry
import unnamed.TextAction

/**
 * Answers the text-selection menu (PROCESS_TEXT): hands the selected text and the text action to the main agent.
 * The action sheet (TextActionSheetContent) is not in the build yet, so the first enabled action shown in the menu is
 * taken.
 */
class TextActionActivity : ComponentActivity() {
    val scope: CoroutineScope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = intent?.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)?.toString()
        if (text.isNullOrBlank()) {
            finish()
            return
        }
        scope.launch {
            try {
                @Suppress("UNCHECKED_CAST")
                val action = (SettingsRepository.defaults.list() as List<TextAction>).firstOrNull { it.enabled && it.showInMenu }
                if (action != null) dispatch(action, text)
                else Logger.w(TAG, "no enabled text action")
            } finally {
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
