/*
 * Holds the scope, token, clipboard and haptic feedback captured from the settings screen. Each
 * invoke builds a new copy block from them and launches it in that scope, so repeated clicks each
 * start their own coroutine.
 */
package com.elsalix.zafiro.app.ui.content.mcp;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.Clipboard;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click action that starts a coroutine copying the token (clipboard, haptic feedback). It returns
 * without waiting for that work.
 */
public final class McpServiceSettingsLaunchAction implements Function0 {
    public final CoroutineScope $coroutineScope;
    public final String $token;
    public final Clipboard $clipboard;
    public final HapticFeedback $haptic;

    public McpServiceSettingsLaunchAction(CoroutineScope agentScope, String str, Clipboard clipboard, HapticFeedback haptic) {
        this.$coroutineScope = agentScope;
        this.$token = str;
        this.$clipboard = clipboard;
        this.$haptic = haptic;
    }

    @Override
    public final Object invoke() {
        McpServiceSettingsContentKt$McpServiceSettingsContent$5$1$2$1$1$1 block = new McpServiceSettingsContentKt$McpServiceSettingsContent$5$1$2$1$1$1(this.$token, this.$clipboard, this.$haptic, null);
        // The default context and start.
        BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
