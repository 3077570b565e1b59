package com.elsalix.zafiro.app.ui.chat.helper;

import kotlin.jvm.functions.Function0;

import unnamed.bs1;
import unnamed.g46;
import unnamed.j60;
import unnamed.ns0;
import unnamed.pn0;

/**
 * The text is fixed at construction, so every click copies that same string.
 */
public final class CopyMiniButtonAction implements Function0 {
    public final pn0 scope;
    public final String text;
    public final j60 viewModel;
    public final bs1 onCopy;

    public CopyMiniButtonAction(pn0 scope, String text, j60 viewModel, bs1 onCopy) {
        this.scope = scope;
        this.text = text;
        this.viewModel = viewModel;
        this.onCopy = onCopy;
    }

    @Override
    public final Object invoke() {
        // A new job object is built on each click with the stored text, view model and onCopy.
        ns0.U(this.scope, null, null,
                new CopyActionHelperKt$MiniCopyButton$3$1$1(this.text, this.viewModel, this.onCopy, null), 3);
        return g46.a;
    }
}
