package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.MarkdownScaleViewModel
import unnamed.MarkdownScaleIntent

/**
 * 加载 Markdown 缩放设置
 *
 * [viewModel] Markdown 缩放设置视图模型
 */
internal fun loadMarkdownScale(viewModel: MarkdownScaleViewModel) {
    // Returns right after sending; the scale is not awaited here.
    viewModel.sendIntent(MarkdownScaleIntent.Load)
}
