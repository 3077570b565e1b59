/*
 * Builds lookup tables indexed by enum ordinal, sized to PermissionState and Permission, with
 * fixed slots set to small case numbers; only the PermissionState table is published through the
 * static field.
 */
package unnamed;

import com.elsalix.zafiro.business.permission.Permission;
import com.elsalix.zafiro.business.permission.PermissionState;

public abstract class PermissionSwitchMap {
    public static final int[] $SwitchMap$com$niki914$zafiro$business$permission$PermissionState;

    // Ordinal lookup tables used by switch statements over the permission enums.
    static {
        int[] stateMap = new int[PermissionState.values().length];
        // Each write sits in its own try, so a NoSuchFieldError for a missing enum constant leaves
        // that slot at 0 and the rest still builds. Slots left at 0 fall to a switch's default
        // case.
        try {
            stateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PermissionState state = PermissionState.GRANTED;
            stateMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        int[] permissionMap = new int[Permission.values().length];
        try {
            permissionMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Permission permission = Permission.ROOT;
            permissionMap[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Permission permission = Permission.ROOT;
            permissionMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$niki914$zafiro$business$permission$PermissionState = stateMap;
    }
}
