/*
 * Shows a paged, pull-to-refresh list of notifications for one of two segments and routes taps to
 * the matching detail screens. Each load goes through NotificationPresenter with a page number and
 * segment 0, or segment 1 for any other state. The presenter answers through showNotificationList,
 * which replaces or appends items depending on mCurrentPage, and EndlessRecyclerViewAdapter asks
 * for another page only while the last response reported more. A tap first looks up its target in
 * MemoryCache by the notification's action object id; on a miss the presenter fetches it and calls
 * a goTo method, which caches the target and navigates. The host must be a NotificationActivity,
 * since the fragment casts to it to reach countNotify, the empty view and the refresh flag.
 */
package com.belredex.allysian.ui.notification;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChannelItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.NotificationItem;
import com.belredex.allysian.data.entities.PostItem;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.ContestsDataRepository;
import com.belredex.allysian.event_bus.socket.NewNotificationEvent;
import com.belredex.allysian.event_bus.socket.listener.SimpleListener;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseFragment;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.chat_v3.ChatManagerV3;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.utils.MemoryCache;
import com.belredex.allysian.utils.Navigator;
import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.sdk.responses.AlbumFullResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NotificationFragment extends BaseFragment implements NotificationPresenter.View, IDoubleTapMainTabIcon,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, EndlessRecyclerViewAdapter.RequestToLoadMoreListener {

    private static final String TAG = NotificationFragment.class.getSimpleName();
    /**
     * Argument key for the segment passed to getInstance and read back in onViewCreated.
     */
    private static final String SEGMENT_STATE = "NotificationFragment.SEGMENT_STATE";
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.recyclerNotification)
    RecyclerView recyclerNotification;
    private NotificationAdapter mAdapter;
    private NotificationPresenter notificationPresenter;
    private EndlessRecyclerViewAdapter mEndlessRecyclerViewAdapter;
    /**
     * Segment selector: 0 picks segment 0 for every load and is the only state in which tapped
     * notifications are removed from the list; any other value loads segment 1.
     */
    private int mSegmentState;
    private ProgressDialog progressDialog;
    /**
     * Mirrors the adapter's items in the same order, so indexOf here gives the adapter position to
     * remove.
     */
    private List<NotificationItem> notificationItems = new ArrayList<>();
    /**
     * Page of the most recent request; 1 means the next response replaces the list, and higher
     * values mean it is appended.
     */
    private int mCurrentPage;
    /**
     * Whether the last response reported a further page; onLoadMoreRequested does nothing while
     * this is false.
     */
    private boolean isNext;

    /**
     * Reloads from page 1 when a "notification.reload" broadcast arrives, switching to the segment
     * in its "position" extra.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to 0. A value other than 0 or 1 still changes mSegmentState
            // but starts no load.
            mSegmentState = intent.getIntExtra("position",0);
            if (mSegmentState == 0) {
                mCurrentPage = 1;
                notificationPresenter.getListNotification(mCurrentPage,0);
            } else if (mSegmentState == 1) {
                mCurrentPage = 1;
                notificationPresenter.getListNotification(mCurrentPage,1);
            }
        }
    };

    /**
     * Builds the fragment with its segment in the arguments bundle, so the value is restored if
     * the system recreates the fragment.
     */
    public static NotificationFragment getInstance(int segmentState) {
        Bundle bundle = new Bundle();
        bundle.putInt(SEGMENT_STATE, segmentState);
        NotificationFragment notificationFragment = new NotificationFragment();
        notificationFragment.setArguments(bundle);

        return notificationFragment;
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        // The view can already be gone, in which case the double tap is ignored.
        if (recyclerNotification != null) {
            recyclerNotification.smoothScrollToPosition(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is bound on every view creation, so callbacks always reach the current
        // view.
        ServerAPI serverAPI = Dependencies.getServerAPI();
        final ContestsDataRepository publicDataRepository = new ContestsDataRepository(serverAPI);
        notificationPresenter = new NotificationPresenter(publicDataRepository);
        notificationPresenter.bindView(this);

        mAdapter = new NotificationAdapter(getActivity().getLayoutInflater(), this);
        // The segment must be read before onRefresh below, or the first load would use the default
        // 0.
        if (getArguments() != null) {
            mSegmentState = getArguments().getInt(SEGMENT_STATE);
        }
        swipeContainer.setOnRefreshListener(this);
        mEndlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(getContext(), mAdapter, this);
        progressDialog = new ProgressDialog(getActivity(), R.style.MyTransparentDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        // Starts the first page load as soon as the view exists.
        onRefresh();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The wrapped adapter is attached here, after onViewCreated has built it.
        recyclerNotification.setLayoutManager(new LinearLayoutManager(recyclerNotification.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerNotification.setAdapter(mEndlessRecyclerViewAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideProgressDialog();

        // Registered only while resumed and unregistered in onPause, so reload broadcasts are
        // ignored while the screen is paused.
        IntentFilter filter = new IntentFilter("notification.reload");
        Context context = getContext();
        if (context != null) {
            context.registerReceiver(mReceiver, filter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Context context = getContext();
        if (context != null) {
            context.unregisterReceiver(mReceiver);
        }
        // Stops the refresh spinner so it does not stay stuck when the screen returns.
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
            swipeContainer.destroyDrawingCache();
            swipeContainer.clearAnimation();
        }
        hideProgressDialog();
    }

    @Override
    public void onRefresh() {
        Log.d(TAG,"onRefresh");
        refreshNotificationList();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number grows only when the server said more exists; for example, after page 2
        // returns with isNext true, the next request is page 3.
        if (isNext){
            mCurrentPage++;
            if (mSegmentState==0){
                notificationPresenter.getListNotification(mCurrentPage,0);
            }else {
                notificationPresenter.getListNotification(mCurrentPage,1);
            }
        }
    }

    @Override
    public void goToUserProfile(NotificationItem notificationItem) {
        runOnUiThreadIfFragmentAlive(() -> Navigator.openUserProfile(getActivity(), notificationItem.getUser().user_id));
    }

    /**
     * Passes the current segment so the presenter updates the item in the right list.
     */
    @Override
    public void getServerResource(NotificationItem notificationItem) {
        notificationPresenter.updateNotification(notificationItem, mSegmentState);
    }

    /**
     * Resets paging: page 1, no further page assumed until the response says otherwise, and the
     * endless adapter is told data may follow.
     */
    private void refreshNotificationList() {
        mEndlessRecyclerViewAdapter.onDataReady(true);
        mCurrentPage = 1;
        isNext = false;
        if (mSegmentState == 0) {
            notificationPresenter.getListNotification(mCurrentPage, 0);
        } else {
            notificationPresenter.getListNotification(mCurrentPage, 1);
        }
    }

    /**
     * Any exception from show is swallowed, so a call after the window is gone does not crash the
     * screen.
     */
    @Override
    public void showProgressDialog() {
        try {
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Dismiss errors are ignored for the same reason, which lets onResume and onPause call this
     * unconditionally.
     */
    @Override
    public void hideProgressDialog() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Setting the spinner through post defers it until the view has been laid out.
     */
    @Override
    public void showLoadingView() {
        runOnUiThreadIfFragmentAlive(() -> {
            if (swipeContainer != null) {
                swipeContainer.post(() -> {
                    // Checked again because the field can change between posting and running.
                    if (swipeContainer != null) {
                        swipeContainer.setRefreshing(true);
                    }
                });
            }
        });
    }

    @Override
    public void showCompleteView() {
        runOnUiThreadIfFragmentAlive(() -> {
            if (swipeContainer != null) {
                swipeContainer.post(() -> {
                    if (swipeContainer != null) {
                        swipeContainer.setRefreshing(false);
                    }
                });
            }
        });
    }

    @Override
    public void showNotificationList(List<NotificationItem> notificationItemList,boolean isNext) {
        // All list state is changed on the UI thread and only while the fragment is alive.
        runOnUiThreadIfFragmentAlive(() -> {
            // enter Notification activity
            if (notificationItemList.size()>0)
                ((NotificationActivity)getActivity()).countNotify++;
            // whether hide loading view
            this.isNext = isNext;

            // hide loading/push data to adapter
            if (mCurrentPage>1){
                // A later page is added to both the mirror list and the adapter, keeping their
                // positions aligned.
                notificationItems.addAll(notificationItemList);
                ((NotificationAdapter)mEndlessRecyclerViewAdapter.getWrappedAdapter()).appendItems(notificationItemList);
            } else {
                // Page 1 replaces everything, so a pull-to-refresh drops items from earlier pages.
                notificationItems.clear();
                notificationItems.addAll(notificationItemList);
                ((NotificationAdapter)mEndlessRecyclerViewAdapter.getWrappedAdapter()).setDataSource(notificationItemList);
            }
            // Tells the endless adapter whether to keep its load-more row and request more later.
            mEndlessRecyclerViewAdapter.onDataReady(isNext);
            // whether show empty notification
            showEmptyNotifications(((NotificationActivity)requireActivity()).countNotify == 0);
        });
    }

    @Override
    public void showMessageError() {
        runOnUiThreadIfFragmentAlive(() -> Toast.makeText(getContext(), R.string.message_error_occur, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void showEmptyNotifications(boolean visible) {
        ((NotificationActivity)requireActivity()).setupEmptyNotifications(visible);
    }

    /**
     * A cache hit opens the card at once; a miss makes the presenter fetch it and then call
     * goToActivityCardDetail.
     */
    @Override
    public void tapedOnActivityNotification(NotificationItem notificationItem) {
        ActivityItem activityItem = (ActivityItem) MemoryCache.getInstance().getValueFromMemCache(Long.toString(notificationItem.action_object.id));
        if (activityItem != null) {
            Navigator.openActivityCardDetail(getActivity(), activityItem);
        } else {
            notificationPresenter.getActivityResource(notificationItem);
        }
    }

    @Override
    public void tapedOnActivity(AlbumFullResponse albumFullResponse) {
        // Converts the album response to the ActivityItem form the card screen expects.
        ActivityItem activityItem = AltazoProxy.toActivityItem(albumFullResponse);
        Navigator.openActivityCardDetail(getActivity(), activityItem);
    }


    @Override
    public void tapedOnTournament(SkylabTournamentResponse completeGroup) {
        Navigator.openTournamentGroupsActivity(getActivity(), completeGroup, completeGroup.getItem().getMissionId(), null);
    }

    /**
     * Opens the same group screen as tapedOnTournament, keyed by the group's mission id.
     */
    @Override
    public void tapedOnTournamentSubmission(AlbumFullResponse albumFullResponse,SkylabTournamentResponse completeGroup) {
        Navigator.openTournamentGroupsActivity(getActivity(), completeGroup, completeGroup.getItem().getMissionId(), null);
    }


    /**
     * Same cache-then-fetch order as tapedOnActivityNotification; a fetched channel arrives
     * through goToChannelDetail.
     */
    @Override
    public void tapedOnChannelNotification(NotificationItem notificationItem) {
        ChannelItem channelItem = (ChannelItem) MemoryCache.getInstance().getValueFromMemCache(Long.toString(notificationItem.action_object.id));
        if (channelItem != null) {
            Navigator.openChannelDetail(getContext(), channelItem.channel_id);
        } else {
            notificationPresenter.getChannelResource(notificationItem);
        }
    }

    /**
     * A cached post with a channel id opens as a channel post; without one, it opens as a training
     * post using its level and tier.
     */
    @Override
    public void tapedOnPostNotification(NotificationItem notificationItem) {
        PostItem postItem = (PostItem) MemoryCache.getInstance().getValueFromMemCache(Long.toString(notificationItem.action_object.id));

        if (postItem != null) {
            if (postItem.channelId != null) {
                Navigator.openChannelPostDetail(getContext(), postItem.channelId, Long.toString(notificationItem.action_object.id), postItem.channelTitle);
            } else {
                Navigator.openTrainingPostDetail(getContext(), postItem.levelId, postItem.tierId, postItem.tierTitle, Long.toString(notificationItem.action_object.id));
            }
        } else {
            notificationPresenter.getPostResource(notificationItem);
        }
    }

    /**
     * A cache miss leads to goToChatDetail, which may refuse to open the room.
     */
    @Override
    public void tapedOnChatNotification(NotificationItem notificationItem) {
        ChatRoomItem chatRoomItem = (ChatRoomItem) MemoryCache.getInstance().getValueFromMemCache(String.valueOf(notificationItem.action_object.id));
        if (chatRoomItem != null) {
            Navigator.openConversation(getActivity(), chatRoomItem);
        } else {
            notificationPresenter.getChatResource(notificationItem);
        }
    }

    @Override
    public void tapedOnChat(AlbumFullResponse notificationItem) {
        ChatManagerV3.getInstance().openChat(getActivity(), notificationItem);
    }

    /**
     * Opens a one-to-one room with the first action user, so action_users must hold at least one
     * entry. In segment 0 the item is removed from the adapter first and then from the mirror
     * list.
     */
    @Override
    public void tapedOnContactNotification(NotificationItem notificationItem) {
        if (mSegmentState == 0) {
            NotificationActivity notificationActivity = (NotificationActivity) getContext();
            if (notificationActivity != null) {
                notificationActivity.isNeedToRefreshUnOpenNotification = true;
            }
            // The index has to be taken while the item is still in the mirror list.
            int index = notificationItems.indexOf(notificationItem);
            ((NotificationAdapter) mEndlessRecyclerViewAdapter.getWrappedAdapter()).removeAtPosition(index);
            notificationItems.remove(notificationItem);
        }
        // The empty string is passed as the room's third argument when it is created for the
        // contact.
        Navigator.openConversation(getActivity(), ChatRoomItem.createRoomWith(notificationItem.action_users.get(0), RoomMode.ONE_TO_ONE.getValue(), ""));
    }

    /**
     * Caches the fetched card so the next tap on this notification skips the fetch.
     */
    @Override
    public void goToActivityCardDetail(ActivityItem activityItem, NotificationItem notificationItem) {
        runOnUiThreadIfFragmentAlive(() -> {
            MemoryCache.getInstance().addValueToMemoryCache(Long.toString(notificationItem.action_object.id), activityItem);
            // In segment 0 the opened notification leaves the list, and the activity is flagged to
            // refresh.
            if (mSegmentState == 0) {
                NotificationActivity notificationActivity = (NotificationActivity) getContext();
                if (notificationActivity != null) {
                    notificationActivity.isNeedToRefreshUnOpenNotification = true;
                }
                int index = notificationItems.indexOf(notificationItem);
                ((NotificationAdapter) mEndlessRecyclerViewAdapter.getWrappedAdapter()).removeAtPosition(index);
                notificationItems.remove(notificationItem);
            }
            Navigator.openActivityCardDetail(getActivity(), activityItem);
        });
    }

    @Override
    public void goToPostDetail(PostItem postItem, NotificationItem notificationItem) {
        runOnUiThreadIfFragmentAlive(() -> {
            if (mSegmentState == 0) {
                NotificationActivity notificationActivity = (NotificationActivity) getActivity();
                if (notificationActivity != null) {
                    notificationActivity.isNeedToRefreshUnOpenNotification = true;
                }
                // The index must be read before the item is removed from notificationItems. Both
                // the local list and the adapter drop the item.
                int index = notificationItems.indexOf(notificationItem);
                notificationItems.remove(notificationItem);
                ((NotificationAdapter) mEndlessRecyclerViewAdapter.getWrappedAdapter()).removeAtPosition(index);
            }
            // Cached under the action object id, the same key tapedOnPostNotification looks up.
            MemoryCache.getInstance().addValueToMemoryCache(Long.toString(notificationItem.action_object.id), postItem);
            if (postItem.channelId != null) {
                Navigator.openChannelPostDetail(getContext(), postItem.channelId, Long.toString(notificationItem.action_object.id), postItem.channelTitle);
            } else {
                Navigator.openTrainingPostDetail(getContext(), postItem.levelId, postItem.tierId, postItem.tierTitle, Long.toString(notificationItem.action_object.id));
            }
        });
    }

    @Override
    public void goToChatDetail(ChatRoomItem chatRoomItem, NotificationItem notificationItem) {
        runOnUiThreadIfFragmentAlive(() -> {
            if (mSegmentState == 0) {
                NotificationActivity notificationActivity = (NotificationActivity) getActivity();
                if (notificationActivity != null) {
                    notificationActivity.isNeedToRefreshUnOpenNotification = true;
                }
                // Only the adapter drops the item here, not the mirror list.
                int index = notificationItems.indexOf(notificationItem);
                ((NotificationAdapter) mEndlessRecyclerViewAdapter.getWrappedAdapter()).removeAtPosition(index);
            }
            MemoryCache.getInstance().addValueToMemoryCache(Long.toString(notificationItem.action_object.id), chatRoomItem);
            // find succeeds when content_text contains "deleted" anywhere; for example, "Room was
            // deleted" shows the error dialog instead of opening the room.
            Pattern p = Pattern.compile("(.*)(deleted)(.*)");
            Matcher m = p.matcher(notificationItem.message_structure.content_text);

            if (!m.find()) {
                Navigator.openConversation(getActivity(), chatRoomItem);
            } else {
                DialogFactory.showSimpleDialog(getContext(), getString(R.string.error_notification_goto_chat_room));
            }
        });
    }

    @Override
    public void goToChannelDetail(ChannelItem channelItem, NotificationItem notificationItem) {
        runOnUiThreadIfFragmentAlive(() -> {
            if (mSegmentState == 0) {
                NotificationActivity notificationActivity = (NotificationActivity) getActivity();
                if (notificationActivity != null) {
                    notificationActivity.isNeedToRefreshUnOpenNotification = true;
                }
                int index = notificationItems.indexOf(notificationItem);
                ((NotificationAdapter) mEndlessRecyclerViewAdapter.getWrappedAdapter()).removeAtPosition(index);
            }
            // The channel is cached before the null check, and navigation happens only when it is
            // non-null.
            MemoryCache.getInstance().addValueToMemoryCache(Long.toString(notificationItem.action_object.id), channelItem);
            if (channelItem != null) Navigator.openChannelDetail(getContext(), channelItem.channel_id);
        });
    }

    @Override
    public void goToSelfieContest(String contest_id) {
        // When no selfie is held for this contest, the presenter fetches it first; otherwise the
        // contest screen opens directly.
        if (VotingContestManager.getsInstance().getSelfie(contest_id) == null) {
            notificationPresenter.getSelfieDatas(contest_id);
        } else {
            Navigator.openSelfieContestActivity(getActivity(), 2, contest_id);
        }
    }

    @Override
    public void tapedWinBadge(NotificationItem notificationItem) {
        // The badge is requested by the action object's type and id, and the result returns
        // through showPopupBadge.
        notificationPresenter.getBadgeResource(notificationItem.action_object.type, Long.toString(notificationItem.action_object.id));
    }

    @Override
    public void showPopupBadge(BadgeEntity badgeEntity) {
        // Wraps the server entity in Badge, the type the detail dialog takes.
        DialogFactory.showBadgeDetailDialog(new Badge(badgeEntity), getActivity().getSupportFragmentManager());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the new-notification callback when the fragment is destroyed.
        listener = null;
    }

    /**
     * On a new notification event, segment 0 reloads from page 1 through refreshNotificationList,
     * and other segments ignore it.
     */
    private SimpleListener listener = new SimpleListener() {
        @Override
        public void onNewNotification(NewNotificationEvent event) {
            runOnUiThreadIfFragmentAlive(() -> {
                if (mSegmentState == 0) {
                    // The refresh runs on the activity's UI thread because it touches the endless
                    // adapter.
                    getActivity().runOnUiThread(() -> refreshNotificationList());
                }
            });
        }
    };
}
