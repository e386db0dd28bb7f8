package com.belredex.allysian.ui.home.contests.challenge;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ActionStepFragmentPermissionsDispatcher {
  private static final int REQUEST_INITIATEPHONECALL = 0;

  private static final String[] PERMISSION_INITIATEPHONECALL = new String[] {"android.permission.CALL_PHONE"};

  private static GrantableRequest PENDING_INITIATEPHONECALL;

  private ActionStepFragmentPermissionsDispatcher() {
  }

  static void initiatePhoneCallWithPermissionCheck(@NonNull ActionStepFragment target, String phone) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_INITIATEPHONECALL)) {
      target.initiatePhoneCall(phone);
    } else {
      PENDING_INITIATEPHONECALL = new ActionStepFragmentInitiatePhoneCallPermissionRequest(target, phone);
      target.requestPermissions(PERMISSION_INITIATEPHONECALL, REQUEST_INITIATEPHONECALL);
    }
  }

  static void onRequestPermissionsResult(@NonNull ActionStepFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITIATEPHONECALL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_INITIATEPHONECALL != null) {
          PENDING_INITIATEPHONECALL.grant();
        }
      }
      PENDING_INITIATEPHONECALL = null;
      break;
      default:
      break;
    }
  }

  private static final class ActionStepFragmentInitiatePhoneCallPermissionRequest implements GrantableRequest {
    private final WeakReference<ActionStepFragment> weakTarget;

    private final String phone;

    private ActionStepFragmentInitiatePhoneCallPermissionRequest(ActionStepFragment target, String phone) {
      this.weakTarget = new WeakReference<>(target);
      this.phone = phone;
    }

    @Override
    public void proceed() {
      ActionStepFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_INITIATEPHONECALL, REQUEST_INITIATEPHONECALL);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      ActionStepFragment target = weakTarget.get();
      if (target == null) return;
      target.initiatePhoneCall(phone);
    }
  }

}
