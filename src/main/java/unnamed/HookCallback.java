/*
 * Adapts a two-argument action into a one-argument callback for Xposed method hooks. On each call
 * it passes the owner and the hooked call's thisObject to the action and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import de.robv.android.xposed.XC_MethodHook;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HookCallback implements Function1 {
    public final int kind;
    public final Function2 action;
    public final HookTarget owner;

    public HookCallback(Function2 function2, HookTarget hookOwner, int i) {
        this.kind = i;
        this.action = function2;
        this.owner = hookOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind selects a branch, but both branches run the same steps: cast, null check, then
        // invoke the action with the owner and thisObject.
        switch (this.kind) {
            case 0:
                XC_MethodHook.MethodHookParam methodHookParam = (XC_MethodHook.MethodHookParam) obj;
                // A null hook parameter fails here, before the action runs.
                methodHookParam.getClass();
                this.action.invoke(this.owner, methodHookParam.thisObject);
                return Unit.INSTANCE;
            default:
                XC_MethodHook.MethodHookParam methodHookParam2 = (XC_MethodHook.MethodHookParam) obj;
                methodHookParam2.getClass();
                this.action.invoke(this.owner, methodHookParam2.thisObject);
                return Unit.INSTANCE;
        }
    }
}
