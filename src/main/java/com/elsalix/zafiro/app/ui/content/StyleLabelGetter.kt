/*
 * A private object for this file that returns a StyleOption's label through invoke syntax.
 */
package com.elsalix.zafiro.app.ui.content

import unnamed.StyleOption

private object StyleLabelGetter {
    operator fun invoke(option: StyleOption) = option.label
}
