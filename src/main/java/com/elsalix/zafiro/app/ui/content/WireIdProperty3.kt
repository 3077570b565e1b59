/*
 * Holds a property reference to LlmProtocol.wireId that callers can use as a getter.
 */
package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.settings.model.LlmProtocol

internal object WireIdProperty3 {
    val wireIdProperty = LlmProtocol::wireId
}
