/*
 * Looks up the members-screen views under a root view, stores them in the activity's fields, and
 * routes taps on three views to activity handlers. The one-argument constructor uses the window's
 * decor view as the root, and the two-argument constructor does the lookups. Each required lookup
 * throws if the id is missing or the view has the wrong type. The three click views are kept in
 * fields so that unbind can detach their listeners, and unbind may run only once per binding.
 */
package com.belredex.allysian.ui.chat_v3;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChatMembersActivity_ViewBinding implements Unbinder {
  private ChatMembersActivity target;

  private View view7f0a0799;

  private View view7f0a0550;

  private View view7f0a0d7b;

  public ChatMembersActivity_ViewBinding(ChatMembersActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found, provided the content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  public ChatMembersActivity_ViewBinding(final ChatMembersActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerUsers = Utils.findRequiredViewAsType(source, R.id.recyclerUsers, "field 'recyclerUsers'", RecyclerView.class);
    target.pgUser = Utils.findRequiredViewAsType(source, R.id.pgUser, "field 'pgUser'", ProgressBar.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // The view is fetched once as a plain View so that the same instance can be cast into the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    view7f0a0799 = view;
    // Butterknife's debouncing listener folds rapid repeated taps into one doClick call, so
    // onClickLnSearch does not fire twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.txtSuccess = Utils.findRequiredViewAsType(source, R.id.txtSuccess, "field 'txtSuccess'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.lnContent, "field 'lnContent'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The back arrow and the cancel text have no field on the activity and are held only here, so
    // that unbind can reach them.
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "method 'onClickBack'");
    view7f0a0550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "method 'onClickCancel'");
    view7f0a0d7b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ChatMembersActivity target = this.target;
    // Clearing target first marks the binding as spent, so a second unbind fails here instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerUsers = null;
    target.pgUser = null;
    target.edtSearch = null;
    target.lnSearch = null;
    target.lnEdiText = null;
    target.tvTitle = null;
    target.txtSuccess = null;
    target.frameLayout = null;
    target.lnContent = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    view7f0a0799.setOnClickListener(null);
    view7f0a0799 = null;
    view7f0a0550.setOnClickListener(null);
    view7f0a0550 = null;
    view7f0a0d7b.setOnClickListener(null);
    view7f0a0d7b = null;
  }
}
