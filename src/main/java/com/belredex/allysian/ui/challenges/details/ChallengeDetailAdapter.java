/*
 * Shows a challenge's posts in a RecyclerView list with one header row above them. The header row
 * is a supplied layout view, and each post row shows title, author, relative time, likes, comments
 * and a live countdown. Posts pass through setDataSource, which keeps a full copy in dataFilter
 * and the shown list in dataSource. getFilter then rebuilds dataSource from dataFilter by approval
 * status or ownership. Every adapter position is offset by one for the header. Each
 * ChallengeHolder runs a one-second timer on a shared handler while attached, and it forwards
 * like, share, overflow and row taps to the OnItemClickListener.
 */
package com.belredex.allysian.ui.challenges.details;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.challenges.ChallengeSubmissionContentLayout;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.help.AppHelp;
import com.altazo.sdk.enums.ApprovalStatus;
import com.altazo.sdk.enums.RoundType;
import com.altazo.sdk.responses.GameResponse;
import com.altazo.sdk.responses.PackResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Position 0 is always the header; positions 1..n map to dataSource indexes 0..n-1.
 */
public class ChallengeDetailAdapter extends BaseAdapter<Post2, BaseHolder> implements Filterable {

    private static final int HEADER_SIZE = 1;
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private OnItemClickListener listener;
    /**
     * The header view supplied by the screen; it must be set before the list first creates view
     * holders, since onCreateViewHolder wraps it directly.
     */
    private ChallengeDetailsHeaderLayout ChallengeDetailsHeaderLayout;

    /**
     * Unfiltered copy of the last posts given to setDataSource; every filter pass starts from it,
     * so filters replace each other instead of stacking.
     */
    private List<Post2> dataFilter = new ArrayList<>();

    /**
     * Row actions are forwarded here with the holder's current post; a null listener makes taps do
     * nothing.
     */
    interface OnItemClickListener {
        void onItemClick(View view, Post2 item);

        void onShare(Post2 item);

        void onLike(Post2 item);

        void onOverflow(Post2 item);

        void showImage (String imagePath, ImageView imageView, float heightRatio);
    }

    ChallengeDetailAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Runs on the Filter's worker thread and only reads dataFilter, building a new list
            // without touching dataSource.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<Post2> filterResults = new ArrayList<>();
                // Null and empty constraints both collapse to "", which keeps every post, the same
                // as the ALL filter.
                String filterString = TextUtils.isEmpty(constraint) ? "" : constraint.toString();
                if (TextUtils.isEmpty(filterString)) {
                    filterResults.addAll(dataFilter);
                } else {
                    // The constraint must be an exact FilterType constant name; any other text
                    // makes valueOf throw IllegalArgumentException.
                    ChallengeSegmentedGroup.FilterType filterType = ChallengeSegmentedGroup.FilterType.valueOf(filterString);
                    switch (filterType) {
                        case ALL:
                            filterResults.addAll(dataFilter);
                            break;
                        case APPROVED:
                            // Each status case keeps posts whose approvalStatus equals that
                            // status, in their original order; for example APPROVED over
                            // [approved, pending, approved] keeps two posts.
                            for (Post2 p :
                                    dataFilter) {
                                if (p.approvalStatus.equals(ApprovalStatus.APPROVED))
                                    filterResults.add(p);
                            }
                            break;
                        case PENDING:
                            for (Post2 p :
                                    dataFilter) {
                                if (p.approvalStatus.equals(ApprovalStatus.PENDING))
                                    filterResults.add(p);
                            }
                            break;
                        case FEATURED:
                            for (Post2 p :
                                    dataFilter) {
                                if (p.approvalStatus.equals(ApprovalStatus.FEATURED))
                                    filterResults.add(p);
                            }
                            break;
                        case REJECTED:
                            for (Post2 p :
                                    dataFilter) {
                                if (p.approvalStatus.equals(ApprovalStatus.REJECTED))
                                    filterResults.add(p);
                            }
                            break;
                        case MINE:
                            for (Post2 p :
                                    dataFilter) {
                                // MINE compares against the logged-in user's id at filter time, so
                                // the result follows whoever is logged in when the filter runs.
                                if (p.isOwner(UserDBEntity.loggedInId()))
                                    filterResults.add(p);
                            }
                            break;
                    }
                }

                results.values = filterResults;
                return results;
            }

            // Runs on the UI thread; the shown list is swapped in wholesale and the whole list
            // refreshed, header included.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results == null || results.values == null)
                    return;
                dataSource = new ArrayList<>((ArrayList<Post2>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * New data resets the shown list to everything; a filter in effect before must be applied
     * again to the new posts.
     */
    @Override
    public void setDataSource(List<Post2> posts) {
        super.setDataSource(posts);
        dataFilter = new ArrayList<>(posts);
    }

    /**
     * Any view type other than the header gets a post row, so the two-type scheme relies on
     * getItemViewType only returning these two values.
     */
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_HEADER) {
            View viewHolder = inflater.inflate(R.layout.challenge_detail_listitem, parent, false);
            return new ChallengeHolder(viewHolder);
        } else {
            // The same header view instance is wrapped each time a header holder is created.
            return new BaseHolder(ChallengeDetailsHeaderLayout);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        holder.bindData(getItemAt(position));
    }

    /**
     * Returns null for the header and for NO_POSITION, so callers such as onBindViewHolder must
     * accept null at position 0.
     */
    @Override
    public Post2 getItemAt(int position) {
        if(position != RecyclerView.NO_POSITION && !isHeaderItem(position)) {
            // Undo the header offset: with three posts, position 2 reads dataSource index 1 and
            // position 3 the last post.
            --position;
            return dataSource.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty post list still shows the header (count 1).
        return dataSource.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderItem(position) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    void setChallengeDetailsHeaderLayout(ChallengeDetailsHeaderLayout ChallengeDetailsHeaderLayout) {
        this.ChallengeDetailsHeaderLayout = ChallengeDetailsHeaderLayout;
    }

    private boolean isHeaderItem(int position) {
        return position == (0);
    }

    /**
     * Binds one post row and owns its countdown timer; cPost is the post last passed to bindData
     * and is what every click forwards.
     */
    class ChallengeHolder extends BaseHolder<Post2> {

        @BindView(R.id.challengeSubmissionLayout)
        ChallengeSubmissionContentLayout challengeSubmissionContent;

        @BindView(R.id.blueDot)
        ImageView blueDot;

        @BindView(R.id.txtSubtitleCDList)
        TextView txtSubtitleCDList;
        @BindView(R.id.txtTitleCDlist)
        TextView txtTitleCDList;
        @BindView(R.id.ivComment)
        ImageView ivComment;
        @BindView(R.id.txtTitleComment)
        TextView txtTitleComment;
        @BindView(R.id.txtContentComment)
        TextView txtContentComment;

        @BindView(R.id.tvLikeCount)
        AppCompatTextView tvLikedNumber;
        @BindView(R.id.tvCommentCount)
        TextView tvCommentCount;
        @BindView(R.id.ivBtnLike)
        ImageButton imgLike;
        @BindView(R.id.ivBtnViewAllComments)
        ImageButton imgComment;
        @BindView(R.id.ivBtnShare)
        ImageButton ivSend;
        @BindView(R.id.lnComment)
        LinearLayout lnComment;
        @BindView(R.id.llLike)
        LinearLayout llLike;
        @BindView(R.id.llTimer)
        LinearLayout llTimer;

        @BindView(R.id.llTimerDays)
        LinearLayout llTimerDays;
        @BindView(R.id.tvDaysCount)
        AppCompatTextView tvDaysCount;
        @BindView(R.id.tvDaysText)
        AppCompatTextView tvDaysText;

        @BindView(R.id.llTimerHour)
        LinearLayout llTimerHour;
        @BindView(R.id.tvHourCount)
        AppCompatTextView tvHourCount;
        @BindView(R.id.tvHourText)
        AppCompatTextView tvHourText;

        @BindView(R.id.llTimerMin)
        LinearLayout llTimerMin;
        @BindView(R.id.tvMinuteCount)
        AppCompatTextView tvMinuteCount;
        @BindView(R.id.tvMinuteText)
        AppCompatTextView tvMinuteText;

        @BindView(R.id.llTimerSec)
        LinearLayout llTimerSec;
        @BindView(R.id.tvSecondCount)
        AppCompatTextView tvSecondCount;
        @BindView(R.id.tvSecondText)
        AppCompatTextView tvSecondText;

        @BindView(R.id.ibOverflow)
        ImageButton ibOverflow;

        /**
         * Row context, used for strings, preferences and the author thumbnail.
         */
        private Context context;
        private Post2 cPost;

        /**
         * Views are bound before setColorIconSettings, which needs blueDot.
         */
        ChallengeHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);

            bindListener(itemView);

            // Starts the countdown when a row with a tournament comes on screen and stops it when
            // the row leaves, so off-screen rows do not keep ticking.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (cPost != null && cPost.getTournamentResponse() != null) {
                        postUpdateTimeRunnable(0);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    removeUpdateTimeRunnable();
                }
            });

            setColorIconSettings();
        }

        /**
         * Recycled holders get every view reset from the new post here; branches that set no value
         * leave whatever the previous post showed.
         */
        @Override
        public void bindData(Post2 cPost) {
            this.cPost = cPost;
            // The overflow menu is shown only to the post's author or an admin.
            boolean show = cPost.isAuthor() || UserDBEntity.loggedInAdmin();
            ibOverflow.setVisibility(show ? View.VISIBLE : View.GONE);
            AWSUtils.getUri(cPost.image_path, cPost.image_name);
            if (!TextUtils.isEmpty(cPost.image_name_large)) {
                Uri largeImageUrl = AWSUtils.getUri(cPost.image_path,cPost.image_name_large);
                Timber.d("%s", largeImageUrl.toString());
            }
            if (cPost.getTournamentResponse() != null) {
                challengeSubmissionContent.setData(cPost.getTournamentResponse(), true, false, true);
            }

            txtTitleCDList.setText(cPost.title);
            // hide_header hides both title and summary together.
            txtTitleCDList.setVisibility(cPost.hide_header ? View.GONE : View.VISIBLE);
            txtSubtitleCDList.setText(cPost.summary);
            txtSubtitleCDList.setVisibility(cPost.hide_header ? View.GONE : View.VISIBLE);

            if (cPost.locked){
                blueDot.setVisibility(View.VISIBLE);
                blueDot.setImageResource(R.drawable.icn_postlesson_lock);
            } else {
                if (!cPost.opened){
                    blueDot.setImageResource(R.drawable.icn_postlesson_dot);
                    blueDot.setVisibility(View.VISIBLE);
                } else {
                    if (cPost.completed){
                        blueDot.setImageResource(R.drawable.icn_language_checkmark);
                    } else {
                        blueDot.setVisibility(View.GONE);
                    }
                }
            }

            blueDot.setVisibility(View.GONE);

            // Exactly one like uses the singular string; zero and all other counts use the plural
            // one.
            if (cPost.like_count == 1){
                tvLikedNumber.setText(context.getString(R.string.recognition_wall_activity_card_number_of_like, Long.toString(cPost.like_count)));
            } else {
                tvLikedNumber.setText(context.getString(R.string.recognition_wall_activity_card_number_of_likes, Long.toString(cPost.like_count)));
            }

            tvCommentCount.setText(String.valueOf(cPost.comment_count));
            // A zero comment count hides the number instead of showing 0.
            tvCommentCount.setVisibility(cPost.comment_count > 0 ? View.VISIBLE : View.GONE);
            if (cPost.liked){
                imgLike.setImageResource(R.drawable.icn_big_heart_red);
            } else {
                imgLike.setImageResource(R.drawable.icn_big_heart_empty);
            }
            // Mode 0 is private preferences; with the flag absent it reads false, so the author
            // row stays hidden unless IS_SHOW_AUTHOR was stored as true.
            SharedPreferences sharedPreferences = context.getSharedPreferences("ENVIRONMENT", 0);
            boolean showAuthor = sharedPreferences.getBoolean("IS_SHOW_AUTHOR", false);
            // Only the first author is shown; a post with no authors hides the whole author row.
            if (cPost.authors.size() > 0 && showAuthor){
                ivComment.setVisibility(View.VISIBLE);
                lnComment.setVisibility(View.VISIBLE);
                Post2.User user = cPost.authors.get(0);
                AWSUtils.displayAuthorThumbnail(context, ivComment, user);
                if (user.first_name != null && user.last_name != null){
                    txtTitleComment.setText(user.first_name + " " + user.last_name);
                } else {
                    txtTitleComment.setText("");
                }

                // Picks the coarsest time label that fits: 3 days ago shows a weekday, 40 days a
                // month, over 365 days a full date, 5 hours an hour with AM/PM, 12 minutes "12"
                // plus the minutes_ago text.
                if (cPost.timestamp != null){
                    Date date = new Date();
                    Date oldDate = DateUtils.parseISO8601(cPost.timestamp);
                    DateUtils.DateDiff dateDiff = new DateUtils.DateDiff(date, oldDate);

                    if (dateDiff.getDays() > 0){
                        if (dateDiff.getDays() <= 7){
                            txtContentComment.setText(DateUtils.dayOfTheWeek(oldDate));
                        } else if (dateDiff.getDays() <= 365){
                            txtContentComment.setText(DateUtils.monthOfTheYear(oldDate));
                        } else {
                            txtContentComment.setText(DateUtils.monthDayYear(oldDate));
                        }
                    } else {
                        // When days, hours and minutes are all zero the seconds value is shown.
                        if (dateDiff.getHours() > 0 && dateDiff.getHours() < 24){
                            txtContentComment.setText(DateUtils.hourAmPm(oldDate));
                        } else {
                            if (dateDiff.getMinutes() > 0){
                                String mins = dateDiff.getMinutes()+(context.getString(R.string.minutes_ago));
                                txtContentComment.setText(mins);
                            } else {
                                String second = dateDiff.getSeconds()+(context.getString(R.string.seconds_ago));
                                txtContentComment.setText(second);
                            }
                        }
                    }
                }
            } else {
                ivComment.setVisibility(View.GONE);
                lnComment.setVisibility(View.GONE);
            }
            // Only tournament posts get the like row and the countdown; other posts hide both.
            if(cPost.getTournamentResponse() != null){
                RoundType roundType = cPost.getTournamentResponse().getCurrentRoundType();
                llLike.setVisibility(View.VISIBLE);
                // Each listed round type starts the timer at once; a round type not listed leaves
                // llTimer as the previous binding left it.
                switch (roundType) {
                    case SUBMISSION:
                    case ELIMINATION:
                    case SEMIFINAL:
                    case FINAL:
                    case END:
                        postUpdateTimeRunnable(0);
                        llTimer.setVisibility(View.VISIBLE);
                        break;
                }
                // Timer colors come from the white-label presenter when one exists; without it the
                // boxes keep their current background.
                WhiteLabelSettingPresenter presenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
                if (presenter != null) {
                    String bkgrdColor = presenter.getVotingContestCountdownTimerBkgrdColor();
                    // A finished tournament shows a fixed grey background instead of the
                    // configured color.
                    if(cPost.getTournamentResponse().getCurrentRoundType().equals(RoundType.END)){
                        bkgrdColor = "#EBEBF0";
                    }
                    // Color.parseColor throws on a string it cannot parse, so the presenter's
                    // color must be a valid color string.
                    llTimerDays.setBackgroundColor(Color.parseColor(bkgrdColor));
                    llTimerHour.setBackgroundColor(Color.parseColor(bkgrdColor));
                    llTimerMin.setBackgroundColor(Color.parseColor(bkgrdColor));
                    llTimerSec.setBackgroundColor(Color.parseColor(bkgrdColor));
                }
            } else {
                llLike.setVisibility(View.GONE);
                llTimer.setVisibility(View.GONE);
            }
            // Sets a plain click listener on ivComment each bind, which replaces any listener set
            // on that view before, including the debounced one.
            itemView.findViewById(R.id.ivComment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickComment();
                }
            });
        }

        /**
         * Each run redraws the countdown and queues itself again one second later, so it keeps
         * ticking until removeUpdateTimeRunnable is called.
         */
        private Runnable updateTimeRunnable = () -> {
            updateTime();
            postUpdateTimeRunnable(TimeUnit.SECONDS.toMillis(1));
        };

        /**
         * Clearing first keeps at most one copy of this holder's runnable queued, even when bind
         * and attach both start it.
         */
        public void postUpdateTimeRunnable(long delay){
            removeUpdateTimeRunnable();
            AppHelp.getHandler().postDelayed(updateTimeRunnable, delay);
        }

        public void removeUpdateTimeRunnable(){
            AppHelp.getHandler().removeCallbacks(updateTimeRunnable);
        }

        /**
         * Counts down to the round's end; every path that cannot find a future end date shows
         * dashes in all four boxes.
         */
        public void updateTime(){
            if(cPost.getTournamentResponse() == null){
                setTime(-1, -1, -1, -1);
                return;
            }
            RoundType roundType = cPost.getTournamentResponse().getCurrentRoundType();
            long endDate = 0;
            switch (roundType) {
                case SUBMISSION:
                    // During SUBMISSION the countdown runs to the tournament's start date.
                    endDate = cPost.getTournamentResponse().getItem().getStartDate();
                    break;
                case ELIMINATION:
                case SEMIFINAL:
                case FINAL:
                case END:
                    // Later rounds count down to the end date of the pack matching the active pack
                    // id.
                    long packId = cPost.getTournamentResponse().getItem().getActivePackId();
                    List<GameResponse> games = cPost.getTournamentResponse().getItem().getGames().getItems();
                    for (GameResponse gameResponse: games) {
                        for (PackResponse packResponse: gameResponse.getPacks().getItems()) {
                            // The break only leaves the inner loop, so if packs in several games
                            // match, the last one found sets endDate.
                            if(packResponse.getPackId().equals(packId)){
                                endDate = packResponse.getEndDate();
                                break;
                            }
                        }
                    }
                    break;
            }
            // An endDate of 0 means no matching pack was found or no date was given.
            if(!cPost.getTournamentResponse().isValid() || endDate == 0){
                setTime(-1, -1, -1, -1);
                return;
            }
            long now = System.currentTimeMillis();
            long diff = endDate - now;
            // Once the end time is reached the boxes show dashes instead of negative numbers.
            if(now >= endDate){
                setTime(-1, -1, -1, -1);
                return;
            }
            // Each unit is a whole total, and each shown part subtracts the next larger total:
            // 90,061,000 ms gives 90061 s, 1501 min, 25 h, 1 day, shown as 1 day, 01 h, 01 min, 01
            // s.
            long totalSecond = TimeUnit.MILLISECONDS.toSeconds(diff);
            long totalMin = TimeUnit.SECONDS.toMinutes(totalSecond);
            long totalHours = TimeUnit.SECONDS.toHours(totalSecond);
            long totalDay = TimeUnit.SECONDS.toDays(totalSecond);
            long days = totalDay;
            long hours = totalHours - totalDay * 24;
            long minutes = totalMin - totalHours * 60;
            long seconds = totalSecond - totalMin * 60;

            setTime(days, hours, minutes, seconds);
        }

        /**
         * Any negative part prints a dash; days print unpadded and the other parts as two digits,
         * so 5 minutes shows "05".
         */
        private void setTime(long day, long hour, long min, long second){
            if (day < 0){
                tvDaysCount.setText("-");
            } else {
                tvDaysCount.setText(Long.toString(day));
            }
            if (hour < 0){
                tvHourCount.setText("-");
            } else {
                tvHourCount.setText(String.format("%02d", hour));
            }
            if (min < 0){
                tvMinuteCount.setText("-");
            } else {
                tvMinuteCount.setText(String.format("%02d", min));
            }
            if (second < 0){
                tvSecondCount.setText("-");
            } else {
                tvSecondCount.setText(String.format("%02d", second));
            }
        }

        /**
         * Opens the profile of the post's first author; with no authors the tap does nothing.
         */
        @OnClick(R.id.ivComment)
        void onClickComment () {
            if (cPost.authors != null && cPost.authors.size() > 0) {
                Post2.User user = cPost.authors.get(0);
                Navigator.openUserProfile(itemView.getContext(), DataMapper.getAuthor(user).user_id);
            }
        }

        /**
         * Like, overflow and share only report the post to the listener; the listener decides what
         * happens and refreshes the row.
         */
        @OnClick(R.id.ivBtnLike) public void onLike() {
            if (listener != null) {
                listener.onLike(cPost);
            }
        }

        @OnClick(R.id.ibOverflow) public void onOverflow() {
            if (listener != null) {
                listener.onOverflow(cPost);
            }
        }

        @OnClick(R.id.ivBtnShare) public void share() {
            if (listener != null) {
                listener.onShare(cPost);
            }
        }

        /**
         * A tap anywhere on the row reports the row view and its current post.
         */
        void bindListener(@NonNull View view) {
            view.setOnClickListener(iView -> {
                if (listener != null)
                    listener.onItemClick(view, cPost);
            });
        }

        /**
         * Tints blueDot with the white-label main color when a presenter and color exist;
         * otherwise the drawable keeps its own colors.
         */
        public void setColorIconSettings(){
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null){
                String color = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();

                if (color != null) {
                    blueDot.setColorFilter(Color.parseColor(color));
                }
            }
        }
    }
}
