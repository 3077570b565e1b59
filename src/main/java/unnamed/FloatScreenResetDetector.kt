package unnamed

import android.os.Handler
import android.os.Looper
import com.elsalix.zafiro.mod.feat.FloatScreenResetDetectorInstall1
import com.elsalix.zafiro.mod.feat.FloatScreenResetDetectorInstall2
import de.robv.android.xposed.XC_MethodHook
import de.robv.android.xposed.callbacks.XC_LoadPackage
import org.luckypray.dexkit.DexKitBridge

/**
 * Watches the assistant's float screen: a detach (`actions.float_screen_reset.detach_target`) not
 * followed by a resume (`actions.float_screen_reset.resume_target`) within 1500 ms means the float
 * screen was closed, and [onReset] runs.
 */
class FloatScreenResetDetector(@JvmField val onReset: () -> Unit) : Hook {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @Volatile
    @JvmField
    var lastEventTimeMs = 0L

    @Volatile
    @JvmField
    var pendingReset: Runnable? = null

    override fun onHook(lpparam: XC_LoadPackage.LoadPackageParam) {
        install(lpparam, HookConfigs.parseHookTarget("actions.float_screen_reset.detach_target"), FloatScreenResetDetectorInstall1(this))
        install(lpparam, HookConfigs.parseHookTarget("actions.float_screen_reset.resume_target"), FloatScreenResetDetectorInstall2(this))
    }

    private fun install(lpparam: XC_LoadPackage.LoadPackageParam, target: HookTarget?, observed: (HookTarget, Any?) -> Unit) {
        target ?: return
        val paramTypes = ParamTypeResolver.resolve(target.params, lpparam) ?: return
        lpparam.hookMethod(target.className, target.methodName, arrayOf(*paramTypes), null, HookCallback(observed, target, 0) as (XC_MethodHook.MethodHookParam) -> Unit)
    }

    override fun onDexKitHook(lpparam: XC_LoadPackage.LoadPackageParam, dexKitBridge: DexKitBridge) {}

    override fun getName(): String = "FloatScreenResetDetector"

    companion object {
        @JvmStatic
        fun describe(target: HookTarget): String = "${target.className}#${target.methodName}"
    }
}
