package com.elsalix.zafiro.business.agent

import com.elsalix.zafiro.api.model.ApprovalDecision
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.ApprovalSession
import unnamed.SuspendHandler

// The block ActiveApprovalAttacher launches in the approval's scope: one listener is asked, and the
// first answer that does not abstain decides.
internal class `AgentImpl$ActiveApproval$attach$1$1`(
    private val handler: SuspendHandler,
    private val approval: ApprovalSession,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        approval.attached.add(handler)
        val answer = handler.handle(approval.request)
        if (answer != ApprovalDecision.Abstain) approval.decision.complete(answer)
    }
}
