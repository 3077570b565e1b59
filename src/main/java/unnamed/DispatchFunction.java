/*
 * Uses one Function class for three different calls; the id picks how the stored target is applied
 * to the argument. The target's type must match its id, or apply throws ClassCastException.
 */
package unnamed;

import com.elsalix.zafiro.business.agent.ActiveApprovalAttacher;
import com.sun.jna.Structure;

import java.util.function.Function;

public final class DispatchFunction implements Function {

    public final int id;
    public final Object target;

    public DispatchFunction(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.id;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return (AgentJob) ((ActiveApprovalAttacher) obj2).invoke(obj);
            case 1:
                return Structure.a((Class) obj2, (Class) obj);
            // Every id other than 0 or 1 lands here, so the target must be a Producer.
            default:
                return (LockHandle) ((Producer) obj2).invoke(obj);
        }
    }
}
