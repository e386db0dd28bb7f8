package com.belredex.allysian.live_stream;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.live_stream.model.BlockUserBean;
import com.belredex.allysian.live_stream.model.HeartFlowBean;
import com.belredex.allysian.live_stream.model.ModifiedPaidChatLiveStream;
import com.belredex.allysian.live_stream.model.PaidChatLiveStream;
import com.belredex.allysian.live_stream.model.ReportBean;
import com.belredex.allysian.live_stream.model.SendMessageBean;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.inapp_purchase.IabDataModel;
import com.belredex.allysian.ui.inapp_purchase.IabResult;
import com.belredex.allysian.ui.inapp_purchase.PriceTextTimeColorModel;
import com.belredex.allysian.ui.inapp_purchase.Purchase;
import com.belredex.allysian.ui.inapp_purchase.SendSuccessResponseToServerModel;
import com.belredex.allysian.utils.DataMapper;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.ToastHelp;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.NoteApiMap;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.altazo.sdk.responses.NoteSearchResponse;
import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the viewer's side of a live stream ({@link ViewLiveStreamActivity}): the live chat
 * (Firebase LiveChat node plus the notes of the stream's chat album), hearts, online viewers,
 * block/report of chat authors and the paid chat (super chat) list. All Firebase nodes live under
 * the stream's YouTube video id, like the broadcaster's presenters use the broadcast id.
 */
public class ViewLiveStreamPresenter extends Presenter<ViewLiveStreamPresenter.View> {
    public static final String TAG = ViewLiveStreamPresenter.class.getSimpleName();

    private final ViewLiveStreamActivity mActivity;
    private final ServerAPI serverAPI;
    private final UserEntity mUser;
    private final String mBroadcastId;

    private final List<ReportBean> mReportList = new ArrayList<>();
    private final List<BlockUserBean> mBlockUserList = new ArrayList<>();
    private final LinkedList<NoteFullResponse> currentMessageList = new LinkedList<>();
    private final LinkedList<SendMessageBean> currentRecvdChatMessagesList = new LinkedList<>();
    private final Set<Long> recvdMessageIds = new HashSet<>();

    private DatabaseReference mMessagesDBRef;
    private DatabaseReference mPaidMessagesDBRef;
    private DatabaseReference mHeartDBRef;
    private DatabaseReference mUserDBRef;
    private DatabaseReference mOnlineDBRef;
    private DatabaseReference mBlockUserDBRef;
    private DatabaseReference mGetReportDBRef;

    private ValueEventListener blockListener;
    private ValueEventListener reportListener;
    private ValueEventListener onlineListener;
    private ChildEventListener heartListener;
    private ChildEventListener paidChatListener;

    private Long liveStreamAlbumIdForChat;
    private Long initialChatStartTimeStamp = 0L;
    private Long lastUpdateTimestampMainChat = 0L;
    private Integer startIndexMainChat = 0;
    private final Integer searchLimitMainChat = 100;

    /**
     * 0 = monthly, 1 = yearly, as chosen in the subscription dialog.
     */
    private int selectedSubscriptionPeriod = 0;
    private String lastProductId;

    /**
     * The activity's mFetchLiveStreamResponse must be set before construction: its video id names
     * the Firebase node of the stream.
     */
    public ViewLiveStreamPresenter(View view, ViewLiveStreamActivity activity, Long chatAlbumId, Long chatStartTimeStamp) {
        this.view = view;
        this.mActivity = activity;
        serverAPI = Dependencies.getServerAPI();
        mUser = DataMapper.getUser();
        mBroadcastId = activity.mFetchLiveStreamResponse != null ? activity.mFetchLiveStreamResponse.getVideoId() : null;
        liveStreamAlbumIdForChat = chatAlbumId;
        initialChatStartTimeStamp = chatStartTimeStamp;
        lastUpdateTimestampMainChat = chatStartTimeStamp;

        if (mBroadcastId != null) {
            DatabaseReference root = FirebaseDatabase.getInstance().getReference().child(mBroadcastId);
            mMessagesDBRef = root.child("LiveChat");
            mPaidMessagesDBRef = root.child("PaidChat");
            mHeartDBRef = root.child("HeartFlow");
            mUserDBRef = root.child("User").child(mUser.user_id);
            mOnlineDBRef = root;
            mBlockUserDBRef = root.child("BlockUser");
            mGetReportDBRef = root.child("ReportUser");

            // The block list is loaded first, so the paid chats and hearts are filtered against it.
            getBlockUser();
            getReportStatus();
            liveUserCount();
            recieveHeartCount();
            recievePaidChat();
            updateOnlineStatus(true);
        }
    }

    public Long getLiveStreamAlbumIdForChat() {
        return liveStreamAlbumIdForChat;
    }

    private boolean isBlocked(String userId) {
        for (BlockUserBean block : mBlockUserList) {
            if (block != null && block.getBlockBy() != null && block.getBlockBy().equalsIgnoreCase(mUser.user_id)
                    && block.getBlockTo() != null && block.getBlockTo().equalsIgnoreCase(userId)) {
                return true;
            }
        }
        return false;
    }

    private void getBlockUser() {
        blockListener = mBlockUserDBRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                mBlockUserList.clear();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    mBlockUserList.add(child.getValue(BlockUserBean.class));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(TAG, "Block list: " + databaseError.getMessage());
            }
        });
    }

    /**
     * Keeps mReportList equal to ReportUser. A user reported by three viewers loses the chat; when
     * the report is gone the chat comes back.
     */
    private void getReportStatus() {
        reportListener = mGetReportDBRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                mReportList.clear();
                boolean reported = false;
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    ReportBean report = child.getValue(ReportBean.class);
                    if (report == null) continue;
                    mReportList.add(report);
                    if (mUser.user_id != null && mUser.user_id.equalsIgnoreCase(report.getReportTo()) && report.getReportCount() >= 3) {
                        reported = true;
                    }
                }
                View view = view();
                if (view == null) return;
                if (reported) {
                    view.disableUserChat();
                } else {
                    view.enableUserChat();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(TAG, "Report list: " + databaseError.getMessage());
            }
        });
    }

    /**
     * Counts the children of User whose onlineStatus is true.
     */
    private void liveUserCount() {
        onlineListener = mOnlineDBRef.child("User").orderByChild("onlineStatus").equalTo(true).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                View view = view();
                if (view != null) {
                    view.liveUserCount((int) dataSnapshot.getChildrenCount());
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Plays the hearts that other viewers send; hearts from blocked users are skipped.
     */
    private void recieveHeartCount() {
        heartListener = mHeartDBRef.addChildEventListener(new SimpleChildListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
                HeartFlowBean bean = dataSnapshot.getValue(HeartFlowBean.class);
                View view = view();
                if (view != null && bean != null && bean.getFlowCount() > 0 && !isBlocked(dataSnapshot.getKey())) {
                    view.heartRecieveCount(bean.getFlowCount());
                }
            }
        });
    }

    /**
     * Each paid chat added under PaidChat goes to the view with its Firebase key and the current
     * block list.
     */
    private void recievePaidChat() {
        paidChatListener = mPaidMessagesDBRef.addChildEventListener(new SimpleChildListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
                PaidChatLiveStream chat = dataSnapshot.getValue(PaidChatLiveStream.class);
                View view = view();
                if (view != null && chat != null && !isBlocked(chat.getUser_id())) {
                    view.paidChatRecieve(chat, dataSnapshot.getKey(), mBlockUserList);
                }
            }
        });
    }

    public void updateOnlineStatus(boolean online) {
        if (mUserDBRef != null) {
            mUserDBRef.child("onlineStatus").setValue(online);
        }
    }

    /**
     * Sends one message to the LiveChat node and as a note on the chat album; it is shown at once
     * in the local list.
     */
    public void sendLiveMessgeToFirebase(SendMessageBean bean) {
        if (mMessagesDBRef != null) {
            mMessagesDBRef.push().setValue(bean).addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    Log.e(TAG, "" + task.getException());
                }
            });
        }
        View view = view();
        if (view == null) return;
        currentRecvdChatMessagesList.addLast(bean);
        view.notifyAdapter(currentRecvdChatMessagesList);

        AltazoApiHelper.set(mActivity)
                .accountId(UserDBEntity.loggedInId())
                .noteApi()
                .performCreateNote(
                        ClassNameApiMap.ALBUM,
                        getLiveStreamAlbumIdForChat(),
                        bean.getMsg(),
                        null,
                        null,
                        PermissionableType.ALBUM,
                        getLiveStreamAlbumIdForChat(),
                        null,
                        null,
                        (status, noteResponse, e, objects) -> {
                            switch (status) {
                                case Valid:
                                    Log.d(TAG, "Message successfully sent.");
                                    break;
                                default:
                                    Log.d(TAG, "Message unsuccessfully dropped.");
                                    ToastHelp.textError(mActivity.getString(R.string.failed_to_send_message));
                                    break;
                            }
                        });
    }

    public void sendPaidMessageToFirebase(PaidChatLiveStream paidChatLiveStream) {
        if (mPaidMessagesDBRef != null) {
            mPaidMessagesDBRef.push().setValue(paidChatLiveStream).addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    Log.e(TAG, "" + task.getException());
                }
            });
        }
    }

    /**
     * Deletes a paid message by its stored Firebase key. A null or empty key is ignored.
     */
    public void removeFromFirebase(ModifiedPaidChatLiveStream paidChat) {
        if (mPaidMessagesDBRef != null && !TextUtils.isEmpty(paidChat.getFirebaseKey())) {
            mPaidMessagesDBRef.child(paidChat.getFirebaseKey()).removeValue();
        }
    }

    public void blockUser(SendMessageBean bean) {
        if (mBlockUserDBRef == null) return;
        BlockUserBean blockUserBean = new BlockUserBean();
        blockUserBean.setBlockBy(mUser.user_id);
        blockUserBean.setBlockTo(bean.getUserID());
        blockUserBean.setTimeStamp(System.currentTimeMillis());
        mBlockUserDBRef.push().setValue(blockUserBean);
    }

    /**
     * Writes ReportUser/<reported user id>. Reporting the same user twice is refused, and a record
     * holds at most three reporters.
     */
    public void reportUser(SendMessageBean bean) {
        if (mBroadcastId == null) return;
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child(mBroadcastId).child("ReportUser").child(bean.getUserID());
        ReportBean existing = null;
        for (ReportBean report : mReportList) {
            if (report.getReportTo() != null && report.getReportTo().equalsIgnoreCase(bean.getUserID())) {
                existing = report;
                break;
            }
        }
        if (existing != null && existing.getmReportByList() != null) {
            if (existing.getmReportByList().contains(mUser.user_id)) {
                Toast.makeText(mActivity, R.string.already_reported, Toast.LENGTH_LONG).show();
                return;
            }
            if (existing.getmReportByList().size() >= 3) return;
        }
        ref.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData currentData) {
                ReportBean current = currentData.getValue(ReportBean.class);
                List<String> reportBy = new ArrayList<>();
                int count = 1;
                if (current != null) {
                    if (current.getmReportByList() != null) {
                        if (current.getmReportByList().contains(mUser.user_id)
                                || current.getmReportByList().size() >= 3) {
                            return Transaction.abort();
                        }
                        reportBy.addAll(current.getmReportByList());
                    }
                    count = current.getReportCount() + 1;
                }
                reportBy.add(mUser.user_id);
                ReportBean reportBean = new ReportBean();
                reportBean.setReportCount(count);
                reportBean.setReportTo(bean.getUserID());
                reportBean.setmReportByList(reportBy);
                currentData.setValue(reportBean);
                return Transaction.success(currentData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
                if (databaseError != null) {
                    Log.e(TAG, "Report: " + databaseError.getMessage());
                }
            }
        });
    }

    /**
     * Builds a Branch short link carrying the video id and opens the share sheet with it.
     */
    public void shareData() {
        if (UserDBEntity.get() == null || mBroadcastId == null) {
            return;
        }
        String title = mActivity.mFetchLiveStreamResponse.getTitle();
        ContentMetadata contentMetadata = new ContentMetadata();
        contentMetadata.addCustomMetadata("video_id", "video_id")
                .addCustomMetadata("video_data", mBroadcastId);
        BranchUniversalObject buo = new BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setTitle(title)
                .setContentMetadata(contentMetadata);
        buo.generateShortUrl(mActivity, new LinkProperties(), (url, error) -> {
            if (error == null) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                sendIntent.setType("text/plain");
                mActivity.startActivityForResult(sendIntent, ViewLiveStreamActivity.SHARE_REQUEST);
            }
        });
    }

    /**
     * Polls the chat album's notes created since the last poll.
     *
     * @param isAutoRefresh If true, the startIndex and lastUpdated timestamp are reset for a first fetch
     */
    public void performGetNotes(boolean isAutoRefresh) {
        View view = view();
        if (view == null) return;
        if (isAutoRefresh) {
            startIndexMainChat = 0;
            lastUpdateTimestampMainChat = initialChatStartTimeStamp;
        }
        AltazoApiHelper.set(mActivity, "chat_search")
                .displayUi(true)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .noteApi()
                .performSearchNotes(
                        ClassNameApiMap.ALBUM,
                        getLiveStreamAlbumIdForChat(),
                        null,
                        NoteApiMap.CREATED,
                        lastUpdateTimestampMainChat,
                        false,
                        startIndexMainChat,
                        searchLimitMainChat,
                        true,
                        new IOnFinished<NoteSearchResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status, NoteSearchResponse response, AltazoException e, Object... objects) {
                                if (status != AltazoApiCall.Status.Valid || response.getItems() == null) return;
                                boolean hasUpdates = false;
                                for (NoteFullResponse note : response.getItems()) {
                                    if (!recvdMessageIds.contains(note.getNoteId())) {
                                        currentMessageList.add(note);
                                        recvdMessageIds.add(note.getNoteId());
                                        hasUpdates = true;
                                    }
                                }
                                View view = view();
                                if (hasUpdates && view != null) {
                                    currentRecvdChatMessagesList.clear();
                                    for (NoteFullResponse note : currentMessageList) {
                                        currentRecvdChatMessagesList.addLast(toMessage(note));
                                    }
                                    view.notifyAdapter(currentRecvdChatMessagesList);
                                }
                                int last = response.getItems().size() - 1;
                                lastUpdateTimestampMainChat = last > -1
                                        ? response.getItems().get(last).getCreatedDate()
                                        : System.currentTimeMillis() / 1000L;
                            }
                        });
    }

    private SendMessageBean toMessage(NoteFullResponse note) {
        SendMessageBean chatMessage = new SendMessageBean();
        chatMessage.setAdminStarted(false);
        chatMessage.setMsg(note.getComment());
        chatMessage.setName(note.getOwner().getDisplay());
        chatMessage.setUserID(note.getOwner().getAccountId().toString());
        chatMessage.setImgUrl(note.getOwner().getProfileImage());
        return chatMessage;
    }

    /**
     * Loads the paid chat packages (price, text and time limits, colours) for the super chat sheet.
     */
    public void getPackageListFOrPaidChat() {
        subscriptions.add(serverAPI.getLiveStreamPackages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    View view = view();
                    if (view != null) view.getPackageList(list);
                }, throwable -> Log.e(TAG, "Packages: " + throwable)));
    }

    /**
     * Reports a purchase result to the server; the view posts the paid message once both agree.
     */
    public void sendSuccessResponseToserver(SendSuccessResponseToServerModel model) {
        subscriptions.add(serverAPI.sendLiveStreamPayment(model)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    View view = view();
                    if (view != null) view.setWaitScreen(true);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    View view = view();
                    if (view == null) return;
                    view.setWaitScreen(false);
                    view.updateSuccessResponseToServer(response);
                }, throwable -> {
                    View view = view();
                    if (view == null) return;
                    view.setWaitScreen(false);
                    view.updateSuccessResponseToServer(null);
                }));
    }

    public void mSelectedSubscriptionPeriod(int period) {
        selectedSubscriptionPeriod = period;
    }

    public void mDialogPositiveButtonClicked() {
        buyButtonClicked(lastProductId);
    }

    /**
     * No billing service is connected in this build, so a purchase never goes through: the view is
     * told that the item was not bought, and no paid message is sent.
     */
    public void buyButtonClicked(String productId) {
        lastProductId = productId;
        View view = view();
        if (view != null) {
            view.complain("Purchase of " + productId + " (period " + selectedSubscriptionPeriod + ") is not available");
        }
    }

    /**
     * No purchase flow is started by this presenter, so no activity result belongs to it.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Called when the screen goes away: marks the viewer offline and detaches the Firebase
     * listeners and server calls.
     */
    public void unregisterBroadCast() {
        updateOnlineStatus(false);
        if (mBlockUserDBRef != null && blockListener != null) mBlockUserDBRef.removeEventListener(blockListener);
        if (mGetReportDBRef != null && reportListener != null) mGetReportDBRef.removeEventListener(reportListener);
        if (mOnlineDBRef != null && onlineListener != null) mOnlineDBRef.child("User").orderByChild("onlineStatus").equalTo(true).removeEventListener(onlineListener);
        if (mHeartDBRef != null && heartListener != null) mHeartDBRef.removeEventListener(heartListener);
        if (mPaidMessagesDBRef != null && paidChatListener != null) mPaidMessagesDBRef.removeEventListener(paidChatListener);
        subscriptions.clear();
    }

    private abstract static class SimpleChildListener implements ChildEventListener {
        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {
        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
        }
    }

    /**
     * What {@link ViewLiveStreamActivity} shows for this presenter.
     */
    public interface View extends MvpView {

        void notifyAdapter(List<SendMessageBean> list);

        void liveUserCount(int count);

        void disableUserChat();

        void enableUserChat();

        void complain(String message);

        void setWaitScreen(boolean set);

        void alert(String message);

        void showLoadingLoginUi();

        void hideLoadingLoginUi();

        void receivedBroadcast();

        void updateUi(IabDataModel model);

        void updateUi(Purchase purchase, IabResult result);

        void getPackageList(List<PriceTextTimeColorModel> priceTextTimeColorModelList);

        void updateSuccessResponseToServer(SendSuccessResponseToServerModel model);

        void heartRecieveCount(int count);

        void paidChatNotify(List<ModifiedPaidChatLiveStream> badgeList);

        void paidChatRecieve(PaidChatLiveStream paidChatLiveStream, String key, List<BlockUserBean> blockChatArrayList);

        AlbumFullResponse getLiveStreamAlbum();
    }
}
