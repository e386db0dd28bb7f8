/*
 * Builds a post editor screen that pairs a reorderable list of content blocks with a tag picker.
 * Blocks live in the PostContentAdapter's data source: three defaults are seeded in onCreate, more
 * are appended from the result of AddContentTypeActivity, and drag gestures reorder them in place.
 * Tags arrive from CreateEditPostPresenter through showContentTagsUI. That method restores
 * selection flags and rebuilds the FlowLayout through updateTagsUI, or through
 * updateLocationTagsUI for the Location tab, which appends pages of up to 300 tags as the scroll
 * view nears its end. Tapping a tag toggles it in the static listSelectedTags, redraws the tags
 * and passes the selection to the presenter's target user lookup.
 */
package com.belredex.allysian.ui.channel.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.belredex.allysian.ui.channel.createchannel.TagsCategoryMenuModel;
import com.belredex.allysian.ui.channel.createchannel.Tagsu421hannelMenuAdapter;
import com.belredex.allysian.ui.channel.post.model.MediaPostModel;
import com.belredex.allysian.ui.channel.post.model.PostBaseModel;
import com.belredex.allysian.ui.channel.post.model.TextPostModel;
import com.belredex.allysian.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apmem.tools.layouts.FlowLayout;

public class CreateEditPostActivity extends BaseActivity implements CreateEditPostView, Tagsu421hannelMenuAdapter.TagsMenuOnItemClickListener {

    @BindView(R.id.rvRecyclerContent)
    RecyclerView rvRecyclerContent;
    @BindView(R.id.rvTagsMenu)
    RecyclerView rvTagsMenu;
    @BindView(R.id.layoutFlow)
    FlowLayout layoutFlow;
    /**
     * viewGroupTitle holds the group title inflated most recently, so the child-adding methods can
     * take it back out when its group shows no tags; tagItemView is the last tag view inflated by
     * addTagChild.
     */
    private View viewGroupTitle, tagItemView;
    /**
     * Number of tags per page for the scroll-driven paging; showContentTagsUI starts with two
     * pages.
     */
    private final int TAGS_PAGE_SIZE = 300;

    private PostContentAdapter adapter;

    private boolean isEdit;
    private boolean isCategory;

    private static final String  IS_EDIT_MODE_KEY = "IS_EDIT_MODE_KEY";

    private ItemTouchHelper itemTouchHelper;

    /**
     * Drag callback for the content list; the directions handed to the constructor are replaced by
     * getMovementFlags below.
     */
    ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            // Moving one slot at a time with adjacent swaps shifts every item in between by one,
            // matching what notifyItemMoved animates; e.g. from 1 to 3 swaps (1,2) then (2,3), so
            // the dragged item ends at 3 and the old items 2 and 3 move up to 1 and 2.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(adapter.getDataSource(), i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(adapter.getDataSource(), i, i - 1);
                }
            }
            // Returning true tells ItemTouchHelper the move was applied, so it keeps sending moves
            // as the drag goes on.
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int swipeDir) {
            // Finds the position from the holder's model rather than its adapter position, then
            // removes that model and notifies at the same index; indexOf matches through equals.
            PostContentAdapter.ViewHolder holder = (PostContentAdapter.ViewHolder)viewHolder;
            int index = adapter.getDataSource().indexOf(holder.postBaseModel);
            adapter.getDataSource().remove(holder.postBaseModel);
            adapter.notifyItemRemoved(index);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Drag is allowed in all four directions and the swipe flags are 0, so this return,
            // not the constructor arguments, decides which gestures the list offers.
            return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT, 0);
        }
    };

    /**
     * Launches the screen with the edit flag stored under IS_EDIT_MODE_KEY.
     */
    public static void start(Context context, boolean isEdit) {
        Intent intent = new Intent(context, CreateEditPostActivity.class);
        intent.putExtra(IS_EDIT_MODE_KEY, isEdit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_post);

        // The adapter must exist and be attached before setupDataForAdapter fills its data source.
        adapter = new PostContentAdapter(getLayoutInflater());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvRecyclerContent.setLayoutManager(layoutManager);
        this.rvRecyclerContent.setAdapter(this.adapter);

        setupDataForAdapter();

        // The tags menu adapter is created before initTagsMenu, which sets its data and click
        // listener.
        this.adapterTags = new Tagsu421hannelMenuAdapter(getLayoutInflater());
        this.rvTagsMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.rvTagsMenu.setAdapter(this.adapterTags);
        initTagsMenu();
        // Reads the tag colors before any tag view is drawn, since settingWhiteLabelTags uses
        // these fields.
        getColorFromWhiteLabelSetting();

        ServerAPI iServerAPI = Dependencies.getServerAPI();
        TagsDataRepository iTagsDataRepository = new TagsDataRepository(iServerAPI);
        WhiteLabelDataRepository iTagsDataRepository1 = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(iTagsDataRepository1, new JobExecutor(), new UIThread());
        presenter = new CreateEditPostPresenter(getBrandingColor, iTagsDataRepository);
        // The view is bound before the first presenter requests so their results can reach this
        // activity's callbacks.
        presenter.bindView(this);

        presenter.getBrandingColor();
        presenter.getTags();

        // Attaches the drag callback to the content list, so reordering works on the same list the
        // adapter shows.
        itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rvRecyclerContent);

        // inflates the next page of tags once the last inflated tag is scrolled into view
        tagsHolder.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // Paging only applies when the tag set fills at least one page, and stops once every
            // tag has been inflated.
            if (tagsList.size() < (TAGS_PAGE_SIZE)) return;

            if (totalInflatedTagsNum == tagsList.size()) return;

            // diff is the last flow child's bottom minus the visible bottom of the scroll view;
            // e.g. a child bottom of 4000 with height 1200 and scrollY 2900 gives -100, so the
            // last tag is on screen and the next page loads. With no children, the -1 keeps diff
            // at or below zero.
            View view = layoutFlow.getChildAt(layoutFlow.getChildCount() - 1);
            int diff = ((view != null ? view.getBottom() : -1) - (tagsHolder.getHeight() + tagsHolder
                    .getScrollY()));

            if (diff <= 0) {
                tagsInflatedPages++;

                // The page count grows first, then the total is capped at the list size; e.g. with
                // 700 tags and two pages inflated, the third page sets the total to 700 (not 900)
                // and copies indices 600 to 699.
                totalInflatedTagsNum = tagsList.size() >= TAGS_PAGE_SIZE * tagsInflatedPages ? TAGS_PAGE_SIZE
                        * tagsInflatedPages
                        : tagsList.size();
                tagsToInflate.clear();
                for (int i = (tagsInflatedPages - 1) * TAGS_PAGE_SIZE; i < totalInflatedTagsNum; i++) {
                    tagsToInflate.add(tagsList.get(i));
                }
                // Only the new page sits in tagsToInflate; the Location path appends it to what is
                // already shown, while other tabs rebuild from the full tagsList.
                updateTagsUI("");

            }

        });

    }

    @Override
    protected void onDestroy() {
        // Unbinds before super.onDestroy so the presenter drops this view as the activity goes
        // away.
        presenter.unbindView(this);
        super.onDestroy();
    }

    @OnClick(R.id.btAddItem)
    void onAddTypelick() {
        Intent addContentTypeIntent = new Intent(this, AddContentTypeActivity.class);
        // Request code 1122 is not checked again in onActivityResult, which accepts any request
        // that returns the expected extra.
        startActivityForResult(addContentTypeIntent, 1122);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result carrying CONTENT_KEY adds a block; the -11 default and any other type
        // at or below zero are ignored.
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null && data.getExtras().containsKey("CONTENT_KEY")) {
            int type = data.getIntExtra("CONTENT_KEY", -11);
            if (type <= 0) return;
            PostBaseModel postBaseModel = new PostBaseModel(type);
            adapter.appendItem(postBaseModel);
        }
    }

    private Tagsu421hannelMenuAdapter adapterTags;

    /**
     * tagsInflatedPages counts pages copied so far; totalInflatedTagsNum is the index one past the
     * last inflated tag.
     */
    private int tagsInflatedPages, totalInflatedTagsNum;
    private List<Tags> tagsToInflate = new ArrayList<>();
    /**
     * Upper-cased city titles already in the flow, so the appending Location path draws each title
     * once across pages.
     */
    private Set<String> drawedLocationTagsTitles = new HashSet<>();
    void initTagsMenu() {
        // Identity is the starting tab; the menu titles below double as the category titles that
        // sortGroupTitle matches against tag_category.title, and Location selects the appending
        // path.
        tabSeleted = "Identity";
        ArrayList<TagsCategoryMenuModel> data = new ArrayList<>();
        data.add(new TagsCategoryMenuModel("https://img.icons8.com/nolan/64/000000/user-menu-male.png", "Identity"));
        data.add(new TagsCategoryMenuModel("https://img.icons8.com/nolan/64/000000/user-location.png", "Location"));
        data.add(new TagsCategoryMenuModel("https://img.icons8.com/nolan/64/000000/physics.png", "Behavior"));
        this.adapterTags.setData(data);
        this.adapterTags.setListener(this);
    }

    /**
     * Ecosystem tag ids selected at the end of the previous rebuild, used to spot which ones are
     * new.
     */
    private List<Long> selectedExperienceTagsPrevious = new ArrayList<>();
    private void updateTagsUI(String filter) {
        if ("Location".equals(tabSeleted)) {
            updateLocationTagsUI(filter);
            return;
        }
        // Non-Location tabs rebuild the whole flow from scratch on every call.
        layoutFlow.removeAllViews();

        List<Tags> tagsorts = null;
        // For the Private tab tagsorts stays null and every passing tag is added with no titles;
        // an empty list from sortGroupTitle draws nothing.
        if (!tabSeleted.equals("Private")) {
            tagsorts = sortGroupTitle(tabSeleted);
        }
        if (tagsorts != null) {
            for (Tags tagsort : tagsorts) {
                viewGroupTitle = getLayoutInflater().inflate(R.layout.item_title_tag, layoutFlow, false);
                TextView txtTitle = viewGroupTitle.findViewById(R.id.tv_title_group_tag);
                if (tagsort.tag_group != null) {
                    txtTitle.setText(tagsort.tag_group.title.toUpperCase());
                }
                // Titles of groups with a nonzero experience are keyed by {experience, group id}
                // so the visibility pass below can find them; tag views get the same key in
                // addTagChild.
                if (tagsort.tag_group != null && tagsort.tag_group.experience != 0 && viewGroupTitle.getTag() == null){
                    long[] key = new long[2];
                    key[0] = tagsort.tag_group.experience;
                    key[1] = tagsort.tag_group.id;
                    viewGroupTitle.setTag(key);
                }
                layoutFlow.addView(viewGroupTitle);
                reverseTagChild(tagsort, filter);
            }
        }
        else {
            reverseTagChild(null, filter);
        }

        // Ids of selected tags whose group is an ecosystem group; a view keyed with one of these
        // as its experience is shown.
        List<Long> identityTagIds = new ArrayList<>();
        for (Tags t : listSelectedTags) {
            if (t.tag_group != null && t.tag_group.is_ecosystem_group == true) {
                identityTagIds.add(t.tagId);
            }
        }

        // Every view keyed {experience, group id} stays visible only if its experience equals a
        // selected ecosystem tag id, or a selected tag has that same experience and group id; e.g.
        // key {42, 7} shows when tag 42 is a selected ecosystem tag or when a selected tag of
        // group 7 has experience 42. Unkeyed views are left as they are.
        for (int i = 0; i < layoutFlow.getChildCount(); i++) {
            if (layoutFlow.getChildAt(i).getTag() != null && layoutFlow.getChildAt(i).getTag() instanceof long[]) {
                long[] key = (long[])layoutFlow.getChildAt(i).getTag();
                if (key.length == 2) {
                    boolean isSelected = false;
                    for (Long l : identityTagIds) {
                        if (key[0] == l) {
                            isSelected = true;
                            break;
                        }
                    }
                    if (!isSelected) {
                        for (Tags t : listSelectedTags) {
                            if (t.tag_group != null && t.tag_group.experience != 0 && key[0] == t.tag_group.experience && key[1] == t.tag_group.id) {
                                isSelected = true;
                                break;
                            }
                        }
                    }

                    layoutFlow.getChildAt(i).setVisibility(isSelected ? View.VISIBLE : View.GONE);
                }
            }
        }

        // Removes the ids that were already selected last time, leaving only newly selected
        // ecosystem tags; e.g. previous [5, 9] and current [5, 9, 12] leaves [12].
        List<Long> ids = new ArrayList<>();
        ids.addAll(identityTagIds);
        for (long l : selectedExperienceTagsPrevious) {
            for (int i = 0; i < ids.size(); i++) {
                if (ids.get(i) == l) {
                    ids.remove(i);
                    break;
                }
            }
        }

        View locationView = null;

        // Looks for a keyed LinearLayout holding exactly one TextView whose experience matches a
        // newly selected id; the last match wins, since the break only leaves the inner loop.
        for (int i = 0; i < layoutFlow.getChildCount(); i++) {
            if (layoutFlow.getChildAt(i).getTag() != null && layoutFlow.getChildAt(i).getTag() instanceof long[]) {
                long[] key = (long[])layoutFlow.getChildAt(i).getTag();
                if (key.length == 2) {
                    for (Long l : ids) {
                        if (l == key[0]) {
                            if (layoutFlow.getChildAt(i) instanceof LinearLayout && ((LinearLayout) layoutFlow.getChildAt(i)).getChildCount() == 1 && ((LinearLayout) layoutFlow.getChildAt(i)).getChildAt(0) instanceof TextView) {
                                locationView = layoutFlow.getChildAt(i);
                                break;
                            }

                        }
                    }
                }
            }
        }
        if (locationView != null) {
            View scrollTarget = locationView;
            // Posted so the scroll runs after the rebuilt flow has been laid out; the offset is
            // the view's window y minus the flow's window y.
            scrollTarget.post(() -> {
                int[] thisLoc = new int[2];
                int[] topLoc = new int[2];
                layoutFlow.getLocationInWindow(thisLoc);
                scrollTarget.getLocationInWindow(topLoc);
                tagsHolder.scrollTo(0, topLoc[1] - thisLoc[1]);
            });
        }


        // Saved for the next call so the same selection does not scroll the view again.
        selectedExperienceTagsPrevious.clear();
        selectedExperienceTagsPrevious.addAll(identityTagIds);
    }

    /**
     * Adds one group's tags after its title, or every passing tag when tagsort is null. The shared
     * tagsList is sorted by title in place, so its order also changes for later callers.
     */
    private void reverseTagChild(Tags tagsort, String filter) {
        Collections.sort(tagsList, (first, last) -> first.title.compareTo(last.title));
        if (tagsList != null && tagsList.size() > 0) {
            boolean isChecked = false;
            int count = 0;
            for (Tags tgs : tagsList) {
                // When isTabSelectedTag is set, only checked tags pass; otherwise this skip never
                // applies.
                if (isTabSelectedTag && (!isTabSelectedTag || !tgs.isChecked)) {
                    continue;
                }

                // Filter matching is a case-insensitive substring test on the title.
                if (filter != null && !filter.isEmpty() && !tgs.title.toLowerCase().contains(filter.toLowerCase())) {
                    continue;
                }

                if (tagsort != null) {
                    if (tgs.tag_group != null && tgs.tag_group.title != null
                            && tagsort.tag_group != null && tagsort.tag_group.title != null &&
                            tgs.tag_group.title.equals(tagsort.tag_group.title)) {
                        if (!filter.equals(""))
                            isChecked = true;

                        // Tags of the group titled exactly Rank get the star layout.
                        if (tgs.tag_group.title.equals("Rank")) {
                            addTagChild(tgs, "rank");
                        } else {
                            addTagChild(tgs, "simple");
                        }
                        count += 1;
                    }
                } else {
                    addTagChild(tgs, "simple");
                }
            }

            // Since isChecked is set whenever a tag is added under a non-empty filter, the title
            // in effect stays only when count is nonzero; with a null tagsort count stays 0, so
            // the removal always runs.
            if (("".equals(filter) || isChecked) && count != 0) ;
            else {
                layoutFlow.removeView(viewGroupTitle);
            }
        }
    }

    /**
     * Picks one representative smart_tag per distinct group title in the given category, then
     * orders them by tag_group.order; e.g. tags in groups X (order 2), Y (order 1) and X again
     * give [Y, X].
     */
    private List<Tags> sortGroupTitle(String tabSeleted) {
        List<Tags> tagsorts = new ArrayList<>();
        if (tagsList == null || tagsList.size() <= 0) return tagsorts;
        for (Tags t : tagsList) {
            // Each tag needs a non-null type and a tag_category with a non-null title, since
            // equals is called on both.
            if (t.tag_group != null && t.type.equals("smart_tag") && t.tag_category.title.equals(tabSeleted)) {
                if (tagsorts.size() == 0) {
                    tagsorts.add(t);
                } else {
                    int i = 0;
                    for (i = 0; i < tagsorts.size(); i++) {
                        if (t.tag_group.title != null && tagsorts.get(i).tag_group != null && tagsorts.get(i).tag_group.title != null && tagsorts.get(i).tag_group.title.equals(t.tag_group.title)) {
                            break;
                        }
                    }
                    // A tag whose group title is null never matches, so each such tag becomes its
                    // own entry.
                    if (i == tagsorts.size()) {
                        tagsorts.add(t);
                    }
                }
            }
        }
        if (tagsorts.size() > 0) {
            Collections.sort(tagsorts, (first, last) -> Integer.valueOf(first.tag_group.order).compareTo(last.tag_group.order));
        }

        return tagsorts;
    }

    private String pathSmart;
    private String pathPrivate;
    private String pathSmartSelected;
    private String pathPrivateSelected;

    /**
     * Falls back to fixed hex colors when no white-label presenter is available; the four fields
     * feed settingWhiteLabelTags.
     */
    private void getColorFromWhiteLabelSetting() {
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
     * Unlike updateTagsUI this never clears the flow, so each scroll page is appended under titles
     * already drawn.
     */
    private void updateLocationTagsUI(String filter) {
        List<Tags> tagsorts = null;
        if (!"Private".equals(tabSeleted)) {
            tagsorts = sortGroupTitle(tabSeleted);
        }
        if (tagsorts != null) {
            for (Tags tagsort : tagsorts) {
                String cityName = tagsort.tag_group.title.toUpperCase();
                // Reset to null so that a title drawn on an earlier page is never removed by
                // reverseLocationTagChild.
                viewGroupTitle = null;
                if (!drawedLocationTagsTitles.contains(cityName)) {
                    viewGroupTitle = getLayoutInflater().inflate(R.layout.item_title_tag, layoutFlow, false);
                    // The CITY tag marks titles inflated here, so a later removal also drops the
                    // name from drawedLocationTagsTitles.
                    viewGroupTitle.setTag("CITY");
                    TextView txtTitle = viewGroupTitle.findViewById(R.id.tv_title_group_tag);
                    txtTitle.setText(cityName);
                    layoutFlow.addView(viewGroupTitle);
                    drawedLocationTagsTitles.add(cityName);
                }

                reverseLocationTagChild(tagsort, filter);
            }
        }
        else {
            // For the Private tab this falls back to the standard method, which walks all of
            // tagsList.
            reverseTagChild(null, filter);
        }

    }

    /**
     * Same selection and filter rules as reverseTagChild, but it walks only tagsToInflate, the
     * current page.
     */
    private void reverseLocationTagChild(Tags tagsort, String filter) {
        Collections.sort(tagsToInflate, (first, last) -> first.title.compareTo(last.title));
        if (tagsToInflate != null && tagsToInflate.size() > 0) {
            boolean isChecked = false;
            int count = 0;
            for (Tags tgs : tagsToInflate) {
                if (isTabSelectedTag && (!isTabSelectedTag || !tgs.isChecked)) {
                    continue;
                }

                if (filter != null && !filter.isEmpty() && !tgs.title.toLowerCase().contains(filter.toLowerCase())) {
                    continue;
                }

                if (tagsort != null) {
                    if (tgs.tag_group != null && tgs.tag_group.title != null
                            && tagsort.tag_group != null && tagsort.tag_group.title != null &&
                            tgs.tag_group.title.equals(tagsort.tag_group.title)) {
                        if (!"".equals(filter)) {
                            isChecked = true;
                        }

                        if ("Rank".equals(tgs.tag_group.title)) {
                            addTagChild(tgs, "rank");
                        } else {
                            addTagChild(tgs, "simple");
                        }
                        count += 1;
                    }
                } else {
                    addTagChild(tgs, "simple");
                }
            }

            // When no tag of this group is on the page, a title inflated in this call is removed
            // and its name forgotten so a later page can draw it again.
            if (("".equals(filter) || isChecked) && count != 0) ;
            else if (viewGroupTitle != null) {
                layoutFlow.removeView(viewGroupTitle);
                if ("CITY".equals(viewGroupTitle.getTag())) {
                    viewGroupTitle.setTag("");
                    drawedLocationTagsTitles.remove(tagsort.tag_group.title.toUpperCase());
                }
            }
        }

    }


    /**
     * Both branches inflate the same layout; the rank branch also adds star icons and shows just
     * the first word of the title.
     */
    private void addTagChild(Tags tgs, String typeTag) {
        TextView txtTitle;
        String title[] = null;
        if ("simple".equals(typeTag)) {
            tagItemView = getLayoutInflater().inflate(R.layout.item_tag_without_user, layoutFlow, false);
            txtTitle = tagItemView.findViewById(R.id.txtTitle);
        } else {
            tagItemView = getLayoutInflater().inflate(R.layout.item_tag_without_user, layoutFlow, false);
            LinearLayout llStar = tagItemView.findViewById(R.id.llStar);
            txtTitle = tagItemView.findViewById(R.id.txtTitle);
            // A rank title needs more than three space-separated words, the third being the star
            // count; e.g. "Gold Rank 3 Stars" draws three stars and shows "Gold". A non-numeric
            // third word makes Integer.parseInt throw NumberFormatException, and with three words
            // or fewer no stars are added.
            title = tgs.title.split(" ");
            if (title.length > 3) {
                int star = Integer.parseInt(title[2]);
                for (int i = 0; i < star; i++) {
                    ImageView view = new ImageView(this);
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 4, 0);
                    view.setLayoutParams(layoutParams);
                    view.setImageResource(R.drawable.icn_rank_start);
                    llStar.addView(view);
                }
            }
        }

        // Same {experience, group id} key as group titles, so updateTagsUI shows or hides the tag
        // together with its group.
        if (tgs.tag_group != null && tgs.tag_group.experience != 0){
            long[] key = new long[2];
            key[0] = tgs.tag_group.experience;
            key[1] = tgs.tag_group.id;
            tagItemView.setTag(key);
        }
        // A tap toggles the tag's flag and its place in listSelectedTags, then repaints this view.
        // It rebuilds the flow except for tags whose category hashkey is location, which keeps
        // appended location pages in place. The presenter then receives the full selection.
        tagItemView.setOnClickListener(view -> {
            if (!tgs.isChecked) {
                tgs.isChecked = true;
                listSelectedTags.add(tgs);
            } else { // remove
                tgs.isChecked = false;
                listSelectedTags.remove(tgs);
            }
            updateLayout();
            updateTagItemUI(tgs, view);

            if (!"location".equals(tgs.tag_category.hashkey)) {
                updateTagsUI("");
            }
            presenter.getTargetUsers(listSelectedTags, true, true);
        });


        // Paints the initial checked or unchecked look before the view is added.
        updateTagItemUI(tgs, tagItemView);

        if ("simple".equals(typeTag)) {
            txtTitle.setText(tgs.title);
        } else {
            txtTitle.setText(title[0]);
        }
        layoutFlow.addView(tagItemView);
    }

    /**
     * Checked tags get white text and the selected background; unchecked ones get grey text and
     * the plain background.
     */
    private void updateTagItemUI(Tags tgs, View tagView ) {
        TextView txtTitle = tagView.findViewById(R.id.txtTitle);
        LinearLayout lnTags = tagView.findViewById(R.id.lnTags);
        if (!tgs.isChecked) {
            txtTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.brownish_grey, getTheme()));
            //init not check
            settingWhiteLabelTags(lnTags, tgs, false);
        } else {
            txtTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, getTheme()));
            //init checked
            settingWhiteLabelTags(lnTags, tgs, true);
        }
    }

    /**
     * Type "tag" picks the private colors and any other type the smart ones. The white-label
     * colors are used only when both unselected colors are set and lnTags exists; otherwise fixed
     * drawables are used. isLoad selects the selected variant.
     */
    private void settingWhiteLabelTags(LinearLayout lnTags, Tags tgs, boolean isLoad) {

        if (!isLoad) {
            if (null != pathPrivate && null != pathSmart && lnTags != null) {
                lnTags.setBackground(UIUtils.getShapeDrawableColor(this, tgs.type.equals("tag") ? pathPrivate : pathSmart));
            }else {
                lnTags.setBackgroundResource(tgs.type.equals("tag") ? R.drawable.bg_light_pink_radius : R.drawable.bg_light_sage_radius);
            }

        } else {
            if (null != pathPrivate && null != pathSmart && lnTags != null) {
                lnTags.setBackground(UIUtils.getShapeDrawableColor(this, tgs.type.equals("tag") ? pathPrivateSelected : pathSmartSelected));
            } else {
                lnTags.setBackgroundResource(tgs.type.equals("tag") ? R.drawable.bg_pink_radius : R.drawable.bg_green_radius);
            }
        }
    }

    /**
     * Seeds the editor with three blocks in order: a title text model (type 1002), a body text
     * model (1005) and a media model (1001).
     */
    private void setupDataForAdapter() {
        ArrayList<PostBaseModel> list = new ArrayList<>();
        TextPostModel titleModel = new TextPostModel();
        titleModel.setContentType(1002);
        list.add(titleModel);
        TextPostModel textModel = new TextPostModel();
        textModel.setContentType(1005);
        list.add(textModel);
        MediaPostModel mediaModel = new MediaPostModel();
        mediaModel.setContentType(1001);
        list.add(mediaModel);
        adapter.setDataSource(list);
    }

    private CreateEditPostPresenter presenter;
    @BindView(R.id.tagsHolder)
    ScrollView tagsHolder;
    private List<Long> selectedTagIds = new ArrayList<>();
    private List<Tags> tagsList = new ArrayList<>();
    private List<UserEntity> targetUsers = new ArrayList<>();
    private String tabSeleted = null;
    /**
     * When true, only checked tags are drawn.
     */
    private boolean isTabSelectedTag = false;
    /**
     * Static, so the selection is shared by every instance of this activity, outlives it and is
     * reachable from other classes; showContentTagsUI reads it to restore checks.
     */
    public static List<Tags> listSelectedTags = new ArrayList<>();
    private boolean isLoadNumUser = false;
    private boolean isLoadTag = false;

    @Override
    public void clickTagsCategory(String tabSelected) {
        // Stored before filtering because the rebuild in showContentTagsUI reads tabSeleted to
        // choose the Location or standard path.
        tabSeleted = tabSelected;
        presenter.filterTags(tabSelected);
    }

    @Override
    public void showLoadingTagsUI() {
    }

    @Override
    public void hideLoadingTagsUI() {
    }

    @Override
    public void hideLoadingTagsProgressUI() {
    }

    @Override
    public void showErrorLoadingUI(Throwable error) {
    }

    @Override
    public void showContentTagsUI(List<Tags> tags, String filter) {
        // An empty result clears tagsList and the flow instead.
        if (tags.size() > 0) {
            tagsList = tags;
            // Starts with up to two pages; e.g. 450 tags inflate all 450 and count as two pages,
            // while 1000 inflate 600 and leave the rest to the scroll listener.
            totalInflatedTagsNum = tags.size() < TAGS_PAGE_SIZE * 2 ? tags.size() : TAGS_PAGE_SIZE * 2;
            layoutFlow.removeAllViews();
            tagsToInflate.clear();
            for (int i = 0; i < totalInflatedTagsNum; i++) {
                tagsToInflate.add(tagsList.get(i));
            }
            tagsInflatedPages = totalInflatedTagsNum > TAGS_PAGE_SIZE ? 2 : 1;
            // The flow is cleared, so the Location path must be free to draw every city title
            // again.
            drawedLocationTagsTitles.clear();

            if (this.selectedTagIds != null) {
                // Clears every flag, then re-marks tags whose id is in selectedTagIds; once a load
                // has happened, those ids are rebuilt from listSelectedTags so taps made since
                // then are kept.
                for (Tags t : tags)
                    t.isChecked = false;
                if (listSelectedTags != null && listSelectedTags.size() >= 0) {
                    if (isLoadTag) {
                        this.selectedTagIds = new ArrayList<>();
                        for (Tags t : listSelectedTags) {
                            this.selectedTagIds.add(t.tagId);
                        }
                    }
                }
                for (long tc : selectedTagIds) {
                    for (Tags t : tags) {
                        if (t.tagId == tc) {
                            t.isChecked = true;
                            break;
                        }
                    }
                }
            }

            // On the first load with known ids, listSelectedTags is rebuilt from
            // presenter.tagsList; otherwise the ids of the existing selection are added to
            // selectedTagIds. Either way isLoadTag is set, so later loads take the branch above.
            if (selectedTagIds != null && selectedTagIds.size() > 0 && !isLoadTag) {
                listSelectedTags = new ArrayList<>();
                for (Tags t : presenter.tagsList) {
                    for (long tc : selectedTagIds) {
                        if (tc == t.tagId) {
                            t.isChecked = true;
                            listSelectedTags.add(t);
                            break;
                        }
                    }
                }
                isLoadTag = true;
            } else if (listSelectedTags != null) {
                for (Tags t : listSelectedTags) {
                    selectedTagIds.add(t.tagId);
                }
                isLoadTag = true;
            }


            if ("Location".equals(tabSeleted)) {
                updateLocationTagsUI("");
            }
            else {
                updateTagsUI("");
            }

            updateLayout();
        } else {
            tagsList = new ArrayList<>();
            layoutFlow.removeAllViews();
        }
    }

    private void updateLayout() {
    }
}
