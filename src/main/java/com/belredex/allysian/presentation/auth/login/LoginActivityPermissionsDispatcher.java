package com.belredex.allysian.presentation.auth.login;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Gates the login behind the storage permissions: the login runs at once when they are held, and
 * after the permission result otherwise (denied: the activity's denied path; denied with no
 * rationale to show: its never-ask path).
 */
final class LoginActivityPermissionsDispatcher {
  private static final int REQUEST_PROCESSLOGIN = 0;

  private static final String[] PERMISSION_PROCESSLOGIN = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_PROCESSLOGIN;

  private LoginActivityPermissionsDispatcher() {
  }

  static void processLoginWithPermissionCheck(LoginActivity target, String email, String password) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PROCESSLOGIN)) {
      target.processLogin(email, password);
    } else {
      PENDING_PROCESSLOGIN = new LoginActivityProcessLoginPermissionRequest(target, email, password);
      ActivityCompat.requestPermissions(target, PERMISSION_PROCESSLOGIN, REQUEST_PROCESSLOGIN);
    }
  }

  static void onRequestPermissionsResult(LoginActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_PROCESSLOGIN:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_PROCESSLOGIN != null) {
            PENDING_PROCESSLOGIN.grant();
          }
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PROCESSLOGIN)) {
            target.onNeverAskStoragePermission();
          } else {
            target.onDeniedStoragePermission();
          }
        }
        PENDING_PROCESSLOGIN = null;
        break;
      default:
        break;
    }
  }

  private static final class LoginActivityProcessLoginPermissionRequest implements GrantableRequest {
    private final WeakReference<LoginActivity> weakTarget;

    private final String email;

    private final String password;

    private LoginActivityProcessLoginPermissionRequest(LoginActivity target, String email, String password) {
      this.weakTarget = new WeakReference<>(target);
      this.email = email;
      this.password = password;
    }

    @Override
    public void proceed() {
      LoginActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_PROCESSLOGIN, REQUEST_PROCESSLOGIN);
    }

    @Override
    public void cancel() {
      LoginActivity target = weakTarget.get();
      if (target == null) return;
      target.onDeniedStoragePermission();
    }

    @Override
    public void grant() {
      LoginActivity target = weakTarget.get();
      if (target == null) return;
      target.processLogin(email, password);
    }
  }
}
