/*
 * Passes each effect from the view model's effectFlow to a ShowCollector built with the window
 * manager, overlay params, context and receiving AgentScope. The Ref holders are shared by
 * reference, so a runnable stored by either side is seen by the other.
 */
package com.elsalix.zafiro.app.overlay

import android.content.Context
import android.view.WindowManager
import kotlin.jvm.internal.Ref
import unnamed.AgentScope
import unnamed.FloatingBallViewModel
import unnamed.OverlayParams
import unnamed.ShowCollector

internal suspend fun AgentScope.collectFloatingBallStates(
    viewModel: FloatingBallViewModel,
    moveRunnable: Ref.ObjectRef<Runnable?>,
    tapRunnable: Ref.ObjectRef<Runnable?>,
    context: Context,
    windowManager: WindowManager,
    params: OverlayParams
) {
    viewModel.effectFlow.collect(
        ShowCollector(
            moveRunnable,
            tapRunnable,
            context,
            windowManager,
            params,
            this
        )
    )
}
