package unnamed

import android.app.PendingIntent
import android.content.Context

/**
 * One notification's content: [text] heads it when there is no [title]; [defaults] holds the
 * Notification.DEFAULT_* flags (sound, vibration).
 */
class NotificationPayload(
    val context: Context,
    val text: String,
    val title: String?,
    val subText: String,
    val contentIntent: PendingIntent?,
    val defaults: Int,
)
