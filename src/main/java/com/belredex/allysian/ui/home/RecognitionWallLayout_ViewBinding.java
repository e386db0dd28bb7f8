package com.belredex.allysian.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.common.help.BundleHelp;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.responses.AchievementResponse;
import com.altazo.sdk.responses.AchievementTierResponse;
import com.belredex.allysian.R;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.data.api.models.ActivityWallSettings;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.repository.ActionTasksUpdateRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.Navigator;
import info.hoang8f.android.segmented.SegmentedGroup;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import permissions.dispatcher.PermissionUtils;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The ButterKnife binding of the view: its views and listeners from the layout; unbind releases them.
 */
public class RecognitionWallLayout_ViewBinding implements Unbinder {
  private RecognitionWallLayout target;
  private View recognitionFilterLayoutView;
  private View txtRecognitionWallView;
  private View userImageView;
  private View llNewPostView;
  private View txtPostView;
  private View llNewPostCameraView;
  private View llNewPostLibraryView;
  private View llNewPostGifsView;
  private View llNewPostYouTubeView;

  @UiThread
  public RecognitionWallLayout_ViewBinding(RecognitionWallLayout target) {
    this(target, target);
  }

  @UiThread
  public RecognitionWallLayout_ViewBinding(final RecognitionWallLayout target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recognition_filter_layout, "field 'recognitionFilterLayout' and method 'onClickRecognitionWall'");
    target.recognitionFilterLayout = Utils.castView(view, R.id.recognition_filter_layout, "field 'recognitionFilterLayout'", LinearLayout.class);
    recognitionFilterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecognitionWall();
      }
    });
    target.filterTv = Utils.findRequiredViewAsType(source, R.id.tv_recognition_wall_filter, "field 'filterTv'", AppCompatTextView.class);
    target.recognitionSegmentedFilters = Utils.findRequiredViewAsType(source, R.id.recognition_segmented_filters, "field 'recognitionSegmentedFilters'", SegmentedGroup.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'clRoot'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.txtRecognitionWall, "field 'tvWallTitle' and method 'onClickNewTextPost'");
    target.tvWallTitle = Utils.castView(view, R.id.txtRecognitionWall, "field 'tvWallTitle'", AppCompatTextView.class);
    txtRecognitionWallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewTextPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.userImage, "field 'userImage' and method 'onClickNewTextPost'");
    target.userImage = Utils.castView(view, R.id.userImage, "field 'userImage'", ImageView.class);
    userImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewTextPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.llNewPost, "field 'llNewPost' and method 'onClickNewTextPost'");
    target.llNewPost = Utils.castView(view, R.id.llNewPost, "field 'llNewPost'", LinearLayout.class);
    llNewPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewTextPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPost, "method 'onClickNewTextPost'");
    txtPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewTextPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.llNewPostCamera, "method 'onClickNewCameraPost'");
    llNewPostCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewCameraPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.llNewPostLibrary, "method 'onClickNewLibraryPost'");
    llNewPostLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewLibraryPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.llNewPostGifs, "method 'onClickNewGifsPost'");
    llNewPostGifsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewGifsPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.llNewPostYouTube, "method 'onClickNewYouTubePost'");
    llNewPostYouTubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewYouTubePost();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecognitionWallLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recognitionFilterLayout = null;
    target.filterTv = null;
    target.recognitionSegmentedFilters = null;
    target.clRoot = null;
    target.tvWallTitle = null;
    target.userImage = null;
    target.llNewPost = null;

    recognitionFilterLayoutView.setOnClickListener(null);
    recognitionFilterLayoutView = null;
    txtRecognitionWallView.setOnClickListener(null);
    txtRecognitionWallView = null;
    userImageView.setOnClickListener(null);
    userImageView = null;
    llNewPostView.setOnClickListener(null);
    llNewPostView = null;
    txtPostView.setOnClickListener(null);
    txtPostView = null;
    llNewPostCameraView.setOnClickListener(null);
    llNewPostCameraView = null;
    llNewPostLibraryView.setOnClickListener(null);
    llNewPostLibraryView = null;
    llNewPostGifsView.setOnClickListener(null);
    llNewPostGifsView = null;
    llNewPostYouTubeView.setOnClickListener(null);
    llNewPostYouTubeView = null;
  }
}
