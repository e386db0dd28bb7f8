/*
 * Fills the activity's view fields from the inflated layout when the binder is created, and clears
 * them again in unbind. Each lookup is optional, so a view missing from the layout leaves its
 * field null instead of throwing. One binder serves one activity, and unbind can be called only
 * once.
 */
package com.altazo.common.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import br.com.mauker.materialsearchview.MaterialSearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.altazo.common.R;

public class SingleFragmentActivity_ViewBinding implements Unbinder {
  private SingleFragmentActivity target;

  @UiThread
  public SingleFragmentActivity_ViewBinding(SingleFragmentActivity target) {
    // Without an explicit source view, the lookups search the window's decor view, that is, the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleFragmentActivity_ViewBinding(SingleFragmentActivity target, View source) {
    this.target = target;

    // The id and field name are passed together, so a lookup of the wrong view type can be
    // reported against the field.
    target.mAppBarLayout = Utils.findOptionalViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findOptionalViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mFragmentContainer = Utils.findOptionalViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    target.mRootLayout = Utils.findOptionalViewAsType(source, R.id.root, "field 'mRootLayout'", LinearLayout.class);
    target.mSearchView = Utils.findOptionalViewAsType(source, R.id.search_view, "field 'mSearchView'", MaterialSearchView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCoordinatorLayout = Utils.findOptionalViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleFragmentActivity target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mFragmentContainer = null;
    target.mRootLayout = null;
    target.mSearchView = null;
    target.mToolbar = null;
    target.mCoordinatorLayout = null;
  }
}
