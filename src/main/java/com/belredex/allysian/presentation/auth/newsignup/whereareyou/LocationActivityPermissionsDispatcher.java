/*
 * Runs LocationActivity's methods that need location only when both coarse and fine location
 * permissions are held. Each ...WithPermissionCheck method calls its target method at once if both
 * are granted, and otherwise asks the system for them under its own request code.
 * onRequestPermissionsResult maps that code back and calls the matching method only if the grant
 * check passes. A denial triggers no callback, so the step simply stays put.
 */
package com.belredex.allysian.presentation.auth.newsignup.whereareyou;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LocationActivityPermissionsDispatcher {

  /**
   * Request codes tell the results apart, so 18 and 19 must stay distinct for each code to lead
   * back to its own method.
   */
  private static final int REQUEST_GETLOCATION = 18;

  private static final String[] PERMISSION_GETLOCATION = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private static final int REQUEST_NEVERASKCAMERAPERMISSIONSSELECTED = 19;

  private static final String[] PERMISSION_NEVERASKCAMERAPERMISSIONSSELECTED = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private LocationActivityPermissionsDispatcher() {
  }

  static void getLocationWithPermissionCheck(LocationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETLOCATION)) {
      target.getLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETLOCATION, REQUEST_GETLOCATION);
    }
  }

  static void neverAskCameraPermissionsSelectedWithPermissionCheck(LocationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEVERASKCAMERAPERMISSIONSSELECTED)) {
      target.neverAskCameraPermissionsSelected();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEVERASKCAMERAPERMISSIONSSELECTED, REQUEST_NEVERASKCAMERAPERMISSIONSSELECTED);
    }
  }

  static void onRequestPermissionsResult(LocationActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETLOCATION:
        // Runs getLocation only when verifyPermissions reports every requested permission as
        // granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getLocation();
        }
        break;
      case REQUEST_NEVERASKCAMERAPERMISSIONSSELECTED:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.neverAskCameraPermissionsSelected();
        }
        break;
      // Codes this class did not issue are ignored.
      default:
        break;
    }
  }
}
