package com.elsalix.zafiro.app.ui.content.mcp;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.Clipboard;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block that the MCP service page's copy action (McpServiceSettingsLaunchAction) launches: it copies the
 * service's text through copyServiceText, with the copied toast. The launch hands in the continuation; the one given
 * at construction is unused (null).
 */
public final class McpServiceSettingsContentKt$McpServiceSettingsContent$5$1$2$1$1$1 implements Function2 {
    public final String $token;
    public final Clipboard $clipboard;
    public final HapticFeedback $haptic;

    public McpServiceSettingsContentKt$McpServiceSettingsContent$5$1$2$1$1$1(String token, Clipboard clipboard, HapticFeedback haptic, Continuation completion) {
        this.$token = token;
        this.$clipboard = clipboard;
        this.$haptic = haptic;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return CopyServiceTextKt.copyServiceText(this.$token, this.$clipboard, this.$haptic, (Continuation) continuation);
    }
}
