/*
 * Connects ActivityItemViewHolder to its row views with ButterKnife helpers and releases them
 * again. The constructor requires every view that carries a click handler (like checkbox, comment
 * icon, likes count, report button, action icon and username) and forwards each debounced click to
 * the matching holder method. The cover image, comment counter and YouTube player are looked up as
 * optional and may be null. unbind() clears the holder's fields and the click listeners, and it
 * may be called only once.
 */
package com.belredex.allysian.ui.home.activitycard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class ActivityItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which lets a second unbind() call be detected.
     */
    private ActivityItemViewHolder target;

    /**
     * These view references exist only so that unbind() can detach their click listeners.
     */
    private View cbxLikeCountView;

    private View ivCommentIconView;

    private View txtLikesCountView;

    private View ivReportButtonView;

    private View ivActionIconView;

    private View txtUsernameView;

    public ActivityItemViewHolder_ViewBinding(final ActivityItemViewHolder target,
                                              View source) {
        this.target = target;

        View view;
        // Maps R.id.ivBackgroundCover to ivActionCover and leaves the field null if the layout
        // lacks that id.
        target.ivActionCover = Utils.findOptionalViewAsType(source, R.id.ivBackgroundCover, "field 'ivActionCover'", ImageView.class);
        // Required because it carries onLikeButtonClick, so a layout without this id makes the
        // constructor throw.
        view = Utils.findRequiredView(source, R.id.cbxLikeCount, "method 'onLikeButtonClick'");
        target.cbxLikeCount = Utils.castView(view, R.id.cbxLikeCount, "field 'cbxLikeCount'", AppCompatCheckBox.class);
        cbxLikeCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLikeButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCommentIcon, "method 'onCommentButtonClick'");
        target.ivCommentIcon = Utils.castView(view, R.id.ivCommentIcon, "field 'ivCommentIcon'", AppCompatImageView.class);
        ivCommentIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentButtonClick();
            }
        });
        // Optional, so the holder checks tvCommentCounter for null before setting it.
        target.tvCommentCounter = Utils.findOptionalViewAsType(source, R.id.commentCounter, "field 'tvCommentCounter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txtLikesCount, "method 'onLikesCountClick'");
        target.txtLikesCount = Utils.castView(view, R.id.txtLikesCount, "field 'txtLikesCount'", TextView.class);
        txtLikesCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLikesCountClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivReportButton, "method 'onReportButtonClick'");
        target.ivReportButton = Utils.castView(view, R.id.ivReportButton, "field 'ivReportButton'", ImageView.class);
        ivReportButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReportButtonClick();
            }
        });
        // Optional YouTube player view, null when the layout lacks the id.
        target.tubePlayerView = Utils.findOptionalViewAsType(source, R.id.youtube_player_list, "field 'tubePlayerView'", YouTubePlayerView.class);
        // Only a listener is attached here and no holder field is set, because the holder declares
        // no field for the action icon.
        view = Utils.findRequiredView(source, R.id.ivActionIcon, "method 'onAvatarUserClick'");
        ivActionIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarUserClick();
            }
        });
        // Username is handled like the action icon: it is required for the click but is not stored
        // in the holder.
        view = Utils.findRequiredView(source, R.id.txtUsername, "method 'onAvatarUserClick'");
        txtUsernameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarUserClick();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityItemViewHolder target = this.target;
        // A second call throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivActionCover = null;
        target.cbxLikeCount = null;
        target.ivCommentIcon = null;
        target.tvCommentCounter = null;
        target.txtLikesCount = null;
        target.ivReportButton = null;
        target.tubePlayerView = null;

        // Detaching the listeners stops the views from calling back into the holder after
        // unbinding.
        cbxLikeCountView.setOnClickListener(null);
        cbxLikeCountView = null;
        ivCommentIconView.setOnClickListener(null);
        ivCommentIconView = null;
        txtLikesCountView.setOnClickListener(null);
        txtLikesCountView = null;
        ivReportButtonView.setOnClickListener(null);
        ivReportButtonView = null;
        ivActionIconView.setOnClickListener(null);
        ivActionIconView = null;
        txtUsernameView.setOnClickListener(null);
        txtUsernameView = null;
    }
}
