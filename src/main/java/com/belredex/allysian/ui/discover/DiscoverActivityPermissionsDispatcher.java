/*
 * Runs DiscoverActivity.getLocation only once both the coarse and the fine location permissions
 * are held, and asks for them under request code 9 when they are missing. The activity must
 * forward its permission result to onRequestPermissionsResult. That method calls getLocation when
 * the grants verify and ignores any other request code.
 */
package com.belredex.allysian.ui.discover;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class DiscoverActivityPermissionsDispatcher {
  private static final int REQUEST_GETLOCATION = 9;

  private static final String[] PERMISSION_GETLOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

  private DiscoverActivityPermissionsDispatcher() {
  }

  static void getLocationWithPermissionCheck(@NonNull DiscoverActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETLOCATION)) {
      target.getLocation();
    } else {
      // No location call is made on this path; it happens later in onRequestPermissionsResult, and
      // only if the user grants.
      ActivityCompat.requestPermissions(target, PERMISSION_GETLOCATION, REQUEST_GETLOCATION);
    }
  }

  static void onRequestPermissionsResult(@NonNull DiscoverActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETLOCATION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getLocation();
        }
        break;
      default:
        break;
    }
  }
}
