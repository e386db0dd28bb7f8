package com.belredex.allysian.ui.createpost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.altazo.common.help.BundleHelp;

/**
 * Opens the post composer in return-result mode with the given settings, and hands back the media
 * asset it returns (null when the user cancels).
 */
public class GetMediaAsset extends ActivityResultContract<CameraModuleSettings, CameraModuleResult> {

    @Override
    public Intent createIntent(Context context, CameraModuleSettings settings) {
        Intent intent = new Intent(context, CreatePostActivity.class);
        intent.putExtra(CreatePostActivity.EXTRA_POST_TYPE, CreatePostActivity.TYPE_RETURN_RESULT);
        intent.putExtra(CreatePostActivity.EXTRA_CAMERA_MODULE_SETTINGS, settings);
        if (settings != null && settings.getLandingFragment() != null) {
            intent.putExtra(CreatePostActivity.EXTRA_LANDING_FRAGMENT_TAG, settings.getLandingFragment());
        }
        return intent;
    }

    @Override
    public CameraModuleResult parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return BundleHelp.getParcelable(intent.getExtras(), CreatePostActivity.RESULT, null);
    }
}
