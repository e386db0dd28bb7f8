/*
 * Runs the screen for one voting contest: a segmented tab bar switches between contest fragments,
 * and an upload button takes a photo from the camera or gallery and sends it to the contest.
 * Contest state comes from the shared Selfie object held by VotingContestManager, which this
 * activity registers with in onCreate and leaves in release. onCreate builds the presenter and
 * asks it for the branding colour and photo count; renderTabsBar then styles the views and builds
 * the FragmentHelper. Uploads go through permission checks, the activity result, the presenter
 * upload and an immediate local insert of the photo.
 */
package com.belredex.allysian.ui.home.contests.voting;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.challenges.DataImageSelfie;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.api.models.selfiecontest.VotingContest;
import com.belredex.allysian.data.database.selfie_contest.PopupSelfie;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.ContestsDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.NewBaseFragment;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.contests.voting.leaderboard.LeaderBoardFragment;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;
import com.belredex.allysian.ui.home.contests.voting.mostcurrent.MostCurrentFragment;
import com.belredex.allysian.ui.home.contests.voting.myphotos.MyPhotosFragment;
import com.belredex.allysian.ui.home.contests.voting.winners.WinnersFragment;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.ImagePickerUtil;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.File;
import java.util.ArrayList;

import ul.helpers.GeneralHelper;
import ul.helpers.imagepicker.MediaItem;
import ul.helpers.imagepicker.MediaPickerActivity;

public class VotingContestActivity extends BaseActivity implements VotingContestActivityPresenter.View {

	/**
	 * Extra and bundle key for the contest id, read in onCreate and passed on to every fragment.
	 */
	public static String CONTEST = "contest_id";

	/**
	 * Stored under the "current_activity" preference while this screen exists; onDestroy writes an
	 * empty string back.
	 */
	public static String TAG = "com.belredex.allysian.ui.home.contests.voting.VotingContestActivity";

	/**
	 * Extra and bundle key for the page position to open first.
	 */
	public static String KEY_INDEX = "key_index";

	@BindView(R.id.iv_Back)
	ImageView iv_Back;

	@BindView(R.id.tv_Title)
	TextView tv_Title;

	@BindView(R.id.iv_Infomation)
	ImageView iv_Infomation;

	@BindView(R.id.group_Radio)
	SegmentedGroup group_Radio;

	@BindView(R.id.radio_MostRecent)
	RadioButton radio_MostRecent;

	@BindView(R.id.radio_LeaderBoard)
	RadioButton radio_LeaderBoard;

	@BindView(R.id.radio_MyPhotos)
	RadioButton radio_MyPhotos;

	@BindView(R.id.radio_Winners)
	RadioButton radio_Winners;

	@BindView(R.id.btn_UpLoad)
	FloatingActionButton btn_UpLoad;

	@BindView(R.id.partial_Count_Down)
	CountDownLayout partial_Count_Down;

	@BindView(R.id.voting_progressbar)
	ProgressBar progressBar;

	@BindView(R.id.conversation_line_loading)
	ProgressBar lineLoadingUi;

	@BindView(R.id.tvClose)
	TextView tvClose;

	/**
	 * Loading dialog, created on first use and reused for every later show and hide.
	 */
	private Dialog dialog;

	/**
	 * Camera output file; it is saved in the instance state so onActivityResult can still read it
	 * if the activity is recreated while the camera is open.
	 */
	private Uri fileUpload;

	private VotingContestActivityPresenter votingContestPresenter;

	private VotingContest votingContest;

	private FragmentHelper fragmentHelper;

	/**
	 * Shared contest state: photo lists, remaining time, game-over flag and upload permission.
	 */
	private Selfie selfie;

	/**
	 * Upload cooldown in milliseconds, checked in onClick before the photo chooser opens.
	 */
	private final int TIME_SHOW_UPLOAD_PHOTO = 60000;

	/**
	 * Positions in the full four-fragment list; when isShortList is set the same constants are
	 * reused as positions 0 and 1 of the shorter list.
	 */
	private final int PAGE_MOST_RECENT = 0;

	private final int PAGE_LEADER_BOARD = 1;

	private final int PAGE_MY_PHOTOS = 2;

	private final int PAGE_WINNER = 3;

	private int indexPage;

	/**
	 * True from onCreate until onDestroy; renderTabsBar builds the fragments only while it is set.
	 */
	private boolean isLoad;

	private String contest_id;

	private boolean isGameOver = false;

	/**
	 * Set by initFragment when the list is built after the game is over, which changes how tabs
	 * map to fragment positions in onCheckedChanged.
	 */
	private boolean isShortList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the pending camera file so a result that arrives after recreation can still
		// find it.
		if (savedInstanceState != null)
			fileUpload = savedInstanceState.getParcelable("file_upload");
		PreferencesManager.setPreferenceByKey(getApplicationContext(), "current_activity", TAG);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		setContentView(R.layout.activity_voting_contest);
		this.isLoad = true;
		final Intent intent = getIntent();
		if (intent != null) {
			indexPage = intent.getIntExtra(KEY_INDEX, 0);
			contest_id = intent.getStringExtra(VotingContestActivity.CONTEST);
		}
		selfie = VotingContestManager.getsInstance().getSelfie(contest_id);
		selfie.register(this);
		// A finished game shows a shortened list whose first entry is Winners or My Photos, so any
		// requested page is replaced by 0.
		indexPage = (isGameOver = selfie.isGameOver) ? 0 : indexPage;

		this.votingContest = selfie.votingContest;

		// Applied before the presenter exists, so the close label and the progress line take the
		// contest colour even before the branding colour arrives.
		setupMainColor(this.votingContest.bg_color);
		final ServerAPI serverApi = Dependencies.getServerAPI();
		final ContestsDataRepository contestsDataRepository = new ContestsDataRepository(serverApi);
		final WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
		final GetBrandingColor getBrandingColor = new GetBrandingColor(whiteLabelDataRepository, new JobExecutor(),
				new UIThread());
		this.votingContestPresenter = new VotingContestActivityPresenter(contest_id, contestsDataRepository,
				getBrandingColor);
		this.votingContestPresenter.bindView(this);
		this.votingContestPresenter.getBrandingColor();
		this.votingContestPresenter.countPhotos();
		group_Radio.setOnCheckedChangeListener(this);
		// The upload button's word shows and hides with the button (shown and hidden all over this screen).
		final View upLoadWord = findViewById(R.id.tv_UpLoad);
		btn_UpLoad.getViewTreeObserver().addOnGlobalLayoutListener(() -> upLoadWord.setVisibility(btn_UpLoad.getVisibility()));
		UserDBEntity userDBEntity = UserDBEntity.get();
		if (userDBEntity != null) {
			// The how-to-win popup shows once per contest and user: isShow is cleared and saved
			// before the dialog opens.
			PopupSelfie popupSelfie = PopupSelfie.getRow(contest_id, userDBEntity.user_id);
			if (popupSelfie != null && popupSelfie.isShow) {
				popupSelfie.isShow = false;
				DataMapper.editPopupSelfie(popupSelfie);
				DialogFactory.showSelfieHowToWinDialog(getSupportFragmentManager(), this::handleHowToWinDialog,
						votingContest);
			}
		}
	}

	/**
	 * Checking a radio button fires onCheckedChanged, which shows the matching fragment; page 0
	 * checks nothing here. With the countdown hidden or the game over, Winners is chosen whatever
	 * the index is.
	 */
	private void setupIndex() {
		if (!votingContest.show_countdown || isGameOver) {
			radio_Winners.setChecked(true);
			return;
		}
		if (indexPage == PAGE_LEADER_BOARD)
			radio_LeaderBoard.setChecked(true);
		else if (indexPage == PAGE_MY_PHOTOS)
			radio_MyPhotos.setChecked(true);
		else if (indexPage == PAGE_WINNER)
			radio_Winners.setChecked(true);
	}

	@Override
	public void errorUploadPhoto() {
		runOnUiThread(() -> {
			lineLoadingUi.setVisibility(View.GONE);
			Toast.makeText(this, getString(R.string.cant_upload_photo), Toast.LENGTH_LONG).show();
			if (null != selfie) {
				selfie.updateDeletePhotos(selfie.photo);
				selfie.photo = null;
			}
		});
	}

	@Override
	public void showErrorLoadingPhotos() {

	}

	/**
	 * The countdown shows only when it is enabled and the contest is open; otherwise the tabs are
	 * trimmed. The upload button stays hidden when the contest is closed or the game is over.
	 */
	private void settingViews() {
		tv_Title.setText(votingContest.title == null ? getString(R.string.title_selfie_contest) : votingContest.title);
		if (votingContest.show_countdown && !votingContest.is_closed) {
			partial_Count_Down.setVisibility(View.VISIBLE);
			partial_Count_Down.initCountDownTime(selfie.remaining_time);
			partial_Count_Down.setListenerCountDown(this);
		} else {
			setViewClose();
		}
		// setViewClose can run twice on a closed contest. The child-count guards stop the second
		// call: for example, 4 tabs become 1, and the next call sees 1 and removes nothing.
		if (votingContest.is_closed || isGameOver) {
			this.setViewClose();
			btn_UpLoad.hide();
		} else {
			btn_UpLoad.show();
		}
		int colorUnchecked = Color.parseColor("#333333");
		group_Radio.setTintColor(colorUnchecked);
		group_Radio.setVisibility(View.VISIBLE);
		partial_Count_Down.setTextColor(colorUnchecked);
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Removes tabs from the front, so Most Recent goes first and then Leader Board. With no photos
	 * of the user only Winners is left; otherwise My Photos and Winners stay. The bar is restyled
	 * after each removal.
	 */
	private void setViewClose() {
		partial_Count_Down.setVisibility(View.GONE);
		tvClose.setVisibility(View.VISIBLE);
		if (selfie.myPhotoList.isEmpty()) {
			if (group_Radio.getChildCount() > 1) {
				for (int i = 0; i < 3; i++) {
					group_Radio.removeViewAt(0);
					group_Radio.updateBackground();
				}
			}
		} else {
			if (group_Radio.getChildCount() > 2) {
				for (int i = 0; i < 2; i++) {
					group_Radio.removeViewAt(0);
					group_Radio.updateBackground();
				}
			}
		}
	}

	@Override
	public void setupBrandingColor(String color) {
		final int colorBranding = Color.parseColor(color);
		iv_Back.setColorFilter(colorBranding);
		iv_Infomation.setColorFilter(colorBranding);
		btn_UpLoad.setBackgroundTintList(ColorStateList.valueOf(colorBranding));
	}

	@Override
	public void showLoading() {
		if (dialog == null) {
			dialog = DialogFactory.createSimpleLoadingDialog(this);
		}
		runOnUiThread(() -> {
			if (dialog != null) {
				dialog.show();
			}
		});
	}

	@Override
	public void hideLoading() {
		runOnUiThread(() -> {
			if (dialog != null) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Photo last passed to showPhotoDetail, read later by openDialogDetail.
	 */
	private SelfieContestPhoto photoContest;

	@Override
	public void showDetailPhoto() {
		openDialogDetail();
	}

	/**
	 * Passes only the image path and name to the detail dialog, under the "photo" key.
	 */
	private void openDialogDetail() {
		Bundle bundle = new Bundle();
		DataImageSelfie dataImageSelfie = new DataImageSelfie();
		dataImageSelfie.image_path = photoContest.image_path;
		dataImageSelfie.image_name = photoContest.image_name;
		bundle.putSerializable("photo", dataImageSelfie);
		DialogFactory.showPhotoDetailDialog(getSupportFragmentManager(), bundle);
	}

	@Override
	public void uploadPhotoDone() {
		lineLoadingUi.setVisibility(View.GONE);
	}

	/**
	 * Null or blank colours are skipped. Before Lollipop the progress drawable is tinted with a
	 * colour filter instead of a tint list.
	 */
	private void setupMainColor(String mainColor) {
		if (mainColor != null && !mainColor.trim().isEmpty()) {
			final int colorMain = Color.parseColor(mainColor);
			tvClose.getBackground().setColorFilter(colorMain, PorterDuff.Mode.SRC);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				lineLoadingUi.setProgressTintList(ColorStateList.valueOf(colorMain));
			} else {
				lineLoadingUi.getProgressDrawable().setColorFilter(colorMain, PorterDuff.Mode.SRC_IN);
			}
		}
	}

	@Override
	public void renderTabsBar() {
		settingViews();
		if (isLoad)
			work();
	}

	/**
	 * The helper opens at indexPage; setupIndex then checks the matching tab so the bar agrees
	 * with the page shown.
	 */
	private void work() {
		fragmentHelper = new FragmentHelper(this, indexPage);
		setupIndex();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("file_upload", fileUpload);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		System.gc();
	}

	@Override
	protected void onDestroy() {
		release();
		isLoad = false;
		PreferencesManager.setPreferenceByKey(getApplicationContext(), "current_activity", "");
		super.onDestroy();
	}

	@Override
	public int getLayoutId() {
		// Returns the id of the fragment container view, not a layout resource.
		return R.id.fl_Content_Container;
	}

	@Override
	public void onBackPressed() {
		back();
	}

	@OnClick({ R.id.iv_Back, R.id.iv_Infomation, R.id.btn_UpLoad })
	public void onClick(View view) {
		if (view.getId() == R.id.iv_Back) {
			back();
		} else if (view.getId() == R.id.iv_Infomation) {
			DialogFactory.showSelfieHowToWinDialog(getSupportFragmentManager(), this::handleHowToWinDialog,
					votingContest);
		} else if (view.getId() == R.id.btn_UpLoad) {
			// A time of 0 or less skips the cooldown; otherwise the stored time is divided by 1000
			// before it is checked against the 60000 window.
			if (selfie.getTimeUploadPhoto() > 0
					&& TIME_SHOW_UPLOAD_PHOTO - DateUtils.checkTimePromoCode(selfie.getTimeUploadPhoto() / 1000) > 0) {
				Toast.makeText(this, getString(R.string.please_wait_one_minute_before_posting_photo), Toast.LENGTH_LONG).show();
				return;
			}
			// The button stays hidden while the chooser is open; handlePhotoDialog, a permission
			// denial or a cancelled result shows it again.
			btn_UpLoad.hide();
			DialogFactory.showChoosePhotoDialog(this, this::handlePhotoDialog);
		}
	}

	/**
	 * Any id other than "-1" opens the card detail screen for that photo; "-1" shows only a dialog
	 * built from the stored path and name.
	 */
	public void showPhotoDetail(SelfieContestPhoto photoContest) {
		this.photoContest = photoContest;
		if (!photoContest.id.equals("-1"))
			Navigator.openActivityCardDetailFromContest(this, contest_id, photoContest.id);
		else
			showDetailPhoto();
	}

	/**
	 * popFragment returning false means there is nothing to pop, so the activity closes. After a
	 * pop, the button shows only on a single-fragment stack and only if the user may still upload.
	 */
	private void back() {
		if (fragmentHelper != null) {
			if (!fragmentHelper.popFragment()) {
				super.onBackPressed();
			} else {
				if (fragmentHelper.getCurrentPageSize() > 1) {
					btn_UpLoad.hide();
				}
				else if (selfie.canUploadPhoto && !votingContest.is_closed && !isGameOver)
					btn_UpLoad.show();
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public NewBaseFragment[] initFragment() {
		int index = 0;
		final Bundle bundle = new Bundle();
		NewBaseFragment[] fragments;
		bundle.putInt(KEY_INDEX, indexPage);
		bundle.putString(VotingContestActivity.CONTEST, votingContest.id);
		if (isGameOver) {
			isShortList = true;
			if (selfie.myPhotoList.isEmpty()) {
				return new NewBaseFragment[] { 	WinnersFragment.newInstance(getApplicationContext(), bundle)};
			}
			fragments = new NewBaseFragment[2];
			index = 0;
			fragments[index++] = MyPhotosFragment.newInstance(getApplicationContext(), bundle);
			fragments[index++] = WinnersFragment.newInstance(getApplicationContext(), bundle);
			return fragments;
		}
		fragments = new NewBaseFragment[4];
		index = 0;
		fragments[index++] = MostCurrentFragment.newInstance(getApplicationContext(), bundle);
		fragments[index++] = LeaderBoardFragment.newInstance(getApplicationContext(), bundle);
		fragments[index++] = MyPhotosFragment.newInstance(getApplicationContext(), bundle);
		fragments[index++] = WinnersFragment.newInstance(getApplicationContext(), bundle);
		return fragments;
	}

	@Override
	public FragmentManager setFragmentManager() {
		return getSupportFragmentManager();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == ImagePickerUtil.CAMERA_REQUEST_CODE) {
				String path = fileUpload.getPath();
				Log.e("Camera path", path);
				String imagePath = FileUtils.getImageToUpload(getContext(), path);
				// FileUtils returns null when no upload image can be made from the camera file;
				// the flow stops after the toast.
				if (imagePath == null) {
					Toast.makeText(this, getString(R.string.cant_upload_photo), Toast.LENGTH_LONG).show();
					return;
				}
				DialogFactory.showConfirmUploadImageDialog(this, imagePath, view -> {
					this.handleConfirmUploadImage(imagePath);
					this.uploadFastPhoto(imagePath);
				});
			} else if (requestCode == ImagePickerUtil.GALLERY_REQUEST_CODE) {
				final ArrayList<MediaItem> selectedMedia = data.getParcelableArrayListExtra("selectedMedia");
				if (selectedMedia.size() < 1)
					return;
				// The picker returns media ids; the first id is appended to the external images
				// URI and resolved to a file path.
				Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						Integer.toString(selectedMedia.get(0).id));
				String imagePath = GeneralHelper.getRealPathFromURI(getContext(), uri);
				handleConfirmUploadImage(imagePath);
				this.uploadFastPhoto(imagePath);
			}
		} else if (selfie.canUploadPhoto && !votingContest.is_closed && !isGameOver) {
			btn_UpLoad.show();
		}
	}

	/**
	 * Inserts the photo locally before the server answers so it shows at once. Any tab other than
	 * Most Recent is switched to Most Recent through its radio button; on Most Recent the list is
	 * scrolled to the top.
	 */
	private void uploadFastPhoto(String pathImage) {
		selfie.photo = (DataMapper.mapperSelfieContest(pathImage));
		if (null != selfie) {
			selfie.addPhoto(selfie.photo);
		}
		runOnUiThread(() -> {
			if (null != selfie) {
				selfie.updateChildPhotos(selfie.photo);
			}
		});
		if (indexPage > 0) {
			radio_MostRecent.setChecked(true);
		} else {
			if (fragmentHelper.peek() instanceof MostCurrentFragment) {
				MostCurrentFragment fragment = (MostCurrentFragment) fragmentHelper.peek();
				fragment.moveToTop();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
			final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == ImagePickerUtil.PERMISSION_CAMERA_REQUEST_CODE) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
					&& grantResults[1] == PackageManager.PERMISSION_GRANTED) {
				openCamera();
			} else {
				btn_UpLoad.show();
			}
		} else if (requestCode == ImagePickerUtil.PERMISSION_WRITE_EXTERNAL_REQUEST_CODE) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				openGallery();
			} else {
				btn_UpLoad.show();
			}
		}
	}

	/**
	 * The file Uri is kept in fileUpload because the camera result carries no path that
	 * onActivityResult reads.
	 */
	private void openCamera() {
		fileUpload = Uri.fromFile(ImagePickerUtil.getOutputMediaFile(getApplicationContext()));
		startActivityForResult(ImagePickerUtil.getCaptureImageIntent(this, fileUpload),
				ImagePickerUtil.CAMERA_REQUEST_CODE);
	}

	/**
	 * Opens the picker for a single image, styled with the contest colour.
	 */
	private void openGallery() {
		final Intent intent = new Intent(getContext(), MediaPickerActivity.class);
		intent.putExtra("max", 1);
		intent.putExtra("type", "IMAGE");
		intent.putExtra("color_main", votingContest.bg_color);
		intent.putExtra("MediaPickerActivity.MODE_KEY", 1);
		startActivityForResult(intent, ImagePickerUtil.GALLERY_REQUEST_CODE);
	}

	/**
	 * Action 1 opens the camera, 2 opens the gallery and 3 only shows the upload button again. On
	 * Marshmallow and later the missing permissions are requested first, and
	 * onRequestPermissionsResult continues the flow.
	 */
	private void handlePhotoDialog(int action) {
		switch (action) {
		case 1:
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (ContextCompat.checkSelfPermission(getApplicationContext(),
						Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
						|| ContextCompat.checkSelfPermission(getApplicationContext(),
								Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(this,
							new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE },
							ImagePickerUtil.PERMISSION_CAMERA_REQUEST_CODE);
				} else {
					openCamera();
				}
			} else {
				openCamera();
			}
			break;
		case 2:
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (ContextCompat.checkSelfPermission(getApplicationContext(),
						Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					// The READ permission request uses PERMISSION_WRITE_EXTERNAL_REQUEST_CODE,
					// which routes its result to the gallery branch.
					ActivityCompat.requestPermissions(this,
							new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
							ImagePickerUtil.PERMISSION_WRITE_EXTERNAL_REQUEST_CODE);
				} else {
					openGallery();
				}
			} else {
				openGallery();
			}
			break;
		case 3:
			btn_UpLoad.show();
			break;
		}
	}

	/**
	 * The contest id is sent as a string together with the file, and the activity itself is passed
	 * along.
	 */
	private void handleConfirmUploadImage(String imagePath) {
		votingContestPresenter.uploadPhoto(String.valueOf(votingContest.id), new File(imagePath), this);
	}

	/**
	 * Called from onDestroy: it leaves the Selfie listeners, removes the fragments and unbinds the
	 * presenter, nulling each so later callbacks find nothing.
	 */
	private void release() {
		selfie.unRegister(this);
		fileUpload = null;
		if (this.fragmentHelper != null) {
			this.fragmentHelper.remove();
			this.fragmentHelper = null;
		}

		if (this.votingContestPresenter != null) {
			this.votingContestPresenter.unbindView(this);
			this.votingContestPresenter = null;
		}
	}

	@Override
	public void onCheckedChanged(final RadioGroup radioGroup, final int id) {
		if (id == R.id.radio_MostRecent) {
			fragmentHelper.showFragment(PAGE_MOST_RECENT);
			indexPage = PAGE_MOST_RECENT;
		} else if (id == R.id.radio_LeaderBoard) {
			fragmentHelper.showFragment(PAGE_LEADER_BOARD);
			indexPage = PAGE_LEADER_BOARD;
		} else if (id == R.id.radio_MyPhotos) {
			// When the contest was over as the list was built, My Photos is the first fragment in
			// the shortened list, so it maps to index 0 rather than PAGE_MY_PHOTOS.
			indexPage = isShortList ? PAGE_MOST_RECENT : PAGE_MY_PHOTOS;
			fragmentHelper.showFragment(indexPage);
		} else if (id == R.id.radio_Winners) {
			if (isShortList) {
				// In the shortened list, Winners is at index 0 if it is the only fragment, or at
				// index 1 after My Photos.
				indexPage = selfie.myPhotoList.isEmpty() ? PAGE_MOST_RECENT : PAGE_LEADER_BOARD;
			} else {
				indexPage = PAGE_WINNER;
			}
			fragmentHelper.showFragment(indexPage);
		}

		// A page with more than one fragment stacked hides the upload button; a single-fragment
		// page shows it only if uploading is allowed and the contest is open.
		if (fragmentHelper.getCurrentPageSize() > 1) {
			btn_UpLoad.hide();
		}
		else if (selfie.canUploadPhoto && !votingContest.is_closed && !isGameOver)
			btn_UpLoad.show();
	}

	@Override
	public void changeUploadStatus(boolean canUploadPhoto) {
		if (canUploadPhoto) {
			if (fragmentHelper.getCurrentPageSize() < 2)
				btn_UpLoad.show();
		}
		else
			btn_UpLoad.hide();
	}

	@Override
	public void endGame() {
		// Winners is checked before isGameOver is set, so the tab maps through isShortList as set
		// when the list was built. A full list, for example, goes to position 3.
		radio_Winners.setChecked(true);
		isGameOver = true;
		btn_UpLoad.setVisibility(View.GONE);
		this.setViewClose();
	}

	@Override
	public void onProgressUpdate(int percentage) {
		if (lineLoadingUi.getVisibility() != View.VISIBLE)
			lineLoadingUi.setVisibility(View.VISIBLE);
		lineLoadingUi.setProgress(percentage);
	}

	@Override
	public void onError() {
		lineLoadingUi.setVisibility(View.GONE);
	}

	@Override
	public void onFinish() {
		// The bar is left at 100; uploadPhotoDone and onError are what hide it.
		lineLoadingUi.setProgress(100);
	}

	@Override
	public void stopCountDown() {
		if (selfie != null) {
			selfie.endGame();
		}
	}

	private void handleHowToWinDialog(int action) {

	}
}
