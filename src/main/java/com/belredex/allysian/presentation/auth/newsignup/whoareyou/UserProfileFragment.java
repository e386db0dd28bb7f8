/*
 * Runs the "who are you" sign-up step, where the user gives a name, a handle, a bio, a location, a
 * profile picture and interest tags, then saves them and moves on. UserSettingsPresenter loads and
 * saves the user and calls back through the View methods, and EditProfileTagsContract.Presenter
 * supplies the tag lists shown in the recycler. Picture selection runs as a chain of activity
 * results: camera (10), media picker (20) or avatar chooser (100), then the cropper (30) or a
 * direct GIF upload. The Next button checks the handle first, then saveUserInfo, and after a
 * successful save it calls the host's nextEvent. A configured default picture is applied once all
 * three of its settings have arrived and a user without an image has loaded.
 */
package com.belredex.allysian.presentation.auth.newsignup.whoareyou;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsGroupedByCategory;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Container;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Tab;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.enums.user.UserInfoStatus;
import com.belredex.allysian.presentation.auth.newsignup.ParentFragment;
import com.belredex.allysian.ui.common.CameraActivity;
import com.belredex.allysian.ui.common.CropperActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.tags.interfaces.IIdentityTagsProvider;
import com.belredex.allysian.ui.tags.v2.TagsV2Adapter;
import com.belredex.allysian.ui.tags.v2.TagsV2MenuSelectActivity;
import com.belredex.allysian.ui.user.setting.UserSettingsPresenter;
import com.belredex.allysian.ui.user.setting.user_edit.ChooseAvatarActivity;
import com.belredex.allysian.ui.user.tags.EditProfileTagsContract;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.HandleTextValidator;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.FileUtil;
import com.belredex.allysian.utils.downloadimage.ImageUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;
import com.altazo.activities.LocationSelectActivity;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.sdk.responses.AudienceResponse;
import com.altazo.sdk.responses.LocationResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;
import ul.helpers.GeneralHelper;
import ul.helpers.imagepicker.MediaItem;
import ul.helpers.imagepicker.MediaPickerActivity;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;

@RuntimePermissions
public class UserProfileFragment extends ParentFragment implements UserSettingsPresenter.View,
        DialogInterface.OnClickListener, EditProfileTagsContract.View {

    @BindView(R.id.et_third_firstname)
    EditText et_third_firstname;

    @BindView(R.id.groupInterests)
    Group groupInterests;

    @BindView(R.id.recycler_Tags)
    public RecyclerView recycler_Tags;

    @BindView(R.id.tvInterestTagsSelectedCount)
    public AppCompatTextView tvInterestTagsSelectedCount;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.edtHandle)
    AppCompatEditText edtHandle;

    @BindView(R.id.ivNextArrow)
    ImageView iv_third_arrow_next;

    @BindView(R.id.tvLanguageName)
    AppCompatTextView tvLanguageName;

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.iv_third_photo)
    ImageView iv_third_photo;
    @BindView(R.id.tv_third_tap_photo)
    TextView tv_third_tap_photo;

    @BindView(R.id.edtWhoAreYouDescription)
    AppCompatEditText edtWhoAreYouDescription;

    @BindView(R.id.edtWhoAreYouLocation)
    AppCompatEditText edtWhoAreYouLocation;

    // view data model
    private TagForSignUp experienceTag = null;

    /**
     * The user delivered by showUserDetails; most handlers read it without a null check, so they
     * rely on a load having finished.
     */
    private UserDBEntity userUploaded;
    /**
     * File location that the camera writes to. It is set on each photo tap, kept across recreation
     * through onSaveInstanceState, and read back for request code 10.
     */
    private Uri imageURI;
    /**
     * True once the server holds a picture for this user, either shown at start or from
     * showUploadSuccess; valid() accepts a missing cropped path only when this is set.
     */
    private boolean isUploadedImage;
    /**
     * Path of the cropped image returned by request code 30; valid() treats it as proof that a
     * picture was chosen.
     */
    private String returnedPath = null;

    @Inject
    HandleTextValidator handleTextValidator;

    @Inject
    public ILanguageSelectedProvider languageSelectedProvider;

    @Inject
    public EditProfileTagsContract.Presenter tagsPresenter;
    private TagsV2Adapter tagsMenuAdapter;

    private UserSettingsPresenter settingsPresenter;
    /**
     * The host activity, cast in onCreateView; nextEvent is called only after a save succeeds and
     * the form still passes valid().
     */
    private onUserProfileEventListener onUserProfileEventListener;
    /**
     * Captured before any indicator colour is applied, so clearHandleIndicator can restore the
     * plain colour.
     */
    private int edtHandleOriginalTextColor;
    /**
     * Request code for the location picker; handled in onActivityResult beside the literal codes
     * 10, 20, 30, 100, 12002, 13001 and 13002.
     */
    private static final int LOCATION_SEARCH = 7384;

    /**
     * The host activity must implement this, or the cast in onCreateView throws
     * ClassCastException.
     */
    interface onUserProfileEventListener {
        void nextEvent();
    }

    public static UserProfileFragment newInstance() {
        UserProfileFragment fragment = new UserProfileFragment();
        // An empty Bundle is attached so that getArguments() is never null, even though nothing is
        // put in it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come before the binds below, because tagsPresenter and the handle
        // validator are injected fields.
        SkylabApplication.getAppComponent().getProfileComponent().inject(this);
        settingsPresenter = new UserSettingsPresenter();
        settingsPresenter.bindView(this);
        if (savedInstanceState != null) {
            // Restores the camera output URI so that a camera result arriving after recreation
            // still finds its file.
            imageURI = savedInstanceState.getParcelable("imageURI");
        }

        tagsPresenter.bindView(this);
        // The activity must implement onUserProfileEventListener; the cast fails otherwise.
        onUserProfileEventListener = (UserProfileFragment.onUserProfileEventListener) getLifecycleActivity();

        View view = inflater.inflate(R.layout.fragment_login_new_third, container, false);
        ButterKnife.bind(this, view);

        // Starts the user load; the result arrives in showUserDetails, which sets userUploaded.
        settingsPresenter.loadUserDetails();

        handleTextValidator.setTextView(edtHandle);
        edtHandle.addTextChangedListener(handleTextValidator);
        // The first watcher marks bad characters as the user types. This one clears the indicator
        // on every edit, and onSearch either flags the handle invalid locally or asks the server
        // whether it is free; the server's answer comes back through
        // showHandleIndicatorValidForUse or showHandleIndicatorInvalidForUse.
        edtHandle.addTextChangedListener(new SearchTextWatcher(1000, null) {
            @Override
            public void onSearch(String key) {
                if (handleTextValidator.detectUnapprovedCharacters(key)) {
                    showHandleIndicatorInvalidForUse();
                    // Marks the handle invalid in the presenter as well, so that valid() and
                    // onButtonNextClick refuse it without a server call.
                    settingsPresenter.setCurrentHandleIsValid(false);
                } else {
                    settingsPresenter.validateIfHandleIsCurrentlyAvailable(UserDBEntity.loggedInId(), key);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                clearHandleIndicator();
            }
        });
        edtHandleOriginalTextColor = edtHandle.getCurrentTextColor();
        // The watchers are attached before this point, so the handle text set here runs through
        // them as well.
        updateHandle();

        tagsMenuAdapter = new TagsV2Adapter(getLayoutInflater(), languageSelectedProvider, tagsPresenter);
        // Show mode
        tagsMenuAdapter.setShowCategoryAs(TagsV2Adapter.ShowCategoryAs.TEXT);

        recycler_Tags.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler_Tags.setAdapter(tagsMenuAdapter);

        tagsPresenter.setProviderViewForShowing(IIdentityTagsProvider.ViewForShowing.ONBOARDING);

        // The callback rebuilds the adapter once the tag lists are available.
        tagsPresenter.requestTagsLists(() -> tagsListsUpdated());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns Next back on after returning from another screen, because saveUserInfo turns it
        // off while a save is running.
        setNextClickable(true);
        loadDefaultProfileImage();
        // Refreshes the language label so that a change made in the language selector shows on
        // return.
        tvLanguageName.setText(getCurrentLanguage());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Acts only if showUserDetails has already delivered a user by this point.
        if (userUploaded != null) {
            String first_name = userUploaded.first_name;
            String last_name = userUploaded.last_name;

            // A first name that starts with "GUEST" in any letter case, such as "Guest123", marks
            // the profile as not filled and empties both name parts, so the user has to type a
            // real name.
            if (!TextUtils.isEmpty(userUploaded.first_name) && new String(userUploaded.first_name).toUpperCase().startsWith("GUEST")) {
                userUploaded.userInfoStatus = UserInfoStatus.NOTFILLED;
                first_name = "";
                last_name = "";
            }

            // First and last names are formatted through the resource and trimmed, so an empty
            // last name leaves no trailing space.
            et_third_firstname.setText(SkylabApplication.getInstance().getString(R.string.user_name_format_first_last,
                    first_name, last_name).trim());

            // A user who already has a picture shows it, and is marked as uploaded so that valid()
            // will not ask for a new one.
            if (!TextUtils.isEmpty(userUploaded.image_name)) {
                tv_third_tap_photo.setText(R.string.btn_uploading);
                tv_third_tap_photo.setEnabled(false);
                iv_third_photo.setEnabled(false);

                tv_third_tap_photo.setText(R.string.fragment_login_new_third_tap_to_upload);
                tv_third_tap_photo.setEnabled(true);
                iv_third_photo.setEnabled(true);

                UIUtils.showAvatarUI(getLifecycleActivity(), userUploaded, iv_third_photo, R.drawable.bg_gray_place_holder_circle);
                isUploadedImage = true;
            }
        }
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreateView.
        outState.putParcelable("imageURI", imageURI);
    }

    @Override
    public void onDestroy() {
        if (settingsPresenter != null) {
            settingsPresenter.unbindView(this);
            settingsPresenter = null;
        }
        super.onDestroy();
    }


    @OnClick({R.id.iv_third_photo, R.id.tv_third_tap_photo})
    void onButtonPhotoClick() {
        // A fresh name from the current time in milliseconds, such as 1700000000000.jpeg in the
        // cache folder, is made on each tap, so repeated photos do not overwrite each other.
        FileCache fc = new FileCache(getLifecycleActivity());
        imageURI = Uri.fromFile(new File(fc.getCacheDir().getAbsolutePath()
                + "/" + System.currentTimeMillis() + ".jpeg"));

        choseAvatarDialog();
    }

    @OnClick({R.id.tvNext, R.id.ivNextArrow})
    void onButtonNextClick() {

        // split(" ", 2) keeps everything after the first space as the last name, so "Ana Maria
        // Lopez" gives "Ana" and "Maria Lopez".
        String[] names = et_third_firstname.getText().toString().split(" ", 2);
        String firstName = names[0];
        String lastName = "";
        if (names.length > 1) {
            lastName = names[1];
        }

        String handle = edtHandle.getText().toString().trim();
        UIUtils.hideSoftKeyboard(getLifecycleActivity());

        // An unchanged handle, or one already known to be invalid, skips the server update and
        // goes straight to saveUserInfo, where valid() reports an invalid handle. A changed, valid
        // handle is saved first, and onHandleCreated then continues with saveUserInfo.
        if (!settingsPresenter.hasHandleChanged(handle) || !settingsPresenter.isCurrentHandleValid()) {
            saveUserInfo();
        } else {
            handle = cleanupHandle(handle);
            settingsPresenter.performUpdateHandle(UserDBEntity.loggedInId(), handle);
        }
    }



    @OnClick({R.id.tvInterestTagsText, R.id.tvInterestTagsTitle, R.id.ivInterestTagsArrow})
    void onInterestsTagsClick() {
        BundleHelp.Builder builder = BundleHelp.build()
                .putString("name_tag", "ActionsFragment")
                .putLong("profile_id", UserDBEntity.loggedInId());
        // Opens the tag menu for the logged-in profile; the result comes back as request code
        // 12002 with the selected category ids.
        IntentHelp.build(this, TagsV2MenuSelectActivity.class).setExtras(builder.getBundle()).startActivityForResult(12002);
    }

    @OnClick(R.id.edtWhoAreYouLocation)
    void onLocationClick() {
        IntentHelp.build(this, LocationSelectActivity.class).startActivityForResult(LOCATION_SEARCH);
    }

    @OnClick({R.id.selectLanguageButton, R.id.ivLanguagesArrow})
    public void selectLanguage() {
        Navigator.openLanguageSelectorActivity(getLifecycleActivity());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both stay empty unless a picture request succeeded, so the image step below does nothing
        // for other codes or cancelled results.
        String path = "";
        String urlTemp = "";

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    // The camera wrote to imageURI, set in onButtonPhotoClick.
                    path = imageURI.getPath();
                    break;
                case 20:
                    ArrayList<MediaItem> mediaList = data.getParcelableArrayListExtra("selectedMedia");
                    // The picker was opened with max 1, so only the first item is used; its
                    // numeric id is appended to the external images URI and turned into a file
                    // path.
                    Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(mediaList.get(0).id));
                    path = GeneralHelper.getRealPathFromURI(getLifecycleActivity(), uri);
                    break;

                case 100:
                    // The avatar chooser returns a URL rather than a local path, so it takes the
                    // separate route through imageProcessChoosAvatar.
                    urlTemp = data.getStringExtra("selectedMedia");
                    break;
            }
        }

        // An avatar URL takes priority over a local path; a local path uses the same string for
        // the extension check and for the file.
        if (!TextUtils.isEmpty(urlTemp)) {
            imageProcessChoosAvatar(urlTemp);
        } else if (!TextUtils.isEmpty(path)) {
            imageProcess(path, path);
        }

        if ((requestCode == 13001 || requestCode == 13002) && resultCode == RESULT_OK && data != null) {
            // Stores the returned audience response and reloads the handle text from the stored
            // user.
            handleAudienceResponse = BundleHelp.getParcelable(data.getExtras(),
                    "RETURNED_AUDIENCE_RESPONSE", null);
            updateHandle();
        }
        if (requestCode == 30 && resultCode == RESULT_OK) {
            // The cropper's output path is kept, because valid() uses it as the chosen image, and
            // is then uploaded.
            returnedPath = data.getExtras().getString("path"); // to store state
            uploadingFileProcess(returnedPath);
        }
        if (requestCode == 12002 && resultCode == RESULT_OK) {
            tagsMenuAdapter.notifyDataSetChanged();
            // A missing id array leaves tagIds empty, so an empty selection is passed to the
            // presenter.
            long[] ids = data.getExtras().getLongArray("SELECTED_CATEGORY_ID");

            List<Long> tagIds = new LinkedList<>();
            if (ids != null) {
                for (long id : ids) {
                    tagIds.add(id);
                }
            }
            settingsPresenter.setSelectedTags(tagIds);
            settingsPresenter.loadUserDetails();
            // User details and tag lists are reloaded so that the counts and the list match the
            // new selection.
            tagsPresenter.requestTagsLists(() -> tagsListsUpdated());
        }
        if (requestCode == LOCATION_SEARCH && resultCode == RESULT_OK && data != null) {
            LocationResponse location = BundleHelp.getParcelable(data.getExtras(), "location_response", null);
            if (location != null) {
                // Only the location name is kept; the entity is persisted and shown again, which
                // refreshes the location field.
                userUploaded.location = location.getName();
                userUploaded.persist();
                showUserDetails(userUploaded);
            }
        }
    }

    /**
     * Each of the three default-picture settings has its own loaded flag, so a setting that
     * arrived as null can be told apart from one that has not arrived yet.
     */
    private String default_profile_image_asset_path;
    private boolean default_profile_image_asset_path_loaded;
    private Boolean enable_default_profile_image;
    private boolean enable_default_profile_image_loaded;
    private Long default_profile_image_asset_id;
    private boolean default_profile_image_asset_id_loaded;

    /**
     * Applies the configured default picture to a user who has none. The setters and onResume each
     * call this, so whichever of them runs last with all the conditions met performs it. Every
     * guard must hold: the user has loaded with no image_name, all three settings have arrived,
     * the feature flag is true, the path is not empty and the id is neither null nor -1.
     */
    private void loadDefaultProfileImage() {
        if (userUploaded != null
                && TextUtils.isEmpty(userUploaded.image_name)
                && enable_default_profile_image_loaded
                && getEnable_default_profile_image() != null
                && getEnable_default_profile_image()
                && default_profile_image_asset_path_loaded
                && !TextUtils.isEmpty(getDefault_profile_image_asset_path())
                && default_profile_image_asset_id_loaded
                && getDefault_profile_image_asset_id() != null
                && getDefault_profile_image_asset_id() != -1) {
            // All four image-name sizes point at the same asset path, and the server is then told
            // to use that asset id.
            userUploaded.image_name = userUploaded.image_name_med = userUploaded.image_name_large =
                    userUploaded.image_name_small = getDefault_profile_image_asset_path();
            if (getDefault_profile_image_asset_id() != null && getDefault_profile_image_asset_id() != -1)
                settingsPresenter.performUpdateProfile(getDefault_profile_image_asset_id());
        }
    }

    private AudienceResponse handleAudienceResponse;
    /**
     * Reads the handle from the stored user and displays it in the form the presenter prepares for
     * display; with no stored user the field is left unchanged.
     */
    private void updateHandle() {
        UserDBEntity store_user = UserDBEntity.get();
        if (store_user != null) {
            String userHandleText = settingsPresenter.cleanHandleStringForDisplay(store_user.userHandle);
            edtHandle.setText(userHandleText);
        }
    }

    /**
     * Both Next controls are switched together, because either one starts onButtonNextClick.
     */
    private void setNextClickable(boolean clickable) {
        tvNext.setClickable(clickable);
        iv_third_arrow_next.setClickable(clickable);
    }

    /**
     * A non-GIF goes to the cropper, which returns as code 30 and then calls uploadingFileProcess.
     * A GIF skips cropping and is size-checked against the white-label limit: with a 5 MB limit, a
     * 6.2 MB GIF shows the error dialog and a 4 MB GIF is uploaded.
     */
    private void imageProcess(String urlTemp, String path) {
        if (!FileUtil.isGifExtension(urlTemp)) {
            Intent intent = new Intent(getLifecycleActivity(), CropperActivity.class);
            intent.putExtra("path", path);
            startActivityForResult(intent, 30);
        } else {
            int maxImageUploadSize = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getMaxImageUploadSizeMB();
            if (FileUtil.getFileSizeMb(path) > maxImageUploadSize) {
                DialogHelper.constructAlertDialogWithOkButton(getLifecycleActivity(),
                        getString(R.string.gif_error_title),
                        getString(R.string.gif_image_is_too_big_message),
                        (dialog, which) -> dialog.dismiss()).show();
            } else {
                uploadingFileProcess(path);
            }
        }
    }

    private void imageProcessChoosAvatar(String urlTemp) {
        // Same rule as imageProcess, but the avatar URL is first turned into a local file. A GIF
        // is uploaded together with its source URL. An error from this lookup is printed and the
        // user is told the upload failed.
        ImageUtils.getPathImageFromUrlAsync(getContext(), urlTemp)
                .subscribe(
                        path -> {
                            if (!FileUtil.isGifExtension(urlTemp)) {
                                Intent intent = new Intent(getLifecycleActivity(), CropperActivity.class);
                                intent.putExtra("path", path);
                                startActivityForResult(intent, 30);
                            } else {
                                int maxImageUploadSize = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getMaxImageUploadSizeMB();
                                if (FileUtil.getFileSizeMb(path) > maxImageUploadSize) {
                                    DialogHelper.constructAlertDialogWithOkButton(getLifecycleActivity(),
                                            getString(R.string.gif_error_title),
                                            getString(R.string.gif_image_is_too_big_message),
                                            (dialog, which) -> dialog.dismiss()).show();
                                } else {
                                    showToastMessage(getString(R.string.upload_your_photo_profile));
                                    // This overload also passes the source URL, and its progress,
                                    // error and finish callbacks are left empty, so the outcome is
                                    // reported only through showUploadSuccess or
                                    // showUploadImageError.
                                    settingsPresenter.uploadImage(new File(path), urlTemp, new ProgressRequestBody.UploadCallbacks() {
                                        @Override
                                        public void onProgressUpdate(int percentage) {

                                        }

                                        @Override
                                        public void onError() {

                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });
                                    // The photo controls stay disabled until the presenter reports
                                    // success or an error.
                                    tv_third_tap_photo.setText(R.string.btn_uploading);
                                    tv_third_tap_photo.setEnabled(false);
                                    iv_third_photo.setEnabled(false);
                                }
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            showToastMessage(getString(R.string.fragment_login_new_third_upload_error));
                        }
                );
    }

    /**
     * Uploads the file, unless it is the configured default asset. When the user has no
     * image_path, the default is enabled, the path equals the default asset path and the id is set
     * and not -1, only that asset id is sent, and no file is uploaded.
     */
    private void uploadingFileProcess(String path) {
        showToastMessage(getString(R.string.upload_your_photo_profile));
        if (!TextUtils.isEmpty(userUploaded.image_path)
                || !Boolean.TRUE.equals(getEnable_default_profile_image())
                || getDefault_profile_image_asset_path() == null
                || !getDefault_profile_image_asset_path().equals(path)
                || getDefault_profile_image_asset_id() == null
                || -1 == getDefault_profile_image_asset_id()) {
            settingsPresenter.uploadImage(new File(path));
        } else {
            userUploaded.image_path = getDefault_profile_image_asset_path();
            settingsPresenter.performUpdateProfile(getDefault_profile_image_asset_id());
        }
        // Photo controls are locked until showUploadSuccess or showUploadImageError turns them
        // back on.
        tv_third_tap_photo.setText(R.string.btn_uploading);
        tv_third_tap_photo.setEnabled(false);
        iv_third_photo.setEnabled(false);
    }

    @Override
    public void showUserDetails(UserDBEntity userDBEntity) {
        // Every load or reload passes through here, so the location field and the interests
        // section are refreshed each time.
        userUploaded = userDBEntity;
        updateLocationText();
        showHideInterestsTagsSettings();
    }

    @Override
    public void showUploadImageError() {
        // Turns the photo controls back on so the user can try another picture; isUploadedImage
        // keeps its earlier value.
        tv_third_tap_photo.setText(R.string.fragment_login_new_third_tap_to_upload);
        tv_third_tap_photo.setEnabled(true);
        iv_third_photo.setEnabled(true);
        showToastMessage(getString(R.string.fragment_login_new_third_upload_error));
    }

    @Override
    public void showUploadSuccess(UserDBEntity userDBEntity) {
        tv_third_tap_photo.setText(R.string.fragment_login_new_third_tap_to_upload);
        tv_third_tap_photo.setEnabled(true);
        iv_third_photo.setEnabled(true);
        UIUtils.showAvatarUI(getLifecycleActivity(), userDBEntity, iv_third_photo, R.drawable.bg_gray_place_holder_circle);
        // From here on, valid() no longer needs a cropped path.
        isUploadedImage = true;

        try {
            showToastMessage(getString(R.string.fragment_login_new_third_uploaded_successful));
        } catch (IllegalStateException ex) {
            // ignore the case when activity not available
        }
    }

    @Override
    public void showLoadingSaveUserDetail() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSaveUserDetailsSuccessful() {
        // The form is checked again before moving on, so a value that changed during the save
        // still stops navigation with a dialog.
        hideLoadingSaveUserDetail();

        String[] names = et_third_firstname.getText().toString().split(" ", 2);
        String firstName = names[0];
        String lastName = "";
        if (names.length > 1) lastName = names[1];

        String handle = edtHandle.getText().toString().trim();
        if (valid(firstName, lastName, returnedPath, handle)) {
            onUserProfileEventListener.nextEvent();
        }
    }

    @Override
    public void showSaveUserDetailErrors() {
        // Turns Next back on because saveUserInfo turned it off for the request that failed.
        setNextClickable(true);
        hideLoadingSaveUserDetail();
        Toast.makeText(getLifecycleActivity(), getString(R.string.error_while_user_details_saving), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoadingSaveUserDetail() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public List<Long> getSelectedTagIds() {
        // Both tag lists come from the tags presenter, which holds the selection.
        return tagsPresenter.getSelectedTagsV2Ids();
    }

    @Override
    public List<Long> getUnselectedTagIds() {
        return tagsPresenter.getUnselectedTagsV2Ids();
    }

    @Override
    public void showHandleIndicatorValidForUse() {
        // A check icon at the end of the field and green text mark the handle as free.
        edtHandle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_handle_checkmark, 0);
        edtHandle.setTextColor(getResources().getColor(R.color.shamrock_green));
    }

    @Override
    public void showHandleIndicatorInvalidForUse() {
        edtHandle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_handle_error, 0);
        edtHandle.setTextColor(getResources().getColor(R.color.red_color));
    }

    @Override
    public void clearHandleIndicator() {
        // Removes the end icon and restores the colour captured in onCreateView.
        edtHandle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        edtHandle.setTextColor(edtHandleOriginalTextColor);
    }

    @Override
    public void onHandleCreated(boolean success) {
        // The save continues either way; on failure the availability check in valid() stops it
        // with the "handle owned" dialog if the presenter has marked the handle invalid.
        if (success) {
            showHandleIndicatorValidForUse();
            // Reloads from the stored user so that the screen reflects the handle that was saved.
            showUserDetails(UserDBEntity.get());
        } else {
            showHandleIndicatorInvalidForUse();
        }
        saveUserInfo();
    }

    /**
     * Saves only when the form passes valid() and an image is already on the server. While an
     * upload is still in progress, the user is asked to wait and the Next controls stay enabled.
     */
    private void saveUserInfo() {
        String[] names = et_third_firstname.getText().toString().split(" ", 2);
        String firstName = names[0];
        String lastName = "";
        if (names.length > 1) lastName = names[1];

        // The bio is trimmed; the name parts are trimmed when they are assigned below.
        String handle = edtHandle.getText().toString().trim();
        String bio = edtWhoAreYouDescription.getText().toString().trim();

        if (valid(firstName, lastName, returnedPath, handle)) {
            if (isUploadedImage) {
                // Next is disabled to block a second submit; showSaveUserDetailErrors and onResume
                // enable it again.
                setNextClickable(false);
                UIUtils.hideSoftKeyboard(getLifecycleActivity());

                userUploaded.first_name = firstName.trim();
                userUploaded.last_name = lastName.trim();
                userUploaded.bio = bio;
                userUploaded.phone = " ";
                // The local entity is written before the presenter's save starts; the result
                // arrives in showSaveUserDetailsSuccessful or showSaveUserDetailErrors.
                userUploaded.save();

                settingsPresenter.saveUserDetails();
            } else {
                showToastMessage(getString(R.string.fragment_login_new_third_wait_image_uploading));
            }

        }
    }

    private String cleanupHandle(String handle) {
        if (!TextUtils.isEmpty(handle) && !handle.startsWith("@")) {
            handle = "@" + handle;
        }
        return handle;
    }

    /**
     * Builds the picture-source dialog from the avatar_photo_list array. Nothing is shown when
     * there is no context or no white-label presenter.
     */
    protected void choseAvatarDialog() {

        Context context = getContext();
        if (context == null)
            return;

        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
            int hideAvatarOption;
            WhiteLabelSettingResponse.AvatarPack avatarPack = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getAvatarPack();
            // The avatar option stays only when an avatar pack exists and does not hide selection;
            // a missing pack hides it.
            if (avatarPack != null && !avatarPack.hideAvatarSelection())
                hideAvatarOption = 0;
            else
                hideAvatarOption = 1;
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            final List<String> avatarList = new ArrayList(
                    Arrays.asList(getContext().getResources().getStringArray(R.array.avatar_photo_list)));

            if (hideAvatarOption == 1) {
                // Drops the entry at index 3, which the click handler routes to the avatar
                // chooser, so the list shrinks by one.
                avatarList.remove(3);
            }

            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, avatarList) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView textView = (TextView) super.getView(position, convertView, parent);
                    textView.setText(avatarList.get(position));
                    // The first row is drawn smaller in dark gray, and choosing it falls to the
                    // default branch, which only dismisses.
                    if (position == 0) {
                        textView.setTextSize(16);
                        textView.setTypeface(Typeface.DEFAULT);
                        textView.setTextColor(Color.DKGRAY);
                    } else {
                        textView.setTextSize(18);
                    }
                    return textView;
                }
            };

            builder.setAdapter(adapter, (dialog, which) -> {
                // With four entries the list has been shortened, so position 3 now holds a
                // different entry; it only dismisses and never opens the avatar chooser.
                if (adapter.getCount() == 4 && which == 3) {
                    dialog.dismiss();
                    return;
                }

                switch (which) {
                    case 1:
                        // The PermissionsDispatcher helper asks for the camera permission first,
                        // then calls intentToCamera, or neverAskCameraPermissionsSelected if the
                        // user blocked it.
                        UserProfileFragmentPermissionsDispatcher.intentToCameraWithPermissionCheck(this, context);
                        break;
                    case 2:
                        intentToMediaPicker();
                        break;
                    case 3:
                        chooseAvatar();
                        break;
                    default:
                        dialog.dismiss();
                }
            });
            builder.create();
            builder.show();
        }
    }

    private void chooseAvatar() {
        // With no current image, the chooser gets the "users/" path; otherwise it gets the user's
        // current image name.
        String avatarPath = "users/";

        if (userUploaded != null && !TextUtils.isEmpty(userUploaded.image_name)) {
            avatarPath = userUploaded.image_name;
        }

        openChooseAvatarActivity(avatarPath);
    }

    private void intentToMediaPicker() {
        Intent intent = new Intent(getContext(), MediaPickerActivity.class);
        intent.putExtra("max", 1);
        intent.putExtra("type", "IMAGE");
        // Limits the picker to one image; the result comes back as code 20 with a "selectedMedia"
        // list.
        intent.putExtra("MediaPickerActivity.MODE_KEY", 1);
        startActivityForResult(intent, 20);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    protected void intentToCamera(Context context) {
        Intent intent = new Intent(context, CameraActivity.class);
        // The camera writes to imageURI, which onActivityResult reads back for request code 10.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageURI);
        startActivityForResult(intent, 10);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    protected void neverAskCameraPermissionsSelected() {
        // The positive button opens the app's system settings, the only place the permission can
        // still be granted once it is permanently denied.
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.camera_permission_details_signup_step))
                .setPositiveButton(getString(R.string.dialog_allow_button_title), (dialog, which) -> Navigator.openDeviceAppSetting(getContext()))
                .setNegativeButton(getString(R.string.dialog_dont_allow_button_title), (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher so that it can call intentToCamera or the never-ask
        // handler.
        UserProfileFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Checks run in a fixed order, and the first failure shows one dialog and returns false: first
     * name, picture, handle characters, empty handle, handle availability, then required tag
     * groups. A name typed with a leading space, such as " Ana", splits into an empty first name
     * and fails the first check.
     */
    private boolean valid(String firstName, String lastName, String path, String handle) {


        if (TextUtils.isEmpty(firstName)) {
            DialogFactory.showSimpleDialog(getLifecycleActivity(), getString(R.string.title_popup_error), getString(R.string.errors_form_name_empty));
            return false;
        }

        // A cropped path or a picture already on the server is enough.
        if (TextUtils.isEmpty(path) && !isUploadedImage) {
            DialogFactory.showSimpleDialog(getLifecycleActivity(), getString(R.string.title_popup_error), getString(R.string.errors_form_image_empty));
            return false;
        }

        if (handleTextValidator.detectUnapprovedCharacters(handle)) {
            DialogFactory.showSimpleDialog(getContext(), getString(R.string.title_popup_error), getString(R.string.errors_form_handle_invalid_characters));
            return false;
        }

        if (TextUtils.isEmpty(handle)) {
            DialogFactory.showSimpleDialog(getContext(), getString(R.string.title_popup_error), getString(R.string.errors_form_handle_empty));
            return false;
        }

        if (!settingsPresenter.isCurrentHandleValid()) {
            DialogFactory.showSimpleDialog(getContext(), getString(R.string.title_popup_error), getString(R.string.errors_form_handle_owned));
            return false;
        }

        return isRequiredGroupsSet();
    }


    /**
     * Collects the names of required groups, removes each group that some selected tag covers, and
     * fails while any name is left.
     */
    private boolean isRequiredGroupsSet() {

        Map<String, String> map = new HashMap<>();

        for (TagsGroupedByCategory container : getFlatTagsGroupList()) {
            if (doesGroupRequireASelection(container.tab)) {
                // Keys equal values here, so a group name is stored only once.
                if (!map.containsValue(container.tab.getTabName()))
                    map.put(container.tab.getTabName(), container.tab.getTabName());
            }
            // The presenter may add further required names from the group's top-level tags.
            tagsPresenter.appendRequiredTagGroups(container.topLevelTags, map);
        }

        for (Map.Entry<String, List<TagsV2Container>> entry : tagsPresenter.getSelectedTagsV2().entrySet()) {
            List<TagsV2Container> selections = entry.getValue();

            if (selections != null) {
                for (TagsV2Container selectedTag : selections) {
                    // A selection covers its own tab's name and its parent's lineage in the
                    // current language.
                    map.remove(selectedTag.getTab().getTabName());
                    if (selectedTag.getParent() != null)
                        map.remove(selectedTag.getParent().getLineage(languageSelectedProvider.getCurrentLanguageCode()));
                }
            }
        }

        if (map.size() > 0) {
            // Only the first name left is shown, and HashMap order decides which one. If "Role"
            // and "Region" are required and only a Role tag is selected, the dialog names Region
            // and the method returns false.
            DialogFactory.showSimpleDialog(getContext(), getString(R.string.fragment_login_new_fourth_on_next_dialog_title),
                    getString(R.string.fragment_login_new_fourth_on_next_dialog_message, map.entrySet().iterator().next().getValue()),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // no additional actions
                        }

                    });
        }
        return map.size() == 0;
    }

    private boolean doesGroupRequireASelection(TagsV2Tab tag_group) {
        return tag_group.isSelectionRequired();
    }


    private List<TagsGroupedByCategory> getFlatTagsGroupList() {
        return tagsPresenter.getCurrentTagsV2Lists();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Opens the most recent image by DATE_TAKEN in the cropper. The cursor is always closed.
        String[] projection = new String[]{MediaStore.Images.ImageColumns._ID};
        Cursor cursor = getLifecycleActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
        if (cursor != null && cursor.moveToFirst()) {
            // The projection has only _ID, so column 0 is the image id.
            int imageId = cursor.getInt(0);
            cursor.close();
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + imageId);
            String path = GeneralHelper.getRealPathFromURI(getLifecycleActivity(), uri);
            Navigator.openCropImage(getLifecycleActivity(), path);
        } else if (cursor != null) {
            cursor.close();
        }
    }

    private void openChooseAvatarActivity(String avatarPath) {
        Intent intent = new Intent(getLifecycleActivity(), ChooseAvatarActivity.class);

        // Every caller passes a non-empty path, either the current image name or "users/"; this
        // check still skips the extra when it is empty.
        if (!TextUtils.isEmpty(avatarPath))
            intent.putExtra("avatar_path", avatarPath);

        // The chooser's result comes back as code 100, with a URL in "selectedMedia".
        startActivityForResult(intent, 100);
    }

    @Override
    protected void setBrandingColor(String brandingColor) {

    }

    public String getDefault_profile_image_asset_path() {
        return default_profile_image_asset_path;
    }

    public void setDefault_profile_image_asset_path(String default_profile_image_asset_path) {
        this.default_profile_image_asset_path = default_profile_image_asset_path;
        // The loaded flag is set even when the value is null, so the guard in
        // loadDefaultProfileImage can tell the setting has arrived and then fail on the value
        // check.
        default_profile_image_asset_path_loaded = true;
        loadDefaultProfileImage();
    }

    public Boolean getEnable_default_profile_image() {
        return enable_default_profile_image;
    }

    public void setEnable_default_profile_image(Boolean enable_default_profile_image) {
        this.enable_default_profile_image = enable_default_profile_image;
        // Stored as a Boolean that may be null; loadDefaultProfileImage checks for null before
        // unboxing.
        enable_default_profile_image_loaded = true;
        loadDefaultProfileImage();
    }

    public Long getDefault_profile_image_asset_id() {
        return default_profile_image_asset_id;
    }

    public void setDefault_profile_image_asset_id(Long default_profile_image_asset_id) {
        this.default_profile_image_asset_id = default_profile_image_asset_id;
        // An id of -1, like null, turns the default picture off in loadDefaultProfileImage and
        // uploadingFileProcess.
        default_profile_image_asset_id_loaded = true;
        loadDefaultProfileImage();
    }

    @Override
    public void onTagsLoaded() {

    }

    @Override
    public void tagsSelectionChanged() {

    }

    @Override
    public void tagsListsUpdated() {
        // Rebuilds the list from scratch. The interests flag is set once per category and stays on
        // once any category has tags, and user details are reloaded each time.
        tagsMenuAdapter.clearDataSource();
        boolean showInterests = false;
        for (TagsGroupedByCategory container : tagsPresenter.getCurrentTagsV2Lists()) {
            tagsMenuAdapter.appendItems(container.topLevelTags);
            // For categories with 0, 3 and 0 top-level tags, the flag goes false, true, true; a
            // null tag list counts as empty.
            showInterests |= container.topLevelTags != null && container.topLevelTags.size() > 0;
            settingsPresenter.setShowInterestsLayout(showInterests);
            // With no categories the loop body never runs, so neither the interests flag nor the
            // user details are refreshed.
            settingsPresenter.loadUserDetails();
        }
    }

    @Override
    public void showLoadingDialog(boolean show) {

    }

    private void showHideInterestsTagsSettings() {
        // The views are checked for null so that a user load finishing before the views are bound
        // does not crash.
        if (groupInterests != null) {
            groupInterests.setVisibility(settingsPresenter.showInterestsTagsLayout() ? View.VISIBLE : View.GONE);
        }
        if (tvInterestTagsSelectedCount != null) {
            tvInterestTagsSelectedCount.setVisibility(settingsPresenter.showInterestsTagsLayout() && settingsPresenter.showInterestsTagCount() ? View.VISIBLE : View.GONE);
            // The count text is set even when the label is hidden.
            tvInterestTagsSelectedCount.setText(getString(R.string.selected_category_count_format, settingsPresenter.getInterestsTagsCount().toString()));
        }
    }

    private void updateLocationText() {
        // Requires that userUploaded has been set, which showUserDetails does just before calling
        // this.
        edtWhoAreYouLocation.setText(userUploaded.location);
    }

    private String getCurrentLanguage() {
        return languageSelectedProvider.getCurrentLanguageCode();
    }
}
