package com.belredex.allysian.ui.createpost;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.LevelListDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTouch;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.common.interfaces.IOnBackPressed;
import com.altazo.sdk.helpers.LogCat;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.VideoCodec;
import com.otaliastudios.cameraview.size.SizeSelectors;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import timber.log.Timber;

/**
 * The ButterKnife binding of the target: its views and listeners from the layout; unbind releases them.
 */
public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;
  private View youtubeButtonView;
  private View gifsButtonView;
  private View libraryButtonView;
  private View textButtonView;
  private View switchCameraView;
  private View cameraFlashView;
  private View takePictureView;
  private View btnRetakePictureView;
  private View btnRotatePictureView;
  private View postActivityButtonView;
  private View btnBackView;

  @UiThread
  public PhotoFragment_ViewBinding(final PhotoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.youtubeButton, "field 'youtubeButton' and method 'youtubeClick'");
    target.youtubeButton = Utils.castView(view, R.id.youtubeButton, "field 'youtubeButton'", TextView.class);
    youtubeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.youtubeClick();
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
    view = Utils.findRequiredView(source, R.id.libraryButton, "field 'libraryButton' and method 'libraryClick'");
    target.libraryButton = Utils.castView(view, R.id.libraryButton, "field 'libraryButton'", TextView.class);
    libraryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.libraryClick();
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
    view = Utils.findRequiredView(source, R.id.switchCamera, "field 'btnSwitchCamera' and method 'switchCamera'");
    target.btnSwitchCamera = Utils.castView(view, R.id.switchCamera, "field 'btnSwitchCamera'", View.class);
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchCamera();
      }
    });
    target.surfaceFrame = Utils.findRequiredViewAsType(source, R.id.surfaceFrame, "field 'surfaceFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cameraFlash, "field 'btnCameraFlash' and method 'switchFlashMode'");
    target.btnCameraFlash = Utils.castView(view, R.id.cameraFlash, "field 'btnCameraFlash'", ImageView.class);
    cameraFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchFlashMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.takePicture, "field 'btnTakePicture' and methods 'onTakePhotoClick' and 'onTakeVideoClick' and 'changTakeIcon'");
    target.btnTakePicture = Utils.castView(view, R.id.takePicture, "field 'btnTakePicture'", ImageButton.class);
    takePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onTakeVideoClick();
        return true;
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.changTakeIcon(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetakePicture, "field 'btnRetakePicture' and method 'retakePicture'");
    target.btnRetakePicture = Utils.castView(view, R.id.btnRetakePicture, "field 'btnRetakePicture'", Button.class);
    btnRetakePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retakePicture();
      }
    });
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraView'", CameraView.class);
    target.cameraInstructions = Utils.findRequiredViewAsType(source, R.id.cameraInstructions, "field 'cameraInstructions'", TextView.class);
    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.imgPreview, "field 'imgPreview'", ImageView.class);
    target.vidPreview = Utils.findRequiredViewAsType(source, R.id.vidPreview, "field 'vidPreview'", com.google.android.exoplayer2.ui.PlayerView.class);
    target.recordingTimer = Utils.findRequiredViewAsType(source, R.id.recordingTimer, "field 'recordingTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRotatePicture, "field 'btnRotatePicture' and method 'rotatePicture'");
    target.btnRotatePicture = Utils.castView(view, R.id.btnRotatePicture, "field 'btnRotatePicture'", View.class);
    btnRotatePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rotatePicture();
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
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onCancel'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.cameraButton = Utils.findRequiredViewAsType(source, R.id.cameraButton, "field 'cameraButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youtubeButton = null;
    target.gifsButton = null;
    target.libraryButton = null;
    target.textButton = null;
    target.btnSwitchCamera = null;
    target.surfaceFrame = null;
    target.btnCameraFlash = null;
    target.btnTakePicture = null;
    target.btnRetakePicture = null;
    target.cameraView = null;
    target.cameraInstructions = null;
    target.imgPreview = null;
    target.vidPreview = null;
    target.recordingTimer = null;
    target.btnRotatePicture = null;
    target.post_activity_button = null;
    target.btnBack = null;
    target.progressBar = null;
    target.cameraButton = null;

    youtubeButtonView.setOnClickListener(null);
    youtubeButtonView = null;
    gifsButtonView.setOnClickListener(null);
    gifsButtonView = null;
    libraryButtonView.setOnClickListener(null);
    libraryButtonView = null;
    textButtonView.setOnClickListener(null);
    textButtonView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    cameraFlashView.setOnClickListener(null);
    cameraFlashView = null;
    takePictureView.setOnClickListener(null);
    takePictureView.setOnLongClickListener(null);
    takePictureView.setOnTouchListener(null);
    takePictureView = null;
    btnRetakePictureView.setOnClickListener(null);
    btnRetakePictureView = null;
    btnRotatePictureView.setOnClickListener(null);
    btnRotatePictureView = null;
    postActivityButtonView.setOnClickListener(null);
    postActivityButtonView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
