/*
 * Connects FinalizePostFragment's view fields to views found inside a source view. It also sends
 * clicks and switch toggles to the fragment's handler methods. The constructor fills every field
 * and attaches every listener at once, and it keeps each view that got a listener in a private
 * field. unbind() must then be called once to null the fragment's fields and remove those
 * listeners. Lookups use Butter Knife's required-view helpers, so a missing id or a view of the
 * wrong class throws during construction instead of leaving a null field.
 */
package com.belredex.allysian.ui.createpost;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.belredex.allysian.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class FinalizePostFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind() sets this to null, and that null is how a second
     * unbind() call is detected.
     */
    private FinalizePostFragment target;

    /**
     * Each view that is given a listener is also held in one of these fields. unbind() can then
     * remove the listener after the fragment's own fields are nulled.
     */
    private View view7f0a0175;

    private View view7f0a08d3;

    private View view7f0a0e93;

    private View view7f0a07b5;

    private View view7f0a07ed;

    private View view7f0a08bb;

    private View view7f0a0962;

    private View view7f0a0965;

    private View view7f0a0289;

    private View view7f0a04eb;

    private View view7f0a0374;

    private View view7f0a0a95;

    /**
     * source must contain every id looked up below. Lookups run in the order written, so the first
     * missing or mistyped view throws and leaves all later fields unset.
     */
    public FinalizePostFragment_ViewBinding(final FinalizePostFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description in its message when the id is
        // absent. The found view is then cast for the fragment field, saved for unbinding and
        // given its listener, in that order.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onCancel'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageButton.class);
        view7f0a0175 = view;
        // DebouncingOnClickListener lets one click through and ignores further debounced clicks
        // until the main thread's next posted frame. A quick double tap therefore reaches onCancel
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
        // The same debouncing keeps a double tap on the post button from calling onPostActivity
        // twice in a row.
        view = Utils.findRequiredView(source, R.id.post_activity_button, "field 'btnPost' and method 'onPostActivity'");
        target.btnPost = Utils.castView(view, R.id.post_activity_button, "field 'btnPost'", AppCompatTextView.class);
        view7f0a08d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPostActivity();
            }
        });
        // Views without handlers are only looked up and cast. findRequiredViewAsType throws if the
        // view is missing or is not of the named class, and none of these views is saved for
        // unbind().
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.previewFrame = Utils.findRequiredViewAsType(source, R.id.previewFrame, "field 'previewFrame'", FrameLayout.class);
        target.vidPreview = Utils.findRequiredViewAsType(source, R.id.vidPreview, "field 'vidPreview'", PlayerView.class);
        target.imgBtnPlayVideo = Utils.findRequiredViewAsType(source, R.id.imgBtnPlayVideo, "field 'imgBtnPlayVideo'", ImageButton.class);
        // The field name and the layout id differ here: imgPreview is bound to ivBackgroundCover.
        target.imgPreview = Utils.findRequiredViewAsType(source, R.id.ivBackgroundCover, "field 'imgPreview'", ImageView.class);
        target.additionalInputLayout = Utils.findRequiredViewAsType(source, R.id.additionalInput, "field 'additionalInputLayout'", ConstraintLayout.class);
        // separatorMenuTitle stays a plain View, so no class check is made for it.
        target.separatorMenuTitle = Utils.findRequiredView(source, R.id.menu_title_separator, "field 'separatorMenuTitle'");
        target.captionLayout = Utils.findRequiredViewAsType(source, R.id.caption_layout, "field 'captionLayout'", ConstraintLayout.class);
        target.inputCaption = Utils.findRequiredViewAsType(source, R.id.inputCaption, "field 'inputCaption'", AppCompatEditText.class);
        // The visibility, locations and mentions rows are each both a field and a click target. A
        // tap anywhere on a row's layout reaches its handler.
        view = Utils.findRequiredView(source, R.id.visibility_layout, "field 'visibilityLayout' and method 'onVisibilityLayoutClicked'");
        target.visibilityLayout = Utils.castView(view, R.id.visibility_layout, "field 'visibilityLayout'", ConstraintLayout.class);
        view7f0a0e93 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVisibilityLayoutClicked();
            }
        });
        target.inputVisibility = Utils.findRequiredViewAsType(source, R.id.inputVisibility, "field 'inputVisibility'", AppCompatTextView.class);
        target.selectedVisibility = Utils.findRequiredViewAsType(source, R.id.selectedVisibility, "field 'selectedVisibility'", AppCompatTextView.class);
        target.inputMentions = Utils.findRequiredViewAsType(source, R.id.inputMentions, "field 'inputMentions'", AppCompatTextView.class);
        target.inputLocations = Utils.findRequiredViewAsType(source, R.id.inputLocations, "field 'inputLocations'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.locations_layout, "field 'locationsLayout' and method 'onLocationsLayoutClicked'");
        target.locationsLayout = Utils.castView(view, R.id.locations_layout, "field 'locationsLayout'", ConstraintLayout.class);
        view7f0a07b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationsLayoutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mentions_layout, "field 'mentionsLayout' and method 'onMentionClicked'");
        target.mentionsLayout = Utils.castView(view, R.id.mentions_layout, "field 'mentionsLayout'", ConstraintLayout.class);
        view7f0a07ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMentionClicked();
            }
        });
        // These four layouts and their switches are separate lookups. Each layout and its switch
        // must be present in source even if the fragment hides one.
        target.audioRecordLayout = Utils.findRequiredViewAsType(source, R.id.audio_record_layout, "field 'audioRecordLayout'", ConstraintLayout.class);
        target.facebookLayout = Utils.findRequiredViewAsType(source, R.id.facebook_layout, "field 'facebookLayout'", ConstraintLayout.class);
        target.instagramLayout = Utils.findRequiredViewAsType(source, R.id.instagram_layout, "field 'instagramLayout'", ConstraintLayout.class);
        target.smsEmailMoreLayout = Utils.findRequiredViewAsType(source, R.id.sms_email_more_layout, "field 'smsEmailMoreLayout'", ConstraintLayout.class);
        // The play/pause, record, record-start and delete buttons each call their own handler. The
        // debounce is shared by all of them, so two taps on different buttons within one frame let
        // only the first through.
        view = Utils.findRequiredView(source, R.id.play_or_pause_button, "field 'buttonPlayPauseAudio' and method 'onPlayPauseClicked'");
        target.buttonPlayPauseAudio = Utils.castView(view, R.id.play_or_pause_button, "field 'buttonPlayPauseAudio'", AppCompatImageButton.class);
        view7f0a08bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayPauseClicked();
            }
        });
        // The seek bar, timestamp and hint text are only bound; this class attaches no seek or
        // change listener to them.
        target.seekBarRecord = Utils.findRequiredViewAsType(source, R.id.record_seek_bar, "field 'seekBarRecord'", AppCompatSeekBar.class);
        target.textAudioTimestamp = Utils.findRequiredViewAsType(source, R.id.record_timestamp, "field 'textAudioTimestamp'", AppCompatTextView.class);
        target.recordHintText = Utils.findRequiredViewAsType(source, R.id.record_hint, "field 'recordHintText'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.record_button, "field 'buttonRecordAudio' and method 'onRecordClicked'");
        target.buttonRecordAudio = Utils.castView(view, R.id.record_button, "field 'buttonRecordAudio'", AppCompatImageButton.class);
        view7f0a0962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecordClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.record_start_button, "field 'buttonRecordStart' and method 'onRecordStartClicked'");
        target.buttonRecordStart = Utils.castView(view, R.id.record_start_button, "field 'buttonRecordStart'", AppCompatImageButton.class);
        view7f0a0965 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecordStartClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_button, "field 'buttonDeleteAudio' and method 'onDeleteAudioClicked'");
        target.buttonDeleteAudio = Utils.castView(view, R.id.delete_button, "field 'buttonDeleteAudio'", AppCompatImageButton.class);
        view7f0a0289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteAudioClicked();
            }
        });
        // youtubeView is bound to the youtube_player_list id, whose name does not match the field.
        target.youtubeView = Utils.findRequiredViewAsType(source, R.id.youtube_player_list, "field 'youtubeView'", YouTubePlayerView.class);
        // Switches use an OnCheckedChangeListener with no debouncing instead of a click listener.
        // Every real state change reaches the handler, including one made in code through
        // setChecked.
        view = Utils.findRequiredView(source, R.id.instagramSwitch, "field 'instagramSwitch' and method 'onInstagramSwitch'");
        target.instagramSwitch = Utils.castView(view, R.id.instagramSwitch, "field 'instagramSwitch'", SwitchCompat.class);
        view7f0a04eb = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // p0 is the switch that changed and p1 its checked state after the change. The
                // Facebook and SMS/email switches below pass the same pair to their handlers.
                target.onInstagramSwitch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.facebookSwitch, "field 'facebookSwitch' and method 'onFacebookSwitch'");
        target.facebookSwitch = Utils.castView(view, R.id.facebookSwitch, "field 'facebookSwitch'", SwitchCompat.class);
        view7f0a0374 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onFacebookSwitch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.smsEmailMoreSwitch, "field 'smsEmailMoreSwitch' and method 'onSMSEmailMoreSwitch'");
        target.smsEmailMoreSwitch = Utils.castView(view, R.id.smsEmailMoreSwitch, "field 'smsEmailMoreSwitch'", SwitchCompat.class);
        view7f0a0a95 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onSMSEmailMoreSwitch(p0, p1);
            }
        });
        // The home-wall switch gets no listener, so its state is available only by reading the
        // field.
        target.groupPostToHomeWallSwitch = Utils.findRequiredViewAsType(source, R.id.groupPostToHomeWallSwitch, "field 'groupPostToHomeWallSwitch'", SwitchCompat
                .class);
        target.groupPostToHomeWallLayout = Utils.findRequiredViewAsType(source, R.id.group_post_home_wall_layout, "field 'groupPostToHomeWallLayout'", ConstraintLayout
                .class);
        // tvTitle is bound to the tv_Title id; the id's capital letter must match the layout
        // exactly.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.llTextPost = Utils.findRequiredViewAsType(source, R.id.llTextPost, "field 'llTextPost'", LinearLayout.class);
        target.tvTextPostDisplay = Utils.findRequiredViewAsType(source, R.id.tvTextPostDisplay, "field 'tvTextPostDisplay'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        FinalizePostFragment target = this.target;
        // The field is cleared right after this check, so a second call finds null and throws
        // instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field the constructor filled is nulled, so the fragment no longer refers to
        // these views. Any use of these fields after unbind() sees null.
        target.btnBack = null;
        target.btnPost = null;
        target.progressBar = null;
        target.previewFrame = null;
        target.vidPreview = null;
        target.imgBtnPlayVideo = null;
        target.imgPreview = null;
        target.additionalInputLayout = null;
        target.separatorMenuTitle = null;
        target.captionLayout = null;
        target.inputCaption = null;
        target.visibilityLayout = null;
        target.inputVisibility = null;
        target.selectedVisibility = null;
        target.inputMentions = null;
        target.inputLocations = null;
        target.locationsLayout = null;
        target.mentionsLayout = null;
        target.audioRecordLayout = null;
        target.facebookLayout = null;
        target.instagramLayout = null;
        target.smsEmailMoreLayout = null;
        target.buttonPlayPauseAudio = null;
        target.seekBarRecord = null;
        target.textAudioTimestamp = null;
        target.recordHintText = null;
        target.buttonRecordAudio = null;
        target.buttonRecordStart = null;
        target.buttonDeleteAudio = null;
        target.youtubeView = null;
        target.instagramSwitch = null;
        target.facebookSwitch = null;
        target.smsEmailMoreSwitch = null;
        target.groupPostToHomeWallSwitch = null;
        target.groupPostToHomeWallLayout = null;
        target.tvTitle = null;
        target.llTextPost = null;
        target.tvTextPostDisplay = null;

        // Listeners are removed through the saved views because the fragment's fields are already
        // null here. This also drops the anonymous listeners that hold a reference to the
        // fragment. The three switches had checked-change listeners, so those are cleared for them
        // rather than click listeners.
        view7f0a0175.setOnClickListener(null);
        view7f0a0175 = null;
        view7f0a08d3.setOnClickListener(null);
        view7f0a08d3 = null;
        view7f0a0e93.setOnClickListener(null);
        view7f0a0e93 = null;
        view7f0a07b5.setOnClickListener(null);
        view7f0a07b5 = null;
        view7f0a07ed.setOnClickListener(null);
        view7f0a07ed = null;
        view7f0a08bb.setOnClickListener(null);
        view7f0a08bb = null;
        view7f0a0962.setOnClickListener(null);
        view7f0a0962 = null;
        view7f0a0965.setOnClickListener(null);
        view7f0a0965 = null;
        view7f0a0289.setOnClickListener(null);
        view7f0a0289 = null;
        ((CompoundButton) view7f0a04eb).setOnCheckedChangeListener(null);
        view7f0a04eb = null;
        ((CompoundButton) view7f0a0374).setOnCheckedChangeListener(null);
        view7f0a0374 = null;
        ((CompoundButton) view7f0a0a95).setOnCheckedChangeListener(null);
        view7f0a0a95 = null;
    }
}
