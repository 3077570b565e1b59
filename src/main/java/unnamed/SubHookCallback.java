package unnamed;

import de.robv.android.xposed.XC_MethodHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands a hooked call to a BaseHook: kind 0 to beforeHook, any other kind to afterHook.
 */
public final class SubHookCallback implements Function1 {
    public final BaseHook hook;
    public final int kind;

    public SubHookCallback(BaseHook hook, int kind) {
        this.hook = hook;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        XC_MethodHook.MethodHookParam param = (XC_MethodHook.MethodHookParam) obj;
        if (kind == 0) {
            hook.beforeHook(param);
        } else {
            hook.afterHook(param);
        }
        return Unit.INSTANCE;
    }
}
