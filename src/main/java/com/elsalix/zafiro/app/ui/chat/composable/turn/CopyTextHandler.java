/*
 * Turns a copy request into a one-argument callback. Each call takes a String and launches a
 * coroutine in the stored scope that runs copyText with that string, the stored Clipboard and the
 * HapticFeedback.
 */
package com.elsalix.zafiro.app.ui.chat.composable.turn;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.Clipboard;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CopyTextHandler implements Function1 {
    public final CoroutineScope scope;
    public final Clipboard viewModel;
    public final HapticFeedback onCopy;

    public CopyTextHandler(CoroutineScope scope, Clipboard viewModel, HapticFeedback onCopy) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.onCopy = onCopy;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails the cast and a null one fails getClass, both before any
        // coroutine starts. The call returns Unit without waiting for the copy to finish.
        String it = (String) obj;
        it.getClass();
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> CopyTextKt.copyText(it, this.viewModel, this.onCopy, (Continuation) c));
        return Unit.INSTANCE;
    }
}
