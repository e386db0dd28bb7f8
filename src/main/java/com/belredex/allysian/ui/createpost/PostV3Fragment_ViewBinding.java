package com.belredex.allysian.ui.createpost;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.data.model.chat.TextViewHighlights;
import com.altazo.common.help.AccountHelp;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.FileHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.ImageHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.common.interfaces.IOnBackPressed;
import com.altazo.fragments.SkylabBaseChatDetailFragment.IChatWrapper;
import com.altazo.responses.ActivityAlbumMetaData;
import com.altazo.responses.AppBlobMetaData;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall.Status;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.loader.MimeUtils;
import com.altazo.sdk.responses.AchievementResponse;
import com.altazo.sdk.responses.AchievementTierResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.AssetResponse;
import com.altazo.sdk.responses.ConnectionResponse;
import com.altazo.sdk.responses.LocationResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.altazo.sdk.responses.TournamentResponse;
import com.belredex.allysian.R;
import com.belredex.allysian.altazo.ActivityPostFactory;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.altazo.HashTagCreator;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.enums.SocialShareType;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.common.CropperActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.groups.profile.metadata.PageMetaData;
import com.belredex.allysian.ui.view.AtMentionMentionable;
import com.belredex.allysian.ui.view.MentionableMentionWatcher;
import com.belredex.allysian.ui.view.RichEditorView;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.okhttp.MediaType;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;
import io.github.ponnamkarthik.richlinkpreview.MetaData;
import io.github.ponnamkarthik.richlinkpreview.RichLinkViewCustom;
import io.github.ponnamkarthik.richlinkpreview.ViewListener;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The ButterKnife binding of the target: its views and listeners from the layout; unbind releases them.
 */
public class PostV3Fragment_ViewBinding implements Unbinder {
  private PostV3Fragment target;
  private View btnBackView;
  private View cameraButtonView;
  private View libraryButtonView;
  private View gifButtonView;
  private View textImageButtonView;
  private View postActivityButtonView;
  private View richLinkViewView;
  private View btnClosePreviewView;
  private View postSettingsButtonView;

  @UiThread
  public PostV3Fragment_ViewBinding(final PostV3Fragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onCancel'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraButton, "field 'cameraButton' and method 'clickCamera'");
    target.cameraButton = Utils.castView(view, R.id.cameraButton, "field 'cameraButton'", ImageButton.class);
    cameraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.libraryButton, "field 'libraryButton' and method 'clickLibrary'");
    target.libraryButton = Utils.castView(view, R.id.libraryButton, "field 'libraryButton'", ImageButton.class);
    libraryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLibrary();
      }
    });
    view = Utils.findRequiredView(source, R.id.gifButton, "field 'gifButton' and method 'clickGif'");
    target.gifButton = Utils.castView(view, R.id.gifButton, "field 'gifButton'", ImageButton.class);
    gifButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGif();
      }
    });
    view = Utils.findRequiredView(source, R.id.textImageButton, "field 'textImageButton' and method 'clickTextImage'");
    target.textImageButton = Utils.castView(view, R.id.textImageButton, "field 'textImageButton'", ImageButton.class);
    textImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTextImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.post_activity_button, "field 'post_activity_button' and method 'onOk'");
    target.post_activity_button = Utils.castView(view, R.id.post_activity_button, "field 'post_activity_button'", TextView.class);
    postActivityButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk();
      }
    });
    target.characterProgressIndicator = Utils.findRequiredViewAsType(source, R.id.characterProgressIndicator, "field 'characterProgressIndicator'", CircularProgressIndicator.class);
    target.previewScrollView = Utils.findRequiredViewAsType(source, R.id.previewScrollView, "field 'previewScrollView'", NestedScrollView.class);
    target.previewView = Utils.findRequiredViewAsType(source, R.id.llPreviewView, "field 'previewView'", LinearLayout.class);
    target.descriptionEditText = Utils.findRequiredViewAsType(source, R.id.descriptionEditText, "field 'descriptionEditText'", RichEditorView.class);
    target.pvMainVideoPreview = Utils.findRequiredViewAsType(source, R.id.pvMainVideoPreview, "field 'pvMainVideoPreview'", PlayerView.class);
    target.ytMainYouTubePreview = Utils.findRequiredViewAsType(source, R.id.ytMainYouTubePreview, "field 'ytMainYouTubePreview'", YouTubePlayerView.class);
    target.ivMainAssetPreview = Utils.findRequiredViewAsType(source, R.id.ivMainAssetPreview, "field 'ivMainAssetPreview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.richLinkView, "field 'richLinkView' and method 'clickRichLinkView'");
    target.richLinkView = Utils.castView(view, R.id.richLinkView, "field 'richLinkView'", RichLinkViewCustom.class);
    richLinkViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRichLinkView();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClosePreview, "field 'btnClosePreview' and method 'clickCloseRichLinkView'");
    target.btnClosePreview = Utils.castView(view, R.id.btnClosePreview, "field 'btnClosePreview'", ImageButton.class);
    btnClosePreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseRichLinkView();
      }
    });
    view = Utils.findRequiredView(source, R.id.postSettingsButton, "field 'postSettingsButton' and method 'clickPostSettings'");
    target.postSettingsButton = Utils.castView(view, R.id.postSettingsButton, "field 'postSettingsButton'", ImageButton.class);
    postSettingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPostSettings();
      }
    });
    target.rlTextAndUrl = Utils.findRequiredViewAsType(source, R.id.rlTextAndUrl, "field 'rlTextAndUrl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostV3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnBack = null;
    target.cameraButton = null;
    target.libraryButton = null;
    target.gifButton = null;
    target.textImageButton = null;
    target.post_activity_button = null;
    target.characterProgressIndicator = null;
    target.previewScrollView = null;
    target.previewView = null;
    target.descriptionEditText = null;
    target.pvMainVideoPreview = null;
    target.ytMainYouTubePreview = null;
    target.ivMainAssetPreview = null;
    target.richLinkView = null;
    target.btnClosePreview = null;
    target.postSettingsButton = null;
    target.rlTextAndUrl = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;
    libraryButtonView.setOnClickListener(null);
    libraryButtonView = null;
    gifButtonView.setOnClickListener(null);
    gifButtonView = null;
    textImageButtonView.setOnClickListener(null);
    textImageButtonView = null;
    postActivityButtonView.setOnClickListener(null);
    postActivityButtonView = null;
    richLinkViewView.setOnClickListener(null);
    richLinkViewView = null;
    btnClosePreviewView.setOnClickListener(null);
    btnClosePreviewView = null;
    postSettingsButtonView.setOnClickListener(null);
    postSettingsButtonView = null;
  }
}
