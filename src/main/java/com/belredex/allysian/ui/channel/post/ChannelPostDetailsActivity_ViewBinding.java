package com.belredex.allysian.ui.channel.post;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.QuoteSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.responses.MissionWidgetMetadata;
import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.ActivityPostFactory;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.altazo.ShareHelp;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.api.models.PostCompleteContentRequest;
import com.belredex.allysian.data.api.models.RecommendPostRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ContentRequest;
import com.belredex.allysian.data.entities.LinkTo;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.enums.PostContentType;
import com.belredex.allysian.data.repository.ChannelDataRepository;
import com.belredex.allysian.data.repository.TaskDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.event_bus.models.DeleteCommentEvent;
import com.belredex.allysian.event_bus.models.EditCommentEvent;
import com.belredex.allysian.event_bus.models.EventAudioPlayerUpdateButton;
import com.belredex.allysian.event_bus.socket.listener.PostDetailListener;
import com.belredex.allysian.implementations.TextViewHighlightsClickLinkListener;
import com.belredex.allysian.ui.base.BasePostActivity;
import com.belredex.allysian.ui.common.ImageViewerActivity;
import com.belredex.allysian.ui.common.quiz.QuizHelper;
import com.belredex.allysian.ui.createpost.CreatePostActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.main.LinkActionHandler;
import com.belredex.allysian.ui.main.LinkActionHandlerImpl;
import com.belredex.allysian.ui.pdf.PDFHelper;
import com.belredex.allysian.ui.post.IMissionWidgetMetadataGenerator;
import com.belredex.allysian.ui.post.IMissionWidgetViewGenerator;
import com.belredex.allysian.ui.post.MissionWidgetLayoutContract;
import com.belredex.allysian.ui.post.TestMissionWidgetMetadataGenerator;
import com.belredex.allysian.ui.training.post.ScrollPositionObserver;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.GlideListener;
import com.belredex.allysian.utils.listener.ListenerDeleteContent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.appbar.AppBarLayout;
import io.branch.indexing.BranchUniversalObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import javax.inject.Inject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import ul.media.audio.AudioHelper;
import ul.media.audio.AudioModel;
import ul.media.button.ButtonHelper;
import ul.media.html.HtmlTagHelper;
import ul.media.text.CustomQuoteSpan;
import ul.media.text.TextHelper;
import ul.media.video.VideoHelper;
import ul.media.youtube.YoutubeHelper;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class ChannelPostDetailsActivity_ViewBinding implements Unbinder {
  private ChannelPostDetailsActivity target;
  private View layoutImageView;
  private View imgAvatarView;
  private View btnBackView;
  private View btnLikeView;
  private View btnShareView;
  private View btnViewAllCommentsView;
  private View btnSeePreviousCommentsView;
  private View btnAddCommentView;
  private View ivBtnLikeView;
  private View imgAuthorView;
  private View tvAuthorNameView;
  private View ivBtnViewAllCommentsView;
  private View ivBtnShareView;
  private View ivPhotoButtonView;
  private View ivAttachmentButtonView;
  private View ivLocationButtonView;
  private View ivContactsButtonView;
  private View lnCommentView;

  @UiThread
  public ChannelPostDetailsActivity_ViewBinding(ChannelPostDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelPostDetailsActivity_ViewBinding(final ChannelPostDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvLikedCount = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'tvLikedCount'", AppCompatTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollMain, "field 'scrollView'", NestedScrollView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.addView, "field 'addView'", LinearLayout.class);
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'rootContainer'", LinearLayout.class);
    target.layoutCommentsContainer = Utils.findRequiredViewAsType(source, R.id.layoutCommentsContainer, "field 'layoutCommentsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutImage, "field 'layoutImage' and method 'viewImage'");
    target.layoutImage = Utils.castView(view, R.id.layoutImage, "field 'layoutImage'", FrameLayout.class);
    layoutImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewImage();
      }
    });
    target.layoutImageAndAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.layoutImageAndAuthorAvatar, "field 'layoutImageAndAuthorAvatar'", FrameLayout.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onClickAvatar'");
    target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    imgAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatar();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_chanel_post_details, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLike, "field 'btnLike' and method 'like'");
    target.btnLike = Utils.castView(view, R.id.btnLike, "field 'btnLike'", ImageButton.class);
    btnLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.like();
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
    target.tvNoComments = Utils.findRequiredViewAsType(source, R.id.tvNoComments, "field 'tvNoComments'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBtnLike, "field 'imgLike' and method 'like'");
    target.imgLike = Utils.castView(view, R.id.ivBtnLike, "field 'imgLike'", ImageView.class);
    ivBtnLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.like();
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
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAuthorName, "field 'tvAuthorName' and method 'backToChannel'");
    target.tvAuthorName = Utils.castView(view, R.id.tvAuthorName, "field 'tvAuthorName'", TextView.class);
    tvAuthorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToChannel();
      }
    });
    target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tvImageTitle, "field 'tvImageTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tvCommentNumber, "field 'tvCommentNumber'", TextView.class);
    target.tvLikedNumber = Utils.findRequiredViewAsType(source, R.id.tvLikedNumber, "field 'tvLikedNumber'", TextView.class);
    target.tvSharedNumber = Utils.findRequiredViewAsType(source, R.id.tvSharedNumber, "field 'tvSharedNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBtnViewAllComments, "field 'imgComment' and method 'onClickViewAllComments'");
    target.imgComment = Utils.castView(view, R.id.ivBtnViewAllComments, "field 'imgComment'", ImageView.class);
    ivBtnViewAllCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewAllComments();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBtnShare, "field 'ivSend' and method 'share'");
    target.ivSend = Utils.castView(view, R.id.ivBtnShare, "field 'ivSend'", ImageView.class);
    ivBtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.llLike, "field 'llLike'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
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
  @CallSuper
  public void unbind() {
    ChannelPostDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLikedCount = null;
    target.scrollView = null;
    target.addView = null;
    target.rootContainer = null;
    target.layoutCommentsContainer = null;
    target.layoutImage = null;
    target.layoutImageAndAuthorAvatar = null;
    target.imgCover = null;
    target.imgAvatar = null;
    target.tvTitle = null;
    target.tvSummary = null;
    target.progressBar = null;
    target.btnBack = null;
    target.btnLike = null;
    target.btnShare = null;
    target.btnViewAllComments = null;
    target.btnSeePreviousComments = null;
    target.btnAddComment = null;
    target.tvNoComments = null;
    target.imgLike = null;
    target.imgAuthor = null;
    target.tvDate = null;
    target.tvAuthorName = null;
    target.tvImageTitle = null;
    target.appBarLayout = null;
    target.tvCommentNumber = null;
    target.tvLikedNumber = null;
    target.tvSharedNumber = null;
    target.imgComment = null;
    target.ivSend = null;
    target.tvCommentCount = null;
    target.llLike = null;
    target.refreshLayout = null;
    target.llTimer = null;

    layoutImageView.setOnClickListener(null);
    layoutImageView = null;
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnLikeView.setOnClickListener(null);
    btnLikeView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnViewAllCommentsView.setOnClickListener(null);
    btnViewAllCommentsView = null;
    btnSeePreviousCommentsView.setOnClickListener(null);
    btnSeePreviousCommentsView = null;
    btnAddCommentView.setOnClickListener(null);
    btnAddCommentView = null;
    ivBtnLikeView.setOnClickListener(null);
    ivBtnLikeView = null;
    imgAuthorView.setOnClickListener(null);
    imgAuthorView = null;
    tvAuthorNameView.setOnClickListener(null);
    tvAuthorNameView = null;
    ivBtnViewAllCommentsView.setOnClickListener(null);
    ivBtnViewAllCommentsView = null;
    ivBtnShareView.setOnClickListener(null);
    ivBtnShareView = null;
    ivPhotoButtonView.setOnClickListener(null);
    ivPhotoButtonView = null;
    ivAttachmentButtonView.setOnClickListener(null);
    ivAttachmentButtonView = null;
    ivLocationButtonView.setOnClickListener(null);
    ivLocationButtonView = null;
    ivContactsButtonView.setOnClickListener(null);
    ivContactsButtonView = null;
    lnCommentView.setOnClickListener(null);
    lnCommentView = null;
  }
}
