package com.elsalix.zafiro.business.notification

import android.app.Application
import android.app.NotificationChannel
import androidx.core.app.NotificationCompat
import com.elsalix.zafiro.R
import unnamed.NotificationPayload

/** Builds and posts the notifications, making each channel the first time it is used. */
class NotificationServiceImpl(override val app: Application) : NotificationService {
    private val helper = NotificationHelper(app)

    override fun show(channel: AppNotificationChannel, id: Int, payload: NotificationPayload) {
        val manager = helper.manager
        if (manager.getNotificationChannel(channel.id) == null) {
            manager.createNotificationChannel(NotificationChannel(channel.id, app.getString(channel.nameRes), channel.importance))
        }
        val notification = NotificationCompat.Builder(payload.context, channel.id)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(payload.title ?: payload.text)
            .setContentText(if (payload.title != null) payload.text else payload.subText)
            .setSubText(if (payload.title != null) payload.subText else null)
            .setContentIntent(payload.contentIntent)
            .setDefaults(payload.defaults)
            .setAutoCancel(channel == AppNotificationChannel.Alerts)
            .setOngoing(channel == AppNotificationChannel.Resident)
            .build()
        manager.notify(id, notification)
    }
}
