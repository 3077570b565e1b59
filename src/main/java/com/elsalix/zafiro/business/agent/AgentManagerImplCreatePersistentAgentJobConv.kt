/*
 * Tells whether an agent state carries a non-blank conversation id.
 */
package com.elsalix.zafiro.business.agent

import unnamed.AgentState

internal fun hasConversationId(state: AgentState) = !state.conversationId.isNullOrBlank()
