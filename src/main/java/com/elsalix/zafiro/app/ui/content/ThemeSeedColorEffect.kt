/*
 * Hands the seed color index given at construction to ThemeController.setSeedColor on each
 * invocation.
 */
package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.ThemeController
import kotlinx.coroutines.CoroutineScope

internal class ThemeSeedColorEffect(
    private val index: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        ThemeController.setSeedColor(index)
    }
}
