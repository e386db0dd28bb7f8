/*
 * Shows a leaderboard widget: inflates layout_leaderboard, binds its views with ButterKnife and
 * hands control to a LeaderBoardPresenter that loads data and calls back through the
 * ILeaderboardView methods to fill the podium, the horizontal top-user list, the filters, the
 * branding style and the spotlight card. Widget flags, spotlight account id and rank type are
 * pushed into the presenter at construction and again through the setters. A broadcast receiver
 * registered during init asks the presenter to refresh the experience on the
 * com.belredex.allysian.update.wl action. remove() undoes init and must be called when the view is
 * discarded, after which the presenter is gone.
 */
package com.belredex.allysian.ui.leaderboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.model.LeaderboardStyle;
import com.belredex.allysian.ui.leaderboard.model.FilterModel;
import com.belredex.allysian.ui.leaderboard.model.SpotlightModel;
import com.belredex.allysian.ui.rankings.view.PodiumView;
import com.belredex.allysian.ui.top_user.TopUserAdapter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.altazo.sdk.responses.AlbumFullResponse;

import java.util.HashMap;
import java.util.List;

public class LeaderBoardLayout extends ConstraintLayout implements ILeaderboardView {

    @BindView(R.id.leaderboard_experiences_filter)
    TextView txtExperienceFilter;

    @BindView(R.id.leaderboard_global_filter)
    TextView txtGlobalFilter;

    @BindView(R.id.leaderboard_title_tv)
    TextView titleTv;

    @BindView(R.id.leaderboard_rankings_tv)
    AppCompatTextView rankingsTv;

    @BindView(R.id.leaderboard_podium_iv)
    PodiumView podiumView;

    @BindView(R.id.leaderboard_podium_iview)
    ImageView podiumImageView;

    @BindView(R.id.leaderboard_rv)
    RecyclerView rvTopUsers;

    @BindView(R.id.leaderboard_spotlight_progress_bar)
    ProgressBar spotlightProgressbar;

    @BindView(R.id.leaderboard_spotlight_iv)
    ImageView spotlightImageView;

    @BindView(R.id.leaderboard_spotlight_name_tv)
    AppCompatTextView spotlightNameTv;

    @BindView(R.id.leaderboard_spotlight_tv)
    AppCompatTextView spotlightTitleTv;

    @BindView(R.id.leaderboard_ranking_bg)
    View rankingBgView;

    /**
     * Last spotlight shown, passed to the details screen when the spotlight image is tapped.
     */
    private SpotlightModel currentSpotlightModel;

    private TopUserAdapter topUserAdapter;

    private LeaderBoardPresenter presenter;

    /**
     * Set only by the second constructor, where exactly one is true; the XML constructor leaves
     * both false.
     */
    private boolean isGroupViewWidget;
    private boolean isHomeViewWidget;

    private String groupRankType;
    private Long spotlightUserAccountId;
    private AlbumFullResponse groupAlbum;

    private HashMap<String, String> mapInfoItems;

    /**
     * Used from XML: flags stay false and the spotlight id and rank type stay null until the
     * setters provide them.
     */
    public LeaderBoardLayout(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    /**
     * Fields are assigned before init because init hands them to the presenter it creates.
     */
    public LeaderBoardLayout(Context context, boolean isGroupViewWidget, Long spotlightUserAccountId, String groupRankType, AlbumFullResponse groupAlbum) {
        super(context);
        this.isGroupViewWidget = isGroupViewWidget;
        this.isHomeViewWidget = !isGroupViewWidget;
        this.spotlightUserAccountId = spotlightUserAccountId;
        this.groupRankType = groupRankType;
        this.groupAlbum = groupAlbum;
        init();
    }

    /**
     * Stores the id and forwards it while a presenter exists; after remove() only the field
     * changes.
     */
    public void setSpotlightUserAccountId(Long spotlightUserAccountId){
        this.spotlightUserAccountId = spotlightUserAccountId;

        if(this.presenter != null)
            this.presenter.setSpotlightUserAccountId(spotlightUserAccountId);
    }

    public void setGroupRankType(String groupRankType){
        this.groupRankType = groupRankType;

        if(this.presenter != null)
            this.presenter.setGroupRankType(groupRankType);
    }

    /**
     * Reloads through the presenter; does nothing once remove() has cleared it.
     */
    public void onRefresh(){
        if(presenter != null)
            presenter.loadData();
    }

    /**
     * Order matters: the layout is inflated before binding, views are bound before the presenter
     * and list use them, and bindView precedes loadData so presenter callbacks find a view. Width
     * matches the parent and height wraps the content.
     */
    private void init(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_leaderboard, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);

        presenter = new LeaderBoardPresenter(getContext());
        presenter.setIsGroupViewWidget(isGroupViewWidget);
        presenter.setIsHomeViewWidget(isHomeViewWidget);
        presenter.setSpotlightUserAccountId(spotlightUserAccountId);
        presenter.setGroupRankType(groupRankType);
        presenter.bindView(this);

        topUserAdapter = new TopUserAdapter(LayoutInflater.from(getContext()), R.layout.item_simple_user, null);

        rvTopUsers.setAdapter(topUserAdapter);
        rvTopUsers.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvTopUsers.setHasFixedSize(true);
        rvTopUsers.setNestedScrollingEnabled(true);

        // Adds side margins at the list ends and item margins between entries; see
        // PaddingDecoration.
        rvTopUsers.addItemDecoration(new PaddingDecoration(getResources().getDimensionPixelSize(R.dimen.leader_board_side_margin), getResources().getDimensionPixelSize(R.dimen.leader_board_user_item_margin)));

        presenter.loadData();

        // Registered on the context, so it stays active until remove() unregisters it.
        registerBroadcast();
    }

    private void registerBroadcast(){
        IntentFilter intentFilter = new IntentFilter("com.belredex.allysian.update.wl");

        getContext().registerReceiver(updateInfoReceiver, intentFilter);
    }

    /**
     * Delegates to the presenter field, so it must not fire after remove() has nulled it; remove()
     * unregisters it first for that reason.
     */
    private BroadcastReceiver updateInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.refreshExperience();
        }
    };

    /**
     * Unregisters before unbinding so no broadcast reaches a null presenter, then releases the
     * adapter and map.
     */
    public void remove(){
        if(updateInfoReceiver != null)
            getContext().unregisterReceiver(updateInfoReceiver);

        presenter.unbindView();
        presenter = null;

        if(topUserAdapter != null)
            topUserAdapter.remove();
        topUserAdapter = null;

        if(mapInfoItems != null)
            mapInfoItems.clear();
        mapInfoItems = null;
    }

    private void showTopUserUi(List<UserEntity> engagedList){
        rvTopUsers.setVisibility(View.VISIBLE);

        if(topUserAdapter != null)
            topUserAdapter.setDataSource(engagedList);

    }

    @Override
    public void showMostEngaged(List<UserEntity> engagedList) {
        showTopUserUi(engagedList);
    }

    @Override
    public void communityImpactVisibility(boolean isVisible) {

    }

    /**
     * Keeps at most the first three users for the podium; for example five users become the first
     * three. The list must be non-null.
     */
    @Override
    public void showPodiumUsers(List<UserEntity> engagedUsers) {
        if(engagedUsers.size() > 3){
            engagedUsers = engagedUsers.subList(0, 3);
        }

        podiumView.bindPodiumUsers(engagedUsers);
    }

    /**
     * Null or empty input leaves the filters unchanged. With a single model the experience filter
     * is hidden. The global model labels the global filter, others label the experience filter
     * with their name, the last one winning when several are non-global.
     */
    @Override
    public void updateFilters(List<FilterModel> filterModels) {
        if(filterModels == null || filterModels.isEmpty())
            return;

        txtExperienceFilter.setVisibility(filterModels.size() == 1 ? View.GONE : View.VISIBLE);
        for (FilterModel model: filterModels) {
            if(model.global) {
                txtGlobalFilter.setText(getContext().getString(R.string.global));
                updateFilterTextViewStyle(model.selected, txtGlobalFilter);
            } else {
                txtExperienceFilter.setText(getContext().getString(R.string.my_experience_name, model.name));
                updateFilterTextViewStyle(model.selected, txtExperienceFilter);
            }
        }
    }

    /**
     * A missing title falls back to the default leaderboard title. A missing branding colour stays
     * 0, which later means no background change; a string Color.parseColor cannot read makes it
     * throw.
     */
    @Override
    public void updateWidgetStyle(LeaderboardStyle style) {
        if(style != null){
            titleTv.setText(TextUtils.isEmpty(style.getTitle()) ? getContext().getString(R.string.app_share_contest_leaderboard_title) : style.getTitle());
            int brandingColor = 0;
            if(!TextUtils.isEmpty(style.getBrandingColor())){
                brandingColor = Color.parseColor(style.getBrandingColor());
            }

            // Without a podium image the default image is tinted by multiplying with the branding
            // colour at alpha 220; otherwise the image is loaded from the given path and name.
            if(TextUtils.isEmpty(style.getPodiumImageName()) || TextUtils.isEmpty(style.getPodiumImagePath())){
                if(!TextUtils.isEmpty(style.getBrandingColor())){
                    podiumImageView.setColorFilter(new PorterDuffColorFilter(ColorUtils.setAlphaComponent(brandingColor, 220), PorterDuff.Mode.MULTIPLY));
                }
            } else {
                AWSUtils.displayImage(getContext(), podiumImageView, style.getPodiumImagePath(), style.getPodiumImageName());
            }
            updateRankingWidgetBg(brandingColor);
            if(!TextUtils.isEmpty(style.getRankingTitle())){
                rankingsTv.setText(style.getRankingTitle());
            }
        }
    }

    /**
     * The title falls back to the spotlight-of-the-day text. The presence check uses getImageName
     * while the medium-size name is loaded, and a missing name clears the image.
     */
    @Override
    public void showSpotlight(SpotlightModel model) {
        currentSpotlightModel = model;
        spotlightNameTv.setText(model.getEntityName());
        spotlightTitleTv.setText(!TextUtils.isEmpty(model.getTitle()) ? model.getTitle() : getContext().getString(R.string.spotlight_of_the_day));
        if(!TextUtils.isEmpty(model.getImageName())){
            AWSUtils.displayImage(getContext(), spotlightImageView, model.getImagePath(), model.getImageNameMed());
        } else {
            spotlightImageView.setImageDrawable(null);
        }
    }

    @Override
    public void showSpotlightLoadingProgress() {
        spotlightProgressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSpotlightLoadingProgress() {
        spotlightProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * 0 means no branding colour, so fully transparent black can never be applied. The gradient
     * runs from the colour at alpha 0 to alpha 170, top to bottom, the GradientDrawable default
     * orientation.
     */
    private void updateRankingWidgetBg(int color){
        if(color == 0)
            return;

        GradientDrawable drawable = new GradientDrawable();

        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        drawable.setColors(new int[]{ColorUtils.setAlphaComponent(color, 0), ColorUtils.setAlphaComponent(color, 170)});

        rankingBgView.setBackground(drawable);
    }

    /**
     * Both filter views share this handler; any view other than the experience filter selects the
     * global filter.
     */
    @OnClick({R.id.leaderboard_experiences_filter, R.id.leaderboard_global_filter})
    protected void onFilterClick(View view){
        if(view.getId() == R.id.leaderboard_experiences_filter)
            presenter.processExperienceFilterSelection();
        else
            presenter.processGlobalFilterSelection();
    }

    @OnClick(R.id.leaderboard_rankings_tv)
    protected void onRankingsClick(){
        Navigator.openRankingsActivity(getContext(), groupAlbum);
    }

    /**
     * Taps are ignored while the spotlight is still loading, so only a finished model is opened.
     */
    @OnClick(R.id.leaderboard_spotlight_iv)
    protected void onSpotlightClick(){
        if(spotlightProgressbar.getVisibility() != View.VISIBLE) {
            Navigator.openSpotlightDetails(getContext(), currentSpotlightModel, presenter.getSelectedFilterTags());
        }
    }

    /**
     * The selected filter is underlined and black; an unselected one loses the underline and takes
     * the presenter's branding colour, keeping its current colour when none is set.
     */
    private void updateFilterTextViewStyle(boolean isSelected, TextView filter){
        String brandingColor = presenter.getBrandingColor();

        if(isSelected){
            filter.setPaintFlags(filter.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            filter.setTextColor(Color.BLACK);
        } else {
            filter.setPaintFlags(filter.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);

            if(!TextUtils.isEmpty(brandingColor) ) {
                filter.setTextColor(Color.parseColor(brandingColor));
            }
        }
    }

    /**
     * Gives the first item the side padding on its left, the last item the side padding on its
     * right, and every other edge the item padding. Example: side 16 and item 4 make gaps of 8
     * between neighbours. A single item takes the first branch.
     */
    public class PaddingDecoration extends RecyclerView.ItemDecoration{

        private final int sidePadding;
        private final int itemsPadding;

        public PaddingDecoration(int sidePadding, int itemsPadding) {
            this.sidePadding = sidePadding;
            this.itemsPadding = itemsPadding;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

            // Uses the layout position, so offsets follow the item's current place in the list.
            int position = params.getViewLayoutPosition();

            if(position == 0) {
                outRect.set(sidePadding, 0, itemsPadding, 0);
            } else if(position == parent.getAdapter().getItemCount() - 1) {
                outRect.set(itemsPadding, 0, sidePadding, 0);
            } else {
                outRect.set(itemsPadding, 0, itemsPadding, 0);
            }
        }
    }
}
