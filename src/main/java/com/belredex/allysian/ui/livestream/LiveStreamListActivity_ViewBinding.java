package com.belredex.allysian.ui.livestream;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.common.help.BundleHelp;
import com.altazo.sdk.data.Permissions;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.live_stream.LiveStreamActivity;
import com.belredex.allysian.live_stream.MostRecentVideoActivity;
import com.belredex.allysian.live_stream.ViewLiveStreamActivity;
import com.belredex.allysian.live_stream.implementations.DefaultLiveStreamDataManager;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamDataManager;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.INotifyPropertyChanged;
import com.belredex.allysian.utils.Navigator;
import com.google.android.material.appbar.AppBarLayout;
import java.util.ArrayList;
import timber.log.Timber;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class LiveStreamListActivity_ViewBinding implements Unbinder {
  private LiveStreamListActivity target;
  private View tvStartLiveStreamView;
  private View btnToolbarLeftView;

  @UiThread
  public LiveStreamListActivity_ViewBinding(LiveStreamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveStreamListActivity_ViewBinding(final LiveStreamListActivity target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tvStartLiveStream, "field 'tvStartLiveStream' and method 'onStartClicked'");
    target.tvStartLiveStream = Utils.castView(view, R.id.tvStartLiveStream, "field 'tvStartLiveStream'", TextView.class);
    tvStartLiveStreamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnToolbarLeft, "method 'onBackClicked'");
    btnToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveStreamListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.fragmentContainer = null;
    target.tvStartLiveStream = null;

    tvStartLiveStreamView.setOnClickListener(null);
    tvStartLiveStreamView = null;
    btnToolbarLeftView.setOnClickListener(null);
    btnToolbarLeftView = null;
  }
}
