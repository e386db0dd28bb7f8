/*
 * Lets the logged-in user edit their name, bio, handle, avatar, location, privacy switches and two
 * kinds of profile tags, then hands the result to EditProfilePresenter. onCreate injects
 * dependencies, builds and binds the profile and address-book presenters plus the injected v2 tags
 * presenter, and asks them for user details, sign-up tag data and v2 tag lists, which come back
 * through the View callbacks further down. Sign-up tags are drawn as clickable chips in
 * layoutFlow; shared maps track selection, per-group required counts and sibling views, and the
 * chosen ecosystem tag (experienceTag) filters which groups are visible. Avatar picks come back
 * through onActivityResult and go through cropping or a GIF size check before upload. Done
 * validates the fields and the required groups, then saves user details and then tag ids.
 */
package com.belredex.allysian.ui.user.setting.user_edit;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.VerifyTagRequest;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsGroupedByCategory;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Container;
import com.belredex.allysian.data.database.homedata.tagsv2.TagsV2Tab;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.audience.search.AudienceSearchActivity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.tags.interfaces.IIdentityTagsProvider;
import com.belredex.allysian.ui.tags.v2.TagsV2Adapter;
import com.belredex.allysian.ui.tags.v2.TagsV2MenuSelectActivity;
import com.belredex.allysian.ui.user.tags.EditProfileTagsContract;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.HandleTextValidator;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.FileUtil;
import com.belredex.allysian.utils.downloadimage.ImageUtils;
import com.belredex.allysian.utils.listener.ListenerVerificationCode;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.sdk.enums.AccountType;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apmem.tools.layouts.FlowLayout;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;
import ul.helpers.GeneralHelper;
import ul.helpers.imagepicker.MediaItem;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;

@RuntimePermissions
public class EditProfileActivity extends BaseActivity implements EditProfilePresenter.View, SyncAddressBookPresenter.View, DialogInterface.OnClickListener, AdapterView.OnItemSelectedListener, ProgressRequestBody.UploadCallbacks, CompoundButton.OnCheckedChangeListener, EditProfileTagsContract.View {

    /**
     * When one of these three request codes returns RESULT_OK, onActivityResult reloads both the
     * user details and the self-tagging data from the presenter.
     */
    public static final int EDIT_INTEREST_REQUEST_CODE = 103;
    public static final int EDIT_IDENTITY_REQUEST_CODE = 104;
    public static final int EDIT_LOCATION_REQUEST_CODE = 105;
    public static final String EDIT_APP_BLOB = "app_blob";

    /**
     * Static, so other classes and later instances see the same value. onCreate resets it to
     * false, a tap on an ecosystem-group tag sets it to true, and changeUserEnv reads it and
     * clears it after a successful reload.
     */
    public static boolean isChangeUserEnv = false;

    /**
     * Read from the "arg_is_edit_mode" extra, which defaults to true when absent. When false,
     * valid() also rejects the form if no cropped image path exists.
     */
    private boolean isEditMore;
    private final static int REQUEST_ADDRESS_BOOK = 1;
    private EditProfilePresenter editProfilePresenter;
    private SyncAddressBookPresenter syncAddressBookPresenter;
    private UserDBEntity user;
    /**
     * Target file for a camera capture, set in onSelectPhotoClick and read on request code 10. It
     * is kept in the saved instance state so the path survives recreation of the activity.
     */
    private Uri imageURI;
    /**
     * Path of the cropped image returned on request 30. valid() checks it when not in edit mode,
     * and setResult only returns a result and finishes when it is non-null.
     */
    private String returnedPath = null;
    /**
     * Set only on the GIF path, which skips cropping. onBackPressed hands it back to the caller,
     * but only after a successful save.
     */
    private String uploadedImagePath = null;
    private Dialog loadingDialog, permissionDialog;
    /**
     * The typed values, copied in by the TextWatchers in eventKeyBoard. When non-null,
     * showUserDetails prefers them over the stored record, so a reload does not overwrite what the
     * user has typed; null means the stored value is used.
     */
    private String bioTemp = null;
    private String firstNameTemp, lastNameTemp;
    /**
     * isUserSaved is set by the save callbacks and gates the result in onBackPressed.
     * isValidUserInfo holds the outcome of the last validation and is read by onDoneClick to
     * decide whether tags are saved.
     */
    private boolean isUserSaved, isShowDialogSyncContact = true, isValidUserInfo = true;
    /**
     * Hex color strings for the background of unselected (pathSmart) and selected
     * (pathSmartSelected) tag chips, filled in by getColorFromWhiteLabelSetting.
     */
    private String pathSmart, pathSmartSelected;
    public static final String IMAGE_PATH_USER_PROFILE = "EditProfileActivity.imagePathUserProfile";
    private TagsV2Adapter tagsMenuAdapter;
    /**
     * Titles of required groups, collected by addDataGroupTitle. updateTagsUI compares each group
     * title against this list to decide whether its header gets a red asterisk.
     */
    private List<String> listTitleRequire = new ArrayList<>();
    /**
     * Ids of every group that has at least one drawn chip. It is passed with the selected tag ids
     * to saveTagsList.
     */
    private List<Long> listGroupId = new ArrayList<>();
    /**
     * Maps each required group title to the number of its tags counted as selected. updateTagsUI
     * seeds it from the server's tagged flags and the click handlers raise or lower it.
     */
    private Map<String, Integer> mapGroupIsRequire = new LinkedHashMap<>();
    /**
     * Maps tagId to tag for every chip currently selected. saveUserChoseTag sends its keys' tags,
     * and updateTagGroups drops entries from groups hidden by the current experienceTag.
     */
    private Map<Long, TagForSignUp> mapTagSelected = new HashMap<>();
    /**
     * For single-choice groups only, these map a group title to the chip backgrounds and labels of
     * that group, so selecting one chip can restyle its siblings as unselected.
     */
    private Map<String, List<LinearLayout>> mapLayout = new HashMap<>();
    private Map<String, List<TextView>> mapTextView = new HashMap<>();
    /**
     * Created in onCreate with the environment-change message. It is shown during a save and
     * during changeUserEnv, retitled for GIF uploads, and dismissed in onPause, onDestroy and
     * hideLoadingDialog.
     */
    private ProgressDialog loadingProgressDialog;
    /**
     * Upload progress dialog, created on the first initProgress call and reused after that.
     */
    private ProgressDialog progressDialog;
    /**
     * The tag and chip waiting for a verification-code result. Both are set when the user applies
     * a code and read by the two showResultVerifyCode callbacks.
     */
    private TagForSignUp tagVerify;
    private View viewVerify;
    /**
     * Sign-up tags from showContentUiTags. addDataGroupTitle sorts this list in place, and the
     * chip click handlers mutate each entry's isChecked flag.
     */
    private List<TagForSignUp> tagsList = new ArrayList<>();

    /**
     * Working lists for the single-choice group that addTagChild is currently building, with
     * titleSave as that group's title. They are moved into mapLayout and mapTextView when a new
     * title starts, and at the end of each group in updateTagsUI.
     */
    private List<LinearLayout> layouts = new ArrayList<>();
    private List<TextView> textViews = new ArrayList<>();
    private String titleSave = "";
    /**
     * The selected tag from an ecosystem group, or null. While set, updateTagGroups hides chips
     * and headers whose experience value differs from its tagId.
     */
    private TagForSignUp experienceTag = null;
    /**
     * Location parts shown as chips. When it holds exactly three entries, saveUserDetail uses the
     * save overload that includes the location.
     */
    private List<String> listInfoAddr = new ArrayList<>();

    @BindView(R.id.layoutFlow)
    FlowLayout layoutFlow;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.locationUpdate)
    ImageView locationUpdate;

    @BindView(R.id.layoutLocationFlow)
    FlowLayout layoutLocationFlow;

    @BindView(R.id.user_settings_photo)
    ImageView ivPhoto;

    @BindView(R.id.edtFirstName)
    EditText edtFirstName;

    @BindView(R.id.edtLastName)
    EditText edtLastName;

    @BindView(R.id.edtTypeSomething)
    EditText edtTypeSomething;

    @BindView(R.id.profileHolder)
    ScrollView profileHolder;

    /**
     * handleTextValidator watches this field; initUI registers it as a text listener.
     */
    @BindView(R.id.edtHandle)
    TextView edtHandle;

    @BindView(R.id.llHandleLayoutArea)
    LinearLayout handleLayoutArea;

    /**
     * Its checked state is passed to the save call as the show-location flag.
     */
    @BindView(R.id.swShowLocation) Switch swShowLocation;

    @BindView(R.id.llMakePrivate)
    LinearLayout llMakePrivate;

    @BindView(R.id.swPrivate)
    SwitchCompat swPrivate;

    @BindView(R.id.llPrivacySettings)
    LinearLayout llPrivacySettings;

    @BindView(R.id.llPrivacyPolicy)
    LinearLayout llPrivacyPolicy;

    @BindView(R.id.llPrivacySettingsFriends)
    LinearLayout llPrivacySettingsFriends;

    @BindView(R.id.swPrivacyFriends)
    SwitchCompat swPrivacyFriends;

    @BindView(R.id.llPrivacySettingsFollowers)
    LinearLayout llPrivacySettingsFollowers;

    @BindView(R.id.swPrivacyFollowers)
    SwitchCompat swPrivacyFollowers;

    @BindView(R.id.llPrivacySettingsFollowing)
    LinearLayout llPrivacySettingsFollowing;

    @BindView(R.id.swPrivacyFollowing)
    SwitchCompat swPrivacyFollowing;

    @BindView(R.id.swMakeProfilePublic)
    Switch swMakeProfilePublic;

    /**
     * Passed to saveUserDetails alongside the privacy switches.
     */
    @BindView(R.id.swGroups)
    Switch swGroups;

    @BindView(R.id.swFriends)
    Switch swFriends;

    @BindView(R.id.swFollowers)
    Switch swFollowers;

    @BindView(R.id.swFollowing)
    Switch swFollowing;

    @BindView(R.id.llInterestsTagsLayout)
    public LinearLayout llInterestsTagsLayout;

    @BindView(R.id.recycler_Tags)
    public RecyclerView recycler_Tags;

    @BindView(R.id.tvInterestTagsSelectedCount)
    public AppCompatTextView tvInterestTagsSelectedCount;

    public static Map<String, Tags> mapTagSelectedInterests = new HashMap<>();

    @BindView(R.id.profile_edit_progressbar)
    ProgressBar profileTagsProgress;

    public static Map<String, Tags> mapTagSelectedLocation = new HashMap<>();

    public static Map<String, Tags> mapTagSelectedPerformance = new HashMap<>();

    public static Map<String, Tags> mapTagSelectedIdentity = new HashMap<>();


    /**
     * These three are filled by the profile component injection in onCreate, so they are null
     * before that call.
     */
    @Inject
    ILanguageSelectedProvider languageSelectedProvider;

    @Inject
    HandleTextValidator handleTextValidator;

    @Inject
    EditProfileTagsContract.Presenter tagsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture target so a camera result (request 10) can still find its file
        // after the activity has been recreated.
        if (savedInstanceState != null) {
            imageURI = savedInstanceState.getParcelable("imageURI");
        }

        // The layout is set before initUI and the later steps, all of which touch the bound views.
        setContentView(R.layout.activity_edit_profile);

        // Injection has to come before initUI, which uses handleTextValidator, and before
        // tagsPresenter.bindView; otherwise those fields are still null.
        SkylabApplication.getAppComponent().getProfileComponent().inject(this);

        // The chip colors are resolved before any chip can be drawn, because settingWhiteLabelTags
        // reads pathSmart and pathSmartSelected.
        getColorFromWhiteLabelSetting();

        initUI();
        AltazoManager.getInstance().sendAnalytics("Usage", "Edit Profile", "Loaded");
        ServerAPI serverAPI = Dependencies.getServerAPI();
        TagsDataRepository tagsDataRepository = new TagsDataRepository(serverAPI);
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(this);

        // A fresh presenter per screen, built on repositories over the shared ServerAPI. It is
        // bound to this view before any load request so its callbacks have a view to call.
        editProfilePresenter = new EditProfilePresenter(tagsDataRepository, whiteLabelDataRepository);
        editProfilePresenter.bindView(this);

        tagsPresenter.bindView(this);

        // Requests the user record and the sign-up tag data. The replies arrive through this
        // class's View methods, such as showUserDetails and showContentUiTags.
        editProfilePresenter.loadUserDetails();
        editProfilePresenter.loadOnboardingSelfTagging();

        ContactsDataRepository contactsDataRepository = new ContactsDataRepository(serverAPI);
        syncAddressBookPresenter = new SyncAddressBookPresenter(contactsDataRepository);
        syncAddressBookPresenter.bindView(this);
        // Hands the launching intent to the address-book presenter.
        syncAddressBookPresenter.getIntentUsers(getIntent());
        eventKeyBoard();

        // Cleared so that a true left over from an earlier instance cannot make changeUserEnv act
        // before the user picks a new ecosystem tag.
        isChangeUserEnv = false;
        // Must be created here, because showLoadingLoginUi calls show() on it without a null
        // check.
        loadingProgressDialog = DialogFactory.createLoadingDialog(this, getString(R.string.dialog_content_change_system_evn));

        // One listener serves all four switches. Because setChecked notifies listeners on a state
        // change, showHidePrivacySettings also feeds the loaded values back through
        // onCheckedChanged.
        swPrivate.setOnCheckedChangeListener(this);
        swPrivacyFriends.setOnCheckedChangeListener(this);
        swPrivacyFollowers.setOnCheckedChangeListener(this);
        swPrivacyFollowing.setOnCheckedChangeListener(this);

        // The v2 tag list is shown vertically with categories as text. Once the presenter is told
        // to show tags for the profile view, the lists are requested and delivered to
        // tagsListsUpdated.
        tagsMenuAdapter = new TagsV2Adapter(getLayoutInflater(), languageSelectedProvider, tagsPresenter);
        tagsMenuAdapter.setShowCategoryAs(TagsV2Adapter.ShowCategoryAs.TEXT);
        recycler_Tags.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recycler_Tags.setAdapter(tagsMenuAdapter);
        tagsPresenter.setProviderViewForShowing(IIdentityTagsProvider.ViewForShowing.PROFILE);
        tagsPresenter.requestTagsLists(this::tagsListsUpdated);
    }

    /**
     * The smart-tag colors come from white-label settings only when a main color is configured.
     * Otherwise it uses two hard-coded hex strings: the first for unselected chips, the second for
     * selected ones.
     */
    private void getColorFromWhiteLabelSetting() {

        if(whiteLabelSettingPresenter().colorMain() != null) {
            pathSmart = whiteLabelSettingPresenter().smartTagsColor();
            pathSmartSelected = whiteLabelSettingPresenter().smartTagsSelectedColor();
        } else {
            pathSmart = "#d0f1dc";
            pathSmartSelected = "#00c853";
        }
    }

    /**
     * A missing "arg_is_edit_mode" extra counts as edit mode, which relaxes the image requirement
     * in valid().
     */
    private void initUI() {
        isEditMore = getIntent().getBooleanExtra("arg_is_edit_mode", true);
        loadingDialog = DialogFactory.createLoadingDialog(this);

        handleTextValidator.setTextView(edtHandle);
        edtHandle.addTextChangedListener(handleTextValidator);
    }

    /**
     * Builds a new capture target <cacheDir>/<currentTimeMillis>.jpeg so each attempt writes a
     * distinct file. Avatar choices are hidden when there is no avatar pack or the pack asks to
     * hide them. This activity is the dialog's click listener, which routes a selection to
     * onClick(DialogInterface, int).
     */
    @OnClick(R.id.user_settings_photo)
    public void onSelectPhotoClick() {
        FileCache fileCache = new FileCache(this);
        imageURI = Uri.fromFile(new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpeg"));
        String photoDialogColor = whiteLabelSettingPresenter().PhotoDialogSelectedColor();

        WhiteLabelSettingResponse.AvatarPack avatarPack = whiteLabelSettingPresenter().getAvatarPack();
        boolean hideAvatars = avatarPack == null || avatarPack.hideAvatarSelection();

        Dialog dialog = DialogFactory.createSelectAvatarDialog(this, imageURI, 1, photoDialogColor, hideAvatars, this);
        dialog.show();
    }

    /**
     * saveUserDetail runs first and sets isValidUserInfo. The tag save is sent only when
     * validation passed, and it is sent right after the detail save.
     */
    @OnClick(R.id.btnDone)
    public void onDoneClick() {
        saveUserDetail();
        if (!isValidUserInfo) return;
        saveUserChoseTag();
    }

    /**
     * Drops the typed values and finishes without setting a result.
     */
    @OnClick(R.id.txtCancel)
    public void onCancelClick() {
        bioTemp = null;
        lastNameTemp = null;
        firstNameTemp = null;
        this.finish();

    }

    @OnClick(R.id.llEditCredentialsLayoutArea)
    public void onEditCredentialsClick() {
        editProfilePresenter.takeToEditCredentials();
    }

    /**
     * Needs user to have been loaded by showUserDetails. With no handle id, or the string "-1",
     * the search screen opens with only the account id under request 13001. Otherwise the personal
     * handle id is added and request 13002 is used. Both results reload the user from the database
     * in onActivityResult.
     */
    @OnClick(R.id.llEditHandleLayoutArea)
    public void onEditHandleClick() {

        if (user.userHandleId == null || String.valueOf(-1).equals(user.userHandleId)) {
            IntentHelp.build(EditProfileActivity.this, AudienceSearchActivity.class)
                    .setExtras(BundleHelp.build()
                            .putLong("PARAMETER_USER_ACCOUNT_ID", UserDBEntity.loggedInId())
                            .getBundle())
                    .startActivityForResult(13001);
        } else {
            IntentHelp.build(EditProfileActivity.this, AudienceSearchActivity.class)
                    .setExtras(BundleHelp.build()
                            .putLong("PARAMETER_USER_ACCOUNT_ID", UserDBEntity.loggedInId())
                            .putLong("PARAMETER_USER_HANDLE_ID", UserDBEntity.loggedInPersonalHandleId())
                            .getBundle())
                    .startActivityForResult(13002);
        }
    }

    /**
     * Opens the v2 tag menu for this profile. Its result (12002) carries the selected category ids
     * back to onActivityResult.
     */
    @OnClick(R.id.llInterestsTagsLayout)
    void onInterestsTagsClick() {
        BundleHelp.Builder bundle = BundleHelp.build().putString("name_tag", "ActionsFragment").putLong("profile_id", UserDBEntity.loggedInId());
        IntentHelp.build(this, TagsV2MenuSelectActivity.class).setExtras(bundle.getBundle()).startActivityForResult(12002);
    }

    /**
     * Only acts when a cropped image path exists. It returns that path under
     * IMAGE_PATH_USER_PROFILE and finishes; otherwise nothing happens.
     */
    @Override
    public void setResult() {
        if (returnedPath != null) {
            Intent intent = this.getIntent();
            intent.putExtra(IMAGE_PATH_USER_PROFILE, returnedPath);
            this.setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Trims every field and strips a leading "@" from the handle before validating. Exactly three
     * location parts select the overload that also sends the location. The private switch is
     * passed inverted, and the v2 selected and unselected ids come from tagsPresenter. The typed
     * values are cleared whether or not validation passed, so the next showUserDetails fills the
     * fields from the stored record.
     */
    private void saveUserDetail() {
        String firstName = edtFirstName.getText().toString().trim();
        String lastName = edtLastName.getText().toString().trim();
        String bio = edtTypeSomething.getText().toString().trim();
        String handle = edtHandle.getText().toString().trim();

        handle = cleanHandleStringForDisplay(handle);

        isValidUserInfo = valid(firstName, lastName, bio, returnedPath, handle);
        if (isValidUserInfo) {
            UIUtils.hideSoftKeyboard(EditProfileActivity.this);
            if (listInfoAddr != null && listInfoAddr.size() == 3) {
                editProfilePresenter.saveUserDetails(firstName, lastName, bio, listInfoAddr.get(0), listInfoAddr.get(1), listInfoAddr.get(2),
                        swShowLocation.isChecked(), !swPrivate.isChecked(), swPrivacyFriends.isChecked(), swPrivacyFollowers.isChecked(), swPrivacyFollowing.isChecked(), swGroups.isChecked(), tagsPresenter.getSelectedTagsV2Ids(), tagsPresenter.getUnselectedTagsV2Ids());
            } else {
                editProfilePresenter.saveUserDetails(firstName, lastName, bio, swShowLocation.isChecked(), !swPrivate.isChecked(), swPrivacyFriends.isChecked(), swPrivacyFollowers.isChecked(), swPrivacyFollowing.isChecked(), swGroups.isChecked(), tagsPresenter.getSelectedTagsV2Ids(), tagsPresenter.getUnselectedTagsV2Ids());
            }
        }

        bioTemp = null;
        lastNameTemp = null;
        firstNameTemp = null;
    }

    public String cleanHandleStringForDisplay(String rawHandle) {
        return !TextUtils.isEmpty(rawHandle) && rawHandle.startsWith("@") ?
                rawHandle.replaceFirst("@", "") :
                rawHandle;
    }

    /**
     * Collects the tag ids of every selected chip, in HashMap iteration order, and sends them with
     * the group id list.
     */
    private void saveUserChoseTag() {
        List<Long> tagIds = new ArrayList<>();
        for (Map.Entry<Long, TagForSignUp> entry : mapTagSelected.entrySet()) {
            tagIds.add(entry.getValue().tagId);
        }
        editProfilePresenter.saveTagsList(tagIds, getListGroupId());
    }

    @Override
    public void changeUserEnv() {
        // Runs only when this screen or HomeActivity flagged an environment change. Only the flag
        // belonging to the initiator is cleared once the reload succeeds. The loading dialog is
        // dismissed either way.
        if (isChangeUserEnv || HomeActivity.isChangeUserEnv) {
            // Suppresses the contact-sync dialog while the environment reload runs.
            isShowDialogSyncContact = false;
            showLoadingLoginUi();
            whiteLabelSettingPresenter().bindView(this);
            whiteLabelSettingPresenter().callWhiteLabelUserEnv(isSuccess -> {
                if (isSuccess) {
                    Navigator.sendBroadUpdateWL(this);
                    whiteLabelSettingPresenter().s3BucketWLSetting();
                    if (isChangeUserEnv) {
                        isChangeUserEnv = false;
                    } else if (HomeActivity.isChangeUserEnv) {
                        HomeActivity.isChangeUserEnv = false;
                    }
                }
                hideLoadingDialog();
            });
        }
    }

    /**
     * The checks run in order and the first failure shows an error dialog and returns false.
     * Writing the trimmed empty value back clears input that was only spaces; for example "   "
     * becomes "". An image is demanded only outside edit mode, then the handle characters are
     * checked, and finally the required v2 groups.
     */
    private boolean valid(String firstName, String lastName, String typeSomething, String imagePath, String handle) {
        if (TextUtils.isEmpty(firstName)) {
            edtFirstName.setText(firstName);
            DialogFactory.showSimpleDialog(this,
                    getString(R.string.title_popup_error),
                    getString(R.string.errors_form_first_name_empty));
            return false;

        } else if (TextUtils.isEmpty(lastName)) {
            edtLastName.setText(lastName);
            DialogFactory.showSimpleDialog(this,
                    getString(R.string.title_popup_error),
                    getString(R.string.errors_form_last_name_empty));
            return false;

        } else if (TextUtils.isEmpty(imagePath) && !isEditMore) {
            DialogFactory.showSimpleDialog(this,
                    getString(R.string.title_popup_error),
                    getString(R.string.errors_form_image_empty));
            return false;
        } else if (handleTextValidator.detectUnapprovedCharacters(handle)) {
            DialogFactory.showSimpleDialog(this,
                    getString(R.string.title_popup_error),
                    getString(R.string.errors_form_handle_invalid_characters));
            return false;
        } else {

            return isRequiredGroupsSet();
        }
    }

    /**
     * After a successful save that uploaded a GIF, the GIF path is returned and the screen
     * finishes. In every other case, including an unsaved GIF, it falls back to the normal back
     * behaviour with a slide-out animation.
     */
    @Override
    public void onBackPressed() {
        // Save image path to notify change
        if (uploadedImagePath != null && isUserSaved) {
            Intent returnActivity = this.getIntent();
            returnActivity.putExtra(IMAGE_PATH_USER_PROFILE, uploadedImagePath);
            this.setResult(RESULT_OK, returnActivity);
            this.finish();
        } else {
            super.onBackPressed();
            this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * True only for a non-empty string of at least 14 characters; a 13-character string gives
     * false, and so do null and "".
     */
    public boolean isValid(String number) {
        if (!TextUtils.isEmpty(number))
            return number.length() >= 14;
        else
            return false;
    }

    /**
     * Stores the contact-sync consent string in the private "ENVIRONMENT" preferences.
     * getAllowedAccessBookStatus reads the same key back and returns "NOT_ASKED" when nothing has
     * been stored yet.
     */
    private void saveRequiredAccessAddressBook(String isAllowSyncContact) {
        SharedPreferences.Editor prefsEditor = getSharedPreferences("ENVIRONMENT", MODE_PRIVATE).edit();
        prefsEditor.putString("is_allowed_sync_contact", isAllowSyncContact);
        prefsEditor.apply();
    }

    private String getAllowedAccessBookStatus() {
        SharedPreferences utils = getSharedPreferences("ENVIRONMENT", MODE_PRIVATE);
        return utils.getString("is_allowed_sync_contact", "NOT_ASKED");
    }

    /**
     * Reads contacts through the content resolver, then records "ALLOWED" through FileUtils.
     */
    protected void syncContacts() {
        syncAddressBookPresenter.takeContacts(getContentResolver());
        FileUtils.setStringPreference(this, "is_allowed_sync_contact", "ALLOWED");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both paths start empty. The switch fills at most one of them, and a URL path from
        // request 100 takes precedence over a local path.
        String pathFromURI = "";
        String pathFromInternet = "";
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10: // capture photo
                    // Relies on imageURI set in onSelectPhotoClick and restored from saved state
                    // if the activity was recreated in between.
                    pathFromURI = imageURI.getPath();
                    break;
                case 20: // get choose photo
                    // Only the first selected item is used. Its media id is turned into a
                    // MediaStore content URI and resolved to a file path.
                    ArrayList<MediaItem> mSelected = data.getParcelableArrayListExtra("selectedMedia");
                    pathFromURI = GeneralHelper.getRealPathFromURI(EditProfileActivity.this,
                            Uri.withAppendedPath(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    Integer.toString(mSelected.get(0).id)));
                    break;
                case 100:
                    // On request 100 the extra is a URL string rather than a list, so it goes
                    // through imageProcessChooseAvatar, which downloads the file first.
                    pathFromInternet = data.getStringExtra("selectedMedia");
                    break;
                case 13002:
                    user = UserDBEntity.get();
                    showUserDetails(user);
                    break;
                case 13001:
                    user = UserDBEntity.get();
                    showUserDetails(user);
                    break;
            }

            if (!TextUtils.isEmpty(pathFromInternet)) {
                imageProcessChooseAvatar(pathFromInternet);
            } else if (!TextUtils.isEmpty(pathFromURI)) {
                // A local file is passed as both arguments, so it serves for the extension check
                // and as the crop or upload source.
                imageProcess(pathFromURI, pathFromURI);
            }
        }
        // && binds tighter than ||, so each of the three request codes is paired with RESULT_OK.
        if (requestCode == EDIT_INTEREST_REQUEST_CODE && resultCode == RESULT_OK || requestCode == EDIT_IDENTITY_REQUEST_CODE &&
                resultCode == RESULT_OK || requestCode == EDIT_LOCATION_REQUEST_CODE && resultCode == RESULT_OK) {
            editProfilePresenter.loadUserDetails();
            editProfilePresenter.loadOnboardingSelfTagging();
        }
        // crop image
        if (resultCode == RESULT_OK && requestCode == 30) {
            Bundle bundle = data.getExtras();
            returnedPath = bundle.getString("path");
            Toast.makeText(this, R.string.upload_your_photo_profile, Toast.LENGTH_SHORT).show();
            File file = new File(returnedPath);
            if (file.exists())
                editProfilePresenter.uploadImage(file, this);
        }

        // An absent id array gives an empty list. The selection is handed to the presenter before
        // the details reload and the v2 tag lists are requested again.
        if (resultCode == RESULT_OK && requestCode == 12002) {
                tagsMenuAdapter.notifyDataSetChanged();

                Bundle countSelectedTags = data.getExtras();
                long[] selectedTags = countSelectedTags.getLongArray("SELECTED_CATEGORY_ID");
                List<Long> finalSelectedTags = new LinkedList<>();
                if (selectedTags != null)
                    for (long selectedTag : selectedTags) {
                        finalSelectedTags.add(selectedTag);
                    }
                editProfilePresenter.setSelectedTags(finalSelectedTags);
                editProfilePresenter.loadUserDetails();
                tagsPresenter.requestTagsLists(this::tagsListsUpdated);
            }

    }


    /**
     * Non-GIF files go to the crop screen, which returns on request 30. A GIF skips cropping and
     * is checked against the white-label size limit; for example, with a limit of 5 MB a 6.2 MB
     * file gets an error dialog and no upload. uploadedImagePath is set before the existence
     * check, and the upload uses the GIF-specific dialog texts.
     */
    private void imageProcess(String pathFromURI, String pathFromInternet) {
        if (!FileUtil.isGifExtension(pathFromURI)) {
            Navigator.openCropImage(EditProfileActivity.this, pathFromInternet);
        } else {

            int maxImageUploadSizeMB = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getMaxImageUploadSizeMB();

            if (FileUtil.getFileSizeMb(pathFromInternet) > maxImageUploadSizeMB) {
                DialogHelper.constructAlertDialogWithOkButton(this,
                        getString(R.string.gif_error_title),
                        getString(R.string.gif_image_is_too_big_message),
                        (d, w) -> {
                            d.dismiss();
                        }).show();
                return;
            }
            final File file = new File(pathFromInternet);
            uploadedImagePath = pathFromInternet;
            if (file.exists()) {
                Toast.makeText(this, R.string.upload_your_photo_profile, Toast.LENGTH_SHORT).show();
                loadingProgressDialog.setTitle(getString(R.string.cool_gif_title));
                loadingProgressDialog.setMessage(getString(R.string.optimizing_image_message));
                editProfilePresenter.uploadImage(file, this);
            }
        }
    }

    /**
     * The URL is resolved to a local file asynchronously. The GIF test looks at the URL's
     * extension, while the size check and the upload use the local copy; the upload overload also
     * receives the original URL. A failure logs the stack trace and shows the upload-error toast.
     */
    private void imageProcessChooseAvatar(String pathFromInternet) {
        ImageUtils.getPathImageFromUrlAsync(this, pathFromInternet).subscribe(pathFromURI -> {
            if (!FileUtil.isGifExtension(pathFromInternet)) {
                Navigator.openCropImage(EditProfileActivity.this, pathFromURI);
            } else {

                int maxImageUploadSizeMB = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getMaxImageUploadSizeMB();

                if (FileUtil.getFileSizeMb(pathFromURI) > maxImageUploadSizeMB) {
                    DialogHelper.constructAlertDialogWithOkButton(this,
                            getString(R.string.gif_error_title),
                            getString(R.string.gif_image_is_too_big_message),
                            (d, w) -> {
                                d.dismiss();
                            }).show();
                    return;
                }
                final File file = new File(pathFromURI);
                uploadedImagePath = pathFromURI;
                if (file.exists()) {
                    Toast.makeText(this, R.string.upload_your_photo_profile, Toast.LENGTH_SHORT).show();
                    loadingProgressDialog.setTitle(getString(R.string.cool_gif_title));
                    loadingProgressDialog.setMessage(getString(R.string.optimizing_image_message));
                    editProfilePresenter.uploadImage(file, pathFromInternet, this);
                }
            }
        }, throwable -> {
            throwable.printStackTrace();
            Toast.makeText(this, R.string.fragment_login_new_third_upload_error, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Invalidates Picasso's cached copy of the avatar URI before Glide loads it into a circle
     * crop. Glide only runs when the view exists and the context is still valid for it. Typed
     * values take precedence over the record, so edits survive reloads caused by tag or handle
     * results.
     */
    @Override
    public void showUserDetails(UserDBEntity user) {
        this.user = user;
        Picasso.with(this).invalidate(AWSUtils.getUri(user.image_path, user.image_name));
        if (ivPhoto != null && GlideHelp.isValidContextForGlide(this))
            Glide.with(this).load(AWSUtils.getUri(user.image_path, user.image_name)).apply(new RequestOptions()
                    .placeholder(R.drawable.icn_empty_avatar)
                    .fitCenter()
                    .error(R.drawable.icn_empty_avatar)
                    .apply(RequestOptions.circleCropTransform()))
                    .into(ivPhoto);
        UIUtils.showAvatarUI(this, user, ivPhoto, R.drawable.icn_empty_avatar);
        if (firstNameTemp == null) {
            edtFirstName.setText(String.format("%s", user.first_name));
        } else {
            edtFirstName.setText(firstNameTemp);
        }
        if (lastNameTemp == null) {
            edtLastName.setText(String.format("%s", user.last_name));
        } else {
            edtLastName.setText(lastNameTemp);
        }
        if (bioTemp == null) {
            edtTypeSomething.setText(String.format("%s", user.bio));
        } else {
            edtTypeSomething.setText(bioTemp);
        }

        edtHandle.setText(user.userHandle);

        // The handle row is hidden for guest accounts and whenever the account type is unknown.
        handleLayoutArea.setVisibility((user.accountType == null || AccountType.GUEST.equals(user.accountType)) ? View.GONE : View.VISIBLE);

        showHidePrivacySettings();
        showHideInterestsTagsSettings();
    }

    /**
     * Both visibilities come from the presenter. The count text is always refreshed, even when it
     * is hidden.
     */
    private void showHideInterestsTagsSettings() {
        boolean canShowInterestsTags = editProfilePresenter.showInterestsTagsLayout();
        llInterestsTagsLayout.setVisibility(canShowInterestsTags ? View.VISIBLE : View.GONE);
        boolean canShowInterestsTagsCount = editProfilePresenter.showInterestsTagCount();
        tvInterestTagsSelectedCount.setVisibility(canShowInterestsTagsCount ? View.VISIBLE : View.GONE);
        tvInterestTagsSelectedCount.setText(getString(R.string.selected_category_count_format, editProfilePresenter.getInterestsTagsCount().toString()));
    }

    /**
     * The make-private and policy rows are always shown. The other rows follow the presenter's
     * flags, and each switch is set from the presenter's stored state.
     */
    private void showHidePrivacySettings() {

        llPrivacySettings.setVisibility(editProfilePresenter.showPrivacyLayout() ? View.VISIBLE : View.GONE);

        llMakePrivate.setVisibility(View.VISIBLE);
        swPrivate.setChecked(editProfilePresenter.getPrivacySettingPrivateToggled());

        llPrivacyPolicy.setVisibility(View.VISIBLE);
        llPrivacySettingsFriends.setVisibility(editProfilePresenter.showPrivacyFriendsLayout() ? View.VISIBLE : View.GONE);
        swPrivacyFriends.setChecked(editProfilePresenter.getPrivacySettingFriendsToggled());
        llPrivacySettingsFollowers.setVisibility(editProfilePresenter.showPrivacyFollowersLayout() ? View.VISIBLE : View.GONE);
        swPrivacyFollowers.setChecked(editProfilePresenter.getPrivacySettingFollowersToggled());
        llPrivacySettingsFollowing.setVisibility(editProfilePresenter.showPrivacyFollowingLayout() ? View.VISIBLE : View.GONE);
        swPrivacyFollowing.setChecked(editProfilePresenter.getPrivacySettingFollowingToggled());


    }

    @Override
    public void showUploadSuccess(UserDBEntity user) {
        UIUtils.showAvatarUI(this, user, ivPhoto, R.drawable.bg_gray_place_holder_circle);
    }

    @Override
    public void updateLocationTags() {
        editProfilePresenter.loadOnboardingSelfTagging();
    }

    /**
     * Posted to the UI thread because the presenter may call this from a background thread. It
     * replaces the parts list and redraws the chips.
     */
    @Override
    public void showContentUiLocation(List<String> listAddress) {

        runOnUiThread(() ->  {
            listInfoAddr = listAddress;
            setupLocationLayout();
        });
    }

    @Override
    public void stopLocationAnimation() {
        // Ends the rotation started in updateUserLocation.
        runOnUiThread(() -> {
            locationUpdate.clearAnimation();
        });
    }

    /**
     * Redraws from scratch: it removes every chip and adds one per location part.
     */
    private void setupLocationLayout() {
        layoutLocationFlow.removeAllViews();
        for (String location : listInfoAddr) {
            addLocationTagChild(location);
        }
    }

    private void addLocationTagChild(String data) {

        View tag = getLayoutInflater().inflate(R.layout.item_fragment_login_new_fourth_tag,
                layoutLocationFlow, false);
        TextView mTvTitle = tag.findViewById(R.id.txtTitle);

        updateTagItemUiLocation(tag);
        mTvTitle.setText(data);
        layoutLocationFlow.addView(tag);
    }

    /**
     * Location chips are always drawn in the selected style.
     */
    private void updateTagItemUiLocation(View tag) {
        TextView textView = tag.findViewById(R.id.txtTitle);
        LinearLayout layout = tag.findViewById(R.id.lnTags);

            textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, getTheme()));
            settingWhiteLabelTags(layout, true);

    }

    /**
     * Needs user to be loaded already. If no location parts are known yet, the stored location
     * string is split on ", "; for example "A, B, C" gives three parts, which enables the location
     * save overload. The experience tag has to be resolved before updateTagsUI so the first filter
     * pass hides the right groups.
     */
    @Override
    public void showContentUiTags(List<TagForSignUp> categories) {
        hideLoadingUI();
        tagsList = categories;

        if (listInfoAddr.size() == 0 && !user.location.isEmpty()) {
            listInfoAddr = new ArrayList<>(Arrays.asList(user.location.split(", ")));
        }

        setupLocationLayout();

        locationUpdate.setOnClickListener(view -> {
            EditProfileActivityPermissionsDispatcher.updateUserLocationWithPermissionCheck(this);
        });

        //get experience TAG
        experienceTag = getExperienceTag();

        updateTagsUI();
    }

    /**
     * The generated dispatcher calls this only once the location permissions are granted. The
     * spinning icon keeps turning until stopLocationAnimation runs.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    protected void updateUserLocation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise);
        locationUpdate.startAnimation(animation);
        editProfilePresenter.getLocation();
    }

    /**
     * Called when the user has blocked the permission request from appearing again. The dialog
     * offers to open this app's system settings page.
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    protected void neverAskCameraPermissionsSelected() {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.location_permission_dialog_title))
                .setMessage(getString(R.string.location_permission_dialog_message))
                .setPositiveButton(getString(R.string.dialog_allow_button_title), (dialog, which) -> {
                    Navigator.openDeviceAppSetting(this);
                })
                .setNegativeButton(getString(R.string.dialog_dont_allow_button_title), (dialog, which) -> dialog.dismiss())
                .create();
        alertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to the generated dispatcher is what lets updateUserLocation run after the
        // user grants the permission.
        EditProfileActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shows the progress bar, which updateTagGroups hides again. For each group title in display
     * order it adds a header, marks required groups with an asterisk, adds one chip per tag of
     * that group, and seeds mapTagSelected and mapGroupIsRequire from the server's tagged flags.
     * It finishes with the spacer and the ecosystem filter.
     */
    private void updateTagsUI() {
        profileTagsProgress.setVisibility(View.VISIBLE);

        layoutFlow.removeAllViews();

        List<String> titleGroup = addDataGroupTitle(tagsList);

        if (titleGroup != null) {

            for (String tab : titleGroup) {

                View v = LayoutInflater.from(getContext()).inflate(R.layout.item_title_tag, null, false);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView mTv_title_group = (TextView) v.findViewById(R.id.tv_title_group_tag);

                String title = tab.toUpperCase();

                // The uppercased title is compared with the generation string resource and
                // replaced by its birth-year variant.
                if(title.equals(getString(R.string.generation))) {
                    title = getString(R.string.generation_birth_year);
                }

                for (int j = 0; j < listTitleRequire.size(); j++) {
                    if (tab.equals(listTitleRequire.get(j))) {
                        // A red asterisk is appended as HTML and rendered by TextHelp.fromHtml.
                        title = title + " <font color='#FA450D'>*</font>";
                        break;
                    }
                }

                mTv_title_group.setText(TextHelp.fromHtml(title));
                mTv_title_group.setTextSize(16);
                layoutFlow.addView(v);
                int count = 0;

                for (TagForSignUp data : tagsList) {
                    if (data.tag_group.title.equals(tab)) {
                        if (!listGroupId.contains(data.tag_group.id)) {
                            listGroupId.add(data.tag_group.id);
                        }
                        // A required group starts at 0 and gains 1 for each tag already tagged;
                        // for example, two tagged tags in one required group give a count of 2.
                        if (data.tag_group.is_required && !mapGroupIsRequire.containsKey(data.tag_group.title)) {
                            mapGroupIsRequire.put(data.tag_group.title, 0);
                        }
                        if (data.tagged) {
                            mapTagSelected.put(data.tagId, data);
                            data.isChecked = data.tagged;
                            if (data.tag_group.is_required) {
                                mapGroupIsRequire.put(data.tag_group.title, mapGroupIsRequire.get(data.tag_group.title) + 1);
                            }
                        }
                        count++;
                        addTagChild(data);
                        // The header keeps the group's experience value as its view tag.
                        // updateTagGroups tells it apart from chip tags because chips carry
                        // long[].
                        if (data.tag_group.experience != 0 && v.getTag() == null) {
                            v.setTag(data.tag_group.experience);
                        }
                    }
                }

                // addTagChild only moves the lists to the maps when a new title appears. This
                // moves the last single-choice group's lists as soon as its chips are done.
                if (layouts != null && textViews != null && layouts.size() > 0 && textViews.size() > 0) {
                    mapLayout.put(titleSave, layouts);
                    mapTextView.put(titleSave, textViews);
                    layouts = new ArrayList<>();
                    textViews = new ArrayList<>();
                }

                // A header that received no chips is removed.
                if (count == 0) {
                    layoutFlow.removeView(v);
                }
            }

            createWorkaround();
            updateTagGroups();

        }
    }

    /**
     * Posted so it runs after layout, when sizes are known. If the last child's top is at or below
     * the flow's height, a blank view of (top − height + child height) is appended; for example,
     * top 900, height 800 and child 60 give 160. An empty flow is left as is.
     */
    private void createWorkaround() {
        layoutFlow.post(() -> {

            View lastChild = layoutFlow.getChildAt(layoutFlow.getChildCount() - 1);
            if (lastChild == null) {
                return;
            }
            int bottom = lastChild.getTop();

            if (bottom >= layoutFlow.getHeight()) {
                // add extra view to force the scrollview to be at least the used space (this is a workaround)

                int extraHeight = bottom - (layoutFlow.getHeight()) + lastChild.getHeight();

                View workaroundView = new View(getContext());
                workaroundView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, extraHeight));

                layoutFlow.addView(workaroundView);
            }
        });
    }

    /**
     * Returns the first tagged tag from an ecosystem group, or null, in which case no group is
     * filtered out.
     */
    private TagForSignUp getExperienceTag() {
        for (TagForSignUp data : tagsList) {
            if (data.tag_group != null && data.tag_group.is_ecosystem_group && data.tagged) {
                return data;
            }
        }
        return null;
    }

    /**
     * Styles a chip from data.isChecked. The selected style also puts the tag into mapTagSelected,
     * while the unselected style leaves removal to the callers.
     */
    private void updateTagItemUI(TagForSignUp data, View v) {

        TextView textView = v.findViewById(R.id.txtTitle);
        LinearLayout layout = v.findViewById(R.id.lnTags);

        if (!data.isChecked) {
            textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.brownish_grey, getTheme()));
            settingWhiteLabelTags(layout, false);
        } else {
            textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, getTheme()));
            settingWhiteLabelTags(layout, true);

            mapTagSelected.put(data.tagId, data);
        }
    }

    /**
     * press chooses the selected color; otherwise the unselected one is used.
     */
    private void settingWhiteLabelTags(LinearLayout layout, boolean press) {
        if (press)
            layout.setBackground(UIUtils.getShapeDrawableColor(getContext(), pathSmartSelected));
        else
            layout.setBackground(UIUtils.getShapeDrawableColor(getContext(), pathSmart));
    }

    /**
     * Builds one chip. Chips of groups with a nonzero experience get a {tagId, experience} tag
     * that updateTagGroups reads. For single-choice groups the chip's views are collected per
     * group; this works because updateTagsUI adds every chip of one title before moving on to the
     * next.
     */
    private void addTagChild(TagForSignUp data) {
        View tag = LayoutInflater.from(getContext()).inflate(R.layout.item_fragment_login_new_fourth_tag,
                layoutFlow, false);
        LinearLayout layoutItem = tag.findViewById(R.id.lnTags);
        TextView mTvTitle = tag.findViewById(R.id.txtTitle);

        if (data.tag_group.experience != 0) {
            tag.setTag(new long[]{data.tagId, data.tag_group.experience});
        }

        if (!data.tag_group.is_multiple) {
            // A new title moves the previous group's non-empty lists into the maps and starts new
            // lists with this chip. A repeat of the same title only appends.
            if (titleSave.equals("") || !titleSave.equals(data.tag_group.title)) {
                if (!titleSave.equals(data.tag_group.title)) {
                    if (layouts != null && textViews != null && layouts.size() > 0 && textViews.size() > 0) {
                        mapLayout.put(titleSave, layouts);
                        mapTextView.put(titleSave, textViews);
                    }
                }
                layouts = new ArrayList<>();
                textViews = new ArrayList<>();
                layouts.add(layoutItem);
                textViews.add(mTvTitle);
                titleSave = data.tag_group.title;
            } else {
                if (titleSave.equals(data.tag_group.title)) {
                    layouts.add(layoutItem);
                    textViews.add(mTvTitle);
                }
            }
        }

        tag.setOnClickListener(view -> {

            // Single-choice tap on a required group: the count becomes 0 if the tag was selected
            // and 1 if not, since only one tag can be chosen.
            if (!data.tag_group.is_multiple) {
                if (data.tag_group.is_required) {
                    if (data.isChecked) {
                        mapGroupIsRequire.put(data.tag_group.title, 0);
                    } else {
                        mapGroupIsRequire.put(data.tag_group.title, 1);
                    }
                }

                // Without verification the group's stored views are used. A selected tag is
                // cleared unless its group title is "Experience" in any case, so such a chip
                // cannot be deselected by tapping it again. An unselected tag becomes the group's
                // only selection.
                if (!data.verification_required) {
                    for (Map.Entry<String, List<LinearLayout>> entry : mapLayout.entrySet()) {

                        if (data.tag_group.title.equals(entry.getKey())) {
                            if (data.isChecked) {
                                if (!data.tag_group.title.equalsIgnoreCase("Experience")) {
                                    updateTagItemUI(view, entry.getValue(), mapTextView.get(entry.getKey()), data, true);
                                    data.isChecked = false;
                                }
                            } else {
                                updateTagItemUI(view, entry.getValue(), mapTextView.get(entry.getKey()), data, false);
                                data.isChecked = true;
                            }
                        }
                    }
                } else {
                    // A tag that needs verification is deselected right away if it was selected.
                    // Otherwise it stays unselected until showResultVerifyCodeForNotMultiple
                    // confirms the code, and its required count is reset to 0 meanwhile.
                    if (data.verification_code != null) {
                        if (data.isChecked) {
                            mapTagSelected.remove(data.tagId);
                            data.isChecked = false;
                            updateTagItemUI(data, view);
                        } else {
                            if (data.tag_group.is_required) {
                                mapGroupIsRequire.put(data.tag_group.title, 0);
                            }
                            showDialogVerificationCode(view, data, false);
                        }
                    }
                }
            } else {
                // Multi-select: deselecting lowers the required count (a missing entry is stored
                // as 0), and selecting raises it (a missing entry becomes 1).
                if (data.isChecked) {
                    mapTagSelected.remove(data.tagId);
                    data.isChecked = false;
                    if (data.tag_group.is_required) {
                        Integer tagRequire = mapGroupIsRequire.get(data.tag_group.title);
                        mapGroupIsRequire.put(data.tag_group.title, tagRequire != null ? tagRequire - 1 : 0);
                    }
                } else {
                    if (data.tag_group.is_required) {
                        Integer tagRequire = mapGroupIsRequire.get(data.tag_group.title);
                        mapGroupIsRequire.put(data.tag_group.title, tagRequire != null ? ++tagRequire : 1);
                    }
                    if (!data.verification_required) {
                        mapTagSelected.put(data.tagId, data);
                        data.isChecked = true;
                    } else {
                        // For a tag that needs a code, the increment above is undone so the count
                        // only rises when verification succeeds; for example 1 → 2 → 1, then 2
                        // after a valid code.
                        if (data.verification_code != null){
                            if (data.tag_group.is_required) {
                                Integer tagRequire = mapGroupIsRequire.get(data.tag_group.title);
                                mapGroupIsRequire.put(data.tag_group.title, tagRequire != null ? --tagRequire : 0);
                            }

                            showDialogVerificationCode(view, data, true);
                        }
                    }
                }
            }

            // Choosing or clearing an ecosystem tag changes experienceTag and flags an environment
            // change. The filter is re-run now unless verification is pending, in which case the
            // verify callbacks re-run it.
            if (data.tag_group.is_ecosystem_group) {
                if (data.isChecked) {
                    experienceTag = data;
                } else if (experienceTag == data) {
                    experienceTag = null;
                }
                isChangeUserEnv = true;
                if (!data.verification_required) {
                    updateTagGroups();
                }
            }

            // Redraws this chip from its final isChecked state.
            updateTagItemUI(data, view);
        });

        // Initial draw; chips already tagged are added to mapTagSelected here.
        updateTagItemUI(data, tag);
        mTvTitle.setText(data.title);

        layoutFlow.addView(tag);
    }

    /**
     * Chips (long[] tags) and headers (experience tags) are visible when no experienceTag is set
     * or their experience equals experienceTag.tagId, and hidden otherwise. The last header that
     * switched from GONE to VISIBLE is remembered so the view can scroll to it.
     */
    private void updateTagGroups() {
        View scrollView = null;
        for (int i = 0; i < layoutFlow.getChildCount(); i++) {
            if (layoutFlow.getChildAt(i).getTag() != null && layoutFlow.getChildAt(i).getTag() instanceof long[]) {

                // tag holds {tagId, experience}
                long[] data = (long[]) layoutFlow.getChildAt(i).getTag();

                // Chips with experience 0 never receive a tag, so this check only matters for tags
                // built elsewhere.
                if (data.length == 2 && data[1] != 0) {
                    if (experienceTag == null || data[1] == experienceTag.tagId) {
                        layoutFlow.getChildAt(i).setVisibility(View.VISIBLE);
                    } else {
                        layoutFlow.getChildAt(i).setVisibility(View.GONE);
                    }
                }
            } else if (layoutFlow.getChildAt(i).getTag() != null) {
                // Header tags hold the experience value, so the cast to int compares it directly
                // with the tag id.
                if (experienceTag == null || (int) layoutFlow.getChildAt(i).getTag() == experienceTag.tagId) {
                    if (layoutFlow.getChildAt(i).getVisibility() == View.GONE) {
                        layoutFlow.getChildAt(i).setVisibility(View.VISIBLE);
                        scrollView = layoutFlow.getChildAt(i);
                    }
                } else {
                    layoutFlow.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }

        // The scroll is posted so the newly visible header has been laid out before its position
        // is measured.
        final View finalScrollView = scrollView;
        if (finalScrollView != null) {
            finalScrollView.post(() -> {

                int[] layoutFlowLoc = new int[2];
                int[] scrollViewLoc = new int[2];

                // get the layoutFlow position relative to the window
                layoutFlow.getLocationInWindow(layoutFlowLoc);

                // get the selected tag position relative to the window
                finalScrollView.getLocationInWindow(scrollViewLoc);

                // calculate the relative position of the tag inside of the layoutFlow
                int scrollPos = scrollViewLoc[1] - layoutFlowLoc[1] + layoutFlow.getTop();

                // The target is the header's offset inside the flow plus the flow's top; for
                // example, header at window y 1200, flow at 400 and flow top 300 give 1100. No
                // scroll happens when the header sits at the very top of the flow.
                if (scrollPos != layoutFlow.getTop()) {
                    profileHolder.smoothScrollTo(0, scrollPos);
                }
            });
        }

        // Drops selections from groups tied to a different ecosystem. The map is keyed by tagId
        // and holds TagForSignUp values.
        for (TagForSignUp data : tagsList) {
            // For example, with experienceTag.tagId 7, a selected tag in a non-ecosystem group
            // whose experience is 9 is removed from mapTagSelected.
            if (!data.tag_group.is_ecosystem_group && experienceTag != null && data.tag_group.experience != experienceTag.tagId) {
                if (mapTagSelected.containsKey(data.tagId)) {
                    mapTagSelected.remove(data.tagId);
                }
            }
        }
        // Matches the progress bar made visible at the start of updateTagsUI.
        profileTagsProgress.setVisibility(View.GONE);
    }

    /**
     * Works on copies so that removing the tapped chip does not change the lists stored in
     * mapLayout and mapTextView. Every sibling is reset to unselected; when selecting, the tapped
     * chip is styled selected, all tags of the group are unchecked and removed from
     * mapTagSelected, and then this one is added. Because that loop also clears data.isChecked,
     * callers set it back to true afterwards.
     */
    private void updateTagItemUI(View v, List<LinearLayout> layouts, List<TextView> textViews, TagForSignUp data, boolean clear) {

        List<LinearLayout> mLinearLayoutArrayList = new ArrayList<>(layouts);
        List<TextView> mTvArrayList = new ArrayList<>(textViews);

        if (!clear) {
            TextView textView = v.findViewById(R.id.txtTitle);
            LinearLayout layoutTag = v.findViewById(R.id.lnTags);

            mTvArrayList.remove(textView);
            mLinearLayoutArrayList.remove(layoutTag);
            textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, getTheme()));
            layoutTag.setBackground(UIUtils.getShapeDrawableColor(getContext(), pathSmartSelected));
        }

        for (LinearLayout layout : mLinearLayoutArrayList) {

            layout.setBackground(UIUtils.getShapeDrawableColor(getContext(), pathSmart));

        }

        for (TextView textView : mTvArrayList) {
            textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.brownish_grey, getTheme()));
        }

        if (!clear) {

            for (TagForSignUp m : tagsList) {
                if (m.tag_group.title.equals(data.tag_group.title)) {
                    mapTagSelected.remove(m.tagId);
                    m.isChecked = false;
                }

            }
            // Put back after the loop removed every tag of the group, this one included.
            mapTagSelected.put(data.tagId, data);
        } else {
            mapTagSelected.remove(data.tagId);
        }
    }

    /**
     * Sorts the tags alphabetically and then by group order. Collections.sort is stable, so tags
     * within one group order stay alphabetical. It collects distinct group titles in that order,
     * keeping only groups shown on the profile and recording the required ones, and finally
     * re-sorts by tag order, where ties keep the previous order.
     */
    private List<String> addDataGroupTitle(List<TagForSignUp> mListTag) {
        List<String> tabList = new ArrayList<>();
        sortByAlphabetically();
        Collections.sort(mListTag, (m, t1) -> Integer.valueOf(m.tag_group.order).compareTo(Integer.valueOf(t1.tag_group.order)));
        for (TagForSignUp mModel : mListTag) {
            if (mModel.tag_group != null && mModel.tag_group.title != null) {
                if (!tabList.contains(mModel.tag_group.title) && mModel.tag_group.show_on_profile) {
                    if (mModel.tag_group.is_required) {
                        listTitleRequire.add(mModel.tag_group.title);
                    }
                    tabList.add(mModel.tag_group.title);
                }
            }
        }

        Collections.sort(mListTag, (m, t1) -> Integer.valueOf(m.order).compareTo(Integer.valueOf(t1.order)));

        return tabList;
    }

    private void sortByAlphabetically() {
        // Sorts the field tagsList, which is the same list that updateTagsUI passes in.
        Collections.sort(tagsList, (m, t1) -> m.title.compareToIgnoreCase(t1.title));
    }

    /**
     * Applying a code records the pending tag and chip, sends the tag id and code for
     * verification, and closes the dialog. isClick is true from the multi-select branch and false
     * from the single-choice branch. Cancel does nothing, so the chip stays unselected.
     */
    private void showDialogVerificationCode(View v, TagForSignUp data, boolean isClick) {
        ListenerVerificationCode mListenerVerificationCode = new ListenerVerificationCode() {
            @Override
            public void onApplyButtonListener(DialogInterface dialog, String enter_verificationCode) {
                tagVerify = data;
                viewVerify = v;

                VerifyTagRequest request = new VerifyTagRequest(data.tagId, enter_verificationCode);
                editProfilePresenter.verifyTagCode(request, isClick);

                dialog.dismiss();
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {

            }
        };
        Dialog dialog = DialogFactory.createVerificationCodeDialog(this, mListenerVerificationCode);
        dialog.show();
    }

    private boolean isRequiredGroupsSet() {
        // Collect the groups that require a selection
        List<TagsGroupedByCategory> flatTagsList = getFlatTagsGroupList();
        Map<String, String> requiredGroups = new HashMap<>();
        for (int i = 0; i < flatTagsList.size(); i++) {
            TagsGroupedByCategory group = flatTagsList.get(i);
            // A group needs a selection when its tab says so, and the presenter adds any nested
            // required groups. Both are keyed and valued by name.
            if (doesGroupRequireASelection(group.tab)
                    && !requiredGroups.containsValue(group.tab.getTabName())) {
                requiredGroups.put(group.tab.getTabName(), group.tab.getTabName());
            }
            tagsPresenter.appendRequiredTagGroups(group.topLevelTags, requiredGroups);
        }
        // Remove the groups that already have a selected tag
        Map<String, List<TagsV2Container>> selectedRequiredTagsMap = tagsPresenter.getSelectedTagsV2();
        Iterator iterator = selectedRequiredTagsMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry mapElement = (Map.Entry) iterator.next();
            List<TagsV2Container> list = (List<TagsV2Container>) mapElement.getValue();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    TagsV2Container container = list.get(i);
                    // A selected tag satisfies both its tab's name and, when it has a parent, the
                    // parent's lineage in the current language.
                    requiredGroups.remove(container.getTab().getTabName());
                    if (container.getParent() != null) {
                        requiredGroups.remove(container.getParent().getLineage(languageSelectedProvider.getCurrentLanguageCode()));
                    }
                }
            }
        }
        // The dialog names one of the remaining groups, the first one in HashMap order. With no v2
        // groups at all, the map is empty and validation passes.
        if (requiredGroups.size() > 0) {
            DialogInterface.OnClickListener noAction = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Nothing will happen.
                }
            };
            DialogFactory.showSimpleDialog(
                    getContext(),
                    getString(R.string.fragment_login_new_fourth_on_next_dialog_title),
                    getString(R.string.fragment_login_new_fourth_on_next_dialog_message,
                            requiredGroups.entrySet().iterator().next().getValue()),
                    noAction);
        }
        return requiredGroups.size() == 0;
    }

    /**
     * Delegates to the tab's own required flag.
     */
    private boolean doesGroupRequireASelection(TagsV2Tab tag_group) {
        return tag_group.isSelectionRequired();
    }

    /**
     * The v2 groups currently held by tagsPresenter.
     */
    private List<TagsGroupedByCategory> getFlatTagsGroupList() {
        return tagsPresenter.getCurrentTagsV2Lists();
    }

    /**
     * Returns the ids collected while drawing the groups.
     */
    private List<Long> getListGroupId() {
        for (Map.Entry<Long, TagForSignUp> value : mapTagSelected.entrySet()) {
        }

        return listGroupId;
    }

    /**
     * Verification result for a multi-select tag. On success the pending tag is selected and its
     * required count goes up, restoring the increment undone before the dialog. It becomes
     * experienceTag if it belongs to an ecosystem group, and the filter is re-run. On failure only
     * a toast is shown and the chip stays unselected.
     */
    @Override
    public void showResultVerifyCodeForMultiple(boolean isValid) {
        if (isValid) {
            if (tagVerify != null && viewVerify != null) {
                mapTagSelected.put(tagVerify.tagId, tagVerify);
                tagVerify.isChecked = true;
                if (tagVerify.tag_group.is_required) {
                    Integer tagRequire = mapGroupIsRequire.get(tagVerify.tag_group.title);
                    mapGroupIsRequire.put(tagVerify.tag_group.title, tagRequire != null ? ++tagRequire : 1);
                }
                updateTagItemUI(tagVerify, viewVerify);
                if (tagVerify.tag_group.is_ecosystem_group) {
                    experienceTag = tagVerify;
                }
                updateTagGroups();
                Toast.makeText(getContext(), R.string.show_toast_success_verification_code, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), R.string.show_toast_invalid_verification_code, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Verification result for a single-choice tag. A required group's count becomes 1, and the
     * group's stored views are restyled with this tag as the only selection. isChecked is set
     * afterwards because updateTagItemUI clears it.
     */
    @Override
    public void showResultVerifyCodeForNotMultiple(boolean isValid) {
        if (isValid) {
            if (tagVerify != null && viewVerify != null) {
                if (tagVerify.tag_group.is_required) {
                    mapGroupIsRequire.put(tagVerify.tag_group.title, 1);
                }
                for (Map.Entry<String, List<LinearLayout>> entry : mapLayout.entrySet()) {
                    if (tagVerify.tag_group.title.equals(entry.getKey())) {
                        updateTagItemUI(viewVerify, entry.getValue(), mapTextView.get(entry.getKey()), tagVerify, false);
                        tagVerify.isChecked = true;
                    }
                }
                if (tagVerify.tag_group.is_ecosystem_group) {
                    experienceTag = tagVerify;
                }
                updateTagGroups();
                Toast.makeText(getContext(), R.string.show_toast_success_verification_code, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), R.string.show_toast_invalid_verification_code, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The isShowing check stops a second show() while the dialog is already up.
     */
    @Override
    public void showLoadingSaveUserDetail() {

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (loadingProgressDialog != null && !loadingProgressDialog.isShowing()) {
            loadingProgressDialog.show();
        }
    }

    @Override
    protected void onPause() {
        // The dialog is dismissed when the screen pauses; nothing shows it again on resume.
        if (loadingProgressDialog != null) {
            loadingProgressDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * After the success toast and hiding the indicators, isUserSaved is set before setResult and
     * onBackPressed run. setResult finishes with the cropped path if there is one; onBackPressed
     * then returns the GIF path or performs a normal back.
     */
    @Override
    public void showSaveUserDetailsSuccessful() {
        Toast.makeText(this, getString(R.string.fragment_login_new_fifth_profile_updated_successful), Toast.LENGTH_SHORT).show();

        if (loadingDialog.isShowing()) loadingDialog.dismiss();

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        isUserSaved = true;
        UserDBEntity.get();

        setResult();
        this.onBackPressed();
    }

    @Override
    public void showSaveUserDetailErrors() {
        Toast.makeText(this, getString(R.string.fragment_login_new_third_upload_error), Toast.LENGTH_SHORT).show();
        // Keeps onBackPressed from returning a GIF path after a failed save.
        isUserSaved = false;
    }

    @Override
    public void showErrorLoadingUI(Throwable error) {
        hideLoadingUI();
    }

    @Override
    public void showLoadingUI() {
        // Posted to the UI thread because the presenter may call it from a background thread; the
        // same applies to hideLoadingUI.
        runOnUiThread(() -> {

            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void hideLoadingUI() {
        runOnUiThread(() -> {

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate.
        outState.putParcelable("imageURI", imageURI);
    }

    @Override
    protected void onDestroy() {
        // Unbinds the two presenters created in onCreate and dismisses the loading dialog.
        if (editProfilePresenter != null) editProfilePresenter.unbindView(this);
        if (syncAddressBookPresenter != null) syncAddressBookPresenter.unbindView(this);
        if (loadingProgressDialog != null) {
            loadingProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void hideSoftKeyboard() {
        UIUtils.hideSoftKeyboard(this);
    }

    /**
     * Called by the avatar dialog. It ignores which and looks up MediaStore image ids newest first
     * by date taken, then opens the crop screen for the first one. If there are no images, nothing
     * happens; the cursor is closed on both branches.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri;
        Cursor cursor;

        String absolutePathOfImage;
        uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Images.ImageColumns._ID};

        // open the most recently taken image for cropping
        String mSortOrder = MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC";
        cursor = getContentResolver().query(uri, projection, null,
                null, mSortOrder);

        if (cursor != null && cursor.moveToFirst()) {
            int idImage = cursor.getInt(0);
            cursor.close();
            absolutePathOfImage = GeneralHelper.getRealPathFromURI(EditProfileActivity.this,
                    Uri.withAppendedPath(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + idImage));
            Navigator.openCropImage(EditProfileActivity.this, absolutePathOfImage);

        } else if (cursor != null) {
            cursor.close();
        }

    }

    /**
     * Each watcher copies the field's full text into its temp value on every change. setText also
     * notifies watchers, so after the first showUserDetails the temps hold the displayed values
     * and later reloads keep them.
     */
    private void eventKeyBoard() {
        edtFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                firstNameTemp = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastNameTemp = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtTypeSomething.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bioTemp = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The interfaces require the callbacks from here to showLoadingDialog; this screen takes no
     * action on them.
     */
    @Override
    public void close() {

    }

    @Override
    public void updateProgress(int percentage) {

    }

    @Override
    public void ignore() {

    }

    @Override
    public void showContentSyncUi() {

    }

    @Override
    public void showErrorSyncUi(Throwable error) {

    }

    @Override
    public void updateChecked(String title, boolean isChecked, boolean isVerified) {

    }

    @Override
    public void tagsSelectionChanged() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showProgressUpload(int percentage) {

    }

    @Override
    public void goToGooglePlay() {

    }
    
    @Override
    public void showUploadImageError() {

    }

    @Override
    public void showLoadingSyncUi() {

    }

    @Override
    public void showLoadingDialog(boolean isLoading) {

    }

    /**
     * Checks isShowing so it is harmless when the dialog is already gone.
     */
    private void hideLoadingDialog() {
        if (loadingProgressDialog != null && loadingProgressDialog.isShowing()) {
            loadingProgressDialog.dismiss();
        }
    }

    /**
     * Relies on loadingProgressDialog having been created in onCreate.
     */
    private void showLoadingLoginUi() {
        loadingProgressDialog.show();
        UIUtils.hideSoftKeyboard(this);
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // The first progress update switches the dialog from the indeterminate state set in
        // initProgress to a percentage bar.
        if (progressDialog != null) {
            progressDialog.setIndeterminate(false);
            progressDialog.setProgress(percentage);
        }
    }

    @Override
    public void onError() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFinish() {
        // Jumps to 100 before dismissing; it does nothing when no dialog is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setProgress(100);
            progressDialog.dismiss();
        }
    }

    @Override
    public void initProgress() {
        // One dialog is created and reused for all later uploads; each start resets it to
        // indeterminate at 0.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(EditProfileActivity.this);
            progressDialog.setMessage(getString(R.string.image_processing));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
        }
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        progressDialog.setProgress(0);
    }

    @Override
    protected void onUpdateWL() {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void hideProgressUpload() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void finishProgressUpload() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setProgress(100);
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Sends each switch's new state to the matching presenter setter. Unknown ids are ignored.
        if (compoundButton != null) {
            switch (compoundButton.getId()) {
                case R.id.swPrivacyFriends:
                    editProfilePresenter.setPrivacySettingFriendsTo(b);
                    break;
                case R.id.swPrivacyFollowers:
                    editProfilePresenter.setPrivacySettingFollowersTo(b);
                    break;
                case R.id.swPrivacyFollowing:
                    editProfilePresenter.setPrivacySettingFollowingTo(b);
                    break;
                case R.id.swPrivate:
                    editProfilePresenter.setPrivacySettingPrivateTo(b);
                    break;
            }
        }
    }

    @Override
    public void onTagsLoaded() {

    }

    @Override
    public void tagsListsUpdated() {
        // Cleared first so each call rebuilds the list instead of appending to the previous one.
        tagsMenuAdapter.clearDataSource();
        // Rebuilds the adapter from every v2 group. The interests layout flag is set when any
        // group so far has tags, and user details are reloaded once per group.
        boolean showInterests = false;
        for (TagsGroupedByCategory group : tagsPresenter.getCurrentTagsV2Lists()) {
            tagsMenuAdapter.appendItems(group.topLevelTags);
            showInterests |= (group.topLevelTags != null && group.topLevelTags.size() > 0);
            editProfilePresenter.setShowInterestsLayout(showInterests);
            editProfilePresenter.loadUserDetails();
        }
    }
}
