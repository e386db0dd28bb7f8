/*
 * Runs the fragment's camera action only once the CAMERA permission is held. If the permission is
 * already granted, intentToCamera runs at once; otherwise a pending request is saved in a static
 * field and the fragment asks for the permission under request code 44. The fragment must forward
 * its permission result to onRequestPermissionsResult. That method either fires the pending
 * request or reports a permanent denial, and clears the pending request on both outcomes.
 */
package com.belredex.allysian.presentation.auth.newsignup.whoareyou;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class UserProfileFragmentPermissionsDispatcher {
  private static final int REQUEST_INTENTTOCAMERA = 44;

  private static final String[] PERMISSION_INTENTTOCAMERA = new String[] {"android.permission.CAMERA"};

  /**
   * Static, so a single pending request is shared by all fragments; a second call made before the
   * result arrives replaces the first.
   */
  private static GrantableRequest PENDING_INTENTTOCAMERA;

  private UserProfileFragmentPermissionsDispatcher() {
  }

  static void intentToCameraWithPermissionCheck(UserProfileFragment target, Context context) {
    FragmentActivity requireActivity = target.requireActivity();
    String[] permissionArray = PERMISSION_INTENTTOCAMERA;
    if (PermissionUtils.hasSelfPermissions(requireActivity, permissionArray)) {
      target.intentToCamera(context);
    } else {
      // Saved before the request is sent so that the result callback can find it.
      PENDING_INTENTTOCAMERA = new UserProfileFragmentIntentToCameraPermissionRequest(target, context);
      target.requestPermissions(permissionArray, REQUEST_INTENTTOCAMERA);
    }
  }

  static void onRequestPermissionsResult(UserProfileFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INTENTTOCAMERA:
        // Succeeds only when every grant result reports granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_INTENTTOCAMERA != null) {
            PENDING_INTENTTOCAMERA.grant();
          }
        } else {
          // A denial with no rationale to show is treated as the user having chosen not to be
          // asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INTENTTOCAMERA)) {
            target.neverAskCameraPermissionsSelected();
          }
        }
        // Cleared on both grant and denial so that a later result with the same code does not
        // replay a stale request.
        PENDING_INTENTTOCAMERA = null;
        break;
      default:
        break;
    }
  }

  private static final class UserProfileFragmentIntentToCameraPermissionRequest implements GrantableRequest {
    /**
     * Weak, so a pending request does not keep a destroyed fragment alive; if the fragment is
     * gone, grant and proceed do nothing.
     */
    private final WeakReference<UserProfileFragment> weakTarget;

    private final Context context;

    private UserProfileFragmentIntentToCameraPermissionRequest(UserProfileFragment target,
        Context context) {
      this.weakTarget = new WeakReference<>(target);
      this.context = context;
    }

    @Override
    public void proceed() {
      UserProfileFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_INTENTTOCAMERA, REQUEST_INTENTTOCAMERA);
    }

    /**
     * Left empty: nothing is undone when a request is cancelled.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      UserProfileFragment target = weakTarget.get();
      if (target == null) return;
      target.intentToCamera(context);
    }
  }
}
