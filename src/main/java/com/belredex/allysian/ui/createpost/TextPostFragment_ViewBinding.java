package com.belredex.allysian.ui.createpost;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.ImageHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.ToastHelp;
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
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.devlomi.record_view.OnRecordListener;
import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import io.github.ponnamkarthik.richlinkpreview.MetaData;
import io.github.ponnamkarthik.richlinkpreview.RichLinkViewCustom;
import io.github.ponnamkarthik.richlinkpreview.ViewListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
public class TextPostFragment_ViewBinding implements Unbinder {
  private TextPostFragment target;
  private View youtubeButtonView;
  private View gifsButtonView;
  private View cameraButtonView;
  private View libraryButtonView;
  private View richLinkViewView;
  private View btnCloseRichLinkViewView;
  private View btnBackView;
  private View postActivityButtonView;

  @UiThread
  public TextPostFragment_ViewBinding(final TextPostFragment target, View source) {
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
    view = Utils.findRequiredView(source, R.id.cameraButton, "field 'cameraButton' and method 'clickCamera'");
    target.cameraButton = Utils.castView(view, R.id.cameraButton, "field 'cameraButton'", TextView.class);
    cameraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCamera();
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
    target.textButton = Utils.findRequiredViewAsType(source, R.id.textButton, "field 'textButton'", TextView.class);
    target.descriptionEditText = Utils.findRequiredViewAsType(source, R.id.descriptionEditText, "field 'descriptionEditText'", AppCompatEditText.class);
    target.textTextView = Utils.findRequiredViewAsType(source, R.id.textTextView, "field 'textTextView'", TextView.class);
    target.colorPicker = Utils.findRequiredViewAsType(source, R.id.grid_color_picker, "field 'colorPicker'", RecyclerView.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", RecordView.class);
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.record_button, "field 'recordButton'", RecordButton.class);
    target.topAnchor = Utils.findRequiredViewAsType(source, R.id.topAnchor, "field 'topAnchor'", View.class);
    target.previewScrollView = Utils.findRequiredViewAsType(source, R.id.previewScrollView, "field 'previewScrollView'", NestedScrollView.class);
    target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.richLinkView, "field 'richLinkView' and method 'clickRichLinkView'");
    target.richLinkView = Utils.castView(view, R.id.richLinkView, "field 'richLinkView'", RichLinkViewCustom.class);
    richLinkViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRichLinkView();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCloseRichLinkView, "field 'btnCloseRichLinkView' and method 'clickCloseRichLinkView'");
    target.btnCloseRichLinkView = Utils.castView(view, R.id.btnCloseRichLinkView, "field 'btnCloseRichLinkView'", ImageButton.class);
    btnCloseRichLinkViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseRichLinkView();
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
    view = Utils.findRequiredView(source, R.id.post_activity_button, "field 'post_activity_button' and method 'onOk'");
    target.post_activity_button = Utils.castView(view, R.id.post_activity_button, "field 'post_activity_button'", TextView.class);
    postActivityButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk();
      }
    });
    target.rlTextAndUrl = Utils.findRequiredViewAsType(source, R.id.rlTextAndUrl, "field 'rlTextAndUrl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextPostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youtubeButton = null;
    target.gifsButton = null;
    target.cameraButton = null;
    target.libraryButton = null;
    target.textButton = null;
    target.descriptionEditText = null;
    target.textTextView = null;
    target.colorPicker = null;
    target.recordView = null;
    target.recordButton = null;
    target.topAnchor = null;
    target.previewScrollView = null;
    target.previewView = null;
    target.richLinkView = null;
    target.btnCloseRichLinkView = null;
    target.btnBack = null;
    target.post_activity_button = null;
    target.rlTextAndUrl = null;

    youtubeButtonView.setOnClickListener(null);
    youtubeButtonView = null;
    gifsButtonView.setOnClickListener(null);
    gifsButtonView = null;
    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;
    libraryButtonView.setOnClickListener(null);
    libraryButtonView = null;
    richLinkViewView.setOnClickListener(null);
    richLinkViewView = null;
    btnCloseRichLinkViewView.setOnClickListener(null);
    btnCloseRichLinkViewView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    postActivityButtonView.setOnClickListener(null);
    postActivityButtonView = null;
  }
}
