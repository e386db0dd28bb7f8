package com.belredex.allysian.ui.challenges.details;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.Ownership;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.ShareHelp;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.repository.ChannelDataRepository;
import com.belredex.allysian.data.repository.TaskDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.challenges.ChallengeApi;
import com.belredex.allysian.ui.channel.post.CreateEditPostActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.training.post.ScrollPositionObserver;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ChallengeMenuListener;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class ChallengeDetailsActivity_ViewBinding implements Unbinder {
  private ChallengeDetailsActivity target;
  private View editChannelButtonView;
  private View backBtnView;
  private View btnCreateChannelView;

  @UiThread
  public ChallengeDetailsActivity_ViewBinding(ChallengeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeDetailsActivity_ViewBinding(final ChallengeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
    target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tvImageTitle, "field 'tvImageTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.rvChannelFollow = Utils.findRequiredViewAsType(source, R.id.rvChannelFollow, "field 'rvChannelFollow'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.animator = Utils.findRequiredViewAsType(source, R.id.channel_detail_animator, "field 'animator'", BetterViewAnimator.class);
    target.flChannelPosts = Utils.findRequiredViewAsType(source, R.id.fl_channel_posts, "field 'flChannelPosts'", FrameLayout.class);
    target.pbChannelFollow = Utils.findRequiredViewAsType(source, R.id.pbChannelFollow, "field 'pbChannelFollow'", ProgressBar.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layoutImage, "field 'layoutImage'", FrameLayout.class);
    target.viewMidLayer = Utils.findRequiredViewAsType(source, R.id.viewMidLayer, "field 'viewMidLayer'", View.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.edit_channel_button, "field 'edit_channel_button' and method 'OnClickEdit'");
    target.edit_channel_button = Utils.castView(view, R.id.edit_channel_button, "field 'edit_channel_button'", AppCompatTextView.class);
    editChannelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'OnClickBack'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateChannel, "field 'btnCreateChannel' and method 'OnClickCreateChannel'");
    target.btnCreateChannel = Utils.castView(view, R.id.btnCreateChannel, "field 'btnCreateChannel'", ImageButton.class);
    btnCreateChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCreateChannel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvImageTitle = null;
    target.appBarLayout = null;
    target.rvChannelFollow = null;
    target.refreshLayout = null;
    target.animator = null;
    target.flChannelPosts = null;
    target.pbChannelFollow = null;
    target.layoutImage = null;
    target.viewMidLayer = null;
    target.tvTitle = null;
    target.edit_channel_button = null;
    target.backBtn = null;
    target.btnCreateChannel = null;

    editChannelButtonView.setOnClickListener(null);
    editChannelButtonView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    btnCreateChannelView.setOnClickListener(null);
    btnCreateChannelView = null;
  }
}
