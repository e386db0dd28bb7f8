package com.belredex.allysian.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import com.belredex.allysian.data.api.models.challenges.Challenge;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.database.user.UserDBEntity;
import java.util.List;

/**
 * Written from its callers.
 */
public interface ProgressRequestBody {
    void setResult();

    void changeUserEnv();

    void showUserDetails(UserDBEntity user);

    void showUploadSuccess(UserDBEntity user);

    void updateLocationTags();

    void showContentUiLocation(List<String> listAddress);

    void stopLocationAnimation();

    void showContentUiTags(List<TagForSignUp> categories);

    void onApplyButtonListener(DialogInterface dialog, String enter_verificationCode);

    void onCancelButtonListener(DialogInterface dialog);

    void showResultVerifyCodeForMultiple(boolean isValid);

    void showResultVerifyCodeForNotMultiple(boolean isValid);

    void showLoadingSaveUserDetail();

    void showSaveUserDetailsSuccessful();

    void showSaveUserDetailErrors();

    void showErrorLoadingUI(Throwable error);

    void showLoadingUI();

    void hideLoadingUI();

    void hideSoftKeyboard();

    void close();

    void updateProgress(int percentage);

    void ignore();

    void showContentSyncUi();

    void showErrorSyncUi(Throwable error);

    void updateChecked(String title, boolean isChecked, boolean isVerified);

    void tagsSelectionChanged();

    Context getContext();

    void showProgressUpload(int percentage);

    void goToGooglePlay();

    void showUploadImageError();

    void showLoadingSyncUi();

    void showLoadingDialog(boolean isLoading);

    void onProgressUpdate(int percentage);

    void onFinish();

    void initProgress();

    void onUpdateWL();

    void onItemSelected(AdapterView<?> adapterView, View view, int i, long l);

    void onNothingSelected(AdapterView<?> adapterView);

    void hideProgressUpload();

    void finishProgressUpload();

    void onTagsLoaded();

    void tagsListsUpdated();

    void showContentChallengeSteps();

    void updateChallengeStepUI(ChallengeStep challengeStep);

    void updateChallengeStepCount();

    void showError();

    void showLoadUI();

    void hideLoadUI();

    void showErrorComplete(Throwable e);

    void completeSuccess(ChallengeStep challengeStep);

    void onRefresh();

    void showImage(String url, ImageView imageView, float scale);

    void dialogAction(ChallengeStep challengeStep, int position, String key);

    void openLastPhoto();

    void openCamera();

    void openGallery();

    void onClickClaim(ChallengeStep challengeStep, int position);

    void gotoDetailPhoto(ChallengeStep challenge);

    void updateRedeemStep(ChallengeStep step, String promocode);

    void updateRedeemChallenge(Challenge completion, String promocode);

    void updateChallengeComplete(Challenge completion);

    void updateStepSocket(ChallengeStep step);

    public static class UploadCallbacks {
        public void onError() {
        }
        public void onFinish() {
        }
    }
}
