package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.elsalix.zafiro.business.permission.Permission
import com.elsalix.zafiro.business.permission.PermissionState

/** How a permission is granted on a given API level. */
sealed interface PermissionSpec

/** The notification permission: a runtime permission from API 33, an app op before. */
data class NotifySpec(val runtimePermission: String?) : PermissionSpec

/** A special access the system keeps as an app op (overlay, all files). */
data class SpecialAccessSpec(val appOp: String) : PermissionSpec

/** Granted on the app's details page only. */
data object DetailsSpec : PermissionSpec

/** The app's accessibility service, switched on in the secure settings. */
data object AccessibilitySpec : PermissionSpec

object PermissionSpecs {
    /** The spec of [permission] on API [sdk]; null for ROOT and SHIZUKU, which no page grants. */
    fun forPermission(permission: Permission, sdk: Int): PermissionSpec? = when (permission) {
        Permission.ROOT, Permission.SHIZUKU -> null
        Permission.OVERLAY -> SpecialAccessSpec("SYSTEM_ALERT_WINDOW")
        Permission.NOTIFICATION -> NotifySpec(if (sdk >= 33) "android.permission.POST_NOTIFICATIONS" else null)
        Permission.STORAGE -> if (sdk >= 30) SpecialAccessSpec("MANAGE_EXTERNAL_STORAGE") else DetailsSpec
        Permission.ACCESSIBILITY -> AccessibilitySpec
    }

    /**
     * Whether a shell channel can grant [permission]: not ROOT or SHIZUKU themselves; STORAGE only
     * from a channel that says so.
     */
    fun isPermissionEffective(permission: Permission, isRootChannel: Boolean = false): Boolean = when (permission) {
        Permission.ROOT, Permission.SHIZUKU -> false
        Permission.OVERLAY, Permission.NOTIFICATION, Permission.ACCESSIBILITY -> true
        Permission.STORAGE -> isRootChannel
    }
}

/** Reads where a permission stands from the system itself. */
object PermissionStates {
    fun resolve(context: Context, permission: Permission, component: ComponentName): PermissionState {
        val granted = when (permission) {
            Permission.ROOT, Permission.SHIZUKU -> return PermissionState.UNKNOWN
            Permission.OVERLAY -> Settings.canDrawOverlays(context)
            Permission.NOTIFICATION -> NotificationManagerCompat.from(context).areNotificationsEnabled()
            Permission.STORAGE -> if (Build.VERSION.SDK_INT >= 30) {
                Environment.isExternalStorageManager()
            } else {
                context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
            }
            Permission.ACCESSIBILITY ->
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
                    ?.split(':')?.any { ComponentName.unflattenFromString(it) == component } == true
        }
        return if (granted) PermissionState.GRANTED else PermissionState.DENIED_BY_USER
    }
}
