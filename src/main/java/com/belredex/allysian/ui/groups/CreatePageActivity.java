package com.belredex.allysian.ui.groups;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.groups.profile.metadata.ActionItem;
import com.belredex.allysian.ui.groups.profile.metadata.AdsItem;
import com.belredex.allysian.ui.groups.profile.metadata.ContestItem;
import com.belredex.allysian.ui.groups.profile.metadata.GroupChatSettings;
import com.belredex.allysian.ui.groups.profile.metadata.PageMetaData;
import com.belredex.allysian.ui.groups.profile.metadata.GroupPostSettings;
import com.belredex.allysian.ui.groups.profile.metadata.RecognitionWidgetItem;
import com.belredex.allysian.ui.groups.profile.metadata.Settings;
import com.belredex.allysian.ui.groups.profile.metadata.TrophyCaseItem;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Create or edit a page: its picture, name, code, tagline, contact details, description, place
 * and parent page, whether it is private or secret, the features it offers (actions, ads,
 * contests, trophy case, chat, posts, recognition wall), and its admins and members. Save runs the
 * presenter's save chain; an editable page can also be deleted ("explode").
 */
public class CreatePageActivity extends BaseActivity implements CreatePageContract.View {

    public static final String EXTRA_IS_EDIT = "is_edit";
    public static final String EXTRA_GROUP = "page";
    private static final int REQUEST_PICK_IMAGE = 7301;
    private static final int REQUEST_PARENT_GROUP = 7302;

    AppCompatImageButton imgBack;
    AppCompatTextView tvTitle;
    ImageView ivAvatar;
    AppCompatEditText edtGroupName;
    AppCompatEditText edtCode;
    AppCompatEditText edtTagline;
    AppCompatEditText edtEmail;
    AppCompatEditText edtWebsite;
    AppCompatEditText edtAddress;
    AppCompatEditText edtDescription;
    AppCompatTextView tvLocation;
    AppCompatTextView tvParentGroup;
    SwitchCompat swPrivate;
    SwitchCompat swSecret;
    SwitchCompat swActions;
    SwitchCompat swAds;
    SwitchCompat swContest;
    SwitchCompat swTrophyCase;
    SwitchCompat swChat;
    SwitchCompat swPost;
    SwitchCompat swRecognition;
    AppCompatTextView tvAddAdmin;
    AppCompatTextView tvAddMembers;
    RecyclerView rvAdmins;
    RecyclerView rvMembers;
    LinearLayout llActionsLayout;
    LinearLayout llAdvertisementsLayout;
    LinearLayout llRecognitionLayout;
    LinearLayout llContestsLayout;
    LinearLayout llAudienceLayout;
    LinearLayout llChatLayout;
    LinearLayout llPostLayout;
    LinearLayout llExplodeLayout;
    AppCompatButton btnSave;

    private CreatePagePresenter presenter;
    private boolean isEdit;
    private AlbumFullResponse group;
    private AlbumFullResponse parentGroup;
    private final PageMetaData metaData = new PageMetaData();
    private final ArrayList<UserEntity> admins = new ArrayList<>();
    private final ArrayList<UserEntity> members = new ArrayList<>();
    private final ArrayList<UserEntity> originalAdmins = new ArrayList<>();
    private final ArrayList<UserEntity> originalMembers = new ArrayList<>();
    private UsersAdapter adminsAdapter;
    private UsersAdapter membersAdapter;
    private AlertDialog progressDialog;
    private Subscription contactsSubscription;

    public static Intent buildIntent(Context context, boolean isEdit, AlbumFullResponse group) {
        Intent intent = new Intent(context, CreatePageActivity.class);
        intent.putExtra(EXTRA_IS_EDIT, isEdit);
        if (group != null) {
            intent.putExtra(EXTRA_GROUP, (android.os.Parcelable) group);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_create_affiliate_group);
        bindViews();
        isEdit = getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);
        group = getIntent().getParcelableExtra(EXTRA_GROUP);
        tvTitle.setText(isEdit ? R.string.legacy_a_edit_page : R.string.legacy_a_create_page);
        btnSave.setText(R.string.legacy_a_save);
        tvAddAdmin.setText(R.string.legacy_a_add_admins);
        tvAddMembers.setText(R.string.legacy_a_add_members);
        tvLocation.setText(R.string.legacy_a_add_location);
        tvParentGroup.setText(R.string.legacy_a_parent_page);
        llExplodeLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        adminsAdapter = new UsersAdapter(admins);
        membersAdapter = new UsersAdapter(members);
        rvAdmins.setLayoutManager(new LinearLayoutManager(this));
        rvAdmins.setAdapter(adminsAdapter);
        rvMembers.setLayoutManager(new LinearLayoutManager(this));
        rvMembers.setAdapter(membersAdapter);

        presenter = new CreatePagePresenter();
        presenter.bindView(this);
        if (isEdit && group != null) {
            edtGroupName.setText(group.getTitle());
            edtDescription.setText(group.getDescription());
            edtTagline.setText(group.getLocationDescription());
            presenter.getAdminsList(group.getAlbumId());
        }
    }

    private void bindViews() {
        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);
        ivAvatar = findViewById(R.id.ivAvatar);
        edtGroupName = findViewById(R.id.edtGroupName);
        edtCode = findViewById(R.id.edtCode);
        edtTagline = findViewById(R.id.edtTagline);
        edtEmail = findViewById(R.id.edtEmail);
        edtWebsite = findViewById(R.id.edtWebsite);
        edtAddress = findViewById(R.id.edtAddress);
        edtDescription = findViewById(R.id.edtDescription);
        tvLocation = findViewById(R.id.tvLocation);
        tvParentGroup = findViewById(R.id.tvParentGroup);
        swPrivate = findViewById(R.id.swPrivate);
        swSecret = findViewById(R.id.swSecret);
        swActions = findViewById(R.id.swActions);
        swAds = findViewById(R.id.swAds);
        swContest = findViewById(R.id.swContest);
        swTrophyCase = findViewById(R.id.swTrophyCase);
        swChat = findViewById(R.id.swChatEnabled);
        swPost = findViewById(R.id.swPostEnabled);
        swRecognition = findViewById(R.id.swRecognition);
        tvAddAdmin = findViewById(R.id.tvAddAdmin);
        tvAddMembers = findViewById(R.id.tvAddMembers);
        rvAdmins = findViewById(R.id.rvAdmins);
        rvMembers = findViewById(R.id.rvMembers);
        llActionsLayout = findViewById(R.id.llActionsLayout);
        llAdvertisementsLayout = findViewById(R.id.llAdvertisementsLayout);
        llRecognitionLayout = findViewById(R.id.llRecognitionLayout);
        llContestsLayout = findViewById(R.id.llContestsLayout);
        llAudienceLayout = findViewById(R.id.llAudienceLayout);
        llChatLayout = findViewById(R.id.llChatLayout);
        llPostLayout = findViewById(R.id.llPostLayout);
        llExplodeLayout = findViewById(R.id.llExplodeLayout);
        btnSave = findViewById(R.id.tvShare);
        imgBack.setOnClickListener(v -> onBackClick());
        ivAvatar.setOnClickListener(v -> onAvatarClick());
        tvLocation.setOnClickListener(v -> onAddLocationClick());
        tvParentGroup.setOnClickListener(v -> onSelectParentGroup());
        tvAddAdmin.setOnClickListener(v -> onAddAdminClick());
        tvAddMembers.setOnClickListener(v -> onAddMembersClick());
        btnSave.setOnClickListener(v -> onShareGroupClick());
        findViewById(R.id.llAdSettings).setOnClickListener(v -> onAdSettingsClick());
        findViewById(R.id.llContestSettings).setOnClickListener(v -> onContestSettingsClick());
        TextView tvExplode = findViewById(R.id.tvExplodeText);
        tvExplode.setText(R.string.legacy_a_delete_page);
        tvExplode.setOnClickListener(v -> onExplodeClick());
    }

    public void onBackClick() {
        onBackPressed();
    }

    public void onAvatarClick() {
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pick, REQUEST_PICK_IMAGE);
    }

    /** The place of the group is where the user is now (the last known location). */
    @SuppressWarnings("MissingPermission")
    public void onAddLocationClick() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, R.string.legacy_a_location_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best == null) {
            Toast.makeText(this, R.string.legacy_a_location_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        tvLocation.setText(best.getLatitude() + "," + best.getLongitude());
    }

    public void onSelectParentGroup() {
        startActivityForResult(new Intent(this, PageSelectionActivity.class), REQUEST_PARENT_GROUP);
    }

    public void onAddAdminClick() {
        pickUsers(admins, adminsAdapter);
    }

    public void onAddMembersClick() {
        pickUsers(members, membersAdapter);
    }

    public void onShareGroupClick() {
        if (TextUtils.isEmpty(textOf(edtGroupName))) {
            edtGroupName.setError(getString(R.string.legacy_a_name_required));
            return;
        }
        presenter.startSaveProcess();
    }

    public void onAdSettingsClick() {
        swAds.toggle();
    }

    public void onContestSettingsClick() {
        swContest.toggle();
    }

    public void onExplodeClick() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.legacy_a_delete_page_confirm)
                .setNegativeButton(R.string.legacy_a_cancel, null)
                .setPositiveButton(R.string.legacy_a_delete, (d, w) -> presenter.deletePage())
                .show();
    }

    /** Lets the user pick among their contacts; the picked ones join the list. */
    private void pickUsers(List<UserEntity> target, UsersAdapter adapter) {
        UserDBEntity me = UserDBEntity.get();
        if (me == null) {
            return;
        }
        contactsSubscription = Dependencies.getServerAPI().searchUserInContacts(me.user_id, null, 100, 1, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<UserEntity> contacts = response == null || response.results == null
                            ? new ArrayList<>() : response.results;
                    String[] names = new String[contacts.size()];
                    boolean[] checked = new boolean[contacts.size()];
                    for (int i = 0; i < contacts.size(); i++) {
                        names[i] = contacts.get(i).displayName();
                        checked[i] = contains(target, contacts.get(i));
                    }
                    new AlertDialog.Builder(this)
                            .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                            .setNegativeButton(R.string.legacy_a_cancel, null)
                            .setPositiveButton(R.string.legacy_a_done, (d, w) -> {
                                for (int i = 0; i < contacts.size(); i++) {
                                    if (checked[i] && !contains(target, contacts.get(i))) {
                                        target.add(contacts.get(i));
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            })
                            .show();
                }, throwable -> Toast.makeText(this, R.string.legacy_a_something_went_wrong, Toast.LENGTH_SHORT).show());
    }

    private static boolean contains(List<UserEntity> users, UserEntity user) {
        for (UserEntity u : users) {
            if (u.user_id != null && u.user_id.equals(user.user_id)) {
                return true;
            }
        }
        return false;
    }

    private static String textOf(AppCompatEditText edit) {
        return edit.getText() == null ? "" : edit.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICK_IMAGE && data.getData() != null) {
            String path = pathOf(data.getData());
            if (path == null) {
                showUploadImageError();
                return;
            }
            initProgress();
            presenter.uploadImage(new File(path), new ProgressRequestBody.UploadCallbacks() {
                @Override
                public void onProgressUpdate(int percentage) {
                }

                @Override
                public void onError() {
                    hideProgressUpload();
                }

                @Override
                public void onFinish() {
                    hideProgressUpload();
                }
            });
            Glide.with(this).load(new File(path)).into(ivAvatar);
        } else if (requestCode == REQUEST_PARENT_GROUP) {
            parentGroup = data.getParcelableExtra("page");
            if (parentGroup != null) {
                tvParentGroup.setText(parentGroup.getTitle());
            }
        }
    }

    @SuppressWarnings("deprecation")
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // Not a media store image.
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        if (contactsSubscription != null) {
            contactsSubscription.unsubscribe();
        }
        presenter.unbindView();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initProgress() {
        if (progressDialog == null) {
            progressDialog = new AlertDialog.Builder(this).setMessage(R.string.legacy_a_saving).setCancelable(false).create();
        }
        progressDialog.show();
    }

    @Override
    public void hideProgressUpload() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public PageMetaData getMetaData() {
        metaData.setPageCode(textOf(edtCode));
        metaData.setLocationDescription(textOf(edtTagline));
        metaData.setEmail(textOf(edtEmail));
        metaData.setWebsite(textOf(edtWebsite));
        metaData.setAddress(textOf(edtAddress));
        Settings settings = metaData.getSettings() != null ? metaData.getSettings() : new Settings();
        settings.setActions(new ActionItem(null, swActions.isChecked()));
        settings.setAdvertisements(new AdsItem(null, swAds.isChecked()));
        settings.setContests(new ContestItem(null, swContest.isChecked()));
        settings.setTrophyCase(new TrophyCaseItem(null, swTrophyCase.isChecked()));
        settings.setChat(new GroupChatSettings(swChat.isChecked()));
        settings.setRecognitionWidget(new RecognitionWidgetItem(null, swRecognition.isChecked()));
        metaData.setSettings(settings);
        return metaData;
    }

    @Override
    public boolean isEditable() {
        return isEdit;
    }

    @Override
    public CreateEditPageModel getPageDetails() {
        return new CreateEditPageModel(textOf(edtGroupName), textOf(edtDescription), textOf(edtTagline),
                tvLocation.getText().toString().contains(",") ? tvLocation.getText().toString() : null,
                swPrivate.isChecked(), swSecret.isChecked(), parentGroup);
    }

    @Override
    public String getPageMetaDataJson() {
        return Altazo.getInstance().getGson().toJson(getMetaData());
    }

    @Override
    public Long getPageId() {
        return group == null ? null : group.getAlbumId();
    }

    @Override
    public void pageSaved() {
        hideProgressUpload();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setAvatar(String url) {
        Glide.with(this).load(url).into(ivAvatar);
    }

    @Override
    public void showPageCreateEditError() {
        hideProgressUpload();
        Toast.makeText(this, R.string.legacy_a_something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLeaderboardData(String rankType, Long leaderboardId) {
        metaData.setPageRankType(rankType);
        metaData.setPageLeaderboardId(leaderboardId);
    }

    @Override
    public void setAudienceData(Long audienceId) {
        metaData.setAlbumAudienceId(audienceId);
    }

    @Override
    public void setAdmins(List<UserEntity> adminsList) {
        admins.clear();
        originalAdmins.clear();
        if (adminsList != null) {
            admins.addAll(adminsList);
            originalAdmins.addAll(adminsList);
        }
        adminsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCategoryData(Long categoryId) {
        metaData.setPageCategoryId(categoryId);
    }

    @Override
    public void showUploadImageError() {
        Toast.makeText(this, R.string.legacy_a_something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public ArrayList<UserEntity> getAdminsList() {
        return admins;
    }

    @Override
    public AlbumFullResponse getPage() {
        return group;
    }

    @Override
    public ArrayList<UserEntity> getAdminsDifference() {
        return removed(originalAdmins, admins);
    }

    @Override
    public ArrayList<UserEntity> getMembersList() {
        return members;
    }

    @Override
    public ArrayList<UserEntity> getMembersDifference() {
        return removed(originalMembers, members);
    }

    private static ArrayList<UserEntity> removed(List<UserEntity> before, List<UserEntity> now) {
        ArrayList<UserEntity> gone = new ArrayList<>();
        for (UserEntity user : before) {
            if (!contains(now, user)) {
                gone.add(user);
            }
        }
        return gone;
    }

    @Override
    public void showAdvancedFeatures(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        llActionsLayout.setVisibility(visibility);
        llAdvertisementsLayout.setVisibility(visibility);
        llRecognitionLayout.setVisibility(visibility);
        llContestsLayout.setVisibility(visibility);
        llAudienceLayout.setVisibility(visibility);
        llChatLayout.setVisibility(visibility);
        llPostLayout.setVisibility(visibility);
    }

    @Override
    public void deleteComplete() {
        hideProgressUpload();
        setResult(RESULT_OK);
        finish();
    }

    /** Rows of the admins or members list: the user's name; a tap asks to take them off the list. */
    private class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<UserEntity> users;

        UsersAdapter(List<UserEntity> users) {
            this.users = users;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(text) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            UserEntity user = users.get(position);
            ((TextView) holder.itemView).setText(user.displayName());
            holder.itemView.setOnClickListener(v -> new AlertDialog.Builder(CreatePageActivity.this)
                    .setMessage(getString(R.string.legacy_a_remove_user, user.displayName()))
                    .setNegativeButton(R.string.legacy_a_cancel, null)
                    .setPositiveButton(R.string.legacy_a_delete, (d, w) -> {
                        users.remove(user);
                        notifyDataSetChanged();
                    })
                    .show());
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }
}
