package com.belredex.allysian.ui.createpost;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class PhotoFragmentPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTO = 0;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_TAKEVIDEO = 1;

  private static final String[] PERMISSION_TAKEVIDEO = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  private PhotoFragmentPermissionsDispatcher() {
  }

  static void takePhotoWithPermissionCheck(@NonNull PhotoFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      target.requestPermissions(PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void takeVideoWithPermissionCheck(@NonNull PhotoFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TAKEVIDEO)) {
      target.takeVideo();
    } else {
      target.requestPermissions(PERMISSION_TAKEVIDEO, REQUEST_TAKEVIDEO);
    }
  }

  static void onRequestPermissionsResult(@NonNull PhotoFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takePhoto();
      }
      break;
      case REQUEST_TAKEVIDEO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takeVideo();
      }
      break;
      default:
      break;
    }
  }

}
