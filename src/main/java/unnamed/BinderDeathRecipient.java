/*
 * Handles binder death for one of two targets, chosen by kind. Kind 0 treats the target as an
 * AgentRuntimeService and cancels its host frame collector. Any other kind passes the target to
 * ShizukuRemoteProcess.
 */
package unnamed;

import android.os.IBinder;

import com.elsalix.zafiro.runtime.service.AgentRuntimeService;

import rikka.shizuku.ShizukuRemoteProcess;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final int kind;
    public final Object target;

    public BinderDeathRecipient(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void binderDied() {
        switch (this.kind) {
        case 0: {
            AgentRuntimeService agentRuntimeService = (AgentRuntimeService) this.target;
            AgentRuntimeService companion = AgentRuntimeService.Companion;
            // getAndSet(null) takes the session and clears it in one atomic step. A later death
            // notice then finds null and does nothing, and the agent itself is not stopped.
            HostFrameSession hostFrameSession = (HostFrameSession) agentRuntimeService.hostFrameSessionRef.getAndSet(null);
            if (hostFrameSession != null) {
                hostFrameSession.collector.cancel(null);
                Logger3.warn("sampledev_zafiro_AgentRuntimeService", "binder died, cancelled host frame collector without stopping agent");
            }
            return;
        }
        default:
            // The target must be a ShizukuRemoteProcess here, or the cast fails.
            ShizukuRemoteProcess.a((ShizukuRemoteProcess) this.target);
            return;
        }
    }
}
