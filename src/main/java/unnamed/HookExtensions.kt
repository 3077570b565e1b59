@file:JvmName("HookExtensions")

package unnamed

import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import de.robv.android.xposed.XC_MethodHook
import de.robv.android.xposed.XposedHelpers
import de.robv.android.xposed.callbacks.XC_LoadPackage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.luckypray.dexkit.DexKitBridge

/**
 * Hooks [methodName] of [className] in the loaded package, with [before] and [after] called around
 * each call. A class that cannot be found is logged as a warning and skipped, and nothing is thrown.
 */
@JvmOverloads
fun XC_LoadPackage.LoadPackageParam.hookMethod(
    className: String,
    methodName: String,
    paramTypes: Array<Any>,
    before: ((XC_MethodHook.MethodHookParam) -> Unit)?,
    after: ((XC_MethodHook.MethodHookParam) -> Unit)?,
    name: String = "$className#$methodName",
) {
    val targetClass = try {
        XposedHelpers.findClass(className, classLoader)
    } catch (e: Throwable) {
        null
    }
    if (targetClass == null) {
        Logger.log(Level.WARN, "sample_zafiro_HookExtensions", "hookMethod class not found: $className", null)
        return
    }
    val callback = object : XC_MethodHook() {
        override fun beforeHookedMethod(param: MethodHookParam) {
            before?.invoke(param)
        }

        override fun afterHookedMethod(param: MethodHookParam) {
            after?.invoke(param)
        }
    }
    XposedHelpers.findAndHookMethod(targetClass, methodName, *paramTypes, callback)
    Logger.d("sample_zafiro_HookExtensions", "hookMethod registered: $name")
}

/** Runs the DexKit-backed hooks of the package in [scope], one after another. */
fun launchDexKitHooks(scope: CoroutineScope, param: XC_LoadPackage.LoadPackageParam, hooks: List<Hook>) {
    scope.launch {
        DexKitBridge().use { bridge -> hooks.forEach { it.onDexKitHook(param, bridge) } }
    }
}
