package com.belredex.allysian.ui.base;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.altazo.common.help.BundleHelp;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Base of the post detail screens (challenge, channel, tournament and training posts): a
 * BaseActivity that can start a selfie task from a post, asking for the storage permissions
 * first (BasePostActivityPermissionsDispatcher).
 */
public abstract class BasePostActivity extends BaseActivity {

    protected Uri imageURI;

    public void showDataTaskTypeSelfieWithPermission(TaskTypeResponse parentTask, Category parentCategory,
                                                     TaskTypeResponse taskTypeResponse) {
        BasePostActivityPermissionsDispatcher.showDataTaskTypeSelfieWithPermissionCheck(this, parentTask,
                parentCategory, taskTypeResponse);
    }

    /**
     * photo_verify 1 or more opens the camera with the task (2 and 3 the direction camera, back
     * and front); a null task shows "coming soon".
     */
    public void showDataTaskTypeSelfie(TaskTypeResponse parentTask, Category parentCategory,
                                       TaskTypeResponse taskTypeResponse) {
        if (taskTypeResponse != null) {
            int photoVerify = taskTypeResponse.photo_verify;
            if (photoVerify == 2) {
                configPathImageURI();
                Navigator.openDirectionCamera(this, imageURI, 1, taskTypeResponse);
            } else if (photoVerify == 3) {
                configPathImageURI();
                Navigator.openDirectionCamera(this, imageURI, 0, taskTypeResponse);
            } else if (photoVerify >= 1) {
                configPathImageURI();
                Navigator.openCameraModule(this, null, parentTask, parentCategory,
                        new ArrayList<TaskTypeResponse>(Collections.singletonList(taskTypeResponse)), null,
                        "activity_post_type", photoVerify, new ArrayList<String>(Collections.singletonList("activity-v2")),
                        10,
                        BundleHelp.build()
                                .putParcelable("output", imageURI)
                                .putInt("extra_activity_version", 2)
                                .putInt("extra_widget_version", 3)
                                .getBundle());
            }
        } else {
            DialogFactory.showSimpleDialog(this, getText(R.string.message_coming_soon).toString());
        }
    }

    private void configPathImageURI() {
        FileCache fileCache = new FileCache(this);
        File fileImage = new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis());
        imageURI = Uri.fromFile(fileImage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BasePostActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Opens the screen a deep link of the post's content (a mission widget's link) points to.
     */
    protected void navigateToDeepLink(com.belredex.allysian.data.entities.LinkTo linkTo) {
        if (linkTo == null || linkTo.url() == null) {
            return;
        }
        com.belredex.allysian.utils.NavigationDLHelper.parseDLData(this, linkTo.url(), (android.content.Intent) null);
    }
}
