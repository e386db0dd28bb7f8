package com.belredex.allysian.ui.user.setting.user_edit;

import androidx.annotation.NonNull;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EditProfileActivityPermissionsDispatcher {
  private static final int REQUEST_UPDATEUSERLOCATION = 0;

  private static final String[] PERMISSION_UPDATEUSERLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private EditProfileActivityPermissionsDispatcher() {
  }

  static void updateUserLocationWithPermissionCheck(@NonNull EditProfileActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_UPDATEUSERLOCATION)) {
      target.updateUserLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_UPDATEUSERLOCATION, REQUEST_UPDATEUSERLOCATION);
    }
  }

  static void onRequestPermissionsResult(@NonNull EditProfileActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_UPDATEUSERLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.updateUserLocation();
      }
      else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_UPDATEUSERLOCATION)) {
        target.neverAskCameraPermissionsSelected();
      }
      break;
      default:
      break;
    }
  }

}
