/*
 * Supplies the cells of the winners grid. Each cell shows a contest photo, its author's round
 * avatar and name, a vote count and a trophy icon. Image loading, photo taps and avatar taps are
 * all handed to the ShowImageEvent callback given at construction, so the adapter holds no loading
 * or navigation logic of its own. remove() drops the inflater and that callback when the list is
 * torn down.
 */
package com.belredex.allysian.ui.home.contests.voting.winners;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.view.CirclePhoto;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.UIUtils;

public class WinnersAdapter extends BaseAdapter<SelfieContestPhoto, BaseHolder> {
    private static int  CONTENT = 1;
    private static int HEADER = 0;
    /**
     * Implemented by the screen that owns the grid: it loads images into the given views and
     * reacts to photo and avatar taps.
     */
    public interface ShowImageEvent{
        void showImage(String link, ImageView imageView, float support);
        void choosePhoto(SelfieContestPhoto photo);
        void detailProfile(UserEntity user_id, int item_id);
    }
    private ShowImageEvent showImageEvent;

    public WinnersAdapter(LayoutInflater inflater, ShowImageEvent showImageEvent) {
        super(inflater);
        this.showImageEvent = showImageEvent;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted here, so every holder gets the same cell layout.
        View view = inflater.inflate(R.layout.item_selfie_contest_common, parent, false);
        return new WinnersHolder(view);
    }

    /**
     * After this call the adapter cannot create or bind holders, since both steps use the cleared
     * fields.
     */
    public void remove() {
        inflater = null;
        showImageEvent = null;
    }

    public class WinnersHolder extends BaseHolder<SelfieContestPhoto>{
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

        public WinnersHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(SelfieContestPhoto data, int position) {
            // A null item returns early and leaves whatever a recycled view showed before.
            if(data == null)
                return;
            Uri photoUri = AWSUtils.getUri(data.image_path, data.image_name);
            String url = String.format("%s://%s%s",photoUri.getScheme(), photoUri.getAuthority(), photoUri.getPath());
            showImageEvent.showImage(url,iv_Photo,-2);

            Uri avatarUri = AWSUtils.getUri(data.user.image_path, data.user.image_name);
            // The small avatar replaces the full-size one whenever its name is non-empty;
            // data.user is dereferenced without a check, so it must be non-null.
            if(!TextUtils.isEmpty(data.user.image_name_small)){
                avatarUri = AWSUtils.getUri(data.user.image_path, data.user.image_name_small);
            }

            url = String.format("%s://%s%s",avatarUri.getScheme(), avatarUri.getAuthority(), avatarUri.getPath());
            showImageEvent.showImage(url, iv_Avatar, -2);
            tv_Name.setText(data.user.first_name + " " + data.user.last_name);
            UIUtils.initValuesTextView(tv_Vote_Count, data.votes, itemView.getContext().getString(R.string.txt_vote), itemView.getContext().getString(R.string.txt_votes));
            iv_Like.setImageResource(R.drawable.icn_trophy_small);

            // Listeners are reset on each non-null bind and capture that item and position, so a
            // recycled holder reports the item from its latest bind.
            iv_Photo.setOnClickListener(v -> showImageEvent.choosePhoto(data));
            iv_Avatar.setOnClickListener(v -> showImageEvent.detailProfile(DataMapper.mapperUserVoting(data.user), position));

        }
    }
}
