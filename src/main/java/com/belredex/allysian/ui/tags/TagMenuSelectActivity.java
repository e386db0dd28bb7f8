/*
 * Shows the user's tags split into filter tabs, one fragment per tab, and gathers per-tab sets of
 * tags to add to or remove from the logged-in user, sending them through AltazoManager when Done
 * is pressed. onCreate reads the launch extras, binds the presenter and calls onRefresh; the
 * presenter then reports filter tabs to showFilterTabs, which downloads tab icons, builds the tab
 * strip and creates the FragmentHelper, while initFragment reads the stored tabs to build the
 * fragments. A Categories tab reports selection count and depth through a status listener, and
 * clicking a category with children starts another instance of this activity for result, so
 * selected category IDs travel back up a chain of instances through finishWithSelectedCategories
 * and onActivityResult. A floating button opens tag selection for a group or broadcast room, and
 * the returned tags are passed to the presenter to find or open a chat room.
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
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.event_bus.broadcast.UpdateWLSetting;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.FragmentHelper;
import com.belredex.allysian.ui.base.NewBaseFragment;
import com.belredex.allysian.ui.chat.UserChatResultList;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract;
import com.belredex.allysian.ui.tags.categories.CategoryTagsSelectFragment;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.responses.CuratedAudiencesAlbumMetaData;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.responses.AlbumFullResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.parceler.Parcels;

/**
 * Acts as the presenter's view and as the white-label update listener; updateWL re-requests the
 * branding color so setBrandingColor tints the controls again.
 */
public class TagMenuSelectActivity extends BaseActivity implements TagsSelectPresenter.View, ListenerUpdateWL {
    /**
     * Created in onCreate and set to null in onDestroy, which is why onRefresh checks it for null.
     */
    protected TagsSelectPresenter tagsPresenter;
    @BindView(R.id.btn_back) ImageView btnBack;
    @BindView(R.id.fl_Tags_Container) FrameLayout fl_Tags_Container;
    @BindView(R.id.tagsEmpty) EmptyTagLayout emptyTagLayout;
    @BindView(R.id.pbTags) ProgressBar pbTags;
    @BindView(R.id.hsvFilterTabs) HorizontalScrollView hsvFilterTabs;
    @BindView(R.id.llContainerHsv) LinearLayout llContainerHsv;

    @BindView(R.id.tvHeaderTitle) TextView tvHeaderTitle;
    @BindView(R.id.tvHeaderTitle1) TextView tvHeaderTitle1;
    @BindView(R.id.frameLayoutGradient) ImageView ivFrameLayoutGradient;

    @BindView(R.id.lnEdiText) LinearLayout lnEdiText;
    @BindView(R.id.imgAdd) ImageView imgAdd;
    @BindView(R.id.imgBorderBroadcast) ImageView imgBorderBroadcast;
    @BindView(R.id.imgBorderGroup) ImageView imgBorderGroup;
    /**
     * True while the floating menu is open; onClickMessage flips it before drawing the menu.
     */
    private boolean state_clicked;
    /**
     * Loaded in setupAnimation during onCreate, so they exist before any floating-button click can
     * start them.
     */
    private Animation fab_open, fab_close;
    @BindView(R.id.llFloatLayout) LinearLayout llFloatLayout;
    @BindView(R.id.llBroadcast) LinearLayout llBroadcast;
    @BindView(R.id.llGroup) LinearLayout llGroup;
    @BindView(R.id.llOverFloat) LinearLayout llOverFloat;
    @BindView(R.id.imgChat) ImageView imgChat;
    @BindView(R.id.txtAddTag) TextView txtAddTag;
    @BindView(R.id.edtSearch) ClearableEditText edtSearch;
    @BindView(R.id.txtEdit) TextView txtEdit;
    @BindView(R.id.txtEdit1) TextView txtEdit1;
    @BindView(R.id.txtCancel) TextView txtCancel;
    @BindView(R.id.txtSearch) AppCompatTextView txtSearch;
    @BindView(R.id.lnSearch) LinearLayout lnSearch;
    @BindView(R.id.lnContent) LinearLayout lnContent;
    @BindView(R.id.fl_Add) FrameLayout fl_Add;
    @BindView(R.id.fl_Chat) FrameLayout fl_Chat;
    /**
     * Created in onCreate before anything can show it; hideLoadingDialog checks it for null and
     * whether it is showing.
     */
    private ProgressDialog loadingProgressDialog;
    /**
     * Read once in onCreate; its admin flag decides whether the broadcast and group entries of the
     * floating menu appear.
     */
    private UserDBEntity user;
    /**
     * Stays null until the first icon download in showFilterTabs completes, and is dropped there
     * whenever the tab count changes so a new one is built for the new count.
     */
    private FragmentHelper fragmentHelper;

    /**
     * Filled from the tag-selection result in onActivityResult and read by openChatRoom to count
     * participants.
     */
    private List<UserEntity> userList;
    private List<Long> selectedTagIds;
    private List<Tags> selectedList;
    /**
     * The launch extras kept whole; handed to the category fragment and checked by
     * viewIsNestedCategoryNavigation.
     */
    Bundle creationBundle = null;
    @BindView(R.id.layout_header_tag_have_btn_back) LinearLayout layoutHeaderTagHaveBtnBack;
    @BindView(R.id.layout_header_tag_have_btn_menu) LinearLayout layoutHeaderTagHaveBtnMenu;
    /**
     * Set in initFragment only when a Categories tab exists; while null, the selected category ID
     * array is null in results and empty when launching a nested instance.
     */
    private CategoryTagsContract.CatagoryDataRequester categoryDataRequester;
    /**
     * Set by the group or broadcast click before tag selection opens; the empty default matches
     * none of the room branches in onActivityResult.
     */
    private String mode = "";
    /**
     * Defaults to OR and is replaced only when the selection result carries both the filter and
     * the ID extras.
     */
    private String operator = "OR";
    private String name_tag = null;
    private static final int REQUEST_CODE_SELECT_TAG = 1;
    /**
     * Request code for nested instances of this same activity started from a category with
     * children.
     */
    public static final int REQUEST_CODE_SELECT_CATEGORY = 12002;
    public static final String PARAM_SELECTED_CATEGORY_IDS = "SELECTED_CATEGORY_ID";
    public static final String PARAM_CATEGORY_ID = "CATEGORY_ID";
    public static final String PARAM_INITIAL_ROOT_CATEGORY_ID = "INITIAL_ROOT_CATEGORY_ID";
    private static final String RESULT_PARAM_SELECTED_CATEGORY_IDS = "SELECTED_CATEGORY_IDS";
    public static final String PARAM_CATEGORY_SELECTION_ENDED = "PARAM_CATEGORY_SELECTION_ENDED";
    private CategoryTagsContract.OnCategoryNavigationListener onCategoryNavigationListener;

    /**
     * Stays null unless the launch extras carry a root category ID; forwarded to nested instances
     * only when set.
     */
    private Long rootCategoryId;

    /**
     * Index of the current tab; it indexes filterTabLayouts and fragmentTags and is the key used
     * in selectedTags and deselectedTags.
     */
    private int selectedTab = 0;
    /**
     * Tab count from the previous showFilterTabs call; a different new count discards the
     * FragmentHelper, and initFragment sizes fragmentTags by it.
     */
    private int tabCount = 0;
    /**
     * Compared with tab titles after the tabs are built; a visible tab with a matching title is
     * clicked programmatically.
     */
    private String initialSelectedTab;
    public static final String PARAM_INITIAL_SELECTED_TAB = "PARAM_INITIAL_SELECTED_TAB";
    /**
     * When it holds exactly one entry, the search row and tab strip are hidden and the header
     * shows that entry.
     */
    private List<String> showOnlySelectedTabs = null;
    public static final String KNOWN_TABS_CATEGORIES = "Categories";
    public static final String PARAM_SHOW_ONLY_SELECTED_TABS = "PARAM_SHOW_ONLY_SELECTED_TABs";
    private List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> filterTabs;
    /**
     * Holds one layout per filter tab, hidden ones included, so its indexes line up with
     * filterTabs and fragmentTags.
     */
    private List<ConstraintLayout> filterTabLayouts = new ArrayList<>();
    /**
     * Per tab, tags the user does not yet hold but has checked; deselectedTags holds tags the user
     * holds but has unchecked, so together they hold only net pending changes.
     */
    private Map<Integer, Set<Tags>> selectedTags = new HashMap<>();
    private Map<Integer, Set<Tags>> deselectedTags = new HashMap<>();
    private String brandingColor;
    /**
     * Pushed by the category fragment; finishWithSelectedCategories does nothing while it is zero,
     * and updateUI shows Done when it is above zero.
     */
    private Integer categoriesSelectedCount = 0;
    private Integer categoryDepth = 0;
    /**
     * Registered in onCreate and unregistered and nulled in onDestroy.
     */
    private UpdateWLSetting broadCast;
    /**
     * Passed to the category fragment in initFragment; count and depth changes both end in
     * updateUI so the Done labels follow the category selection.
     */
    private CategoryTagsContract.CategoryStatusListener categoryStatusListener = new CategoryTagsContract.CategoryStatusListener() {
        @Override
        public void onNumberOfCategoriesSelected(Integer categoriesSelectedCount) {
            TagMenuSelectActivity.this.categoriesSelectedCount = categoriesSelectedCount;
            updateAppBarCategoryButton(TagMenuSelectActivity.this.categoriesSelectedCount, categoryDepth);
        }

        @Override
        public void onCategoryDepthChanged(Integer depth) {
            categoryDepth = depth;
            updateAppBarCategoryButton(TagMenuSelectActivity.this.categoriesSelectedCount, categoryDepth);
        }

        @Override
        public void searchComplete() {
            // The category fragment reports a finished search here so the loading dialog opened
            // for it is closed.
            hideLoadingDialog();
        }
    };

    public TagMenuSelectActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags_menu_select);
        // The presenter gets a branding-color use case built on the white-label repository, a job
        // executor and the UI thread.
        tagsPresenter = new TagsSelectPresenter(new GetBrandingColor(new WhiteLabelDataRepository(this), new JobExecutor(), new UIThread()));
        // Binding must follow setContentView and come before the extras are read, because the
        // ActionsFragment case below changes bound header views.
        ButterKnife.bind(TagMenuSelectActivity.this);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // Kept separately from extras so later checks and the category fragment see the same
            // launch bundle.
            creationBundle = intent.getExtras();
            if (extras != null && extras.containsKey("name_tag")) {
                name_tag = extras.getString("name_tag");
                // When opened from ActionsFragment the header with a back button replaces the
                // header with a menu button.
                if (name_tag != null && name_tag.equals("ActionsFragment")) {
                    layoutHeaderTagHaveBtnMenu.setVisibility(View.GONE);
                    layoutHeaderTagHaveBtnBack.setVisibility(View.VISIBLE);
                }
            }
            if (extras != null && extras.containsKey(PARAM_INITIAL_SELECTED_TAB)) {
                initialSelectedTab = extras.getString(PARAM_INITIAL_SELECTED_TAB);
            }
            if (extras != null && extras.containsKey(PARAM_SHOW_ONLY_SELECTED_TABS)) {
                showOnlySelectedTabs = extras.getStringArrayList(PARAM_SHOW_ONLY_SELECTED_TABS);
            }
            if (extras != null && extras.containsKey(PARAM_INITIAL_ROOT_CATEGORY_ID)) {
                rootCategoryId = extras.getLong(PARAM_INITIAL_ROOT_CATEGORY_ID);
            }
        }
        user = UserDBEntity.get();
        registerBroadcast();
        loadingProgressDialog = DialogFactory.createLoadingDialog(this, getString(R.string.message_loading));
        // The view is bound before getBrandingColor so the color result can reach
        // setBrandingColor.
        tagsPresenter.bindView(this);
        tagsPresenter.getBrandingColor();
        txtSearch.setText(R.string.search_private_tags);
        edtSearch.setHint(R.string.search_private_tags);
        setupAnimation();
        eventKeyBoard();
        imgChat.setVisibility(View.GONE);
        setColorFilterWhiteLabel(btnBack);
        // Starts the tag load; the tab strip and fragments appear only later through
        // showFilterTabs.
        onRefresh();
    }

    public void onRefresh() {
        if (tagsPresenter != null) tagsPresenter.callTags();
    }

    @Override protected void onStart() {
        super.onStart();
    }

    /**
     * Releases each tab fragment, unbinds the presenter and unregisters the receiver before the
     * activity goes away; nulled fields make later callbacks find nothing to act on.
     */
    @Override protected void onDestroy() {
        if (fragmentTags != null) {
            for (TagsSelectFragment tagsSelectFragment : fragmentTags) {
                if (tagsSelectFragment != null) {
                    tagsSelectFragment.release();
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
     * Reuses an existing receiver object; it listens for the white-label update action on the
     * activity context returned by getContext.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter("com.belredex.allysian.update.wl");
        if (broadCast == null) {
            broadCast = new UpdateWLSetting(this);
        }
        getContext().registerReceiver(broadCast, filter);
    }

    /**
     * Setting the field to null makes a second call do nothing.
     */
    private void unregisterBroadcast() {
        if (broadCast != null) {
            getContext().unregisterReceiver(broadCast);
            broadCast = null;
        }
    }

    /**
     * Every change to the search text filters the fragment currently on top, including the reset
     * to empty text done by onClickCancel.
     */
    private void eventKeyBoard() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterTag(s.toString());
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Does nothing until showFilterTabs has created the FragmentHelper; only the top fragment is
     * filtered, not every tab.
     */
    private void filterTag(String query) {
        if (fragmentHelper != null) {
            TagsSelectFragment tagSelectFragment = (TagsSelectFragment) fragmentHelper.peek();
            if (tagSelectFragment != null) {
                tagSelectFragment.filterTags(query);
            }
        }
    }

    /**
     * Returns null before initFragment has run; filterTab must be below tabCount, as the array is
     * not bounds-checked here.
     */
    private TagsSelectFragment getFragment(int filterTab) {
        if (fragmentTags == null) {
            // Fragments have not been initialized
            return null;
        }
        return fragmentTags[filterTab];
    }



    /**
     * Also called from onActivityResult after a tag selection returns, which flips the menu back
     * to closed because it was open when group or broadcast was chosen.
     */
    @OnClick(R.id.fab) void onClickMessage() {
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
            // The close animations start, but the layouts are hidden right after, in the same
            // call.
            llGroup.startAnimation(fab_close);
            llBroadcast.startAnimation(fab_close);
            llBroadcast.setVisibility(View.GONE);
            llGroup.setVisibility(View.GONE);
            llFloatLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Records the group mode first so onActivityResult knows which room to open, then starts tag
     * selection with no preselected IDs and the OR operator.
     */
    @OnClick(R.id.llGroup) public void onGroupClick() {
        mode = RoomMode.GROUP.getValue();
        Navigator.openSelectingTags(this, new ArrayList<Long>(), "OR", REQUEST_CODE_SELECT_TAG, false);
    }

    @OnClick(R.id.llBroadcast) public void onBroadcastClick() {
        mode = RoomMode.BROADCAST.getValue();
        // Same as the group case but in broadcast mode, with an Integer list and two flags for the
        // selection screen.
        Navigator.openSelectingTags(this, new ArrayList<Integer>(), "OR", REQUEST_CODE_SELECT_TAG, true, false);
    }

    /**
     * Swaps the collapsed search row for the edit field, focuses it and raises the keyboard.
     */
    @OnClick(R.id.lnSearch) public void onClickLnSearch() {
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.setVisibility(View.VISIBLE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(TagMenuSelectActivity.this, edtSearch);
    }

    /**
     * Clearing the text triggers the text watcher, so the current fragment is filtered with an
     * empty query before the search UI collapses.
     */
    @OnClick(R.id.txtCancel) void onClickCancel() {
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        txtAddTag.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        UIUtils.hideSoftKeyboard(this);
    }

    /**
     * Flattens the per-tab sets into two ID lists; for example tab 0 holding tags 5 and 7 as added
     * and tab 2 holding tag 9 as removed gives added IDs 5 and 7 in set order and removed ID 9.
     * With nothing pending only the category result is attempted; otherwise the changes are sent
     * and, on a valid status, the sets are cleared, tags reloaded and the category result
     * attempted, while a failure only closes the dialog and keeps the pending sets for another
     * try.
     */
    @OnClick({R.id.txtEdit, R.id.txtEdit1}) void onClickEdit() {
        List<Long> selectedTagIds = new ArrayList<>();
        List<Long> deselectedTagIds = new ArrayList<>();

        for (Map.Entry<Integer, Set<Tags>> entry : selectedTags.entrySet()) {
            Set<Tags> currTabTags = entry.getValue();
            for (Tags tag : currTabTags) {
                selectedTagIds.add(tag.tagId);
            }
        }

        for (Map.Entry<Integer, Set<Tags>> entry : deselectedTags.entrySet()) {
            Set<Tags> currTabTags = entry.getValue();
            for (Tags tag : currTabTags) {
                deselectedTagIds.add(tag.tagId);
            }
        }

        if (selectedTagIds.size() == 0 && deselectedTagIds.size() == 0) {
            finishWithSelectedCategories(true);
        } else {
            showLoadingTagsUi();
            AltazoManager.getInstance().addOrRemoveAudienceIdsToLoggedInUser(selectedTagIds, deselectedTagIds, (status, response, throwable, data) -> {
                if (status.equals(AltazoApiCall.Status.Valid)) {
                    selectedTags.clear();
                    deselectedTags.clear();
                    onRefresh();
                    // Finishes only when categories are selected.
                    finishWithSelectedCategories(true);
                } else {
                    hideLoadingDialog();
                }
            });
        }

        // Runs right away, without waiting for the server callback, so the search UI collapses at
        // once.
        onClickCancel();
    }

    /**
     * Finishes only when at least one category is selected; otherwise the activity stays open. The
     * result carries the selected IDs, null without a category requester, and whether the whole
     * selection ended, which a parent instance reads in onActivityResult.
     */
    private void finishWithSelectedCategories(boolean categorySelectionEnded) {
        if (categoriesSelectedCount != 0) {
            long[] selectedCategoryList = categoryDataRequester != null ? getSelectedCategoryIds() : null;
            Intent result = new Intent();
            result.putExtras(BundleHelp.build().putLongArray(PARAM_SELECTED_CATEGORY_IDS, selectedCategoryList).putBoolean(PARAM_CATEGORY_SELECTION_ENDED, categorySelectionEnded).getBundle());
            setResult(RESULT_OK, result);
            hideLoadingDialog();
            finish();
        }
    }

    /**
     * Delegates to MainActivity when this activity is hosted inside it, otherwise behaves like
     * back.
     */
    @OnClick(R.id.btn_back) public void onMenuButtonClick() {
        if (getParent() instanceof MainActivity) {
            ((MainActivity) getParent()).onMenuButtonClick();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Copies the first count entries of the requester's list into a primitive array; the list must
     * hold at least that many entries.
     */
    private long[] getSelectedCategoryIds() {
        final long[] categoryList;
        if (categoryDataRequester != null) {
            int selectedCategoryCount = categoryDataRequester.getSelectedCategoryCount();
            categoryList = new long[selectedCategoryCount];
            List<Long> selectedCategoryList = categoryDataRequester.getSelectedCategoryIds();
            for (int i = 0; i < selectedCategoryCount; i++) {
                categoryList[i] = selectedCategoryList.get(i);
            }
        } else {
            categoryList = null;
        }
        return categoryList;
    }

    /**
     * Does nothing when the dialog was never created or is not showing, so several callbacks may
     * call it in turn.
     */
    private void hideLoadingDialog() {
        if (loadingProgressDialog != null && loadingProgressDialog.isShowing()) {
            loadingProgressDialog.dismiss();
        }
    }

    /**
     * Shows the dialog directly; calls from other threads go through showLoadingTagsUi.
     */
    private void showLoadingLoginUi() {
        loadingProgressDialog.show();
    }

    @Override public void showContentTagsUi(List<Tags> tags) {
        fl_Tags_Container.setVisibility(View.VISIBLE);
        emptyTagLayout.setVisibility(View.GONE);
        hideLoadingDialog();
    }

    @Override public void showContentTagsUi(List<Tags> tags, String nameTag) {
        if (fl_Tags_Container != null) fl_Tags_Container.setVisibility(View.VISIBLE);
        emptyTagLayout.setVisibility(View.GONE);
        hideLoadingDialog();
    }


    /**
     * Clears the old tab views first, so null or empty metadata leaves an empty strip while the
     * previous FragmentHelper stays. Icon URLs and file names are collected in pairs, active then
     * inactive, so three tabs give six entries of each.
     */
    @Override
    public void showFilterTabs(List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> filterTabsMetaData) {
        llContainerHsv.removeAllViews();
        filterTabLayouts.clear();

        if (filterTabsMetaData == null || filterTabsMetaData.size() == 0) {
            return;
        }
        whiteLabelSettingPresenter().bindView(this);
        List<String> urls = new ArrayList<>();
        List<String> fileNames = new ArrayList<>();
        filterTabs = filterTabsMetaData;

        if (tabCount != filterTabsMetaData.size()) {
            if (fragmentHelper != null) {
                fragmentHelper.remove();
            }
            fragmentHelper = null;
        }

        tabCount = filterTabs.size();

        for (CuratedAudiencesAlbumMetaData.AudienceFilterTabs tab : filterTabs) {
            urls.add(tab.getActive_icon_url());
            fileNames.add(tab.getActiveIconTitle());
            urls.add(tab.getInactive_icon_url());
            fileNames.add(tab.getInactiveIconTitle());
        }

        // Tab views are built only after the icons have been downloaded; adding each view to the
        // strip is posted to the UI thread.
        whiteLabelSettingPresenter().downloadImages(urls, fileNames, (value) -> {
            for (int i = 0; i < filterTabs.size(); i++) {
                CuratedAudiencesAlbumMetaData.AudienceFilterTabs currTab = filterTabs.get(i);
                final int index = i;
                ConstraintLayout constraintLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.layout_tags_filter_tabs, hsvFilterTabs, false);
                ImageView iconImage = constraintLayout.findViewById(R.id.ivIcon);
                AppCompatTextView tvTitle = constraintLayout.findViewById(R.id.tvTitle);
                // An icon missing from local storage leaves its path empty.
                File selectedFile = whiteLabelSettingPresenter().getLocalImage(currTab.getActiveIconTitle());
                File unSelectedFile = whiteLabelSettingPresenter().getLocalImage(currTab.getInactiveIconTitle());
                String selectedPath = "";
                String unSelectedPath = "";

                if (selectedFile != null) {
                    selectedPath = selectedFile.getAbsolutePath();
                }

                if (unSelectedFile != null) {
                    unSelectedPath = unSelectedFile.getAbsolutePath();
                }

                UIUtils.setImageDrawable(iconImage, unSelectedPath, selectedPath, null);
                tvTitle.setText(currTab.getTitle());

                // Clears the icon of the previous tab, marks the new one, shows its fragment and
                // updates the empty state; fragmentHelper is created after this loop, before any
                // click can arrive.
                constraintLayout.setOnClickListener(v -> {
                    filterTabLayouts.get(selectedTab).findViewById(R.id.ivIcon).setSelected(false);
                    selectedTab = index;
                    filterTabLayouts.get(selectedTab).findViewById(R.id.ivIcon).setSelected(true);
                    iconImage.setSelected(true);
                    fragmentHelper.showFragment(selectedTab);
                    swapTabs(selectedTab);
                });

                // A tab with no album, null or -1, is hidden unless it is the Categories tab.
                if (currTab.getAlbumId() == null || currTab.getAlbumId() == -1) {
                    if (!KNOWN_TABS_CATEGORIES.equals(currTab.getTitle())) {
                        constraintLayout.setVisibility(View.GONE);

                        // Selection moves to the next index, wrapping around; with three tabs and
                        // tab 0 hidden while selected, selection becomes 1 and is marked when
                        // index 1 is built, while with tab 2 hidden and selected it wraps to 0.
                        if (selectedTab == i && filterTabsMetaData.size() > 1) {
                            // Tabs before index i have already been built, so when selection
                            // moves back to an earlier index its icon is marked selected here.
                            selectedTab = (selectedTab + 1) % filterTabsMetaData.size();
                            if (selectedTab < i) {
                                filterTabLayouts.get(selectedTab).findViewById(R.id.ivIcon).setSelected(true);
                            }
                        }
                    }
                }

                // Marks the icon only for the tab chosen at this point, so one icon ends up
                // selected.
                if (selectedTab == i) {
                    iconImage.setSelected(true);
                } else {
                    iconImage.setSelected(false);
                }

                // Hidden tabs are stored too, so index i here always matches filterTabs and
                // fragmentTags.
                filterTabLayouts.add(constraintLayout);

                runOnUiThread(() -> llContainerHsv.addView(constraintLayout));
            }

            // An existing helper is kept when the tab count did not change.
            if (fragmentHelper == null) {
                fragmentHelper = new FragmentHelper(TagMenuSelectActivity.this);
            }

            // callOnClick runs the click listener above, which needs the FragmentHelper just
            // created; hidden tabs are skipped, and if several titles match, each is clicked and
            // the last wins.
            if (!TextUtils.isEmpty(initialSelectedTab)) {
                for (int i = 0; i < filterTabLayouts.size(); i++) {
                    ConstraintLayout filterTabView = filterTabLayouts.get(i);
                    AppCompatTextView tvTitle = filterTabView.findViewById(R.id.tvTitle);
                    String tabTitle = tvTitle.getText().toString();
                    if (initialSelectedTab.equals(tabTitle) && filterTabView.getVisibility() != View.GONE) {
                        filterTabView.callOnClick();
                    }
                }
            }

            // If we are to show only a single tab, hide the 'All tabs' UI (e.g. search tag UI elements)
            if (showOnlySelectedTabs != null && showOnlySelectedTabs.size() == 1) {
                lnSearch.setVisibility(View.GONE);
                hsvFilterTabs.setVisibility(View.GONE);
                ivFrameLayoutGradient.setVisibility(View.GONE);

                // Both header title views show the single tab name.
                tvHeaderTitle.setText(showOnlySelectedTabs.get(0));
                tvHeaderTitle1.setText(showOnlySelectedTabs.get(0));
            }
        });
    }

    /**
     * For each tab, keeps the presenter's tags whose group ID matches any album of that tab; the
     * break adds a tag once per tab even when several albums match, but a tag may land in more
     * than one tab. For example albums 3 and 8 in tab 1 give it every tag whose group ID is 3 or
     * 8.
     */
    @Override
    public void showFilterTabsContent(List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> filterTabs) {
        List<Tags> allTags = tagsPresenter.getTagsList();

        for (int i = 0; i < filterTabs.size(); i++) {
            List<Tags> subset = new ArrayList<>();
            for (Tags tag : allTags) {
                List<AlbumFullResponse> albums = filterTabs.get(i).getCategoryAlbums();
                for (int j = 0; j < albums.size(); j++) {
                    AlbumFullResponse album = albums.get(j);
                    if (album.getAlbumId().equals(tag.tag_group.id)) {
                        subset.add(tag);
                        break;
                    }
                }
            }

            // Before initFragment has run no fragment gets its tags; filterTabs must not have more
            // entries than fragmentTags.
            if (fragmentTags != null) {
                fragmentTags[i].setTags(subset);
            }
        }

        hideLoadingDialog();
        // Refreshes the Done labels after the content is set.
        updateUI();
    }

    /**
     * Decodes only the image bounds, so no pixels are loaded; BitmapFactory reports -1 for the
     * size when the file cannot be decoded, and such a file counts as missing.
     */
    private boolean isImageExist(String fileName) {
        File file = getLocalData(fileName);
        boolean isImageExist = false;
        if (file != null && file.exists()) {
            String path = file.getPath();
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bmOptions);
            if (bmOptions.outWidth == -1 || bmOptions.outHeight == -1) {
                isImageExist = false;
            } else {
                isImageExist = true;
            }
        }
        return isImageExist;
    }

    /**
     * Returns the file only when it exists and decodes as an image, otherwise null.
     */
    private File getLocalImage(String fileName) {
        if (isImageExist(fileName)) {
            return getLocalData(fileName);
        }
        return null;
    }

    /**
     * Returns null when no file exists at the local image path for this name.
     */
    private File getLocalData(String fileName) {
        File localImage = FileUtils.getLocalImageFilePath(this, fileName);
        if (localImage.exists()) {
            return localImage;
        }
        return null;
    }

    /**
     * Posted to the UI thread so presenter callbacks on other threads can request the dialog.
     */
    @Override public void showLoadingTagsUi() {
        runOnUiThread(() -> showLoadingLoginUi());
    }

    /**
     * The dialog is closed only when the progress bar view is bound; the error itself is not
     * shown.
     */
    @Override public void showErrorLoadingUi(Throwable error) {
        runOnUiThread(() -> {
            if (pbTags != null) {
                hideLoadingDialog();
            }
        });
    }

    @Override public void showContentNewTagsUi() {
        fl_Tags_Container.setVisibility(View.VISIBLE);
        hideLoadingDialog();
        emptyTagLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the empty layout as well, so the empty state is never shown from here.
     */
    @Override public void showEmptyTagUi() {

        hideLoadingDialog();
        emptyTagLayout.setVisibility(View.GONE);
    }

    /**
     * Marks the room as dynamic and attaches the tags and operator from the last selection result;
     * with four users in userList the room reports five participants, the logged-in user included.
     * userList must already be filled by onActivityResult.
     */
    @Override public void openChatRoom(ChatRoomItem chatRoomItem) {
        runOnUiThread(() -> {
            if (chatRoomItem != null) {
                chatRoomItem.dynamic_status = true;
                chatRoomItem.selectedTags = selectedList;
                chatRoomItem.tag_operator = operator;
                chatRoomItem.total_participants = userList.size() + 1;
                Navigator.openConversation(TagMenuSelectActivity.this, chatRoomItem);
            }
        });
    }

    @Override public void onTagsLoaded(List<Tags> tags, List<Tags> tagsTemp1, boolean dryRun) {

    }

    @Override public void showSearchTag(List<Tags> listTagSearch) {
        emptyTagLayout.setVisibility(View.GONE);
        hideLoadingDialog();
    }

    /**
     * Positions 0 to 2 get a title and any other position leaves it empty; any title other than
     * Private goes to showSearchTag(null), which hides the empty layout and the loading dialog.
     */
    private void swapTabs(int position) {
        String title = "";
        switch (position) {
            case 0:
                title = "Identity";
                break;
            case 1:
                title = "Location";
                break;
            case 2:
                title = "Behavior";
                break;
        }
        if (title.equals("Private")) {
            TagsSelectFragment fragmentPrivate = fragmentTags[0];
            List<Tags> listTags = fragmentPrivate.getTags();
            if (listTags == null || listTags.size() == 0) {
                showEmptyTagUi();
            }
        } else {
            showSearchTag(null);
        }
    }

    /**
     * The filter is cleared first so the close icon is drawn untinted; the closed icon is tinted
     * again only when a non-blank branding color is known.
     */
    private void setIconClickChat(boolean isClick) {
        imgChat.setColorFilter(null);
        if (isClick) {
            imgChat.setImageResource(R.drawable.icn_chat_composeoptions_button_close);
        } else {
            if (brandingColor != null && !TextUtils.isEmpty(brandingColor.trim())) {
                imgChat.setColorFilter(Color.parseColor(brandingColor));
            }
            imgChat.setImageResource(R.drawable.icn_tags_chat_composeoptions);
        }
    }

    /**
     * Both lists are merged into the current tab's sets by comparing each tag with what the
     * logged-in user already holds: a new tag that is checked is added to selected and one that is
     * unchecked removed from it, while a held tag that is unchecked is added to deselected and one
     * checked again removed from it. For example unchecking held tag 3 queues its removal, and
     * checking it again cancels that.
     */
    @Override public void onTagClick(Tags mTags, List<Tags> listTag1, List<Tags> listTagTemp, boolean isGanerateFilter) {
        if (!selectedTags.containsKey(selectedTab)) {
            selectedTags.put(selectedTab, new HashSet<>());
        }

        if (!deselectedTags.containsKey(selectedTab)) {
            deselectedTags.put(selectedTab, new HashSet<>());
        }

        for (Tags tag : listTag1) {
            boolean hasTag = UserDBEntity.loggedInHasTag(tag.tagId);
            if (!hasTag) {
                if (tag.isChecked) {
                    selectedTags.get(selectedTab).add(tag);
                } else {
                    selectedTags.get(selectedTab).remove(tag);
                }
            } else if (hasTag) {
                //add into tag selected to remove
                if (!tag.isChecked) {
                    deselectedTags.get(selectedTab).add(tag);
                } else {
                    deselectedTags.get(selectedTab).remove(tag);
                }
            }
        }

        for (Tags tag : listTagTemp) {
            boolean hasTag = UserDBEntity.loggedInHasTag(tag.tagId);
            if (!hasTag) {
                if (tag.isChecked) {
                    selectedTags.get(selectedTab).add(tag);
                } else {
                    selectedTags.get(selectedTab).remove(tag);
                }
            } else if (hasTag) {
                //add into tag selected to remove
                if (!tag.isChecked) {
                    deselectedTags.get(selectedTab).add(tag);
                } else {
                    deselectedTags.get(selectedTab).remove(tag);
                }
            }
        }
        updateUI();
    }

    /**
     * A touch starting outside the focused text field drops focus, hides the keyboard and the
     * add-tag text; the event is still passed on.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent event) {
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect outBound = new Rect();
                view.getGlobalVisibleRect(outBound);
                boolean isInside = outBound.contains((int) event.getRawX(), (int) event.getRawY());
                if (!isInside) {
                    view.clearFocus();
                    UIUtils.hideSoftKeyboard(this);
                    txtAddTag.setVisibility(View.GONE);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Only RESULT_OK is handled; cancelled tag or category screens leave everything unchanged.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_TAG) {
                onClickMessage();
                // The unwrapped list is kept for openChatRoom; a single tag supplies the room
                // title, otherwise a default title is used.
                selectedList = Parcels.unwrap(data.getParcelableExtra("SelectingTagsActivity.TAGS"));
                List<Tags> listTagsGroup = selectedList;
                String nameTitle = null;
                if (listTagsGroup.size() == 1) {
                    nameTitle = listTagsGroup.get(0).title;
                }
                userList = UserChatResultList.getInstance().getData();

                Bundle bundle = data.getExtras();

                // Both extras must be present for the operator and IDs to be replaced; otherwise
                // the previous values are used.
                if (bundle.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS") &&
                        bundle.containsKey("SelectingTagsActivity.FILTER")
                ) {

                    selectedTagIds = new ArrayList<>();

                    operator = bundle.getString("SelectingTagsActivity.FILTER");

                    selectedTagIds = (ArrayList<Long>) bundle.getSerializable("SelectingTagsActivity.SELECTED_TAGS_IDS");
                }

                // The mode recorded before selection picks the room type: broadcast as broadcast,
                // group as smart and BCC by its own mode value, with default titles for BCC and
                // group counting userList plus one.
                if (mode.equals(RoomMode.BROADCAST.getValue())) {
                    tagsPresenter.checkExistRoomWith(userList, "broadcast", nameTitle == null ? getString(R.string.chat_title_broadcast) : nameTitle, selectedTagIds, operator);
                } else if (mode.equals(RoomMode.BCC.getValue())) {
                    tagsPresenter.checkExistRoomWith(userList, mode, nameTitle == null ? getString(R.string.chat_title_bcc, userList.size() + 1) : nameTitle, selectedTagIds, operator);
                } else if (mode.equals(RoomMode.GROUP.getValue())) {
                    tagsPresenter.checkExistRoomWith(userList, "smart", nameTitle == null ? getString(R.string.chat_title_group, userList.size() + 1) : nameTitle, selectedTagIds, operator);
                }

            }
            // A nested instance returned its category IDs; they replace the category fragment's
            // selection through the navigation listener set in initFragment. When that instance
            // reports the whole selection ended, this one finishes too if it has selections, so
            // the IDs climb the chain of instances.
            if (requestCode == REQUEST_CODE_SELECT_CATEGORY) {
                long[] selectedCategoryIds = data.getLongArrayExtra(PARAM_SELECTED_CATEGORY_IDS);
                List<Long> selectedCategoryList = new LinkedList<>();
                if (selectedCategoryIds != null) {
                    for (long categoryId : selectedCategoryIds) {
                        selectedCategoryList.add(categoryId);
                    }
                }
                onCategoryNavigationListener.updateCategoryIds(selectedCategoryList);
                Bundle returnBundle = data.getExtras();
                if (BundleHelp.contains(returnBundle, PARAM_CATEGORY_SELECTION_ENDED) && data.getBooleanExtra(PARAM_CATEGORY_SELECTION_ENDED, false)) {
                    // Whole category selection process ended - pass the selected IDs back to the calling activity
                    finishWithSelectedCategories(true);
                }
            }
        }
    }

    /**
     * In a nested instance with selections, finishing with the ended flag false makes the parent
     * update its IDs but stay open; otherwise this behaves as back.
     */
    @OnClick(2131362165) public void onCancelClick() {
        // Determine if we are part of a nested navigation structure and perform necessary action
        if (categoriesSelectedCount > 0 && viewIsNestedCategoryNavigation()) {
            finishWithSelectedCategories(false);
        } else {
            onBackPressed();
        }
    }

    /**
     * Nested means a starting category was given that differs from the root, or no root was given;
     * for example category 10 with root 10 is not nested, while category 10 with root 4 is.
     * getLong returns a primitive, so the boxed values are never null and the result rests on the
     * key checks and the comparison.
     */
    private boolean viewIsNestedCategoryNavigation() {
        boolean nestedNavigation = false;
        if (creationBundle != null) {
            boolean hasCategoryData = creationBundle.containsKey(PARAM_CATEGORY_ID);
            boolean hasRootData = creationBundle.containsKey(PARAM_INITIAL_ROOT_CATEGORY_ID);
            if (hasCategoryData) {
                Long startCategoryId = creationBundle.getLong(PARAM_CATEGORY_ID);
                if (hasRootData) {
                    Long rootCategoryId = creationBundle.getLong(PARAM_INITIAL_ROOT_CATEGORY_ID);
                    nestedNavigation = startCategoryId != null && rootCategoryId != null && !startCategoryId.equals(rootCategoryId);
                } else {
                    nestedNavigation = startCategoryId != null;
                }
            }
        }
        return nestedNavigation;
    }

    @Override
    public void updateWL() {
        tagsPresenter.getBrandingColor();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot parse. After tinting,
     * the add icon and both Done labels are hidden and relabelled, and updateUI shows Done again
     * if changes are pending.
     */
    @Override
    public void setBrandingColor(String color) {
        brandingColor = color;
        imgChat.setColorFilter(Color.parseColor(color));
        imgBorderBroadcast.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
        imgBorderGroup.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
        imgAdd.setColorFilter(Color.parseColor(color));
        imgAdd.setVisibility(View.GONE);
        txtEdit.setTextColor(Color.parseColor(color));
        txtCancel.setTextColor(Color.parseColor(color));
        txtEdit1.setTextColor(Color.parseColor(color));
        txtEdit.setVisibility(View.GONE);
        txtEdit.setText(R.string.done);
        txtEdit1.setVisibility(View.GONE);
        txtEdit1.setText(R.string.done);
        updateUI();
    }

    /**
     * Sums pending additions and removals over all tabs; for example two added tags on tab 0 and
     * one removed tag on tab 1 give three and two, and Done shows when either count or the
     * category count is above zero.
     */
    private void updateUI() {
        int selectedCount = 0;
        for (Map.Entry<Integer, Set<Tags>> entry : selectedTags.entrySet()) {
            Set<Tags> currTabTags = entry.getValue();
            selectedCount += currTabTags.size();
        }

        int removedCount = 0;
        for (Map.Entry<Integer, Set<Tags>> entry : deselectedTags.entrySet()) {
            Set<Tags> currTabTags = entry.getValue();
            removedCount += currTabTags.size();
        }

        if (selectedCount > 0 || removedCount > 0 || categoriesSelectedCount > 0) {
            txtEdit.setVisibility(View.VISIBLE);
            txtEdit1.setVisibility(View.VISIBLE);
        } else {
            txtEdit.setVisibility(View.GONE);
            txtEdit1.setVisibility(View.GONE);
        }
    }

    /**
     * Needs at least three fragments; the second, first and fourth lists go to tabs 0, 1 and 2,
     * then the empty state is updated for the current page.
     */
    @Override
    public void initTagsTab(List<Tags> listTag0, List<Tags> listTag1, List<Tags> listTag2, List<Tags> listTag3) {
        fragmentTags[0].setTags(listTag2);
        fragmentTags[1].setTags(listTag1);
        fragmentTags[2].setTags(listTag3);
        swapTabs(fragmentHelper.getPageIndex());
        hideLoadingDialog();
    }



    /**
     * Created in initFragment with one slot per tab.
     */
    private TagsSelectFragment[] fragmentTags;

    /**
     * Reads filterTabs and tabCount, so it must run only after showFilterTabs stored them. The
     * Categories tab gets the category fragment with both listeners and the launch bundle, and its
     * navigation listener and data requester are kept; every fragment reports tag clicks to
     * onTagClick here.
     */
    @Override public NewBaseFragment[] initFragment() {
        fragmentTags = new TagsSelectFragment[tabCount];
        for (int i = 0; i < tabCount; i++) {
            if (KNOWN_TABS_CATEGORIES.equals(filterTabs.get(i).getTitle())) {
                fragmentTags[i] = CategoryTagsSelectFragment.newInstance(getApplicationContext(), categoryStatusListener, onCategoryClickListener, creationBundle);
                onCategoryNavigationListener = ((CategoryTagsContract.View) fragmentTags[i]).getOnCategoryBackListener();
                categoryDataRequester = ((CategoryTagsContract.View) fragmentTags[i]).getCategoryDataRequester();
            } else {
                fragmentTags[i] = TagsSelectFragment.newInstance(getApplicationContext(), null);
            }
            fragmentTags[i].setListener(this);
        }
        return fragmentTags;
    }

    /**
     * Launches a new instance of this activity for the clicked category, passing the current
     * selection, header mode, initial tab, single-tab list and, when known, the root category so
     * the child can compare against it.
     */
    private CategoryTagsContract.OnCategoryClickListener onCategoryClickListener = new CategoryTagsContract.OnCategoryClickListener() {
        @Override
        public void onCategoryWithChildrenClicked(CategoryTagsContract.DataModel model) {
            Long categoryId = model.getCategoryId();
            long[] selectedCategoryIds = categoryDataRequester != null ? getSelectedCategoryIds() : new long[0];
            // Copied into an ArrayList because the bundle takes an ArrayList while the field is a
            // List; an empty list is sent when none was given.
            ArrayList<String> showOnlySelectedTabs = TagMenuSelectActivity.this.showOnlySelectedTabs != null
                    ? new ArrayList<>(TagMenuSelectActivity.this.showOnlySelectedTabs) : new ArrayList<>();
            BundleHelp.Builder bundleBuilder = BundleHelp.build().putLong(TagMenuSelectActivity.PARAM_CATEGORY_ID, categoryId).putLongArray(
                    TagMenuSelectActivity.PARAM_SELECTED_CATEGORY_IDS, selectedCategoryIds)
                    .putString("name_tag", name_tag)
                    .putString(PARAM_INITIAL_SELECTED_TAB, initialSelectedTab)
                    .putStringArrayList(PARAM_SHOW_ONLY_SELECTED_TABS, showOnlySelectedTabs);
            // Only set root category ID if it has been set
            if (rootCategoryId != null) {
                bundleBuilder.putLong(TagMenuSelectActivity.PARAM_INITIAL_ROOT_CATEGORY_ID, rootCategoryId);
            }
            IntentHelp.build(TagMenuSelectActivity.this, TagMenuSelectActivity.class).setExtras(
                    bundleBuilder.getBundle()).startActivityForResult(REQUEST_CODE_SELECT_CATEGORY);
        }
    };

    /**
     * Ends in updateUI, so the Done labels follow the category count reported by the category
     * fragment.
     */
    private void updateAppBarCategoryButton(Integer selectCategoryCount, Integer categoryDepth) {
        if (categoryDepth <= 0) {
            selectCategoryCount.intValue();
        }
        updateUI();
    }

    /**
     * Supplies the support fragment manager for the tab fragments.
     */
    @Override public FragmentManager setFragmentManager() {
        return getSupportFragmentManager();
    }

    private void setupSegmentedControl() {

    }

    /**
     * The activity itself is the context, so the receiver registered on it must be unregistered in
     * onDestroy.
     */
    @Override public Context getContext() {
        return this;
    }

    /**
     * The id of the container view, not a layout resource, where the tab fragments are shown.
     */
    @Override public int getLayoutId() {
        return R.id.fl_Tags_Container;
    }

    @OnClick(2131362951) public void onClickFab() {
    }
}
