package com.belredex.allysian.ui.chat.compose.select_tags;

import androidx.core.app.ActivityCompat;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class SelectingTagsActivityPermissionsDispatcher {
  private static final int REQUEST_GETLOCATION = 0;

  private static final String[] PERMISSION_GETLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private SelectingTagsActivityPermissionsDispatcher() {
  }

  static void getLocationWithPermissionCheck(@NonNull SelectingTagsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETLOCATION)) {
      target.getLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETLOCATION, REQUEST_GETLOCATION);
    }
  }

  static void onRequestPermissionsResult(@NonNull SelectingTagsActivity target, int requestCode,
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
