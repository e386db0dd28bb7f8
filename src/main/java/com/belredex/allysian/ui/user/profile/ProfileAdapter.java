package com.belredex.allysian.ui.user.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.event_bus.socket.CommentEvent;
import com.belredex.allysian.event_bus.socket.LikeEvent;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.home.HomeAdapter;
import com.belredex.allysian.ui.home.activitycard.ActivityViewHolder;
import com.belredex.allysian.ui.home.activitycard.ActivityViewHolder_v2;
import com.belredex.allysian.ui.home.contests.badges.home.BadgeHomeLayout;
import com.belredex.allysian.ui.user.UserDetailsLayout;
import com.belredex.allysian.ui.user.VirtualOfficeLayout;
import com.belredex.allysian.ui.user.action_stats.ProfileActionStatsLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile list: its header sections (user details, action stats, my influence, virtual office,
 * trophy case), each shown unless hidden, followed by the user's activity cards. A blocked profile
 * (either way) shows only the user details and a blocked notice.
 */
public class ProfileAdapter extends BaseAdapter<ActivityItem, BaseHolder> {

    private static final int TYPE_USER_DETAILS = 100;
    private static final int TYPE_ACTION_STATS = 101;
    private static final int TYPE_MY_INFLUENCE = 102;
    private static final int TYPE_VIRTUAL_OFFICE = 103;
    private static final int TYPE_TROPHY_CASE = 104;
    private static final int TYPE_BLOCKED = 105;
    private static final int ITEM_SIZE_LARGE_V2 = 28;
    private static final int ITEM_SIZE_LARGE = 6;
    private static final int ITEM_SIZE_MEDIUM = 5;
    private static final int ITEM_SIZE_SMALL = 9;

    /** The number of header rows ahead of the cards (static: read by the item decorations). */
    public static int HEADER_SIZE = 1;

    private final String userId;
    private HomeAdapter.Listener listener;
    private RecyclerView recyclerView;

    private UserDetailsLayout userDetailsLayout;
    private ProfileActionStatsLayout profileActionStatsLayout;
    private SharesLayout sharesLayout;
    private VirtualOfficeLayout virtualOfficeLayout;
    private BadgeHomeLayout badgeLayout;

    private boolean hideActionStats;
    private boolean hideMyInfluence;
    private boolean hideTrophyCase;
    private boolean hideActivities;
    private boolean isBlocked;
    private boolean isBlockedMe;

    private final List<Integer> headerTypes = new ArrayList<>();

    public ProfileAdapter(LayoutInflater inflater, HomeAdapter.Listener listener, String userId) {
        super(inflater);
        this.listener = listener;
        this.userId = userId;
        rebuildHeaders();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void setListener(HomeAdapter.Listener listener) {
        this.listener = listener;
    }

    public void setUserDetailsLayout(UserDetailsLayout layout) {
        userDetailsLayout = layout;
        rebuildHeaders();
    }

    public void setProfileActionStatsLayout(ProfileActionStatsLayout layout) {
        profileActionStatsLayout = layout;
        rebuildHeaders();
    }

    public void setSharesLayout(SharesLayout layout) {
        sharesLayout = layout;
        rebuildHeaders();
    }

    public void setVirtualOfficeLayout(VirtualOfficeLayout layout) {
        virtualOfficeLayout = layout;
        rebuildHeaders();
    }

    public void setBadgeLayout(BadgeHomeLayout layout) {
        badgeLayout = layout;
        rebuildHeaders();
    }

    public void setHideActionStats(boolean hide) {
        hideActionStats = hide;
        rebuildHeaders();
    }

    public boolean getHideActionStats() {
        return hideActionStats;
    }

    public void setHideMyInfluence(boolean hide) {
        hideMyInfluence = hide;
        rebuildHeaders();
    }

    public void setHideTrophyCase(boolean hide) {
        hideTrophyCase = hide;
        rebuildHeaders();
    }

    public void setHideActivities(boolean hide) {
        hideActivities = hide;
        notifyDataSetChanged();
    }

    public boolean getHideActivities() {
        return hideActivities;
    }

    /** Either blocking direction leaves only the user details and a blocked notice. */
    public void isBlocked(boolean isBlocked, boolean isBlockedMe) {
        this.isBlocked = isBlocked;
        this.isBlockedMe = isBlockedMe;
        rebuildHeaders();
    }

    private void rebuildHeaders() {
        headerTypes.clear();
        if (userDetailsLayout != null) headerTypes.add(TYPE_USER_DETAILS);
        if (isBlocked || isBlockedMe) {
            headerTypes.add(TYPE_BLOCKED);
        } else {
            if (!hideActionStats && profileActionStatsLayout != null) headerTypes.add(TYPE_ACTION_STATS);
            if (!hideMyInfluence && sharesLayout != null) headerTypes.add(TYPE_MY_INFLUENCE);
            if (virtualOfficeLayout != null) headerTypes.add(TYPE_VIRTUAL_OFFICE);
            if (!hideTrophyCase && badgeLayout != null) headerTypes.add(TYPE_TROPHY_CASE);
        }
        HEADER_SIZE = headerTypes.size();
        notifyDataSetChanged();
    }

    private View headerView(int type, ViewGroup parent) {
        switch (type) {
            case TYPE_USER_DETAILS:
                return userDetailsLayout;
            case TYPE_ACTION_STATS:
                return profileActionStatsLayout;
            case TYPE_MY_INFLUENCE:
                return sharesLayout;
            case TYPE_VIRTUAL_OFFICE:
                return virtualOfficeLayout;
            case TYPE_TROPHY_CASE:
                return badgeLayout;
            default:
                TextView blocked = new TextView(parent.getContext());
                blocked.setText(R.string.profile_blocked_notice);
                blocked.setPadding(32, 32, 32, 32);
                return blocked;
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_USER_DETAILS && viewType <= TYPE_BLOCKED) {
            View header = headerView(viewType, parent);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return new BaseHolder<>(header);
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
        if (position < headerTypes.size()) {
            return;
        }
        holder.bind(dataSource.get(position - headerTypes.size()), position);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerTypes.size()) {
            return headerTypes.get(position);
        }
        ActivityItem itemAt = dataSource.get(position - headerTypes.size());
        if (ActivityItem.display_version == 2) {
            return ITEM_SIZE_LARGE_V2;
        }
        if ("large".equals(itemAt.cardSize)) {
            return ITEM_SIZE_LARGE;
        }
        if ("small".equals(itemAt.cardSize)) {
            return ITEM_SIZE_SMALL;
        }
        return ITEM_SIZE_MEDIUM;
    }

    @Override
    public int getItemCount() {
        if (isBlocked || isBlockedMe || hideActivities) {
            return headerTypes.size();
        }
        return headerTypes.size() + dataSource.size();
    }

    public void appendItems(List<ActivityItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        dataSource.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void addItemAtFirst(ActivityItem activityItem) {
        dataSource.add(0, activityItem);
        if (!isBlocked && !isBlockedMe && !hideActivities) {
            notifyItemInserted(headerTypes.size());
        }
    }

    public void updateItem(CommentEvent event) {
        for (int i = 0; i < dataSource.size(); i++) {
            ActivityItem activityItem = dataSource.get(i);
            if (activityItem.activityId.equals(event.data.activity_id)) {
                activityItem.commentCount = event.data.count == null ? activityItem.commentCount : event.data.count;
                notifyItemChanged(i + headerTypes.size());
                break;
            }
        }
    }

    public void updateItem(LikeEvent event) {
        for (int i = 0; i < dataSource.size(); i++) {
            ActivityItem activityItem = dataSource.get(i);
            if (activityItem.activityId.equals(event.data.activity_id)) {
                activityItem.setLikes(Long.parseLong(event.data.count == null ? activityItem.likes() : event.data.count));
                if (event.isMyEvent()) {
                    activityItem.userLiked = event.data.like;
                }
                notifyItemChanged(i + headerTypes.size());
                break;
            }
        }
    }
}
