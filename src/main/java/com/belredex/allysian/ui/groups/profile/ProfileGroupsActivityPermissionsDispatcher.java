/*
 * Routes three ProfileGroupsActivity actions through Android runtime permission checks. Each check
 * method runs the action at once when every listed permission is held, otherwise requests them
 * under a fixed request code. For the phone call and selfie actions, the arguments are saved in a
 * static pending GrantableRequest; onRequestPermissionsResult, to which the activity must forward
 * its results, matches the code, calls grant on the pending request when all results are granted,
 * and then clears it. A location grant simply calls getLocation.
 */
package com.belredex.allysian.ui.groups.profile;

import androidx.core.app.ActivityCompat;

import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.entities.Category;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ProfileGroupsActivityPermissionsDispatcher {

  /**
   * Request codes tell the result handler which action a result belongs to, so they must not
   * collide with other codes the activity uses.
   */
  private static final int REQUEST_GETLOCATION = 35;

  private static final int REQUEST_INITIATEPHONECALL = 36;

  private static final int REQUEST_SHOWDATATASKTYPESELFIE = 37;

  /**
   * Both location permissions are checked and requested together.
   */
  private static final String[] PERMISSION_GETLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  /**
   * Static, so it holds the arguments of the latest phone-call request awaiting a result; a second
   * call before the result replaces the first.
   */
  private static GrantableRequest PENDING_INITIATEPHONECALL;

  private static final String[] PERMISSION_INITIATEPHONECALL = new String[] {"android.permission.CALL_PHONE"};

  private static GrantableRequest PENDING_SHOWDATATASKTYPESELFIE;

  private static final String[] PERMISSION_SHOWDATATASKTYPESELFIE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private ProfileGroupsActivityPermissionsDispatcher() {
  }

  static void initiatePhoneCallWithPermissionCheck(ProfileGroupsActivity target,
      String phone) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITIATEPHONECALL)) {
      target.initiatePhoneCall(phone);
    } else {
      // The phone path has no rationale step and always requests directly.
      PENDING_INITIATEPHONECALL = new ProfileGroupsActivityInitiatePhoneCallPermissionRequest(target, phone);
      ActivityCompat.requestPermissions(target, PERMISSION_INITIATEPHONECALL, REQUEST_INITIATEPHONECALL);
    }
  }

  static void showDataTaskTypeSelfieWithPermissionCheck(ProfileGroupsActivity target,
      TaskTypeResponse parentTask, Category parentCategory, TaskTypeResponse taskTypeResponse) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWDATATASKTYPESELFIE)) {
      target.showDataTaskTypeSelfie(parentTask, parentCategory, taskTypeResponse);
    } else {
      PENDING_SHOWDATATASKTYPESELFIE = new ProfileGroupsActivityShowDataTaskTypeSelfiePermissionRequest(target, parentTask, parentCategory, taskTypeResponse);
      // When a rationale should be shown, the activity receives the pending request and is
      // expected to call proceed to request or cancel to drop it; otherwise the request goes out
      // at once.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWDATATASKTYPESELFIE)) {
        target.showRationaleForStorage(PENDING_SHOWDATATASKTYPESELFIE);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWDATATASKTYPESELFIE, REQUEST_SHOWDATATASKTYPESELFIE);
      }
    }
  }

  static void getLocationWithPermissionCheck(ProfileGroupsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETLOCATION)) {
      target.getLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETLOCATION, REQUEST_GETLOCATION);
    }
  }

  static void onRequestPermissionsResult(ProfileGroupsActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETLOCATION:
      // verifyPermissions succeeds only when every entry in grantResults is granted; a denial
      // leaves location unrequested until the next check call.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getLocation();
      }
      break;
      case REQUEST_INITIATEPHONECALL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_INITIATEPHONECALL != null) {
          PENDING_INITIATEPHONECALL.grant();
        }
      }
      // Cleared on grant and on denial alike, so a later result cannot replay stale call
      // arguments.
      PENDING_INITIATEPHONECALL = null;
      break;
      case REQUEST_SHOWDATATASKTYPESELFIE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_SHOWDATATASKTYPESELFIE != null) {
          PENDING_SHOWDATATASKTYPESELFIE.grant();
        }
      }
      PENDING_SHOWDATATASKTYPESELFIE = null;
      break;
      // Codes belonging to other requests are ignored.
      default:
      break;
    }
  }

  private static final class ProfileGroupsActivityInitiatePhoneCallPermissionRequest implements GrantableRequest {
    /**
     * A weak reference keeps the static pending request from holding a destroyed activity; proceed
     * and grant do nothing once it has been collected.
     */
    private final WeakReference<ProfileGroupsActivity> weakTarget;

    private final String phone;

    private ProfileGroupsActivityInitiatePhoneCallPermissionRequest(ProfileGroupsActivity target,
        String phone) {
      this.weakTarget = new WeakReference<ProfileGroupsActivity>(target);
      this.phone = phone;
    }

    @Override
    public void proceed() {
      ProfileGroupsActivity target = weakTarget.get();
      if (target == null) return;
      // Re-requests under the same code so the result lands in the phone-call case of
      // onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_INITIATEPHONECALL, REQUEST_INITIATEPHONECALL);
    }

    @Override
    public void grant() {
      ProfileGroupsActivity target = weakTarget.get();
      if (target == null) return;
      target.initiatePhoneCall(phone);
    }

    /**
     * Does nothing, so the pending field stays set until the next result or the next check call
     * replaces it.
     */
    @Override
    public void cancel() {
    }
  }

  /**
   * Holds the three arguments of showDataTaskTypeSelfie until the storage permissions are granted,
   * with the same weak-reference rule as the phone-call request.
   */
  private static final class ProfileGroupsActivityShowDataTaskTypeSelfiePermissionRequest implements GrantableRequest {
    private final WeakReference<ProfileGroupsActivity> weakTarget;

    private final TaskTypeResponse parentTask;

    private final Category parentCategory;

    private final TaskTypeResponse taskTypeResponse;

    private ProfileGroupsActivityShowDataTaskTypeSelfiePermissionRequest(
        ProfileGroupsActivity target, TaskTypeResponse parentTask, Category parentCategory,
        TaskTypeResponse taskTypeResponse) {
      this.weakTarget = new WeakReference<ProfileGroupsActivity>(target);
      this.parentTask = parentTask;
      this.parentCategory = parentCategory;
      this.taskTypeResponse = taskTypeResponse;
    }

    @Override
    public void proceed() {
      ProfileGroupsActivity target = weakTarget.get();
      if (target == null) return;
      // Re-requests storage under its own code so the result reaches the selfie case.
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWDATATASKTYPESELFIE, REQUEST_SHOWDATATASKTYPESELFIE);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      ProfileGroupsActivity target = weakTarget.get();
      if (target == null) return;
      target.showDataTaskTypeSelfie(parentTask, parentCategory, taskTypeResponse);
    }
  }
}
