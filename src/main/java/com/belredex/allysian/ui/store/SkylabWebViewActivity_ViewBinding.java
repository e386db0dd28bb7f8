/*
 * Connects SkylabWebViewActivity to its layout with ButterKnife: it finds each required view under
 * a root view, stores it in the activity's package-visible fields, and attaches click listeners
 * for the menu, back and refresh buttons. unbind reverses this by clearing every field and
 * removing every listener. The clickable views are kept in this object so unbind can detach them
 * later.
 */
package com.belredex.allysian.ui.store;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class SkylabWebViewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind, which also marks the bindings as cleared.
   */
  private SkylabWebViewActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners.
   */
  private View menuButtonView;
  private View backButtonView;
  private View refreshButtonView;

  public SkylabWebViewActivity_ViewBinding(SkylabWebViewActivity target) {
    // With no explicit root, the window's decor view is searched, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SkylabWebViewActivity_ViewBinding(final SkylabWebViewActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing or has the wrong
    // type; the quoted text names the field in that error message.
    target.arrowImageView = Utils.findRequiredViewAsType(source, R.id.activity_menu_store_arrow_view, "field 'arrowImageView'", ImageView.class);
    target.emptyContainerView = Utils.findRequiredView(source, R.id.activity_menu_store_empty_view, "field 'emptyContainerView'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webViewStore, "field 'webView'", WebView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.txtTitleAddressBook = Utils.findRequiredViewAsType(source, R.id.txtTitleAddressBook, "field 'txtTitleAddressBook'", AppCompatTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_menu_store_progress_bar_view, "field 'progressBar'", ProgressBar.class);
    View view;
    // One lookup serves both the menuView field and its click handler, and the view is then cast
    // to ImageButton for the field.
    view = Utils.findRequiredView(source, R.id.activity_menu_store_menu_view, "field 'menuView' and method 'onMenuButtonClick'");
    target.menuView = Utils.castView(view, R.id.activity_menu_store_menu_view, "field 'menuView'", ImageButton.class);
    this.menuButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_menu_store_back_view, "field 'backView' and method 'onBackClick'");
    target.backView = Utils.castView(view, R.id.activity_menu_store_back_view, "field 'backView'", ImageButton.class);
    this.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The refresh button has only a click handler and no field, so the activity reaches it only
    // through onRefresh.
    view = Utils.findRequiredView(source, R.id.activity_menu_store_refresh_button, "method 'onRefresh'");
    this.refreshButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefresh();
      }
    });
  }

  @Override
  public void unbind() {
    SkylabWebViewActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding stops referring to the activity even
    // if a later step throws.
    this.target = null;

    target.arrowImageView = null;
    target.emptyContainerView = null;
    // After this the activity's null checks on webView and refreshLayout take their early-exit
    // paths.
    target.webView = null;
    target.refreshLayout = null;
    target.txtTitleAddressBook = null;
    target.progressBar = null;
    target.menuView = null;
    target.backView = null;

    // Removing the listeners keeps the views from holding references back to the activity through
    // the handlers.
    this.menuButtonView.setOnClickListener(null);
    this.menuButtonView = null;
    this.backButtonView.setOnClickListener(null);
    this.backButtonView = null;
    this.refreshButtonView.setOnClickListener(null);
    this.refreshButtonView = null;
  }
}
