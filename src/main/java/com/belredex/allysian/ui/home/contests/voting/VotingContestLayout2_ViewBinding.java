package com.belredex.allysian.ui.home.contests.voting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.responses.PrizeResponse;
import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.responses.TournamentMetaData;
import com.altazo.responses.TournamentStageResponse;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.MissionStatus;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.RoundType;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AchievementTierResponse;
import com.altazo.sdk.responses.GameResponse;
import com.altazo.sdk.responses.PackResponse;
import com.altazo.sdk.responses.TournamentResponse;
import com.altazo.sdk.responses.WrappedTournamentResponse;
import com.belredex.allysian.AutoResizeTextView;
import com.belredex.allysian.R;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.live_stream.ytPlayer.JLog;
import com.belredex.allysian.live_stream.ytPlayer.YoutubePlayerView;
import com.belredex.allysian.live_stream.ytPlayer.model.PlaybackQuality;
import com.belredex.allysian.live_stream.ytPlayer.model.YTParams;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.ActionIconImageLoader;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The ButterKnife binding of the view: its views and listeners from the layout; unbind releases them.
 */
public class VotingContestLayout2_ViewBinding implements Unbinder {
  private VotingContestLayout2 target;
  private View llHeaderView;
  private View vidMuteView;
  private View ivBackgroundCoverView;
  private View btnCTAView;
  private View rlViewAllContestsView;
  private View footerLayoutView;

  @UiThread
  public VotingContestLayout2_ViewBinding(VotingContestLayout2 target) {
    this(target, target);
  }

  @UiThread
  public VotingContestLayout2_ViewBinding(final VotingContestLayout2 target, View source) {
    this.target = target;

    View view;
    target.cvCardView = Utils.findRequiredViewAsType(source, R.id.cvCardView, "field 'cvCardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.llHeader, "field 'llHeader' and method 'onLlHeaderClicked'");
    target.llHeader = Utils.castView(view, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    llHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlHeaderClicked();
      }
    });
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.activity_card_avatar_image_view, "field 'avatarImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.activity_card_name_text_view, "field 'nameTextView'", TextView.class);
    target.ivSummaryIcon = Utils.findRequiredViewAsType(source, R.id.card_detail_iv_summary, "field 'ivSummaryIcon'", ImageView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.activity_card_summary_text_view, "field 'txtDescription'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    target.vidPreview = Utils.findRequiredViewAsType(source, R.id.vidPreview, "field 'vidPreview'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.vidMute, "field 'vidMute' and method 'onVideoMuteClicked'");
    target.vidMute = Utils.castView(view, R.id.vidMute, "field 'vidMute'", ImageButton.class);
    vidMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoMuteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackgroundCover, "field 'ivActionCover' and method 'onClickVideoPreview'");
    target.ivActionCover = Utils.castView(view, R.id.ivBackgroundCover, "field 'ivActionCover'", ImageView.class);
    ivBackgroundCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoPreview();
      }
    });
    target.flCommentsLayout = Utils.findRequiredViewAsType(source, R.id.activity_card_comments_layout_home, "field 'flCommentsLayout'", FrameLayout.class);
    target.cardCommentLayout = Utils.findRequiredViewAsType(source, R.id.card_comment_layout, "field 'cardCommentLayout'", LinearLayout.class);
    target.commentCaptionTitle = Utils.findRequiredViewAsType(source, R.id.commentCaptionTitle, "field 'commentCaptionTitle'", TextView.class);
    target.commentCaptionText = Utils.findRequiredViewAsType(source, R.id.commentCaptionText, "field 'commentCaptionText'", TextView.class);
    target.commentCaptionLast = Utils.findRequiredViewAsType(source, R.id.commentCaptionLast, "field 'commentCaptionLast'", TextView.class);
    target.commentCaptionTextLast = Utils.findRequiredViewAsType(source, R.id.commentCaptionTextLast, "field 'commentCaptionTextLast'", TextView.class);
    target.loadComments = Utils.findRequiredViewAsType(source, R.id.loadComments, "field 'loadComments'", TextView.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.activity_card_cta_text_view, "field 'ctaButton'", AutoResizeTextView.class);
    target.commentCounter = Utils.findRequiredViewAsType(source, R.id.commentCounter, "field 'commentCounter'", TextView.class);
    target.txtLikesCount = Utils.findRequiredViewAsType(source, R.id.txtLikesCount, "field 'txtLikesCount'", TextView.class);
    target.cbxLikeCount = Utils.findRequiredViewAsType(source, R.id.cbxLikeCount, "field 'cbxLikeCount'", AppCompatCheckBox.class);
    target.ivCommentIcon = Utils.findRequiredViewAsType(source, R.id.ivCommentIcon, "field 'ivCommentIcon'", AppCompatImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.llCommunityActions = Utils.findRequiredViewAsType(source, R.id.social_new_design_2, "field 'llCommunityActions'", LinearLayout.class);
    target.ivReportButton = Utils.findRequiredViewAsType(source, R.id.ivReportButton, "field 'ivReportButton'", ImageView.class);
    target.youtube_player_list = Utils.findRequiredViewAsType(source, R.id.youtube_player_list, "field 'youtube_player_list'", YoutubePlayerView.class);
    target.rel_bg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'rel_bg'", RelativeLayout.class);
    target.rel_youtube_parent = Utils.findRequiredViewAsType(source, R.id.rel_youtube_parent, "field 'rel_youtube_parent'", RelativeLayout.class);
    target.youtubeMinMax = Utils.findRequiredViewAsType(source, R.id.ivMinMax, "field 'youtubeMinMax'", ImageView.class);
    target.youtubeMuteUnmute = Utils.findRequiredViewAsType(source, R.id.ivMuteUnmute, "field 'youtubeMuteUnmute'", ImageView.class);
    target.vidProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'vidProgressBar'", ProgressBar.class);
    target.progressBarTotal = Utils.findRequiredViewAsType(source, R.id.progressBarTotal, "field 'progressBarTotal'", ProgressBar.class);
    target.tvVotingTitle = Utils.findRequiredViewAsType(source, R.id.tvVotingTitle, "field 'tvVotingTitle'", AppCompatTextView.class);
    target.roundTitle = Utils.findRequiredViewAsType(source, R.id.roundTitle, "field 'roundTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnCTA, "field 'btnCTA' and method 'onCTABtnClicked'");
    target.btnCTA = Utils.castView(view, R.id.btnCTA, "field 'btnCTA'", AppCompatButton.class);
    btnCTAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCTABtnClicked();
      }
    });
    target.ivCupLeft = Utils.findRequiredViewAsType(source, R.id.ivCupLeft, "field 'ivCupLeft'", ImageView.class);
    target.ivCupRight = Utils.findRequiredViewAsType(source, R.id.ivCupRight, "field 'ivCupRight'", ImageView.class);
    target.winText = Utils.findRequiredViewAsType(source, R.id.winText, "field 'winText'", AppCompatTextView.class);
    target.llSponsoredByBottom = Utils.findRequiredViewAsType(source, R.id.llSponsoredBy, "field 'llSponsoredByBottom'", LinearLayout.class);
    target.ivSponsorLogo = Utils.findRequiredViewAsType(source, R.id.ivSponsorLogo, "field 'ivSponsorLogo'", ImageView.class);
    target.ivSponsorLogoTop = Utils.findRequiredViewAsType(source, R.id.ivSponsorLogoTop, "field 'ivSponsorLogoTop'", ImageView.class);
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
    target.llTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.llTermsAndConditions, "field 'llTermsAndConditions'", LinearLayout.class);
    target.tvTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.tvTermsAndConditions, "field 'tvTermsAndConditions'", AppCompatTextView.class);
    target.tvTermsAndConditionsLink = Utils.findRequiredViewAsType(source, R.id.tvTermsAndConditionsLink, "field 'tvTermsAndConditionsLink'", AppCompatTextView.class);
    target.llSponsoredByTop = Utils.findRequiredViewAsType(source, R.id.llSponsoredByTop, "field 'llSponsoredByTop'", LinearLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.rlHeaderDailyContest, "field 'headerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlViewAllContests, "field 'rlViewAllContests' and method 'onViewAllContestsClicked'");
    target.rlViewAllContests = Utils.castView(view, R.id.rlViewAllContests, "field 'rlViewAllContests'", RelativeLayout.class);
    rlViewAllContestsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAllContestsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.footerLayout, "field 'llFooter' and method 'onClickFooter'");
    target.llFooter = Utils.castView(view, R.id.footerLayout, "field 'llFooter'", LinearLayout.class);
    footerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFooter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VotingContestLayout2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvCardView = null;
    target.llHeader = null;
    target.avatarImageView = null;
    target.nameTextView = null;
    target.ivSummaryIcon = null;
    target.txtDescription = null;
    target.txtLocation = null;
    target.vidPreview = null;
    target.vidMute = null;
    target.ivActionCover = null;
    target.flCommentsLayout = null;
    target.cardCommentLayout = null;
    target.commentCaptionTitle = null;
    target.commentCaptionText = null;
    target.commentCaptionLast = null;
    target.commentCaptionTextLast = null;
    target.loadComments = null;
    target.ctaButton = null;
    target.commentCounter = null;
    target.txtLikesCount = null;
    target.cbxLikeCount = null;
    target.ivCommentIcon = null;
    target.ivShare = null;
    target.llCommunityActions = null;
    target.ivReportButton = null;
    target.youtube_player_list = null;
    target.rel_bg = null;
    target.rel_youtube_parent = null;
    target.youtubeMinMax = null;
    target.youtubeMuteUnmute = null;
    target.vidProgressBar = null;
    target.progressBarTotal = null;
    target.tvVotingTitle = null;
    target.roundTitle = null;
    target.btnCTA = null;
    target.ivCupLeft = null;
    target.ivCupRight = null;
    target.winText = null;
    target.llSponsoredByBottom = null;
    target.ivSponsorLogo = null;
    target.ivSponsorLogoTop = null;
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
    target.llTermsAndConditions = null;
    target.tvTermsAndConditions = null;
    target.tvTermsAndConditionsLink = null;
    target.llSponsoredByTop = null;
    target.headerLayout = null;
    target.rlViewAllContests = null;
    target.llFooter = null;

    llHeaderView.setOnClickListener(null);
    llHeaderView = null;
    vidMuteView.setOnClickListener(null);
    vidMuteView = null;
    ivBackgroundCoverView.setOnClickListener(null);
    ivBackgroundCoverView = null;
    btnCTAView.setOnClickListener(null);
    btnCTAView = null;
    rlViewAllContestsView.setOnClickListener(null);
    rlViewAllContestsView = null;
    footerLayoutView.setOnClickListener(null);
    footerLayoutView = null;
  }
}
