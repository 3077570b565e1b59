package com.elsalix.zafiro.app.ui.viewer;

import kotlin.jvm.functions.Function0;

import unnamed.ViewerListener;
import unnamed.ViewerState;
import unnamed.g46;
import unnamed.ns0;
import unnamed.pn0;

/**
 * Holds a scope and three values so the viewer can be started later through a no-argument
 * Function0.
 */
public final class TextViewerLaunchAction implements Function0 {

    public final pn0 scope;
    public final String text;
    public final ViewerState viewerState;
    public final ViewerListener viewerListener;

    public TextViewerLaunchAction(pn0 scope, String text, ViewerState viewerState, ViewerListener viewerListener) {
        this.scope = scope;
        this.text = text;
        this.viewerState = viewerState;
        this.viewerListener = viewerListener;
    }

    // Starts the text viewer's coroutine in the given scope.
    @Override
    public final Object invoke() {
        // ns0.U takes no continuation, so invoke does not wait for the coroutine and returns g46.a
        // right away.
        ns0.U(this.scope, null, null, new ViewerPageContentKt$TextViewerContent$1$2$1(this.text, this.viewerState, this.viewerListener, null), 3);
        return g46.a;
    }
}
