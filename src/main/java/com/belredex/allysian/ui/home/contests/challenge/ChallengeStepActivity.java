/*
 * Shows the steps of one challenge in a swipe-to-refresh list and lets the user attach a photo to
 * a step, taken from the newest gallery image, the camera screen or a media picker, which the
 * presenter then uploads. Step state lives in the shared ChallengeManager singleton, keyed by the
 * challenge id from the intent. The activity registers with the manager so socket-driven callbacks
 * reach it, and most refresh paths end in showData, which switches between the step header and the
 * redeem layout and feeds the manager's list to the adapter. Starting an upload sets the manager's
 * isUploading flag, which blocks new photo and claim actions until completeSuccess, hideLoadUI or
 * release clears it. Upload progress drives the thin progress bar through the UploadCallbacks
 * methods.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.challenges.Challenge;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletion;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;
import com.belredex.allysian.data.api.models.challenges.DataImageSelfie;
import com.belredex.allysian.data.repository.ChallengesDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.createpost.CreatePostActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.contests.challenge.manager.ChallengeManager;
import com.belredex.allysian.ui.home.contests.challenge.popup.StepMainPupop;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.ImagePickerUtil;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;

import io.branch.indexing.BranchUniversalObject;

import java.io.File;
import java.util.ArrayList;

import org.parceler.Parcels;

import ul.helpers.GeneralHelper;
import ul.helpers.imagepicker.MediaItem;
import ul.helpers.imagepicker.MediaPickerActivity;

public class ChallengeStepActivity extends BaseActivity implements ChallengeStepsPresenter.View, ProgressRequestBody.UploadCallbacks {

    @BindView(R.id.contentUiRecyclerView) RecyclerView rvScavenger;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.challenge_title_text_view) TextView txtTitle;
    @BindView(R.id.challenge_ic_back) ImageView iv_Back;
    @BindView(R.id.iv_Imformation) ImageView iv_Imformation;
    @BindView(R.id.conversation_line_loading)
    ProgressBar lineLoadingUi;


    /**
     * String form of the manager's current contest id, passed to the presenter on every fetch and
     * upload and into each claim.
     */
    private String challengeCategory_id;
    private ChallengeStepsPresenter challengeStepsPresenter;
    /**
     * Challenge id read from the "challengeid" extra and used as the key into the manager's step
     * lists; updateRedeemChallenge parses it with Integer.parseInt, so it must be numeric by then.
     */
    private String chalenge_id;
    /**
     * Taken from the manager in onCreate and re-read in updateRedeemChallenge; its is_completed
     * flag decides which header showData shows.
     */
    private ChallengeCompletion challengeCompletion;
    private ChallengeManager challengeManager;
    private ChallengeStepsAdapter adapter;
    /**
     * Pixel size requested for step images in showImage: 110dp high, and half the screen width
     * minus the right decoration padding wide, e.g. 1080 / 2 - 24 = 516 px.
     */
    private int showHeight;
    private int showWidth;
    /**
     * Loading dialog, created lazily by showLoading and nulled in onDestroy.
     */
    private Dialog dialog;
    /**
     * Step the user last chose to attach a photo to; set in dialogAction and read by uploadImage
     * and release.
     */
    private ChallengeStep challengeStep;
    /**
     * File URI handed to the camera screen in openCamera, read back when its result arrives
     * because the result intent is not used for the path.
     */
    private Uri fileUpload;
    /**
     * White-label main colour string or null; tints the icons, the progress bar, the step header
     * and the media picker.
     */
    private String color_branding_link_color;
    private BranchUniversalObject branchUniversalObject;

    /**
     * The dialog is built on the calling thread if absent but shown on the UI thread; the null
     * check inside the runnable covers onDestroy nulling the dialog before the runnable runs.
     */
    private void showLoading() {
        if (dialog == null) {
            dialog = DialogFactory.createSimpleLoadingDialog(this);
        }
        this.runOnUiThread(() -> {
            if (ChallengeStepActivity.this.dialog != null) {
                dialog.show();
            }
        });

    }

    /**
     * Also stops the swipe-refresh spinner, whether or not a dialog was ever created. showError
     * clears it as well.
     */
    private void hideLoading() {
        this.runOnUiThread(() -> {
            refreshLayout.setRefreshing(false);
            if (dialog != null) {
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before settingWhiteLabel tints them, and settingWhiteLabel must run
        // before setupRecyclerView, which reads the colour for the header.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_step);

        ButterKnife.bind(this);

        settingWhiteLabel();

        Intent data = getIntent();
        if (data != null) {
            // getStringExtra gives null when the extra is missing.
            chalenge_id = data.getStringExtra("challengeid");
        }

        // The manager must already hold challengeCompletion and challengeContest for this screen;
        // both are dereferenced here without a check.
        challengeManager = ChallengeManager.getInstance();
        challengeCompletion = challengeManager.challengeCompletion;
        challengeCategory_id = String.valueOf(challengeManager.challengeContest.id);
        ServerAPI serverAPI = Dependencies.getServerAPI();
        ChallengesDataRepository challengesDataRepository = new ChallengesDataRepository(serverAPI);
        challengeStepsPresenter = new ChallengeStepsPresenter(challengeCategory_id, challengesDataRepository);

        challengeStepsPresenter.bindView(this);

        txtTitle.setText(challengeCompletion.title);

        // recyclerView
        setupRecyclerView();

        // show loading if no data from store
        if (challengeManager != null && challengeManager.getChallengeStepList(chalenge_id) != null && challengeManager.getChallengeStepList(chalenge_id).size() > 0) {
            showContentChallengeSteps();
        } else if (challengeManager != null && (challengeManager.getChallengeStepList(chalenge_id) == null || challengeManager.getChallengeStepList(chalenge_id).size() == 0)) {
            showLoading();
        }

        // register challenge manager
        if (challengeManager != null) {
            // Lets manager updates call back into this activity; undone in onDestroy.
            challengeManager.registerStep(this);
        }

        challengeStepsPresenter.getChallengeSteps(challengeCategory_id, chalenge_id);
    }

    private void setupRecyclerView() {
        LayoutInflater inflater = getLayoutInflater();
        int spaceRight = getResources().getDimensionPixelSize(R.dimen.decoration_padding_side_channel_right);
        getResources().getDimensionPixelSize(R.dimen.decoration_padding_side_channel_bottom);
        // 110dp converted to pixels for the current screen density.
        showHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());
        this.showWidth = (UIUtils.getScreenWidth(getApplicationContext()) / 2 - spaceRight);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvScavenger.getContext(), LinearLayoutManager.VERTICAL, false);
        rvScavenger.setLayoutManager(linearLayoutManager);
        adapter = new ChallengeStepsAdapter(LayoutInflater.from(this.getContext()), this, this);
        rvScavenger.setAdapter(adapter);

        //header
        redeemChallengeLayout = (RedeemChallengeLayout) inflater.inflate(R.layout.layout_redeem_challenge, rvScavenger, false);
        adapter.setRedeemChallengeLayout(redeemChallengeLayout);

        headerStep = (HeaderStep) inflater.inflate(R.layout.layout_header_steps, rvScavenger, false);
        adapter.setHeaderStep(headerStep);
        headerStep.showData(challengeCompletion);
        if (!TextUtils.isEmpty(color_branding_link_color)) {
            headerStep.setColor(color_branding_link_color);
        }
        rvScavenger.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(refreshLayout));
        // Pulling to refresh calls onRefresh, which repeats the presenter fetch.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.pd_blue);
    }


    @Override
    public void showContentChallengeSteps() {
        hideLoading();
        showData();
    }

    private void settingWhiteLabel() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {

            // The colour string goes to Color.parseColor, which throws IllegalArgumentException if
            // it is not a valid colour.
            color_branding_link_color = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            if (color_branding_link_color != null && !color_branding_link_color.trim().isEmpty()) {
                int color = Color.parseColor(color_branding_link_color);
                iv_Back.setColorFilter(color);
                iv_Imformation.setColorFilter(color);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    lineLoadingUi.setProgressTintList(ColorStateList.valueOf(color));
                } else {
                    // Before Lollipop there is no progress tint list, so the progress drawable is
                    // tinted with a colour filter instead.
                    lineLoadingUi.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }

    @Override
    public void updateChallengeStepUI(ChallengeStep challengeStep) {

        // Only the one changed step is pushed to the adapter; the header progress is not
        // recomputed here.
        adapter.updateChallengeStep(challengeStep);
    }

    @Override
    public void updateChallengeStepCount() {
    }

    @Override
    public void showError() {
        // Also clears the swipe spinner and shows a generic error toast.
        hideLoading();
        refreshLayout.setRefreshing(false);
        Toast.makeText(this.getContext(), R.string.msg_common_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoadUI() {

        showLoading();
    }

    @Override
    public void hideLoadUI() {
        // Upload ended without completing: hides the progress bar, clears the upload flag and
        // calls updateStep with false, the opposite of the true passed when the upload started,
        // then redraws.
        onError();
        challengeManager.isUploading = false;
        challengeManager.updateStep(chalenge_id, challengeStep, false);
        showData();
    }

    @Override
    public void showErrorComplete(Throwable e) {

        Toast.makeText(this.getContext(), R.string.msg_common_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void completeSuccess(ChallengeStep challengeStep) {
        // Hides the progress bar, lifts the upload block and records the step as complete in the
        // manager before redrawing from the manager's updated state.
        onError();
        challengeManager.isUploading = false;
        challengeManager.completeStep(chalenge_id, challengeStep);
        showData();
    }

    private void showData() {
        // Number of completed steps for this challenge, passed to the header as its progress.
        int count_step = challengeManager.countCompleteStep(chalenge_id);
        // A completed challenge shows the redeem layout and hides the step header, passing 0 to
        // its setLayoutParams; otherwise the redeem layout is hidden and the header is shown,
        // passing -2.
        if (challengeCompletion.is_completed) {
            redeemChallengeLayout.showData(challengeCompletion, challengeCategory_id);
            headerStep.setVisibility(View.GONE);
            headerStep.setLayoutParams(0);
        } else {
            redeemChallengeLayout.hideLayout();
            headerStep.setVisibility(View.VISIBLE);
            headerStep.setLayoutParams(-2);
        }
        headerStep.setProcess(count_step);
        // The adapter always gets the manager's list for this challenge id, so redraws reflect
        // whatever the manager holds now.
        adapter.setDataSource(challengeManager.challengeSteps.get(chalenge_id));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // release runs first so an unfinished upload is cleared in the manager before this screen
        // unregisters from it.
        release();
        redeemChallengeLayout.clear();
        headerStep.clear();

        if (challengeManager != null) {
            challengeManager.unRegisterStep(this);
        }

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public Context getContext() {
        // Returns the application context, which the toasts, permission checks and media queries
        // all use.
        return getApplicationContext();
    }

    @Override
    public void onRefresh() {
        challengeStepsPresenter.getChallengeSteps(challengeCategory_id, chalenge_id);
    }

    @Override
    public void showImage(String url, ImageView imageView, float scale) {
        // The scale argument is ignored; every image is sized to showWidth by showHeight.
        AWSUtils.displayImageWithSize(this, imageView, url, showWidth, showHeight);
    }

    @Override
    public void dialogAction(ChallengeStep challengeStep, int position, String key) {
        // Only one upload at a time: a new photo cannot be picked while one is still sending.
        if (challengeManager.isUploading) {
            Toast.makeText(this.getContext(), this.getContext().getString(R.string.wait_until_image_upload), Toast.LENGTH_LONG).show();
            return;
        }
        this.challengeStep = challengeStep;
        // The choice made in the photo dialog arrives in handlePhotoDialog as an index.
        DialogFactory.showChoosePhotoDialog(this, this::handlePhotoDialog);
    }

    @OnClick({R.id.challenge_ic_back, R.id.iv_Imformation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.challenge_ic_back:
                onBackPressed();
                break;

            case R.id.iv_Imformation:
                showPopupStep();
                break;
        }
    }

    private void showPopupStep() {
        Bundle bundle = new Bundle();
        // The current completion is passed to the info popup as a Serializable under "challenge".
        bundle.putSerializable("challenge", challengeManager.challengeCompletion);

        StepMainPupop mainPupop = StepMainPupop.newInstance(bundle);
        mainPupop.show(getSupportFragmentManager(), "fragment_dialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == ImagePickerUtil.CAMERA_REQUEST_CODE) {

                // The camera path comes from fileUpload, saved in openCamera, not from the
                // returned intent.
                if (fileUpload == null || TextUtils.isEmpty(fileUpload.getPath())) {

                    Toast.makeText(this.getContext(), this.getContext().getString(R.string.error_upload_photo), Toast.LENGTH_LONG).show();
                } else {
                    uploadImage(fileUpload.getPath());
                }

            } else if (requestCode == ImagePickerUtil.GALLERY_REQUEST_CODE) {
                ArrayList<MediaItem> lstPath = data.getParcelableArrayListExtra("selectedMedia");
                if (lstPath.size() >= 1) {
                    // The first selected item's MediaStore id is appended to the images URI, e.g.
                    // id 42 gives EXTERNAL_CONTENT_URI/42, which is then resolved to a file path.
                    Uri fileUpload = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(lstPath.get(0).id));
                    uploadImage(GeneralHelper.getRealPathFromURI(this.getContext(), fileUpload));
                }
            }
        }
    }

    /**
     * Compresses the image, stores the original path on the step so it can be drawn before the
     * upload ends, marks the step pending in the manager, sets the upload flag, redraws and then
     * uploads the compressed file with this activity as the progress callback.
     */
    private void uploadImage(String path) {
        if (challengeStep == null) {
            Toast.makeText(this.getContext(), this.getContext().getString(R.string.error_upload_photo), Toast.LENGTH_LONG).show();
            return;
        }
        String compressFile = FileUtils.getImageToUpload(this.getContext(), path);
        // A failed compression or a missing output file ends the upload silently, with no toast
        // and no flag set.
        if (compressFile == null) {
            return;
        }
        File file = new File(compressFile);
        if (file.exists()) {
            DataImageSelfie dataImageSelfie = new DataImageSelfie();
            dataImageSelfie.image_path = path;
            challengeStep.data = dataImageSelfie;
            challengeManager.updateStep(chalenge_id, challengeStep, true);
            challengeManager.isUploading = true;
            this.showData();
            challengeStepsPresenter.uploadImage(file, challengeCategory_id, chalenge_id, String.valueOf(challengeStep.id), this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera request asks for camera and external write together, so both results are
        // checked; a denial does nothing.
        if (requestCode == ImagePickerUtil.PERMISSION_CAMERA_REQUEST_CODE) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        } else if (requestCode == ImagePickerUtil.PERMISSION_WRITE_EXTERNAL_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery();

        }
    }

    private void handlePhotoDialog(int position) {
        // Dialog index 0 uploads the newest photo, 1 opens the camera and 2 opens the gallery; any
        // other index does nothing.
        switch (position) {
            case 0:
                openLastPhoto();
                break;
            case 1:
                checkCameraPermision();
                break;
            case 2:
                checkGalleryPermision();
                break;
        }
    }

    private void checkCameraPermision() {
        // Below Android M permissions are granted at install time, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, ImagePickerUtil.PERMISSION_CAMERA_REQUEST_CODE);
            }
        } else {
            openCamera();
        }
    }

    private void checkGalleryPermision() {
        // Same pattern as checkCameraPermision, but for READ_EXTERNAL_STORAGE only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, ImagePickerUtil.PERMISSION_WRITE_EXTERNAL_REQUEST_CODE);
            } else {
                openGallery();
            }
        } else {
            openGallery();
        }
    }

    @Override
    public void openLastPhoto() {
        Uri uri;
        Cursor cursor;
        int column_index_data;
        String[] projection = {MediaStore.MediaColumns._ID};

        // Only _ID is fetched, sorted by "datetaken" descending, so the first row is the newest
        // image.
        cursor = this.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "datetaken DESC");
        if (cursor != null && cursor.moveToFirst()) {
            column_index_data = cursor.getInt(0);
            // The cursor is closed before the upload starts; with no images nothing happens.
            cursor.close();
            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + column_index_data);
            uploadImage(GeneralHelper.getRealPathFromURI(this.getContext(), uri));
        } else if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public void openCamera() {
        File file = ImagePickerUtil.getOutputMediaFile(this.getContext());
        if (file != null) {
            fileUpload = Uri.fromFile(file);
            // CreatePostActivity is launched with EXTRA_OUTPUT set to the target file, and its
            // result comes back under CAMERA_REQUEST_CODE.
            Intent intent = new Intent(this, CreatePostActivity.class);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUpload);
            startActivityForResult(intent, ImagePickerUtil.CAMERA_REQUEST_CODE);
        } else {
            Toast.makeText(this.getContext(), getString(R.string.message_error_occur), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void openGallery() {
        Intent intent_upload = new Intent(this.getContext(), MediaPickerActivity.class);
        // The picker is limited to one image and tinted with the white-label colour;
        // onActivityResult reads only the first item.
        intent_upload.putExtra("max", 1);
        intent_upload.putExtra("type", "IMAGE");
        intent_upload.putExtra("color_main", color_branding_link_color);
        intent_upload.putExtra("MediaPickerActivity.MODE_KEY", 1);
        startActivityForResult(intent_upload, ImagePickerUtil.GALLERY_REQUEST_CODE);
    }

    private void release() {
        adapter.remove();
        // After unbinding, the presenter no longer calls back into this destroyed activity.
        challengeStepsPresenter.unbindView(this);
        // An upload still running when the screen closes is cleared in the shared manager, so
        // isUploading does not block a later instance of this screen.
        if (challengeManager != null && challengeManager.isUploading && challengeStep != null) {
            challengeManager.isUploading = false;
            challengeManager.updateStep(chalenge_id, challengeStep, false);
        }
    }

    private RedeemChallengeLayout redeemChallengeLayout;

    private HeaderStep headerStep;

    @Override
    public void onClickClaim(ChallengeStep challengeStep, int position) {
        // Claiming is blocked while a photo upload is running, as in dialogAction.
        if (challengeManager.isUploading) {
            Toast.makeText(this.getContext(), this.getContext().getString(R.string.wait_until_image_upload), Toast.LENGTH_LONG).show();
            return;
        }
        Bundle arg = new Bundle();
        // The step goes to RedeemRewardFragment wrapped with Parceler, along with the category and
        // challenge ids it needs.
        arg.putParcelable("HUNT_STEP_OBJ_ARG", Parcels.wrap(challengeStep));
        arg.putString("challengeCategory_id", challengeCategory_id);
        arg.putString("challengeid", chalenge_id);

        RedeemRewardFragment fragment = RedeemRewardFragment.newInstance(arg);
        fragment.show(getSupportFragmentManager(), "fragment_dialog");
    }

    @Override
    public void gotoDetailPhoto(ChallengeStep challenge) {
        // Steps with no photo data do not open the detail dialog.
        if (challenge.data != null) {
            Bundle arg = new Bundle();
            arg.putSerializable("photo", challenge.data);
            DialogFactory.showPhotoDetailDialog(getSupportFragmentManager(), arg);
        }
    }

    @Override
    public void updateRedeemStep(ChallengeStep step, String promocode) {
        if (adapter != null) {
            // Rebinds the whole list from the manager rather than applying the step passed in.
            adapter.setDataSource(challengeManager.challengeSteps.get(chalenge_id));
        }
    }

    @Override
    public void updateRedeemChallenge(Challenge completion, String promocode) {
        // Re-reads the completion from the manager by numeric id, so showData and this check see
        // the latest is_completed value.
        challengeCompletion = challengeManager.getChallengeCompletionId(Integer.parseInt(chalenge_id));
        if (challengeCompletion.is_completed) {
            redeemChallengeLayout.setPromocodeSocket(completion, promocode);
        }
    }

    @Override
    public void updateChallengeComplete(Challenge completion) {
        // Redraws only once the adapter and the manager's step map exist.
        if (adapter != null && challengeManager != null && challengeManager.challengeSteps != null) {
            showData();
        }
    }

    @Override
    public void updateStepSocket(ChallengeStep step) {
        if (adapter != null && challengeManager != null && challengeManager.challengeSteps != null) {
            showData();
        }
    }

    @Override
    public void onProgressUpdate(int percent) {
        // The bar stays hidden until the first progress update arrives.
        if (lineLoadingUi.getVisibility() != View.VISIBLE) {
            lineLoadingUi.setVisibility(View.VISIBLE);
        }
        lineLoadingUi.setProgress(percent);
    }

    @Override
    public void onError() {
        // Also used by completeSuccess and hideLoadUI to hide the bar once an upload ends.
        lineLoadingUi.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        // Leaves the bar full and visible; it is hidden later when completeSuccess or hideLoadUI
        // calls onError.
        if (lineLoadingUi.getVisibility() != View.VISIBLE) {
            lineLoadingUi.setVisibility(View.VISIBLE);
        }
        lineLoadingUi.setProgress(100);
    }
}
