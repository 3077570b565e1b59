package unnamed

import android.app.PendingIntent
import android.content.Context
import com.elsalix.zafiro.R
import com.elsalix.zafiro.business.notification.AppNotificationChannel
import com.elsalix.zafiro.business.notification.NotificationHelper
import com.elsalix.zafiro.business.notification.NotificationService

/** Turns one app feature on or off: [kind] 0 the floating ball, 1 the resident notification. */
class FeatureSwitch(private val context: Context, private val kind: Int) {
    fun set(enabled: Boolean) {
        when (kind) {
            0 -> (ServiceRegistry.services[FloatingBallService::class] as? FloatingBallService)?.let { if (enabled) it.show() else it.hide() }
            1 -> if (enabled) showResident() else NotificationHelper(context).manager.cancel(RESIDENT_ID)
        }
    }

    private fun showResident() {
        val service = ServiceRegistry.services[NotificationService::class] as? NotificationService ?: return
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val open = launch?.let { PendingIntent.getActivity(context, RESIDENT_ID, it, PendingIntent.FLAG_IMMUTABLE) }
        service.show(
            AppNotificationChannel.Resident,
            RESIDENT_ID,
            NotificationPayload(
                context,
                context.getString(R.string.notification_resident_title),
                null,
                context.getString(R.string.notification_resident_text),
                open,
                0
            )
        )
    }

    private companion object {
        const val RESIDENT_ID = 1
    }
}
