/*
 * Backs the RecyclerView of a profile page: a stack of optional header rows (ad, recognition,
 * contest, trophy case) followed by activity cards from dataSource. The hide setters recompute
 * headerSize, and every conversion between adapter position and data index adds or subtracts it.
 * getItemViewType classifies a position by first testing the header slots and then looking at the
 * item's cardSize and the shared ActivityItem.display_version. onCreateViewHolder turns that type
 * into a holder: the header views supplied through their setters, an ad view built from
 * advertisementId, or an inflated card. Socket comment and like events patch a matching item in
 * place and refresh only its row.
 */
package com.belredex.allysian.ui.groups.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.event_bus.socket.CommentEvent;
import com.belredex.allysian.event_bus.socket.LikeEvent;
import com.belredex.allysian.ui.ads.AdsLayout;
import com.belredex.allysian.ui.ads.AdsLayoutHolder;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.home.ActivityTextPostLayout;
import com.belredex.allysian.ui.home.HomeAdapter;
import com.belredex.allysian.ui.home.activitycard.ActivityViewHolder;
import com.belredex.allysian.ui.home.activitycard.ActivityViewHolder_v2;
import com.belredex.allysian.ui.home.activitycard.IActivityViewHolder;
import com.belredex.allysian.ui.home.contests.voting.VotingContestLayout2;
import com.belredex.allysian.ui.leaderboard.LeaderBoardLayout;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;

import java.util.ArrayList;
import java.util.Iterator;

class ProfilePagesAdapter extends BaseAdapter<ActivityItem, BaseHolder> {
    private static final int ITEM_SIZE_LARGE_V2 = 28;
    private static final int ITEM_SIZE_LARGE = 6;
    private static final int ITEM_SIZE_MEDIUM = 5;
    private static final int ITEM_SIZE_SMALL = 9;
    private static final int ITEM_SIZE_AD = 10;

    /**
     * View types for the header rows, returned by getItemViewType before any data item is looked
     * at.
     */
    private static final int HEADER_AD_LAYOUT = 1;
    private static final int HEADER_RECOGNITION_LAYOUT = 2;
    private static final int HEADER_CONTEST_LAYOUT = 3;
    private static final int HEADER_TROPHY_CASE_LAYOUT = 4;
    private static final int HEADER_ACTIVITY_TEXT_POST = 5;

    /**
     * Header count when all four counted sections (ads, recognition, contest, trophy case) are
     * shown.
     */
    private static final int HEADER_SIZE_FULL = 4;
    /**
     * Static, so every instance of this adapter reads and writes the same value. It holds the header
     * count of the adapter that last recomputed it.
     */
    static int HEADER_SIZE = 4;
    // This adapter's own header count. Data indexes are turned into adapter positions by adding
    // this, and back by subtracting it.
    private int headerSize = HEADER_SIZE_FULL;

    private Context context;

    private String userId;
    private HomeAdapter.Listener listener;
    private LeaderBoardLayout recognitionLayout;
    private AdsLayout adsLayout;
    private VotingContestLayout2 votingContestLayout;
    private RecyclerView recyclerView;
    /**
     * When either flag is true, getItemCount reports a single row in place of the header rows and
     * cards.
     */
    private boolean isBlocked, isBlockedMe;

    /**
     * Recognition, ads, contest and trophy case start hidden, so the header count starts at 0; the
     * activity text post flag is not part of that count.
     */
    private boolean isHideRecognition = true;
    private boolean isHideAds = true;
    private boolean isHideContest = true;
    private boolean isHideTrophyCase = true;
    private boolean isHideActivityTextPost = false;

    /**
     * Read only when an ad-type row's holder is created, so a change affects only holders built
     * afterwards.
     */
    private Long advertisementId;

    public boolean isHideAds () {
        return isHideAds;
    }
    private ActivityTextPostLayout activityTextPostLayout;

    public void setActivityTextPostLayout(ActivityTextPostLayout  layout) {
        activityTextPostLayout = layout;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so that every card holder created later receives this RecyclerView.
        this.recyclerView = recyclerView;
    }

    /**
     * The hide setters recompute headerSize but send no notify call, so the caller must refresh
     * the list itself after changing them.
     */
    public void setHideRecognition(boolean hide) {
        isHideRecognition = hide;
        updateHeaderSize();
    }

    public void setHideAds(boolean hide) {
        isHideAds = hide;
        updateHeaderSize();
    }

    public void setHideContest(boolean hide) {
        isHideContest = hide;
        updateHeaderSize();
    }

    public void setHideTrophyCase(boolean hide) {
        isHideTrophyCase = hide;
        updateHeaderSize();
    }

    public void setHideActivityTextPost(boolean hide) {
        isHideActivityTextPost = hide;
        updateHeaderSize();
    }

    // One header row for each of the ads, recognition, contest and trophy case sections that is shown
    public void updateHeaderSize() {
        // Example: ads and contest shown, recognition and trophy case hidden gives 4 - 1 - 0 - 0 -
        // 1 = 2 header rows.
        headerSize = HEADER_SIZE_FULL - (isHideRecognition ? 1 : 0) - (isHideAds ? 1 : 0) - (isHideContest ? 1 : 0) - (isHideTrophyCase ? 1 : 0);
        HEADER_SIZE = headerSize;
    }

    public void isBlocked(boolean is_blocked, boolean is_blocked_me) {
        isBlocked = is_blocked;
        isBlockedMe = is_blocked_me;
        // A full refresh is needed because the row count jumps between 1 and dataSource.size() +
        // headerSize.
        notifyDataSetChanged();
    }

    ProfilePagesAdapter(LayoutInflater inflater, Context context, String userId) {
        super(inflater);
        this.context = context;
        this.userId = userId;
        // the header count starts from this adapter's sections (all hidden until set)
        updateHeaderSize();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        System.out.println("VIEWTYPE:"+viewType);
        switch (viewType) {
            // Each header type wraps the one view set through its setter, so these fields must be
            // set before such a row is first created.
            case HEADER_AD_LAYOUT:
                return new BaseHolder<>(adsLayout);
            case HEADER_RECOGNITION_LAYOUT:
                return new BaseHolder<>(recognitionLayout);
            case HEADER_CONTEST_LAYOUT:
                return new BaseHolder<>(votingContestLayout);

            case ITEM_SIZE_AD:
                if (advertisementId != null) {
                    WhiteLabelSettingResponse whiteLabelSettingResponse = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getWLData();

                    // Rotation stays on when no settings are loaded. Boolean.parseBoolean gives
                    // true only for "true" in any case, so a null or any other string turns
                    // cycling off.
                    boolean ad_rotation_enabled = true;
                    if (whiteLabelSettingResponse != null) {
                        try {
                            ad_rotation_enabled = Boolean.parseBoolean(whiteLabelSettingResponse.ad_rotation_enabled);
                        } catch (Exception e) {
                            ad_rotation_enabled = true;
                        }
                    }
                    AdsLayout ads =  new AdsLayout(context, advertisementId, "click_banner");
                    ads.disableAdCycling(!ad_rotation_enabled);
                    return new AdsLayoutHolder(ads);
                }
                // With no advertisement id, this view type gets an empty row.
                return new BaseHolder<>(new View(parent.getContext()));

            case ITEM_SIZE_LARGE:
            case ITEM_SIZE_LARGE_V2:
            case ITEM_SIZE_MEDIUM:
            case ITEM_SIZE_SMALL:
            default:
                // View types without a case of their own, such as HEADER_TROPHY_CASE_LAYOUT, also
                // reach this branch and are built as cards with the medium layout.
                int layoutId = R.layout.item_card_single_action_medium_new_design;


                if (viewType == ITEM_SIZE_LARGE) {
                    layoutId = R.layout.item_card_single_action_large_new_design;
                } else if (viewType == ITEM_SIZE_MEDIUM) {
                    layoutId = R.layout.item_card_single_action_medium_new_design;
                } else if (viewType == ITEM_SIZE_SMALL) {
                    layoutId = R.layout.item_card_single_action_small_new_design;
                } else if (viewType == ITEM_SIZE_LARGE_V2) {
                    layoutId = R.layout.item_card_single_action_new_design_v2;
                }

                // The layout comes from the view type, and the holder class comes from the static
                // display_version shared by all items.
                BaseHolder<ActivityItem> holder = generateCorrectViewHolderForDisplayVersion(ActivityItem.display_version,layoutId,parent,false,listener,recyclerView);
                if (holder instanceof IActivityViewHolder) {
                    ((IActivityViewHolder)holder).setIsShownInGroup(true);
                }
                return holder;
        }
    }

    /**
     * Display version 2 gets ActivityViewHolder_v2, and any other value gets ActivityViewHolder;
     * both inflate layoutId without attaching it to parent.
     */
    private BaseHolder<ActivityItem> generateCorrectViewHolderForDisplayVersion(int display_version,int layoutId,ViewGroup parent,boolean keepDefault,HomeAdapter.Listener listener,RecyclerView recyclerView)  {
        if (display_version != 2) {
            return new ActivityViewHolder(inflater.inflate(layoutId, parent, false), listener, recyclerView);
        } else  {
            return new ActivityViewHolder_v2(inflater.inflate(layoutId, parent, false), listener, recyclerView);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // This is null for header rows, so those holders are bound with null.
        ActivityItem itemAt = getItemAt(position);

        // Ad holders that track their place are told the adapter position, not the data index.
        if (holder instanceof AdsLayout.PositionableAd) {
            ((AdsLayout.PositionableAd) holder).setPosition(position);
        }

        holder.bindData(itemAt);
    }

    @Override
    public int getItemViewType(int position) {
        // Header slots are tested first, so a header position never reaches the cardSize checks.
        if (isAdView(position)) {
            return HEADER_AD_LAYOUT;
        }
        if (isRecognitionView(position)) {
            return HEADER_RECOGNITION_LAYOUT;
        }
        if (isContestView(position)) {
            return HEADER_CONTEST_LAYOUT;
        }
        if (isTrophyCaseView(position)) {
            return HEADER_TROPHY_CASE_LAYOUT;
        }
        // "large" maps to LARGE, or LARGE_V2 under display version 2. "small" maps to SMALL, or
        // LARGE_V2 under version 2. "ad" maps to AD under any version. Anything else, including a
        // null item, maps to MEDIUM, or LARGE_V2 under version 2.
        ActivityItem itemAt = getItemAt(position);
        if (itemAt != null && "large".equals(itemAt.cardSize)) {
            if (ActivityItem.display_version == 2) {
                return ITEM_SIZE_LARGE_V2;
            }
            return ITEM_SIZE_LARGE;
        }
        if (itemAt != null && "small".equals(itemAt.cardSize)) {
            if (ActivityItem.display_version == 2) {
                return ITEM_SIZE_LARGE_V2;
            }
            return ITEM_SIZE_SMALL;
        }
        if (itemAt != null && "ad".equals(itemAt.cardSize)) {
            return ITEM_SIZE_AD;
        }
        if (ActivityItem.display_version == 2) {
            return ITEM_SIZE_LARGE_V2;
        }

        return ITEM_SIZE_MEDIUM;
    }

    @Override
    public int getItemCount() {
        if (isBlocked || isBlockedMe) return 1;
        // Example: 10 items with 2 header rows gives 12 rows.
        return dataSource.size() + headerSize;
    }

    private boolean isUserInformation(int position) {
        return position == 0;
    }

    private boolean isActionStats(int position) {
        return false;
    }

    @Override
    public ActivityItem getItemAt(int position) {
        // The shown headers fill positions 0 to headerSize - 1 without gaps, so every position
        // below headerSize is caught by one of the header checks and never produces a negative
        // index.
        if (position == -1 || position - headerSize >= dataSource.size() || isAdView(position) || isRecognitionView(position) || isContestView(position) || isTrophyCaseView(position)) {
            return null;
        }
        // Example: with headerSize 2, position 5 reads data index 3.
        return dataSource.get(position - headerSize);
    }

    private boolean isShares(int position) {
        return false;
    }

    private boolean isBadges(int position) {
        return false;
    }

    private boolean isMilestone(int position) {
        return false;
    }

    private boolean isVirtualOffice(int position) {
        return false;
    }

    /**
     * Each header slot is its fixed rank minus the number of shown-or-hidden sections ranked
     * before it that are hidden. Example: with ads hidden, recognition sits at 1 - 1 = 0, and
     * contest sits at 2 - 1 - 0 = 1.
     */
    private boolean isAdView(int position) {
        if (isHideAds) {
            return false;
        }
        return position == 0;
    }

    private boolean isRecognitionView(int position) {
        if (isHideRecognition) {
            return false;
        }
        return position == 1 - (isHideAds ? 1 : 0);
    }

    private boolean isContestView(int position) {
        if (isHideContest) {
            return false;
        }
        return position == 2 - (isHideAds ? 1 : 0) - (isHideRecognition ? 1 : 0);
    }

    private boolean isTrophyCaseView(int position) {
        if (isHideTrophyCase) {
            return false;
        }
        return position == 3 - (isHideAds ? 1 : 0) - (isHideRecognition ? 1 : 0) - (isHideContest ? 1 : 0);
    }

    private boolean isActivityTextPost(int position) {
        if (isHideActivityTextPost) {
            return false;
        }
        return position == 4 - (isHideAds ? 1 : 0) - (isHideRecognition ? 1 : 0) - (isHideContest ? 1 : 0) - (isHideTrophyCase ? 1 : 0);
    }

    /**
     * Passed into each card holder at creation, so it has to be set before the cards are first
     * laid out.
     */
    public void setListener(HomeAdapter.Listener listener) {
        this.listener = listener;
    }

    public void setRecognitionLayout(LeaderBoardLayout layout) {
        this.recognitionLayout = layout;
    }

    public void setAdsLayout(AdsLayout ads) {
        this.adsLayout = ads;
    }

    public void setContestLayout(VotingContestLayout2 contests) {
        this.votingContestLayout = contests;
    }

    public void setAdvertisementId(Long advertisementId) {
        this.advertisementId = advertisementId;
    }

    @Override
    public void addItemAtFirst(ActivityItem activityItem) {
        // An empty list is replaced with a new ArrayList before the item is inserted at index 0.
        if (dataSource.isEmpty()) {
            dataSource = new ArrayList<>();
        }
        // Data index 0 sits after the header rows, so it is announced at adapter position
        // headerSize.
        dataSource.add(0, activityItem);
        notifyItemInserted(headerSize);
    }

    void updateItem(CommentEvent event) {
        int position = -1;
        // The scan stops at the first item whose activityId matches; if nothing matches, nothing
        // is changed or refreshed.
        for (ActivityItem activityItem : dataSource) {
            if (activityItem.activityId.equals(event.data.activity_id)) {
                position = dataSource.indexOf(activityItem);
                // A null count in the event keeps the item's current comment count.
                activityItem.commentCount = event.data.count == null ? activityItem.commentCount : event.data.count;
                break;
            }
        }

        if (position != -1) {
            // The data index is shifted by headerSize to get the row's adapter position.
            notifyItemChanged(position + headerSize);
        }
    }

    void updateItem(LikeEvent event) {
        int position = -1;
        for (ActivityItem activityItem : dataSource) {
            if (activityItem.activityId.equals(event.data.activity_id)) {
                position = dataSource.indexOf(activityItem);

                // The count string is parsed as a long, falling back to the item's own likes()
                // string when the count is null; Long.parseLong throws NumberFormatException on
                // text that is not a number.
                activityItem.setLikes(Long.parseLong(event.data.count == null ? activityItem.likes() : event.data.count));
                // Only the current user's own like event changes userLiked; events from others
                // update just the count.
                if (event.isMyEvent()) {
                    activityItem.userLiked = event.data.like;
                }

                break;
            }
        }

        if (position != -1) {
            notifyItemChanged(position + headerSize);
        }
    }
}
