package com.belredex.allysian.ui.chat.compose.select_tags;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.ToastHelp;
import com.altazo.responses.CuratedAudiencesAlbumMetaData;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AudienceOperator;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.LocationResponse;
import com.altazo.sdk.responses.LocationSearchResponse;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.GetTargetUsersResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.chat.UserChatResultList;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import info.hoang8f.android.segmented.SegmentedGroup;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apmem.tools.layouts.FlowLayout;
import org.parceler.Parcels;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class SelectingTagsActivity_ViewBinding implements Unbinder {
  private SelectingTagsActivity target;
  private View cbFilterView;
  private View tvApplyView;
  private View tvNumOfUsersView;
  private View tvNumTagsView;
  private View tvCancelView;
  private View tvAllUsersView;
  private View ivNumTagsView;
  private View lnSearchView;

  @UiThread
  public SelectingTagsActivity_ViewBinding(SelectingTagsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectingTagsActivity_ViewBinding(final SelectingTagsActivity target, View source) {
    this.target = target;

    View view;
    target.layoutFlow = Utils.findRequiredViewAsType(source, R.id.layoutFlow, "field 'layoutFlow'", FlowLayout.class);
    target.tagsHolder = Utils.findRequiredViewAsType(source, R.id.tagsHolder, "field 'tagsHolder'", NestedScrollView.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layoutFilter, "field 'layoutFilter'", LinearLayout.class);
    target.tvSelectedItems = Utils.findRequiredViewAsType(source, R.id.tvSelectedItems, "field 'tvSelectedItems'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cbFilter, "field 'cbFilter' and method 'tappedOnCBFilter'");
    target.cbFilter = Utils.castView(view, R.id.cbFilter, "field 'cbFilter'", CheckBox.class);
    cbFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnCBFilter();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressBarTags = Utils.findRequiredViewAsType(source, R.id.progressBarTags, "field 'progressBarTags'", ProgressBar.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'tappedOnApply'");
    target.tvApply = Utils.castView(view, R.id.tvApply, "field 'tvApply'", AppCompatTextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNumOfUsers, "field 'tvNumOfUsers' and method 'onClickShowUsers'");
    target.tvNumOfUsers = Utils.castView(view, R.id.tvNumOfUsers, "field 'tvNumOfUsers'", TextView.class);
    tvNumOfUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowUsers();
      }
    });
    target.layoutNumTags = Utils.findRequiredViewAsType(source, R.id.layoutNumTags, "field 'layoutNumTags'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNumTags, "field 'tvNumTags' and method 'onClickShowUsers'");
    target.tvNumTags = Utils.castView(view, R.id.tvNumTags, "field 'tvNumTags'", TextView.class);
    tvNumTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowUsers();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'tappedOnCancel'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllUsers, "field 'tvAllUsers' and method 'createBroadcastAllUsers'");
    target.tvAllUsers = Utils.castView(view, R.id.tvAllUsers, "field 'tvAllUsers'", TextView.class);
    tvAllUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createBroadcastAllUsers();
      }
    });
    target.tvNumOfContacts = Utils.findRequiredViewAsType(source, R.id.tvNumOfContacts, "field 'tvNumOfContacts'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivNumTags, "field 'ivNumTags' and method 'onClickShowUsers'");
    target.ivNumTags = Utils.castView(view, R.id.ivNumTags, "field 'ivNumTags'", ImageView.class);
    ivNumTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowUsers();
      }
    });
    target.ivNumOfUsers = Utils.findRequiredViewAsType(source, R.id.ivNumOfUsers, "field 'ivNumOfUsers'", ImageView.class);
    target.segmentedTabs = Utils.findRequiredViewAsType(source, R.id.segmentedTabs, "field 'segmentedTabs'", SegmentedGroup.class);
    target.layoutEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'layoutEdiText'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearableEditText.class);
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'layoutSearch' and method 'onClickLnSearch'");
    target.layoutSearch = Utils.castView(view, R.id.lnSearch, "field 'layoutSearch'", LinearLayout.class);
    lnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    target.layoutSearchSelectedTags = Utils.findRequiredViewAsType(source, R.id.layoutSearchSelectedTags, "field 'layoutSearchSelectedTags'", FrameLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectingTagsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFlow = null;
    target.tagsHolder = null;
    target.layoutFilter = null;
    target.tvSelectedItems = null;
    target.cbFilter = null;
    target.progressBar = null;
    target.progressBarTags = null;
    target.layoutBottom = null;
    target.tvApply = null;
    target.tvNumOfUsers = null;
    target.layoutNumTags = null;
    target.tvNumTags = null;
    target.tvCancel = null;
    target.tvAllUsers = null;
    target.tvNumOfContacts = null;
    target.tvFilter = null;
    target.ivNumTags = null;
    target.ivNumOfUsers = null;
    target.segmentedTabs = null;
    target.layoutEdiText = null;
    target.edtSearch = null;
    target.txtCancel = null;
    target.swipeRefreshLayout = null;
    target.layoutSearch = null;
    target.layoutSearchSelectedTags = null;
    target.tvSearch = null;

    cbFilterView.setOnClickListener(null);
    cbFilterView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    tvNumOfUsersView.setOnClickListener(null);
    tvNumOfUsersView = null;
    tvNumTagsView.setOnClickListener(null);
    tvNumTagsView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAllUsersView.setOnClickListener(null);
    tvAllUsersView = null;
    ivNumTagsView.setOnClickListener(null);
    ivNumTagsView = null;
    lnSearchView.setOnClickListener(null);
    lnSearchView = null;
  }
}
