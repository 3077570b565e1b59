package com.elsalix.zafiro.app.ui.model

import com.elsalix.zafiro.settings.model.LlmProtocol

/** Where the configure page was opened: the onboarding step, a new config in settings, or editing a saved one. */
enum class ConfigureScene { Onboarding, Settings, Edit }

/** The fields validation can point at. */
enum class ConfigureFieldTarget { ApiKey, Model, Endpoint, Proxy, MaxTokens, ContextWindow }

/** An endpoint whose path does not fit the protocol, waiting for FixEndpoint or KeepEndpoint. */
data class EndpointMismatch(
    @JvmField val pendingProtocolWireId: String,
    @JvmField val currentEndpoint: String,
    @JvmField val targetProtocol: LlmProtocol,
    @JvmField val origin: Origin,
) {
    enum class Origin { ProtocolChange, Save }
}
