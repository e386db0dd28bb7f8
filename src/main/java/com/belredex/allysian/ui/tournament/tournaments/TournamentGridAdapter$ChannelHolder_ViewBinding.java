/*
 * Binds a tournament grid cell's image, edit-mode container, edit button and title, and wires
 * clicks on the edit button and on the root view to the holder. Clickable views are kept so unbind
 * can detach their listeners. unbind throws if it is called a second time.
 */
package com.belredex.allysian.ui.tournament.tournaments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class TournamentGridAdapter$ChannelHolder_ViewBinding implements Unbinder {
  private TournamentGridAdapter.ChannelHolder target;

  private View btnEditChannelView;

  private View rootView;

  public TournamentGridAdapter$ChannelHolder_ViewBinding(final TournamentGridAdapter.ChannelHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.ivChannel, "field 'ivChannel'", ImageView.class);
    target.editModeLayout = Utils.findRequiredViewAsType(source, R.id.edit_mode_layout, "field 'editModeLayout'", LinearLayout.class);
    // The edit button is both stored on the holder and wired to OnClickEditButton through a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.btnEditChannel, "field 'btnEditChannel' and method 'OnClickEditButton'");
    target.btnEditChannel = Utils.castView(view, R.id.btnEditChannel, "field 'btnEditChannel'", Button.class);
    btnEditChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEditButton();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    // The root view gets only a click listener and has no holder field, so this class keeps the
    // sole reference to it.
    view = Utils.findRequiredView(source, R.id.root, "method 'onItemClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    TournamentGridAdapter.ChannelHolder target = this.target;
    // Because target is nulled on the first call, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChannel = null;
    target.editModeLayout = null;
    target.btnEditChannel = null;
    target.tvTitle = null;

    // Listeners are removed so the views no longer call into the unbound holder.
    btnEditChannelView.setOnClickListener(null);
    btnEditChannelView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
