/*
 * A LinearLayout that presents the contest's top winner above the grid: a large photo, a round
 * avatar, the author's name, a vote count and a coloured title bar. Its child views are bound in
 * onFinishInflate, so it works only when inflated from a layout, and setDatas must come after
 * that. Taps on the large photo go to the HeaderListener passed with the data, avatar taps open
 * the profile directly, and release() clears the stored listener reference.
 */
package com.belredex.allysian.ui.home.contests.voting.winners;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.ui.home.contests.voting.HeaderListener;
import com.belredex.allysian.ui.view.CirclePhoto;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.altazo.common.help.GlideHelp;

public class WinnersHeader extends LinearLayout {
    @BindView(R.id.iv_Large_Photo)
    ImageView iv_Large_Photo;
    @BindView(R.id.iv_Avatar)
    CirclePhoto iv_Avatar;
    @BindView(R.id.tv_Name)
    TextView tv_Name;
    @BindView(R.id.tv_Vote_Count)
    TextView tv_Vote_Count;
    @BindView(R.id.tv_Recent_Winners)
    TextView tv_Recent_Winners;
    @BindView(R.id.tvWinners)
    TextView tvWinners;
    @BindView(R.id.ln_winner_title)
    LinearLayout ln_winner_title;

    private HeaderListener headerListener;
    private int avatarSize, headerWidth, headerHeight;

    public WinnersHeader(Context context) {
        super(context);
    }

    public WinnersHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public WinnersHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public void init(Context context){

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation has finished, which is why binding happens here
        // rather than in a constructor.
        ButterKnife.bind(this);
        // The avatar is 40dp square, and the header photo is the full screen width by 220dp.
        avatarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getContext().getResources().getDisplayMetrics());
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, getContext().getResources().getDisplayMetrics());
        headerWidth = UIUtils.getScreenWidth(getContext());
    }
    public void release() {
        headerListener = null;
    }
    public void setDatas(SelfieContestPhoto selfiePhotoContest, String color, String winner_bar_title, HeaderListener headerListener, boolean show_recent_winners){
        // The stored listener is replaced on each call; after release() it stays null until the
        // next setDatas.
        this.headerListener = headerListener;
        Uri photoUri = AWSUtils.getUri(selfiePhotoContest.image_path, selfiePhotoContest.image_name);
        String url = String.format("%s://%s%s",photoUri.getScheme(), photoUri.getAuthority(), photoUri.getPath());
        AWSUtils.displayImageWithSize(getContext(), iv_Large_Photo, url, headerWidth, headerHeight);

        // The small avatar is tried first, and the full-size name is used only when the small name
        // is empty, which gives the same choice as the grid cells.
        Uri avatarUri = AWSUtils.getUri(selfiePhotoContest.user.image_path, selfiePhotoContest.user.image_name_small);
        if(TextUtils.isEmpty(selfiePhotoContest.user.image_name_small)){
            avatarUri = AWSUtils.getUri(selfiePhotoContest.user.image_path, selfiePhotoContest.user.image_name);
        }
        url = String.format("%s://%s%s",avatarUri.getScheme(), avatarUri.getAuthority(), avatarUri.getPath());
        // Loading is skipped when GlideHelp rejects the context, and the avatar is left as it was.
        if (GlideHelp.isValidContextForGlide(getContext())) {
            // The user_image drawable covers both the wait and a failed load; the result is
            // circle-cropped at avatarSize.
            Glide.with(getContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.user_image)
                            .error(R.drawable.user_image)
                            .centerCrop()
                            .override(avatarSize, avatarSize)
                            .apply(RequestOptions.circleCropTransform()))
                    .into(iv_Avatar);
        }

        UIUtils.initValuesTextView(tv_Vote_Count, selfiePhotoContest.votes, getContext().getString(R.string.txt_vote), getContext().getString(R.string.txt_votes));

        // The lambda captures the headerListener parameter, not the field, so clearing the field
        // in release() does not change what this click calls.
        iv_Large_Photo.setOnClickListener(v -> headerListener.chooseHeaderPhoto(selfiePhotoContest));

        // The fragment passes true only when the grid below has items.
        tv_Recent_Winners.setVisibility(show_recent_winners ? View.VISIBLE : View.GONE);
        if(!TextUtils.isEmpty(winner_bar_title)){
            tvWinners.setText(winner_bar_title);
        }
        // An empty colour keeps the background from the layout.
        if(!TextUtils.isEmpty(color)){
            ln_winner_title.setBackgroundColor(getColor(color));
        }
        // The full name is shown when both first and last name are present, otherwise the first
        // name alone.
        if(!TextUtils.isEmpty(selfiePhotoContest.user.first_name) && !TextUtils.isEmpty(selfiePhotoContest.user.last_name))
            tv_Name.setText(selfiePhotoContest.user.displayName());
        else
            tv_Name.setText(selfiePhotoContest.user.first_name);

        // DataMapper converts the photo's user before its user_id is read.
        iv_Avatar.setOnClickListener(v -> Navigator.openUserProfile(getContext(), DataMapper.mapperUserVoting(selfiePhotoContest.user).user_id));
    }

    /**
     * Adds half alpha (hex 80) to a six-digit RGB colour, with or without a leading #, so both
     * FF0000 and #FF0000 become #80FF0000. Other lengths only get the # prefix, so an eight-digit
     * value keeps its own alpha. Any string that Color.parseColor rejects yields white.
     */
    private int getColor(String color){
        String source = color;
        if(!source.startsWith("#")){
            if(source.length() == 6){
                source = "80" + source;
            }
            source = "#" + source;
        }else{
            if(source.length() == 7){
                source = source.replace("#", "#80");
            }
        }
        try{
            return Color.parseColor(source);
        }catch (Exception ex){

        }
        return Color.WHITE;
    }
}
