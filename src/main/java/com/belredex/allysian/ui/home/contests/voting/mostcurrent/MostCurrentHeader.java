package com.belredex.allysian.ui.home.contests.voting.mostcurrent;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.ui.home.contests.voting.HeaderListener;
import com.belredex.allysian.utils.AWSUtils;

/**
 * Header of the most-recent list: the newest photo, large, with its votes and a vote button. A tap
 * on the photo opens it; the button votes or takes the vote back.
 */
public class MostCurrentHeader extends LinearLayout {

    private HeaderListener headerListener;
    private ImageView ivPhoto;
    private TextView tvVotes;
    private ImageView ivVote;

    public MostCurrentHeader(Context context) {
        super(context);
    }

    public MostCurrentHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MostCurrentHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivPhoto = findViewById(R.id.ivMostCurrentHeaderPhoto);
        tvVotes = findViewById(R.id.tvMostCurrentHeaderVotes);
        ivVote = findViewById(R.id.ivMostCurrentHeaderVote);
    }

    public void setDatas(SelfieContestPhoto photo, HeaderListener headerListener) {
        this.headerListener = headerListener;
        if (photo == null) {
            return;
        }
        Uri uri = AWSUtils.getUri(photo.image_path, photo.image_name);
        String url = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
        AWSUtils.displayImageWithSize(getContext(), ivPhoto, url, getWidth() > 0 ? getWidth() : 720, 660);
        tvVotes.setText(String.valueOf(photo.votes));
        ivVote.setImageResource(photo.voted ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        ivPhoto.setOnClickListener(v -> {
            if (this.headerListener != null) this.headerListener.chooseHeaderPhoto(photo);
        });
        ivVote.setOnClickListener(v -> {
            if (this.headerListener == null) return;
            if (photo.voted) {
                this.headerListener.unVoteheader(photo);
            } else {
                this.headerListener.voteHeader(photo);
            }
        });
    }

    public void release() {
        headerListener = null;
    }
}
