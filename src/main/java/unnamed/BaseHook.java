package unnamed;

import com.elsalix.logging.Level;
import com.elsalix.logging.Logger;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

import java.util.ArrayList;
import java.util.Arrays;

import org.luckypray.dexkit.DexKitBridge;

/**
 * Each subclass describes one target through getHookTarget and handles it in the before and after
 * callbacks.
 */
public abstract class BaseHook implements Hook {

    /**
     * Simple name of the concrete subclass, used in the logs and by getName.
     */
    public final String name = this.getClass().getSimpleName();

    public HookTarget getHookTarget() {
        return null;
    }

    /**
     * The default callbacks only null-check the parameter.
     */
    public void beforeHook(XC_MethodHook.MethodHookParam param) {
        param.getClass();
    }

    public void afterHook(XC_MethodHook.MethodHookParam param) {
        param.getClass();
    }

    @Override
    public final void onHook(XC_LoadPackage.LoadPackageParam lpparam) {
        HookTarget hookTarget = getHookTarget();
        final String name = this.name;
        // A subclass with no target is skipped, and only a warning is logged.
        if (hookTarget == null) {
            Logger.log(Level.WARN, "appdev_zafiro_SubHook",
                    "onHook skipped, hookTarget not configured name=".concat(name), null);
            return;
        }
        final String targetClass = hookTarget.className;
        final String targetMethod = hookTarget.methodName;
        final String timing = hookTarget.timing;

        ArrayList params = hookTarget.params;
        Class<?>[] resolvedParamTypes = ParamTypeResolver.resolve(params, lpparam);
        // A null result means the parameter types could not be resolved, so nothing is installed.
        if (resolvedParamTypes == null) {
            Logger.log(Level.WARN, "appdev_zafiro_SubHook",
                    "onHook paramTypes resolve failed name=" + name + " target=" + targetClass + "#"
                            + targetMethod + " params=" + params,
                    null);
            return;
        }

        // Only "after" and "before" install the hook, and both callbacks are passed in either
        // case. Any other timing installs nothing and logs nothing.
        if (timing.equals("after") || timing.equals("before")) {
            Logger.log("appdev_zafiro_SubHook",
                    "onHook install name=" + name + " target=" + targetClass + "#"
                            + targetMethod + " timing=" + timing);
            HookExtensions.hookMethod(
                    lpparam,
                    targetClass,
                    targetMethod,
                    Arrays.copyOf(resolvedParamTypes, resolvedParamTypes.length),
                    new SubHookCallback(this, 0),
                    new SubHookCallback(this, 1));
        }
    }

    /**
     * Final and empty, so subclasses cannot add DexKit-based hooking.
     */
    @Override
    public final void onDexKitHook(XC_LoadPackage.LoadPackageParam lpparam, DexKitBridge dexKitBridge) {
    }

    @Override
    public final String getName() {
        return name;
    }
}
