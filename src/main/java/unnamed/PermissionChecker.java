/*
 * Reports the current state of a permission and requests it as a suspending call through a
 * Continuation. It also exposes the request code it uses.
 */
package unnamed;

import com.elsalix.zafiro.business.permission.Permission;
import com.elsalix.zafiro.business.permission.PermissionState;

import kotlin.coroutines.Continuation;

public interface PermissionChecker {
   PermissionState getState(Permission permission);

   Object request(Permission permission, Continuation continuation);

   int getRequestCode();
}
