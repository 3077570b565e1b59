package com.elsalix.zafiro.app.ui.chat.composable.turn;

import kotlin.jvm.functions.Function1;

import unnamed.bs1;
import unnamed.g46;
import unnamed.j60;
import unnamed.ns0;
import unnamed.pn0;

public final class CopyTextHandler implements Function1 {
    public final pn0 scope;
    public final j60 viewModel;
    public final bs1 onCopy;

    public CopyTextHandler(pn0 scope, j60 viewModel, bs1 onCopy) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.onCopy = onCopy;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails the cast and a null one fails getClass, both before any job
        // is created.
        String it = (String) obj;
        it.getClass();
        // A new job object is built per call, carrying the received text with the captured view
        // model and onCopy.
        ns0.U(this.scope, null, null,
                new HomeChatTurnItemKt$HomeChatTurnItem$copyText$1(it, this.viewModel, this.onCopy, null), 3);
        return g46.a;
    }
}
