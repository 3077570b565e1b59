package com.elsalix.zafiro.chat.agentic.accessibility

import android.os.Handler

/** The accessibility service's overlay window, while the service shows one. */
object AccessibilityController {
    @Volatile
    var overlayWindow: OverlayWindow? = null
}

/** An overlay window the service draws; [requestUpdate] runs on its [handler]'s thread. */
abstract class OverlayWindow(val handler: Handler) {
    @Volatile
    var visible: Boolean = false

    abstract fun requestUpdate()
}
