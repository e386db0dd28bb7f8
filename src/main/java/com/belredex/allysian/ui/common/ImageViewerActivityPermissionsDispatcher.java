/*
 * Runs ImageViewerActivity.downloadFileAndSetToClipboard only once WRITE_EXTERNAL_STORAGE is
 * granted. The check method runs it immediately if the permission is already held, and otherwise
 * requests it with code 15. The activity must forward its permission result to
 * onRequestPermissionsResult so that a later grant still starts the download.
 */
package com.belredex.allysian.ui.common;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ImageViewerActivityPermissionsDispatcher {
  private static final int REQUEST_DOWNLOADFILEANDSETTOCLIPBOARD = 15;

  private static final String[] PERMISSION_DOWNLOADFILEANDSETTOCLIPBOARD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private ImageViewerActivityPermissionsDispatcher() {
  }

  static void downloadFileAndSetToClipboardWithPermissionCheck(ImageViewerActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOADFILEANDSETTOCLIPBOARD)) {
      target.downloadFileAndSetToClipboard();
    } else {
      ActivityCompat.requestPermissions(target,PERMISSION_DOWNLOADFILEANDSETTOCLIPBOARD,REQUEST_DOWNLOADFILEANDSETTOCLIPBOARD);
    }
  }

  static void onRequestPermissionsResult(ImageViewerActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOWNLOADFILEANDSETTOCLIPBOARD:
      // A denial does nothing, and results with any other request code are ignored.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.downloadFileAndSetToClipboard();
      }
      break;
      default:
      break;
    }
  }
}
