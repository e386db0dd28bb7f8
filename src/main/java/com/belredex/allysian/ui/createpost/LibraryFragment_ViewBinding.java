package com.belredex.allysian.ui.createpost;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.common.help.FileHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.common.interfaces.IOnBackPressed;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.entities.GalleryItemData;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.createpost.library.GalleryAdapter;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;
import timber.log.Timber;

/**
 * The ButterKnife binding of the target: its views and listeners from the layout; unbind releases them.
 */
public class LibraryFragment_ViewBinding implements Unbinder {
  private LibraryFragment target;
  private View cameraButtonView;
  private View btnBackView;
  private View textButtonView;
  private View gifsButtonView;
  private View youtubeButtonView;
  private View postActivityButtonView;

  @UiThread
  public LibraryFragment_ViewBinding(final LibraryFragment target, View source) {
    this.target = target;

    View view;
    target.gridImagePicker = Utils.findRequiredViewAsType(source, R.id.grid_image_picker, "field 'gridImagePicker'", RecyclerView.class);
    target.selectedImageView = Utils.findRequiredViewAsType(source, R.id.selectedImageView, "field 'selectedImageView'", ImageView.class);
    target.vidPreview = Utils.findRequiredViewAsType(source, R.id.vidPreview, "field 'vidPreview'", PlayerView.class);
    target.libraryButton = Utils.findRequiredViewAsType(source, R.id.libraryButton, "field 'libraryButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cameraButton, "field 'cameraButton' and method 'clickCamera'");
    target.cameraButton = Utils.castView(view, R.id.cameraButton, "field 'cameraButton'", TextView.class);
    cameraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onCancel'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.textButton, "field 'textButton' and method 'textClick'");
    target.textButton = Utils.castView(view, R.id.textButton, "field 'textButton'", TextView.class);
    textButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gifsButton, "field 'gifsButton' and method 'gifsClick'");
    target.gifsButton = Utils.castView(view, R.id.gifsButton, "field 'gifsButton'", TextView.class);
    gifsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gifsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.youtubeButton, "field 'youtubeButton' and method 'youtubeClick'");
    target.youtubeButton = Utils.castView(view, R.id.youtubeButton, "field 'youtubeButton'", TextView.class);
    youtubeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.youtubeClick();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridImagePicker = null;
    target.selectedImageView = null;
    target.vidPreview = null;
    target.libraryButton = null;
    target.cameraButton = null;
    target.btnBack = null;
    target.textButton = null;
    target.gifsButton = null;
    target.youtubeButton = null;
    target.post_activity_button = null;

    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    textButtonView.setOnClickListener(null);
    textButtonView = null;
    gifsButtonView.setOnClickListener(null);
    gifsButtonView = null;
    youtubeButtonView.setOnClickListener(null);
    youtubeButtonView = null;
    postActivityButtonView.setOnClickListener(null);
    postActivityButtonView = null;
  }
}
