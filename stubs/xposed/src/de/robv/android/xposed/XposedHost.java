// Stand-in for the Xposed framework itself, a host program that loads modules into other apps' processes and is not
// served here. It loads the module's entry class, hands it a target package's class loader, and runs the hooks that
// the module registered around a target method when the target method is called through invoke().
package de.robv.android.xposed;

import de.robv.android.xposed.callbacks.XC_LoadPackage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public final class XposedHost {
    private XposedHost() {
    }

    /** Loads the module's entry (its xposed_init class) and lets it hook the package. */
    public static XC_LoadPackage.LoadPackageParam loadPackage(String entryClass, String packageName, ClassLoader classLoader)
            throws Throwable {
        XC_LoadPackage.LoadPackageParam param = new XC_LoadPackage.LoadPackageParam();
        param.packageName = packageName;
        param.processName = packageName;
        param.classLoader = classLoader;
        param.isFirstApplication = true;
        IXposedHookLoadPackage entry = (IXposedHookLoadPackage) Class.forName(entryClass).getDeclaredConstructor().newInstance();
        entry.handleLoadPackage(param);
        return param;
    }

    /** Calls a target method as the hooked app would: before-callbacks, the method (unless one set a result), after-callbacks. */
    public static Object invoke(Method method, Object thisObject, Object... args) throws Throwable {
        List<XC_MethodHook> hooks = XposedBridge.hooksOf(method);
        XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
        param.method = method;
        param.thisObject = thisObject;
        param.args = args;
        for (XC_MethodHook hook : hooks) {
            hook.beforeHookedMethod(param);
        }
        if (!param.returnEarly) {
            try {
                method.setAccessible(true);
                param.setResult(method.invoke(thisObject, param.args));
            } catch (InvocationTargetException e) {
                param.setThrowable(e.getCause());
            }
        }
        for (XC_MethodHook hook : hooks) {
            hook.afterHookedMethod(param);
        }
        if (param.getThrowable() != null) {
            throw param.getThrowable();
        }
        return param.getResult();
    }
}
