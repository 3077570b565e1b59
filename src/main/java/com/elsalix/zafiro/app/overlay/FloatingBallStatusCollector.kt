package com.elsalix.zafiro.app.overlay

import android.content.Context
import unnamed.AgentControl
import unnamed.EffectCollector
import unnamed.FloatingBallViewModel

internal suspend fun collectFloatingBallStatus(
    agent: AgentControl?,
    viewModel: FloatingBallViewModel,
    context: Context
) {
    // A null agent or status returns at once without collecting.
    agent?.status?.collect(
        EffectCollector(viewModel, 5, context)
    )
}
