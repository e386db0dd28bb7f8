package com.belredex.allysian.ui.chat_v3;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.activities.LocationSelectActivity;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.AudioHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.fragments.SkylabBaseChatDetailFragment;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.loader.MimeUtils;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AssetResponse;
import com.altazo.sdk.responses.LocationResponse;
import com.altazo.sdk.responses.LocationSearchResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.okhttp.MediaType;
import java.io.File;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.parceler.Parcels;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class AudioActivity_ViewBinding implements Unbinder {
  private AudioActivity target;
  private View deleteButtonView;
  private View playOrPauseButtonView;
  private View btnCloseView;
  private View inputLocationsLayoutView;
  private View inputAudioImageView;
  private View btnRecordView;
  private View btnPostView;

  @UiThread
  public AudioActivity_ViewBinding(AudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioActivity_ViewBinding(final AudioActivity target, View source) {
    this.target = target;

    View view;
    target.audioRecordLayout = Utils.findRequiredViewAsType(source, R.id.audio_record_layout, "field 'audioRecordLayout'", ConstraintLayout.class);
    target.buttonRecordAudio = Utils.findRequiredViewAsType(source, R.id.record_button, "field 'buttonRecordAudio'", AppCompatImageButton.class);
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'buttonDeleteAudio' and method 'onDeleteAudioClicked'");
    target.buttonDeleteAudio = Utils.castView(view, R.id.delete_button, "field 'buttonDeleteAudio'", AppCompatImageButton.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAudioClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_or_pause_button, "field 'buttonPlayPauseAudio' and method 'onPlayPauseClicked'");
    target.buttonPlayPauseAudio = Utils.castView(view, R.id.play_or_pause_button, "field 'buttonPlayPauseAudio'", AppCompatImageButton.class);
    playOrPauseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPauseClicked();
      }
    });
    target.textAudioTimestamp = Utils.findRequiredViewAsType(source, R.id.record_timestamp, "field 'textAudioTimestamp'", AppCompatTextView.class);
    target.seekBarRecord = Utils.findRequiredViewAsType(source, R.id.record_seek_bar, "field 'seekBarRecord'", AppCompatSeekBar.class);
    target.inputLocations = Utils.findRequiredViewAsType(source, R.id.inputLocations, "field 'inputLocations'", AppCompatTextView.class);
    target.inputCaption = Utils.findRequiredViewAsType(source, R.id.inputCaption, "field 'inputCaption'", AppCompatEditText.class);
    target.ivAudioImage = Utils.findRequiredViewAsType(source, R.id.ivAudioImage, "field 'ivAudioImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onCloseClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.inputLocations_layout, "method 'onLocationsLayoutClicked'");
    inputLocationsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationsLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.inputAudioImage, "method 'onRecordClicked'");
    inputAudioImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecord, "method 'onRecordClicked'");
    btnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPost, "method 'onPostClicked'");
    btnPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioRecordLayout = null;
    target.buttonRecordAudio = null;
    target.buttonDeleteAudio = null;
    target.buttonPlayPauseAudio = null;
    target.textAudioTimestamp = null;
    target.seekBarRecord = null;
    target.inputLocations = null;
    target.inputCaption = null;
    target.ivAudioImage = null;

    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    playOrPauseButtonView.setOnClickListener(null);
    playOrPauseButtonView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    inputLocationsLayoutView.setOnClickListener(null);
    inputLocationsLayoutView = null;
    inputAudioImageView.setOnClickListener(null);
    inputAudioImageView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    btnPostView.setOnClickListener(null);
    btnPostView = null;
  }
}
