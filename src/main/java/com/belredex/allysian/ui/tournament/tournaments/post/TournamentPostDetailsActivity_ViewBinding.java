/*
 * Wires the views of TournamentPostDetailsActivity's layout to that activity's fields and click
 * handlers, and later takes that wiring apart. The two-argument constructor looks up each view by
 * resource id under a source view, checks its class and writes it into a field of the target. For
 * clickable views it also installs a debounced listener that calls a method on the target. Every
 * view that gets a listener is also kept in one of this object's own fields, so unbind can detach
 * it. unbind may run once after construction: it nulls the target's view fields, then removes and
 * drops each listener it installed.
 */
package com.belredex.allysian.ui.tournament.tournaments.post;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.live_stream.ytPlayer.YoutubePlayerView;

/**
 * As a Butter Knife Unbinder, its one duty is unbind, which reverses what the two-argument
 * constructor set up on the activity and on the views.
 */
public class TournamentPostDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity: non-null from construction until unbind, which sets it to null and then
     * uses that null to reject a second call.
     */
    private TournamentPostDetailsActivity target;

    /**
     * Each View field here holds a view that received a click listener, kept only so unbind can
     * call setOnClickListener(null) on it; views bound without a listener get no field in this
     * class.
     */
    private View tvAuthorNameView;
    private View imgAvatarView;
    private View btnSeePreviousCommentsView;
    private View btnLikeView;
    private View btnAddCommentView;
    private View layoutImageView;
    private View imgAuthorView;
    private View txtLeftBtnTopView;
    private View txtRightBtnTopView;
    private View txtLeftBtnBottomView;
    private View txtRightBtnBottomView;
    private View vidMuteView;
    private View imgLikeView;
    private View imgCommentView;
    private View ivSendView;
    private View btnBackView;
    private View btnShareView;
    private View btnViewAllCommentsView;
    /**
     * These four, and lnCommentView, are click-only views: the activity has no field for them, so
     * these fields are the only place this code keeps them for removing their listeners.
     */
    private View ivPhotoButtonView;
    private View ivAttachmentButtonView;
    private View ivLocationButtonView;
    private View ivContactsButtonView;
    private View lnCommentView;

    /**
     * Uses the window's decor view as the search root, so each id below must exist in the
     * activity's current content; the activity's layout must already be set when this runs or the
     * required lookups fail.
     */
    public TournamentPostDetailsActivity_ViewBinding(TournamentPostDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups are required: Butter Knife's Utils throw IllegalStateException when an id is missing
     * or the view has the wrong class, and the quoted description names the field and/or method so
     * the error shows which binding broke. Because target's fields are assigned directly, they
     * cannot be private in the activity, and this class must stay in the activity's package.
     */
    public TournamentPostDetailsActivity_ViewBinding(final TournamentPostDetailsActivity target, View source) {
        this.target = target;
        // Scratch variable reused by every block that both stores a view and registers a listener;
        // each block assigns it first, so the listener and the saved reference always belong to
        // the same view.
        View view;
        // Field and id names can differ (mainContainer feeds rootContainer); the description uses
        // the Java field name, so an error message names the field rather than the layout id.
        target.rootContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'rootContainer'", LinearLayout.class);
        target.addView = Utils.findRequiredViewAsType(source, R.id.addView, "field 'addView'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tvImageTitle, "field 'tvImageTitle'", TextView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
        target.tvLikedNumber = Utils.findRequiredViewAsType(source, R.id.tvLikedNumber, "field 'tvLikedNumber'", TextView.class);
        target.tvSharedNumber = Utils.findRequiredViewAsType(source, R.id.tvSharedNumber, "field 'tvSharedNumber'", TextView.class);
        target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tvCommentNumber, "field 'tvCommentNumber'", TextView.class);
        // The id pb_chanel_post_details feeds progressBar, while the layout id called progressBar
        // feeds vidProgressBar further down; renaming either field or either id means checking
        // both lines.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_chanel_post_details, "field 'progressBar'", ProgressBar.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        // A view that is both stored and clicked is looked up once with findRequiredView, then
        // castView checks its class; the description names both the field and backToChannel, so a
        // failure points at either use.
        view = Utils.findRequiredView(source, R.id.tvAuthorName, "field 'tvAuthorName' and method 'backToChannel'");
        target.tvAuthorName = Utils.castView(view, R.id.tvAuthorName, "field 'tvAuthorName'", TextView.class);
        tvAuthorNameView = view;
        // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs,
        // and that gate is shared by all such listeners, so two quick taps on different views here
        // run only the first handler. The anonymous listener captures target, so the view keeps
        // the activity reachable until unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backToChannel();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollMain, "field 'scrollView'", NestedScrollView.class);
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layoutImage, "field 'layoutImage' and method 'viewImage'");
        target.layoutImage = Utils.castView(view, R.id.layoutImage, "field 'layoutImage'", FrameLayout.class);
        layoutImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgAuthor, "field 'imgAuthor' and method 'onClickAuthor'");
        target.imgAuthor = Utils.castView(view, R.id.imgAuthor, "field 'imgAuthor'", ImageView.class);
        imgAuthorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAuthor();
            }
        });
        // btnLike and the ivBtnLike image bound later both call like(), so a change to liking
        // behaviour affects both controls.
        view = Utils.findRequiredView(source, R.id.btnLike, "field 'btnLike' and method 'like'");
        target.btnLike = Utils.castView(view, R.id.btnLike, "field 'btnLike'", ImageButton.class);
        btnLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.like();
            }
        });
        target.layoutImageAndAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.layoutImageAndAuthorAvatar, "field 'layoutImageAndAuthorAvatar'", FrameLayout.class);
        target.layoutCommentsContainer = Utils.findRequiredViewAsType(source, R.id.layoutCommentsContainer, "field 'layoutCommentsContainer'", LinearLayout.class);
        target.tvNoComments = Utils.findRequiredViewAsType(source, R.id.tvNoComments, "field 'tvNoComments'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSeePreviousComments, "field 'btnSeePreviousComments' and method 'seePreviousComments'");
        target.btnSeePreviousComments = Utils.castView(view, R.id.btnSeePreviousComments, "field 'btnSeePreviousComments'", Button.class);
        btnSeePreviousCommentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seePreviousComments();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAddComment, "field 'btnAddComment' and method 'addComment'");
        target.btnAddComment = Utils.castView(view, R.id.btnAddComment, "field 'btnAddComment'", Button.class);
        btnAddCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onClickAvatar'");
        target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        imgAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAvatar();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // The four text buttons form two pairs: both left ones call onLeftBtnClicked and both
        // right ones call onRightBtnClicked. doClick does not pass its view on, so the handler
        // cannot tell which button of a pair was tapped.
        view = Utils.findRequiredView(source, R.id.txtLeftBtnTop, "field 'txtLeftBtnTop' and method 'onLeftBtnClicked'");
        target.txtLeftBtnTop = Utils.castView(view, R.id.txtLeftBtnTop, "field 'txtLeftBtnTop'", AppCompatTextView.class);
        txtLeftBtnTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeftBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtRightBtnTop, "field 'txtRightBtnTop' and method 'onRightBtnClicked'");
        target.txtRightBtnTop = Utils.castView(view, R.id.txtRightBtnTop, "field 'txtRightBtnTop'", AppCompatTextView.class);
        txtRightBtnTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtLeftBtnBottom, "field 'txtLeftBtnBottom' and method 'onLeftBtnClicked'");
        target.txtLeftBtnBottom = Utils.castView(view, R.id.txtLeftBtnBottom, "field 'txtLeftBtnBottom'", AppCompatTextView.class);
        txtLeftBtnBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeftBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtRightBtnBottom, "field 'txtRightBtnBottom' and method 'onRightBtnClicked'");
        target.txtRightBtnBottom = Utils.castView(view, R.id.txtRightBtnBottom, "field 'txtRightBtnBottom'", AppCompatTextView.class);
        txtRightBtnBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightBtnClicked();
            }
        });
        target.llLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'llLike'", LinearLayout.class);
        // The timer rows for days, hours, minutes and seconds each bind a container plus a count
        // view and a label view. These are plain fields with no listeners, so unbind only nulls
        // them.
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
        target.rel_bg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'rel_bg'", RelativeLayout.class);
        target.ivActionCover = Utils.findRequiredViewAsType(source, R.id.ivBackgroundCover, "field 'ivActionCover'", ImageView.class);
        // YoutubePlayerView comes from this app's live_stream package and PlayerView from
        // ExoPlayer. The binding only stores them; nothing here starts, configures or releases a
        // player.
        target.youtube_player_list = Utils.findRequiredViewAsType(source, R.id.youtube_player_list, "field 'youtube_player_list'", YoutubePlayerView.class);
        target.youtubeMinMax = Utils.findRequiredViewAsType(source, R.id.ivMinMax, "field 'youtubeMinMax'", ImageView.class);
        target.youtubeMuteUnmute = Utils.findRequiredViewAsType(source, R.id.ivMuteUnmute, "field 'youtubeMuteUnmute'", ImageView.class);
        target.rel_youtube_parent = Utils.findRequiredViewAsType(source, R.id.rel_youtube_parent, "field 'rel_youtube_parent'", RelativeLayout.class);
        target.vidPreview = Utils.findRequiredViewAsType(source, R.id.vidPreview, "field 'vidPreview'", PlayerView.class);
        // vidMute is both stored and clicked, so it follows the find-then-cast pattern and is also
        // saved in vidMuteView for unbind.
        view = Utils.findRequiredView(source, R.id.vidMute, "field 'vidMute' and method 'onVideoMuteClicked'");
        target.vidMute = Utils.castView(view, R.id.vidMute, "field 'vidMute'", ImageButton.class);
        vidMuteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVideoMuteClicked();
            }
        });
        target.vidProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'vidProgressBar'", ProgressBar.class);
        target.tvLikedCount = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'tvLikedCount'", AppCompatTextView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
        // The description says field 'imgLike' although the id is ivBtnLike; this is the second
        // entry point into like().
        view = Utils.findRequiredView(source, R.id.ivBtnLike, "field 'imgLike' and method 'like'");
        target.imgLike = Utils.castView(view, R.id.ivBtnLike, "field 'imgLike'", ImageView.class);
        imgLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.like();
            }
        });
        // imgComment and btnViewAllComments both call onClickViewAllComments, while lnComment at
        // the end calls a different method, viewAllComments.
        view = Utils.findRequiredView(source, R.id.ivBtnViewAllComments, "field 'imgComment' and method 'onClickViewAllComments'");
        target.imgComment = Utils.castView(view, R.id.ivBtnViewAllComments, "field 'imgComment'", ImageView.class);
        imgCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewAllComments();
            }
        });
        // ivSend (id ivBtnShare) and btnShare both end in share().
        view = Utils.findRequiredView(source, R.id.ivBtnShare, "field 'ivSend' and method 'share'");
        target.ivSend = Utils.castView(view, R.id.ivBtnShare, "field 'ivSend'", ImageView.class);
        ivSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'back'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'share'");
        target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", ImageButton.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnViewAllComments, "field 'btnViewAllComments' and method 'onClickViewAllComments'");
        target.btnViewAllComments = Utils.castView(view, R.id.btnViewAllComments, "field 'btnViewAllComments'", ImageButton.class);
        btnViewAllCommentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewAllComments();
            }
        });
        // Only a listener is bound here. The photo, attachment, location and contacts buttons all
        // call onClickCommentAdditional with no view argument, so that method cannot tell which of
        // the four was pressed.
        view = Utils.findRequiredView(source, R.id.ivPhotoButton, "method 'onClickCommentAdditional'");
        ivPhotoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCommentAdditional();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAttachmentButton, "method 'onClickCommentAdditional'");
        ivAttachmentButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCommentAdditional();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivLocationButton, "method 'onClickCommentAdditional'");
        ivLocationButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCommentAdditional();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivContactsButton, "method 'onClickCommentAdditional'");
        ivContactsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCommentAdditional();
            }
        });
        // Calls viewAllComments, not the onClickViewAllComments used by the comment icon and
        // button above.
        view = Utils.findRequiredView(source, R.id.lnComment, "method 'viewAllComments'");
        lnCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewAllComments();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local before the field is cleared, so the activity's fields can
        // still be reached after this.target becomes null.
        TournamentPostDetailsActivity target = this.target;
        // A second unbind finds null and throws here; without this check it would reach the view
        // fields below, which are already null, and fail with a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so a later call is rejected even if a step below throws
        // part-way.
        this.target = null;

        // Nulling each field lets the view hierarchy be collected while the activity object lives
        // on; activity code that reads these fields after unbind sees null. This list must match
        // the fields the constructor assigns, or a field left out keeps its view referenced.
        target.rootContainer = null;
        target.addView = null;
        target.tvTitle = null;
        target.tvImageTitle = null;
        target.tvSummary = null;
        target.tvLikedNumber = null;
        target.tvSharedNumber = null;
        target.tvCommentNumber = null;
        target.progressBar = null;
        target.tvDate = null;
        target.tvAuthorName = null;
        target.scrollView = null;
        target.imgCover = null;
        target.layoutImage = null;
        target.imgAuthor = null;
        target.btnLike = null;
        target.layoutImageAndAuthorAvatar = null;
        target.layoutCommentsContainer = null;
        target.tvNoComments = null;
        target.btnSeePreviousComments = null;
        target.btnAddComment = null;
        target.imgAvatar = null;
        target.refreshLayout = null;
        target.txtLeftBtnTop = null;
        target.txtRightBtnTop = null;
        target.txtLeftBtnBottom = null;
        target.txtRightBtnBottom = null;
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
        target.rel_bg = null;
        target.ivActionCover = null;
        target.youtube_player_list = null;
        target.youtubeMinMax = null;
        target.youtubeMuteUnmute = null;
        target.rel_youtube_parent = null;
        target.vidPreview = null;
        target.vidMute = null;
        target.vidProgressBar = null;
        target.tvLikedCount = null;
        target.tvCommentCount = null;
        target.imgLike = null;
        target.imgComment = null;
        target.ivSend = null;
        target.appBarLayout = null;
        target.btnBack = null;
        target.btnShare = null;
        target.btnViewAllComments = null;

        // Detaching each listener breaks the link from the view back to target held by the
        // anonymous listener. Doing this after the activity's fields are nulled is fine, because
        // these views are reached through this object's own fields.
        tvAuthorNameView.setOnClickListener(null);
        tvAuthorNameView = null;
        layoutImageView.setOnClickListener(null);
        layoutImageView = null;
        imgAuthorView.setOnClickListener(null);
        imgAuthorView = null;
        btnLikeView.setOnClickListener(null);
        btnLikeView = null;
        btnSeePreviousCommentsView.setOnClickListener(null);
        btnSeePreviousCommentsView = null;
        btnAddCommentView.setOnClickListener(null);
        btnAddCommentView = null;
        imgAvatarView.setOnClickListener(null);
        imgAvatarView = null;
        txtLeftBtnTopView.setOnClickListener(null);
        txtLeftBtnTopView = null;
        txtRightBtnTopView.setOnClickListener(null);
        txtRightBtnTopView = null;
        txtLeftBtnBottomView.setOnClickListener(null);
        txtLeftBtnBottomView = null;
        txtRightBtnBottomView.setOnClickListener(null);
        txtRightBtnBottomView = null;
        vidMuteView.setOnClickListener(null);
        vidMuteView = null;
        imgLikeView.setOnClickListener(null);
        imgLikeView = null;
        imgCommentView.setOnClickListener(null);
        imgCommentView = null;
        ivSendView.setOnClickListener(null);
        ivSendView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        btnViewAllCommentsView.setOnClickListener(null);
        btnViewAllCommentsView = null;
        ivPhotoButtonView.setOnClickListener(null);
        ivPhotoButtonView = null;
        ivAttachmentButtonView.setOnClickListener(null);
        ivAttachmentButtonView = null;
        ivLocationButtonView.setOnClickListener(null);
        ivLocationButtonView = null;
        ivContactsButtonView.setOnClickListener(null);
        ivContactsButtonView = null;
        // The last clicked view. After this the object holds no view and no activity and cannot be
        // reused; binding again needs a new instance.
        lnCommentView.setOnClickListener(null);
        lnCommentView = null;
    }
}
