/*
 * A private object, visible only in this file, that returns a LanguageOption's displayName through
 * invoke syntax.
 */
package com.elsalix.zafiro.app.ui.content

import unnamed.LanguageOption

private object LanguageLabelGetter {
    operator fun invoke(option: LanguageOption) = option.displayName
}
