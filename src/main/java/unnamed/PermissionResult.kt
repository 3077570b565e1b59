package unnamed

import com.elsalix.zafiro.business.permission.Channel
import com.elsalix.zafiro.business.permission.Permission
import com.elsalix.zafiro.business.permission.PermissionState

/** One channel's try at a permission; [reason] says why it was not dispatched. */
data class PermissionAttempt(
    val permission: Permission,
    val channel: Channel,
    val state: PermissionState,
    val reason: String?,
)

/** The outcome of a permission request, with every channel tried. */
data class PermissionResult(
    val permission: Permission,
    val state: PermissionState,
    val attempts: List<PermissionAttempt>,
)
