package com.elsalix.zafiro.mod

import android.app.AndroidAppHelper
import com.elsalix.xposed.runtime.runtime.HookAttacher
import com.elsalix.zafiro.mod.feat.hyper.XiaoaiChatHook
import com.elsalix.zafiro.mod.feat.hyper.subhooks.RenderTextStreamCardHook
import com.elsalix.zafiro.runtime.client.AgentRuntimeClient
import de.robv.android.xposed.IXposedHookLoadPackage
import de.robv.android.xposed.callbacks.XC_LoadPackage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.FloatScreenResetDetector
import unnamed.XposedHookHandler

/**
 * The module's entry, named in assets/xposed_init: the framework calls it for each app it loads, and
 * it attaches the hooks. The hook config is the app's local settings, read through the app's
 * runtime service; once it is read, each hook finds its target classes in the loaded app through
 * it, and skips an app that lacks them.
 */
class XposedEntry : IXposedHookLoadPackage {
    override fun handleLoadPackage(lpparam: XC_LoadPackage.LoadPackageParam) {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val context = AndroidAppHelper.currentApplication()
        val client = AgentRuntimeClient(context).also { it.bind() }
        val card = RenderTextStreamCardHook()
        val hooks = listOf(
            XposedHookHandler(0),
            XposedHookHandler(1),
            XposedHookHandler(2),
            card,
            XiaoaiChatHook(client, card, scope),
            // A closed float screen ends the card's render session.
            FloatScreenResetDetector { scope.launch { card.reset() } },
        )
        scope.launch {
            HookLocalSettings.update(context, client)
            HookAttacher(scope, hooks).attachAll(lpparam)
        }
    }
}
