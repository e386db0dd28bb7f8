/*
 * Shows a tag picker for filtering nearby places: a horizontal category menu chooses a tab, and
 * tags are drawn as chips under group headers in a flow layout inside a scroll view. Tapping a
 * chip toggles it in the static selection list, restyles it with white-label colors, redraws the
 * flow and asks the presenter for a target user count, which is shown as the result count. The
 * Location tab draws from a queue of tags that grows page by page as the user scrolls, while other
 * tabs redraw from the whole tag list. A search field narrows chips by a case-insensitive title
 * match.
 */
package com.belredex.allysian.ui.nearby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.GetTargetUsersResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.channel.createchannel.TagsCategoryMenuModel;
import com.belredex.allysian.ui.channel.createchannel.Tagsu421hannelMenuAdapter;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apmem.tools.layouts.FlowLayout;

public class NearbyPlacesLocationFilterListActivity extends BaseActivity implements NearbyPlacesLocationFilterListActivityView
        , Tagsu421hannelMenuAdapter.TagsMenuOnItemClickListener {
    /**
     * Selected tags shared by every instance of this activity; being static, the selection
     * outlives the activity after Apply finishes it.
     */
    public static List<Tags> listSelectedTags = new ArrayList<>();
    @BindView(R.id.layoutFlow)
    FlowLayout layoutFlow;

    @BindView(R.id.locationRootLayout)
    LinearLayout locationRootLayout;

    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.txtSearch)
    AppCompatTextView txtSearch;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;
    @BindView(R.id.edtSearch)
    ClearableEditText edtSearch;
    @BindView(R.id.txtCancel)
    AppCompatTextView txtCancel;

    @BindView(R.id.rvTagsMenu)
    RecyclerView rvTagsMenu;
    @BindView(R.id.rvLocation)
    RecyclerView rvLocation;

    @BindView(R.id.btnCurrentLocation)
    Button btnCurrentLocation;
    @BindView(R.id.sbDistance)
    SeekBar sbDistance;

    @BindView(R.id.tagsHolder)
    ScrollView tagsHolder;

    @BindView(R.id.llResults)
    LinearLayout llResults;
    @BindView(R.id.tvResultCount)
    AppCompatTextView tvResultCount;

    @BindView(R.id.flTags)
    FrameLayout flTags;

    /**
     * Number of tags queued per page; the first draw queues two pages, so up to 600 tags.
     */
    private final int TAGS_PAGE_SIZE = 300;

    private Tagsu421hannelMenuAdapter adapterTags;
    private NearbyPlacesLocationFilterListAdapter adapter;
    private View view;
    private View viewGroupTitle;

    /**
     * Experience ids of the ecosystem tags selected at the previous redraw; compared with the
     * current ones to find newly selected experiences to scroll to.
     */
    private List<Long> selectedExperienceTagsPrevious = new ArrayList<>();
    /**
     * Uppercased group names whose Location header is already in the flow, so a header is not
     * drawn twice.
     */
    private Set<String> drawedLocationTagsTitles = new HashSet<>();

    /**
     * Current category tab title; "Location" and "Private" switch the drawing path, and any other
     * value is matched against each tag's category title.
     */
    private String tabSeleted = null;
    private boolean isTabSelectedTag = false;

    /**
     * Ids of the selected tags, rebuilt from listSelectedTags or used to rebuild it when tags
     * arrive.
     */
    private List<Long> selectedTagIds = new ArrayList<>();
    private INearbyPlacesLocationFilterListPresenter presenter;
    /**
     * Becomes true once the selection has been reconciled with a loaded tag list; it decides which
     * way showContentTagsUI copies the selection.
     */
    private boolean isLoadTag;
    private List<Tags> tagsList = new ArrayList<>();
    /**
     * Pages queued so far, and below it the tag count those pages cover, capped at the list size.
     */
    private int tagsInflatedPages = 0;
    private int totalInflatedTagsNum;
    /**
     * Tags queued for the Location tab; reverseLocationTagChild draws only these.
     */
    private List<Tags> tagsToInflate = new ArrayList<>();

    /**
     * Background colors for unselected and selected private and smart tags, read from the
     * white-label settings or set to fixed defaults.
     */
    private String pathSmart, pathPrivate, pathPrivateSelected, pathSmartSelected;

    public static void start(Context context) {
        Intent intent = new Intent(context, NearbyPlacesLocationFilterListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Redraws the chips after each edit using the field's full text; while no tags are loaded the
     * watcher does nothing.
     */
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
                if (tagsList != null && tagsList.size() > 0) {
                    String s = edtSearch.getText().toString();
                    updateTagsUI(s);
                }
            }
        });
    }

    /**
     * The adapters must exist before initTagsMenu fills the category menu, and the colors are read
     * before any tag is drawn. The presenter is bound to this view before branding and tags are
     * requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neaby_places_location_filter_list);

        adapterTags = new Tagsu421hannelMenuAdapter(getLayoutInflater());
        rvTagsMenu.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTagsMenu.setAdapter(adapterTags);

        adapter = new NearbyPlacesLocationFilterListAdapter(getLayoutInflater());
        rvLocation.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvLocation.setAdapter(adapter);

        initTagsMenu();

        getColorFromWhiteLabelSetting();

        setUpSearchEvent();

        ServerAPI serverAPI = Dependencies.getServerAPI();
        TagsDataRepository tagsDataRepository = new TagsDataRepository(serverAPI);

        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
        GetBrandingColor iGetBrandingColor = new GetBrandingColor(whiteLabelDataRepository, new JobExecutor(), new UIThread());
        presenter = new NearbyPlacesLocationFilterListPresenter(iGetBrandingColor, tagsDataRepository);
        presenter.bindView(this);
        presenter.getBrandingColor();

        presenter.getTags();

        initLocationList();

        // Inflate the next page of tags once the last inflated tag comes into view
        tagsHolder.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // Lists shorter than one page never page, and paging stops once every tag is queued.
            if (tagsList.size() < TAGS_PAGE_SIZE)
                return;
            if (totalInflatedTagsNum == tagsList.size())
                return;

            // Distance from the bottom of the last child in the flow to the bottom of the visible
            // scroll area; zero or less means the last chip is in view. With no children, -1 is
            // used as the bottom, so any scroll position queues the next page.
            int diff = (layoutFlow.getChildCount() > 0 ?
                    layoutFlow.getChildAt(layoutFlow.getChildCount() - 1).getBottom() : -1) - (tagsHolder.getHeight() + tagsHolder.getScrollY());
            if (diff <= 0) {
                tagsInflatedPages += 1;
                // Example: with 750 tags the first draw queues 600 and sets pages to 2; reaching
                // the end makes pages 3, the total min(750, 900) = 750, and queues indices 600 to
                // 749. The next scroll returns early because the total equals the size.
                totalInflatedTagsNum = Math.min(tagsList.size(), tagsInflatedPages * TAGS_PAGE_SIZE);
                tagsToInflate.clear();
                for (int i = (tagsInflatedPages - 1) * TAGS_PAGE_SIZE; i < totalInflatedTagsNum; i++) {
                    tagsToInflate.add(tagsList.get(i));
                }
                updateTagsUI("");
            }
        });
    }

    private void initLocationList() {
        NearbyPlacesLocationFilterListAdapterModel model = new NearbyPlacesLocationFilterListAdapterModel();
        ArrayList<NearbyPlacesLocationFilterListAdapterModel> modelArrayList = new ArrayList<>();
        modelArrayList.add(model);
        modelArrayList.add(model);
        modelArrayList.add(model);
        modelArrayList.add(model);
        modelArrayList.add(model);
        modelArrayList.add(model);
        modelArrayList.add(model);
        modelArrayList.add(model);

        adapter.setDataSource(modelArrayList);
    }

    /**
     * whiteLabelSettingPresenter comes from the base activity; when it is null, fixed colors are
     * used so tags still get backgrounds.
     */
    private void getColorFromWhiteLabelSetting() {
        if(whiteLabelSettingPresenter() != null){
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
     * Swaps the search bar for the edit field and focuses it with the soft keyboard open.
     */
    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.requestFocus();

        UIUtils.showSoftKeyboard(this, edtSearch);
    }

    /**
     * Clearing the text already fires the watcher; the explicit redraw also covers an empty tag
     * list, which the watcher skips.
     */
    @OnClick(R.id.txtCancel)
    public void onClickCancel() {
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        updateTagsUI("");
        UIUtils.hideSoftKeyboard(this);
    }

    /**
     * Only closes the screen; the chosen tags stay in the static listSelectedTags.
     */
    @OnClick(R.id.btnApply)
    void onApplyClick() {
        finish();
    }

    @OnClick(R.id.btnCurrentLocation)
    void onCurrentLocationClick() {
    }

    @OnClick(R.id.btnBack)
    void onBackClick() {
        onBackPressed();
    }

    /**
     * Sets "Identity" as the starting tab, fills the category menu and registers this activity for
     * its clicks.
     */
    void initTagsMenu() {
        tabSeleted = "Identity";
        ArrayList<TagsCategoryMenuModel> arr = new ArrayList<>();
        arr.add(new TagsCategoryMenuModel("https://img.icons8.com/nolan/64/000000/user-menu-male.png", "Identity"));
        arr.add(new TagsCategoryMenuModel("https://img.icons8.com/nolan/64/000000/user-location.png", "Location"));
        arr.add(new TagsCategoryMenuModel("https://img.icons8.com/nolan/64/000000/physics.png", "Behavior"));
        arr.add(new TagsCategoryMenuModel("https://img.icons8.com/nolan/64/000000/user-menu-male.png", "Identity"));
        arr.add(new TagsCategoryMenuModel("https://img.icons8.com/nolan/64/000000/user-location.png", "Location"));
        arr.add(new TagsCategoryMenuModel("https://img.icons8.com/nolan/64/000000/physics.png", "Behavior"));

        adapterTags.setData(arr);
        adapterTags.setListener(this);
    }

    /**
     * The Location tab shows the location panel and hides the tag frame and result count; every
     * other tab does the opposite.
     */
    @Override
    public void clickTagsCategory(String title) {
        if ("Location".equals(title)) {
            locationRootLayout.setVisibility(View.VISIBLE);
            flTags.setVisibility(View.GONE);
            llResults.setVisibility(View.GONE);
        } else {
            locationRootLayout.setVisibility(View.GONE);
            flTags.setVisibility(View.VISIBLE);
            llResults.setVisibility(View.VISIBLE);
        }

        // The tab is stored before filterTags runs, so any redraw that follows branches on the new
        // tab.
        tabSeleted = title;
        presenter.filterTags(title);
    }

    /**
     * Takes a freshly loaded tag list, queues its first two pages, brings each tag's checked flag
     * in line with the current selection, then draws the current tab. An empty list clears the
     * flow and resets tagsList, so search and paging stop.
     */
    @Override
    public void showContentTagsUI(List<Tags> tagsList, String types) {
        if (tagsList.size() > 0) {
            this.tagsList = tagsList;
            // Example: 450 tags queue all 450; 1000 tags queue the first 600.
            int numToInflate = Math.min(tagsList.size(), TAGS_PAGE_SIZE * 2);
            layoutFlow.removeAllViews();

            tagsToInflate.clear();
            for (int i = 0; i < numToInflate; i++) {
                tagsToInflate.add(this.tagsList.get(i));
            }
            // The page counter counts the two pages just queued while the total records how many
            // tags were actually queued.
            tagsInflatedPages = 2;
            totalInflatedTagsNum = numToInflate;
            drawedLocationTagsTitles.clear();

            // Every checked flag is cleared first, so only the tags matching selectedTagIds are
            // left checked.
            if (selectedTagIds != null) {
                for (Tags tag : tagsList) {
                    tag.isChecked = false;
                }
                if (listSelectedTags != null && listSelectedTags.size() >= 0 && isLoadTag) {
                    selectedTagIds = new ArrayList<>();
                    for (Tags tag : listSelectedTags) {
                        selectedTagIds.add(tag.tagId);
                    }
                }

                // Each selected id checks the first tag with that id.
                for (long t : selectedTagIds) {
                    for (Tags tag : tagsList) {
                        if (tag.tagId == t) {
                            tag.isChecked = true;
                            break;
                        }
                    }
                }
            }
            // First load with known ids and no reconciliation yet: listSelectedTags is rebuilt
            // from the presenter's full tag list, so selected tags that are absent from this page
            // of results are kept.
            if (selectedTagIds != null && selectedTagIds.size() > 0 && !isLoadTag) {
                listSelectedTags = new ArrayList<>();
                List<Tags> allTags = presenter.getTagsList();
                for (Tags tag : allTags) {
                    for (long t : selectedTagIds) {
                        if (t == tag.tagId) {
                            tag.isChecked = true;
                            listSelectedTags.add(tag);
                            break;
                        }
                    }
                }
                isLoadTag = true;
            } else {
                // Otherwise the static selection supplies the ids and checks matching tags in the
                // new list, and reconciliation is marked done.
                if (listSelectedTags != null) {
                    for (Tags tag : listSelectedTags) {
                        selectedTagIds.add(tag.tagId);
                        long id = tag.tagId;
                        for (Tags t : tagsList) {
                            if (t.tagId == id) {
                                t.isChecked = true;
                            }
                        }
                    }
                    isLoadTag = true;
                }
            }

            if("Location".equals(tabSeleted)){
                updateLocationTagsUI("");
            } else {
                updateTagsUI("");

            }
            updateTagsUI("");
            updateLayout();
        } else {
            // A new empty list stands in for the old one, so the watcher guard sees zero tags.
            this.tagsList = new ArrayList<>();
            layoutFlow.removeAllViews();
        }
    }

    @Override
    public void showLoadingTagsUI() {
    }

    /**
     * Shows only the count field of the response.
     */
    @Override
    public void showUserCount(GetTargetUsersResponse targetUsersResponse) {
        tvResultCount.setText(String.valueOf(targetUsersResponse.count));
    }

    /**
     * Rebuilds the whole flow for the current tab: one header per tag group with its tags, then
     * hides experience-linked views that no selection refers to. It then scrolls to the header of
     * an experience that has just been selected. The Location tab goes through
     * updateLocationTagsUI instead.
     */
    private void updateTagsUI(String searchText) {
        if("Location".equals(tabSeleted)){
            updateLocationTagsUI(searchText);
        } else {
            layoutFlow.removeAllViews();

            List<Tags> groupTitles = null;
            // The Private tab has no group headers; all matching tags are drawn in one run.
            if (!tabSeleted.equals("Private")) {
                groupTitles = sortGroupTitle(tabSeleted);
            }

            // viewGroupTitle holds the header just added, which reverseTagChild removes again if
            // none of its tags are drawn.
            if (groupTitles != null) {
                for (Tags item : groupTitles) {
                    viewGroupTitle = getLayoutInflater().inflate(R.layout.item_title_tag, layoutFlow, false);
                    TextView tvTitle = (TextView) viewGroupTitle.findViewById(R.id.tv_title_group_tag);
                    if (item.tag_group != null) {
                        tvTitle.setText(item.tag_group.title.toUpperCase());
                    }
                    // Headers of experience groups carry {experience, group id} so the visibility
                    // pass below can find them.
                    if (item.tag_group != null && item.tag_group.experience != 0) {
                        if (viewGroupTitle.getTag() == null) {
                            viewGroupTitle.setTag(new long[]{item.tag_group.experience, item.tag_group.id});
                        }
                    }
                    layoutFlow.addView(viewGroupTitle);
                    reverseTagChild(item, searchText);
                }
            } else {
                reverseTagChild(null, searchText);
            }

            // Ids of selected tags that belong to an ecosystem group; such a tag's id is compared
            // with experience ids.
            List<Long> upcomingExperiencesID = new ArrayList<>();
            for (Tags tag : listSelectedTags) {
                if (tag.tag_group != null && tag.tag_group.is_ecosystem_group) {
                    upcomingExperiencesID.add(tag.tagId);
                }
            }

            // Every view tagged with a two-element long array, header or chip, stays visible only
            // if its experience equals a selected ecosystem tag id or its experience and group
            // both match a selected tag's group.
            for (int i = 0; i < layoutFlow.getChildCount(); i++) {
                if (layoutFlow.getChildAt(i).getTag() != null && layoutFlow.getChildAt(i).getTag() instanceof long[]) {
                    long[] experianceArray = (long[]) layoutFlow.getChildAt(i).getTag();
                    if (experianceArray.length == 2) {
                        boolean visibility = false;
                        for (long id : upcomingExperiencesID) {
                            if (experianceArray[0] == id) {
                                visibility = true;
                                break;
                            }
                        }

                        // Example: a selected tag in group 7 with experience 3 keeps every view
                        // tagged {3, 7} visible.
                        for (Tags tag : listSelectedTags) {
                            if (tag.tag_group != null && tag.tag_group.experience != 0 && experianceArray[0] == tag.tag_group.experience && experianceArray[1] == tag.tag_group.id) {
                                visibility = true;
                                break;
                            }
                        }
                        layoutFlow.getChildAt(i).setVisibility(visibility ? View.VISIBLE : View.GONE);
                    }
                }
            }

            // Newly selected experiences are the current ids minus the previous ones, one
            // occurrence removed per previous id. Example: previous [5], current [5, 9] leaves
            // [9].
            List<Long> selectedExperienceTagsNew = new ArrayList<>();
            selectedExperienceTagsNew.addAll(upcomingExperiencesID);
            for (long exp : selectedExperienceTagsPrevious) {
                for (int i = 0; i < selectedExperienceTagsNew.size(); i++) {
                    if (selectedExperienceTagsNew.get(i) == exp) {
                        selectedExperienceTagsNew.remove(i);
                        break;
                    }
                }
            }

            // Of the views for a new experience, only a LinearLayout holding exactly one TextView
            // is a scroll target; when several match, the last in the flow wins.
            View viewToScrollTo = null;
            for (int j = 0; j < layoutFlow.getChildCount(); j++) {
                if (layoutFlow.getChildAt(j).getTag() != null && layoutFlow.getChildAt(j).getTag() instanceof long[]) {
                    long[] expArray = (long[]) layoutFlow.getChildAt(j).getTag();
                    if (expArray.length == 2) {
                        for (long id  : selectedExperienceTagsNew) {
                            if (id == expArray[0] && layoutFlow.getChildAt(j) instanceof LinearLayout) {
                                if ((((LinearLayout) layoutFlow.getChildAt(j)).getChildCount() == 1)
                                        && (((LinearLayout) layoutFlow.getChildAt(j)).getChildAt(0) instanceof TextView)
                                ) {
                                    viewToScrollTo = layoutFlow.getChildAt(j);
                                }

                            }
                        }
                    }
                }
            }

            if (viewToScrollTo != null) {
                final View finalView = viewToScrollTo;
                // Posted so the positions are read after layout; the offset of the target inside
                // the flow becomes the scroll position, which puts it at the top.
                viewToScrollTo.post(() -> {
                    int[] viewLocation = new int[2];
                    int[] scrollViewLocation = new int[2];
                    layoutFlow.getLocationInWindow(scrollViewLocation);
                    finalView.getLocationInWindow(viewLocation);
                    tagsHolder.scrollTo(0, viewLocation[1] - scrollViewLocation[1]);
                });
            }

            // Saved so the next redraw scrolls only for experiences selected after this one.
            selectedExperienceTagsPrevious.clear();
            selectedExperienceTagsPrevious.addAll(upcomingExperiencesID);
        }
    }

    /**
     * Adds chip views for tags from the whole tagList that pass the search filter, limited to
     * tagItem's group when tagItem is given, or all of them when it is null. Callers pass a
     * non-null search text, which the group branch calls equals on.
     */
    private void reverseTagChild(Tags tagItem, String searchText) {
        // Sorts tagsList itself by title, so the index-based paging also follows title order once
        // this has run.
        Collections.sort(this.tagsList, (t1, t2) -> t1.title.compareTo(t2.title));
        String search = searchText;
        if (this.tagsList != null && this.tagsList.size() > 0) {
            boolean totalCount = true;
            int firstPress = 0; //guard view group after/before search
            for (Tags item : tagsList) {
                if (isTabSelectedTag && (!isTabSelectedTag || !item.isChecked))
                    continue;
                // Keeps only tags whose title contains the search text, ignoring case; an empty
                // search keeps all.
                if (search != null && !search.isEmpty() && !item.title.toLowerCase().contains(search.toLowerCase()))
                    continue;
                if (tagItem != null) {
                    if (item.tag_group != null && item.tag_group.title != null) {
                        if (tagItem.tag_group != null && tagItem.tag_group.title != null) {
                            if (item.tag_group.title.equals(tagItem.tag_group.title)) {
                                // firstPress records that a non-empty search matched a tag in this
                                // group.
                                if (!search.equals("") && firstPress == 0) {
                                    firstPress = 1;
                                }
                                if (item.tag_group.title.equals("Rank")) {
                                    addTagChild(item, "rank");
                                } else {
                                    addTagChild(item, "simple");
                                }
                                totalCount = false;
                            }
                        }
                    }
                } else {
                    addTagChild(item, "simple");
                }
            }

            // With an empty search, totalCount already says whether any tag was added; with a
            // non-empty one, firstPress equals 1 only when something matched. In both cases the
            // header is removed when no tag was drawn under it.
            if (("".equals(search) || searchText == null) || firstPress == 1) {
            } else
                totalCount = true;

            if (totalCount) {
                layoutFlow.removeView(viewGroupTitle);
            }
        }
    }

    /**
     * Returns one representative tag per distinct group title among the smart tags whose category
     * title equals tagType, ordered by the group's order. Example: A (group "Age", order 2), B
     * ("Age"), C ("City", order 1) give [C, A]. Tags whose group title is null never match an
     * existing entry, so each is added.
     */
    private List<Tags> sortGroupTitle(String tagType) {
        List<Tags> groupTitles = new ArrayList<>();
        if (this.tagsList != null && this.tagsList.size() > 0) {
            for (Tags item : this.tagsList) {
                if (item.tag_group != null && item.type.equals("smart_tag") && item.tag_category.title.equals(tagType)) {
                    if (groupTitles.size() == 0) {
                        groupTitles.add(item);
                    } else {
                        int i = 0;
                        while (i < groupTitles.size()) {
                            if (item.tag_group.title != null && groupTitles.get(i).tag_group != null
                                    && groupTitles.get(i).tag_group.title != null
                                    && groupTitles.get(i).tag_group.title.equals(item.tag_group.title)) {
                                break;
                            }
                            i++;
                        }

                        if (i == groupTitles.size()) {
                            groupTitles.add(item);
                        }
                    }
                }
            }
            if (groupTitles.size() > 0) {
                // Sorted by the int order of each group, ascending; ties keep no defined position
                // beyond what the sort leaves.
                Collections.sort(groupTitles, (o1, o2) -> Integer.valueOf(o1.tag_group.order).compareTo(Integer.valueOf(o2.tag_group.order)));
            }
        }
        return groupTitles;
    }

    /**
     * Draws the Location tab from the first totalInflatedTagsNum tags, so it grows with each page
     * the scroll listener queues.
     */
    private void updateLocationTagsUI(String searchText) {
        // Every call redraws all tags inflated so far, so earlier drawings are cleared first.
        layoutFlow.removeAllViews();
        drawedLocationTagsTitles.clear();
        tagsToInflate.clear();
        // Refills the queue with every queued page, not just the latest, because the flow was
        // cleared above.
        tagsToInflate.addAll(tagsList.subList(0, Math.min(totalInflatedTagsNum, tagsList.size())));
        List<Tags> groupTitles = null;
        if (!"Private".equals(tabSeleted)) {
            groupTitles = sortGroupTitle(tabSeleted);
        }

        if (groupTitles != null) {
            for (Tags item : groupTitles) {
                // Groups that differ only in case share one uppercased header, which the
                // drawn-titles set keeps from being added twice.
                String groupName = item.tag_group.title.toUpperCase();
                if (!drawedLocationTagsTitles.contains(groupName)) {
                    viewGroupTitle = getLayoutInflater().inflate(R.layout.item_title_tag, layoutFlow, false);
                    viewGroupTitle.setTag("CITY");
                    TextView tvTitle = (TextView) viewGroupTitle.findViewById(R.id.tv_title_group_tag);
                    tvTitle.setText(groupName);
                    layoutFlow.addView(viewGroupTitle);
                    drawedLocationTagsTitles.add(groupName);
                }

                reverseLocationTagChild(item, searchText);
            }
        } else {
            reverseTagChild(null, searchText);
        }
    }

    /**
     * Same filtering and grouping as reverseTagChild; tagItem is always a group representative
     * from updateLocationTagsUI.
     */
    private void reverseLocationTagChild(Tags tagItem, String searchText) {
        // The location view builds only from the tags queued in tagsToInflate, not from the whole
        // list.
        Collections.sort(tagsToInflate, (t1, t2) -> t1.title.compareTo(t2.title));
        String search = searchText;

        if (tagsToInflate != null && tagsToInflate.size() > 0) {
            boolean noMatchingFound = true;
            int foundMatch = 0;
            for (Tags item : tagsToInflate) {
                if (isTabSelectedTag && (!isTabSelectedTag || !item.isChecked))
                    continue;
                if (search != null && !search.isEmpty() && !item.title.toLowerCase().contains(search.toLowerCase()))
                    continue;
                if (tagItem != null) {
                    if (item.tag_group != null && item.tag_group.title != null) {
                        if (tagItem.tag_group != null && tagItem.tag_group.title != null) {
                            if (item.tag_group.title.equals(tagItem.tag_group.title)) {
                                // foundMatch records that a non-empty search matched a tag in this
                                // group.
                                if (!"".equals(search) && foundMatch == 0) {
                                    foundMatch = 1;
                                }
                                if ("Rank".equals(item.tag_group.title)) {
                                    addTagChild(item, "rank");
                                } else {
                                    addTagChild(item, "simple");
                                }
                                noMatchingFound = false;
                            }
                        }
                    }
                } else {
                    addTagChild(item, "simple");
                }
            }

            // The header is judged empty the same way as in reverseTagChild: no tag drawn under
            // it.
            if (("".equals(search) || searchText == null) || foundMatch == 1) {
            } else
                noMatchingFound = true;

            if (noMatchingFound) {
                layoutFlow.removeView(viewGroupTitle);
                // An emptied "CITY" header loses its tag and its name leaves the drawn set, so a
                // later group with the same uppercased name can draw a header again.
                if("CITY".equals( viewGroupTitle.getTag())) {
                    viewGroupTitle.setTag("");
                    drawedLocationTagsTitles.remove(tagItem.tag_group.title.toUpperCase());
                }
            }
        }
    }

    /**
     * Inflates a chip for the tag, adds star icons for "rank" chips, wires its click toggle,
     * styles it by checked state and appends it to the flow; the view field is left pointing at
     * the new chip.
     */
    private void addTagChild(Tags item, String type) {
        String[] s = null;
        TextView tvTitle = null;
        if ("simple".equals(type)) {
            view = getLayoutInflater().inflate(R.layout.item_tag_without_user, layoutFlow, false);
            tvTitle = (TextView) view.findViewById(R.id.txtTitle);
        } else {
            view = getLayoutInflater().inflate(R.layout.item_tag_without_user, layoutFlow, false);
            LinearLayout llStar = (LinearLayout) view.findViewById(R.id.llStar);
            tvTitle = (TextView) view.findViewById(R.id.txtTitle);
            // A rank title of more than three words has a star count as its third word and shows
            // only its first word. Example: "Gold rank 3 stars" draws three stars labelled "Gold";
            // a non-numeric third word throws NumberFormatException.
            s = item.title.split(" ");
            if (s.length > 3) {
                int count = Integer.parseInt(s[2]);
                for (int i = 0; i < count; i++) {
                    ImageView imgView = new ImageView(NearbyPlacesLocationFilterListActivity.this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    layoutParams.setMargins(0, 0, 4, 0);
                    imgView.setLayoutParams(layoutParams);
                    imgView.setImageResource(R.drawable.icn_rank_start);
                    llStar.addView(imgView);
                }
            }
        }

        // Chips of experience groups carry the same {experience, group id} array as their header,
        // so the visibility pass treats them alike.
        if (item.tag_group != null && item.tag_group.experience != 0) {
            view.setTag(new long[] {item.tag_group.experience, item.tag_group.id});
        }

        // Toggles the tag's checked flag and its membership in the static selection, then restyles
        // this chip.
        view.setOnClickListener((v) -> {
            if (!item.isChecked) {
                item.isChecked = true;
                listSelectedTags.add(item);
            } else {
                item.isChecked = false;
                listSelectedTags.remove(item);
            }

            updateLayout();
            updateTagItemUI(item, v);
            // Tags whose category hashkey is "location" are restyled in place without a full
            // redraw; any other tag rebuilds the flow, which applies experience visibility and
            // scrolling.
            if(!"location".equals(item.tag_category.hashkey)){
                updateTagsUI("");
            }
            // Every toggle asks the presenter for the target users of the whole current selection.
            presenter.getTargetUsers(listSelectedTags, true, true);
        });

        updateTagItemUI(item, view);
        if ("simple".equals(type)) {
            tvTitle.setText(item.title);
        } else {
            tvTitle.setText(s[0]);
        }
        layoutFlow.addView(view);
    }
    /**
     * Selected chips get white text and the selected background; others get brownish grey text and
     * the normal background.
     */
    private void updateTagItemUI(Tags item, View view) {
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        LinearLayout lnTags = (LinearLayout) view.findViewById(R.id.lnTags);

        if (!item.isChecked) {
            txtTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.brownish_grey, getTheme()));
            settingWhiteLabelTags(lnTags, item, false);
        } else {
            txtTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, getTheme()));
            settingWhiteLabelTags(lnTags, item, true);
        }
    }

    /**
     * Tags of type "tag" use the private colors and all other types the smart colors. When either
     * color path is null the fixed drawable backgrounds are used.
     */
    private void settingWhiteLabelTags(LinearLayout lnTags, Tags tag, boolean isChecked) {
        if (!isChecked) { //Normal State Here
            if(pathPrivate != null && pathSmart != null && lnTags != null){
                // The color string is turned into a shape drawable by UIUtils.
                lnTags.setBackground(UIUtils.getShapeDrawableColor(this,tag.type.equals("tag") ? pathPrivate : pathSmart));
            } else {
                lnTags.setBackgroundResource(tag.type.equals("tag")?R.drawable.bg_light_pink_radius:R.drawable.bg_light_sage_radius);
            }
        } else { //Clicked State Here
            if (pathPrivate != null && pathSmart != null && lnTags != null) {
                lnTags.setBackground(UIUtils.getShapeDrawableColor(this,tag.type.equals("tag")?pathPrivateSelected : pathSmartSelected));
            } else {
                lnTags.setBackgroundResource(tag.type.equals("tag")?R.drawable.bg_pink_radius:R.drawable.bg_green_radius);
            }
        }
    }

    private void updateLayout() {
    }

    @Override
    public void hideLoadingTagsProgressUI() {
    }

    @Override
    public void hideLoadingTagsUI() {
    }


    @Override
    public void showErrorLoadingUI(Throwable error) {
    }
}
