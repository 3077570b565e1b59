/*
 * Holds its own copy of the same LlmProtocol.wireId property reference.
 */
package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.settings.model.LlmProtocol

internal object WireIdProperty4 {
    val wireIdProperty = LlmProtocol::wireId
}
