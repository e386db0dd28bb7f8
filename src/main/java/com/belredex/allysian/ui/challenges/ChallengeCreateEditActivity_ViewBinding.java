package com.belredex.allysian.ui.challenges;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.responses.ChannelAlbumMetaData;
import com.altazo.responses.TournamentMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ApprovalStatus;
import com.altazo.sdk.enums.MissionType;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.helpers.StringHelper;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.loader.MimeUtils;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumResponse;
import com.altazo.sdk.responses.AssetResponse;
import com.altazo.sdk.responses.CategoryResponse;
import com.altazo.sdk.responses.ServerTimeResponse;
import com.altazo.sdk.responses.WrappedTournamentResponse;
import com.belredex.allysian.R;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.createpost.CameraModuleResult;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.Navigator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.okhttp.MediaType;
import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class ChallengeCreateEditActivity_ViewBinding implements Unbinder {
  private ChallengeCreateEditActivity target;
  private View imgBackView;
  private View tvSaveView;
  private View layoutChooseMedia1View;
  private View tvTitle1View;
  private View layoutChooseMedia2View;
  private View tvTitle2View;
  private View ibCategorySelectView;
  private View ibChallengeSelectView;

  @UiThread
  public ChallengeCreateEditActivity_ViewBinding(ChallengeCreateEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeCreateEditActivity_ViewBinding(final ChallengeCreateEditActivity target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'btnBack' and method 'onBackPressed'");
    target.btnBack = Utils.castView(view, R.id.imgBack, "field 'btnBack'", ImageButton.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClickSave'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", AppCompatTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    target.llItems = Utils.findRequiredViewAsType(source, R.id.llItems, "field 'llItems'", ConstraintLayout.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'content2'", RelativeLayout.class);
    target.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", AppCompatEditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.layoutChooseMedia1, "field 'layoutChooseMedia1' and method 'onClickChooseMedia1'");
    target.layoutChooseMedia1 = Utils.castView(view, R.id.layoutChooseMedia1, "field 'layoutChooseMedia1'", ConstraintLayout.class);
    layoutChooseMedia1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChooseMedia1();
      }
    });
    target.vidPreview1 = Utils.findRequiredViewAsType(source, R.id.vidPreview1, "field 'vidPreview1'", PlayerView.class);
    target.ivActionCover1 = Utils.findRequiredViewAsType(source, R.id.ivBackgroundCover1, "field 'ivActionCover1'", ImageView.class);
    target.vidProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'vidProgressBar1'", ProgressBar.class);
    target.vidMute1 = Utils.findRequiredViewAsType(source, R.id.vidMute1, "field 'vidMute1'", ImageButton.class);
    target.vidMinMax1 = Utils.findRequiredViewAsType(source, R.id.ivMinMax1, "field 'vidMinMax1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvTitle1, "field 'tvTitle1' and method 'onClickChooseMedia1'");
    target.tvTitle1 = Utils.castView(view, R.id.tvTitle1, "field 'tvTitle1'", AppCompatTextView.class);
    tvTitle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChooseMedia1();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutChooseMedia2, "field 'layoutChooseMedia2' and method 'onClickChooseMedia2'");
    target.layoutChooseMedia2 = Utils.castView(view, R.id.layoutChooseMedia2, "field 'layoutChooseMedia2'", ConstraintLayout.class);
    layoutChooseMedia2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChooseMedia2();
      }
    });
    target.vidPreview2 = Utils.findRequiredViewAsType(source, R.id.vidPreview2, "field 'vidPreview2'", PlayerView.class);
    target.ivActionCover2 = Utils.findRequiredViewAsType(source, R.id.ivBackgroundCover2, "field 'ivActionCover2'", ImageView.class);
    target.vidProgressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'vidProgressBar2'", ProgressBar.class);
    target.vidMute2 = Utils.findRequiredViewAsType(source, R.id.vidMute2, "field 'vidMute2'", ImageButton.class);
    target.vidMinMax2 = Utils.findRequiredViewAsType(source, R.id.ivMinMax2, "field 'vidMinMax2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvTitle2, "field 'tvTitle2' and method 'onClickChooseMedia2'");
    target.tvTitle2 = Utils.castView(view, R.id.tvTitle2, "field 'tvTitle2'", AppCompatTextView.class);
    tvTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChooseMedia2();
      }
    });
    target.submissionDivider = Utils.findRequiredViewAsType(source, R.id.submission_divider, "field 'submissionDivider'", View.class);
    target.tvStartsDate = Utils.findRequiredViewAsType(source, R.id.tvStartsDate, "field 'tvStartsDate'", AppCompatTextView.class);
    target.tvStartsTime = Utils.findRequiredViewAsType(source, R.id.tvStartsTime, "field 'tvStartsTime'", AppCompatTextView.class);
    target.tvEndsDate = Utils.findRequiredViewAsType(source, R.id.tvEndsDate, "field 'tvEndsDate'", AppCompatTextView.class);
    target.tvEndsTime = Utils.findRequiredViewAsType(source, R.id.tvEndsTime, "field 'tvEndsTime'", AppCompatTextView.class);
    target.swVisibility = Utils.findRequiredViewAsType(source, R.id.swVisibility, "field 'swVisibility'", SwitchCompat.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ibCategorySelect, "field 'ibCategorySelect' and method 'onClickCategorySelect'");
    target.ibCategorySelect = Utils.castView(view, R.id.ibCategorySelect, "field 'ibCategorySelect'", AppCompatImageButton.class);
    ibCategorySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategorySelect();
      }
    });
    target.tvChallenge = Utils.findRequiredViewAsType(source, R.id.tvChallenge, "field 'tvChallenge'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ibChallengeSelect, "field 'ibChallengeSelect' and method 'onClickChallengeSelect'");
    target.ibChallengeSelect = Utils.castView(view, R.id.ibChallengeSelect, "field 'ibChallengeSelect'", AppCompatImageButton.class);
    ibChallengeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChallengeSelect();
      }
    });
    target.tvAudience = Utils.findRequiredViewAsType(source, R.id.tvAudience, "field 'tvAudience'", AppCompatTextView.class);
    target.ibAudienceSelect = Utils.findRequiredViewAsType(source, R.id.ibAudienceSelect, "field 'ibAudienceSelect'", AppCompatImageButton.class);
    target.rel_bg1 = Utils.findRequiredViewAsType(source, R.id.rel_bg1, "field 'rel_bg1'", LinearLayout.class);
    target.rel_bg2 = Utils.findRequiredViewAsType(source, R.id.rel_bg2, "field 'rel_bg2'", LinearLayout.class);
    target.rel_youtube_parent1 = Utils.findRequiredViewAsType(source, R.id.rel_youtube_parent1, "field 'rel_youtube_parent1'", RelativeLayout.class);
    target.youtube_player_list1 = Utils.findRequiredViewAsType(source, R.id.youtube_player_list1, "field 'youtube_player_list1'", YouTubePlayerView.class);
    target.youtubeMuteUnmute1 = Utils.findRequiredViewAsType(source, R.id.ivMuteUnmute1, "field 'youtubeMuteUnmute1'", ImageView.class);
    target.youtubeMinMax1 = Utils.findRequiredViewAsType(source, R.id.ivYTMinMax1, "field 'youtubeMinMax1'", ImageView.class);
    target.rel_youtube_parent2 = Utils.findRequiredViewAsType(source, R.id.rel_youtube_parent2, "field 'rel_youtube_parent2'", RelativeLayout.class);
    target.youtube_player_list2 = Utils.findRequiredViewAsType(source, R.id.youtube_player_list2, "field 'youtube_player_list2'", YouTubePlayerView.class);
    target.youtubeMuteUnmute2 = Utils.findRequiredViewAsType(source, R.id.ivMuteUnmute2, "field 'youtubeMuteUnmute2'", ImageView.class);
    target.youtubeMinMax2 = Utils.findRequiredViewAsType(source, R.id.ivYTMinMax2, "field 'youtubeMinMax2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeCreateEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.tvTitle = null;
    target.btnBack = null;
    target.tvSave = null;
    target.llItems = null;
    target.content2 = null;
    target.content1 = null;
    target.etTitle = null;
    target.etDescription = null;
    target.layoutChooseMedia1 = null;
    target.vidPreview1 = null;
    target.ivActionCover1 = null;
    target.vidProgressBar1 = null;
    target.vidMute1 = null;
    target.vidMinMax1 = null;
    target.tvTitle1 = null;
    target.layoutChooseMedia2 = null;
    target.vidPreview2 = null;
    target.ivActionCover2 = null;
    target.vidProgressBar2 = null;
    target.vidMute2 = null;
    target.vidMinMax2 = null;
    target.tvTitle2 = null;
    target.submissionDivider = null;
    target.tvStartsDate = null;
    target.tvStartsTime = null;
    target.tvEndsDate = null;
    target.tvEndsTime = null;
    target.swVisibility = null;
    target.tvCategory = null;
    target.ibCategorySelect = null;
    target.tvChallenge = null;
    target.ibChallengeSelect = null;
    target.tvAudience = null;
    target.ibAudienceSelect = null;
    target.rel_bg1 = null;
    target.rel_bg2 = null;
    target.rel_youtube_parent1 = null;
    target.youtube_player_list1 = null;
    target.youtubeMuteUnmute1 = null;
    target.youtubeMinMax1 = null;
    target.rel_youtube_parent2 = null;
    target.youtube_player_list2 = null;
    target.youtubeMuteUnmute2 = null;
    target.youtubeMinMax2 = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    layoutChooseMedia1View.setOnClickListener(null);
    layoutChooseMedia1View = null;
    tvTitle1View.setOnClickListener(null);
    tvTitle1View = null;
    layoutChooseMedia2View.setOnClickListener(null);
    layoutChooseMedia2View = null;
    tvTitle2View.setOnClickListener(null);
    tvTitle2View = null;
    ibCategorySelectView.setOnClickListener(null);
    ibCategorySelectView = null;
    ibChallengeSelectView.setOnClickListener(null);
    ibChallengeSelectView = null;
  }
}
