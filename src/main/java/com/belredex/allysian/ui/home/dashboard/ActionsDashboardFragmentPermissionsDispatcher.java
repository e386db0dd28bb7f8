/*
 * Runs the fragment's showDataTaskTypeSelfie only once both external storage permissions are held.
 * If they already are, it calls straight through. Otherwise it keeps the call's arguments in a
 * static pending request, then either hands that request to the fragment's rationale UI or asks
 * the system directly. The fragment must forward its permission results to
 * onRequestPermissionsResult, which replays the stored call when all results are granted and
 * clears the pending request either way.
 */
package com.belredex.allysian.ui.home.dashboard;

import androidx.fragment.app.FragmentActivity;

import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.entities.Category;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ActionsDashboardFragmentPermissionsDispatcher {
    /**
     * Request code that ties the system's result back to this flow; onRequestPermissionsResult
     * ignores any other code.
     */
    private static final int REQUEST_SHOWDATATASKTYPESELFIE = 1;

    private static final String[] PERMISSION_SHOWDATATASKTYPESELFIE = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Holds one pending request at a time: a second call before the result arrives overwrites the
     * first, so only the latest arguments are replayed.
     */
    private static GrantableRequest PENDING_SHOWDATATASKTYPESELFIE;

    private ActionsDashboardFragmentPermissionsDispatcher() {
    }

    static void showDataTaskTypeSelfieWithPermissionCheck(ActionsDashboardFragment target, TaskTypeResponse parentTask, Category parentCategory, TaskTypeResponse taskTypeResponse) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SHOWDATATASKTYPESELFIE)) {
            target.showDataTaskTypeSelfie(parentTask, parentCategory, taskTypeResponse);
        } else {
            // Stored before branching because both the rationale path (through proceed) and the
            // direct request end in onRequestPermissionsResult, which reads this field.
            PENDING_SHOWDATATASKTYPESELFIE = new ActionsDashboardFragmentShowDataTaskTypeSelfiePermissionRequest(target, parentTask, parentCategory, taskTypeResponse);
            // When a rationale is due, the fragment gets the pending request and decides through
            // proceed or cancel whether the system prompt is shown.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWDATATASKTYPESELFIE)) {
                target.showRationaleForStorage(PENDING_SHOWDATATASKTYPESELFIE);
            } else {
                target.requestPermissions(PERMISSION_SHOWDATATASKTYPESELFIE, REQUEST_SHOWDATATASKTYPESELFIE);
            }
        }
    }

    static void onRequestPermissionsResult(ActionsDashboardFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWDATATASKTYPESELFIE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_SHOWDATATASKTYPESELFIE != null) {
                        PENDING_SHOWDATATASKTYPESELFIE.grant();
                    }
                }
                // Cleared whether granted or denied, so a denial drops the captured arguments and
                // the next call starts over.
                PENDING_SHOWDATATASKTYPESELFIE = null;
                break;
            default:
                break;
        }
    }

    /**
     * Captures the three arguments so the call can be replayed after the asynchronous permission
     * prompt.
     */
    private static final class ActionsDashboardFragmentShowDataTaskTypeSelfiePermissionRequest implements GrantableRequest {
        private final TaskTypeResponse parentTask;
        private final Category parentCategory;
        private final TaskTypeResponse taskTypeResponse;
        /**
         * Held weakly so the static pending field does not keep a destroyed fragment alive.
         */
        private final WeakReference<ActionsDashboardFragment> weakTarget;

        private ActionsDashboardFragmentShowDataTaskTypeSelfiePermissionRequest(ActionsDashboardFragment target, TaskTypeResponse parentTask, Category parentCategory, TaskTypeResponse taskTypeResponse) {
            this.weakTarget = new WeakReference<>(target);
            this.parentTask = parentTask;
            this.parentCategory = parentCategory;
            this.taskTypeResponse = taskTypeResponse;
        }

        /**
         * Re-issues the system request with the same code, so the answer still reaches
         * onRequestPermissionsResult; does nothing if the fragment is gone.
         */
        @Override
        public void proceed() {
            ActionsDashboardFragment target = this.weakTarget.get();
            if (target != null) {
                target.requestPermissions(ActionsDashboardFragmentPermissionsDispatcher.PERMISSION_SHOWDATATASKTYPESELFIE, REQUEST_SHOWDATATASKTYPESELFIE);
            }
        }

        /**
         * Does nothing: the pending field stays set until the next result or the next permission
         * check replaces it.
         */
        @Override
        public void cancel() {
        }

        /**
         * Replays the deferred call, silently skipped if the fragment has been collected
         * meanwhile.
         */
        @Override
        public void grant() {
            ActionsDashboardFragment target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDataTaskTypeSelfie(this.parentTask, this.parentCategory, this.taskTypeResponse);
        }
    }
}
