package com.belredex.allysian.ui.home;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altazo.sdk.enums.Ownership;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.event_bus.socket.CommentEvent;
import com.belredex.allysian.event_bus.socket.LikeEvent;
import com.belredex.allysian.ui.ads.AdsLayout;
import com.belredex.allysian.ui.ads.AdsLayoutHolder;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.communityimpact.ICommunityImpactLayout;
import com.belredex.allysian.ui.home.activitycard.ActivityViewHolder;
import com.belredex.allysian.ui.home.activitycard.ActivityViewHolder_v2;
import com.belredex.allysian.ui.home.contests.appsharing.SharingContestLayout;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.home.contests.badges.home.BadgeHomeLayout;
import com.belredex.allysian.ui.home.contests.challenge.ChallengeContestLayout;
import com.belredex.allysian.ui.home.contests.voting.VotingContestLayout2;
import com.belredex.allysian.ui.home.dashboard.ActionsDashboardLayout;
import com.belredex.allysian.ui.widget.WidgetLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The home wall: the header sections the white label turns on (widget, dashboard, contests,
 * recognition wall, badges, community impact, ads, text post), in the order of its home screen
 * features, followed by the activity cards. Card positions are data indexes plus the header count.
 */
public class HomeAdapter extends BaseAdapter<ActivityItem, BaseHolder> {

    /** What an activity card asks of the screen that shows the wall. */
    public interface Listener {
        void loadAvatar(ImageView avatarImageView, ActivityItem activityItem);

        void onUserAvatarClick(UserEntity userEntity);

        void showLoadingCommentUi(ActivityItem activityItem);

        void shareClicked(ActivityItem activityItem);

        void repostClicked(ActivityItem activityItem);

        void reportActivity(ActivityItem activityItem);

        void deleteActivity(ActivityItem activityItem);

        void showBadge(Badge badge);

        void onCTATrainingPublished(String levelId, String tierId, String tierTitle, String postId);

        void onCTAChannelPublished(String channelId, String channelTitle, String postId);

        ArrayList<Ownership> getSelectedFilters();
    }

    private static final int ITEM_SIZE_LARGE_V2 = 28;
    private static final int ITEM_SIZE_LARGE = 6;
    private static final int ITEM_SIZE_MEDIUM = 5;
    private static final int ITEM_SIZE_SMALL = 9;
    private static final int ITEM_SIZE_AD = 10;
    /** Header view types are HEADER_TYPE_BASE + the header view's index in headerTypes. */
    private static final int HEADER_TYPE_BASE = 1000;

    /** The number of header rows ahead of the cards (static: read by the item decoration). */
    public static int HEADER_SIZE = 0;

    private final Context context;
    private final List<WhiteLabelSettingResponse.HomeScreenFeature.Item> features;
    private final Listener listener;
    private final LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;

    private ActionsDashboardLayout dashboardLayout;
    private ChallengeContestLayout challengeCategoryLayout;
    private WidgetLayout widgetView;
    private SharingContestLayout sharingContestLayout;
    private ActivityTextPostLayout activityTextPostLayout;
    private RecognitionWallLayout recognitionWallLayout;
    private VotingContestLayout2 votingContestLayout;
    private BadgeHomeLayout badgeHomeLayout;
    private ICommunityImpactLayout communityImpactLayout;
    private AdsLayout adsLayout;
    private Long advertisementId;

    private final List<View> headers = new ArrayList<>();
    /** Every header view shown so far, so that each view keeps one view type. */
    private final List<View> headerTypes = new ArrayList<>();

    public HomeAdapter(Context context, LayoutInflater inflater,
                       List<WhiteLabelSettingResponse.HomeScreenFeature.Item> features,
                       Listener listener, LinearLayoutManager layoutManager) {
        super(inflater);
        this.context = context;
        this.features = features != null ? features : new ArrayList<>();
        this.listener = listener;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    // ---- header sections ----

    public void setDashboardLayout(ActionsDashboardLayout layout) {
        dashboardLayout = layout;
        rebuildHeaders();
    }

    public void setChallengeCategoryLayout(ChallengeContestLayout layout) {
        challengeCategoryLayout = layout;
        rebuildHeaders();
    }

    public void setWidgetView(WidgetLayout layout) {
        widgetView = layout;
        rebuildHeaders();
    }

    public void setSharingContestLayout(SharingContestLayout layout) {
        sharingContestLayout = layout;
        rebuildHeaders();
    }

    public void setActivityTextPostLayout(ActivityTextPostLayout layout) {
        activityTextPostLayout = layout;
        rebuildHeaders();
    }

    public void setRecognitionWallLayout(RecognitionWallLayout layout) {
        recognitionWallLayout = layout;
        rebuildHeaders();
    }

    public void setVotingContestLayout(VotingContestLayout2 layout) {
        votingContestLayout = layout;
        rebuildHeaders();
    }

    public void setBadgeHomeLayout(BadgeHomeLayout layout) {
        badgeHomeLayout = layout;
        rebuildHeaders();
    }

    public void setCommunityImpactLayout(ICommunityImpactLayout layout) {
        communityImpactLayout = layout;
        rebuildHeaders();
    }

    public void setAdsLayout(AdsLayout layout) {
        adsLayout = layout;
        rebuildHeaders();
    }

    public void setAdvertisementId(Long advertisementId) {
        this.advertisementId = advertisementId;
    }

    public void setStackedEnabled(Pair<Boolean, Boolean> stackedEnabled) {
        ActivityViewHolder.setStackedEnabled(stackedEnabled);
    }

    /**
     * The headers follow the white label's home screen features, in their order; a feature is
     * matched to its section by its key or title. The text post box always leads the cards.
     */
    private void rebuildHeaders() {
        headers.clear();
        for (WhiteLabelSettingResponse.HomeScreenFeature.Item feature : features) {
            View header = headerFor(feature);
            if (header != null && !headers.contains(header)) {
                headers.add(header);
            }
        }
        if (activityTextPostLayout != null && !headers.contains(activityTextPostLayout)) {
            headers.add(activityTextPostLayout);
        }
        HEADER_SIZE = headers.size();
        notifyDataSetChanged();
    }

    private View headerFor(WhiteLabelSettingResponse.HomeScreenFeature.Item feature) {
        String name = ((feature.key != null ? feature.key : "") + " " + (feature.title() != null ? feature.title() : "")).toLowerCase();
        if (name.contains("widget")) return widgetView;
        if (name.contains("dashboard") || name.contains("action")) return dashboardLayout;
        if (name.contains("sharing") || name.contains("virality")) return sharingContestLayout;
        if (name.contains("challenge")) return challengeCategoryLayout;
        if (name.contains("voting") || name.contains("selfie")) return votingContestLayout;
        if (name.contains("recognition") || name.contains("leaderboard")) return recognitionWallLayout;
        if (name.contains("badge") || name.contains("achievement")) return badgeHomeLayout;
        if (name.contains("impact")) return communityImpactLayout != null ? communityImpactLayout.asView() : null;
        if (name.contains("ads") || name.contains("advert")) return adsLayout;
        if (name.contains("post")) return activityTextPostLayout;
        return null;
    }

    public int getHeaderViewCount() {
        return headers.size();
    }

    private boolean isHeader(int position) {
        return position >= 0 && position < headers.size();
    }

    // ---- cards ----

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= HEADER_TYPE_BASE) {
            View header = headerTypes.get(viewType - HEADER_TYPE_BASE);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return new BaseHolder<>(header);
        }
        if (viewType == ITEM_SIZE_AD) {
            AdsLayout ads = new AdsLayout(context, advertisementId, "click_banner");
            return new AdsLayoutHolder(ads);
        }
        int layoutId = R.layout.item_card_single_action_medium_new_design;
        if (viewType == ITEM_SIZE_LARGE) {
            layoutId = R.layout.item_card_single_action_large_new_design;
        } else if (viewType == ITEM_SIZE_SMALL) {
            layoutId = R.layout.item_card_single_action_small_new_design;
        } else if (viewType == ITEM_SIZE_LARGE_V2) {
            layoutId = R.layout.item_card_single_action_new_design_v2;
        }
        if (ActivityItem.display_version != 2) {
            return new ActivityViewHolder(inflater.inflate(layoutId, parent, false), listener, recyclerView);
        }
        return new ActivityViewHolder_v2(inflater.inflate(layoutId, parent, false), listener, recyclerView);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if (isHeader(position)) {
            return;
        }
        if (holder instanceof AdsLayout.PositionableAd) {
            ((AdsLayout.PositionableAd) holder).setPosition(position);
        }
        holder.bind(getCard(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            View header = headers.get(position);
            int type = headerTypes.indexOf(header);
            if (type == -1) {
                headerTypes.add(header);
                type = headerTypes.size() - 1;
            }
            return HEADER_TYPE_BASE + type;
        }
        ActivityItem itemAt = getCard(position);
        if (itemAt != null && "ad".equals(itemAt.cardSize)) {
            return ITEM_SIZE_AD;
        }
        if (ActivityItem.display_version == 2) {
            return ITEM_SIZE_LARGE_V2;
        }
        if (itemAt != null && "large".equals(itemAt.cardSize)) {
            return ITEM_SIZE_LARGE;
        }
        if (itemAt != null && "small".equals(itemAt.cardSize)) {
            return ITEM_SIZE_SMALL;
        }
        return ITEM_SIZE_MEDIUM;
    }

    @Override
    public int getItemCount() {
        return headers.size() + (dataSource == null ? 0 : dataSource.size());
    }

    private ActivityItem getCard(int position) {
        int index = position - headers.size();
        return index >= 0 && index < dataSource.size() ? dataSource.get(index) : null;
    }

    /** The card's index in the data, or -1. */
    public int getItemPosition(ActivityItem item) {
        return dataSource.indexOf(item);
    }

    /** The card's adapter position (its data index after the headers), or -1. */
    public int getItemListPosition(ActivityItem item) {
        int index = dataSource.indexOf(item);
        return index == -1 ? -1 : index + headers.size();
    }

    @Override
    public void setDataSource(List<ActivityItem> dataSource) {
        this.dataSource = dataSource != null ? dataSource : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void appendItems(List<ActivityItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = getItemCount();
        dataSource.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public void addItemAtFirst(ActivityItem activityItem) {
        dataSource.add(0, activityItem);
        notifyItemInserted(headers.size());
    }

    /** The wall is left: the cards and headers are dropped. */
    public void remove() {
        dataSource.clear();
        for (View header : headers) {
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
        }
        headers.clear();
        HEADER_SIZE = 0;
        notifyDataSetChanged();
    }

    public void updateItem(CommentEvent event) {
        for (ActivityItem activityItem : dataSource) {
            if (activityItem.activityId.equals(event.data.activity_id)) {
                activityItem.commentCount = event.data.count == null ? activityItem.commentCount : event.data.count;
                notifyItemChanged(getItemListPosition(activityItem));
                break;
            }
        }
    }

    public void updateItem(LikeEvent event) {
        for (ActivityItem activityItem : dataSource) {
            if (activityItem.activityId.equals(event.data.activity_id)) {
                activityItem.setLikes(Long.parseLong(event.data.count == null ? activityItem.likes() : event.data.count));
                if (event.isMyEvent()) {
                    activityItem.userLiked = event.data.like;
                }
                notifyItemChanged(getItemListPosition(activityItem));
                break;
            }
        }
    }
}
