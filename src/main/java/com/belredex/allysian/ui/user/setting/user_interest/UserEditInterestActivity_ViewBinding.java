package com.belredex.allysian.ui.user.setting.user_interest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.VerifyTagRequest;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.data.repository.UserProfileDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.user.setting.user_edit.EditProfileActivity;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ListenerVerificationCode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.apmem.tools.layouts.FlowLayout;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class UserEditInterestActivity_ViewBinding implements Unbinder {
  private UserEditInterestActivity target;
  private View tvCancelView;
  private View btnBackView;
  private View tvApplySelectedTagView;
  private View tvMenuApplySelectedTagView;

  @UiThread
  public UserEditInterestActivity_ViewBinding(UserEditInterestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditInterestActivity_ViewBinding(final UserEditInterestActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutFlow = Utils.findRequiredViewAsType(source, R.id.layoutFlow, "field 'layoutFlow'", FlowLayout.class);
    target.tvMenuSelectedItems = Utils.findRequiredViewAsType(source, R.id.tvMenuSelectedItems, "field 'tvMenuSelectedItems'", AppCompatTextView.class);
    target.tvSelectedItems = Utils.findRequiredViewAsType(source, R.id.tvSelectedItems, "field 'tvSelectedItems'", AppCompatTextView.class);
    target.layoutHeaderSelectedInterest = Utils.findRequiredViewAsType(source, R.id.layout_header_selected_interest, "field 'layoutHeaderSelectedInterest'", LinearLayout.class);
    target.layoutHeaderMenuSelectedInterest = Utils.findRequiredViewAsType(source, R.id.layout_header_menu_selected_interest, "field 'layoutHeaderMenuSelectedInterest'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancelClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onMenuButtonClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApplySelectedTag, "method 'onApplyClick'");
    tvApplySelectedTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMenuApplySelectedTag, "method 'onMenuApplyClick'");
    tvMenuApplySelectedTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuApplyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditInterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.layoutFlow = null;
    target.tvMenuSelectedItems = null;
    target.tvSelectedItems = null;
    target.layoutHeaderSelectedInterest = null;
    target.layoutHeaderMenuSelectedInterest = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvApplySelectedTagView.setOnClickListener(null);
    tvApplySelectedTagView = null;
    tvMenuApplySelectedTagView.setOnClickListener(null);
    tvMenuApplySelectedTagView = null;
  }
}
