/*
 * Looks up every child view that ChallengeDetailAdapter.ChallengeHolder needs in a row view and
 * stores it in the holder's fields. It also wires four of those views to the holder's click
 * handlers. The constructor does all the binding in one pass, keeping the four clickable views in
 * its own fields. unbind later clears both the holder's fields and those listeners. It can run
 * only once per binding instance.
 */
package com.belredex.allysian.ui.challenges.details;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.challenges.ChallengeSubmissionContentLayout;

/**
 * Pairs one ChallengeHolder with the views of its row; the holder stays bound until unbind is
 * called.
 */
public class ChallengeDetailAdapter$ChallengeHolder_ViewBinding implements Unbinder {
    /**
     * The holder being populated; set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private ChallengeDetailAdapter.ChallengeHolder target;

    /**
     * These four fields keep the clickable views so unbind can remove their listeners after the
     * holder's own fields have been nulled.
     */
    private View commentView;
    private View likeView;
    private View shareView;
    private View overflowView;

    /**
     * Must run on the UI thread. Each required lookup fails with an exception naming the field if
     * the layout lacks the id or the view has another type, so a layout change surfaces here
     * instead of as a later null.
     */
    @UiThread
    public ChallengeDetailAdapter$ChallengeHolder_ViewBinding(final ChallengeDetailAdapter.ChallengeHolder target, View source) {
        this.target = target;

        // The string argument only labels the field in the failure message; it does not affect
        // which view is found.
        target.challengeSubmissionContent = Utils.findRequiredViewAsType(source, R.id.challengeSubmissionLayout, "field 'challengeSubmissionContent'", ChallengeSubmissionContentLayout.class);
        target.blueDot = Utils.findRequiredViewAsType(source, R.id.blueDot, "field 'blueDot'", ImageView.class);
        target.txtSubtitleCDList = Utils.findRequiredViewAsType(source, R.id.txtSubtitleCDList, "field 'txtSubtitleCDList'", TextView.class);
        target.txtTitleCDList = Utils.findRequiredViewAsType(source, R.id.txtTitleCDlist, "field 'txtTitleCDList'", TextView.class);
        // Clickable views are found first as plain View, then cast, so the same instance can be
        // both stored in the field and given a listener.
        View view = Utils.findRequiredView(source, R.id.ivComment, "field 'ivComment' and method 'onClickComment'");
        target.ivComment = Utils.castView(view, R.id.ivComment, "field 'ivComment'", ImageView.class);
        commentView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap calls
        // onClickComment once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickComment();
            }
        });
        target.txtTitleComment = Utils.findRequiredViewAsType(source, R.id.txtTitleComment, "field 'txtTitleComment'", TextView.class);
        target.txtContentComment = Utils.findRequiredViewAsType(source, R.id.txtContentComment, "field 'txtContentComment'", TextView.class);
        target.tvLikedNumber = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'tvLikedNumber'", AppCompatTextView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBtnLike, "field 'imgLike' and method 'onLike'");
        target.imgLike = Utils.castView(view, R.id.ivBtnLike, "field 'imgLike'", ImageButton.class);
        likeView = view;
        // The like button forwards to the holder, which passes its current post to the adapter's
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLike();
            }
        });
        target.imgComment = Utils.findRequiredViewAsType(source, R.id.ivBtnViewAllComments, "field 'imgComment'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.ivBtnShare, "field 'ivSend' and method 'share'");
        target.ivSend = Utils.castView(view, R.id.ivBtnShare, "field 'ivSend'", ImageButton.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        target.lnComment = Utils.findRequiredViewAsType(source, R.id.lnComment, "field 'lnComment'", LinearLayout.class);
        target.llLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'llLike'", LinearLayout.class);
        target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
        target.llTimerDays = Utils.findRequiredViewAsType(source, R.id.llTimerDays, "field 'llTimerDays'", LinearLayout.class);
        target.tvDaysCount = Utils.findRequiredViewAsType(source, R.id.tvDaysCount, "field 'tvDaysCount'", AppCompatTextView.class);
        target.tvDaysText = Utils.findRequiredViewAsType(source, R.id.tvDaysText, "field 'tvDaysText'", AppCompatTextView.class);
        target.llTimerHour = Utils.findRequiredViewAsType(source, R.id.llTimerHour, "field 'llTimerHour'", LinearLayout.class);
        target.tvHourCount = Utils.findRequiredViewAsType(source, R.id.tvHourCount, "field 'tvHourCount'", AppCompatTextView.class);
        target.tvHourText = Utils.findRequiredViewAsType(source, R.id.tvHourText, "field 'tvHourText'", AppCompatTextView.class);
        target.llTimerMin = Utils.findRequiredViewAsType(source, R.id.llTimerMin, "field 'llTimerMin'", LinearLayout.class);
        target.tvMinuteCount = Utils.findRequiredViewAsType(source, R.id.tvMinuteCount, "field 'tvMinuteCount'", AppCompatTextView.class);
        target.tvMinuteText = Utils.findRequiredViewAsType(source, R.id.tvMinuteText, "field 'tvMinuteText'", AppCompatTextView.class);
        target.llTimerSec = Utils.findRequiredViewAsType(source, R.id.llTimerSec, "field 'llTimerSec'", LinearLayout.class);
        target.tvSecondCount = Utils.findRequiredViewAsType(source, R.id.tvSecondCount, "field 'tvSecondCount'", AppCompatTextView.class);
        target.tvSecondText = Utils.findRequiredViewAsType(source, R.id.tvSecondText, "field 'tvSecondText'", AppCompatTextView.class);
        // The overflow button is bound like the others even though bindData may hide it for
        // non-authors.
        view = Utils.findRequiredView(source, R.id.ibOverflow, "field 'ibOverflow' and method 'onOverflow'");
        target.ibOverflow = Utils.castView(view, R.id.ibOverflow, "field 'ibOverflow'", ImageButton.class);
        overflowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOverflow();
            }
        });
    }

    /**
     * Callers that override this must call super so the fields and listeners are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copy to a local first so this.target can be nulled before the fields are cleared.
        ChallengeDetailAdapter.ChallengeHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.challengeSubmissionContent = null;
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
        target.ibOverflow = null;

        // Removing the listeners drops the anonymous listeners' reference to the holder, so the
        // views no longer keep it reachable through their listeners.
        commentView.setOnClickListener(null);
        commentView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        overflowView.setOnClickListener(null);
        overflowView = null;
    }
}
