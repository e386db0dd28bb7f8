/*
 * Binds the participant list screen's views and its edit and back click handlers, and releases
 * them in unbind. The one-argument constructor searches the window's decor view, so it can only
 * run after the content view is set. Required views that are missing or of the wrong type make
 * binding throw. The edit and back views are kept so unbind can remove their listeners after
 * clearing the activity's fields.
 */
package com.belredex.allysian.ui.chat.details.group;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ParticipantListAvtivity_ViewBinding implements Unbinder {
  private ParticipantListAvtivity target;

  private View tvEditView;

  private View ivBackArrowView;

  public ParticipantListAvtivity_ViewBinding(ParticipantListAvtivity target) {
    // Searches the whole window hierarchy, which is only filled once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ParticipantListAvtivity_ViewBinding(final ParticipantListAvtivity target, View source) {
    this.target = target;

    View view;
    // Each of these lookups throws if the layout lacks the id or the view has another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvParts = Utils.findRequiredViewAsType(source, R.id.rvParts, "field 'rvParts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onEditClick'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // Debounced, so a quick double tap opens the edit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'onBackClick'");
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", ImageButton.class);
    ivBackArrowView = view;
    // Also debounced, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.txtNumOfParticipant = Utils.findRequiredViewAsType(source, R.id.txtNumOfParticipant, "field 'txtNumOfParticipant'", TextView.class);
  }

  @Override
  public void unbind() {
    ParticipantListAvtivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvParts = null;
    target.tvEdit = null;
    target.ivBackArrow = null;
    target.txtNumOfParticipant = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    ivBackArrowView.setOnClickListener(null);
    ivBackArrowView = null;
  }
}
