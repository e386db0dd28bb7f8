/*
 * Gates two HomeActivity actions behind the external storage read and write permissions. Each
 * entry method runs its action at once when both permissions are held. Otherwise it shows the
 * activity's storage rationale or asks the system directly, tagging the request with its own code.
 * The answer comes back through onRequestPermissionsResult, which matches the code and reruns the
 * action only on a full grant. The selfie-data action takes arguments, so they are parked in a
 * static pending request until the answer arrives and are then cleared.
 */
package com.belredex.allysian.ui.home;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.entities.Category;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HomeActivityPermissionsDispatcher {
    /**
     * Codes 13 and 14 let onRequestPermissionsResult tell the two flows apart, so they must differ
     * from any other request codes the activity uses.
     */
    private static final int REQUEST_OPENSELFIEDIALOG = 13;

    private static final String[] PERMISSION_OPENSELFIEDIALOG =
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final int REQUEST_SHOWDATATASKTYPESELFIE = 14;

    private static final String[] PERMISSION_SHOWDATATASKTYPESELFIE =
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Holds the arguments of the latest showDataTaskTypeSelfie call that lacked permission; a
     * newer call overwrites it, and any result for code 14 resets it to null.
     */
    private static GrantableRequest PENDING_SHOWDATATASKTYPESELFIE;

    private HomeActivityPermissionsDispatcher() {
    }

    static void showDataTaskTypeSelfieWithPermissionCheck(HomeActivity target, TaskTypeResponse parentTask, Category parentCategory, TaskTypeResponse typeResponse) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWDATATASKTYPESELFIE)) {
            target.showDataTaskTypeSelfie(parentTask, parentCategory, typeResponse);
        } else {
            // Stored before branching so that both the rationale path and the direct request end
            // up granting with these same arguments.
            PENDING_SHOWDATATASKTYPESELFIE = new HomeActivityShowDataTaskTypeSelfiePermissionRequest(target, parentTask, parentCategory, typeResponse);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWDATATASKTYPESELFIE)) {
                // The rationale receives the request object, and its proceed() asks the system
                // again with the same code.
                target.showRationaleForStorage(PENDING_SHOWDATATASKTYPESELFIE);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWDATATASKTYPESELFIE, REQUEST_SHOWDATATASKTYPESELFIE);
            }
        }
    }

    static void openSelfieDialogWithPermissionCheck(HomeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENSELFIEDIALOG)) {
            target.openSelfieDialog();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENSELFIEDIALOG)) {
            // No pending field is needed here because openSelfieDialog takes no arguments, so the
            // result handler can call it directly.
            target.showRationaleForStorage(new HomeActivityOpenSelfieDialogPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_OPENSELFIEDIALOG, REQUEST_OPENSELFIEDIALOG);
        }
    }

    static void onRequestPermissionsResult(HomeActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OPENSELFIEDIALOG:
                // verifyPermissions is true only when every entry in grantResults is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openSelfieDialog();
                }
                break;
            case REQUEST_SHOWDATATASKTYPESELFIE:
                if (PermissionUtils.verifyPermissions(grantResults) && PENDING_SHOWDATATASKTYPESELFIE != null) {
                    PENDING_SHOWDATATASKTYPESELFIE.grant();
                }
                // Cleared whether or not access was granted, so a denied request is never replayed
                // later.
                PENDING_SHOWDATATASKTYPESELFIE = null;
                break;
            default:
                break;
        }
    }

    private static final class HomeActivityOpenSelfieDialogPermissionRequest implements PermissionRequest {
        /**
         * A weak reference keeps a request held by a rationale dialog from keeping a destroyed
         * activity alive; proceed() then does nothing.
         */
        private final WeakReference<HomeActivity> weakTarget;

        private HomeActivityOpenSelfieDialogPermissionRequest(HomeActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            HomeActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_OPENSELFIEDIALOG, REQUEST_OPENSELFIEDIALOG);
        }

        /**
         * Declining the rationale ends the flow without any callback to the activity.
         */
        @Override
        public void cancel() {
        }
    }

    private static final class HomeActivityShowDataTaskTypeSelfiePermissionRequest implements GrantableRequest {
        private final WeakReference<HomeActivity> weakTarget;
        private final TaskTypeResponse parentTask;
        private final Category parentCategory;
        private final TaskTypeResponse taskTypeResponse;

        private HomeActivityShowDataTaskTypeSelfiePermissionRequest(HomeActivity target, TaskTypeResponse parentTask, Category parentCategory, TaskTypeResponse typeResponse) {
            this.weakTarget = new WeakReference<>(target);
            this.parentTask = parentTask;
            this.parentCategory = parentCategory;
            this.taskTypeResponse = typeResponse;
        }

        @Override
        public void proceed() {
            HomeActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWDATATASKTYPESELFIE, REQUEST_SHOWDATATASKTYPESELFIE);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            HomeActivity target = weakTarget.get();
            if (target == null) return;
            target.showDataTaskTypeSelfie(this.parentTask, this.parentCategory, this.taskTypeResponse);
        }
    }
}
