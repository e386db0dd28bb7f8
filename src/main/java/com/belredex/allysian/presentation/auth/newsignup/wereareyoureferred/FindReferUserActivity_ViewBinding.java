package com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class FindReferUserActivity_ViewBinding implements Unbinder {
  private FindReferUserActivity target;

  private View view7f0a0330;

  private TextWatcher view7f0a0330TextWatcher;

  private View view7f0a0d22;

  private View view7f0a0d42;

  public FindReferUserActivity_ViewBinding(FindReferUserActivity target) {
    // Binds against the decor view, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public FindReferUserActivity_ViewBinding(final FindReferUserActivity target, View source) {
    this.target = target;

    View view;
    target.rv_list_users = Utils.findRequiredViewAsType(source, R.id.rv_list_users, "field 'rv_list_users'", RecyclerView.class);
    target.pb_search_refer = Utils.findRequiredViewAsType(source, R.id.pb_search_refer, "field 'pb_search_refer'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.et_search_refer, "field 'et_search_refer' and method 'onTextChanged'");
    target.et_search_refer = Utils.castView(view, R.id.et_search_refer, "field 'et_search_refer'", EditText.class);
    view7f0a0330 = view;
    // Only onTextChanged forwards to the activity; it runs on every edit, including programmatic
    // ones.
    view7f0a0330TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0330TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tv_cancel_search' and method 'onClickCancel'");
    target.tv_cancel_search = Utils.castView(view, R.id.tv_cancel_search, "field 'tv_cancel_search'", TextView.class);
    view7f0a0d22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    // Confirm is bound like the other buttons; debouncing drops a second click in the same frame,
    // so a rapid double tap saves once.
    view = Utils.findRequiredView(source, R.id.tv_select_refer, "field 'tv_select_refer' and method 'onClickConfirm'");
    target.tv_select_refer = Utils.castView(view, R.id.tv_select_refer, "field 'tv_select_refer'", TextView.class);
    view7f0a0d42 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    FindReferUserActivity target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list_users = null;
    target.pb_search_refer = null;
    target.et_search_refer = null;
    target.tv_cancel_search = null;
    target.tv_select_refer = null;

    ((TextView) view7f0a0330).removeTextChangedListener(view7f0a0330TextWatcher);
    view7f0a0330TextWatcher = null;
    view7f0a0330 = null;
    view7f0a0d22.setOnClickListener(null);
    view7f0a0d22 = null;
    view7f0a0d42.setOnClickListener(null);
    view7f0a0d42 = null;
  }
}
