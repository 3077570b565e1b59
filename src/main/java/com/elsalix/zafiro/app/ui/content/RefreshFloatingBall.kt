/*
 * Refreshes the floating ball by sending a Load intent to its settings view model and returns
 * nothing.
 */
package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.FloatingBallSettingsViewModel
import com.elsalix.zafiro.app.ui.model.FloatingBallSettingsIntent

/**
 * 刷新悬浮球
 *
 * [viewModel] 悬浮球设置视图模型
 */
internal fun refreshFloatingBall(viewModel: FloatingBallSettingsViewModel) {
    viewModel.sendIntent(FloatingBallSettingsIntent.Load)
}
