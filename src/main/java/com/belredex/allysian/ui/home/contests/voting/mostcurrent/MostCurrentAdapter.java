/*
 * Shows contest photos as grid cards, each with the photo, the author's avatar and name, a vote
 * count and a heart toggle. The adapter only draws items and keeps its list in step with incoming
 * events. Image loading, voting and navigation go to the ShowImageEvent callback supplied by the
 * host, which here is MostCurrentFragment. Vote updates change a matched item in place by id and
 * redraw that row, new photos go in at the top, and removals are by position.
 */
package com.belredex.allysian.ui.home.contests.voting.mostcurrent;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.view.CirclePhoto;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class MostCurrentAdapter extends BaseAdapter<SelfieContestPhoto, BaseHolder> {

    private static int HEADER = 0, CONTENT = 1;
    /**
     * Receives every image load, vote and click from the holders; remove() sets it to null.
     */
    private ShowImageEvent showImageEvent;

    public MostCurrentAdapter(LayoutInflater inflater, ShowImageEvent showImageEvent) {
        super(inflater);
        this.showImageEvent = showImageEvent;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MostCurrentHolder(inflater.inflate(R.layout.item_selfie_contest_common, parent, false));
    }

    public class MostCurrentHolder extends BaseHolder<SelfieContestPhoto> {

        @BindView(R.id.iv_Photo)
        ImageView iv_Photo;
        @BindView(R.id.iv_Avatar)
        CirclePhoto iv_Avatar;
        @BindView(R.id.iv_Like)
        ImageView iv_Like;
        @BindView(R.id.tv_Name)
        TextView tv_Name;
        @BindView(R.id.tv_Vote_Count)
        TextView tv_Vote_Count;

        public MostCurrentHolder(View itemView) {
            super(itemView);
        }

        /**
         * A null item binds nothing, so a recycled holder keeps what it showed before. For a
         * non-null item, user must be non-null, because the avatar and name read it without a
         * check.
         */
        @Override
        public void bind(SelfieContestPhoto selfieContestPhoto, int postion) {
            if (selfieContestPhoto != null) {
                if (!TextUtils.isEmpty(selfieContestPhoto.image_path) && !TextUtils.isEmpty(selfieContestPhoto.image_name)) {
                    Uri uri = AWSUtils.getUri(selfieContestPhoto.image_path, selfieContestPhoto.image_name);
                    String path = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
                    showImageEvent.showImage(path, iv_Photo, -2);
                } else if (!TextUtils.isEmpty(selfieContestPhoto.image_path)) {
                    File file = new File(selfieContestPhoto.image_path);
                    if (file.exists()) {
                        Picasso.with(itemView.getContext()).load(file).fit().centerCrop().into(iv_Photo);
                    } else {
                        // Cancelling any pending load and clearing the drawable keeps a recycled
                        // holder from showing, or later receiving, the previous item's photo.
                        Picasso.with(itemView.getContext()).cancelRequest(iv_Photo);
                        iv_Photo.setImageDrawable(null);
                    }
                } else {
                    Picasso.with(itemView.getContext()).cancelRequest(iv_Photo);
                    iv_Photo.setImageDrawable(null);
                }
                // The avatar uses the small image name when one is set and otherwise the full one;
                // both use the user's image_path.
                Uri uri = AWSUtils.getUri(selfieContestPhoto.user.image_path, selfieContestPhoto.user.image_name);
                if (!TextUtils.isEmpty(selfieContestPhoto.user.image_name_small)) {
                    uri = AWSUtils.getUri(selfieContestPhoto.user.image_path, selfieContestPhoto.user.image_name_small);
                }
                String pathAva = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
                showImageEvent.showImage(pathAva, iv_Avatar, -2);
                tv_Name.setText(selfieContestPhoto.user.first_name + " " + selfieContestPhoto.user.last_name);
                UIUtils.initValuesTextView(tv_Vote_Count, selfieContestPhoto.votes,
                        itemView.getContext().getString(R.string.txt_vote),
                        itemView.getContext().getString(R.string.txt_votes));
                iv_Like.setImageResource(selfieContestPhoto.voted ? R.drawable.icn_big_heart_red : R.drawable.icn_big_heart_empty);
                // The listener reads voted when clicked, not when bound: it calls vote when voted
                // is false and unVote when it is true.
                iv_Like.setOnClickListener(v -> {
                    if (!selfieContestPhoto.voted) {
                        showImageEvent.vote(selfieContestPhoto);
                    } else {
                        showImageEvent.unVote(selfieContestPhoto);
                    }
                });

                iv_Photo.setOnClickListener(v -> showImageEvent.choosePhoto(selfieContestPhoto));
                iv_Avatar.setOnClickListener(v -> showImageEvent.detailProfile(DataMapper.mapperUserVoting(selfieContestPhoto.user), postion));
            }
        }
    }

    /**
     * Finds the item with the same id and copies the new vote count onto it. The voted flag is
     * also copied when fromMe is true or when updatedByUserId matches the stored user, so another
     * user's vote changes only the count here. Only the first match is changed and redrawn, and an
     * unknown id changes nothing.
     */
    public void updatePhoto(SelfieContestPhoto update, boolean fromMe, String updatedByUserId) {
        int index = -1;
        for (int i = 0; i < dataSource.size(); i++) {
            if (dataSource.get(i).id.equals(update.id)) {
                if (fromMe) {
                    dataSource.get(i).votes = update.votes;
                    dataSource.get(i).voted = update.voted;
                } else {
                    if (isMyPhoto(updatedByUserId)) {
                        dataSource.get(i).votes = update.votes;
                        dataSource.get(i).voted = update.voted;
                    } else {
                        dataSource.get(i).votes = update.votes;
                    }
                }
                index = i;
                break;
            }
        }
        if (index > -1) {
            notifyItemChanged(index);
        }
    }

    /**
     * Inserts a photo at the top unless an item with the same id is already present, so repeated
     * events for one photo add it only once. Null is ignored.
     */
    public void addPhoto(SelfieContestPhoto photo) {
        if (photo == null) return;
        int index = -1;
        for (int i = 0; i < dataSource.size(); i++) {
            if (dataSource.get(i).id.equals(photo.id)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            Log.e("id", photo.id);
            // An empty source list is swapped for a new ArrayList before the insert, so the add
            // never goes into the empty list object set earlier.
            if (dataSource.isEmpty()) {
                dataSource = new ArrayList<>();
            }
            dataSource.add(0, photo);
            notifyItemInserted(0);
        }
    }

    /**
     * True when the given id equals the user_id of UserDBEntity.get(). The argument must be
     * non-null because equals is called on it.
     */
    private boolean isMyPhoto(String user_id) {
        return user_id.equals(UserDBEntity.get().user_id);
    }

    /**
     * Out-of-range indexes are ignored, so -1 from a failed indexOf does nothing.
     */
    public void removeAtPosition(int index) {
        if (index >= 0 && index < dataSource.size()) {
            dataSource.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Drops the inflater and callback references; MostCurrentFragment calls this from its
     * remove().
     */
    public void remove() {
        inflater = null;
        showImageEvent = null;
    }

    public interface ShowImageEvent {
        void showImage(String url, ImageView imageView, float corner);

        void showAvatar(String url, ImageView imageView, float corner);

        void vote(SelfieContestPhoto selfieContestPhoto);

        void unVote(SelfieContestPhoto selfieContestPhoto);

        void choosePhoto(SelfieContestPhoto selfieContestPhoto);

        void detailProfile(UserEntity userEntity, int position);
    }
}
