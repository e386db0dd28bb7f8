package com.belredex.allysian.ui.tournament.tournaments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.sdk.responses.CategoryResponse;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.channel.CChannel;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.channel.createchannel.CreateEditChannelActivity;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.decorations.SpaceItemDecorationChannel;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import com.google.android.material.appbar.AppBarLayout;
import java.util.Collections;
import java.util.List;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class TournamentCategoryActivity_ViewBinding implements Unbinder {
  private TournamentCategoryActivity target;
  private View editChannelButtonView;
  private View doneChannelButtonView;
  private View btnCreateChannelView;
  private View backBtnView;
  private View txtCancelView;
  private View lnSearchView;

  @UiThread
  public TournamentCategoryActivity_ViewBinding(TournamentCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TournamentCategoryActivity_ViewBinding(final TournamentCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.rvChannels = Utils.findRequiredViewAsType(source, R.id.rvChannels, "field 'rvChannels'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.channel_title, "field 'txtTitle'", AppCompatTextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_channel_button, "field 'editButton' and method 'OnClickEdit'");
    target.editButton = Utils.castView(view, R.id.edit_channel_button, "field 'editButton'", AppCompatTextView.class);
    editChannelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done_channel_button, "field 'doneButton' and method 'OnClickDone'");
    target.doneButton = Utils.castView(view, R.id.done_channel_button, "field 'doneButton'", AppCompatTextView.class);
    doneChannelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickDone(p0);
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
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'OnClickBack'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBack(p0);
      }
    });
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClickCancel'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", AppCompatTextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    lnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TournamentCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChannels = null;
    target.refreshLayout = null;
    target.txtTitle = null;
    target.appBarLayout = null;
    target.editButton = null;
    target.doneButton = null;
    target.btnCreateChannel = null;
    target.backBtn = null;
    target.txtSearch = null;
    target.txtCancel = null;
    target.edtSearch = null;
    target.lnSearch = null;
    target.lnEdiText = null;

    editChannelButtonView.setOnClickListener(null);
    editChannelButtonView = null;
    doneChannelButtonView.setOnClickListener(null);
    doneChannelButtonView = null;
    btnCreateChannelView.setOnClickListener(null);
    btnCreateChannelView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    lnSearchView.setOnClickListener(null);
    lnSearchView = null;
  }
}
