package com.elsalix.zafiro.app.ui.home.composer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The effect ZafiroChatComposer keys on the caller's text: its body is syncComposerText.
internal class `ZafiroChatComposerKt$ZafiroChatComposer$2$1`(
    private val text: String,
    private val textFieldFocused: MutableState<Boolean>,
    private val textFieldValue: MutableState<TextFieldValue>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = syncComposerText(text, textFieldFocused, textFieldValue)
}
