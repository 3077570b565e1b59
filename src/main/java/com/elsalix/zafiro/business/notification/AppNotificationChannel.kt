package com.elsalix.zafiro.business.notification

import android.app.NotificationManager
import com.elsalix.zafiro.R

/** The app's notification channels: finished turns alert, the resident notification stays quiet. */
enum class AppNotificationChannel(val id: String, val nameRes: Int, val importance: Int) {
    Alerts("zafiro_alerts", R.string.notification_channel_alerts, NotificationManager.IMPORTANCE_HIGH),
    Resident("zafiro_resident", R.string.notification_channel_resident, NotificationManager.IMPORTANCE_LOW),
}
