package com.belredex.allysian.ui.training.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.TextHelp;
import com.altazo.responses.CuratedTrainingAlbumMetaData;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.TrainingResponse;
import com.belredex.allysian.data.database.training.TPost;
import com.belredex.allysian.data.database.training.Tier;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.training.post.ScrollPositionObserver;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;
import com.google.android.material.appbar.AppBarLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;
import ul.ui.ListViewWithPosition;

/**
 * The ButterKnife binding of the activity: its views from the layout; unbind releases them.
 */
public class TrainingDetailsActivity_ViewBinding implements Unbinder {
  private TrainingDetailsActivity target;

  @UiThread
  public TrainingDetailsActivity_ViewBinding(TrainingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingDetailsActivity_ViewBinding(TrainingDetailsActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithPosition.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layoutImage, "field 'layoutImage'", FrameLayout.class);
    target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tvImageTitle, "field 'tvImageTitle'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
    target.viewMidLayer = Utils.findRequiredViewAsType(source, R.id.viewMidLayer, "field 'viewMidLayer'", View.class);
    target.tv_NoLesson = Utils.findRequiredViewAsType(source, R.id.tv_NoLesson, "field 'tv_NoLesson'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.listView = null;
    target.progressBar = null;
    target.layoutImage = null;
    target.tvImageTitle = null;
    target.imgCover = null;
    target.viewMidLayer = null;
    target.tv_NoLesson = null;
    target.appBarLayout = null;
  }
}
