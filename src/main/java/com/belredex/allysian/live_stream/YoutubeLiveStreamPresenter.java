/*
 * Connects a live-stream screen to per-broadcast Firebase Realtime Database nodes (live chat, paid
 * chat, heart flow, block list, reports, online users) and to Altazo notes on a chat album,
 * pushing results to a View. The constructor builds every database reference from the activity's
 * broadcast id, then starts the block-list, report and viewer-count work; callers start the
 * paid-chat, heart and chat listeners themselves. The block list kept by getBlockUser is shared
 * state: the paid-chat, heart and chat listeners read it to hide content from users the current
 * user has blocked. Server calls open and close the stream record, and a main-thread Handler polls
 * the YouTube API for concurrent viewers every ten seconds until the exit dialog's OK button
 * removes that callback.
 */
package com.belredex.allysian.live_stream;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.live_stream.implementations.DefaultLiveStreamDataManager;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager;
import com.belredex.allysian.live_stream.model.BlockUserBean;
import com.belredex.allysian.live_stream.model.HeartFlowBean;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.live_stream.model.LiveStreamResponseBean;
import com.belredex.allysian.live_stream.model.ModifiedPaidChatLiveStream;
import com.belredex.allysian.live_stream.model.PaidChatLiveStream;
import com.belredex.allysian.live_stream.model.ReportBean;
import com.belredex.allysian.live_stream.model.SendMessageBean;
import com.belredex.allysian.live_stream.youtube_util.YouTubeApi;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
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
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YoutubeLiveStreamPresenter<AltazoChatPlatformProviderl> extends Presenter<YoutubeLiveStreamPresenter.View> {
    /**
     * Kept from the constructor and used directly by Firebase and server callbacks, while some
     * methods call view() instead and check it for null.
     */
    private View view;
    private YoutubeLiveStreamActivity mActivity;
    /**
     * Rebuilt in full on every LiveChat snapshot by recieveMsgFirebase, leaving out messages from
     * users the current user has blocked.
     */
    private LinkedList<SendMessageBean> mMessageList;
    /**
     * Local mirror of the ReportUser node kept by getReportStatus; reportUser reads it to decide
     * between creating a report, adding the current user to one, or refusing a repeat.
     */
    private List<ReportBean> mReportList;
    /**
     * Local mirror of the BlockUser node; until its first snapshot arrives it is empty, so the
     * chat, paid-chat and heart listeners show everything.
     */
    private List<BlockUserBean> mBlockUserList;
    /**
     * Rebuilt from the whole PaidChat node on every change and handed to paidChatNotify.
     */
    private List<ModifiedPaidChatLiveStream> mPaidChatList;
    private ServerAPI serverAPI;
    private UserEntity mUser;
    /**
     * Filled by startLiveStreamApi from the server reply; closeLiveStreamApi reads its id and
     * video id, so the start call must have succeeded before the stream is closed.
     */
    public LiveStreamResponseBean liveStreamResponseBean;
    private DefaultLiveStreamDataManager liveStreamDataManager;
    private HttpRequestInitializer requestInitializer;
    /**
     * Every note received from the Altazo search, in arrival order and without repeated note ids;
     * it is converted into currentRecvdChatMessagesList whenever a poll brings new notes.
     */
    private final LinkedList<NoteFullResponse> currentMessageList = new LinkedList<>();
    /**
     * The list passed to notifyAdapter for the Altazo chat; sent messages are appended here at
     * once, and the next poll that brings new notes rebuilds it from currentMessageList, replacing
     * those local copies.
     */
    private final LinkedList<SendMessageBean> currentRecvdChatMessagesList = new LinkedList<>();
    /**
     * Ids of the notes already in currentMessageList, so overlapping search pages add each note
     * only once.
     */
    private final Set<Long> recvdMessageIds = new HashSet<>();

    /**
     * Root node of the broadcast, so deleteChatRef removes LiveChat, PaidChat, HeartFlow, User,
     * BlockUser and ReportUser together.
     */
    private DatabaseReference mDeleteRef;
    private DatabaseReference mMessagesDBRef;
    private DatabaseReference mPaidMessagesDBRef;
    private DatabaseReference mHeartDBRef;
    private DatabaseReference mUserDBRef;
    /**
     * Same broadcast root as mDeleteRef; liveUserCount queries its User child.
     */
    private DatabaseReference mOnlinneDBRef;
    private DatabaseReference mBlockUserDBRef;
    /**
     * Pointed at ReportUser/<reported user id> each time reportUser writes a report.
     */
    private DatabaseReference mPutReportDBRef;
    private DatabaseReference mGetReportDBRef;
    /**
     * Ends up holding the last report read in the most recent ReportUser snapshot.
     */
    private ReportBean mGetReportUserStatus;
    private HttpTransport mTransport;
    private JsonFactory mJsonFactory;
    private GoogleAccountCredential mCredential;
    /**
     * Altazo album that holds chat notes; it is both the parent and the permission target when a
     * note is created and the scope of the note search.
     */
    private Long liveStreamAlbumIdForChat;
    /**
     * Lower bound of the first note search; an auto-refresh poll resets the search back to it.
     */
    private Long initialChatStartTimeStamp = 0L;
    /**
     * Lower bound of the next note search, moved forward to the created date of the last note in
     * each non-empty page.
     */
    private Long lastUpdateTimestampMainChat = 0L;
    /**
     * Page offset and page size of the note search, so one poll asks for at most 100 notes.
     */
    private Integer startIndexMainChat = 0;
    private Integer searchLimitMainChat = 100;
    public static final String TAG = YoutubeLiveStreamPresenter.class.getSimpleName();
    /**
     * Handler on the main looper that carries the viewer-count poll.
     */
    private Handler mHandler;
    private static final Integer MILLISECONDS_IN_ONE_SECOND = 1000;
    /**
     * 1000 ms × 10 gives a poll interval of 10,000 ms.
     */
    private static final Integer VIEWER_COUNT_QUERY_DELAY_IN_MILLISECONDS = MILLISECONDS_IN_ONE_SECOND * 10;
    /**
     * Queries the viewer count, then reposts itself, so the poll repeats every 10 seconds until
     * removeCallbacks is called on the same handler with this runnable.
     */
    private Runnable viewerCountQueryRunner = new Runnable() {
        @Override
        public void run() {
            queryViewerCount();
            // Reposting only when a handler exists; without a handler the chain stops after this
            // run.
            if (mHandler != null) {
                mHandler.postDelayed(viewerCountQueryRunner, VIEWER_COUNT_QUERY_DELAY_IN_MILLISECONDS);
            }
        }
    };

    /**
     * Paths are built from mActivity.mBroadcastId and the current user's user_id, so both must be
     * set before the presenter is created.
     */
    public YoutubeLiveStreamPresenter(View view, YoutubeLiveStreamActivity mActivity, Long chatAlbumId, Long chatStartTimeStamp) {
        this.view = view;
        this.mActivity = mActivity;
        // Starts with empty metrics; queryViewerCount later fills in the viewer count and sends
        // the metrics to the server.
        liveStreamDataManager = new DefaultLiveStreamDataManager(view.getContext());
        liveStreamDataManager.setCurrentLiveStreamMetrics(new ILiveStreamDataManager.LiveStreamMetrics());
        mMessageList = new LinkedList<>();
        mReportList = new ArrayList<>();
        mBlockUserList = new ArrayList<>();
        mPaidChatList = new ArrayList<>();
        serverAPI = Dependencies.getServerAPI();
        mUser = DataMapper.getUser();

        // Firebase
        mDeleteRef = FirebaseDatabase.getInstance().getReference().child(mActivity.mBroadcastId);
        mMessagesDBRef = FirebaseDatabase.getInstance().getReference().child(mActivity.mBroadcastId).child("LiveChat");
        mPaidMessagesDBRef = FirebaseDatabase.getInstance().getReference().child(mActivity.mBroadcastId).child("PaidChat");
        mHeartDBRef = FirebaseDatabase.getInstance().getReference().child(mActivity.mBroadcastId).child("HeartFlow");
        // Node for the current user inside this broadcast, at <broadcast>/User/<user_id>.
        mUserDBRef = FirebaseDatabase.getInstance().getReference().child(mActivity.mBroadcastId).child("User").child(mUser.user_id);
        mOnlinneDBRef = FirebaseDatabase.getInstance().getReference().child(mActivity.mBroadcastId);
        mBlockUserDBRef = FirebaseDatabase.getInstance().getReference().child(mActivity.mBroadcastId).child("BlockUser");
        mGetReportDBRef = FirebaseDatabase.getInstance().getReference().child(mActivity.mBroadcastId).child("ReportUser");
        mTransport = AndroidHttp.newCompatibleTransport();
        mJsonFactory = new GsonFactory();
        mCredential = GoogleAccountCredential.usingOAuth2(FacebookSdk.getApplicationContext(), Arrays.asList(PermissionUtils.SCOPES)).setBackOff(new ExponentialBackOff());
        setLiveStreamAlbumIdForChat(chatAlbumId);
        Log.d(TAG, "Chat album ID: " + getLiveStreamAlbumIdForChat());
        setInitialChatStartTimeStamp(chatStartTimeStamp);
        // The first search begins at the chat start time given by the caller.
        setLastUpdateTimestampMainChat(getInitialChatStartTimeStamp());
        // liveUserCount, called just below, replaces this handler with another on the same main
        // looper before it posts the poller.
        mHandler = new Handler(Looper.getMainLooper());

        // Starts the block-list and report listeners and the viewer-count poll; recievePaidChat,
        // recieveHeartCount and recieveMsgFirebase are started by the caller when needed.
        getBlockUser();
        liveUserCount();
        getReportStatus();
    }

    public Long getLiveStreamAlbumIdForChat() {
        return liveStreamAlbumIdForChat;
    }

    public void setLiveStreamAlbumIdForChat(Long liveStreamAlbumIdForChat) {
        this.liveStreamAlbumIdForChat = liveStreamAlbumIdForChat;
    }

    public Long getInitialChatStartTimeStamp() {
        return initialChatStartTimeStamp;
    }

    public void setInitialChatStartTimeStamp(Long initialChatStartTimeStamp) {
        this.initialChatStartTimeStamp = initialChatStartTimeStamp;
    }

    public Long getLastUpdateTimestampMainChat() {
        return lastUpdateTimestampMainChat;
    }

    public void setLastUpdateTimestampMainChat(Long lastUpdateTimestampMainChat) {
        this.lastUpdateTimestampMainChat = lastUpdateTimestampMainChat;
    }

    /**
     * Listens to the whole PaidChat node; each change rebuilds mPaidChatList from every child
     * whose sender the current user has not blocked and sends the full list to paidChatNotify.
     */
    private void recievePaidChat() {
        mPaidMessagesDBRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing before the rebuild drops entries that were removed from the node, for
                // example by removeFromFirebase.
                if (mPaidMessagesDBRef != null) {
                    mPaidChatList.clear();
                }
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    PaidChatLiveStream chatLiveStream = child.getValue(PaidChatLiveStream.class);
                    // Only blocks made by the current user count: with the entry {by u1, to u7},
                    // current user u1 and a message from U7, checkBlock becomes 1 (case is
                    // ignored) and the message is skipped, while a block made by another user
                    // hides nothing.
                    if (mBlockUserList != null && mBlockUserList.size() > 0) {
                        int checkBlock = 0;
                        for (int i = 0; i < mBlockUserList.size(); i++) {
                            if (mBlockUserList.get(i).getBlockBy().equalsIgnoreCase(mUser.user_id) && mBlockUserList.get(i).getBlockTo().equalsIgnoreCase(chatLiveStream.getUser_id())) {
                                checkBlock = checkBlock + 1;
                            }
                        }

                        if (checkBlock == 0) {
                            ModifiedPaidChatLiveStream modifiedPaidChatLiveStream = new ModifiedPaidChatLiveStream();
                            // The Firebase key is kept so removeFromFirebase can later delete
                            // exactly this entry.
                            modifiedPaidChatLiveStream.setFirebaseKey(child.getKey());
                            modifiedPaidChatLiveStream.setAmount(chatLiveStream.getAmount());
                            modifiedPaidChatLiveStream.setColor_f(chatLiveStream.getColor_f());
                            modifiedPaidChatLiveStream.setColor_s(chatLiveStream.getColor_s());
                            modifiedPaidChatLiveStream.setImage(chatLiveStream.getImage());
                            modifiedPaidChatLiveStream.setName(chatLiveStream.getName());
                            modifiedPaidChatLiveStream.setUser_id(chatLiveStream.getUser_id());
                            modifiedPaidChatLiveStream.setText(chatLiveStream.getText());
                            modifiedPaidChatLiveStream.setShow_time(chatLiveStream.getShow_time());
                            modifiedPaidChatLiveStream.setStart_time(chatLiveStream.getStart_time());
                            // The expiry value starts equal to the show time read from the
                            // database.
                            modifiedPaidChatLiveStream.setExpiredTime(chatLiveStream.getShow_time());
                            mPaidChatList.add(modifiedPaidChatLiveStream);
                        }
                    } else {
                        ModifiedPaidChatLiveStream modifiedPaidChatLiveStream = new ModifiedPaidChatLiveStream();
                        modifiedPaidChatLiveStream.setFirebaseKey(child.getKey());
                        modifiedPaidChatLiveStream.setAmount(chatLiveStream.getAmount());
                        modifiedPaidChatLiveStream.setColor_f(chatLiveStream.getColor_f());
                        modifiedPaidChatLiveStream.setColor_s(chatLiveStream.getColor_s());
                        modifiedPaidChatLiveStream.setImage(chatLiveStream.getImage());
                        modifiedPaidChatLiveStream.setName(chatLiveStream.getName());
                        modifiedPaidChatLiveStream.setUser_id(chatLiveStream.getUser_id());
                        modifiedPaidChatLiveStream.setText(chatLiveStream.getText());
                        modifiedPaidChatLiveStream.setShow_time(chatLiveStream.getShow_time());
                        modifiedPaidChatLiveStream.setStart_time(chatLiveStream.getStart_time());
                        modifiedPaidChatLiveStream.setExpiredTime(chatLiveStream.getShow_time());
                        mPaidChatList.add(modifiedPaidChatLiveStream);
                    }
                }
                // Runs after each snapshot, so an empty PaidChat node sends an empty list.
                view.paidChatNotify(mPaidChatList);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Each change replaces mBlockUserList with every child of the BlockUser node, in snapshot
     * order.
     */
    private void getBlockUser() {
        mBlockUserDBRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (mBlockUserDBRef != null) {
                    mBlockUserList.clear();
                    for (DataSnapshot item_snapshot : dataSnapshot.getChildren()) {
                        BlockUserBean bean = item_snapshot.getValue(BlockUserBean.class);
                        mBlockUserList.add(bean);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("Error", "Error");
            }
        });
    }

    /**
     * Like the block list, each change replaces the list completely, so earlier reports are never
     * added twice. An empty node clears the list.
     */
    private void getReportStatus() {
        mGetReportDBRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e("Success--->>>", "dataSnapshot");
                if (dataSnapshot.getValue() != null) {
                    mReportList.clear();
                    for (DataSnapshot item_snapshot : dataSnapshot.getChildren()) {
                        // Every child becomes one ReportBean in mReportList, so reportUser sees
                        // one entry per reported user id.
                        mGetReportUserStatus = item_snapshot.getValue(ReportBean.class);
                        mReportList.add(mGetReportUserStatus);
                    }
                } else {
                    mReportList.clear();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("ERROR--->>>", "dataSnapshot");
            }
        });
    }

    /**
     * Attaches a listener to User children whose onlineStatus is true and starts the viewer-count
     * poll on a new main-thread handler.
     */
    public void liveUserCount() {
        mOnlinneDBRef.child("User").orderByChild("onlineStatus").equalTo(true).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                }
                dataSnapshot.getChildrenCount();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Post the Viewer Count Query Runnable
        mHandler = new Handler(Looper.getMainLooper());
        // Posting rather than calling directly runs the first query from the main queue, after
        // which the runnable keeps reposting itself every 10 seconds.
        mHandler.post(viewerCountQueryRunner);
    }

    /**
     * Reports heart counts only from HeartFlow children as they are added; changed or removed
     * children are only logged, so an updated count for an existing child never reaches the view.
     */
    public void recieveHeartCount() {
        mHeartDBRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
                HeartFlowBean bean = dataSnapshot.getValue(HeartFlowBean.class);
                if (bean != null) {
                    if (mBlockUserList != null && mBlockUserList.size() > 0) {
                        int checkBlock = 0;
                        for (int i = 0; i < mBlockUserList.size(); i++) {
                            // Here the block target is compared with the child's key, not with a
                            // field of the bean.
                            if (mBlockUserList.get(i).getBlockBy().equalsIgnoreCase(mUser.user_id) && mBlockUserList.get(i).getBlockTo().equalsIgnoreCase(dataSnapshot.getRef().getKey())) {
                                checkBlock = checkBlock + 1;
                            }
                        }
                        // Counts of zero or below are never shown, even from users who are not
                        // blocked.
                        if (checkBlock == 0 && bean.getFlowCount() > 0) {
                            view.hearCount(bean.getFlowCount());
                        }
                    } else {
                        if (bean.getFlowCount() > 0)
                            view.hearCount(bean.getFlowCount());
                    }
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                Log.e("change", "change");
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                Log.e("change", "change");
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Each LiveChat change rebuilds mMessageList from every child in snapshot order, so push keys
     * keep messages in the order they were written, and blocked senders are left out.
     */
    public void recieveMsgFirebase() {
        mMessagesDBRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (mMessagesDBRef != null) {
                    mMessageList.clear();
                    for (DataSnapshot item_snapshot : dataSnapshot.getChildren()) {
                        SendMessageBean bean = item_snapshot.getValue(SendMessageBean.class);
                        if (mBlockUserList != null && mBlockUserList.size() > 0) {
                            int checkBlock = 0;
                            for (int i = 0; i < mBlockUserList.size(); i++) {
                                if (mBlockUserList.get(i).getBlockBy().equalsIgnoreCase(mUser.user_id) && mBlockUserList.get(i).getBlockTo().equalsIgnoreCase(bean.getUserID())) {
                                    checkBlock = checkBlock + 1;
                                }
                            }
                            if (checkBlock == 0) {
                                // Blocking matches on the message's user id; the same test as the
                                // paid-chat listener is used here.
                                mMessageList.addLast(bean);
                            }
                        } else {
                            mMessageList.addLast(bean);
                        }
                    }

                    view.notifyAdapter(mMessageList);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("Error", "Error");
            }
        });
    }

    /**
     * Writes the message under a new push key in LiveChat, shows it at once in the Altazo chat
     * list, then creates it as a note on the chat album; the Firebase write starts even if no view
     * is attached.
     */
    public void sendLiveMessgeToFirebase(SendMessageBean bean) {
        mMessagesDBRef.push().setValue(bean).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (!task.isSuccessful()) {
                    Log.e("ERROR--->>>", task.getException().getLocalizedMessage());
                } else {
                    Log.e("ERROR--->>>", "Success");
                }
            }
        });

        View view = view();
        // Shadows the field with the currently attached view; with none attached the note is never
        // created.
        if (view == null) return;

        // The local copy shows before the server confirms; if the note fails it stays until the
        // next poll that finds new notes rebuilds the list.
        currentRecvdChatMessagesList.addLast(bean);
        view.notifyAdapter(currentRecvdChatMessagesList);

        AltazoApiHelper.set(view.getContext())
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
                            // Only Valid counts as success; every other status shows the
                            // failed-to-send toast.
                            switch (status) {
                                case Valid:
                                    Log.d(TAG, "Message successfully sent.");
                                    break;

                                default:
                                    Log.d(TAG, "Message unsuccessfully dropped.");
                                    ToastHelp.textError(view.getContext().getString(R.string.failed_to_send_message));
                                    break;
                            }
                        });
    }

    /**
     * Asks before leaving; OK closes the stream and stops the viewer-count poll, while Cancel only
     * dismisses the dialog.
     */
    public void showExitLiveStreamDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(mActivity.getResources().getString(R.string.do_you_want_to_close_live_stream));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                view.closeLiveStream();
                // Removing this runnable breaks the repost chain; a query already in flight still
                // finishes and updates the view if one is attached.
                mHandler.removeCallbacks(viewerCountQueryRunner);
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.create().show();

    }

    /**
     * Deletes the whole broadcast node, including chat, paid chat, hearts, users, blocks and
     * reports.
     */
    public void deleteChatRef() {
        mDeleteRef.removeValue();
    }

    /**
     * Creates a Branch short link for the broadcast and opens the system share sheet with text
     * naming it; with no logged-in user or no broadcast id it does nothing.
     */
    public void shareData() {
        if (UserDBEntity.get() == null || mActivity.mBroadcastId == null) {
            return;
        }
        ContentMetadata contentMetadata = new ContentMetadata();
        // The link metadata carries the broadcast id under video_data.
        contentMetadata.addCustomMetadata("video_id", "video_id")
                .addCustomMetadata("video_data", mActivity.mBroadcastId);

        BranchUniversalObject buo = new BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setTitle(mActivity.mTitle)
                .setContentMetadata(contentMetadata);

        LinkProperties lp = new LinkProperties();

        // The link is generated asynchronously; on error nothing is shown.
        buo.generateShortUrl(mActivity, lp, (url, error) -> {
            if (error == null) {
                // The formatted share text is built here and put into the intent.
                String sb = String.format(mActivity.getString(R.string.share_message_post), mActivity.mTitle, mActivity.getString(R.string.app_name), url);

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, sb);
                sendIntent.setType("text/plain");
                // Opened with request code 21, so the activity can tell this share apart in
                // onActivityResult.
                mActivity.startActivityForResult(sendIntent, 21);
            }
        });

    }

    /**
     * Registers the stream with the server: builds the parameters from the activity and user, runs
     * the call on the io scheduler and handles the reply on the main thread.
     */
    public void startLiveStreamApi() {
        HashMap<String, Object> params = new HashMap<>();
        UserEntity userEntity = DataMapper.getUser();

        params.put(Constants.VIDEO_ID, mActivity.mBroadcastId);
        params.put(Constants.ADMIN_ID, userEntity.user_id);
        params.put(Constants.EXPERIENCE_ID, AppSharedPreferences.getInstance().getString(mActivity, AppSharedPreferences.PREF_KEY.ENV_ID));
        // The announcement joins first name, last name and stream title into one line.
        params.put(Constants.TITLE, userEntity.first_name + " " + userEntity.last_name + " just went live!\nCHECK US OUT going " + mActivity.mTitle + "!!!!");
        params.put(Constants.IS_LIVE, true);
        params.put(Constants.IS_CHAT, mActivity.isChatEnable);
        params.put(Constants.IS_SuperCHAT, mActivity.isSuperChatEnable);
        // mActivity.liveConfigResponse must be set before this call, since its id is read
        // directly.
        params.put(Constants.CONFIG, mActivity.liveConfigResponse.getId());
        // Orientation is sent as 2 when mOrientation matches the landscape string (ignoring case),
        // otherwise as 1.
        params.put(Constants.ORIENTATION, mActivity.mOrientation.equalsIgnoreCase(mActivity.getResources().getString(R.string.landscape)) ? 2 : 1);


        subscriptions.add(serverAPI.liveStream(mActivity.mConfigFlag, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    if (view != null) {
                        // An empty bean is set first, so if reading the body throws an IOException
                        // this empty bean remains and createLIveStreamResponse is not called.
                        liveStreamResponseBean = new LiveStreamResponseBean();
                        try {
                            liveStreamResponseBean = new Gson().fromJson(responseBody.string(), LiveStreamResponseBean.class);
                            Log.e("PK-->>>>>", "" + liveStreamResponseBean.getId());
                            // The server's stream id is stored under LIVE_STREAM_ID; a successful
                            // closeLiveStreamApi clears it.
                            AppSharedPreferences.getInstance().putInt(mActivity, AppSharedPreferences.PREF_KEY.LIVE_STREAM_ID, liveStreamResponseBean.getId());

                            view.createLIveStreamResponse();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, throwable -> {
                    // Failures are only logged; the view is not told the stream failed to
                    // register.
                    if (view != null) {
                        Log.d("Error-->>", throwable.toString());
                    }
                }));
    }


    /**
     * Marks the stream as ended on the server with chat and super chat off and orientation 1,
     * showing a loader while the call runs.
     */
    public void closeLiveStreamApi() {
        HashMap<String, Object> params = new HashMap<>();
        // Clears subscriptions before adding the close call.
        subscriptions.clear();
        UserEntity userEntity = DataMapper.getUser();
        // Reads liveStreamResponseBean, so startLiveStreamApi must have finished successfully
        // first.
        params.put(Constants.VIDEO_ID, liveStreamResponseBean.getVideoId());
        params.put(Constants.ADMIN_ID, userEntity.user_id);
        params.put(Constants.EXPERIENCE_ID, AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID));
        params.put(Constants.TITLE, mActivity.mTitle);
        params.put(Constants.IS_LIVE, false);
        params.put(Constants.IS_CHAT, false);
        params.put(Constants.IS_SuperCHAT, false);
        params.put(Constants.CONFIG, mActivity.liveConfigResponse.getId());
        params.put(Constants.ORIENTATION, 1);


        subscriptions.add(serverAPI.closeLLiveStream("" + liveStreamResponseBean.getId(), mActivity.mConfigFlag, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null) {

                        view.showLoadingLoginUi();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (view != null) {

                        view.hideLoadingLoginUi();

                        // Both stored stream keys are cleared only on success; on failure the
                        // loader is hidden and they stay.
                        AppSharedPreferences.getInstance().clearPrefs(mActivity, AppSharedPreferences.PREF_KEY.LIVE_STREAM_STATUS);
                        AppSharedPreferences.getInstance().clearPrefs(mActivity, AppSharedPreferences.PREF_KEY.LIVE_STREAM_ID);
                        view.closeLiveStreamApiSuccess();

                    }
                }, throwable -> {
                    if (view != null) {
                        Log.d("Error-->>", throwable.toString());

                        view.hideLoadingLoginUi();
                    }
                }));

    }

    /**
     * Pushes a new block record from the current user to the message's sender; getBlockUser then
     * refreshes the list, and lists already shown are filtered again only when their own node next
     * changes.
     */
    public void blockUser(SendMessageBean bean) {
        BlockUserBean blockUserBean = new BlockUserBean();
        blockUserBean.setBlockBy(mUser.user_id);
        blockUserBean.setBlockTo(bean.getUserID());
        blockUserBean.setTimeStamp(System.currentTimeMillis());
        mBlockUserDBRef.push().setValue(blockUserBean).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (!task.isSuccessful()) {
                    Log.e("ERROR--->>>", task.getException().getLocalizedMessage());
                } else {
                    Log.e("Success--->>>", "Success");
                }
            }
        });
    }


    /**
     * Decides from the local report mirror: with no reports it writes a fresh one; otherwise it
     * scans each entry and stops at the first that settles the case, so the outcome depends on the
     * entry order of mReportList.
     */
    public void reportUser(SendMessageBean bean) {
        if (mReportList != null && mReportList.size() > 0) {
            for (int i = 0; i < mReportList.size(); i++) {
                // The current user already reported this person: show a message and write nothing.
                if (mReportList.get(i).getmReportByList().contains(mUser.user_id) && mReportList.get(i).getReportTo().equalsIgnoreCase(bean.getUserID())) {
                    Toast.makeText(mActivity, R.string.already_reported, Toast.LENGTH_LONG).show();
                    return;
                } else if (i == mReportList.size() - 1 && !mReportList.get(i).getReportTo().equalsIgnoreCase(bean.getUserID())) {
                    mPutReportDBRef = FirebaseDatabase.getInstance().getReference().child(mActivity.mBroadcastId).child("ReportUser").child(bean.getUserID());

                    List<String> mReportByList = new ArrayList<>();
                    mReportByList.add(mUser.user_id);
                    ReportBean reportBean = new ReportBean();
                    reportBean.setReportCount(1);
                    reportBean.setReportTo(bean.getUserID());
                    reportBean.setmReportByList(mReportByList);
                    // setValue replaces the whole node for this user, so the written count and
                    // reporter list come only from the local mirror.
                    mPutReportDBRef.setValue(reportBean).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (!task.isSuccessful()) {
                                Log.e("ERROR--->>>", task.getException().getLocalizedMessage());
                            } else {
                                Log.e("Success--->>>", "Success");
                            }
                        }
                    });

                } else if (!mReportList.get(i).getmReportByList().contains(mUser.user_id) && mReportList.get(i).getReportTo().equalsIgnoreCase(bean.getUserID())) {
                    mPutReportDBRef = FirebaseDatabase.getInstance().getReference().child(mActivity.mBroadcastId).child("ReportUser").child(bean.getUserID());

                    List<String> mReportByList = new ArrayList<>();
                    // Adds a reporter only while fewer than 3 exist: [a, b] with count 2 becomes
                    // [a, b, me] with count 3, whereas [a, b, c] is left unchanged with no message
                    // shown.
                    if (mReportList.get(i).getmReportByList().size() < 3) {
                        mReportByList.addAll(mReportList.get(i).getmReportByList());
                        mReportByList.add(mUser.user_id);
                        ReportBean reportBean = new ReportBean();
                        reportBean.setReportCount(mReportList.get(i).getReportCount() + 1);
                        reportBean.setReportTo(bean.getUserID());
                        reportBean.setmReportByList(mReportByList);
                        mPutReportDBRef.setValue(reportBean).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                if (!task.isSuccessful()) {
                                    Log.e("ERROR--->>>", task.getException().getLocalizedMessage());
                                } else {
                                    Log.e("Success--->>>", "Success");
                                }
                            }
                        });
                    }
                    // Returns whether or not a write happened, so later entries are never checked.
                    return;
                }
            }
        } else {
            // With an empty or null mirror the report starts at count 1 with the current user as
            // its only reporter.
            mPutReportDBRef = FirebaseDatabase.getInstance().getReference().child(mActivity.mBroadcastId).child("ReportUser").child(bean.getUserID());

            List<String> reportByList = new ArrayList<>();
            reportByList.add(mUser.user_id);
            ReportBean reportBean = new ReportBean();
            reportBean.setReportCount(1);
            reportBean.setReportTo(bean.getUserID());
            reportBean.setmReportByList(reportByList);
            mPutReportDBRef.setValue(reportBean).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (!task.isSuccessful()) {
                        Log.e("ERROR--->>>", task.getException().getLocalizedMessage());
                    } else {
                        Log.e("Success--->>>", "Success");
                    }
                }
            });

        }
    }

    /**
     * Deletes one paid message by its stored key; the PaidChat listener then rebuilds the list
     * without it, and an entry with no key is ignored.
     */
    public void removeFromFirebase(ModifiedPaidChatLiveStream modifiedPaidChatLiveStream) {
        if (mPaidMessagesDBRef != null && !TextUtils.isEmpty(modifiedPaidChatLiveStream.getFirebaseKey())) {
            mPaidMessagesDBRef.child(modifiedPaidChatLiveStream.getFirebaseKey()).removeValue();
        }
    }

    /**
     * Polls the server for new messages
     *
     * @param isAutoRefresh If true, the startIndex and lastUpdated timestamp will be reset for first fetch
     */
    public void performGetNotes(boolean isAutoRefresh) {

        // Without an attached view nothing is requested.
        View view = view();
        if (view == null) return;
        if (isAutoRefresh) {
            startIndexMainChat = 0;
            setLastUpdateTimestampMainChat(getInitialChatStartTimeStamp());
        }
        // Searches the chat album for notes ordered by created date after the last timestamp,
        // starting at startIndexMainChat, with up to 100 results.
        AltazoApiHelper.set(view.getContext(), "chat_search")
                .displayUi(true)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .noteApi()
                .performSearchNotes(
                        ClassNameApiMap.ALBUM,
                        getLiveStreamAlbumIdForChat(),
                        null,
                        NoteApiMap.CREATED,
                        getLastUpdateTimestampMainChat(),
                        false,
                        startIndexMainChat,
                        searchLimitMainChat,
                        true,
                        new IOnFinished<NoteSearchResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status, NoteSearchResponse noteSearchResponse, AltazoException e, Object... objects) {
                                // Only Valid results are used; any other status leaves the
                                // timestamp unchanged, so the next poll retries from the same
                                // point.
                                switch (status) {
                                    case Valid:
                                        // A null item list changes nothing, not even the
                                        // timestamp.
                                        if (noteSearchResponse.getItems() != null) {
                                            boolean hasUpdates = false;
                                            // Example: one page brings notes 11 and 12, the next
                                            // 12 and 13; only 13 is new, so the list is rebuilt as
                                            // 11, 12, 13.
                                            for (NoteFullResponse noteFullResponse : noteSearchResponse.getItems()) {
                                                if (!recvdMessageIds.contains(noteFullResponse.getNoteId())) {
                                                    currentMessageList.add(noteFullResponse);
                                                    recvdMessageIds.add(noteFullResponse.getNoteId());
                                                    hasUpdates = true;
                                                }
                                            }

                                            // The list is rebuilt and the view notified only when
                                            // a new note arrived, so polls that bring nothing new
                                            // leave the screen alone.
                                            if (hasUpdates) {
                                                currentRecvdChatMessagesList.clear();
                                                for (NoteFullResponse noteFullResponse : currentMessageList) {
                                                    SendMessageBean chatMessage = convertNoteFullResponseToSendMessageBean(noteFullResponse);
                                                    currentRecvdChatMessagesList.addLast(chatMessage);
                                                }
                                                view.notifyAdapter(currentRecvdChatMessagesList);
                                            }

                                            // The last item's created date becomes the next lower
                                            // bound, relying on the search's ordering.
                                            final int LAST_INDEX = noteSearchResponse.getItems().size() - 1;
                                            if (LAST_INDEX > -1) {
                                                setLastUpdateTimestampMainChat(noteSearchResponse.getItems().get(LAST_INDEX).getCreatedDate());
                                            } else {
                                                // An empty page sets the bound to the current time
                                                // in whole seconds (milliseconds divided by 1000).
                                                setLastUpdateTimestampMainChat((System.currentTimeMillis() / 1000L));
                                            }
                                        }
                                        break;

                                    default:
                                        break;
                                }
                            }
                        });
    }

    /**
     * Maps a note into a chat row using the owner's display name, account id and profile image;
     * admin-started is always false and a null note gives null.
     */
    private SendMessageBean convertNoteFullResponseToSendMessageBean(NoteFullResponse noteFullResponse) {
        SendMessageBean chatMessage = null;
        if (noteFullResponse != null) {
            chatMessage = new SendMessageBean();
            chatMessage.setAdminStarted(false);
            chatMessage.setMsg(noteFullResponse.getComment());
            chatMessage.setName(noteFullResponse.getOwner().getDisplay());
            chatMessage.setUserID(noteFullResponse.getOwner().getAccountId().toString());
            chatMessage.setImgUrl(noteFullResponse.getOwner().getProfileImage());
        }
        return chatMessage;
    }

    /**
     * Fetches a new access token, builds a YouTube client on the token callback's thread, reads
     * the concurrent viewer count for the stream id given by the view, then switches to the UI
     * thread to show it and send it to the server.
     */
    private void queryViewerCount() {
        YouTubeApi.getNewAccessToken(view.getLiveConfigResponseForYouTubeAPI(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) { }

            @Override
            public void onResponse(Response response) throws IOException {
                requestInitializer = YouTubeApi.createRequestInitializer(response);

                com.google.api.services.youtube.YouTube youTube = new com.google.api.services.youtube.YouTube.Builder(mTransport, mJsonFactory, requestInitializer).setRootUrl(YouTubeApi.host() + "/").setApplicationName(Constants.APP_NAME).build();

                // Runs on the HTTP callback thread, not the main thread, so the count is passed to
                // the UI by runOnUiThread below.
                final BigInteger count = YouTubeApi.getConcurrentViewers(youTube, view().getStreamIdForViewerCount());

                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        // Inside the anonymous Runnable this names the runnable, so self() reaches
                        // the presenter; the cast is needed because self() returns the raw type.
                        View view = (View) self().view();
                        if (view == null) return;
                        // intValue keeps only the low 32 bits of the count.
                        view.liveUserCount(count.intValue());
                        // Metrics are updated first, so updateLiveStreamCount sends the new count
                        // along with the album.
                        self().liveStreamDataManager.getCurrentLiveStreamMetrics().setViewerCount(count.intValue());
                        self().liveStreamDataManager.updateLiveStreamCount(view.getLiveStreamAlbum(), self().liveStreamDataManager.getCurrentLiveStreamMetrics());
                    }
                });
            }
        });
    }

    /**
     * Returns the presenter itself so anonymous classes can reach it without qualified-this
     * syntax.
     */
    public YoutubeLiveStreamPresenter self() {
        return this;
    }

    /**
     * Screen callbacks invoked from Firebase listeners, Rx main-thread subscribers and
     * runOnUiThread blocks, plus getters that supply the YouTube config, stream id and album
     * needed by the viewer-count poll.
     */
    public interface View extends MvpView {

        void createLIveStreamResponse();

        void hearCount(int count);

        void notifyAdapter(List<SendMessageBean> messageBeans);

        void openDialog();

        void liveUserCount(int i);

        void closeLiveStream();

        void showLoadingLoginUi();

        void hideLoadingLoginUi();

        void closeLiveStreamApiSuccess();

        void paidChatNotify(List<ModifiedPaidChatLiveStream> modifiedPaidChatLiveStream);

        LiveConfigResponse getLiveConfigResponseForYouTubeAPI();

        String getStreamIdForViewerCount();

        AlbumFullResponse getLiveStreamAlbum();

        /**
         * Receives one paid message with its Firebase key and the current block list.
         */
        void paidChatRecieve(PaidChatLiveStream chatLiveStream, String key, List<BlockUserBean> blockList);

    }

}
