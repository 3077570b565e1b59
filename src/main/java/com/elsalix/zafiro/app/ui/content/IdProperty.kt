package com.elsalix.zafiro.app.ui.content

import unnamed.RuleItem

/**
 * 使用 [RuleItem.preset] 的 name 作为 id 标识符
 */
internal val RuleItem.id: String
    get() = this.preset.name
