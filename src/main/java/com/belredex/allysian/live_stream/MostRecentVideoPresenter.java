package com.belredex.allysian.live_stream;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

/**
 * Presenter of {@link MostRecentVideoActivity}: while the stream's last video plays, it reports
 * how many users are marked online under the video's node in Firebase, like the live presenters.
 */
public class MostRecentVideoPresenter extends Presenter<MostRecentVideoPresenter.View> {

    private final MostRecentVideoActivity mActivity;

    /**
     * The activity's mFetchLiveStreamResponse must be set before construction.
     */
    public MostRecentVideoPresenter(View view, MostRecentVideoActivity activity) {
        this.view = view;
        this.mActivity = activity;
        liveUserCount();
    }

    /**
     * Counts the children of User whose onlineStatus is true.
     */
    public void liveUserCount() {
        if (mActivity.mFetchLiveStreamResponse == null || mActivity.mFetchLiveStreamResponse.getVideoId() == null) {
            return;
        }
        FirebaseDatabase.getInstance().getReference().child(mActivity.mFetchLiveStreamResponse.getVideoId())
                .child("User").orderByChild("onlineStatus").equalTo(true)
                .addValueEventListener(new ValueEventListener() {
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

    public interface View extends MvpView {

        void liveUserCount(int count);

        void showLoadingLoginUi();

        void hideLoadingLoginUi();
    }
}
