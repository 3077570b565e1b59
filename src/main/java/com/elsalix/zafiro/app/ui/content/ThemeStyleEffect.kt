/*
 * Takes the style out of the StyleOption given at construction and passes it to
 * ThemeController.setThemeStyle on each invocation.
 */
package com.elsalix.zafiro.app.ui.content

import kotlinx.coroutines.CoroutineScope
import com.elsalix.zafiro.app.ui.model.ThemeController
import unnamed.StyleOption

internal class ThemeStyleEffect(
    private val option: StyleOption,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        ThemeController.setThemeStyle(option.style)
    }
}
