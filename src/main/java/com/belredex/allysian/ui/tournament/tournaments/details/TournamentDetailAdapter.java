/*
 * Shows a tournament post list in a RecyclerView: position 0 is a header view supplied from
 * outside, and every later position shows one Post2 through ChannelHolder. A post sits at list
 * position index plus one, and getItemCount adds that one slot for the header. Each ChannelHolder
 * loads the post image, title, like and comment counts, an optional first author with a relative
 * timestamp, and, for tournament posts, a countdown. The countdown redraws once per second from a
 * self-reposting runnable on a shared handler. That runnable is stopped on detach and on rebind
 * and restarted on attach. Taps are passed to an OnItemClickListener with positions shifted down
 * by one when a header layout is set.
 */
package com.belredex.allysian.ui.tournament.tournaments.details;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.sdk.enums.RoundType;
import com.altazo.sdk.responses.GameResponse;
import com.altazo.sdk.responses.PackResponse;

import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Two view types exist: the header at position 0 and a post row at every other position.
 */
class TournamentDetailAdapter extends BaseAdapter<Post2, BaseHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * The number of leading slots before the first post. Both getItemAt and getItemCount depend on
     * it being 1.
     */
    private static final int HEADER_SIZE = 1;
    private OnItemClickListener listener;

    /**
     * Becomes the header item view when onCreateViewHolder builds the header holder, so it must be
     * set before the list first lays out. The click handlers also check it for null to decide
     * whether to subtract one from the adapter position.
     */
    private TournamentDetailsHeaderLayout tournamentDetailsHeaderLayout;

    TournamentDetailAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_HEADER) {
            return new ChannelHolder(
                    inflater.inflate(R.layout.channel_detail_listitem, parent, false));
        }
        // The header holder wraps the externally built layout as it is, without inflating
        // anything.
        return new BaseHolder(tournamentDetailsHeaderLayout);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // For the header position getItemAt returns null, so the header holder always receives
        // null here.
        holder.bindData(getItemAt(position));
    }

    public Post2 getItemAt(int position) {
        // Returns null for -1 (a holder no longer in the adapter) and for the header. Otherwise it
        // maps list position p to data index p - 1, so position 1 gives the first post.
        if (position == -1 || isHeaderItem(position)) return null;
        return dataSource.get(position - HEADER_SIZE);
    }

    @Override
    public int getItemCount() {
        // The count is always at least 1, so the header still appears when there are no posts.
        return dataSource.size() + HEADER_SIZE;
    }



    @Override
    public int getItemViewType(int position) {
        if (isHeaderItem(position)) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_ITEM;
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    void setTournamentDetailsHeaderLayout(TournamentDetailsHeaderLayout tournamentDetailsHeaderLayout) {
        this.tournamentDetailsHeaderLayout = tournamentDetailsHeaderLayout;
    }

    /**
     * One post row. Besides binding views, it owns a per-second countdown that must be stopped
     * whenever the row is detached or rebound.
     */
    class ChannelHolder extends BaseHolder<Post2> {

        @BindView(R.id.ivCDList)
        ImageView ivCDList;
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
        ImageView imgLike;
        @BindView(R.id.ivBtnViewAllComments)
        ImageView imgComment;
        @BindView(R.id.ivBtnShare)
        ImageView ivSend;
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

        private Context context;
        private Post2 cPost;
        /**
         * Set when the bound post's round type needs a countdown. The attach listener reads it to
         * decide whether to restart the ticker after a recycled view comes back on screen.
         */
        private boolean timerRunning;

        ChannelHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            bindListener(itemView);
            // Detaching cancels the pending tick so an off-screen row stops updating. Attaching
            // restarts it at once, but only if the current post needs a countdown.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (timerRunning) postUpdateTimeRunnable(0);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    removeUpdateTimeRunnable();
                }
            });

            // Runs once per holder, so the tint from the white-label main color stays on blueDot
            // across rebinds.
            setColorIconSettings();
        }

        @Override
        public void bindData(Post2 cPost) {
            // Stores the post so that updateTime and onClickComment, which run later, read the
            // post that is currently bound.
            this.cPost = cPost;
            //bind data to views here
            // bind post icon
            Uri uri = AWSUtils.getUri(cPost.image_path, cPost.image_name);
            // The large image name, when it is non-empty, replaces the regular one. Both are
            // resolved against the same image_path.
            if (!TextUtils.isEmpty(cPost.image_name_large)){
                uri = AWSUtils.getUri(cPost.image_path, cPost.image_name_large);
                Timber.d(uri.toString());
            }

            // strip the query part of the image URI
            String path = null;
            if (uri != null) {
                // Rebuilds the URI from scheme, authority and path only, dropping any query and
                // fragment. Glide then loads path, which stays null when no URI was produced.
                path = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
            }

            // Glide is skipped when the item's context is not fit for a load, and the image view
            // then keeps whatever it last showed.
            if (GlideHelp.isValidContextForGlide(itemView.getContext())) {
                Glide.with(itemView.getContext())
                        .load(path)
                        .apply(new RequestOptions().placeholder(android.R.color.transparent)
                                .centerCrop()
                                .error(R.color.place_holder_gray))
                        .into(ivCDList);
            }

            txtTitleCDList.setText(cPost.title);
            // hide_header hides both the title and the subtitle, while their text is still set.
            txtTitleCDList.setVisibility(cPost.hide_header ? View.GONE : View.VISIBLE);

            txtSubtitleCDList.setText(cPost.summary);
            txtSubtitleCDList.setVisibility(cPost.hide_header ? View.GONE : View.VISIBLE);

            if (cPost.locked) {
                blueDot.setVisibility(View.VISIBLE);
                blueDot.setImageResource(R.drawable.icn_postlesson_lock);
            } else if (!cPost.opened) {
                blueDot.setImageResource(R.drawable.icn_postlesson_dot);
                blueDot.setVisibility(View.VISIBLE);
            } else if (cPost.completed) {
                blueDot.setImageResource(R.drawable.icn_language_checkmark);
            } else {
                blueDot.setVisibility(View.GONE);
            }
            blueDot.setVisibility(View.GONE);

            // The singular string is used only when the count is exactly 1. Zero and larger counts
            // use the plural string, for example 0 gives the plural form.
            if(cPost.like_count == 1){
                tvLikedNumber.setText(itemView.getContext().getString(R.string.recognition_wall_activity_card_number_of_like, Long.toString(cPost.like_count)));
            }else {
                tvLikedNumber.setText(itemView.getContext().getString(R.string.recognition_wall_activity_card_number_of_likes, Long.toString(cPost.like_count)));
            }
            tvCommentCount.setText(String.valueOf(cPost.comment_count));
            // The comment count text is set even when it is hidden, which happens for any count of
            // zero or less.
            tvCommentCount.setVisibility(cPost.comment_count > 0?View.VISIBLE:View.GONE);

            if(cPost.liked) {
                imgLike.setImageResource(R.drawable.icn_big_heart_red);
            } else {
                imgLike.setImageResource(R.drawable.icn_big_heart_empty);
            }

            //show the first author only if there is one and authors are enabled
            boolean isShowAuthor = context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).getBoolean("IS_SHOW_AUTHOR", false);
            // The author block shows only when the ENVIRONMENT preference IS_SHOW_AUTHOR is true
            // (false when absent) and the post has at least one author.
            if(cPost.authors.size() > 0 && isShowAuthor) {
                ivComment.setVisibility(View.VISIBLE);
                lnComment.setVisibility(View.VISIBLE);
                Post2.User author = cPost.authors.get(0);
                AWSUtils.displayAuthorThumbnail(context, ivComment, author);

                // The name is set only when both parts are present; otherwise it is cleared.
                if (author.first_name != null && author.last_name != null) {
                    txtTitleComment.setText(author.first_name + " " + author.last_name);
                } else {
                    txtTitleComment.setText("");
                }

                // Picks a format by age. More than 0 and up to 7 days gives the weekday, up to 365
                // days gives the month, and older gives month, day and year. Within a day it uses
                // the hour when hours are 1 to 23, otherwise minutes, otherwise seconds.
                if (cPost.timestamp != null) {
                    Date now = new Date();
                    Date then = DateUtils.parseISO8601(cPost.timestamp);
                    DateUtils.DateDiff diff = new DateUtils.DateDiff(now, then);

                    if (diff.getDays() > 0){
                        if (diff.getDays() <= 7){
                            txtContentComment.setText(DateUtils.dayOfTheWeek(then));
                        } else if (diff.getDays() <= 365){
                            txtContentComment.setText(DateUtils.monthOfTheYear(then));
                        } else {
                            txtContentComment.setText(DateUtils.monthDayYear(then));
                        }
                    } else {
                        if (diff.getHours() > 0 && diff.getHours() < 24){
                            txtContentComment.setText(DateUtils.hourAmPm(then));
                        } else if (diff.getMinutes() > 0) {
                            // For example, a post 45 minutes old with 0 whole hours shows "45"
                            // followed by the minutes_ago string.
                            txtContentComment.setText(diff.getMinutes() + context.getString(R.string.minutes_ago));
                        } else{
                            txtContentComment.setText(diff.getSeconds() + context.getString(R.string.seconds_ago));
                        }
                    }
                }
            } else {
                ivComment.setVisibility(View.GONE);
                lnComment.setVisibility(View.GONE);
            }

            // Any tick left over from the post this recycled row showed before is cancelled, and
            // the flag is reset before this post decides whether it needs one.
            removeUpdateTimeRunnable();
            timerRunning = false;
            if (cPost.getTournamentResponse() != null) {
                //show like count down item
                RoundType roundType = cPost.getTournamentResponse().
                        getCurrentRoundType();

                llLike.setVisibility(View.VISIBLE);
                switch (roundType) {
                    case SUBMISSION:
                    case ELIMINATION:
                    case SEMIFINAL:
                    case FINAL:
                    case END:
                        timerRunning = true;
                        // The ticker starts at once only when the row is already on screen.
                        // Otherwise the attach listener starts it once timerRunning is true.
                        if (ViewCompat.isAttachedToWindow(itemView)) postUpdateTimeRunnable(0);
                        llTimer.setVisibility(View.VISIBLE);
                        break;
                }

                //VOTING COUNT DOWN BACKGROUND COLOR
                WhiteLabelSettingPresenter presenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
                if(presenter != null) {
                    String votingColorCountDown = presenter.getVotingContestCountdownTimerBkgrdColor();
                    // An END round overrides the presenter's countdown color with a fixed color.
                    if(cPost.getTournamentResponse().getCurrentRoundType().equals(RoundType.END)) {
                        votingColorCountDown = "#EBEBF0";
                    }

                    llTimerDays.setBackgroundColor(Color.parseColor(votingColorCountDown));
                    llTimerHour.setBackgroundColor(Color.parseColor(votingColorCountDown));
                    llTimerMin.setBackgroundColor(Color.parseColor(votingColorCountDown));
                    llTimerSec.setBackgroundColor(Color.parseColor(votingColorCountDown));
                }

            } else {
                // Non-tournament posts hide both the like row and the timer.
                llLike.setVisibility(View.GONE);
                llTimer.setVisibility(View.GONE);
            }
        }

        /**
         * Removing first keeps at most one pending tick per holder, even if this is called
         * repeatedly.
         */
        public void postUpdateTimeRunnable(long delay) {
            removeUpdateTimeRunnable();
            AppHelp.getHandler().postDelayed(updateTimeRunnable, delay);
        }

        public void removeUpdateTimeRunnable() {
            AppHelp.getHandler().removeCallbacks(updateTimeRunnable);
        }

        /**
         * Each run redraws the countdown and then schedules the next run one second later. It
         * continues until removeUpdateTimeRunnable is called on detach or rebind.
         */
        private Runnable updateTimeRunnable = () -> {
            updateTime();
            postUpdateTimeRunnable(TimeUnit.SECONDS.toMillis(1));
        };

        public void updateTime() {
            // "-" is shown in every field when the post has no tournament.
            if (cPost.getTournamentResponse() == null) {
                setTime(-1, -1, -1, -1);
                return;
            }

            RoundType roundType = cPost.getTournamentResponse().
                    getCurrentRoundType();

            long endDate = 0;

            switch (roundType) {
                case SUBMISSION:
                    // For SUBMISSION the countdown target is the tournament item's start date.
                    long uploadEndDate = cPost.getTournamentResponse().getItem().getStartDate();
                    endDate = uploadEndDate;
                    break;
                case ELIMINATION:
                case SEMIFINAL:
                case FINAL:
                case END:
                    long activePackId = cPost.getTournamentResponse().getItem().getActivePackId();
                    // For the other listed rounds the target is the end date of the pack whose id
                    // matches the active pack id, found by scanning every game's packs.
                    for (GameResponse gameResponse : cPost.getTournamentResponse().getItem().getGames().getItems()) {
                        for (PackResponse packResponse : gameResponse.getPacks().getItems()) {
                            if(packResponse.getPackId().equals(activePackId)) {
                                endDate = packResponse.getEndDate();
                                break;
                            }
                        }
                    }
                    break;
            }

            // An invalid tournament, or no end date found (0), shows dashes instead of a
            // countdown.
            if (!cPost.getTournamentResponse().isValid() || endDate == 0) {
                setTime(-1, -1, -1, -1);
                return;
            }

            long current = System.currentTimeMillis();
            // Once the end time is reached the fields show dashes. The ticker keeps running and
            // keeps showing them.
            if (current >= endDate) {
                setTime(-1, -1, -1, -1);
                return;
            }

            long second = TimeUnit.MILLISECONDS.toSeconds(endDate - current);
            long day = TimeUnit.SECONDS.toDays(second);
            long hour = TimeUnit.SECONDS.toHours(second);
            long minute = TimeUnit.SECONDS.toMinutes(second);

            // Each unit is reduced to its remainder after the larger units. For example, 90061000
            // ms left gives 90061 s, 1 day, 25 h and 1501 min. That becomes hour 25-24=1, minute
            // 1501-25*60=1, and second 90061-1501*60=1, so the display reads 1 day 01:01:01.
            hour = hour - day * 24;
            minute = minute - (hour + day * 24) * 60;
            second = second - (minute + (hour + day * 24) * 60) * 60;

            setTime(day, hour, minute, second);
        }

        /**
         * A negative value shows "-". Days are shown unpadded, while hours, minutes and seconds
         * are zero-padded to two digits.
         */
        private void setTime(long day, long hour, long minute, long second) {

            if (day < 0)
                tvDaysCount.setText("-");
            else {
                tvDaysCount.setText(Long.toString(day));
            }

            if (hour < 0)
                tvHourCount.setText("-");
            else {
                String h = String.format("%02d", hour);
                tvHourCount.setText(h);
            }

            if (minute < 0)
                tvMinuteCount.setText("-");
            else {
                String m = String.format("%02d", minute);
                tvMinuteCount.setText(m);
            }

            if (second < 0)
                tvSecondCount.setText("-");
            else {
                String s = String.format("%02d", second);
                tvSecondCount.setText(s);
            }
        }

        /**
         * A tap on the whole row reports the adapter position, minus one when a header layout is
         * set. For example, row 3 below the header is reported as 2.
         */
        void bindListener(final View view) {
            view.setOnClickListener(v -> {
                if (tournamentDetailsHeaderLayout == null){
                    listener.onItemClick(view, getAdapterPosition());
                }else {
                    listener.onItemClick(view, getAdapterPosition() - 1);
                }
            });
        }

        /**
         * The like tap is dropped when no listener is set. Otherwise the listener gets the same
         * header-adjusted position as in bindListener.
         */
        @OnClick(R.id.ivBtnLike)
        public void onLike() {
            if (listener != null) {
                if (tournamentDetailsHeaderLayout == null){
                    listener.onLike(getAdapterPosition());
                }else {
                    listener.onLike(getAdapterPosition() - 1);
                }
            }
        }

        @OnClick(R.id.ivBtnShare)
        public void share(){
            if (listener != null){
                if (tournamentDetailsHeaderLayout == null){
                    listener.onShare(getAdapterPosition());
                }else {
                    listener.onShare(getAdapterPosition() - 1);
                }
            }
        }

        @OnClick(R.id.ivComment)
        void onClickComment() {
            // Opens the profile of the first author only, matching the author block shown in
            // bindData. Nothing happens when there are no authors.
            if(cPost.authors != null && cPost.authors.size() > 0) {
                String userId = DataMapper.getAuthor(cPost.authors.get(0)).user_id;
                Navigator.openUserProfile(itemView.getContext(), userId);
            }
        }

        //set color
        public void setColorIconSettings() {
            // Without a presenter or a main color the dot keeps its own drawable colors.
            WhiteLabelSettingPresenter presenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();

            if(presenter != null){
                String mainColor = presenter.colorMain();

                if(mainColor != null) {
                    blueDot.setColorFilter(Color.parseColor(mainColor));
                }
            }
        }
    }

    private boolean isHeaderItem(int position) {
        // Only list position 0 is treated as the header.
        return position == 0;
    }

    /**
     * Callbacks from the post rows. Positions passed to them are already shifted by one when a
     * header layout is set.
     */
    interface OnItemClickListener {
        void onLike(int position);
        void onShare(int position);
        void onItemClick(View view, int position);
        void showImage(String url, ImageView v, float ratio);


    }

}
