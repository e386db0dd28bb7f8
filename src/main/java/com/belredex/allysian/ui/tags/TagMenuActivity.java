/*
 * Shows tags sorted into filter tabs, with one TagsFragment per tab, and lets admins start group
 * or broadcast chats from tags they select. onCreate binds the injected TagsPresenter and asks it
 * for the branding color and the tags; the presenter answers through the View callbacks.
 * showFilterTabs sets tabCount and builds the tab bar once the icons are downloaded, and it
 * creates the FragmentHelper. initFragment sizes the fragment array from tabCount, and
 * showFilterTabsContent or initTagsTab then fill those fragments. The chat button records a room
 * mode and opens tag selection; onActivityResult passes the selection to the presenter, which
 * answers through openChatRoom.
 */
package com.belredex.allysian.ui.tags;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.event_bus.broadcast.UpdateWLSetting;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.FragmentHelper;
import com.belredex.allysian.ui.base.NewBaseFragment;
import com.belredex.allysian.ui.chat.UserChatResultList;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;
import com.altazo.responses.CuratedAudiencesAlbumMetaData;
import com.altazo.sdk.responses.AlbumFullResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Presenter view, listener for the broadcast receiver and double-tap target in one. Most fields
 * are shared between the click handlers and the presenter callbacks, so the order of those calls
 * decides which values they see.
 */
@ActivityScope
public class TagMenuActivity extends BaseActivity implements TagsPresenter.View, ListenerUpdateWL,
        IDoubleTapMainTabIcon {

    /**
     * One request code serves both group and broadcast selection; onActivityResult tells them
     * apart by the mode field, not by the code.
     */
    private static final int REQUEST_CODE_SELECT_TAG = 1;

    @BindView(R.id.fl_Chat)
    FrameLayout fl_Chat;
    @BindView(R.id.fl_Tags_Container)
    FrameLayout fl_Tags_Container;
    @BindView(R.id.fl_Add)
    FrameLayout fl_Add;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.txtAddTag)
    TextView txtAddTag;
    @BindView(R.id.txtEdit)
    TextView txtEdit;
    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.llFloatLayout)
    LinearLayout llFloatLayout;
    @BindView(R.id.llBroadcast)
    LinearLayout llBroadcast;
    @BindView(R.id.llGroup)
    LinearLayout llGroup;
    @BindView(R.id.imgChat)
    ImageView imgChat;
    @BindView(R.id.llContainerHsv)
    LinearLayout llContainerHsv;
    @BindView(R.id.txtSearch)
    AppCompatTextView txtSearch;
    @BindView(R.id.edtSearch)
    ClearableEditText edtSearch;

    /**
     * Loaded once in setupAnimation and shared by both option rows; onDestroy sets them to null.
     */
    private Animation fab_open, fab_close;

    /**
     * Flipped by every tap on the chat button and by every activity result. True means the option
     * rows are open and the close icon is shown.
     */
    private boolean state_clicked;
    /**
     * Set by onGroupClick or onBroadcastClick just before tag selection opens, then compared in
     * onActivityResult to pick the room type.
     */
    private String mode = "";
    /**
     * Filled from UserChatResultList after a selection returns; its size plus one becomes the
     * participant count and appears in default room titles.
     */
    private List<UserEntity> userList;
    private List<Long> selectedTagIds;
    /**
     * Tag-matching operator sent with the selection. It stays "OR" unless the result carries a
     * filter extra.
     */
    private String operator = "OR";
    /**
     * Read from the launching intent; the value "ActionsFragment" swaps the menu header for the
     * back header.
     */
    private String name_tag = null;
    @BindView(R.id.layout_header_tag_have_btn_menu)
    LinearLayout layoutHeaderTagHaveBtnMenu;
    @BindView(R.id.layout_header_tag_have_btn_back)
    LinearLayout layoutHeaderTagHaveBtnBack;
    @BindView(R.id.hsvFilterTabs)
    HorizontalScrollView hsvFilterTabs;

    @Inject
    protected TagsPresenter tagsPresenter;

    private UserDBEntity user;
    private String brandingColor;

    /**
     * Tags returned by the selection screen, later attached to the chat room item in openChatRoom.
     */
    private List<Tags> selectedList;
    @BindView(R.id.tagsEmpty)
    EmptyTagLayout emptyTagLayout;

    @BindView(R.id.pbTags)
    ProgressBar pbTags;

    /**
     * One fragment per filter tab, in tab order, created by initFragment and indexed by
     * selectedTab.
     */
    private TagsFragment[] fragmentTags;

    private FragmentHelper fragmentHelper;

    private List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> filterTabs;

    private ProgressDialog loadingProgressDialog;

    /**
     * Index shared by filterTabs, filterTabLayouts and fragmentTags. It is kept across tab-bar
     * rebuilds, so after a rebuild the same position is highlighted again.
     */
    private int selectedTab = 0;

    /**
     * Number of tabs from the last non-empty showFilterTabs call; initFragment sizes the fragment
     * array from it.
     */
    private int tabCount = 0;

    private UpdateWLSetting broadCast;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.imgBorderBroadcast)
    ImageView imgBorderBroadcast;
    @BindView(R.id.imgBorderGroup)
    ImageView imgBorderGroup;
    @BindView(R.id.txtEdit1)
    TextView txtEdit1;
    @BindView(R.id.lnContent)
    LinearLayout lnContent;
    @BindView(R.id.llOverFloat)
    LinearLayout llOverFloat;

    /**
     * Inflated tab views, in the same order as filterTabs; each showFilterTabs call clears the
     * list and fills it again.
     */
    private List<ConstraintLayout> filterTabLayouts = new ArrayList<>();

    /**
     * Order matters here: the content view must exist before ButterKnife binds the views,
     * injection must run before the presenter is used, and user is read before the admin-only
     * visibility is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tags_menu);

        SkylabApplication.getAppComponent().getTagMenuComponent().inject(this);

        ButterKnife.bind(this);

        // Only the extra value "ActionsFragment" changes the header; a missing extra or any other
        // value keeps the menu header.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("name_tag")) {
                name_tag = bundle.getString("name_tag");
                if (name_tag != null && name_tag.equals("ActionsFragment")) {
                    layoutHeaderTagHaveBtnMenu.setVisibility(View.GONE);
                    layoutHeaderTagHaveBtnBack.setVisibility(View.VISIBLE);
                }
            }
        }

        user = UserDBEntity.get();

        registerBroadcast();

        // Created before onRefresh, because showLoadingLoginUi shows this dialog without a null
        // check.
        loadingProgressDialog = DialogFactory.createLoadingDialog(this, getString(R.string.message_loading));
        tagsPresenter.bindView(this);
        tagsPresenter.getBrandingColor();
        txtSearch.setText(R.string.search_private_tags);
        edtSearch.setHint(R.string.search_private_tags);
        setupAnimation();
        eventKeyBoard();
        imgChat.setVisibility(user.isAdmin() ? View.VISIBLE : View.GONE);
        setColorFilterWhiteLabel(btnBack);
        // Starts the tag load; results come back through the View callbacks below.
        onRefresh();
    }

    /**
     * Passes the gesture on only to the selected tab's fragment. The bounds check covers a
     * selectedTab left over from a tab bar that had more tabs.
     */
    @Override
    public void onDoubleTappedMainTabIcon() {
        if (fragmentTags != null && selectedTab < fragmentTags.length && fragmentTags[selectedTab] != null
                && fragmentTags[selectedTab] instanceof IDoubleTapMainTabIcon) {
            ((IDoubleTapMainTabIcon) fragmentTags[selectedTab]).onDoubleTappedMainTabIcon();
        }
    }

    /**
     * The null check covers calls made after onDestroy has set the presenter to null.
     */
    public void onRefresh() {
        if (tagsPresenter != null) {
            tagsPresenter.callTags();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Releases every fragment, unbinds and drops the presenter, and unregisters the receiver
     * before the superclass teardown.
     */
    @Override
    protected void onDestroy() {

        if (fragmentTags != null) {
            for (TagsFragment tagsFragment : fragmentTags) {
                if (tagsFragment != null) {
                    tagsFragment.release();
                }
            }
        }
        if (tagsPresenter != null) {
            tagsPresenter.unbindView(this);
            tagsPresenter = null;
        }
        fab_open = null;
        fab_close = null;
        if (selectedTagIds != null) {
            selectedTagIds.clear();
            selectedTagIds = null;
        }
        unregisterBroadcast();
        super.onDestroy();
    }

    private void setupAnimation() {
        fab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_bottom);
        fab_close = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);
    }


    /**
     * Creates the receiver once and registers it on this activity for a single action string. The
     * receiver is given this activity, which implements ListenerUpdateWL.
     */
    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter("com.belredex.allysian.update.wl");
        if (broadCast == null) {
            broadCast = new UpdateWLSetting(this);
        }
        getContext().registerReceiver(broadCast, intentFilter);
    }

    /**
     * Setting the field to null makes a second call do nothing, so the receiver is never
     * unregistered twice.
     */
    private void unregisterBroadcast() {
        if (broadCast != null) {
            getContext().unregisterReceiver(broadCast);
            broadCast = null;
        }
    }

    /**
     * Filters on every change. Because onTextChanged also fires for setText, clearing the field in
     * onClickCancel resets the filter with an empty keyword.
     */
    private void eventKeyBoard() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterTag(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Filters only the fragment on top of fragmentHelper. Until the icon download callback creates
     * the helper, typing has no effect.
     */
    private void filterTag(String keyword) {
        if (fragmentHelper != null) {
            TagsFragment currentFragment = (TagsFragment) fragmentHelper.peek();
            if (currentFragment != null) {
                currentFragment.filterTags(keyword);
            }
        }
    }

    /**
     * Returns null only while the array is not built; the position is not range-checked, so an
     * index past the array throws ArrayIndexOutOfBoundsException.
     */
    private TagsFragment getFragment(int position) {
        if (fragmentTags == null) {
            return null;
        }
        return fragmentTags[position];
    }

    /**
     * Clears any running animation before starting a new one. Non-admins get the float layout with
     * both rows hidden. On close, the rows are set to GONE right after the slide-out starts.
     */
    @OnClick(R.id.fl_Chat)
    void onClickMessage() {
        state_clicked = !state_clicked;
        setIconClickChat(state_clicked);

        llBroadcast.clearAnimation();
        llGroup.clearAnimation();

        if (state_clicked) {
            llFloatLayout.setVisibility(View.VISIBLE);
            llBroadcast.setVisibility(user.isAdmin() ? View.VISIBLE : View.GONE);
            llGroup.setVisibility(user.isAdmin() ? View.VISIBLE : View.GONE);
            llBroadcast.startAnimation(fab_open);
            llGroup.startAnimation(fab_open);
        } else {
            llGroup.startAnimation(fab_close);
            llBroadcast.startAnimation(fab_close);
            llBroadcast.setVisibility(View.GONE);
            llGroup.setVisibility(View.GONE);
            llFloatLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Records GROUP first so onActivityResult requests a "smart" room. Selection starts with no
     * preselected tags and the OR operator.
     */
    @OnClick(R.id.llGroup)
    public void onGroupClick() {
        mode = RoomMode.GROUP.getValue();
        Navigator.openSelectingTags(this, new ArrayList<Long>(), "OR", REQUEST_CODE_SELECT_TAG, false);
    }

    /**
     * Records BROADCAST, which onActivityResult turns into a "broadcast" room request.
     */
    @OnClick(R.id.llBroadcast)
    public void onBroadcastClick() {
        mode = RoomMode.BROADCAST.getValue();
        Navigator.openSelectingTags(this, new ArrayList<Integer>(), "OR", REQUEST_CODE_SELECT_TAG, true, false);
    }

    /**
     * Swaps the search label for the edit field, then focuses it and opens the keyboard.
     */
    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.setVisibility(View.VISIBLE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }

    /**
     * Clearing the text goes through the text watcher, so the visible fragment's filter is reset
     * as well.
     */
    @OnClick(R.id.txtCancel)
    void onClickCancel() {
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        txtAddTag.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        UIUtils.hideSoftKeyboard(this);
    }

    /**
     * Opens the private tag editor only when the presenter holds at least one tag, then closes the
     * search bar.
     */
    @OnClick({R.id.txtEdit, R.id.txtEdit1})
    void onClickEdit() {
        if (tagsPresenter.getTagsList() != null &&
                tagsPresenter.getTagsList().size() > 0) {
            Navigator.openEditPrivateTags(this, tagsPresenter.getPrivateTags());
            onClickCancel();
        }
    }

    /**
     * When this activity is hosted inside MainActivity, the host's menu handles the tap; otherwise
     * it acts as back.
     */
    @OnClick(R.id.btn_back)
    public void onMenuButtonClick() {
        if (getParent() instanceof MainActivity) {
            ((MainActivity) getParent()).onMenuButtonClick();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Safe to call repeatedly; it dismisses only a dialog that is showing.
     */
    private void hideLoadingDialog() {
        if (loadingProgressDialog != null && loadingProgressDialog.isShowing())
            loadingProgressDialog.dismiss();
    }

    private void showLoadingLoginUi() {
        loadingProgressDialog.show();
    }

    /**
     * Both overloads ignore the list passed in; they only show the container, hide the empty state
     * and close the loading dialog.
     */
    @Override
    public void showContentTagsUi(List<Tags> tagsList) {
        fl_Tags_Container.setVisibility(View.VISIBLE);
        emptyTagLayout.setVisibility(View.GONE);
        hideLoadingDialog();
    }

    @Override
    public void showContentTagsUi(List<Tags> tagsList, String typeSnapshotsListener) {
        if (fl_Tags_Container != null) {
            fl_Tags_Container.setVisibility(View.VISIBLE);
        }

        emptyTagLayout.setVisibility(View.GONE);
        hideLoadingDialog();
    }

    /**
     * Rebuilds the tab bar. With a null or empty input it leaves the bar empty and keeps the
     * previous filterTabs and tabCount. Each tab adds two URL and title pairs, active then
     * inactive, so 3 tabs queue 6 downloads. Only after the download callback has run do the tab
     * views and fragmentHelper exist.
     */
    @Override
    public void showFilterTabs(final List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> filterTabsInput) {
        // clear view
        llContainerHsv.removeAllViews();
        filterTabLayouts.clear();

        if (filterTabsInput == null || filterTabsInput.size() == 0) return;

        whiteLabelSettingPresenter().bindView(this);

        // build list of images & title to download
        List<String> imagesUrl = new ArrayList<>();
        List<String> imagesTitle = new ArrayList<>();

        // Stored before the download starts, because the callback below reads the field and not
        // the parameter.
        filterTabs = filterTabsInput;
        tabCount = filterTabs.size();
        for (CuratedAudiencesAlbumMetaData.AudienceFilterTabs tab : filterTabs) {
            imagesUrl.add(tab.getActive_icon_url());
            imagesTitle.add(tab.getActiveIconTitle());

            imagesUrl.add(tab.getInactive_icon_url());
            imagesTitle.add(tab.getInactiveIconTitle());
        }

        // download images
        whiteLabelSettingPresenter().downloadImages(imagesUrl, imagesTitle, imageList -> {
            for (int i = 0; i < filterTabs.size(); i++) {
                CuratedAudiencesAlbumMetaData.AudienceFilterTabs filterTab = filterTabs.get(i);

                ConstraintLayout rootView = (ConstraintLayout) getLayoutInflater().inflate(R.layout.layout_tags_filter_tabs, hsvFilterTabs, false);
                ImageView imageView = (ImageView) rootView.findViewById(R.id.ivIcon);
                AppCompatTextView textView = (AppCompatTextView) rootView.findViewById(R.id.tvTitle);

                // Local icons are looked up by their title, not by URL; a missing file becomes an
                // empty path.
                File activeImageFile = whiteLabelSettingPresenter().getLocalImage(filterTab.getActiveIconTitle());
                File inactiveImageFile = whiteLabelSettingPresenter().getLocalImage(filterTab.getInactiveIconTitle());
                String activePath = activeImageFile != null ? activeImageFile.getAbsolutePath() : "";
                String inactivePath = inactiveImageFile != null ? inactiveImageFile.getAbsolutePath() : "";

                UIUtils.setImageDrawable(imageView, inactivePath, activePath, null);
                textView.setText(filterTab.getTitle());

                // Final copy of i so the click lambda keeps this tab's own index.
                final int selectedPosition = i;
                // Deselects the previous tab's icon using the old selectedTab, then selects the
                // new one, shows its fragment and updates the empty state for it.
                rootView.setOnClickListener(v -> {
                    filterTabLayouts.get(selectedTab).findViewById(R.id.ivIcon).setSelected(false);

                    selectedTab = selectedPosition;
                    filterTabLayouts.get(selectedTab).findViewById(R.id.ivIcon).setSelected(true);
                    imageView.setSelected(true);
                    fragmentHelper.showFragment(selectedTab);
                    swapTabs(selectedTab);

                });
                if (selectedTab == i) {
                    imageView.setSelected(true);
                } else {
                    imageView.setSelected(false);
                }
                filterTabLayouts.add(rootView);
                // Only adding the view is posted to the UI thread; the views are inflated where
                // the callback runs.
                this.runOnUiThread(() -> {
                    llContainerHsv.addView(rootView);
                });

            }

            // Created only on the first callback; later rebuilds reuse the same helper.
            if (fragmentHelper == null) {
                fragmentHelper = new FragmentHelper(this);
            }

        });

    }

    /**
     * For each tab i, collects the presenter's tags whose tag_group id equals the album id of any
     * album in that tab. The break adds a tag at most once per tab, though one tag can land in
     * several tabs. Example: albums {A, B} and tags in groups A, C, B give that tab the first and
     * third tags. fragmentTags must have at least as many entries as there are tabs.
     */
    @Override
    public void showFilterTabsContent(List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> filterTabs) {
        List<Tags> tagsPublic = tagsPresenter.getTagsList();
        for (int i = 0; i < filterTabs.size(); i++) {
            List<Tags> tagsNew = new ArrayList<>();
            for (Tags tags : tagsPublic) {
                List<AlbumFullResponse> albums = filterTabs.get(i).getCategoryAlbums();
                for (int k = 0; k < albums.size(); k++) {
                    if (albums.get(k).getAlbumId().equals(tags.tag_group.id)) {
                        tagsNew.add(tags);
                        break;
                    }
                }
            }
            if (fragmentTags != null) {
                fragmentTags[i].setTags(tagsNew);
            }
        }
        hideLoadingDialog();
    }

    /**
     * Decodes only the bounds, so the file is checked as a readable image without loading its
     * pixels; a width or height of -1 means decoding failed.
     */
    private boolean isImageExist(String url) {
        File file = getLocalData(url);

        if (file != null && file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            if (options.outWidth != -1 && options.outHeight != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the file only when it exists and decodes as an image; otherwise returns null.
     */
    private File getLocalImage(String url) {
        return isImageExist(url) ? getLocalData(url) : null;
    }

    /**
     * FileUtils maps the URL to its local path; returns null when nothing is stored there.
     */
    private File getLocalData(String url) {
        File imageFile = FileUtils.getLocalImageFilePath(this, url);
        if (imageFile.exists()) {
            return imageFile;
        }

        return null;
    }

    /**
     * Posted to the UI thread so the presenter may call it from any thread.
     */
    @Override
    public void showLoadingTagsUi() {
        this.runOnUiThread(this::showLoadingLoginUi);
    }

    /**
     * Hides the loading dialog on the UI thread, only while the progress bar view is still bound.
     */
    @Override
    public void showErrorLoadingUi(Throwable throwable) {
        this.runOnUiThread(() -> {
            if (pbTags != null) {
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void showContentNewTagsUi() {
        fl_Tags_Container.setVisibility(View.VISIBLE);

        hideLoadingDialog();
        emptyTagLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyTagUi() {
        hideLoadingDialog();
        emptyTagLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Fills the room item with the state saved by onActivityResult. For example, 4 selected users
     * give total_participants 5. userList must already be set, which happens only after a
     * successful selection result.
     */
    @Override
    public void openChatRoom(ChatRoomItem chatRoomItem) {
        this.runOnUiThread(() -> {
            if (chatRoomItem != null) {
                chatRoomItem.dynamic_status = true;
                chatRoomItem.selectedTags = selectedList;
                chatRoomItem.tag_operator = operator;
                chatRoomItem.total_participants = userList.size() + 1;
                Navigator.openConversation(this, chatRoomItem);
            }
        });
    }

    @Override
    public void showSearchTag(List<Tags> tags) {
        emptyTagLayout.setVisibility(View.GONE);
        hideLoadingDialog();
    }

    /**
     * Updates the empty state for the tab at the given position
     *
     * @param position tab position that selected
     */
    private void swapTabs(int position) {
        // Only positions 0 to 2 have names. For those, an empty or null fragment list shows the
        // empty layout; any other position is treated as having content. Example: position 1 with
        // no tags shows the empty state.
        String name = null;
        switch (position) {
            case 0:
                name = "Identity";
                break;
            case 1:
                name = "Location";
                break;
            case 2:
                name = "Behavior";
                break;
        }
        if (name != null) {
            List<Tags> tagsPrivate = fragmentTags[position].getTags();
            if (tagsPrivate == null || tagsPrivate.size() == 0) {
                showEmptyTagUi();
            } else {
                showSearchTag(null);
            }

        } else {
            showSearchTag(null);
        }
    }

    /**
     * Removes any tint first so the close icon is drawn as is; the open icon is tinted again only
     * when a non-blank branding color is known.
     */
    private void setIconClickChat(boolean clicked) {
        imgChat.setColorFilter(null);
        if (clicked) {
            imgChat.setImageResource(R.drawable.icn_chat_composeoptions_button_close);
        } else {
            if (brandingColor != null && !TextUtils.isEmpty(brandingColor.trim())) {
                imgChat.setColorFilter(Color.parseColor(brandingColor));
            }

            imgChat.setImageResource(R.drawable.icn_tags_chat_composeoptions);
        }
    }

    /**
     * Tags of type "tag" open with the current tab's whole list; other types get null. The
     * selected fragment must exist when the type is "tag".
     */
    @Override
    public void onTagClick(Tags tag) {
        TagsFragment currentFragment = getFragment(selectedTab);
        Navigator.openTagDetails(this, tag, tag.type.equals("tag") ? currentFragment.getTags() : null, false);
    }

    /**
     * On touch-down outside the focused EditText, drops focus, hides the keyboard and the add-tag
     * label. The event is then dispatched as usual either way.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    view.clearFocus();
                    UIUtils.hideSoftKeyboard(this);
                    txtAddTag.setVisibility(View.GONE);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * onClickMessage runs first for every result, including a cancelled one, so the option panel
     * opened before selection toggles closed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        onClickMessage();
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_TAG:
                String roomTitle = null;
                // One selected tag gives the room its title; for any other count the default
                // string is used, which for group and BCC includes the participant count.
                selectedList = Parcels.unwrap(data.getParcelableExtra("SelectingTagsActivity.TAGS"));
                if (selectedList.size() == 1) {
                    roomTitle = selectedList.get(0).title;
                }

                userList = UserChatResultList.getInstance().getData();

                Bundle bundle = data.getExtras();
                // Operator and ids change only when both extras are present; otherwise the earlier
                // values are sent.
                if (bundle.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS") &&
                        bundle.containsKey("SelectingTagsActivity.FILTER")) {
                    selectedTagIds = new ArrayList<>();
                    operator = bundle.getString("SelectingTagsActivity.FILTER");
                    selectedTagIds = (ArrayList) bundle.getSerializable("SelectingTagsActivity.SELECTED_TAGS_IDS");
                }

                // Broadcast maps to "broadcast", BCC passes the mode value itself and group maps
                // to "smart". The presenter checks for an existing room and answers through
                // openChatRoom.
                if (mode.equals(RoomMode.BROADCAST.getValue())) {
                    tagsPresenter.checkExistRoomWith(userList, "broadcast", roomTitle == null ? getString(R.string.chat_title_broadcast) : roomTitle, selectedTagIds, operator);

                } else if (mode.equals(RoomMode.BCC.getValue())) {
                    tagsPresenter.checkExistRoomWith(userList, mode, roomTitle == null ? getString(R.string.chat_title_bcc, userList.size() + 1) : roomTitle, selectedTagIds, operator);

                } else if (mode.equals(RoomMode.GROUP.getValue())) {
                    tagsPresenter.checkExistRoomWith(userList, "smart", roomTitle == null ? getString(R.string.chat_title_group, userList.size() + 1) : roomTitle, selectedTagIds, operator);
                }
                break;
        }
    }

    @OnClick(R.id.btnCancel)
    public void onCancelClick() {
        onBackPressed();
    }

    @OnClick(R.id.fl_Add)
    public void onClickFab() {

    }

    /**
     * Returns the id of the frame that hosts the tab fragments.
     */
    @Override
    public int getLayoutId() {
        return R.id.fl_Tags_Container;
    }

    private void setupSegmentedControl() {

    }

    /**
     * Fixed mapping: tab 0 gets identity, 1 location and 2 behavior, matching the names in
     * swapTabs; tagsPrivate is not placed. Needs at least three fragments and an existing
     * fragmentHelper.
     */
    @Override
    public void initTagsTab(List<Tags> tagsPrivate, List<Tags> tagsLocation,
                            List<Tags> tagsIdentity, List<Tags> tagsBehavior) {
        fragmentTags[0].setTags(tagsIdentity);
        fragmentTags[1].setTags(tagsLocation);
        fragmentTags[2].setTags(tagsBehavior);
        swapTabs(fragmentHelper.getPageIndex());
        hideLoadingDialog();
    }

    /**
     * Builds one fragment per tab from tabCount, so it must run after showFilterTabs; a count of 0
     * gives an empty array. Each fragment gets this activity as its listener.
     */
    @Override
    public NewBaseFragment[] initFragment() {
        fragmentTags = new TagsFragment[tabCount];
        for (int i = 0; i < tabCount; i++) {
            fragmentTags[i] = TagsFragment.newInstance(getApplicationContext(), null);
            fragmentTags[i].setListener(this);
        }
        return fragmentTags;
    }

    @Override
    public FragmentManager setFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * registerBroadcast and unregisterBroadcast use this, so the receiver belongs to the activity.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Only asks for the branding color again; setBrandingColor applies the result.
     */
    @Override
    public void updateWL() {
        tagsPresenter.getBrandingColor();
    }

    /**
     * The field is stored before parsing, so an unparseable color throws IllegalArgumentException
     * with the field already changed. SRC_ATOP tints only the opaque pixels of the border images.
     * The add icon and both edit labels are hidden whatever the color is.
     */
    @Override
    public void setBrandingColor(String brandingColor) {
        this.brandingColor = brandingColor;
        imgChat.setColorFilter(Color.parseColor(brandingColor));
        imgBorderBroadcast.setColorFilter(Color.parseColor(brandingColor), PorterDuff.Mode.SRC_ATOP);
        imgBorderGroup.setColorFilter(Color.parseColor(brandingColor), PorterDuff.Mode.SRC_ATOP);
        imgAdd.setColorFilter(Color.parseColor(brandingColor));
        imgAdd.setVisibility(View.GONE);

        txtEdit.setTextColor(Color.parseColor(brandingColor));
        txtCancel.setTextColor(Color.parseColor(brandingColor));
        txtEdit1.setTextColor(Color.parseColor(brandingColor));
        txtEdit.setVisibility(View.GONE);
        txtEdit1.setVisibility(View.GONE);
    }
}
