package com.belredex.allysian.ui.createpost;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class LibraryFragmentPermissionsDispatcher {
  private static final int REQUEST_LOADALLMEDIACONTENT = 0;

  private static final String[] PERMISSION_LOADALLMEDIACONTENT = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private LibraryFragmentPermissionsDispatcher() {
  }

  static void loadAllMediaContentWithPermissionCheck(@NonNull LibraryFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_LOADALLMEDIACONTENT)) {
      target.loadAllMediaContent();
    } else {
      target.requestPermissions(PERMISSION_LOADALLMEDIACONTENT, REQUEST_LOADALLMEDIACONTENT);
    }
  }

  static void onRequestPermissionsResult(@NonNull LibraryFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOADALLMEDIACONTENT:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.loadAllMediaContent();
      }
      else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOADALLMEDIACONTENT)) {
        target.onStorageNeverAskAgain();
      }
      else {
        target.onStorageDenied();
      }
      break;
      default:
      break;
    }
  }

}
