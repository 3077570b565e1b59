/*
 * Function0 that starts the text action's dispatch: each invoke launches a
 * TextActionActivity$dispatch$1 block carrying the handler, activity, delay and text fixed at
 * construction.
 */
package com.elsalix.zafiro.app.trigger;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.TextAction;

public final class TextActionLauncher implements Function0 {
    public final long delayMs;
    public final TextAction handler;
    public final String text;

    /**
     * All four values are captured once, so calling invoke repeatedly launches a separate dispatch
     * each time with the same text and delayMs.
     */
    public TextActionLauncher(TextActionActivity textActionActivity, TextAction handler, String text, long delayMs) {
        this.activity = textActionActivity;
        this.handler = handler;
        this.text = text;
        this.delayMs = delayMs;
    }

    @Override
    public final Object invoke() {
        // The block runs under activity.scope, read at invoke time. invoke returns Unit.INSTANCE without
        // waiting for dispatch to finish.
        TextActionActivity activity = this.activity;
        BuildersKt.launch(activity.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TextActionActivity$dispatch$1(handler, activity, delayMs, text, null));
        return Unit.INSTANCE;
    }

    public final TextActionActivity activity;
}
