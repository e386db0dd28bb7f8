package com.belredex.allysian.ui.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.LevelListDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AlertDialog;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.Navigator;
import com.google.common.collect.Lists;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;
import timber.log.Timber;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;
  private View btnDoneView;
  private View takePictureView;
  private View switchCameraView;
  private View cameraFlashView;
  private View btnRotatePictureView;
  private View btnCancelView;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    target.surface = Utils.findRequiredViewAsType(source, R.id.surface, "field 'surface'", PreviewSurfaceView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnOk' and method 'onOk'");
    target.btnOk = Utils.castView(view, R.id.btnDone, "field 'btnOk'", View.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.takePicture, "field 'btnTakePicture' and methods 'onTakePhotoClick' and 'changTakeIcon'");
    target.btnTakePicture = Utils.castView(view, R.id.takePicture, "field 'btnTakePicture'", View.class);
    takePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClick();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.changTakeIcon();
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
    view = Utils.findRequiredView(source, R.id.cameraFlash, "field 'btnCameraFlash' and method 'switchFlashMode'");
    target.btnCameraFlash = Utils.castView(view, R.id.cameraFlash, "field 'btnCameraFlash'", ImageView.class);
    cameraFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchFlashMode();
      }
    });
    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.imgPreview, "field 'imgPreview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRotatePicture, "field 'btnRotatePicture' and method 'rotatePicture'");
    target.btnRotatePicture = Utils.castView(view, R.id.btnRotatePicture, "field 'btnRotatePicture'", View.class);
    btnRotatePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rotatePicture();
      }
    });
    target.surfaceFrame = Utils.findRequiredViewAsType(source, R.id.surfaceFrame, "field 'surfaceFrame'", View.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surface = null;
    target.progressBar = null;
    target.btnOk = null;
    target.btnTakePicture = null;
    target.btnSwitchCamera = null;
    target.btnCameraFlash = null;
    target.imgPreview = null;
    target.btnRotatePicture = null;
    target.surfaceFrame = null;
    target.title = null;

    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    takePictureView.setOnClickListener(null);
    takePictureView.setOnTouchListener(null);
    takePictureView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    cameraFlashView.setOnClickListener(null);
    cameraFlashView = null;
    btnRotatePictureView.setOnClickListener(null);
    btnRotatePictureView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
