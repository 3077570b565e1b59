package com.elsalix.zafiro.mod.feat

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent
import unnamed.AccessibilityController
import unnamed.ServiceRegistry

/**
 * The app's accessibility service: while connected it is the [AccessibilityController]'s service,
 * through which the agent acts on the screen (screenshots, gestures).
 */
class ZafiroAccessibilityService : AccessibilityService() {
    private val controller: AccessibilityController?
        get() = ServiceRegistry.services[AccessibilityController::class] as? AccessibilityController

    override fun onServiceConnected() {
        super.onServiceConnected()
        controller?.service = this
    }

    override fun onDestroy() {
        controller?.let { if (it.service === this) it.service = null }
        super.onDestroy()
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}
}
