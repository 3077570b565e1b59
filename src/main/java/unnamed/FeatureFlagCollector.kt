package unnamed

import com.elsalix.zafiro.business.permission.Permission
import com.elsalix.zafiro.business.permission.PermissionService
import com.elsalix.zafiro.business.permission.PermissionState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows a feature's setting: on turns the feature on only while [permission] is granted (else
 * [onDenied] turns the setting off), off turns it off.
 */
class FeatureFlagCollector(
    private val permission: Permission,
    private val onDenied: suspend () -> Unit,
    private val switch: FeatureSwitch,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            switch.set(false)
            return
        }
        val permissions = ServiceRegistry.services[PermissionService::class] as? PermissionService
            ?: error("Service ${PermissionService::class.simpleName} is not installed")
        if (permissions.checkState(permission) == PermissionState.GRANTED) {
            switch.set(true)
        } else {
            switch.set(false)
            onDenied()
        }
    }
}
