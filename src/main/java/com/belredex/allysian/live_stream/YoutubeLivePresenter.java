/*
 * Runs one YouTube live session for the current user on top of the Firebase Realtime Database node
 * named by the activity's broadcast id, and turns that node's data into View callbacks. The
 * constructor builds every database reference from the broadcast id and the current user, then
 * starts the block-list, heart, online-user and report listeners. The block-list listener in turn
 * attaches the chat listener, so chat is filtered against block data loaded from the server. User
 * actions write back to the same node (chat push, block, report). Two ServerAPI calls open and
 * close the stream record, and the server's reply is kept in liveStreamResponseBean for the close
 * call.
 */
package com.belredex.allysian.live_stream;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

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
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.live_stream.model.BlockUserBean;
import com.belredex.allysian.live_stream.model.HeartFlowBean;
import com.belredex.allysian.live_stream.model.LiveStreamResponseBean;
import com.belredex.allysian.live_stream.model.ReportBean;
import com.belredex.allysian.live_stream.model.SendMessageBean;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.DataMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class YoutubeLivePresenter extends Presenter<YoutubeLivePresenter.View> {

    /**
     * Callback target; the RX handlers check it for null, while the Firebase listeners call it
     * without a check.
     */
    private View view;
    private LiveYoutubeActivity mActivity;
    /**
     * Set by startLiveStreamApi from the server reply; closeLiveStreamApi reads its id and video
     * id, so close must only run after a successful start.
     */
    public LiveStreamResponseBean liveStreamResponseBean;
    /**
     * All paths are rooted at the broadcast id node. mDeleteRef and mOnlinneDBRef both point at
     * that root itself, and mPutReportDBRef is reassigned on each report to ReportUser/<reported
     * user id>.
     */
    private DatabaseReference mDeleteRef, mMessagesDBRef, mHeartDBRef, mUserDBRef, mOnlinneDBRef, mBlockUserDBRef, mGetReportDBRef, mPutReportDBRef;
    /**
     * Filtered chat list rebuilt from scratch on each LiveChat change; the view receives this same
     * list instance every time.
     */
    private List<SendMessageBean> mMessageList;
    /**
     * Mirror of the ReportUser children, replaced wholesale by getReportStatus and read by
     * reportUser to decide how to write a report.
     */
    private List<ReportBean> mReportList;
    /**
     * Mirror of the BlockUser children, rebuilt by getBlockUser and used by recieveMsgFirebase to
     * hide messages.
     */
    private List<BlockUserBean> mBlockUserList;
    private ServerAPI serverAPI;
    private ReportBean mGetReportUserStatus;
    /**
     * Current user, read once at construction; its user_id keys the User child path and every
     * block and report comparison.
     */
    private UserEntity mUser;
    /**
     * Handle of the one active chat listener, kept so that recieveMsgFirebase can detach it before
     * attaching a replacement.
     */
    private ValueEventListener mMessagesListener;

    /**
     * mActivity.mBroadcastId and the current user must already be set, because every reference
     * path is built from them here and the listeners start at once.
     */
    public YoutubeLivePresenter(View mView, LiveYoutubeActivity mActivity) {
        this.view = mView;
        this.mActivity = mActivity;
        mMessageList = new ArrayList<>();
        mReportList = new ArrayList<>();
        mBlockUserList = new ArrayList<>();
        serverAPI = Dependencies.getServerAPI();
        mUser = DataMapper.getUser();
        mDeleteRef = FirebaseDatabase.getInstance().getReference().child(this.mActivity.mBroadcastId);
        mMessagesDBRef = FirebaseDatabase.getInstance().getReference().child(this.mActivity.mBroadcastId).child("LiveChat");
        mHeartDBRef = FirebaseDatabase.getInstance().getReference().child(this.mActivity.mBroadcastId).child("HeartFlow");
        mUserDBRef = FirebaseDatabase.getInstance().getReference().child(this.mActivity.mBroadcastId).child("User").child(mUser.user_id);
        mOnlinneDBRef = FirebaseDatabase.getInstance().getReference().child(this.mActivity.mBroadcastId);
        mBlockUserDBRef = FirebaseDatabase.getInstance().getReference().child(this.mActivity.mBroadcastId).child("BlockUser");
        mGetReportDBRef = FirebaseDatabase.getInstance().getReference().child(this.mActivity.mBroadcastId).child("ReportUser");
        // Chat is not attached here; getBlockUser attaches it on its first callback, so the first
        // chat render already has the block list.
        getBlockUser();
        recieveHeartCount();
        liveUserCount();
        getReportStatus();
    }


    /**
     * Each change to BlockUser rebuilds the whole list and then calls recieveMsgFirebase again.
     * Each call replaces the previous ValueEventListener on LiveChat, so only one chat listener is
     * active after each block-list update.
     */
    private void getBlockUser() {
        mBlockUserDBRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (mBlockUserDBRef != null) {
                    mBlockUserList.clear();
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        BlockUserBean mBlockUser = snapshot.getValue(BlockUserBean.class);
                        mBlockUserList.add(mBlockUser);
                    }
                    // This makes the chat re-filter against the new block list. It replaces the
                    // previous chat listener each time it runs.
                    recieveMsgFirebase();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("Error", "Error");
            }
        });
    }

    /**
     * Keeps mReportList in step with ReportUser. Each change replaces the whole list, so
     * reportUser works on the latest state this listener has received.
     */
    private void getReportStatus() {
        mGetReportDBRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Timber.tag("Success--->>>").e("dataSnapshot");
                // A missing ReportUser node gives a null value. The list is then emptied, and
                // reportUser takes its create-new branch.
                if (dataSnapshot.getValue() != null) {
                    mReportList.clear();
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        // mGetReportUserStatus ends up holding the last child read; other methods
                        // only use the list.
                        mGetReportUserStatus = snapshot.getValue(ReportBean.class);
                        mReportList.add(mGetReportUserStatus);
                    }
                } else {
                    mReportList.clear();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Timber.e("dataSnapshot");
            }
        });
    }

    /**
     * Queries User children ordered by onlineStatus and equal to true, so the snapshot holds only
     * online users and its child count is the viewer count, re-sent on every change.
     */
    public void liveUserCount() {
        mOnlinneDBRef.child("User").orderByChild("onlineStatus").equalTo(true).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshotIterator : dataSnapshot.getChildren()) {
                }
                // A count of zero is not forwarded, so when everyone goes offline the view keeps
                // showing the last positive count.
                if (dataSnapshot.getChildrenCount() > 0) {
                    view.liveUserCount((int) dataSnapshot.getChildrenCount());
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Listens to HeartFlow child by child. onChildAdded fires once for each existing child when
     * attached and then for each new child. Changes and removals are only logged.
     */
    public void recieveHeartCount() {
        mHeartDBRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                HeartFlowBean flowBean = dataSnapshot.getValue(HeartFlowBean.class);
                // Null beans and counts of zero or less are dropped; each positive count goes to
                // the view as it arrives.
                if (flowBean != null && flowBean.getFlowCount() > 0) {
                    view.hearCount(flowBean.getFlowCount());
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                Timber.tag("change").e("change");
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                Timber.tag("change").e("change");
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
     * Attaches a value listener on LiveChat that rebuilds the visible list from the full snapshot
     * on each change, dropping messages whose sender the current user has blocked.
     */
    public void recieveMsgFirebase() {

        // Detaching first keeps a single chat listener. Without it, each block-list update would
        // stack another listener, and the list would be rebuilt once per listener.
        if (mMessagesListener != null) {
            mMessagesDBRef.removeEventListener(mMessagesListener);
        }
        mMessagesListener = mMessagesDBRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (mMessagesDBRef != null) {
                    mMessageList.clear();
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        SendMessageBean mSendMessageBean = snapshot.getValue(SendMessageBean.class);
                        // count is the number of block records from this user to this message's
                        // sender, compared case-insensitively. For example, with me→A and B→A in
                        // the list, a message from A gets count 1 and is hidden; with only B→A it
                        // gets 0 and is shown.
                        int count = 0;
                        if (mBlockUserList != null && mBlockUserList.size() > 0) {
                            for (int i = 0; i < mBlockUserList.size(); i++) {
                                if (mBlockUserList.get(i).getBlockBy().equalsIgnoreCase(mUser.user_id) && mBlockUserList.get(i).getBlockTo().equalsIgnoreCase(mSendMessageBean.getUserID())) {
                                    count++;
                                }

                            }
                            if (count == 0) {
                                mMessageList.add(mSendMessageBean);
                            }
                        } else {
                            // With no block records at all, every message is shown.
                            mMessageList.add(mSendMessageBean);
                        }
                    }
                    // The view gets the full list each time, in LiveChat child order; push keys
                    // sort by creation time.
                    view.notifyAdapter(mMessageList);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Timber.tag("Error").e("Error");
            }
        });
    }

    /**
     * push() creates a new time-ordered key under LiveChat, so each message is appended. The chat
     * listener then delivers it back to the view, the sender's included.
     */
    public void sendLiveMessgeToFirebase(SendMessageBean chatMessageBean) {
        mMessagesDBRef.push().setValue(chatMessageBean)
                .addOnCompleteListener(task -> {
                    // Failures are only logged; the message is neither retried nor reported to the
                    // view.
                    if (!task.isSuccessful()) {
                        Timber.e(task.getException().getLocalizedMessage());
                    } else {
                        Timber.e("Success");
                    }
                });
    }

    /**
     * Asks for confirmation before closing. Only OK calls view.closeLiveStream; Cancel just
     * dismisses the dialog.
     */
    public void showExitLiveStreamDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(mActivity.getResources().getString(R.string.do_you_want_to_close_live_stream));
        builder.setPositiveButton(R.string.ok, (DialogInterface dialogInterface, int i) -> {
            view.closeLiveStream();
        });

        builder.setNegativeButton(R.string.cancel, (DialogInterface dialog, int which) -> {

        });
        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    /**
     * Removes the whole broadcast node, not just LiveChat, so chat, hearts, users, blocks and
     * reports all go. The value listeners here then receive empty snapshots.
     */
    public void deleteChatRef() {
        mDeleteRef.removeValue();
    }

    /**
     * Shares a YouTube watch link built from the broadcast id as plain text through an ACTION_SEND
     * intent started directly on the activity.
     */
    public void shareData() {
        Intent mIntent = new Intent();
        mIntent.setAction(Intent.ACTION_SEND);
        mIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + mActivity.mBroadcastId);
        mIntent.setType("text/plain");
        mActivity.startActivity(mIntent);
    }

    /**
     * Registers the stream on the server with the broadcast id, user, environment id from
     * preferences, chat flags, config id and orientation. The request runs on the io scheduler and
     * its reply is handled on the main thread.
     */
    public void startLiveStreamApi() {
        HashMap<String, Object> mCreateLiveStreamData = new HashMap<String, Object>();
        // Reads the user again here; this local hides the mUser field.
        UserEntity mUser = DataMapper.getUser();
        mCreateLiveStreamData.put(Constants.VIDEO_ID, mActivity.mBroadcastId);
        mCreateLiveStreamData.put(Constants.ADMIN_ID, mUser.user_id);
        mCreateLiveStreamData.put(Constants.EXPERIENCE_ID, AppSharedPreferences.getInstance().getString(mActivity, AppSharedPreferences.PREF_KEY.ENV_ID));
        // The title is composed from the user's first and last name and the activity's mTitle.
        mCreateLiveStreamData.put(Constants.TITLE, mUser.first_name + " " + mUser.last_name + " just went live! CHECK US OUT going " + mActivity.mTitle + "!!!!");
        mCreateLiveStreamData.put(Constants.IS_LIVE, true);
        mCreateLiveStreamData.put(Constants.IS_CHAT, mActivity.isChatEnable);
        mCreateLiveStreamData.put(Constants.IS_SuperCHAT, mActivity.isSuperChatEnable);
        mCreateLiveStreamData.put(Constants.CONFIG, mActivity.liveConfigResponse.getId());
        // Orientation is sent as 2 when mOrientation matches the landscape string, ignoring case,
        // and as 1 otherwise.
        mCreateLiveStreamData.put(Constants.ORIENTATION, mActivity.mOrientation.equalsIgnoreCase(mActivity.getResources().getString(R.string.landscape)) ? 2 : 1);
        subscriptions.add(serverAPI.liveStream("", mCreateLiveStreamData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {

                    if (view != null) {
                        // If reading the body throws, this empty bean stays in place, nothing is
                        // saved and the view is not told.
                        liveStreamResponseBean = new LiveStreamResponseBean();
                        try {
                            liveStreamResponseBean = new Gson().fromJson(body.string(), LiveStreamResponseBean.class);
                            Timber.tag("PK-->>>>>").e(liveStreamResponseBean.getId() + "");
                            // The server id is stored under LIVE_STREAM_ID; the success path of
                            // closeLiveStreamApi clears it again.
                            AppSharedPreferences.getInstance().putInt(mActivity, AppSharedPreferences.PREF_KEY.LIVE_STREAM_ID, liveStreamResponseBean.getId());
                            view.createLIveStreamResponse();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, e -> {
                    // Errors are only logged, and liveStreamResponseBean is left unchanged.
                    if (view != null) {
                        Timber.tag("Error-->>").d(e.toString());
                    }
                }));
    }

    /**
     * Marks the stream closed on the server, using the id and video id from the start reply. Live,
     * chat and super-chat are all sent as false, and orientation as 1.
     */
    public void closeLiveStreamApi() {
        HashMap<String, Object> mCloseLiveStreamData = new HashMap<String, Object>();
        subscriptions.clear();
        UserEntity mUser = DataMapper.getUser();
        // The close call sends the server's video id, whereas the start call sent the activity's
        // broadcast id.
        mCloseLiveStreamData.put(Constants.VIDEO_ID, liveStreamResponseBean.getVideoId());
        mCloseLiveStreamData.put(Constants.ADMIN_ID, mUser.user_id);
        mCloseLiveStreamData.put(Constants.EXPERIENCE_ID, AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ENV_ID));
        mCloseLiveStreamData.put(Constants.TITLE, mActivity.mTitle);
        mCloseLiveStreamData.put(Constants.IS_LIVE, false);
        mCloseLiveStreamData.put(Constants.IS_CHAT, false);
        mCloseLiveStreamData.put(Constants.IS_SuperCHAT, false);
        mCloseLiveStreamData.put(Constants.CONFIG, mActivity.liveConfigResponse.getId());
        mCloseLiveStreamData.put(Constants.ORIENTATION, 1);
        subscriptions.add(serverAPI.closeLLiveStream(liveStreamResponseBean.getId() + "", "", mCloseLiveStreamData)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // This sits below subscribeOn, so it runs on the thread that calls subscribe,
                    // before the request is moved to io.
                    if (view != null) view.showLoadingLoginUi();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    if (view != null) {
                        view.hideLoadingLoginUi();
                        // Both stored stream preferences are cleared before the view is told, so
                        // later reads find no active stream.
                        AppSharedPreferences.getInstance().clearPrefs(mActivity,
                                AppSharedPreferences.PREF_KEY.LIVE_STREAM_STATUS);
                        AppSharedPreferences.getInstance().clearPrefs(mActivity,
                                AppSharedPreferences.PREF_KEY.LIVE_STREAM_ID);
                        view.closeLiveStreamApiSuccess();
                    }
                }, e -> {
                    // On failure the loading UI is hidden, but the stored stream preferences are
                    // kept.
                    if (view != null) {
                        Timber.tag("Error-->>").d(e.toString());
                        view.hideLoadingLoginUi();
                    }
                }));
    }

    /**
     * Writes a block record from the current user to the message's sender. On success it
     * re-attaches the chat listener, which replaces the previous listener.
     */
    public void blockUser(SendMessageBean mMessageBean) {

        BlockUserBean mBlockUser = new BlockUserBean();
        mBlockUser.setBlockBy(mUser.user_id);
        mBlockUser.setBlockTo(mMessageBean.getUserID());

        // Local device time in milliseconds.
        mBlockUser.setTimeStamp(System.currentTimeMillis());

        mBlockUserDBRef.push().setValue(mBlockUser)
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Timber.tag("ERROR--->>>").e(task.getException().getLocalizedMessage());
                    } else {
                        // The BlockUser listener also fires on this write and reattaches chat;
                        // this call attaches it once more, each attach replacing the previous one.
                        recieveMsgFirebase();
                        Timber.tag("Success--->>>").e("Success");
                    }
                });
    }

    /**
     * Walks the report entries and acts at most once. An entry already reported by this user
     * about the same target stops with a toast. When no entry is about the target, the last step
     * creates the target's node with a fresh count of 1. An entry about the target not yet
     * reported by this user adds the user, but only while the reporter list has fewer than 3
     * names.
     */
    public void reportUser(SendMessageBean mMessageBean) {
        // An empty or missing list means no reports yet, so the else branch creates the target's
        // node with a count of 1.
        if (mReportList != null && mReportList.size() > 0) {
            for (int i = 0; i < mReportList.size(); i++) {

                if (mReportList.get(i).getmReportByList().contains(mUser.user_id) && mReportList.get(i).getReportTo().equalsIgnoreCase(mMessageBean.getUserID())) {
                    Toast.makeText(mActivity, R.string.already_reported, Toast.LENGTH_LONG).show();
                    return;
                } else if (i == mReportList.size() - 1 && !mReportList.get(i).getReportTo().equalsIgnoreCase(mMessageBean.getUserID())) {
                    // Only the last index reaches this branch, and only when that entry is about
                    // another user. If the target's entry sits earlier, the first or third branch
                    // has already returned.
                    mPutReportDBRef = FirebaseDatabase.getInstance().getReference().child(mActivity.mBroadcastId).child("ReportUser").child(mMessageBean.getUserID());
                    List<String> mReportBy = new ArrayList<>();
                    mReportBy.add(mUser.user_id);
                    ReportBean mPutReport = new ReportBean();
                    mPutReport.setReportCount(1);
                    mPutReport.setReportTo(mMessageBean.getUserID());
                    mPutReport.setmReportByList(mReportBy);

                    // setValue replaces the whole ReportUser/<target> node.
                    mPutReportDBRef.setValue(mPutReport)
                            .addOnCompleteListener(task -> {
                                if (!task.isSuccessful()) {
                                    Timber.tag("ERROR--->>>").e(task.getException().getLocalizedMessage());
                                } else {
                                    Timber.tag("Success--->>>").e("Success");
                                }
                            });
                } else if (!mReportList.get(i).getmReportByList().contains(mUser.user_id) && mReportList.get(i).getReportTo().equalsIgnoreCase(mMessageBean.getUserID())) {
                    mPutReportDBRef = FirebaseDatabase.getInstance().getReference().child(mActivity.mBroadcastId).child("ReportUser").child(mMessageBean.getUserID());
                    List<String> mReportBy = new ArrayList<>();
                    // Example: entries [A by {u1}, B by {u1,u2}], and u3 reports B. At i=0 nothing
                    // matches; at i=1 the second branch fails because the entry is about B. This
                    // branch then writes B by {u1,u2,u3} with the stored count plus one. With
                    // three or more reporters nothing is written and no toast is shown.
                    if (mReportList.get(i).getmReportByList().size() < 3) {
                        mReportBy.addAll(mReportList.get(i).getmReportByList());
                        mReportBy.add(mUser.user_id);
                        ReportBean mPutReport = new ReportBean();
                        mPutReport.setReportCount(mReportList.get(i).getReportCount() + 1);
                        mPutReport.setReportTo(mMessageBean.getUserID());
                        mPutReport.setmReportByList(mReportBy);

                        mPutReportDBRef.setValue(mPutReport)
                                .addOnCompleteListener(task -> {
                                    if (!task.isSuccessful()) {
                                        Timber.tag("ERROR--->>>").e(task.getException().getLocalizedMessage());
                                    } else {
                                        Timber.tag("Success--->>>").e("Success");
                                    }
                                });
                    }
                    // Returning here stops later entries from also being written.
                    return;
                }
            }

        } else {
            // No reports stored yet: the current user becomes the only reporter of the target.
            mPutReportDBRef = FirebaseDatabase.getInstance().getReference().child(mActivity.mBroadcastId).child("ReportUser").child(mMessageBean.getUserID());
            List<String> mReportBy = new ArrayList<>();
            mReportBy.add(mUser.user_id);
            ReportBean mPutReport = new ReportBean();
            mPutReport.setReportCount(1);
            mPutReport.setReportTo(mMessageBean.getUserID());
            mPutReport.setmReportByList(mReportBy);

            mPutReportDBRef.setValue(mPutReport)
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            Timber.tag("ERROR--->>>").e(task.getException().getLocalizedMessage());
                        } else {
                            Timber.tag("Success--->>>").e("Success");
                        }
                    });
        }

    }

    /**
     * Callbacks the presenter drives: data updates from the Firebase listeners, the exit dialog's
     * OK, and the results of the start and close requests.
     */
    public interface View extends MvpView {

        /**
         * Receives each positive HeartFlow count as its child is added.
         */
        void hearCount(int mHeartFlow);

        void notifyAdapter(List<SendMessageBean> mMessageList);

        void closeLiveStream();

        void closeLiveStreamApiSuccess();

        /**
         * Only called with positive counts.
         */
        void liveUserCount(int count);

        void createLIveStreamResponse();

        void showLoadingLoginUi();

        void hideLoadingLoginUi();

        void openDialog();
    }
}
