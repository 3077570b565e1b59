package com.elsalix.zafiro.business.notification

import android.app.NotificationManager
import android.content.Context

/** The system notification manager of [context]. */
class NotificationHelper(@JvmField val context: Context) {
    val manager: NotificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
