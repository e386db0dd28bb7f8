/*
 * Runs the activity's location lookup only once both coarse and fine location permissions are
 * held. getLocationWithPermissionCheck calls target.getLocation() at once if both are granted;
 * otherwise it asks for them under request code 7. The activity must forward the result to
 * onRequestPermissionsResult, which then calls getLocation().
 */
package com.belredex.allysian.ui.createpost;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CreatePostActivityPermissionsDispatcher {

    private static final int REQUEST_GETLOCATION = 7;

    private static final String[] PERMISSION_GETLOCATION = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    private CreatePostActivityPermissionsDispatcher() {
    }

    static void getLocationWithPermissionCheck(CreatePostActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETLOCATION)) {
            target.getLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETLOCATION, REQUEST_GETLOCATION);
        }
    }

    static void onRequestPermissionsResult(CreatePostActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETLOCATION:
                // getLocation() runs only when every grant result is granted; a denial or any
                // other request code does nothing.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getLocation();
                }
        }
    }
}
