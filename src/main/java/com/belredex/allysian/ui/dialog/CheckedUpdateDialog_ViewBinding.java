/*
 * ButterKnife binding for CheckedUpdateDialog: the constructor copies seven views from source into
 * the dialog's fields and routes clicks on three of them to the dialog's onClick. Each clickable
 * view is kept in its own field so that unbind can detach its listener later. unbind clears the
 * stored target first, so a second call throws instead of repeating the work.
 */
package com.belredex.allysian.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BlurringView;

public class CheckedUpdateDialog_ViewBinding implements Unbinder {
  private CheckedUpdateDialog target;

  /**
   * The three view fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131365131;

  private View view2131365140;

  private View view2131365132;

  public CheckedUpdateDialog_ViewBinding(final CheckedUpdateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type, so layout and fields must stay in step.
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
    target.tv_Content = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'tv_Content'", TextView.class);
    // The view is found once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_Go_To_Store, "field 'tv_Go_To_Store' and method 'onClick'");
    target.tv_Go_To_Store = Utils.castView(view, R.id.tv_Go_To_Store, "field 'tv_Go_To_Store'", TextView.class);
    view2131365131 = view;
    // A DebouncingOnClickListener ignores further clicks until it is re-enabled on the next
    // main-thread pass, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.blurringView = Utils.findRequiredViewAsType(source, R.id.blurringView, "field 'blurringView'", BlurringView.class);
    target.ln_Alert = Utils.findRequiredViewAsType(source, R.id.ln_Alert, "field 'ln_Alert'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_Ignore, "field 'tv_Ignore' and method 'onClick'");
    target.tv_Ignore = Utils.castView(view, R.id.tv_Ignore, "field 'tv_Ignore'", TextView.class);
    view2131365132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Show, "field 'tv_Show' and method 'onClick'");
    target.tv_Show = Utils.castView(view, R.id.tv_Show, "field 'tv_Show'", TextView.class);
    view2131365140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckedUpdateDialog target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Title = null;
    target.tv_Content = null;
    target.tv_Go_To_Store = null;
    target.blurringView = null;
    target.ln_Alert = null;
    target.tv_Ignore = null;
    target.tv_Show = null;

    // Listeners are detached because the anonymous listeners hold the dialog and would keep it
    // reachable from the views.
    view2131365131.setOnClickListener(null);
    view2131365131 = null;
    view2131365132.setOnClickListener(null);
    view2131365132 = null;
    view2131365140.setOnClickListener(null);
    view2131365140 = null;
  }
}
