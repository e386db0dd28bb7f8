/*
 * Connects an ActivityViewHolder to the views inside one activity-card layout. The constructor
 * looks up each view by resource id and stores it in the holder's fields. It also wires click
 * handlers that pass taps on to the holder's methods, and unbind() undoes all of this. Required
 * lookups make the constructor fail if the layout lacks that view. The badge layout, action icon,
 * username and repost views are looked up with findViewById and are skipped when absent. The
 * constructor must run first, and unbind() may be called only once; a second call throws.
 */
package com.belredex.allysian.ui.home.activitycard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.belredex.allysian.AutoResizeTextView;
import com.belredex.allysian.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class ActivityViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; unbind() sets it to null and uses that null as the sign that cleanup
     * has already run.
     */
    private ActivityViewHolder target;
    /**
     * These fields hold the views that received click listeners so that unbind() can detach them
     * later; view8 and view13 to view15 stay null when their optional view is missing from the
     * layout.
     */
    private View view;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;
    private View view9;
    private View view10;
    private View view11;
    private View view12;
    private View view13;
    private View view14;
    private View view15;

    /**
     * source is the card's root view, and every lookup searches within it; the holder's view
     * fields are filled in place, so they are usable only after this constructor returns.
     */
    public ActivityViewHolder_ViewBinding(final ActivityViewHolder target, View source) {
        this.target = target;

        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.activity_card_name_text_view, "field 'nameTextView'", TextView.class);
        target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.activity_card_avatar_image_view, "field 'avatarImageView'", ImageView.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast to the field's type; the description string names both the field and the handler,
        // so a missing or mistyped view reports which one failed.
        View view = Utils.findRequiredView(source, R.id.activity_card_summary_text_view, "field 'txtDescription' and method 'onSummaryClick'");
        target.txtDescription = Utils.castView(view, R.id.activity_card_summary_text_view, "field 'txtDescription'", TextView.class);
        this.view = view;
        // The anonymous listener captures the final target parameter, not this.target, so it keeps
        // calling the holder even after unbind() clears the field, up to the point where the
        // listener itself is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSummaryClick();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.activity_card_cta_text_view, "field 'ctaButton' and method 'onCTAButtonClick'");
        target.ctaButton = Utils.castView(view2, R.id.activity_card_cta_text_view, "field 'ctaButton'", AutoResizeTextView.class);
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onCTAButtonClick();
            }
        });
        // Optional lookup: ivSummaryIcon is left null when the layout has no
        // card_detail_iv_summary, so holder code must check it for null; no listener is attached
        // to it.
        target.ivSummaryIcon = Utils.findOptionalViewAsType(source, R.id.card_detail_iv_summary, "field 'ivSummaryIcon'", ImageView.class);
        View view3 = Utils.findRequiredView(source, R.id.cbxLikeCount, "field 'cbxLikeCount' and method 'onLikeButtonClick'");
        target.cbxLikeCount = Utils.castView(view3, R.id.cbxLikeCount, "field 'cbxLikeCount'", AppCompatCheckBox.class);
        this.view3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onLikeButtonClick();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ivCommentIcon, "field 'ivCommentIcon' and method 'onCommentButtonClick'");
        target.ivCommentIcon = Utils.castView(view4, R.id.ivCommentIcon, "field 'ivCommentIcon'", AppCompatImageView.class);
        this.view4 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onCommentButtonClick();
            }
        });
        // The description names only the method, yet the cast below still fills txtLikesCount, so
        // this view is both a field and a click target.
        View view5 = Utils.findRequiredView(source, R.id.txtLikesCount, "method 'onLikesCountClick'");
        target.txtLikesCount = Utils.castView(view5, R.id.txtLikesCount, "field 'txtLikesCount'", TextView.class);
        this.view5 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onLikesCountClick();
            }
        });
        target.ivActionCover = Utils.findRequiredViewAsType(source, R.id.ivBackgroundCover, "field 'ivActionCover'", ImageView.class);
        target.vidPreview = Utils.findRequiredViewAsType(source, R.id.vidPreview, "field 'vidPreview'", PlayerView.class);
        View view6 = Utils.findRequiredView(source, R.id.vidMute, "field 'vidMute' and method 'onVideoMuteClicked'");
        target.vidMute = Utils.castView(view6, R.id.vidMute, "field 'vidMute'", ImageButton.class);
        this.view6 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onVideoMuteClicked();
            }
        });
        target.vidProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'vidProgressBar'", ProgressBar.class);
        // Like the likes count, the report button is described only by its method but is still
        // stored in ivReportButton.
        View view7 = Utils.findRequiredView(source, R.id.ivReportButton, "method 'onReportButtonClick'");
        target.ivReportButton = Utils.castView(view7, R.id.ivReportButton, "field 'ivReportButton'", ImageView.class);
        this.view7 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onReportButtonClick();
            }
        });
        target.commentCounter = Utils.findRequiredViewAsType(source, R.id.commentCounter, "field 'commentCounter'", TextView.class);
        // A plain findViewById is used here instead of a required lookup, so a layout without
        // badge_activity_card_layout yields null; the if below then attaches no listener and
        // leaves view8 null for unbind() to skip.
        View view8 = source.findViewById(R.id.badge_activity_card_layout);
        target.badgeActivityCardBackgroundLayout = Utils.castView(view8, R.id.badge_activity_card_layout, "field 'badgeActivityCardBackgroundLayout'", BadgeActivityCardBackgroundLayout.class);
        if (view8 != null) {
            this.view8 = view8;
            view8.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.badgeViewClicked();
                }
            });
        }
        // Caption, comment-loading and media views are required fields with no click handlers, so
        // they are only stored here and later set to null.
        target.commentCaptionTitle = Utils.findRequiredViewAsType(source, R.id.commentCaptionTitle, "field 'commentCaptionTitle'", TextView.class);
        target.commentCaptionText = Utils.findRequiredViewAsType(source, R.id.commentCaptionText, "field 'commentCaptionText'", TextView.class);
        target.commentCaptionLast = Utils.findRequiredViewAsType(source, R.id.commentCaptionLast, "field 'commentCaptionLast'", TextView.class);
        target.commentCaptionTextLast = Utils.findRequiredViewAsType(source, R.id.commentCaptionTextLast, "field 'commentCaptionTextLast'", TextView.class);
        target.loadComments = Utils.findRequiredViewAsType(source, R.id.loadComments, "field 'loadComments'", TextView.class);
        target.cardCommentLayout = Utils.findRequiredViewAsType(source, R.id.card_comment_layout, "field 'cardCommentLayout'", LinearLayout.class);
        target.rlMedia = Utils.findRequiredViewAsType(source, R.id.rlMedia, "field 'rlMedia'", RelativeLayout.class);
        target.youtube_player_list = Utils.findRequiredViewAsType(source, R.id.youtube_player_list, "field 'youtube_player_list'", YouTubePlayerView.class);
        // ivMinMax backs the youtubeMinMax field and passes its clicks to onClickYouTubeMinMax.
        View view9 = Utils.findRequiredView(source, R.id.ivMinMax, "field 'youtubeMinMax' and method 'onClickYouTubeMinMax'");
        target.youtubeMinMax = Utils.castView(view9, R.id.ivMinMax, "field 'youtubeMinMax'", ImageView.class);
        this.view9 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickYouTubeMinMax();
            }
        });
        target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
        target.llTagged = Utils.findRequiredViewAsType(source, R.id.llTagged, "field 'llTagged'", LinearLayout.class);
        target.tvTaggedUsers = Utils.findRequiredViewAsType(source, R.id.tvTaggedUsers, "field 'tvTaggedUsers'", AppCompatTextView.class);
        View view10 = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onShareButtonClick'");
        target.ivShare = Utils.castView(view10, R.id.ivShare, "field 'ivShare'", ImageView.class);
        this.view10 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onShareButtonClick();
            }
        });
        target.tvTextPostDisplay = Utils.findRequiredViewAsType(source, R.id.tvTextPostDisplay, "field 'tvTextPostDisplay'", AppCompatTextView.class);
        View view11 = Utils.findRequiredView(source, R.id.imgBtnPlayVideo, "field 'imgBtnPlayVideo' and method 'onClickVideoPlayButton'");
        target.imgBtnPlayVideo = Utils.castView(view11, R.id.imgBtnPlayVideo, "field 'imgBtnPlayVideo'", ImageButton.class);
        this.view11 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickVideoPlayButton();
            }
        });
        // ivMuteUnmute is required and gets a listener, but no holder field receives it; view12 is
        // the only reference kept, which lets unbind() detach the listener.
        View view12 = Utils.findRequiredView(source, R.id.ivMuteUnmute, "method 'onClickYouTubeMuteUnmute'");
        this.view12 = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickYouTubeMuteUnmute();
            }
        });


        // The action icon and the username text in the next block both call onAvatarUserClick, so
        // a tap on either reaches the same handler; each is optional and is kept in view13 or
        // view14 only when present.
        View iconView = source.findViewById(R.id.ivActionIcon);
        if (iconView != null) {
            this.view13 = iconView;
            iconView.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onAvatarUserClick();
                }
            });
        }

        View txtUsername = source.findViewById(R.id.txtUsername);
        if (txtUsername != null) {
            this.view14 = txtUsername;
            txtUsername.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onAvatarUserClick();
                }
            });
        }

        // Repost is optional as well; if the layout has no ivRepost, onRepostButtonClick is never
        // wired.
        View view15 = source.findViewById(R.id.ivRepost);
        if (view15 != null) {
            this.view15 = view15;
            view15.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onRepostButtonClick();
                }
            });
        }
    }

    /**
     * Drops the holder's view references and removes every listener this binding attached, so that
     * the views no longer call back into the holder.
     */
    public void unbind() {
        ActivityViewHolder target = this.target;
        // A null target means unbind() already ran, and control falls through to the
        // IllegalStateException at the end.
        if (target != null) {
            // Cleared first so that the binding counts as unbound before the field-by-field
            // cleanup.
            this.target = null;
            target.nameTextView = null;
            target.avatarImageView = null;
            target.txtDescription = null;
            target.ctaButton = null;
            target.ivSummaryIcon = null;
            target.cbxLikeCount = null;
            target.ivCommentIcon = null;
            target.txtLikesCount = null;
            target.ivActionCover = null;
            target.vidPreview = null;
            target.vidMute = null;
            target.vidProgressBar = null;
            target.ivReportButton = null;
            target.commentCounter = null;
            target.badgeActivityCardBackgroundLayout = null;
            target.commentCaptionTitle = null;
            target.commentCaptionText = null;
            target.commentCaptionLast = null;
            target.commentCaptionTextLast = null;
            target.loadComments = null;
            target.cardCommentLayout = null;
            target.rlMedia = null;
            target.youtube_player_list = null;
            target.youtubeMinMax = null;
            target.txtLocation = null;
            target.llTagged = null;
            target.tvTaggedUsers = null;
            target.ivShare = null;
            target.tvTextPostDisplay = null;
            target.imgBtnPlayVideo = null;
            // The constructor always assigned the required click targets, so they are cleared
            // without null checks; each listener is removed before its reference is dropped.
            this.view.setOnClickListener(null);
            this.view = null;
            this.view2.setOnClickListener(null);
            this.view2 = null;
            this.view3.setOnClickListener(null);
            this.view3 = null;
            this.view4.setOnClickListener(null);
            this.view4 = null;
            this.view5.setOnClickListener(null);
            this.view5 = null;
            this.view6.setOnClickListener(null);
            this.view6 = null;
            this.view7.setOnClickListener(null);
            this.view7 = null;
            // view8 is optional and is checked before clearing; the local variable is named view2
            // but holds this.view8.
            View view2 = this.view8;
            if (view2 != null) {
                view2.setOnClickListener(null);
                this.view8 = null;
            }
            this.view9.setOnClickListener(null);
            this.view9 = null;
            this.view10.setOnClickListener(null);
            this.view10 = null;
            this.view11.setOnClickListener(null);
            this.view11 = null;
            this.view12.setOnClickListener(null);
            this.view12 = null;
            // The local variable view3 holds the optional this.view13, the action icon.
            View view3 = this.view13;
            if (view3 != null) {
                view3.setOnClickListener(null);
                this.view13 = null;
            }

            View txtUsername = this.view14;
            if (txtUsername != null) {
                txtUsername.setOnClickListener(null);
                this.view14 = null;
            }
            
            // The local variable view5 holds the optional this.view15, the repost view.
            View view5 = this.view15;
            if (view5 != null) {
                view5.setOnClickListener(null);
                this.view15 = null;
            }
            return;
        }
        // Reached only when unbind() is called again after target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
