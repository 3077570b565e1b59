package unnamed

import com.elsalix.zafiro.business.permission.Permission
import com.elsalix.zafiro.business.permission.PermissionState

/**
 * A permission channel: state is read synchronously, request suspends. (PermissionChecker.java
 * is the compiled form of this interface, whose suspend member and property Kotlin channels
 * cannot override; it stays out of the build.)
 */
interface PermissionChecker {
    fun getState(permission: Permission): PermissionState

    suspend fun request(permission: Permission): PermissionState

    /** The lowest API level the channel works on. */
    val requestCode: Int
}
