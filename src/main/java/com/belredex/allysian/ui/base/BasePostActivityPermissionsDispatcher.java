/*
 * Runs BasePostActivity.showDataTaskTypeSelfie only once the two external-storage permissions are
 * held. If they are already granted the call happens at once; otherwise the call's arguments are
 * kept in a pending request and the system permission dialog is shown. The activity must pass its
 * permission result to onRequestPermissionsResult, which replays the pending call when the grants
 * verify and clears it in every case. Only one call can be pending at a time, held in a static
 * field.
 */
package com.belredex.allysian.ui.base;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.entities.Category;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BasePostActivityPermissionsDispatcher {
  /**
   * Request code that ties the system's answer back to this check; onRequestPermissionsResult
   * ignores any other code.
   */
  private static final int REQUEST_SHOWDATATASKTYPESELFIE = 3;

  private static final String[] PERMISSION_SHOWDATATASKTYPESELFIE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Holds the call to replay after a grant, or null when none is waiting; being static, it is
   * shared by every BasePostActivity instance.
   */
  private static GrantableRequest PENDING_SHOWDATATASKTYPESELFIE;

  private BasePostActivityPermissionsDispatcher() {
  }

  static void showDataTaskTypeSelfieWithPermissionCheck(@NonNull BasePostActivity target,
      TaskTypeResponse parentTask, Category parentCategory, TaskTypeResponse taskTypeResponse) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWDATATASKTYPESELFIE)) {
      target.showDataTaskTypeSelfie(parentTask, parentCategory, taskTypeResponse);
    } else {
      // Stored before asking, so the result callback can replay with the same arguments; a second
      // request made before the answer overwrites the first.
      PENDING_SHOWDATATASKTYPESELFIE = new BasePostActivityShowDataTaskTypeSelfiePermissionRequest(target, parentTask, parentCategory, taskTypeResponse);
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWDATATASKTYPESELFIE, REQUEST_SHOWDATATASKTYPESELFIE);
    }
  }

  static void onRequestPermissionsResult(@NonNull BasePostActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWDATATASKTYPESELFIE:
      // The pending call runs only when PermissionUtils.verifyPermissions accepts the grant
      // results.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_SHOWDATATASKTYPESELFIE != null) {
          PENDING_SHOWDATATASKTYPESELFIE.grant();
        }
      }
      // Cleared whether granted or denied, so a later result with code 3 cannot replay an old
      // call.
      PENDING_SHOWDATATASKTYPESELFIE = null;
        break;
      default:
        break;
    }
  }

  private static final class BasePostActivityShowDataTaskTypeSelfiePermissionRequest implements GrantableRequest {
    /**
     * A weak reference keeps this statically held request from holding the activity in memory;
     * grant and proceed do nothing once the activity is gone.
     */
    private final WeakReference<BasePostActivity> weakTarget;

    private final  TaskTypeResponse parentTask;

    private final  Category parentCategory;

    private final  TaskTypeResponse taskTypeResponse;

    private BasePostActivityShowDataTaskTypeSelfiePermissionRequest(BasePostActivity target,
        TaskTypeResponse parentTask, Category parentCategory, TaskTypeResponse taskTypeResponse) {
      this.weakTarget = new WeakReference<>(target);
      this.parentTask = parentTask;
      this.parentCategory = parentCategory;
      this.taskTypeResponse = taskTypeResponse;
    }

    @Override
    public void proceed() {
      BasePostActivity target = weakTarget.get();
      if (target == null) return;
      // Asks again with the same permissions and code, so the answer returns through the same case
      // in onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWDATATASKTYPESELFIE, REQUEST_SHOWDATATASKTYPESELFIE);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      BasePostActivity target = weakTarget.get();
      if (target == null) return;
      target.showDataTaskTypeSelfie(parentTask, parentCategory, taskTypeResponse);
    }
  }
}
