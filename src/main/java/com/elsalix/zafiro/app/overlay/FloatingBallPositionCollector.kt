/*
 * Pairs the floating ball's edge and ratio settings and hands each pair to a
 * FloatingBallPositionCollector holding the shared moveRunnable; combine emits once both flows
 * have values, then on every change.
 */
package com.elsalix.zafiro.app.overlay

import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.flow.combine
import kotlin.jvm.internal.Ref
import unnamed.FloatingBallPositionCollector

internal suspend fun collectFloatingBallPosition(moveRunnable: Ref.ObjectRef<Runnable?>)  {
    combine(
        SettingsRepository.floatingBallEdge.flow,
        SettingsRepository.floatingBallRatio.flow
    ) { edge, ratio ->
        edge to ratio
    }.collect(
        FloatingBallPositionCollector(
            moveRunnable,
            0
        )
    )
}
