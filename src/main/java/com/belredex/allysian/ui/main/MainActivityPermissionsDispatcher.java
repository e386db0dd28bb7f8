package com.belredex.allysian.ui.main;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.entities.Category;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  private static final int REQUEST_LOCATIONACCESS = 4;

  private static final String[] PERMISSION_LOCATIONACCESS = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private static final int REQUEST_SHOWDATATASKTYPESELFIE = 5;

  private static final String[] PERMISSION_SHOWDATATASKTYPESELFIE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_SHOWDATATASKTYPESELFIE;

  private MainActivityPermissionsDispatcher() {
  }

  static void locationAccessWithPermissionCheck(@NonNull MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATIONACCESS)) {
      target.locationAccess();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LOCATIONACCESS, REQUEST_LOCATIONACCESS);
    }
  }

  static void showDataTaskTypeSelfieWithPermissionCheck(@NonNull MainActivity target,
      TaskTypeResponse parentTask, Category parentCategory, TaskTypeResponse taskTypeResponse) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWDATATASKTYPESELFIE)) {
      target.showDataTaskTypeSelfie(parentTask, parentCategory, taskTypeResponse);
    } else {
      PENDING_SHOWDATATASKTYPESELFIE = new MainActivityShowDataTaskTypeSelfiePermissionRequest(target, parentTask, parentCategory, taskTypeResponse);
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWDATATASKTYPESELFIE, REQUEST_SHOWDATATASKTYPESELFIE);
    }
  }

  static void onRequestPermissionsResult(@NonNull MainActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOCATIONACCESS:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.locationAccess();
      } else {
        target.accessLocationDenied();
      }
      break;
      case REQUEST_SHOWDATATASKTYPESELFIE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_SHOWDATATASKTYPESELFIE != null) {
          PENDING_SHOWDATATASKTYPESELFIE.grant();
        }
      }
      PENDING_SHOWDATATASKTYPESELFIE = null;
      break;
      default:
      break;
    }
  }

  private static final class MainActivityShowDataTaskTypeSelfiePermissionRequest implements GrantableRequest {
    private final WeakReference<MainActivity> weakTarget;

    private final TaskTypeResponse parentTask;

    private final Category parentCategory;

    private final TaskTypeResponse taskTypeResponse;

    private MainActivityShowDataTaskTypeSelfiePermissionRequest(MainActivity target,
        TaskTypeResponse parentTask, Category parentCategory, TaskTypeResponse taskTypeResponse) {
      this.weakTarget = new WeakReference<>(target);
      this.parentTask = parentTask;
      this.parentCategory = parentCategory;
      this.taskTypeResponse = taskTypeResponse;
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWDATATASKTYPESELFIE, REQUEST_SHOWDATATASKTYPESELFIE);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.showDataTaskTypeSelfie(parentTask, parentCategory, taskTypeResponse);
    }
  }
}
