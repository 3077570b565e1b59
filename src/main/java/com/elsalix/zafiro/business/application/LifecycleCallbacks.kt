package com.elsalix.zafiro.business.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlin.coroutines.resume

/**
 * Keeps [ApplicationServiceImpl]'s foreground state: a resume records the activity, moves the
 * resume id on and releases the waiters; a pause leaves the foreground and drops the activity, so a
 * backgrounded app has none; a start records it again (a new intent reaches it after its start,
 * before its resume); the destroyed foreground activity is dropped.
 */
internal class LifecycleCallbacks(private val service: ApplicationServiceImpl) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        val released = synchronized(service.lock) {
            service.foregroundActivity = activity
            service.isForeground = true
            service.resumeId++
            service.waiters.toList().also { service.waiters.clear() }
        }
        for (cont in released) if (cont.isActive) cont.resume(Unit)
    }

    override fun onActivityPaused(activity: Activity) {
        synchronized(service.lock) {
            if (service.foregroundActivity === activity) {
                service.isForeground = false
                service.foregroundActivity = null
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(service.lock) {
            if (service.foregroundActivity === activity) service.foregroundActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        service.foregroundActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
