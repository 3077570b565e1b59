/*
 * Adapts a suspend handler into a coroutine launch: invoking it with a SuspendHandler starts the
 * attach coroutine in the approval session's scope and returns the Job that launch produces.
 */
package com.elsalix.zafiro.business.agent;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ApprovalSession;
import unnamed.SuspendHandler;

public final class ActiveApprovalAttacher implements Function1 {
    public final ApprovalSession approval;

    public ActiveApprovalAttacher(ApprovalSession approval) {
        this.approval = approval;
    }

    @Override
    public final Object invoke(Object obj) {
        SuspendHandler suspendHandler = (SuspendHandler) obj;
        // getClass() throws NullPointerException on a null argument, so a null handler fails here
        // before anything is launched.
        suspendHandler.getClass();
        ApprovalSession approval = this.approval;
        return BuildersKt.launch(approval.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AgentImpl$ActiveApproval$attach$1$1(suspendHandler, approval, null));
    }
}
