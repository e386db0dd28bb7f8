/*
 * Runs the profile screen's phone call only once the CALL_PHONE permission is held.
 * initiatePhoneCallWithPermissionCheck places the call at once if the permission is already
 * granted; otherwise it stores a pending request in a static field and asks the system. The
 * activity must forward its permission results to onRequestPermissionsResult, which places the
 * pending call only when every result is a grant. Because the pending slot is static, only one
 * request waits at a time and a newer one replaces an older one.
 */
package com.belredex.allysian.ui.user.profile;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ProfileActivityPermissionsDispatcher {
  /**
   * Request code that onRequestPermissionsResult matches to recognise this dispatcher's request;
   * other codes are ignored.
   */
  private static final int REQUEST_INITIATEPHONECALL = 34;

  private static final String[] PERMISSION_INITIATEPHONECALL = new String[] {"android.permission.CALL_PHONE"};

  private static GrantableRequest PENDING_INITIATEPHONECALL;

  private ProfileActivityPermissionsDispatcher() {
  }

  static void initiatePhoneCallWithPermissionCheck(ProfileActivity target, String phone) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITIATEPHONECALL)) {
      target.initiatePhoneCall(phone);
    } else {
      PENDING_INITIATEPHONECALL = new ProfileActivityInitiatePhoneCallPermissionRequest(target, phone);
      ActivityCompat.requestPermissions(target, PERMISSION_INITIATEPHONECALL, REQUEST_INITIATEPHONECALL);
    }
  }

  static void onRequestPermissionsResult(ProfileActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITIATEPHONECALL:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_INITIATEPHONECALL != null) {
            PENDING_INITIATEPHONECALL.grant();
          }
        }
        // Cleared whether the result was a grant or a denial, so a denied call is never placed by
        // a later result.
        PENDING_INITIATEPHONECALL = null;
        break;
      default:
        break;
    }
  }

  private static final class ProfileActivityInitiatePhoneCallPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so the static pending slot does not keep the activity alive; proceed and grant
     * do nothing once it has been collected.
     */
    private final WeakReference<ProfileActivity> weakTarget;

    private final String phone;

    private ProfileActivityInitiatePhoneCallPermissionRequest(ProfileActivity target,
        String phone) {
      this.weakTarget = new WeakReference<>(target);
      this.phone = phone;
    }

    @Override
    public void proceed() {
      ProfileActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_INITIATEPHONECALL, REQUEST_INITIATEPHONECALL);
    }

    @Override
    public void grant() {
      ProfileActivity target = weakTarget.get();
      if (target == null) return;
      target.initiatePhoneCall(phone);
    }

    @Override
    public void cancel() {

    }
  }
}
