package com.elsalix.zafiro.app.ui.model

/** The markdown scale page sends no effects. */
sealed interface MarkdownScaleEffect
