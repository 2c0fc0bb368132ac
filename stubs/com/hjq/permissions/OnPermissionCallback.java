// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which no registry here
// serves: the answer to XXPermissions.request. A Java interface, so that Kotlin callers may override
// it with List<String?> as well as MutableList<String?>.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** At least one permission is granted; allGranted tells whether all of them are. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Some permissions were refused; doNotAskAgain when Android will not ask for one of them again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
