/*
 * Gates LocationsActivity.checkPermission behind the coarse and fine location permissions.
 * checkPermissionWithPermissionCheck either calls it straight away or shows the system prompt.
 * onRequestPermissionsResult then matches the request code and calls checkPermission or
 * onLocationDenied.
 */
package com.belredex.allysian.ui.locations;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LocationsActivityPermissionsDispatcher {
    /**
     * The request code that ties the permission prompt to its result; any other code is ignored.
     */
    private static final int REQUEST_CHECKPERMISSION = 22;

    private static final String[] PERMISSION_CHECKPERMISSION = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    private LocationsActivityPermissionsDispatcher() {
    }

    static void checkPermissionWithPermissionCheck(LocationsActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKPERMISSION)) {
            target.checkPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKPERMISSION, REQUEST_CHECKPERMISSION);
        }
    }

    static void onRequestPermissionsResult(LocationsActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKPERMISSION:
                // All requested permissions must be granted for the location fetch to run; if any
                // is refused, onLocationDenied is called.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkPermission();
                } else {
                    target.onLocationDenied();
                }
                break;
            default:
                break;
        }
    }
}
