/*
 * A private object for this file that maps a LanguageOption to its tag through invoke.
 */
package com.elsalix.zafiro.app.ui.content

import unnamed.LanguageOption

private object LanguageTagGetter {
    operator fun invoke(option: LanguageOption) = option.tag
}
