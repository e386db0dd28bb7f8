package com.belredex.allysian.ui.createpost;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.ImageHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.common.interfaces.IOnBackPressed;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AltazoResponse;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.view.MentionableMentionWatcher;
import com.belredex.allysian.ui.view.RichEditorView;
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
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import io.github.ponnamkarthik.richlinkpreview.MetaData;
import io.github.ponnamkarthik.richlinkpreview.RichLinkViewCustom;
import io.github.ponnamkarthik.richlinkpreview.ViewListener;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The ButterKnife binding of the target: its views and listeners from the layout; unbind releases them.
 */
public class PostV2Fragment_ViewBinding implements Unbinder {
  private PostV2Fragment target;
  private View btnBackView;
  private View cameraButtonView;
  private View btnClosePreviewView;
  private View btnNextView;
  private View richLinkViewView;
  private View libraryButtonView;

  @UiThread
  public PostV2Fragment_ViewBinding(final PostV2Fragment target, View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.btnClosePreview, "field 'btnClosePreview' and method 'clickCloseRichLinkView'");
    target.btnClosePreview = Utils.castView(view, R.id.btnClosePreview, "field 'btnClosePreview'", ImageButton.class);
    btnClosePreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseRichLinkView();
      }
    });
    target.post_activity_button = Utils.findRequiredViewAsType(source, R.id.post_activity_button, "field 'post_activity_button'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnOk' and method 'onOk'");
    target.btnOk = Utils.castView(view, R.id.btn_next, "field 'btnOk'", View.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk();
      }
    });
    target.descriptionEditText = Utils.findRequiredViewAsType(source, R.id.descriptionEditText, "field 'descriptionEditText'", RichEditorView.class);
    target.ivMainAssetPreview = Utils.findRequiredViewAsType(source, R.id.ivMainAssetPreview, "field 'ivMainAssetPreview'", ImageView.class);
    target.pvMainVideoPreview = Utils.findRequiredViewAsType(source, R.id.pvMainVideoPreview, "field 'pvMainVideoPreview'", PlayerView.class);
    target.ytMainYouTubePreview = Utils.findRequiredViewAsType(source, R.id.ytMainYouTubePreview, "field 'ytMainYouTubePreview'", YouTubePlayerView.class);
    view = Utils.findRequiredView(source, R.id.richLinkView, "field 'richLinkView' and method 'clickRichLinkView'");
    target.richLinkView = Utils.castView(view, R.id.richLinkView, "field 'richLinkView'", RichLinkViewCustom.class);
    richLinkViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRichLinkView();
      }
    });
    target.rlTextAndUrl = Utils.findRequiredViewAsType(source, R.id.rlTextAndUrl, "field 'rlTextAndUrl'", RelativeLayout.class);
    target.previewScrollView = Utils.findRequiredViewAsType(source, R.id.previewScrollView, "field 'previewScrollView'", NestedScrollView.class);
    target.previewView = Utils.findRequiredViewAsType(source, R.id.llPreviewView, "field 'previewView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.library_button, "method 'libraryClick'");
    libraryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.libraryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.cameraButton = null;
    target.btnClosePreview = null;
    target.post_activity_button = null;
    target.btnOk = null;
    target.descriptionEditText = null;
    target.ivMainAssetPreview = null;
    target.pvMainVideoPreview = null;
    target.ytMainYouTubePreview = null;
    target.richLinkView = null;
    target.rlTextAndUrl = null;
    target.previewScrollView = null;
    target.previewView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;
    btnClosePreviewView.setOnClickListener(null);
    btnClosePreviewView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    richLinkViewView.setOnClickListener(null);
    richLinkViewView = null;
    libraryButtonView.setOnClickListener(null);
    libraryButtonView = null;
  }
}
