package com.elsalix.zafiro.app.trigger;

import kotlin.jvm.functions.Function0;

import unnamed.bm4;
import unnamed.g46;
import unnamed.ns0;

public final class TextActionLauncher implements Function0 {
    public final long delayMs;
    public final bm4 handler;
    public final String text;

    public TextActionLauncher(TextActionActivity textActionActivity, bm4 handler, String text, long delayMs) {
        this.activity = textActionActivity;
        this.handler = handler;
        this.text = text;
        this.delayMs = delayMs;
    }

    @Override
    public final Object invoke() {
        // The block runs under activity.scope, read at invoke time. invoke returns g46.a without
        // waiting for dispatch to finish.
        TextActionActivity activity = this.activity;
        ns0.U(activity.scope, null, null, new TextActionActivity$dispatch$1(handler, activity, delayMs, text, null), 3);
        return g46.a;
    }

    public final TextActionActivity activity;
}
