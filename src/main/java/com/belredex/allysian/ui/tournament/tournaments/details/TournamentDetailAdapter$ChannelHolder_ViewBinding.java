/*
 * Binds the views of one tournament detail list item to the fields of a
 * TournamentDetailAdapter.ChannelHolder and routes three icon clicks to its handler methods. The
 * constructor runs once per holder. It looks up every required view by id in the inflated item,
 * assigns each to its matching holder field, and attaches debounced click listeners to the
 * comment, like and share icons. unbind reverses this: it nulls the holder fields and removes
 * those three listeners. It may run only once per binding.
 */
package com.belredex.allysian.ui.tournament.tournaments.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

/**
 * Keeps the bound holder, plus the three views that received click listeners, so that unbind can
 * later detach exactly those listeners.
 */
public class TournamentDetailAdapter$ChannelHolder_ViewBinding implements Unbinder {

    /**
     * Stays non-null from construction until unbind. unbind uses it as the marker that bindings
     * are still live.
     */
    private TournamentDetailAdapter.ChannelHolder target;
    /**
     * The view fields each hold one clickable view, captured at bind time. They exist only so
     * unbind can remove its listener; the lookup variable is reused for the next view and would
     * lose it.
     */
    private View view7f0a0563;
    private View view7f0a0574;
    private View view7f0a0564;

    public TournamentDetailAdapter$ChannelHolder_ViewBinding(
            final TournamentDetailAdapter.ChannelHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time when the id is absent or the view has another
        // type. The quoted description names the field in that error, so a layout mismatch shows
        // up as soon as the holder is created.
        target.ivCDList = Utils.findRequiredViewAsType(source, R.id.ivCDList, "field 'ivCDList'",
                ImageView.class);
        target.blueDot = Utils.findRequiredViewAsType(source, R.id.blueDot, "field 'blueDot'",
                ImageView.class);
        target.txtSubtitleCDList = Utils.findRequiredViewAsType(source, R.id.txtSubtitleCDList,
                "field 'txtSubtitleCDList'", TextView.class);
        target.txtTitleCDList = Utils.findRequiredViewAsType(source, R.id.txtTitleCDlist,
                "field 'txtTitleCDList'", TextView.class);
        // The lookup and the cast are two steps here because this one view serves as both a field
        // and a click target. The raw view is kept for the listener, and the description names
        // both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.ivComment,
                "field 'ivComment' and method 'onClickComment'");
        target.ivComment = Utils.castView(view, R.id.ivComment, "field 'ivComment'",
                ImageView.class);
        view7f0a0574 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap on the icon reaches
        // onClickComment once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickComment();

            }
        });
        target.txtTitleComment = Utils.findRequiredViewAsType(source, R.id.txtTitleComment,
                "field 'txtTitleComment'", TextView.class);
        target.txtContentComment = Utils.findRequiredViewAsType(source, R.id.txtContentComment,
                "field 'txtContentComment'", TextView.class);
        // The like-count field is filled from the tvLikeCount id even though the field is named
        // tvLikedNumber. Renaming either one means updating the holder annotation as well.
        target.tvLikedNumber = Utils.findRequiredViewAsType(source, R.id.tvLikeCount,
                "field 'tvLikedNumber'", AppCompatTextView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount,
                "field 'tvCommentCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBtnLike,
                "field 'imgLike' and method 'onLike'");
        target.imgLike = Utils.castView(view, R.id.ivBtnLike, "field 'imgLike'", ImageView.class);
        view7f0a0563 = view;
        // A like tap is forwarded to the holder's onLike, which decides whether an adapter
        // listener is there to receive it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLike();

            }
        });
        // The view-all-comments icon is bound as a field only. No click listener is attached to it
        // here.
        target.imgComment = Utils.findRequiredViewAsType(source, R.id.ivBtnViewAllComments,
                "field 'imgComment'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivBtnShare,
                "field 'ivSend' and method 'share'");
        target.ivSend = Utils.castView(view, R.id.ivBtnShare, "field 'ivSend'", ImageView.class);
        view7f0a0564 = view;
        // A share tap is forwarded to the holder's share method, which applies the same header
        // position offset as onLike.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();

            }
        });
        target.lnComment = Utils.findRequiredViewAsType(source, R.id.lnComment, "field 'lnComment'",
                LinearLayout.class);
        target.llLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'llLike'",
                LinearLayout.class);
        // The timer container and its four day, hour, minute and second groups are bound here.
        // bindData and setTime in the holder later fill them and change their visibility and
        // background.
        target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'",
                LinearLayout.class);
        target.llTimerDays = Utils.findRequiredViewAsType(source, R.id.llTimerDays,
                "field 'llTimerDays'", LinearLayout.class);
        target.tvDaysCount = Utils.findRequiredViewAsType(source, R.id.tvDaysCount,
                "field 'tvDaysCount'", AppCompatTextView.class);
        target.tvDaysText = Utils.findRequiredViewAsType(source, R.id.tvDaysText, "field 'tvDaysText'",
                AppCompatTextView.class);
        target.llTimerHour = Utils.findRequiredViewAsType(source, R.id.llTimerHour,
                "field 'llTimerHour'", LinearLayout.class);
        target.tvHourCount = Utils.findRequiredViewAsType(source, R.id.tvHourCount,
                "field 'tvHourCount'", AppCompatTextView.class);
        target.tvHourText = Utils.findRequiredViewAsType(source, R.id.tvHourText, "field 'tvHourText'",
                AppCompatTextView.class);
        target.llTimerMin = Utils.findRequiredViewAsType(source, R.id.llTimerMin, "field 'llTimerMin'",
                LinearLayout.class);
        target.tvMinuteCount = Utils.findRequiredViewAsType(source, R.id.tvMinuteCount,
                "field 'tvMinuteCount'", AppCompatTextView.class);
        target.tvMinuteText = Utils.findRequiredViewAsType(source, R.id.tvMinuteText,
                "field 'tvMinuteText'", AppCompatTextView.class);
        target.llTimerSec = Utils.findRequiredViewAsType(source, R.id.llTimerSec, "field 'llTimerSec'",
                LinearLayout.class);
        target.tvSecondCount = Utils.findRequiredViewAsType(source, R.id.tvSecondCount,
                "field 'tvSecondCount'", AppCompatTextView.class);
        target.tvSecondText = Utils.findRequiredViewAsType(source, R.id.tvSecondText,
                "field 'tvSecondText'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        TournamentDetailAdapter.ChannelHolder target = this.target;
        // A second call finds target already null and throws. Each binding therefore supports
        // exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the holder fields, so the guard above already blocks any
        // repeat call while this one is still finishing.
        this.target = null;

        target.ivCDList = null;
        target.blueDot = null;
        target.txtSubtitleCDList = null;
        target.txtTitleCDList = null;
        target.ivComment = null;
        target.txtTitleComment = null;
        target.txtContentComment = null;
        target.tvLikedNumber = null;
        target.tvCommentCount = null;
        target.imgLike = null;
        target.imgComment = null;
        target.ivSend = null;
        target.lnComment = null;
        target.llLike = null;
        target.llTimer = null;
        target.llTimerDays = null;
        target.tvDaysCount = null;
        target.tvDaysText = null;
        target.llTimerHour = null;
        target.tvHourCount = null;
        target.tvHourText = null;
        target.llTimerMin = null;
        target.tvMinuteCount = null;
        target.tvMinuteText = null;
        target.llTimerSec = null;
        target.tvSecondCount = null;
        target.tvSecondText = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to the
        // holder. Nulling the view fields then releases the views themselves.
        view7f0a0574.setOnClickListener(null);
        view7f0a0574 = null;
        view7f0a0563.setOnClickListener(null);
        view7f0a0563 = null;
        view7f0a0564.setOnClickListener(null);
        view7f0a0564 = null;
    }
}
