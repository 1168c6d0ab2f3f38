// Stands in for XXPermissions' OnPermissionCallback: told which of the asked permissions were granted and which denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** all is true when every asked permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when one of them was denied for good (the system no longer asks). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
