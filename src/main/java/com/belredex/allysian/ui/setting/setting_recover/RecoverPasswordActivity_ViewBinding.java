package com.belredex.allysian.ui.setting.setting_recover;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class RecoverPasswordActivity_ViewBinding implements Unbinder {
  private RecoverPasswordActivity target;
  private View changeEmailRecoverCancelTvView;
  private View changeEmailRecoverOkTvView;

  @UiThread
  public RecoverPasswordActivity_ViewBinding(RecoverPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoverPasswordActivity_ViewBinding(final RecoverPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_change_email_show_alert_recover_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_email_recover_cancel_tv, "method 'onClickCancel'");
    changeEmailRecoverCancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_email_recover_ok_tv, "method 'onClickOK'");
    changeEmailRecoverOkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOK();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoverPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    changeEmailRecoverCancelTvView.setOnClickListener(null);
    changeEmailRecoverCancelTvView = null;
    changeEmailRecoverOkTvView.setOnClickListener(null);
    changeEmailRecoverOkTvView = null;
  }
}
