/*
 * Binds a fixed text to a no-argument action. Each invocation launches a new coroutine in the
 * stored scope that passes the text, the Clipboard and the HapticFeedback to copyTextWithToast.
 */
package com.elsalix.zafiro.app.ui.chat.helper;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.Clipboard;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CopyMiniButtonAction implements Function0 {
    public final CoroutineScope scope;
    public final String text;
    public final Clipboard viewModel;
    public final HapticFeedback onCopy;

    public CopyMiniButtonAction(CoroutineScope scope, String text, Clipboard viewModel, HapticFeedback onCopy) {
        this.scope = scope;
        this.text = text;
        this.viewModel = viewModel;
        this.onCopy = onCopy;
    }

    @Override
    public final Object invoke() {
        // The launch uses the default start and is not awaited, so repeated taps start independent
        // copies and the method returns Unit at once.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> CopyTextWithToastKt.copyTextWithToast(this.text, this.viewModel, this.onCopy, (Continuation) c));
        return Unit.INSTANCE;
    }
}
