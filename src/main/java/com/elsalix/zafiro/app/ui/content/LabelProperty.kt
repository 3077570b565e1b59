package com.elsalix.zafiro.app.ui.content

import unnamed.RuleItem

/**
 * 使用 [RuleItem.title] 作为标签
 */
internal val RuleItem.label: String
    get() = this.title
