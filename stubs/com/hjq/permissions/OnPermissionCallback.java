// Stand-in for XXPermissions' OnPermissionCallback (not the real library): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all (all = true) of the permissions are granted. */
    void onGranted(List<String> permissions, boolean all);

    /** These permissions were refused (never = the user asked not to be asked again). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
