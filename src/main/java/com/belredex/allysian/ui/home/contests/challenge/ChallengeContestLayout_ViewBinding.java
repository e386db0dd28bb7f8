package com.belredex.allysian.ui.home.contests.challenge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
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
import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.responses.TournamentMetaData;
import com.altazo.responses.TournamentStageResponse;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.MissionStatus;
import com.altazo.sdk.enums.RoundType;
import com.altazo.sdk.responses.GameResponse;
import com.altazo.sdk.responses.PackResponse;
import com.altazo.sdk.responses.TournamentResponse;
import com.altazo.sdk.responses.WrappedTournamentResponse;
import com.belredex.allysian.AutoResizeTextView;
import com.belredex.allysian.R;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.challenges.ChallengeSubmissionContentLayout;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import java.util.List;
import java.util.concurrent.TimeUnit;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The ButterKnife binding of the view: its views and listeners from the layout; unbind releases them.
 */
public class ChallengeContestLayout_ViewBinding implements Unbinder {
  private ChallengeContestLayout target;
  private View btnCTAView;
  private View llHeaderView;
  private View footerLayoutView;
  private View rlViewAllContestsView;

  @UiThread
  public ChallengeContestLayout_ViewBinding(ChallengeContestLayout target) {
    this(target, target);
  }

  @UiThread
  public ChallengeContestLayout_ViewBinding(final ChallengeContestLayout target, View source) {
    this.target = target;

    View view;
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.activity_card_name_text_view, "field 'nameTextView'", TextView.class);
    target.cbxLikeCount = Utils.findRequiredViewAsType(source, R.id.cbxLikeCount, "field 'cbxLikeCount'", AppCompatCheckBox.class);
    target.txtLikesCount = Utils.findRequiredViewAsType(source, R.id.txtLikesCount, "field 'txtLikesCount'", TextView.class);
    target.flCommentsLayout = Utils.findRequiredViewAsType(source, R.id.activity_card_comments_layout_home, "field 'flCommentsLayout'", FrameLayout.class);
    target.commentCounter = Utils.findRequiredViewAsType(source, R.id.commentCounter, "field 'commentCounter'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.activity_card_summary_text_view, "field 'txtDescription'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    target.cvCardView = Utils.findRequiredViewAsType(source, R.id.cvCardView, "field 'cvCardView'", CardView.class);
    target.cardCommentLayout = Utils.findRequiredViewAsType(source, R.id.card_comment_layout, "field 'cardCommentLayout'", LinearLayout.class);
    target.commentCaptionText = Utils.findRequiredViewAsType(source, R.id.commentCaptionText, "field 'commentCaptionText'", TextView.class);
    target.ivReportButton = Utils.findRequiredViewAsType(source, R.id.ivReportButton, "field 'ivReportButton'", ImageView.class);
    target.commentCaptionTextLast = Utils.findRequiredViewAsType(source, R.id.commentCaptionTextLast, "field 'commentCaptionTextLast'", TextView.class);
    target.commentCaptionTitle = Utils.findRequiredViewAsType(source, R.id.commentCaptionTitle, "field 'commentCaptionTitle'", TextView.class);
    target.commentCaptionLast = Utils.findRequiredViewAsType(source, R.id.commentCaptionLast, "field 'commentCaptionLast'", TextView.class);
    target.loadComments = Utils.findRequiredViewAsType(source, R.id.loadComments, "field 'loadComments'", TextView.class);
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.activity_card_avatar_image_view, "field 'avatarImageView'", ImageView.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.activity_card_cta_text_view, "field 'ctaButton'", AutoResizeTextView.class);
    target.llCommunityActions = Utils.findRequiredViewAsType(source, R.id.social_new_design_2, "field 'llCommunityActions'", LinearLayout.class);
    target.progressBarTotal = Utils.findRequiredViewAsType(source, R.id.progressBarTotal, "field 'progressBarTotal'", ProgressBar.class);
    target.ivCupLeft = Utils.findRequiredViewAsType(source, R.id.ivCupLeft, "field 'ivCupLeft'", ImageView.class);
    target.roundTitle = Utils.findRequiredViewAsType(source, R.id.roundTitle, "field 'roundTitle'", AppCompatTextView.class);
    target.ivCupRight = Utils.findRequiredViewAsType(source, R.id.ivCupRight, "field 'ivCupRight'", ImageView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
    target.llTimerDays = Utils.findRequiredViewAsType(source, R.id.llTimerDays, "field 'llTimerDays'", LinearLayout.class);
    target.llTimerHour = Utils.findRequiredViewAsType(source, R.id.llTimerHour, "field 'llTimerHour'", LinearLayout.class);
    target.llTimerMin = Utils.findRequiredViewAsType(source, R.id.llTimerMin, "field 'llTimerMin'", LinearLayout.class);
    target.llTimerSec = Utils.findRequiredViewAsType(source, R.id.llTimerSec, "field 'llTimerSec'", LinearLayout.class);
    target.tvDaysCount = Utils.findRequiredViewAsType(source, R.id.tvDaysCount, "field 'tvDaysCount'", AppCompatTextView.class);
    target.tvDaysText = Utils.findRequiredViewAsType(source, R.id.tvDaysText, "field 'tvDaysText'", AppCompatTextView.class);
    target.tvHourCount = Utils.findRequiredViewAsType(source, R.id.tvHourCount, "field 'tvHourCount'", AppCompatTextView.class);
    target.tvHourText = Utils.findRequiredViewAsType(source, R.id.tvHourText, "field 'tvHourText'", AppCompatTextView.class);
    target.tvMinuteCount = Utils.findRequiredViewAsType(source, R.id.tvMinuteCount, "field 'tvMinuteCount'", AppCompatTextView.class);
    target.tvMinuteText = Utils.findRequiredViewAsType(source, R.id.tvMinuteText, "field 'tvMinuteText'", AppCompatTextView.class);
    target.tvSecondCount = Utils.findRequiredViewAsType(source, R.id.tvSecondCount, "field 'tvSecondCount'", AppCompatTextView.class);
    target.tvSecondText = Utils.findRequiredViewAsType(source, R.id.tvSecondText, "field 'tvSecondText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnCTA, "field 'btnCTA' and method 'onCTABtnClicked'");
    target.btnCTA = Utils.castView(view, R.id.btnCTA, "field 'btnCTA'", AppCompatButton.class);
    btnCTAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCTABtnClicked();
      }
    });
    target.tvVotingTitle = Utils.findRequiredViewAsType(source, R.id.tvVotingTitle, "field 'tvVotingTitle'", AppCompatTextView.class);
    target.winText = Utils.findRequiredViewAsType(source, R.id.winText, "field 'winText'", AppCompatTextView.class);
    target.ivSponsorLogo = Utils.findRequiredViewAsType(source, R.id.ivSponsorLogo, "field 'ivSponsorLogo'", ImageView.class);
    target.ivSponsorLogoTop = Utils.findRequiredViewAsType(source, R.id.ivSponsorLogoTop, "field 'ivSponsorLogoTop'", ImageView.class);
    target.llSponsoredByTop = Utils.findRequiredViewAsType(source, R.id.llSponsoredByTop, "field 'llSponsoredByTop'", LinearLayout.class);
    target.llSponsoredByBottom = Utils.findRequiredViewAsType(source, R.id.llSponsoredBy, "field 'llSponsoredByBottom'", LinearLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.rlHeaderDailyContest, "field 'headerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llHeader, "field 'llHeader' and method 'onLlHeaderClicked'");
    target.llHeader = Utils.castView(view, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    llHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlHeaderClicked();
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
    target.llTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.llTermsAndConditions, "field 'llTermsAndConditions'", LinearLayout.class);
    target.tvTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.tvTermsAndConditions, "field 'tvTermsAndConditions'", AppCompatTextView.class);
    target.tvTermsAndConditionsLink = Utils.findRequiredViewAsType(source, R.id.tvTermsAndConditionsLink, "field 'tvTermsAndConditionsLink'", AppCompatTextView.class);
    target.challengeSubmissionContent = Utils.findRequiredViewAsType(source, R.id.challengeSubmissionLayout, "field 'challengeSubmissionContent'", ChallengeSubmissionContentLayout.class);
    view = Utils.findRequiredView(source, R.id.rlViewAllContests, "field 'rlViewAllContests' and method 'onViewAllContestsClicked'");
    target.rlViewAllContests = Utils.castView(view, R.id.rlViewAllContests, "field 'rlViewAllContests'", RelativeLayout.class);
    rlViewAllContestsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAllContestsClicked();
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivCommentIcon = Utils.findRequiredViewAsType(source, R.id.ivCommentIcon, "field 'ivCommentIcon'", AppCompatImageView.class);
    target.ivSummaryIcon = Utils.findRequiredViewAsType(source, R.id.card_detail_iv_summary, "field 'ivSummaryIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeContestLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.cbxLikeCount = null;
    target.txtLikesCount = null;
    target.flCommentsLayout = null;
    target.commentCounter = null;
    target.txtDescription = null;
    target.txtLocation = null;
    target.cvCardView = null;
    target.cardCommentLayout = null;
    target.commentCaptionText = null;
    target.ivReportButton = null;
    target.commentCaptionTextLast = null;
    target.commentCaptionTitle = null;
    target.commentCaptionLast = null;
    target.loadComments = null;
    target.avatarImageView = null;
    target.ctaButton = null;
    target.llCommunityActions = null;
    target.progressBarTotal = null;
    target.ivCupLeft = null;
    target.roundTitle = null;
    target.ivCupRight = null;
    target.llTimer = null;
    target.llTimerDays = null;
    target.llTimerHour = null;
    target.llTimerMin = null;
    target.llTimerSec = null;
    target.tvDaysCount = null;
    target.tvDaysText = null;
    target.tvHourCount = null;
    target.tvHourText = null;
    target.tvMinuteCount = null;
    target.tvMinuteText = null;
    target.tvSecondCount = null;
    target.tvSecondText = null;
    target.btnCTA = null;
    target.tvVotingTitle = null;
    target.winText = null;
    target.ivSponsorLogo = null;
    target.ivSponsorLogoTop = null;
    target.llSponsoredByTop = null;
    target.llSponsoredByBottom = null;
    target.headerLayout = null;
    target.llHeader = null;
    target.llFooter = null;
    target.llTermsAndConditions = null;
    target.tvTermsAndConditions = null;
    target.tvTermsAndConditionsLink = null;
    target.challengeSubmissionContent = null;
    target.rlViewAllContests = null;
    target.ivShare = null;
    target.ivCommentIcon = null;
    target.ivSummaryIcon = null;

    btnCTAView.setOnClickListener(null);
    btnCTAView = null;
    llHeaderView.setOnClickListener(null);
    llHeaderView = null;
    footerLayoutView.setOnClickListener(null);
    footerLayoutView = null;
    rlViewAllContestsView.setOnClickListener(null);
    rlViewAllContestsView = null;
  }
}
