package com.elsalix.zafiro.app.ui.content.mcp;

import kotlin.jvm.functions.Function0;

import unnamed.AgentScope;
import unnamed.Builders;
import unnamed.ClipboardHandler;
import unnamed.McpServiceSettings;
import unnamed.Unit;

/**
 * Click action that starts a coroutine holding the token, view model and settings. It returns
 * without waiting for that work.
 */
public final class McpServiceSettingsLaunchAction implements Function0 {
    public final AgentScope $coroutineScope;
    public final String $token;
    public final ClipboardHandler $viewModel;
    public final McpServiceSettings $settings;

    public McpServiceSettingsLaunchAction(AgentScope agentScope, String str, ClipboardHandler viewModel, McpServiceSettings mcpServiceSettings) {
        this.$coroutineScope = agentScope;
        this.$token = str;
        this.$viewModel = viewModel;
        this.$settings = mcpServiceSettings;
    }

    @Override
    public final Object invoke() {
        McpServiceSettingsContentKt$McpServiceSettingsContent$5$1$2$1$1$1 block = new McpServiceSettingsContentKt$McpServiceSettingsContent$5$1$2$1$1$1(this.$token, this.$viewModel, this.$settings, null);
        // The trailing 3 leaves the context and start arguments at their defaults, the two nulls
        // before the block.
        Builders.launch(this.$coroutineScope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
