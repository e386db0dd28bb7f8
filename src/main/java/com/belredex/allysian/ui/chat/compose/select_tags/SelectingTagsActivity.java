/*
 * Lets the user pick audience tags, shown as chips grouped by tag group under server-defined
 * filter tabs, and returns the picked tags, their ids and an AND/OR operator to the calling
 * screen. onCreate binds the presenter and starts loading tags. Through the view callbacks,
 * showFilterTabs builds one segmented button per active tab, and showFilterTabsContent files tags
 * under each tab title and draws the checked tab via showContentTagsUI. Chip clicks add or remove
 * tags in the static listSelectedTags and ask the presenter for a fresh user count, and
 * tappedOnApply checks participant limits and packs the result. In parallel, a network location
 * fix feeds a location search that sets the default location.
 */
package com.belredex.allysian.ui.chat.compose.select_tags;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.GetTargetUsersResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.chat.UserChatResultList;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.ToastHelp;
import com.altazo.responses.CuratedAudiencesAlbumMetaData;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AudienceOperator;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.LocationResponse;
import com.altazo.sdk.responses.LocationSearchResponse;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apmem.tools.layouts.FlowLayout;
import org.parceler.Parcels;

public class SelectingTagsActivity extends BaseActivity implements SelectingTagsView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Extra key holding the tag ids: the launching intent supplies previously chosen ids under it,
     * and the result carries the final ids under it.
     */
    public static final String SELECTED_TAGS_IDS = "SelectingTagsActivity.SELECTED_TAGS_IDS";
    /**
     * Result extra holding listSelectedTags, wrapped with Parcels.
     */
    public static final String SELECTED_TAGS = "SelectingTagsActivity.TAGS";
    public static final String FRIEND_RESTRICT = "SelectingTagsActivity.FRIEND_RESTRICT";
    public static final String IS_BROADCAST = "SelectingTagsActivity.BROADCAST";
    /**
     * Result extra: 1 when apply ran with no tags through the all-users path, otherwise 0.
     */
    public static final String IS_ALLUSERS = "SelectingTagsActivity.ALLUSERS";
    /**
     * Result extra holding the operator string "AND" or "OR"; a RESULT_CODE reply from a child
     * reads a boolean under the same key.
     */
    public static final String SELECTED_FILTER = "SelectingTagsActivity.FILTER";
    /**
     * Custom result code handled in onActivityResult, where the child returns wrapped tags under
     * SELECTED_TAGS_IDS and the filter checkbox state under SELECTED_FILTER.
     */
    public static final int RESULT_CODE = 2;

    /**
     * Result extra holding the integer parsed from the all-contacts count label.
     */
    public static final String COUNT_ALLUSERS = "SelectingTagsActivity.COUNT_ALLUSERS";
    /**
     * Tags picked by the user, in click order. Being static, the list is shared by every instance;
     * onCreate resets it, chip clicks add and remove entries, and it is returned on apply.
     */
    public static List<Tags> listSelectedTags = new ArrayList<>();
    public static List<String> listTilte = new ArrayList<>();
    public static boolean isChecked;
    public static boolean isClickApply = false;
    /**
     * Read from the "non_friend_restrict" extra. When false, apply enforces the participant limit
     * and adds the user-count extras.
     */
    public static boolean isNonFriendRestrict;

    /**
     * Only the location title is compared, against the checked tab title, to choose the paged
     * location drawing path.
     */
    private static final String TAG_CATEGORY_TITLE_PERFORMANCE = "Behavior";
    private static final String TAG_CATEGORY_TITLE_INTERESTS = "Interests";
    private static final String TAG_CATEGORY_TITLE_IDENTITY = "Identity";
    private static final String TAG_CATEGORY_TITLE_LOCATION = "Location";

    @BindView(R.id.layoutFlow)
    FlowLayout layoutFlow;
    @BindView(R.id.tagsHolder)
    NestedScrollView tagsHolder;
    @BindView(R.id.layoutFilter)
    LinearLayout layoutFilter;
    @BindView(R.id.tvSelectedItems)
    TextView tvSelectedItems;
    @BindView(R.id.cbFilter)
    CheckBox cbFilter;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressBarTags)
    ProgressBar progressBarTags;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tvApply)
    AppCompatTextView tvApply;
    @BindView(R.id.tvNumOfUsers)
    TextView tvNumOfUsers;
    @BindView(R.id.layoutNumTags)
    LinearLayout layoutNumTags;
    @BindView(R.id.tvNumTags)
    TextView tvNumTags;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvAllUsers)
    TextView tvAllUsers;
    @BindView(R.id.tvNumOfContacts)
    TextView tvNumOfContacts;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.ivNumTags)
    ImageView ivNumTags;
    @BindView(R.id.ivNumOfUsers)
    ImageView ivNumOfUsers;
    @BindView(R.id.segmentedTabs)
    SegmentedGroup segmentedTabs;
    @BindView(R.id.lnEdiText)
    LinearLayout layoutEdiText;
    @BindView(R.id.edtSearch)
    ClearableEditText edtSearch;
    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lnSearch)
    LinearLayout layoutSearch;
    @BindView(R.id.layoutSearchSelectedTags)
    FrameLayout layoutSearchSelectedTags;
    @BindView(R.id.txtSearch)
    TextView tvSearch;

    /**
     * When set, getMyLocation reports this place instead of the device fix.
     */
    private static LocationResponse mSelectedLocation;
    /**
     * Last fix from the network provider; null until getLocation or the listener supplies one.
     */
    private Location myLocation;

    /**
     * Chip background colour strings for unselected and selected smart and private tags, filled by
     * getColorFromWhiteLabelSetting.
     */
    private String pathSmart;
    private String pathPrivate;
    private String pathSmartSelected;
    private String pathPrivateSelected;

    /**
     * Set by showTitleAndNumber; its id is sent when the participant list is opened with nothing
     * selected.
     */
    private Tags allUserTag;
    private SelectingTagsPresenter presenter;

    /**
     * Ids of selected ecosystem-group tags as of the previous updateTagsUI run, used to find which
     * ones are new so the view can scroll to them.
     */
    List<Long> selectedExperienceTagsPrevious = new ArrayList<>();
    /**
     * Ids of the selection: seeded from the launching intent, then rebuilt from listSelectedTags
     * once isLoadTag is set and on apply.
     */
    private List<Long> selectedTagIds = new ArrayList<>();
    /**
     * Tags of the checked tab. Every drawing and counting path reads this list.
     */
    private List<Tags> tagsList = new ArrayList<>();
    /**
     * Users matching the current selection, as last reported by the presenter; apply hands them on
     * through UserChatResultList.
     */
    private List<UserEntity> targetUsers = new ArrayList<>();
    private boolean isTabSelectedTag = false;
    /**
     * Title of the checked segment. updateTagsUI and updateLocationTagsUI call equals on it, so it
     * has to be set before any drawing.
     */
    private String tabSelected = null;
    /**
     * Set when a child screen returns RESULT_OK, so the next apply takes its users from
     * SelectedTagsActivity once.
     */
    private boolean isLoadNumUser;
    /**
     * Broadcast mode skips the participant-limit checks on apply.
     */
    private boolean isbroadcast = false;
    /**
     * Becomes true once the all-users tag is known. It allows apply with no tags, and chip clicks
     * then count users with AND instead of OR.
     */
    private boolean isAllApply = false;
    private int isAllUsers = 0;
    private View view;
    /**
     * False until the first showContentTagsUI has seeded listSelectedTags from the incoming ids;
     * after that, listSelectedTags is treated as the source of the selection.
     */
    private boolean isLoadTag;
    /**
     * Last inflated group header; the reverse methods remove it when its group draws nothing.
     */
    private View viewGroupTitle;
    private Dialog locationSettingsDialog;
    /**
     * Paging for the location tab: pages of TAGS_PAGE_SIZE tags counted so far, and
     * totalInflatedTagsNum is one past the last tag index queued.
     */
    private int tagsInflatedPages = 0;
    private final int TAGS_PAGE_SIZE = 300;
    private int totalInflatedTagsNum;
    /**
     * Current page of tags; only the location drawing path reads it.
     */
    private List<Tags> tagsToInflate = new ArrayList<>();
    /**
     * Uppercase group titles already drawn on the location tab, so appending a later page adds no
     * duplicate headers.
     */
    private Set<String> drawedLocationTagsTitles = new HashSet<>();
    /**
     * First non-CUSTOM place returned by the default location search.
     */
    private LocationResponse defaultLocation;
    /**
     * Tab title to that tab's tags, built in showFilterTabsContent and read whenever a tab is
     * checked.
     */
    private Map<String, List<Tags>> filterTags = new HashMap<>();
    private String currentFilter = null;

    /**
     * Builds a Location with only latitude and longitude copied from mSelectedLocation when one is
     * set; otherwise returns the device fix, which may still be null.
     */
    public Location getMyLocation() {
        if (mSelectedLocation != null) {
            Location location = new Location("gps");
            location.setLatitude(mSelectedLocation.getLatitude());
            location.setLongitude(mSelectedLocation.getLongitude());
            return location;
        }
        return myLocation;
    }
    private LocationManager mLocationManager;

    /**
     * Requests the device location from the network provider
     */
    protected void getLocation() {
        // Asks for every network update, with a zero time and zero distance threshold, sent to the
        // listener.
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0F, locationListenerNetwork);

        // A cached fix makes the wait unnecessary, so updates stop and the search runs at once;
        // with no cached fix, the listener delivers one later.
        myLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        if (myLocation != null) {
            mLocationManager.removeUpdates(locationListenerNetwork);
            performGetDefaultLocation();
        }
    }

    /**
     * Works in two phases: with no fix yet, it goes through the permission dispatcher's
     * getLocationWithPermissionCheck and stops, and the listener or getLocation calls back here
     * once a fix exists. With a fix, it runs a silent location search around it with radius 50,
     * page 0 and size 100.
     */
    private void performGetDefaultLocation() {
        if (myLocation == null) {
            SelectingTagsActivityPermissionsDispatcher.getLocationWithPermissionCheck(this);
            return;
        }
        AltazoApiHelper.set(this, "location_search_default")
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .locationApi()
                .performSearchLocations(myLocation,
                        null,
                        null,
                        null,
                        50d,
                        getResources().getBoolean(R.bool.location_search_use_geocode),
                        0, 100,
                        new IOnFinished<LocationSearchResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status, LocationSearchResponse locationSearchResponse, AltazoException e, Object... objects) {
                                // On a Valid reply, defaultLocation is set. Any other status only
                                // shows a generic error toast and leaves defaultLocation as it
                                // was.
                                switch (status) {
                                    case Valid:
                                        // First location that is not a custom one becomes the default
                                        for (final LocationResponse lr : locationSearchResponse.getLocations()) {
                                            if (!lr.getType().equals("CUSTOM")) {
                                                defaultLocation = lr;
                                                break;
                                            }
                                        }
                                        break;
                                    default:
                                        ToastHelp.textUnknownErrorPleaseTryAgain();
                                }
                            }
                        });
    }

    private LocationListener locationListenerNetwork = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Updates are removed only when coarse location permission is granted.
            if (ActivityCompat.checkSelfPermission(SelectingTagsActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mLocationManager.removeUpdates(locationListenerNetwork);
            }

            // Stores the fix and runs the default location search with it.
            myLocation = location;
            performGetDefaultLocation();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {
            // A disabled provider prompts the user to open the system location settings.
            openLocationOptions();
        }
    };

    /**
     * The dialog is kept in a field so the button callbacks can dismiss it. Yes opens the system
     * location source settings, and No only closes the dialog.
     */
    private void openLocationOptions() {
        locationSettingsDialog = DialogHelper.constructAlertDialogWithYesNoButton(this,
                getString(R.string.location_permission_dialog_title),
                getString(R.string.location_permission_dialog_message_lower_m),
                new DialogHelper.OnDialogYesNoButtonClickedListener() {
                    @Override
                    public void onYesClick() {
                        locationSettingsDialog.dismiss();

                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }

                    @Override
                    public void onNoClick() {
                        locationSettingsDialog.dismiss();
                    }
                });
        locationSettingsDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecting_tags);
        edtSearch.setHint(R.string.search);
        tvSearch.setText(R.string.search);
        txtCancel.setVisibility(View.GONE);
        tvCancel.setTypeface(Typeface.DEFAULT_BOLD);

        // The search watcher and the chip colours are set up before any tag is drawn, since
        // drawing reads the colour fields.
        setUpSearchEvent();
        getColorFromWhiteLabelSetting();

        ServerAPI serverAPI = Dependencies.getServerAPI();
        new TagsDataRepository(serverAPI);
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(this.getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(whiteLabelDataRepository, new JobExecutor(), new UIThread());
        // The presenter is bound to this view before any request, and its answers come back
        // through the SelectingTagsView callbacks, starting with setBrandingColor.
        presenter = new SelectingTagsPresenter(getBrandingColor);
        presenter.bindView(this);
        presenter.getBrandingColor();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Only when the previous ids are present are the restrict flag and the broadcast flag
            // read; otherwise they keep their current values.
            if (bundle.containsKey(SELECTED_TAGS_IDS)) {
                tvSelectedItems.setText(getResources().getString(R.string.select_tags));
                selectedTagIds = (List<Long>) bundle.getSerializable(SELECTED_TAGS_IDS);
                isNonFriendRestrict = bundle.getBoolean("non_friend_restrict");
                if (bundle.containsKey(IS_BROADCAST)) {
                    isbroadcast = bundle.getBoolean(IS_BROADCAST);
                }
            }
        }
        // The location manager has to exist before performGetDefaultLocation, because the
        // permission path leads to getLocation, which uses it.
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        performGetDefaultLocation();
        presenter.callTags();
        // Resets the shared static selection for this screen; the ids from the extras are applied
        // to it later, on the first showContentTagsUI.
        isLoadTag = false;
        listSelectedTags = new ArrayList<>();
        tvSelectedItems.setText(getResources().getString(R.string.select_tags));
        // Inflate the next page of tags once the last one scrolls into view
        tagsHolder.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // A list shorter than one page was drawn in full, so there is nothing to page.
            if (tagsList.size() < TAGS_PAGE_SIZE) {
                return;
            }
            // Every tag is already queued.
            if (totalInflatedTagsNum == tagsList.size()) {
                return;
            }

            // forFilter is the bottom of the last chip minus the bottom of the visible window. For
            // example, a last bottom of 5200 with scrollY 4000 and height 1200 gives 0, so the
            // next page loads.
            int firstVisiblePos = tagsHolder.getScrollY();
            int lastVisiblePos = tagsHolder.getHeight();
            View lastChild = layoutFlow.getChildAt(layoutFlow.getChildCount() - 1);
            int lastLeftTag = lastChild != null ? lastChild.getBottom() : -1;

            int forFilter = lastLeftTag - (lastVisiblePos + firstVisiblePos);
            if (forFilter <= 0) {
                // For 700 tags with the page count rising to 3: 700 is below 900, so
                // totalInflatedTagsNum is 700 and tags 600 to 699 are queued.
                tagsInflatedPages++;
                totalInflatedTagsNum = tagsList.size() >= tagsInflatedPages * TAGS_PAGE_SIZE
                        ? tagsInflatedPages * TAGS_PAGE_SIZE
                        : tagsList.size();
                tagsToInflate.clear();
                for (int i = (tagsInflatedPages - 1) * TAGS_PAGE_SIZE; i < totalInflatedTagsNum; i++) {
                    tagsToInflate.add(tagsList.get(i));
                }
                // On the location tab this appends just the queued page; other tabs redraw the
                // whole tagsList from scratch.
                updateTagsUI(edtSearch.getText().toString());
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        // Swaps the search placeholder for the edit field, focuses it and raises the soft
        // keyboard.
        layoutEdiText.setVisibility(View.VISIBLE);
        layoutSearch.setVisibility(View.GONE);

        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }

    @OnClick({R.id.tvNumOfUsers, R.id.tvNumTags, R.id.ivNumTags})
    public void onClickShowUsers() {
        // Nothing happens until a user count has produced target users.
        if (targetUsers.size() == 0) return;
        if (SelectingTagsActivity.listSelectedTags != null && SelectingTagsActivity.listSelectedTags.size() > 0) {
            // With a selection, the participant list opens for the picked tag ids; otherwise it
            // opens for the all-users tag id alone.
            sendTagsSelected();
        } else {
            sendAllContacts();
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            // Reloads the tags, and the presenter callbacks clear the refresh spinner.
            presenter.callTags();
        }
    }

    private void sendTagsSelected() {
        List<Long> tagsId = new ArrayList<>();
        for (Tags tag : listSelectedTags) {
            tagsId.add(tag.tagId);
        }
        navigateToParticipants(tagsId);
    }

    private void sendAllContacts() {
        List<Long> tagsId = new ArrayList<>();
        tagsId.add(allUserTag.tagId);
        navigateToParticipants(tagsId);
    }

    private void navigateToParticipants(List<Long> tagsId) {
        // AND when the filter checkbox is ticked, otherwise OR.
        String filter = cbFilter.isChecked() ? "AND" : "OR";
        Navigator.openListParticipantOfTagActivity(SelectingTagsActivity.this, tagsId, filter, isNonFriendRestrict);
    }

    /**
     * Applies the branding colour to the action texts and icons; Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    @Override
    public void setBrandingColor(String color) {
        tvApply.setTextColor(Color.parseColor(color));
        tvNumOfUsers.setTextColor(Color.parseColor(color));
        ivNumOfUsers.setColorFilter(Color.parseColor(color));
        tvCancel.setTextColor(Color.parseColor(color));
        tvNumTags.setTextColor(Color.parseColor(color));
        ivNumTags.setColorFilter(Color.parseColor(color));
        tvAllUsers.setTextColor(Color.parseColor(color));
        tvNumOfContacts.setTextColor(Color.parseColor(color));
    }

    @Override
    public void allUsersLoaded(GetTargetUsersResponse response) {
        // A null response keeps the old count and users. Apply runs either way.
        if (response != null) {
            tvNumOfUsers.setText(String.valueOf(response.count));
            targetUsers = response.results;
        }
        tappedOnApply();
    }

    @Override
    public void showLoadingTagsProgressUI() {
        swipeRefreshLayout.setRefreshing(true);
        progressBarTags.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFilterTabs(List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> audienceFilterTabs) {
        setupSegmentedControl(audienceFilterTabs);
    }

    @Override
    public void showFilterTabsContent(List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> audienceFilterTabs) {
        // For each tab, collects every loaded tag whose group id equals one of the tab's category
        // album ids.
        List<Tags> allTags = presenter.getTagsList();
        for (int i = 0; i < audienceFilterTabs.size(); i++) {
            Map<Long, Tags> filterMap = new HashMap<>();
            CuratedAudiencesAlbumMetaData.AudienceFilterTabs audienceFilterTab = audienceFilterTabs.get(i);

            for (Tags tag : allTags) {
                List<AlbumFullResponse> albumFullResponses = audienceFilterTab.getCategoryAlbums();
                for (int j = 0; j < albumFullResponses.size(); j++) {
                    if (tag.tag_group != null && albumFullResponses.get(j).getAlbumId().equals(tag.tag_group.id)) {
                        // Keyed by tag id, so a tag matching several albums appears once; HashMap
                        // values come back in no set order, and reverseTagChild later sorts them
                        // by title.
                        filterMap.put(tag.tagId, tag);
                    }
                }
            }


            if (filterTags != null) {
                // Keyed by tab title, so two tabs with the same title keep only the later one's
                // tags. Inactive tabs are filed too, though they get no button.
                filterTags.put(audienceFilterTab.getTitle(), new ArrayList<>(filterMap.values()));
            }
        }

        swipeRefreshLayout.setRefreshing(false);

        // The checked id is used as a child index, which holds because addButton numbers the
        // buttons 0, 1, 2 in insertion order.
        int selectedTabRadioId = segmentedTabs.getCheckedRadioButtonId();
        RadioButton currRadioBtn = (RadioButton) segmentedTabs.getChildAt(selectedTabRadioId);
        currentFilter = currRadioBtn.getText().toString();
        tabSelected = currentFilter;
        showContentTagsUI(filterTags.get(currentFilter), currentFilter);
        edtSearch.setEnabled(true);
    }

    @Override
    public void showContentTagsUI(List<Tags> tags, String tabTitle) {
        // Hides the loading spinner before drawing, and an empty or null list clears the flow and
        // the working tag list.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (tags == null || tags.size() < 1) {
            this.tagsList = new ArrayList<>();
            layoutFlow.removeAllViews();
            tvSelectedItems.setText(getResources().getString(R.string.select_tags));
            return;
        }
        this.tagsList = tags;

        // The first draw covers up to two pages: 250 tags gives 250, and 1000 tags gives 600.
        int initialInflatedTagsNum = tagsList.size() < TAGS_PAGE_SIZE * 2 ? tagsList.size() : TAGS_PAGE_SIZE * 2;
        layoutFlow.removeAllViews();
        this.tagsToInflate.clear();
        for (int i = 0; i < initialInflatedTagsNum; i++) {
            tagsToInflate.add(tagsList.get(i));
        }
        // Counted as pages 1 and 2, so the first scroll-triggered load is page 3.
        tagsInflatedPages = 2;
        this.totalInflatedTagsNum = initialInflatedTagsNum;
        // Location headers are forgotten because the flow was just emptied.
        this.drawedLocationTagsTitles.clear();


        // Every tag on this tab is first unchecked, then rechecked from selectedTagIds, so the
        // chip state follows the stored selection.
        if (selectedTagIds != null) {
            for (Tags tag : tags) {
                tag.isChecked = false;
            }
            // After the first load, selectedTagIds is rebuilt from listSelectedTags so changes
            // made on other tabs carry over.
            if (listSelectedTags != null && listSelectedTags.size() >= 0 && isLoadTag) {
                selectedTagIds = new ArrayList<>();
                for (Tags tags1 : listSelectedTags) {
                    selectedTagIds.add(tags1.tagId);
                }
            }
            for (long id : selectedTagIds) {
                for (Tags tag : tags) {
                    if (tag.tagId == id) {
                        tag.isChecked = true;
                        break;
                    }
                }
            }
        }
        // On the first load with incoming ids, the selection is rebuilt across the presenter's
        // full tag list, not only this tab, so preselected tags on other tabs count too.
        if (selectedTagIds != null && selectedTagIds.size() > 0 && !isLoadTag) {
            listSelectedTags = new ArrayList<>();
            for (Tags tag : presenter.getTagsList()) {
                for (Long id : selectedTagIds) {
                    if (id == tag.tagId) {
                        tag.isChecked = true;
                        listSelectedTags.add(tag);
                        break;
                    }
                }
            }

            isLoadTag = true;
        } else if (listSelectedTags != null) {
            for (Tags tag : listSelectedTags) {
                selectedTagIds.add(tag.tagId);
            }
            isLoadTag = true;
        }


        // The location tab appends its headers and the queued page without a full redraw; other
        // tabs redraw every group.
        if (TAG_CATEGORY_TITLE_LOCATION.equals(tabSelected)) {
            updateLocationTagsUI(edtSearch.getText().toString());
        } else {
            updateTagsUI(edtSearch.getText().toString());
        }
        updateLayout();
    }

    @Override
    public void showSearchTag(List<Tags> tags) {

    }

    @Override
    public void showErrorLoadingUi(Throwable e) {
        // Hides the spinners on a failed load and leaves the drawn tags as they are.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showTitleAndNumber(Tags allUserTag) {
        // Two known server titles are swapped for localized strings, and any other title is shown
        // as it is; storing the tag enables apply with no selection.
        if (allUserTag.title.equals("All Contacts"))
            tvAllUsers.setText(getString(R.string.all_contacts));
        else if (allUserTag.title.equals("All Users"))
            tvAllUsers.setText(getString(R.string.all_users));
        else tvAllUsers.setText(allUserTag.title);
        this.allUserTag = allUserTag;
        isAllApply = true;
    }

    @Override
    public void showLoadingTagsUI() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoadingTagsUI() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideLoadingTagsProgressUI() {
        if (progressBarTags != null) {
            progressBarTags.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showUserCount(GetTargetUsersResponse response) {
        // Updates the count label and the target users only; unlike allUsersLoaded, it does not
        // apply.
        if (response != null) {
            tvNumOfUsers.setText(String.valueOf(response.count));
            targetUsers = response.results;
        }
    }

    @Override
    public void showLoadingTagsUi() {
        showLoadingTagsUI();
    }

    @OnClick(R.id.tvCancel)
    public void tappedOnCancel() {
        // Closes without setResult, so the caller receives RESULT_CANCELED.
        finish();
    }

    @OnClick(R.id.tvApply)
    void tappedOnApply() {

        // Check to see whether you should perform the query against all users
        if (listSelectedTags.size() == 0) {
            // Without an all-users tag there is nothing to target, so the user is asked to pick a
            // tag.
            if (!isAllApply) {
                DialogFactory.showSimpleDialog(this, getString(R.string.select_tag_title), getString(R.string.select_tag_message));
                return;
            } else {
                isAllUsers = 1;
                // The contacts label must hold a plain integer, or parseInt throws.
                int allUserCount = Integer.parseInt(tvNumOfContacts.getText().toString());
                if (whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().getWLData() != null) {
                    // Broadcasts are exempt. Otherwise, more contacts than chat_max_participants
                    // shows the limit notice and stops.
                    if (!isbroadcast && allUserCount > whiteLabelSettingPresenter().getWLData().chat_max_participants.value) {
                        DialogFactory.showConfirmDialog(this,
                                getString(R.string.toast_header_total_users),
                                getString(R.string.toast_content_total_users_limit, whiteLabelSettingPresenter().getWLData().chat_max_participants.value),
                                null).show();
                        return;
                    }
                } else {
                    // Without white-label data, the limit notice cites 300.
                    DialogFactory.showConfirmDialog(this,
                            getString(R.string.toast_header_total_users),
                            getString(R.string.toast_content_total_users_limit, 300),
                            null).show();
                }
            }
        } else {
            isAllUsers = 0;
        }
        selectedTagIds = new ArrayList<>();
        // Counts checked tags on the current tab only; the count decides the operator below.
        int i = 0;
        for (Tags tag : tagsList) {
            if (tag.isChecked) {
                i++;
            }
        }

        selectedTagIds = new ArrayList<>();
        for (Tags tags1 : listSelectedTags) {
            selectedTagIds.add(tags1.tagId);
        }

        // OR only when at least one tag on this tab is checked and the checkbox is unticked. For
        // example, if nothing on this tab is checked, the result is AND even with the box
        // unticked.
        String filter = "AND";
        if (i > 0 && !cbFilter.isChecked()) {
            filter = "OR";
        }
        Intent intent = new Intent();
        // Restricted flows skip the participant limit and carry no user list or counts.
        if (!isNonFriendRestrict) {
            // The user-count label must hold a plain integer, or parseInt throws.
            int countCustom = Integer.parseInt(tvNumOfUsers.getText().toString());
            if (!isbroadcast && whiteLabelSettingPresenter() != null && whiteLabelSettingPresenter().getWLData() != null
                    && countCustom > whiteLabelSettingPresenter().getWLData().chat_max_participants.value) {
                DialogFactory.showConfirmDialog(this,
                        getString(R.string.toast_header_total_users),
                        getString(R.string.toast_content_total_users_limit, whiteLabelSettingPresenter().getWLData().chat_max_participants.value),
                        null).show();
                return;
            } else {
                // After a child screen returned OK, its users replace the local ones, and only for
                // this one apply.
                if (isLoadNumUser) {
                    targetUsers = SelectedTagsActivity.targetUsers;
                    isLoadNumUser = false;
                }
                // The user list goes through the UserChatResultList singleton rather than the
                // intent; the intent carries only the flag and the count.
                UserChatResultList.getInstance().setData(targetUsers);
                intent.putExtra(IS_ALLUSERS, isAllUsers);
                intent.putExtra(COUNT_ALLUSERS, Integer.parseInt(tvNumOfContacts.getText().toString()));
            }

        }

        intent.putExtra(SELECTED_FILTER, filter);
        intent.putExtra(SELECTED_TAGS_IDS, (Serializable) selectedTagIds);
        intent.putExtra(SELECTED_TAGS, Parcels.wrap(SelectingTagsActivity.listSelectedTags));
        // Tags travel both as raw ids and as Parcels-wrapped objects.
        setResult(RESULT_OK, intent);

        finish();
    }

    @OnClick(R.id.cbFilter)
    public void tappedOnCBFilter() {
        if (presenter != null) {
            // Recounts users for the current tab with a 50000.0 radius around getMyLocation, using
            // AND when the box is ticked and OR otherwise.
            presenter.getTargetUserCount(tagsList, getMyLocation(), 50000.0, cbFilter.isChecked() ? AudienceOperator.AND : AudienceOperator.OR);
        }
    }

    private void setUpSearchEvent() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Redraws on every edit, but only once a tab has loaded tags, since drawing needs
                // tabSelected set.
                if (tagsList != null && tagsList.size() > 0) {
                    String textSearch = edtSearch.getText().toString();
                    updateTagsUI(textSearch);
                }
            }
        });
    }

    private void setupSegmentedControl(List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> tabs) {
        // A null tab list leaves the segmented control as it was.
        if (tabs == null) {
            return;
        }

        // The main white-label colour tints the segments, and it is applied again after the
        // buttons are added.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null &&
                WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain() != null) {
            String colorMain = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            if (colorMain != null && !colorMain.isEmpty()) {
                segmentedTabs.setTintColor(Color.parseColor(colorMain));
            }
        }

        // Button ids match their child index, which the check listener relies on
        int startId = 0;
        segmentedTabs.removeAllViews();
        // The weight sum counts all tabs, including inactive ones that get no button.
        segmentedTabs.setWeightSum(tabs.size());
        for (int i = 0; i < tabs.size(); i++) {
            final CuratedAudiencesAlbumMetaData.AudienceFilterTabs tab = tabs.get(i);
            // Skipping inactive tabs without using up an id keeps the button ids contiguous.
            if (!tab.getActive())
                continue;
            addButton(segmentedTabs, tab.getTitle(), startId);
            startId++;
        }

        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null && WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain() != null) {
            String colorMain = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            if (colorMain != null && !colorMain.isEmpty()) {
                segmentedTabs.setTintColor(Color.parseColor(colorMain));
            }
        }

        segmentedTabs.updateBackground();
        segmentedTabs.setOnCheckedChangeListener(
                (RadioGroup radioGroup, int i) -> {
                    int selectedTabRadioId = i;
                    // The checked id doubles as the child index; see addButton.
                    RadioButton currRadioBtn = (RadioButton) segmentedTabs.getChildAt(selectedTabRadioId);
                    currentFilter = currRadioBtn.getText().toString();
                    tabSelected = currentFilter;

                    showContentTagsUI(filterTags.get(currentFilter), currentFilter);
                    edtSearch.setEnabled(true);
                });
        // Checking the first button fires the listener above and draws that tab, which needs at
        // least one active tab.
        segmentedTabs.check(segmentedTabs.getChildAt(0).getId());
    }

    private void addButton(SegmentedGroup segmentedGroup, String title, int id) {
        // Inflated without a parent, so the layout params come from the group when the button is
        // added.
        RadioButton radio = (RadioButton) getLayoutInflater().inflate(R.layout.item_generic_segement_tab, null);
        radio.setText(title);
        radio.setId(id);

        segmentedGroup.addView(radio);
    }

    /**
     * Keeps the first tag seen for each distinct group title, skipping tags with no group, then
     * sorts these by group order. For example, tags in Sports (order 2), Music (order 1) and
     * Sports again give [Music tag, first Sports tag].
     */
    private List<Tags> sortGroupTitle(String tab) {
        List<Tags> _listGroupTitle = new ArrayList<>();
        if (tagsList != null && tagsList.size() > 0) {
            for (Tags tag : tagsList) {
                if (tag.tag_group == null) {
                    continue;
                }

                if (_listGroupTitle.size() == 0) {
                    _listGroupTitle.add(tag);
                } else {
                    int i = 0;
                    while (i < _listGroupTitle.size()) {
                        if (tag.tag_group.title != null && _listGroupTitle.get(i).tag_group != null && _listGroupTitle.get(i).tag_group.title != null) {
                            if (_listGroupTitle.get(i).tag_group.title.equals(tag.tag_group.title)) {
                                break;
                            }
                        }
                        i++;
                    }
                    if (i == _listGroupTitle.size()) {
                        _listGroupTitle.add(tag);
                    }
                }
            }
            if (_listGroupTitle.size() > 0) {
                Collections.sort(_listGroupTitle, (tag1, tag2) -> Integer.valueOf(tag1.tag_group.order).compareTo(Integer.valueOf(tag2.tag_group.order)));
            }
        }
        return _listGroupTitle;

    }

    private void updateLocationTagsUI(String search) {
        List<Tags> tagsGroup = null;
        // The Private tab draws its tags without group headers.
        if (!tabSelected.equals("Private")) {
            tagsGroup = sortGroupTitle(tabSelected);
        }
        if (tagsGroup != null) {
            for (Tags tagGroupType : tagsGroup) {
                String title = tagGroupType.tag_group.title.toUpperCase();
                // Each group header is drawn once per title across pages and tagged CITY, so
                // reverseLocationTagChild can tell it apart when it removes an empty header.
                if (!drawedLocationTagsTitles.contains(title)) {
                    viewGroupTitle = getLayoutInflater().inflate(R.layout.item_title_tag, layoutFlow, false);
                    viewGroupTitle.setTag("CITY");
                    TextView tv_title = viewGroupTitle.findViewById(R.id.tv_title_group_tag);
                    tv_title.setText(title);
                    layoutFlow.addView(viewGroupTitle);
                    drawedLocationTagsTitles.add(title);
                }

                reverseLocationTagChild(tagGroupType, search);
            }

        } else
            reverseTagChild(null, search);

    }

    private void updateTagsUI(String search) {
        if (TAG_CATEGORY_TITLE_LOCATION.equals(tabSelected)) {
            updateLocationTagsUI(search);
            return;
        }

        // Non-location tabs are cleared and rebuilt in full, group by group.
        layoutFlow.removeAllViews();
        List<Tags> tagsGroup = null;
        if (!tabSelected.equals("Private")) {
            tagsGroup = sortGroupTitle(tabSelected);
        }

        if (tagsGroup != null && tagsGroup.size() > 0) {
            for (Tags tagGroupType : tagsGroup) {
                viewGroupTitle = getLayoutInflater().inflate(R.layout.item_title_tag, layoutFlow, false);
                TextView tv_title = viewGroupTitle.findViewById(R.id.tv_title_group_tag);
                if (tagGroupType.tag_group != null) {
                    tv_title.setText(tagGroupType.tag_group.title.toUpperCase());
                }

                // A header of a group with an experience is tagged with {experience, group id}, so
                // the visibility pass below can hide it.
                if (tagGroupType.tag_group != null && tagGroupType.tag_group.experience != 0 && viewGroupTitle.getTag() == null) {
                    long[] aryGroup = {tagGroupType.tag_group.experience, tagGroupType.tag_group.id};
                    viewGroupTitle.setTag(aryGroup);
                }

                layoutFlow.addView(viewGroupTitle);
                reverseTagChild(tagGroupType, search);
            }
        } else {
            reverseTagChild(null, search);
        }

        // Collect the ids of selected tags that belong to an ecosystem group.
        List<Long> experienceGroupIds = new ArrayList<>();
        for (Tags tag : listSelectedTags) {
            if (tag.tag_group != null && tag.tag_group.is_ecosystem_group) {
                experienceGroupIds.add(tag.tagId);
            }
        }

        // Show only the views whose experience matches a selected tag
        for (int i = 0; i < layoutFlow.getChildCount(); i++) {
            if (layoutFlow.getChildAt(i).getTag() == null) {
                continue;
            }

            if (!(layoutFlow.getChildAt(i).getTag() instanceof long[])) {
                continue;
            }

            long[] experience = (long[]) layoutFlow.getChildAt(i).getTag();
            if (experience.length != 2) {
                continue;
            }

            boolean visible = false;
            for (long experienceGroupId : experienceGroupIds) {
                if (experience[0] == experienceGroupId) {
                    visible = true;
                    break;
                }
            }

            for (Tags tag : listSelectedTags) {
                if (tag.tag_group != null && tag.tag_group.experience != 0) {
                    if (experience[0] == tag.tag_group.experience && experience[1] == tag.tag_group.id) {
                        visible = true;
                        break;
                    }
                }
            }

            layoutFlow.getChildAt(i).setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        // Ecosystem tag ids that are new since the last run: the current ids minus the previous
        // ones, one occurrence removed per match.
        List<Long> updatedExperienceTagIds = new ArrayList<>();
        updatedExperienceTagIds.addAll(experienceGroupIds);
        for (long id : selectedExperienceTagsPrevious) {
            for (int i = 0; i < updatedExperienceTagIds.size(); i++) {
                if (updatedExperienceTagIds.get(i) == id) {
                    updatedExperienceTagIds.remove(i);
                    break;
                }
            }
        }

        // The last matching view that is a LinearLayout holding a single TextView becomes the
        // scroll target.
        View viewScrollTarget = null;
        for (int i = 0; i < layoutFlow.getChildCount(); i++) {
            if (layoutFlow.getChildAt(i).getTag() == null) {
                continue;
            }

            if (!(layoutFlow.getChildAt(i).getTag() instanceof long[])) {
                continue;
            }

            long[] experience = (long[]) layoutFlow.getChildAt(i).getTag();
            if (experience.length != 2) {
                continue;
            }

            for (long id : updatedExperienceTagIds) {
                if (id == experience[0]) {
                    if (layoutFlow.getChildAt(i) instanceof LinearLayout &&
                            ((LinearLayout) layoutFlow.getChildAt(i)).getChildCount() == 1 &&
                            ((LinearLayout) layoutFlow.getChildAt(i)).getChildAt(0) instanceof TextView) {
                        viewScrollTarget = layoutFlow.getChildAt(i);
                    }
                }
            }
        }


        if (viewScrollTarget != null) {
            final View target = viewScrollTarget;
            // Posted so positions are read after layout; the offset is the target's window y minus
            // the flow's window y.
            target.post(() -> {
                int[] dst = new int[2];
                int[] scrollPos = new int[2];
                layoutFlow.getLocationInWindow(dst);
                target.getLocationInWindow(scrollPos);
                int scrollTo = scrollPos[1] - dst[1];
                tagsHolder.scrollTo(0, scrollTo);
            });
        }

        // Remembers this selection so the next run scrolls only to newly added groups.
        selectedExperienceTagsPrevious.clear();
        selectedExperienceTagsPrevious.addAll(experienceGroupIds);
    }

    private List<String> generateGroupTitles(List<Tags> tagsList) {
        // Delegates to Tags.getGroupList.
        List<String> groupTitles = Tags.getGroupList(tagsList);
        return groupTitles;
    }

    private void reverseLocationTagChild(Tags tagsort, String search) {
        // Draws the queued page, sorted by title, into the group of tagsort, or every queued tag
        // when tagsort is null; tags of the Rank group use the rank layout.
        Collections.sort(tagsToInflate, (tag1, tag2) -> tag1.title.compareTo(tag2.title));
        if (tagsToInflate == null || tagsToInflate.size() <= 0) {
            return;
        }
        int count = 0;
        boolean isFiltered = false;
        for (Tags tagTemp : tagsToInflate) {
            // When isTabSelectedTag is set, only checked tags pass; the inner !isTabSelectedTag is
            // always false at that point.
            if (isTabSelectedTag && (!isTabSelectedTag || !tagTemp.isChecked)) {
                continue;
            }
            // Case-insensitive substring match on the title, so a search for "ond" keeps "London".
            if (search != null && !search.isEmpty() && !tagTemp.title.toLowerCase().contains(search.toLowerCase())) {
                continue;
            }
            if (tagsort != null) {
                if (tagTemp.tag_group != null && tagTemp.tag_group.title != null && tagsort.tag_group != null && tagsort.tag_group.title != null) {
                    if (tagTemp.tag_group.title.equals(tagsort.tag_group.title)) {
                        if (!"".equals(search) && !isFiltered) isFiltered = true;
                        if ("Rank".equals(tagTemp.tag_group.title))
                            addTagChild(tagTemp, "rank");
                        else
                            addTagChild(tagTemp, "simple");

                        count++;
                    }

                }
            } else {
                addTagChild(tagTemp, "simple");
            }
        }
        // The header stays when this group drew at least one tag, with the search either empty or
        // matched.
        if (("".equals(search) || isFiltered) && count != 0) {
            return;
        }
        // Otherwise the header is removed, and if it was a location header its title is forgotten
        // so a later page can draw it again.
        layoutFlow.removeView(viewGroupTitle);
        if ("CITY".equals(viewGroupTitle.getTag())) {
            viewGroupTitle.setTag("");
            drawedLocationTagsTitles.remove(((TextView) viewGroupTitle.findViewById(R.id.tv_title_group_tag)).getText().toString());
        }
    }

    private void reverseTagChild(Tags tagsort, String search) {
        // Sorts tagsList in place by title, which also changes the order the location paging reads
        // from.
        Collections.sort(tagsList, (tag1, tag2) -> tag1.title.compareTo(tag2.title));
        if (tagsList == null || tagsList.size() <= 0) {
            return;
        }
        int count = 0;
        boolean isFiltered = false;
        for (Tags tagTemp : tagsList) {
            if (isTabSelectedTag && (!isTabSelectedTag || !tagTemp.isChecked)) {
                continue;
            }
            if (search != null && !search.isEmpty() && !tagTemp.title.toLowerCase().contains(search.toLowerCase())) {
                continue;
            }
            if (tagsort != null) {
                if (tagTemp.tag_group != null && tagTemp.tag_group.title != null && tagsort.tag_group != null && tagsort.tag_group.title != null) {
                    if (tagTemp.tag_group.title.equals(tagsort.tag_group.title)) {
                        // Here search is non-null, since it already passed the null check above.
                        if (!search.equals("") && !isFiltered) isFiltered = true;
                        if (tagTemp.tag_group.title.equals("Rank"))
                            addTagChild(tagTemp, "rank");
                        else
                            addTagChild(tagTemp, "simple");

                        count++;
                    }

                }
            } else {
                addTagChild(tagTemp, "simple");
            }
        }
        // Same rule as the location version: an empty group, or one with no match, loses its
        // header.
        if (("".equals(search) || isFiltered) && count != 0) {
            return;
        }
        layoutFlow.removeView(viewGroupTitle);
    }

    /**
     * Inflates one chip, wires its toggle and adds it to the flow.
     */
    private void addTagChild(final Tags tag, String type) {
        LinearLayout lnStar = null;
        TextView txtTitle;
        String[] arrStr = null;
        if ("simple".equals(type)) {
            view = getLayoutInflater().inflate(R.layout.item_tag_without_user, layoutFlow, false);
            txtTitle = view.findViewById(R.id.txtTitle);
        } else {
            view = getLayoutInflater().inflate(R.layout.item_tag_without_user, layoutFlow, false);
            lnStar = view.findViewById(R.id.llStar);
            txtTitle = view.findViewById(R.id.txtTitle);

            // A rank title is split on spaces; with more than three words, the third word gives
            // the star count and the first word is the label. For example, "A b 3 c" shows 3 stars
            // beside "A". A non-numeric third word makes parseInt throw.
            arrStr = tag.title.split(" ");
            if (arrStr.length > 3) {
                int count = Integer.parseInt(arrStr[2]);
                for (int i = 0; i < count; i++) {
                    ImageView img = new ImageView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 4, 0);
                    img.setLayoutParams(params);
                    img.setImageResource(R.drawable.icn_rank_start);
                    lnStar.addView(img);
                }
            }
        }
        // Chips of groups with an experience share the header's long-array tag, so updateTagsUI
        // shows or hides them together.
        if (tag.tag_group != null && tag.tag_group.experience != 0) {
            long[] experience = {tag.tag_group.experience, tag.tag_group.id};
            view.setTag(experience);
        }

        view.setOnClickListener(view -> {
            // Toggles membership in the shared selection; removal relies on Tags equality.
            if (!tag.isChecked) {
                tag.isChecked = true;
                listSelectedTags.add(tag);
            } else {
                tag.isChecked = false;
                listSelectedTags.remove(tag);
            }

            updateLayout();
            updateTagItemUI(tag, view);
            // Location chips are restyled in place without a redraw, which keeps the paged
            // location layout; other categories redraw so experience groups can appear or vanish.
            if (!"location".equals(tag.tag_category.hashkey)) {
                updateTagsUI("");
            }
            // Recounts users with AND once the all-users tag is known and OR before, whatever the
            // checkbox shows.
            presenter.getTargetUserCount(tagsList, getMyLocation(), 50000.0, isAllApply ? AudienceOperator.AND : AudienceOperator.OR);
        });

        // Styles the new chip from its current checked state before it is shown.
        updateTagItemUI(tag, view);
        if ("simple".equals(type)) {
            txtTitle.setText(tag.title);
        } else {
            txtTitle.setText(arrStr[0]);
        }
        layoutFlow.addView(view);

    }

    /**
     * Selected chips get white text on the selected colour, and unselected chips get grey text on
     * the plain colour.
     */
    private void updateTagItemUI(Tags tags, View view) {
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        LinearLayout lnTags = view.findViewById(R.id.lnTags);
        if (!tags.isChecked) {
            txtTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.brownish_grey, getTheme()));
            settingWhiteLabelTags(lnTags, tags, false);
        } else {
            txtTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, getTheme()));
            settingWhiteLabelTags(lnTags, tags, true);
        }
    }

    private void getColorFromWhiteLabelSetting() {
        // Falls back to fixed colours when no white-label presenter exists.
        if (whiteLabelSettingPresenter() != null) {
            pathSmart = whiteLabelSettingPresenter().smartTagsColor();
            pathPrivate = whiteLabelSettingPresenter().privateTagsColor();
            pathSmartSelected = whiteLabelSettingPresenter().smartTagsSelectedColor();
            pathPrivateSelected = whiteLabelSettingPresenter().privateTagsSelectedColor();
        } else {
            pathSmart = "#d0f1dc";
            pathPrivate = "#FDD8E9";
            pathPrivateSelected = "#ee3d91";
            pathSmartSelected = "#00c853";
        }
    }
    /**
     * Tags of type "tag" use the private colours and every other type uses the smart colours; when
     * the colour strings are missing, matching drawables are used instead.
     */
    private void settingWhiteLabelTags(LinearLayout layoutTag, Tags tags, boolean isPress) {
        if (!isPress) {
            if (pathPrivate != null && pathSmart != null && layoutTag != null) {
                layoutTag.setBackground(UIUtils.getShapeDrawableColor(this, tags.type.equals("tag") ? pathPrivate : pathSmart));
            } else {
                layoutTag.setBackgroundResource(tags.type.equals("tag") ? R.drawable.bg_light_pink_radius : R.drawable.bg_light_sage_radius);
            }

        } else {
            if (pathPrivate != null && pathSmart != null && layoutTag != null) {
                layoutTag.setBackground(UIUtils.getShapeDrawableColor(this, tags.type.equals("tag") ? pathPrivateSelected : pathSmartSelected));
            } else {
                layoutTag.setBackgroundResource(tags.type.equals("tag") ? R.drawable.bg_pink_radius : R.drawable.bg_green_radius);
            }
        }
    }


    private void updateLayout() {
        // The AND/OR checkbox is shown only while something is selected, and the tag count then
        // replaces the all-contacts count.
        cbFilter.setVisibility(View.INVISIBLE);
        tvFilter.setVisibility(View.INVISIBLE);
        if (listSelectedTags != null && !listSelectedTags.isEmpty()) {
            ivNumTags.setVisibility(View.VISIBLE);
            tvAllUsers.setVisibility(View.GONE);
            tvNumOfContacts.setVisibility(View.GONE);
            tvNumOfUsers.setVisibility(View.VISIBLE);
            cbFilter.setVisibility(View.VISIBLE);
            tvFilter.setVisibility(View.VISIBLE);
            tvNumTags.setText(String.valueOf(listSelectedTags.size()));
        } else if (listSelectedTags != null && listSelectedTags.isEmpty()) {
            tvSelectedItems.setText(getResources().getString(R.string.select_tags));
            tvNumTags.setText("");
            ivNumTags.setVisibility(View.GONE);
            tvAllUsers.setVisibility(View.GONE);
            tvNumOfContacts.setVisibility(View.VISIBLE);
            tvNumOfUsers.setVisibility(View.GONE);

        }

    }

    /**
     * Selects every tag on the current tab titled All Users (ignoring case), restyles its chips,
     * then asks the presenter for all target users with the selection, the checkbox state and the
     * restrict flag.
     */
    @OnClick(R.id.tvAllUsers)
    public void createBroadcastAllUsers() {
        for (Tags tags : tagsList
        ) {
            // Matches the all-users tag by title, ignoring case. The chips refreshed are those
            // showing that title.
            if ("All Users".toLowerCase().equals(tags.title.toLowerCase())) {
                tags.isChecked = true;
                // Guards against adding the same tag twice to the shared selection.
                if (!listSelectedTags.contains(tags)) {
                    listSelectedTags.add(tags);
                }
                for (int i = 0; i < layoutFlow.getChildCount(); i++) {
                    TextView chipTitle = layoutFlow.getChildAt(i).findViewById(R.id.txtTitle);
                    if (chipTitle != null && tags.title.equals(chipTitle.getText().toString())) {
                        updateTagItemUI(tags, layoutFlow.getChildAt(i));
                    }
                }
                updateLayout();
                presenter.getTargetAllUsers(listSelectedTags, cbFilter.isChecked(), isNonFriendRestrict);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            finish();
        } else if (resultCode == RESULT_OK) {
            isLoadNumUser = true;
            tappedOnApply();
        } else if (resultCode == RESULT_CODE && data != null) {
            Bundle extras = data.getExtras();
            // A RESULT_CODE reply restores the selection and the checkbox from the child, then
            // redraws the current tab with isLoadTag set so listSelectedTags drives the checks.
            if (extras != null && extras.containsKey(SELECTED_TAGS_IDS) && extras.containsKey(SELECTED_FILTER)) {
                listSelectedTags = Parcels.unwrap(extras.getParcelable(SELECTED_TAGS_IDS));
                boolean isCheck = (boolean) extras.get(SELECTED_FILTER);
                selectedTagIds = new ArrayList<>();
                if (listSelectedTags != null) {
                    for (Tags tags1 : listSelectedTags) {
                        selectedTagIds.add(tags1.tagId);
                    }
                }
                cbFilter.setChecked(isCheck);
                isLoadTag = true;

                showContentTagsUI(filterTags.get(currentFilter), currentFilter);
            }
        }
    }


    @Override
    protected void onDestroy() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(locationListenerNetwork);
        }
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
