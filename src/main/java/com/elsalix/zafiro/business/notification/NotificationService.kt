package com.elsalix.zafiro.business.notification

import android.app.Application
import unnamed.NotificationPayload

/** Posts the app's notifications; App registers [NotificationServiceImpl] under this type. */
interface NotificationService {
    /** The application the notifications are posted for. */
    val app: Application

    /** Posts [payload] on [channel] under [id], replacing what that id showed. */
    fun show(channel: AppNotificationChannel, id: Int, payload: NotificationPayload)
}
