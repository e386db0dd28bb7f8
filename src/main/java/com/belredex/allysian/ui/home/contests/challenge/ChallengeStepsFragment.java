/*
 * Screen listing the steps of one challenge, backed by the shared ChallengeManager singleton,
 * which holds the step lists keyed by challenge id, the completion state and the isUploading flag.
 * On view creation it reads the challenge and category ids, shows cached steps or a loading
 * dialog, and the presenter then fetches steps and calls back into the View methods. For selfie
 * steps a choose-photo dialog leads to the last photo, the camera or the gallery, then through
 * onActivityResult to uploadImage, which marks the step and the manager as uploading.
 * completeSuccess, hideLoadUI or release end that state, and while it lasts new actions and claims
 * are refused.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.challenges.Challenge;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletion;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;
import com.belredex.allysian.data.api.models.challenges.DataImageSelfie;
import com.belredex.allysian.data.repository.ChallengesDataRepository;
import com.belredex.allysian.ui.base.NewBaseFragment;
import com.belredex.allysian.ui.createpost.CreatePostActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.contests.challenge.manager.ChallengeManager;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.ImagePickerUtil;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;

import java.io.File;
import java.util.ArrayList;

import org.parceler.Parcels;

import ul.helpers.GeneralHelper;
import ul.helpers.imagepicker.MediaItem;
import ul.helpers.imagepicker.MediaPickerActivity;

public class ChallengeStepsFragment extends NewBaseFragment implements
  ChallengeStepsPresenter.View {

  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout refreshLayout;
  @BindView(R.id.contentUiRecyclerView)
  RecyclerView rvScavenger;
  private HeaderStep headerStep;
  private Dialog dialog;
  
  private String color_branding_link_color;
  private ChallengeStepsAdapter adapter;
  private ChallengeStepsPresenter challengeStepsPresenter;
  /**
   * Step chosen in dialogAction; uploadImage, hideLoadUI, release and showPostInstagramApp all act
   * on it.
   */
  private ChallengeStep challengeStep;
  
  
  /**
   * Key into the manager's step map, read from the "challengeid" argument; updateRedeemChallenge
   * parses it as an int, so it must be numeric there.
   */
  private String chalenge_id;
  private ChallengeCompletion challengeCompletion;
  private RedeemChallengeLayout redeemChallengeLayout;
  private ChallengeManager challengeManager;
  private int postion;
  private String type_action = "";

  /**
   * Passed with imageName to the open-app dialog in showPostInstagramApp.
   */
  private String imagePath = "assets/contest/";
  private String imageName = "2584a1dd-a71e-4b88-a58c-dc00729b3fad.jpg";
  /**
   * Pixel size for step images, set in setupRecyclerView and used by showImage.
   */
  private int showWidth;
  private int showHeight;
  /**
   * Camera output Uri set in openCamera and read back when the camera result arrives.
   */
  private Uri fileUpload;
  private String challengeCategory_id;

  private ProgressRequestBody.UploadCallbacks callbacks;

  /**
   * Callbacks are assigned to the field directly and are not kept in the arguments; after the
   * fragment is recreated by the system they are taken from the host activity again.
   */
  public static ChallengeStepsFragment newInstance(Context context, Bundle bundle,
                                                   ProgressRequestBody.UploadCallbacks callbacks) {
    ChallengeStepsFragment fragment = (ChallengeStepsFragment) Fragment.instantiate(context, ChallengeStepsFragment.class.getName());
    fragment.callbacks = callbacks;
    if (bundle != null) {
      fragment.setArguments(bundle);
    }
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_challenge_completion;
  }

  /**
   * The dialog is built once and reused; showing is posted to the UI thread because presenter
   * callbacks may come from elsewhere.
   */
  private void showLoading() {
    if (dialog == null) {
      dialog = DialogFactory.createSimpleLoadingDialog(getActivity());
    }
    if (getActivity() != null) {
      getActivity().runOnUiThread(() -> {
        if (dialog != null){
          dialog.show();
        }
      });
    }
  }

  /**
   * Also stops the swipe-refresh spinner, so pull-to-refresh and the initial load both end here.
   */
  private void hideLoading() {
    if (getActivity() != null) {
      getActivity().runOnUiThread(() -> {
        refreshLayout.setRefreshing(false);
        if (dialog != null) {
          dialog.dismiss();
        }
      });
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    settingWhiteLabel();
    // Restores callbacks from the host activity when newInstance did not set them, as after
    // recreation.
    if (callbacks == null && getActivity() instanceof ProgressRequestBody.UploadCallbacks) {
      callbacks = (ProgressRequestBody.UploadCallbacks) getActivity();
    }
    Bundle bundle = getArguments();
    if (bundle != null) {
      chalenge_id = bundle.getString("challengeid");
      challengeCategory_id = bundle.getString("challengeCategory_id");
    }
    challengeManager = ChallengeManager.getInstance();
    // Snapshot of the manager's completion object that showData reads; updateRedeemChallenge
    // replaces it.
    challengeCompletion = challengeManager.challengeCompletion;
    ServerAPI serverAPI = Dependencies.getServerAPI();
    ChallengesDataRepository challengesDataRepository = new ChallengesDataRepository(serverAPI);
    // challengeCategory_id is read from the arguments and stays null when they do not hold it.
    challengeStepsPresenter = new ChallengeStepsPresenter(challengeCategory_id, challengesDataRepository);
    challengeStepsPresenter.bindView(this);
    setupRecyclerView(savedInstanceState);

    // Cached steps for this challenge are shown at once; otherwise the loading dialog stays up
    // until the presenter reports back.
    if (challengeManager != null && challengeManager.getChallengeStepList(chalenge_id) != null && challengeManager.getChallengeStepList(chalenge_id).size() > 0) {
      showContentChallengeSteps();
    } else if (challengeManager != null && (challengeManager.getChallengeStepList(chalenge_id) == null || challengeManager.getChallengeStepList(chalenge_id).size() == 0)) {
      showLoading();
    }
    if (challengeManager != null) {
      // Registration is undone in onDestroy, not onDestroyView.
      challengeManager.registerStep(this);
    }
  }

  @Override
  protected void work() {
    // Loads the same way a pull-to-refresh does in onRefresh.
    challengeStepsPresenter.getChallengeSteps(challengeCategory_id, chalenge_id);
  }

  private void setupRecyclerView(Bundle savedInstanceState) {
    LayoutInflater inflater = getLayoutInflater();

    final int decorationSpacingRight =
      getResources().getDimensionPixelSize(R.dimen.decoration_padding_side_channel_right);
    final int decorationSpacingBottom =
      getResources().getDimensionPixelSize(R.dimen.decoration_padding_side_channel_bottom);
    // 110dp in pixels, for example 220 px at density 2; the width is half the screen minus the
    // right spacing, so 1080 px with 16 px spacing gives 524.
    showHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getActivity().getResources().getDisplayMetrics());
    showWidth = UIUtils.getScreenWidth(getActivity().getApplicationContext()) / 2 - decorationSpacingRight;

    LinearLayoutManager layoutManager =
      new LinearLayoutManager(rvScavenger.getContext(), LinearLayoutManager.VERTICAL, false);
    rvScavenger.setLayoutManager(layoutManager);
    // The fragment serves as both the step event listener and the redeem listener.
    adapter = new ChallengeStepsAdapter(LayoutInflater.from(getContext()), this, this);
    rvScavenger.setAdapter(adapter);


    // header layouts
    redeemChallengeLayout = (RedeemChallengeLayout) inflater.inflate(R.layout.layout_redeem_challenge, rvScavenger, false);
    // Both header views must reach the adapter before it creates holders for positions 0 and 1.
    adapter.setRedeemChallengeLayout(redeemChallengeLayout);

    headerStep = (HeaderStep) inflater.inflate(R.layout.layout_header_steps, rvScavenger, false);
    adapter.setHeaderStep(headerStep);

    rvScavenger.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(refreshLayout));
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setColorSchemeResources(R.color.pd_blue);
  }

  @Override
  public void showContentChallengeSteps() {
    hideLoading();
    showData();
  }

  @Override
  public void updateChallengeStepUI(ChallengeStep challengeStep) {
    // The adapter swaps in the step with the same id and refreshes only that row.
    adapter.updateChallengeStep(challengeStep);
  }

  @Override
  public void updateChallengeStepCount() {

  }

  @Override
  public void showError() {
    hideLoading();
    refreshLayout.setRefreshing(false);
    Toast.makeText(getContext(), R.string.msg_common_error, Toast.LENGTH_LONG).show();
  }

  @Override
  public void showLoadUI() {
    showLoading();
  }

  @Override
  public void hideLoadUI() {
    // onError is called on the upload callbacks, when they are set, to end their progress on
    // failure; completeSuccess calls it too.
    if (callbacks != null) {
      callbacks.onError();
    }
    // Undoes what uploadImage set: the flag goes off and the step is updated with false instead of
    // true.
    challengeManager.isUploading = false;
    challengeManager.updateStep(chalenge_id, challengeStep, false);
    showData();
  }

  @Override
  public void showErrorComplete(Throwable throwable) {
    Toast.makeText(getContext(), R.string.msg_common_error, Toast.LENGTH_LONG).show();
  }

  @Override
  public void completeSuccess(ChallengeStep challengeStep) {
    if (callbacks != null) {
      callbacks.onError();
    }
    challengeManager.isUploading = false;
    // The manager records the finished step before the list is rebuilt from its map.
    challengeManager.completeStep(chalenge_id, challengeStep);
    showData();
  }

  /**
   * The redeem header is filled only when the challenge is completed; the list data is always
   * reloaded from the manager map for this challenge id.
   */
  private void showData() {
    if (challengeCompletion.is_completed) {
      redeemChallengeLayout.showData(challengeCompletion, challengeCategory_id);
    } else {
      redeemChallengeLayout.hideLayout();
    }
    adapter.setDataSource(challengeManager.challengeSteps.get(chalenge_id));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Uploads and listeners are released before the redeem header's own state is cleared.
    release();
    redeemChallengeLayout.clear();
  }

  @Override
  public Context getContext() {
    // Toasts, content queries and image loads here use the activity's application context, so this
    // needs an attached activity.
    return getActivity().getApplicationContext();
  }

  @Override
  public void onRefresh() {
    challengeStepsPresenter.getChallengeSteps(challengeCategory_id, chalenge_id);
  }

  @Override
  public void showImage(String imageUrl, ImageView imageView, float cornerRadius) {
    // Loads at the size computed in setupRecyclerView rather than the view's own size.
    AWSUtils.displayImageWithSize(getContext(), imageView, imageUrl, showWidth, showHeight);
  }

  @Override
  public void dialogAction(final ChallengeStep challengeStep, int postion, String type_action) {
    // Only one upload may run at a time, and isUploading is cleared in hideLoadUI, completeSuccess
    // or when the view goes mid-upload.
    if (challengeManager.isUploading) {
      Toast.makeText(getContext(), getContext().getString(R.string.wait_until_image_upload), Toast.LENGTH_LONG).show();
      return;
    }
    this.challengeStep = challengeStep;
    this.postion = postion;
    this.type_action = type_action;
    // Only "selfie" steps open the photo dialog; for any other type the step, position and type
    // are stored and nothing else happens.
    switch (challengeStep.type_of_action) {
      case "selfie":
        DialogFactory.showChoosePhotoDialog(getActivity(), this::handlePhotoDialog);
        break;
      default:
        break;
    }
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    if (challengeManager != null) {
      // Stops the manager from reaching this fragment after it is destroyed.
      challengeManager.unRegisterStep(this);
    }
    if (dialog != null){
      dialog.dismiss();
      dialog = null;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Activity activity = getActivity();
    // Cancelled or failed results are ignored, and challengeStep stays as chosen.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == ImagePickerUtil.CAMERA_REQUEST_CODE) {
        // The camera path depends on fileUpload set by openCamera before the activity was started.
        if (fileUpload == null || TextUtils.isEmpty(fileUpload.getPath())) {
          Toast.makeText(getContext(), getContext().getString(R.string.error_upload_photo), Toast.LENGTH_LONG).show();
          return;
        }
        String imagePath = fileUpload.getPath();
        uploadImage(imagePath);
      } else if (requestCode == ImagePickerUtil.GALLERY_REQUEST_CODE) {
        ArrayList<MediaItem> mSelected = data.getParcelableArrayListExtra("selectedMedia");
        // Only the first selected item is used; its MediaStore id becomes a content Uri, then a
        // file path.
        if (mSelected.size() >= 1) {
          Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(mSelected.get(0).id));
          String imagePath = GeneralHelper.getRealPathFromURI(getContext(), uri);
          uploadImage(imagePath);
        }
      }
    }
  }

  private void uploadImage(String imagePath) {
    if (challengeStep == null) {
      Toast.makeText(getContext(), getContext().getString(R.string.error_upload_photo), Toast.LENGTH_LONG).show();
      return;
    }
    // A null result from FileUtils ends the upload with no message, as does a file that does not
    // exist.
    String imageToUpload = FileUtils.getImageToUpload(getContext(), imagePath);
    if (imageToUpload == null) {
      return;
    }
    File file = new File(imageToUpload);
    if (file.exists()) {
      DataImageSelfie dataImageSelfie = new DataImageSelfie();
      dataImageSelfie.image_path = imagePath;
      // The local path goes into the step first and the flag is set before showData, so the list
      // shows the picked image as uploading while the presenter sends it.
      challengeStep.data = dataImageSelfie;
      challengeManager.updateStep(chalenge_id, challengeStep, true);
      challengeManager.isUploading = true;
      showData();
      challengeStepsPresenter.uploadImage(file, challengeCategory_id, chalenge_id, String.valueOf(challengeStep.id),callbacks);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == ImagePickerUtil.PERMISSION_CAMERA_REQUEST_CODE) {
      // Received permission result for camera permission.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
        openCamera();
      }
    } else if (requestCode == ImagePickerUtil.PERMISSION_WRITE_EXTERNAL_REQUEST_CODE) {
      // Received permission result for storage permission.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        openGallery();
      }
    }
  }

  /**
   * Index 0 uses the newest gallery photo, 1 the camera, 2 the gallery; other values are ignored.
   */
  private void handlePhotoDialog(int indexItem) {
    switch (indexItem) {
      case 1:
        checkCameraPermision();
        break;
      case 0:
        openLastPhoto();
        break;
      case 2:
        checkGalleryPermision();
        break;
      default:
        //do nothing
    }
  }

  @Override
  public void openLastPhoto() {
    String[] projection = {MediaStore.Images.ImageColumns._ID};
    // Sorted by DATE_TAKEN descending, so the first row is the newest image. The cursor is closed
    // whether or not it has a row.
    Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
    // An empty result, or no images at all, means nothing is uploaded.
    if (cursor != null && cursor.moveToFirst()) {
      int imageId = cursor.getInt(0);
      cursor.close();
      Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + imageId);
      String imagePath = GeneralHelper.getRealPathFromURI(getContext(), uri);
      uploadImage(imagePath);
    } else if (cursor != null) {
      cursor.close();
    }
  }

  @Override
  public void openCamera() {
    File file = ImagePickerUtil.getOutputMediaFile(getContext());
    if (file != null) {
      fileUpload = Uri.fromFile(file);
      // The capture activity gets EXTRA_OUTPUT so its result is written to fileUpload.
      Intent intent = new Intent(getActivity(), CreatePostActivity.class);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUpload);
      startActivityForResult(intent, ImagePickerUtil.CAMERA_REQUEST_CODE);
    } else {
      Toast.makeText(getContext(), getString(R.string.message_error_occur), Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void openGallery() {
    // Asks the picker for a single image, tinted with the branding color, which is null if no
    // white-label presenter exists.
    Intent intent = new Intent(getContext(), MediaPickerActivity.class);
    intent.putExtra("max", 1);
    intent.putExtra("type", "IMAGE");
    intent.putExtra("color_main", color_branding_link_color);
    intent.putExtra("MediaPickerActivity.MODE_KEY", 1);
    startActivityForResult(intent, ImagePickerUtil.GALLERY_REQUEST_CODE);
  }

  private void settingWhiteLabel() {
    if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
      color_branding_link_color = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
    }
  }

  @Override
  public void openFaceBook() {
    ImagePickerUtil.openApp("com.facebook.katana", "https://www.facebook.com/", "facebook", null);
  }

  @Override
  public void openYelp() {//open yelp
    ImagePickerUtil.openApp("com.yelp.android", "http://www.yelp.com/", "yelp", null);
  }

  @Override
  public void showShareApp() {
    createDeepLinkShowShareApp();
  }

  private void createDeepLinkShowShareApp() {
  }

  @Override
  public void showPostInstagramApp() {
    // Uses the title of the step stored by dialogAction; without Instagram the user is sent to its
    // website instead.
    if (challengeStepsPresenter.isAppInstalled(getContext(), "com.instagram.android")) {
      String function = getString(R.string.msg_open_app, challengeStep.title, getString(R.string.instagram_app));
      DialogFactory.createOpenAppDialog(getActivity(), function, getString(R.string.do_not_allow), getString(R.string.dialog_ok_button_title), imagePath, imageName, 204).show();
    } else {
      Toast.makeText(getContext(), getString(R.string.message_app_not_install_please_install_it), Toast.LENGTH_SHORT).show();
      Navigator.openSkyLabWebView(getActivity(), "https://www.instagram.com/");
    }
  }

  private void release() {
    adapter.remove();
    challengeStepsPresenter.unbindView(this);
    // If the view goes while an upload is running, the callbacks' progress is ended and the step
    // is put back to not uploading so the flag does not block later actions.
    if (challengeManager != null && challengeManager.isUploading && challengeStep != null) {
      if (callbacks != null) {
        callbacks.onError();
      }
      challengeManager.isUploading = false;
      challengeManager.updateStep(chalenge_id, challengeStep, false);
    }
  }

  @Override
  public void onClickClaim(ChallengeStep huntConstant, int postion) {
    // Claiming is refused during an upload; the dialog receives the step and both ids under the
    // same keys onViewCreated reads.
    if (challengeManager.isUploading) {
      Toast.makeText(getContext(), getContext().getString(R.string.wait_until_image_upload), Toast.LENGTH_LONG).show();
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putParcelable("HUNT_STEP_OBJ_ARG", Parcels.wrap(huntConstant));
    bundle.putString("challengeCategory_id", challengeCategory_id);
    bundle.putString("challengeid", chalenge_id);
    RedeemRewardFragment dialog = RedeemRewardFragment.newInstance(bundle);
    dialog.show(getActivity().getSupportFragmentManager(), "fragment_dialog");
  }

  @Override
  public void gotoDetailPhoto(ChallengeStep huntConstant) {

    // Steps with no data, such as those with no photo yet, open nothing.
    if (huntConstant.data != null) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("photo", huntConstant.data);
      DialogFactory.showPhotoDetailDialog(getActivity().getSupportFragmentManager(), bundle);
    }
  }

  @Override
  public void updateRedeemStep(ChallengeStep challengeStep, String promocode) {
    // Reloads the list from the manager, which already holds the redeemed step.
    if (adapter != null) {
      adapter.setDataSource(challengeManager.challengeSteps.get(chalenge_id));
    }
  }

  @Override
  public void updateRedeemChallenge(Challenge challenge, String promocode) {
    // Completion is read again by numeric id; the promo code is shown only when the challenge is
    // completed.
    challengeCompletion = challengeManager.getChallengeCompletionId(Integer.parseInt(chalenge_id));
    if (challengeCompletion.is_completed) {
      redeemChallengeLayout.setPromocodeSocket(challenge, promocode);
    }
  }

  @Override
  public void updateChallengeComplete(Challenge challenge) {
    // Guards against calls that arrive before the view is set up, since showData needs the adapter
    // and the step map.
    if (adapter != null && challengeManager != null && challengeManager.challengeSteps != null) {
      showData();
    }
  }

  @Override
  public void updateStepSocket(ChallengeStep huntStep) {
    if (adapter != null && challengeManager != null && challengeManager.challengeSteps != null) {
      showData();
    }
  }
}
