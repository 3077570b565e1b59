package com.elsalix.zafiro.app.ui.viewer;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.Clipboard;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds a scope and three values so the viewer can be started later through a no-argument
 * Function0.
 */
public final class TextViewerLaunchAction implements Function0 {

    public final CoroutineScope scope;
    public final String text;
    public final Clipboard viewerState;
    public final HapticFeedback viewerListener;

    public TextViewerLaunchAction(CoroutineScope scope, String text, Clipboard viewerState, HapticFeedback viewerListener) {
        this.scope = scope;
        this.text = text;
        this.viewerState = viewerState;
        this.viewerListener = viewerListener;
    }

    // Starts the text viewer's copy-all coroutine in the given scope.
    @Override
    public final Object invoke() {
        // launch takes no continuation, so invoke does not wait for the coroutine and returns Unit
        // right away.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> TextViewerCopySuspendKt.TextViewerCopySuspend(this.text, this.viewerState, this.viewerListener, (Continuation) c));
        return Unit.INSTANCE;
    }
}
