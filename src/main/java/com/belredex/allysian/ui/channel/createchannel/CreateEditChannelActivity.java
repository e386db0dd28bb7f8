/*
 * Screen for creating or editing a channel or category, where the user picks tags from a three-tab
 * menu and the tags are drawn in a flow layout. onCreate builds a presenter that loads the
 * branding colour and the tags. showContentTagsUI is the view callback that receives a tag list:
 * it restores which tags are checked and draws the current tab through updateTagsUI or
 * updateLocationTagsUI. Tags are grouped under header views chosen by sortGroupTitle. Each tag
 * item toggles its membership in the static listSelectedTags, restyles itself and passes the
 * selection to the presenter. A scroll listener adds further 300-tag pages as the user nears the
 * bottom.
 */
package com.belredex.allysian.ui.channel.createchannel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Implements the presenter's view contract, and receives tab clicks from the tag-menu adapter
 * through clickTagsCategory.
 */
public class CreateEditChannelActivity extends BaseActivity implements CreateEditChannelView, Tagsu421hannelMenuAdapter.TagsMenuOnItemClickListener {
    /**
     * Tags are drawn in pages of this size; the first draw shows two pages (600 tags) and each
     * scroll to the bottom adds one more.
     */
    private final int TAGS_PAGE_SIZE = 300;
    /**
     * Static, so the selection outlives this activity instance and is shared by every instance in
     * the process; tag click listeners add and remove entries, and showContentTagsUI rebuilds or
     * reads it on each load.
     */
    public static List<Tags> listSelectedTags = new ArrayList<>();
    @BindView(R.id.rvTagsMenu)
    RecyclerView rvTagsMenu;
    @BindView(R.id.layoutFlow)
    FlowLayout layoutFlow;
    @BindView(R.id.tvHeaderTitle)
    AppCompatTextView tvHeaderTitle;
    @BindView(R.id.llComments)
    LinearLayout llComments;
    @BindView(R.id.llDescription)
    LinearLayout llDescription;
    @BindView(R.id.llCategory)
    LinearLayout llCategory;
    @BindView(R.id.llCTA)
    LinearLayout llCTA;
    @BindView(R.id.llFollowers)
    LinearLayout llFollowers;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.tvUploadImage)
    TextView tvUploadImage;
    @BindView(R.id.ivSelectImage)
    ImageView ivSelectImage;
    @BindView(R.id.tagsHolder)
    ScrollView tagsHolder;
    @BindView(R.id.divider1)
    View divider1;
    private static final String IS_EDIT_MODE_KEY = "IS_EDIT_MODE_KEY";
    private static final String IS_CATEGORY_KEY = "IS_CATEGORY_KEY";
    private CreateEditChannelPresenter presenter;
    private boolean isEdit;
    private boolean isCategory;

    private Tagsu421hannelMenuAdapter adapter;
    private String pathPrivate;
    private String pathSmart;
    private String pathPrivateSelected;
    private String pathSmartSelected;
    /**
     * view and viewGroupTitle hold the most recently inflated tag item and group header; each
     * inflate overwrites them, and the child-drawing methods remove viewGroupTitle when its group
     * ends up empty.
     */
    private View view;
    private View viewGroupTitle;
    /**
     * Ecosystem tag ids that were selected at the previous redraw; updateTagsUI compares against
     * them to find tags that were just selected and scroll to them.
     */
    private List<Long> selectedExperienceTagsPrevious = new ArrayList<>();
    private boolean isLoadNumUser;
    private String tabSeleted = null;
    /**
     * When true, the child-drawing loops skip every tag that is not checked.
     */
    private boolean isTabSelectedTag = false;
    private List<Long> selectedTagIds = new ArrayList<>();
    private List<Tags> tagsList = new ArrayList<>();
    private List<UserEntity> targetUsers = new ArrayList<>();
    /**
     * Count of 300-tag pages drawn so far; showContentTagsUI sets it to 2 and the scroll listener
     * increments it.
     */
    private int tagsInflatedPages = 0;
    /**
     * Slice of tagsList for the page being drawn; only the Location path reads it, while other
     * tabs redraw from the full tagsList.
     */
    private List<Tags> tagsToInflate = new ArrayList<>();
    /**
     * Number of leading tagsList entries already handed out for drawing; when it equals
     * tagsList.size(), the scroll listener stops paging.
     */
    private int totalInflatedTagsNum;
    /**
     * Set once the first load has matched selectedTagIds against the tags, so later loads take the
     * selection from listSelectedTags instead.
     */
    private boolean isLoadTag;
    /**
     * Upper-cased group titles whose Location header is already in layoutFlow, so appended pages
     * do not repeat a header.
     */
    private Set<String> drawedLocationTagsTitles = new HashSet<>();

    public CreateEditChannelActivity() {
    }

    /**
     * isEdit picks the edit or create title, and isCategory hides the channel-only sections.
     */
    public static void start(Context context, boolean isEdit, boolean isCategory) {
        Intent intent = new Intent(context, CreateEditChannelActivity.class);
        intent.putExtra(IS_EDIT_MODE_KEY, isEdit);
        intent.putExtra(IS_CATEGORY_KEY, isCategory);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_channel);
        // Binding must come before initCategoryScreen and any other view access, because the bound
        // fields are null until then.
        ButterKnife.bind(this);

        isEdit = getIntent().getBooleanExtra(IS_EDIT_MODE_KEY, false);
        isCategory = getIntent().getBooleanExtra(IS_CATEGORY_KEY, false);

        initCategoryScreen(isCategory);

        if (isCategory) {
            tvHeaderTitle.setText(getString(isEdit ? R.string.edit_category : R.string.create_category));
        } else {
            tvHeaderTitle.setText(getString(isEdit ? R.string.edit_channel : R.string.create_channel));
        }

        //init adapter tab
        adapter = new Tagsu421hannelMenuAdapter(getLayoutInflater());
        rvTagsMenu.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvTagsMenu.setAdapter(adapter);
        // The adapter is created and attached first because initTagsMenu fills it and registers
        // this activity as its click listener.
        initTagsMenu();
        // Tag colours are read before any tag is drawn, because every tag item styles itself from
        // these fields.
        getColorFromWhiteLabelSetting();

        ServerAPI serverAPI = Dependencies.getServerAPI();
        TagsDataRepository tagsDataRepository = new TagsDataRepository(serverAPI);
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(whiteLabelDataRepository, new JobExecutor(), new UIThread());
        presenter = new CreateEditChannelPresenter(getBrandingColor, tagsDataRepository);

        // The view is bound before the presenter is asked for the branding colour and the tags.
        presenter.bindView(this);
        presenter.getBrandingColor();

        presenter.getTags();

        // Pages in more tags on scroll: when the bottom of the last child in layoutFlow is at or
        // above the bottom of the visible area, the next page is cut from tagsList into
        // tagsToInflate and drawn.
        tagsHolder.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if(tagsList.size() < TAGS_PAGE_SIZE) return; // fewer tags than one page, nothing more to inflate

            if (totalInflatedTagsNum == tagsList.size()) {
                //already render all
                return;
            }

            int scrollY = tagsHolder.getScrollY();
            int containerHeight = tagsHolder.getHeight();

            View lastFlowLayoutView = layoutFlow.getChildAt(layoutFlow.getChildCount() - 1);
            // With no children the bottom is -1, so diff is negative and a page is loaded.
            int flowLayoutBotOffset = lastFlowLayoutView != null? lastFlowLayoutView.getBottom() : -1;

            // Example: a last-child bottom of 2400, a holder height of 800 and a scrollY of 1600
            // give a diff of 0, so the next page is loaded; at a scrollY of 1500 the diff is 100
            // and nothing happens.
            int diff = flowLayoutBotOffset - (containerHeight + scrollY);

            if (diff <= 0) {
                tagsInflatedPages ++;

                // Caps the total at the list size: with 1000 tags and page 4, 1200 exceeds 1000,
                // so the total becomes 1000 and indices 900 to 999 are drawn; the next scroll then
                // meets the equality check above and stops.
                totalInflatedTagsNum = tagsList.size() >= TAGS_PAGE_SIZE * tagsInflatedPages? (TAGS_PAGE_SIZE * tagsInflatedPages) :  tagsList.size();
                // inflate more
                tagsToInflate.clear();
                int fromTagsIndex = (tagsInflatedPages - 1) * TAGS_PAGE_SIZE;
                int toIndex = totalInflatedTagsNum;

                for (int i = fromTagsIndex; i < toIndex; i++) {
                    tagsToInflate.add(tagsList.get(i));
                }
                // On the Location tab this appends the new slice; other tabs clear the flow and
                // redraw from all of tagsList.
                updateTagsUI("");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaches this view from the presenter before the activity is torn down.
        presenter.unbindView(this);
        super.onDestroy();
    }

    /**
     * Category mode hides each of the nine channel-only views below; otherwise all of them are
     * shown.
     */
    private void initCategoryScreen(boolean isCategory){
        llDescription.setVisibility(isCategory? View.GONE :  View.VISIBLE);
        llCategory.setVisibility(isCategory? View.GONE :  View.VISIBLE);
        llCTA.setVisibility(isCategory? View.GONE :  View.VISIBLE);
        llFollowers.setVisibility(isCategory? View.GONE :  View.VISIBLE);
        llShare.setVisibility(isCategory? View.GONE :  View.VISIBLE);
        llComments.setVisibility(isCategory? View.GONE :  View.VISIBLE);
        ivSelectImage.setVisibility(isCategory? View.GONE :  View.VISIBLE);
        tvUploadImage.setVisibility(isCategory? View.GONE :  View.VISIBLE);
        divider1.setVisibility(isCategory? View.GONE : View.VISIBLE);
    }

    /**
     * Identity is the default tab, matching the first menu entry; the entries' titles are the
     * strings that tabSeleted and sortGroupTitle compare against tag category titles.
     */
    void initTagsMenu() {
        tabSeleted = "Identity";
        List<TagsCategoryMenuModel> categories = new ArrayList<>();
        categories.add(new TagsCategoryMenuModel("https://img.icons8.com/nolan/64/000000/user-menu-male.png", "Identity"));
        categories.add(new TagsCategoryMenuModel("https://img.icons8.com/nolan/64/000000/user-location.png", "Location"));
        categories.add(new TagsCategoryMenuModel("https://img.icons8.com/nolan/64/000000/physics.png", "Behavior"));
        adapter.setData(categories);
        adapter.setListener(this);
    }

    @OnClick(R.id.btnSave)
    void OnClickSave() {
        finish();
    }

    @OnClick(R.id.ibBack)
    void OnClickBack() {
        onBackPressed();
    }

    @Override
    public void showLoadingTagsUI() {
    }

    @Override
    public void hideLoadingTagsUI() {
    }

    @Override
    public void showErrorLoadingUI(Throwable error) {
    }

    @Override
    public void showContentTagsUI(List<Tags> tags, String currentTab) {
        if (tags.size() > 0) {
            tagsList = tags;

            // Example: 250 tags gives 250 to draw, and 1000 tags gives 600.
            int firstVisibleTagsNum = TAGS_PAGE_SIZE * 2;
            if (tags.size() < firstVisibleTagsNum) {
                firstVisibleTagsNum = tagsList.size();
            }

            layoutFlow.removeAllViews();

            // only add TAGS_PAGE_SIZE * 2 first tags
            tagsToInflate.clear();
            for (int i = 0; i < firstVisibleTagsNum; i++) {
                tagsToInflate.add(tagsList.get(i));
            }

            // The page counter starts at 2, matching the two pages drawn. The first
            // scroll-triggered page therefore becomes page 3, covering indices 600 to 899.
            tagsInflatedPages = 2;
            totalInflatedTagsNum = firstVisibleTagsNum;

            // The flow is rebuilt from scratch, so no Location header counts as drawn any more.
            drawedLocationTagsTitles.clear();

            if (selectedTagIds != null) {
                // All check marks are cleared first and then set only from selectedTagIds, so
                // flags left from a previous list do not carry over.
                for (Tags tag : tags) tag.isChecked = false;
                // After the first load, the static listSelectedTags is the source of the
                // selection, and selectedTagIds is rebuilt from it.
                if (listSelectedTags != null && listSelectedTags.size() >= 0 && isLoadTag) {
                    selectedTagIds = new ArrayList<>();
                    for (Tags tag : listSelectedTags) {
                        selectedTagIds.add(tag.tagId);
                    }
                }
                // Each selected id checks at most one tag, the first one with that id.
                for (long tagId : selectedTagIds) {
                    for (Tags tag : tags) {
                        if (tag.tagId == tagId) {
                            tag.isChecked = true;
                            break;
                        }
                    }
                }
            }

            // On the first load with preset ids, rebuilds listSelectedTags from the presenter's
            // tag list and marks those tags checked.
            if (selectedTagIds != null && selectedTagIds.size() > 0 && !isLoadTag) {
                listSelectedTags = new ArrayList<>();
                for (Tags tag : presenter.tagsList) {
                    for (long tagId : selectedTagIds) {
                        if (tagId == tag.tagId) {
                            tag.isChecked = true;
                            listSelectedTags.add(tag);
                            break;
                        }
                    }
                }
                isLoadTag = true;
            } else {
                // Otherwise the ids in listSelectedTags are appended to selectedTagIds, and the
                // first-load step counts as done.
                if (listSelectedTags != null) {
                    for (Tags tag : listSelectedTags) {
                        selectedTagIds.add(tag.tagId);
                    }
                    isLoadTag = true;
                }
            }


            if ("Location".equals(tabSeleted)) {
                updateLocationTagsUI("");
            } else {
                updateTagsUI("");
            }

            updateLayout();
        } else {
            tagsList = new ArrayList<>();
            layoutFlow.removeAllViews();
        }
    }

    /**
     * Location is delegated. For other tabs the flow is cleared and headers with their tags are
     * drawn. Experience-linked children are then shown or hidden by the selection, and the holder
     * scrolls to a newly selected experience tag.
     */
    private void updateTagsUI(String nameSearchTags) {
        if ("Location".equals(tabSeleted)) {
            updateLocationTagsUI(nameSearchTags);
        } else {
            layoutFlow.removeAllViews();

            List<Tags> sortGroupTitle2 = null;

            // sortGroupTitle never returns null, so a null list here means the Private tab, where
            // all tags are drawn without headers.
            if (!tabSeleted.equals("Private")) {
                sortGroupTitle2 = sortGroupTitle(tabSeleted);
            }

            if (sortGroupTitle2 != null) {
                for (Tags tag : sortGroupTitle2) {
                    viewGroupTitle = getLayoutInflater().inflate(R.layout.item_title_tag, layoutFlow, false);
                    TextView titleTagTabNameTxtTV = viewGroupTitle.findViewById(R.id.tv_title_group_tag);

                    if (tag.tag_group != null)
                        titleTagTabNameTxtTV.setText(tag.tag_group.title.toUpperCase());

                    // Headers of experience groups get {experience id, group id} so the visibility
                    // pass below can hide them the same way as their tags.
                    if (tag.tag_group != null && tag.tag_group.experience != 0 && viewGroupTitle.getTag() == null) {
                        long[] arrayValue = {tag.tag_group.experience, tag.tag_group.id};
                        viewGroupTitle.setTag(arrayValue);
                    }
                    layoutFlow.addView(viewGroupTitle);
                    reverseTagChild(tag, nameSearchTags);
                }
            } else {
                reverseTagChild(null, nameSearchTags);
            }


            // set visibility for already rendered children
            List<Long> availableExperienceTags = new ArrayList<>();
            // Ids of selected tags whose group is an ecosystem group; these unlock the children
            // that carry that id as their experience.
            for (Tags selectedTags : listSelectedTags) {
                if (selectedTags.tag_group != null && selectedTags.tag_group.is_ecosystem_group)
                    availableExperienceTags.add(selectedTags.tagId);
            }

            // A child marked {experience, group} is visible only when its experience id is a
            // selected ecosystem tag id, or when a selected tag shares both its experience id and
            // its group id; unmarked children are left as they are.
            for (int i =0; i< layoutFlow.getChildCount(); i++){
                if (layoutFlow.getChildAt(i).getTag() != null && layoutFlow.getChildAt(i).getTag() instanceof long[]) {
                    long[] tagExpIdAndGroupId = (long[]) layoutFlow.getChildAt(i).getTag();
                    if (tagExpIdAndGroupId.length == 2) {
                        boolean isExpTagSelected = availableExperienceTags.stream().anyMatch(tagId -> tagExpIdAndGroupId[0] == tagId);
                        // if is Experience tag or child of Experience tag should show
                        if (!isExpTagSelected) {
                            for (Tags selectedTags : listSelectedTags) {
                                if (selectedTags.tag_group != null && selectedTags.tag_group.experience !=0 ) {
                                    if (tagExpIdAndGroupId[0] == selectedTags.tag_group.experience && tagExpIdAndGroupId[1] == selectedTags.tag_group.id) {
                                        isExpTagSelected = true;
                                        break;
                                    }
                                }
                            }
                        }
                        layoutFlow.getChildAt(i).setVisibility(isExpTagSelected?View.VISIBLE: View.GONE);
                    }
                }
            }

            // Keeps only the ecosystem ids selected since the last redraw, removing one match for
            // each previous id. Example: previous [5] and current [5, 9] give [9].
            List<Long> appendingTagIds = new ArrayList<>();
            appendingTagIds.addAll(availableExperienceTags);
            for (long selectedTgId : selectedExperienceTagsPrevious) {
                for (int i = 0; i< appendingTagIds.size(); i++){
                    if (appendingTagIds.get(i).longValue() == selectedTgId) {
                        appendingTagIds.remove(i);
                        break;
                    }
                }
            }

            View previousFocusTag = null;
            // Finds a child tied to a newly selected id that is a LinearLayout holding exactly one
            // TextView; the loop keeps overwriting the match, so the last such child wins.
            for (int i =0; i< layoutFlow.getChildCount(); i++){
                if (layoutFlow.getChildAt(i).getTag() != null && layoutFlow.getChildAt(i).getTag() instanceof long[]) {
                    long[] tagExpIdAndGroupId2 = (long[]) layoutFlow.getChildAt(i).getTag();
                    if (tagExpIdAndGroupId2.length == 2) {
                        for (long tagId : appendingTagIds) {
                            if (tagId == tagExpIdAndGroupId2[0]) {
                                // is Tag name
                                if(layoutFlow.getChildAt(i) instanceof  LinearLayout){
                                    LinearLayout tagLayout = (LinearLayout) layoutFlow.getChildAt(i);
                                    if (tagLayout.getChildCount() == 1 && tagLayout.getChildAt(0) instanceof  TextView) {
                                        previousFocusTag = layoutFlow.getChildAt(i);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (previousFocusTag != null) {
                final View script = previousFocusTag;
                // Deferred with post so that positions are measured later, after the newly added
                // children are in place; the child's window y minus the flow's window y is its
                // offset inside the flow, and that offset becomes the holder's scroll position.
                previousFocusTag.post(() -> {
                    int[] flowLocation = new int[2];
                    int[] childLocation = new int[2];

                    layoutFlow.getLocationInWindow(flowLocation);
                    script.getLocationInWindow(childLocation);

                    int childRelScroll = childLocation[1] - flowLocation[1];
                    tagsHolder.scrollTo(0, childRelScroll);
                });
            }

            // Records the current set for the next redraw's comparison.
            selectedExperienceTagsPrevious.clear();
            selectedExperienceTagsPrevious.addAll(availableExperienceTags);
        }
    }

    /**
     * Adds tag items for one group (tagsort), or for every tag when tagsort is null, applying the
     * checked-only and search filters.
     */
    private void reverseTagChild(Tags tagsort, String nameSearchTags) {

        // Sorts tagsList in place by title, which also reorders the list that the scroll pager
        // slices by index.
        Collections.sort(tagsList, (o1, o2) -> o1.title.compareTo(o2.title));

        if (tagsList != null && tagsList.size() > 0) {

            boolean findName = false;
            int sizeChild = 0;

            for (Tags tag : tagsList) {

                // The condition reduces to isTabSelectedTag && !tag.isChecked, so in checked-only
                // mode unchecked tags are skipped.
                if ((isTabSelectedTag) && (!isTabSelectedTag || !tag.isChecked)) {
                    continue;
                }

                // Search is a case-insensitive substring match on the title; a null or empty
                // search keeps every tag.
                if (nameSearchTags != null && !nameSearchTags.isEmpty()) {
                    if (!tag.title.toLowerCase().contains(nameSearchTags.toLowerCase())) {
                        continue;
                    }
                }

                if (tagsort != null) {
                    if (tag.tag_group != null && tag.tag_group.title != null
                            && tagsort.tag_group != null && tagsort.tag_group.title != null
                            && tag.tag_group.title.equals(tagsort.tag_group.title)) {
                        if (!nameSearchTags.equals("") && findName == false) {
                            findName = true;
                        }

                        // Tags of the group titled Rank get the rank item with stars.
                        if (tag.tag_group.title.equals("Rank")) {
                            addTagChild(tag, "rank");
                        } else {
                            addTagChild(tag, "simple");
                        }
                        sizeChild++;
                    }
                } else {
                    addTagChild(tag, "simple");
                }
            }

            // Drops the header when the group drew no tags, or when a search was given and no tag
            // of the group matched it.
            if ((!"".equals(nameSearchTags) && !findName) || sizeChild == 0) {
                layoutFlow.removeView(viewGroupTitle);
            }
        }
    }

    /**
     * Returns one representative tag per distinct group title among the smart_tag tags of the
     * given category, sorted by the group's order value. Example: group A with order 2, group B
     * with order 1 and another A give [first B, first A]. A tag whose group title is null never
     * matches an entry, so each such tag is added.
     */
    private List<Tags> sortGroupTitle(String tabTitle) {
        List<Tags> sortedList = new ArrayList<>();

        if (tagsList != null && tagsList.size() > 0) {
            for (Tags tag : tagsList) {
                if (tag.tag_group != null && tag.type.equals("smart_tag")
                        && tag.tag_category.title.equals(tabTitle)) {
                    boolean has = false;
                    if (sortedList.size() == 0) {
                        sortedList.add(tag);
                    } else {
                        for (int j = 0; j < sortedList.size(); j++) {
                            if (tag.tag_group.title != null && sortedList.get(j).tag_group != null
                                    && sortedList.get(j).tag_group.title != null
                                    && sortedList.get(j).tag_group.title.equals(tag.tag_group.title)) {
                                has = true;
                                break;
                            }
                        }

                        if (!has) {
                            sortedList.add(tag);
                        }
                    }
                }
            }

            if (sortedList.size() > 0) {
                Collections.sort(sortedList, (o1, o2) -> ((Integer) o1.tag_group.order).compareTo(o2.tag_group.order));
            }
        }
        return sortedList;
    }

    /**
     * get tag colors from the white label settings
     */
    private void getColorFromWhiteLabelSetting() {
        // Colours come from the white-label presenter when BaseActivity provides one; otherwise
        // fixed fallback colour strings are used.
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
     * set Background LInearLayout (Tag)
     */
    private void settingWhiteLabelTags(LinearLayout ll, Tags clickedTagExtend, boolean isSelected) {
        // The type "tag" uses the private colours and any other type uses the smart colours;
        // selected items use the selected variants. Colour strings are used when both base colours
        // are set, and drawable resources otherwise.
        if (!isSelected) {
            if (pathPrivate != null && pathSmart != null && ll != null) {
                ll.setBackground(UIUtils.getShapeDrawableColor(this, clickedTagExtend.type.equals("tag") ?
                        pathPrivate : pathSmart));
            } else {
                ll.setBackgroundResource(clickedTagExtend.type.equals("tag") ? R.drawable.bg_light_pink_radius :
                        R.drawable.bg_light_sage_radius);
            }
        } else {
            if (pathPrivate != null && pathSmart != null && ll != null) {
                ll.setBackground(
                        UIUtils.getShapeDrawableColor(this,
                                clickedTagExtend.type.equals("tag") ? pathPrivateSelected : pathSmartSelected));
            } else {
                ll.setBackgroundResource(clickedTagExtend.type.equals("tag") ? R.drawable.bg_pink_radius : R.drawable.bg_green_radius);
            }
        }
    }

    /**
     * Inflates one tag item, adds stars for the rank type, attaches the experience marker and a
     * click toggle, styles the item by its checked state and appends it to layoutFlow.
     */
    private void addTagChild(Tags tag, String type) {
        TextView txtTitle = null;
        LinearLayout ll = null;

        String[] splitTitle = null;

        if ("simple".equals(type)) {
            view = getLayoutInflater().inflate(R.layout.item_tag_without_user, layoutFlow, false);
            txtTitle = view.findViewById(R.id.txtTitle);
        } else {
            view = getLayoutInflater().inflate(R.layout.item_tag_without_user, layoutFlow, false);
            ll = view.findViewById(R.id.llStar);
            txtTitle = view.findViewById(R.id.txtTitle);

            // Rank titles are split on spaces; with more than three words, the third word is the
            // star count. Only the first word is shown. Example: "Gold level 3 stars" gives three
            // stars and the text Gold.
            splitTitle = tag.title.split(" ");


            if (splitTitle.length > 3) {
                int numStar = Integer.parseInt(splitTitle[2]);


                for (int i = 0; i < numStar; i++) {
                    ImageView star = new ImageView(this);
                    LinearLayout.LayoutParams paramsStar = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Leaves a 4-pixel gap to the right of each star.
                    paramsStar.setMargins(0, 0, 4, 0);
                    star.setLayoutParams(paramsStar);
                    star.setImageResource(R.drawable.icn_rank_start);
                    ll.addView(star);
                }

            }
        }

        // Carries the same {experience id, group id} marker as the headers, read by the visibility
        // pass in updateTagsUI.
        if (tag.tag_group != null && tag.tag_group.experience != 0) {
            long[] arrayValue = {tag.tag_group.experience, tag.tag_group.id};
            view.setTag(arrayValue);
        }

        // The listener styles view1, the clicked item, because the view field has been overwritten
        // by later inflations by the time of the click.
        view.setOnClickListener(view1 -> {

            if (!tag.isChecked){
                tag.isChecked = true;
                listSelectedTags.add(tag);
            }else{
                tag.isChecked = false;
                listSelectedTags.remove(tag);
            }
            updateLayout();
            updateTagItemUI(tag, view1);

            // Location items are not redrawn by a full updateTagsUI; only the clicked item is
            // restyled.
            if (!"location".equals(tag.tag_category.hashkey)) updateTagsUI("");

            // Passes the updated selection to the presenter to fetch target users.
            presenter.getTargetUsers(listSelectedTags, true, true);
        });

        updateTagItemUI(tag, view);

        if ("simple".equals(type)) {
            txtTitle.setText(tag.title);
        } else {
            txtTitle.setText((splitTitle[0]));
        }
        layoutFlow.addView(view);
    }

    /**
     * Checked items get white text and the selected background; unchecked items get brownish grey
     * text and the normal background.
     */
    private void updateTagItemUI(Tags tag, View view1) {
        TextView txtTitle = view1.findViewById(R.id.txtTitle);
        LinearLayout ll = view1.findViewById(R.id.lnTags);

        if (!tag.isChecked) {
            txtTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.brownish_grey, getTheme()));
            settingWhiteLabelTags(ll, tag, false);
        } else {
            txtTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, getTheme()));
            settingWhiteLabelTags(ll, tag, true);
        }
    }

    @Override
    public void hideLoadingTagsProgressUI() {

    }

    private void updateLayout() {

    }

    @Override
    public void clickTagsCategory(String type) {
        tabSeleted = type;
        presenter.filterTags(type);
    }

    /**
     * Appends Location tags for the current page without clearing the flow, so scrolled pages add
     * to what is already drawn. A group header is added only the first time its upper-cased title
     * appears; otherwise viewGroupTitle is set to null and the page's tags join the existing
     * header.
     */
    private void updateLocationTagsUI(String nameSearchTags) {
        List<Tags> sortGroupTitle2 = null;

        if (!"Private".equals(tabSeleted)) {
            sortGroupTitle2 = sortGroupTitle(tabSeleted);
        }

        if (sortGroupTitle2 != null) {
            for (Tags tag : sortGroupTitle2) {
                String groupTitle = tag.tag_group.title.toUpperCase();
                if (!drawedLocationTagsTitles.contains(groupTitle)) {
                    viewGroupTitle = getLayoutInflater().inflate(R.layout.item_title_tag, layoutFlow, false);
                    viewGroupTitle.setTag("CITY");

                    TextView titleTagTabNameTxtTV = viewGroupTitle.findViewById(R.id.tv_title_group_tag);
                    titleTagTabNameTxtTV.setText(groupTitle);
                    layoutFlow.addView(viewGroupTitle);
                    drawedLocationTagsTitles.add(groupTitle);
                } else {
                    viewGroupTitle = null;
                }
                reverseLocationTagChild(tag, nameSearchTags);
            }
        } else {
            reverseTagChild(null, nameSearchTags);
        }
    }

    /**
     * Works like reverseTagChild but over tagsToInflate, which holds the current page only.
     */
    private void reverseLocationTagChild(Tags tagsort, String nameSearchTags) {


        Collections.sort(tagsToInflate, (o1, o2) -> o1.title.compareTo(o2.title));

        if (tagsToInflate != null && tagsToInflate.size() > 0) {

            boolean findName = false;
            int sizeChild = 0;

            for (Tags tag : tagsToInflate) {

                if ((isTabSelectedTag) && (!isTabSelectedTag || !tag.isChecked)) {
                    continue;
                }

                if (nameSearchTags != null && !nameSearchTags.isEmpty()) {
                    if (!tag.title.toLowerCase().contains(nameSearchTags.toLowerCase())) {
                        continue;
                    }
                }

                if (tagsort != null) {
                    if (tag.tag_group != null && tag.tag_group.title != null
                            && tagsort.tag_group != null && tagsort.tag_group.title != null
                            && tag.tag_group.title.equals(tagsort.tag_group.title)) {
                        if (!"".equals(nameSearchTags) && !findName) {
                            findName = true;
                        }

                        if ("Rank".equals(tag.tag_group.title)) {
                            addTagChild(tag, "rank");
                        } else {
                            addTagChild(tag, "simple");
                        }
                        sizeChild++;
                    }
                } else {
                    addTagChild(tag, "simple");
                }
            }

            // Only a header created in this call is removed; a null viewGroupTitle means the
            // group's header came from an earlier page and stays.
            if (viewGroupTitle != null && ((!"".equals(nameSearchTags) && !findName) || sizeChild == 0)) {
                layoutFlow.removeView(viewGroupTitle);
                // A header marked "CITY" is reset and its group title removed from the drawn-title set.
                if ("CITY".equals(viewGroupTitle.getTag())) {
                    viewGroupTitle.setTag("");
                    // Freeing the title lets a later page draw this header again when that page
                    // has tags for the group.
                    drawedLocationTagsTitles.remove(tagsort.tag_group.title.toUpperCase());
                }
            }
        }
    }
}
