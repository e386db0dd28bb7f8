package com.belredex.allysian.ui.createpost;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PostV3FragmentPermissionsDispatcher {
  private static final int REQUEST_LAUNCHLIBRARY = 0;

  private static final String[] PERMISSION_LAUNCHLIBRARY = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private PostV3FragmentPermissionsDispatcher() {
  }

  static void launchLibraryWithPermissionCheck(@NonNull PostV3Fragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_LAUNCHLIBRARY)) {
      target.launchLibrary();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LAUNCHLIBRARY)) {
        target.showStorageRationale(new PostV3FragmentLaunchLibraryPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_LAUNCHLIBRARY, REQUEST_LAUNCHLIBRARY);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull PostV3Fragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LAUNCHLIBRARY:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.launchLibrary();
      }
      break;
      default:
      break;
    }
  }

  private static final class PostV3FragmentLaunchLibraryPermissionRequest implements PermissionRequest {
    private final WeakReference<PostV3Fragment> weakTarget;

    private PostV3FragmentLaunchLibraryPermissionRequest(PostV3Fragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      PostV3Fragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_LAUNCHLIBRARY, REQUEST_LAUNCHLIBRARY);
    }

    @Override
    public void cancel() {
    }
  }

}
