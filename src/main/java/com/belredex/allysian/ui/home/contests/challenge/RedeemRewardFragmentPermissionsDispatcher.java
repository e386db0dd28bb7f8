/*
 * Wraps RedeemRewardFragment.initiatePhoneCall in a runtime check for CALL_PHONE. If the
 * permission is held the call starts at once; otherwise the request is stored in a static pending
 * slot and the fragment asks for the permission. When the fragment forwards the permission result,
 * the pending call runs only if every permission was granted, and the slot is cleared either way.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class RedeemRewardFragmentPermissionsDispatcher {
  /**
   * Request code that routes the result of this permission request back to the phone-call case.
   */
  private static final int REQUEST_INITIATEPHONECALL = 41;

  private static final String[] PERMISSION_INITIATEPHONECALL = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Holds at most one waiting call; a new request replaces any older one.
   */
  private static GrantableRequest PENDING_INITIATEPHONECALL;

  private RedeemRewardFragmentPermissionsDispatcher() {
  }

  static void initiatePhoneCallWithPermissionCheck(@NonNull RedeemRewardFragment target,
      String phone) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_INITIATEPHONECALL)) {
      target.initiatePhoneCall(phone);
    } else {
      PENDING_INITIATEPHONECALL = new RedeemRewardFragmentInitiatePhoneCallPermissionRequest(target, phone);
      target.requestPermissions(PERMISSION_INITIATEPHONECALL, REQUEST_INITIATEPHONECALL);
    }
  }

  static void onRequestPermissionsResult(@NonNull RedeemRewardFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITIATEPHONECALL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_INITIATEPHONECALL != null) {
          PENDING_INITIATEPHONECALL.grant();
        }
      }
      // Cleared whether the permission was granted or denied, so a later result cannot run an old
      // call.
      PENDING_INITIATEPHONECALL = null;
      break;
      default:
      break;
    }
  }

  private static final class RedeemRewardFragmentInitiatePhoneCallPermissionRequest implements GrantableRequest {
    /**
     * A weak reference keeps the waiting request from holding on to the fragment; if the fragment
     * has been collected, grant and proceed do nothing.
     */
    private final WeakReference<RedeemRewardFragment> weakTarget;

    private final String phone;

    private RedeemRewardFragmentInitiatePhoneCallPermissionRequest(RedeemRewardFragment target,
        String phone) {
      this.weakTarget = new WeakReference<RedeemRewardFragment>(target);
      this.phone = phone;
    }

    @Override
    public void proceed() {
      RedeemRewardFragment target = weakTarget.get();
      if (target == null) return;
      // Asks for the permission again with the same request code, so the result comes back through
      // onRequestPermissionsResult.
      target.requestPermissions(PERMISSION_INITIATEPHONECALL, REQUEST_INITIATEPHONECALL);
    }

    @Override
    public void grant() {
      RedeemRewardFragment target = weakTarget.get();
      if (target == null) return;
      target.initiatePhoneCall(phone);
    }

    @Override
    public void cancel() {
    }
  }
}
