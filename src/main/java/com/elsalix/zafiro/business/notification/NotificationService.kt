package com.elsalix.zafiro.business.notification

import unnamed.NotificationPayload

/** Posts the app's notifications; App registers [NotificationServiceImpl] under this type. */
interface NotificationService {
    /** Posts [payload] on [channel] under [id], replacing what that id showed. */
    fun show(channel: AppNotificationChannel, id: Int, payload: NotificationPayload)
}
