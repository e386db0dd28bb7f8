/*
 * Wires a TopUserHolder to its row view through ButterKnife. The constructor looks up the four
 * views by id, and each lookup fails if the view is missing or has the wrong type. It attaches a
 * debounced click listener on the avatar that calls onUserAvatarClick, and resolves the two
 * colours from the view's context. unbind clears the view fields and detaches the listener; it may
 * run only once, and a second call throws IllegalStateException.
 */
package com.belredex.allysian.ui.top_user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class TopUserHolder_ViewBinding implements Unbinder {
  private TopUserHolder target;

  private View ivUserAvatarView;

  public TopUserHolder_ViewBinding(final TopUserHolder target, View source) {
    this.target = target;

    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txtNumber, "field 'txtNumber'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the cast view and the clickable
    // view are the same object.
    view = Utils.findRequiredView(source, R.id.ivUserAvatar, "field 'ivUserAvatar' and method 'onUserAvatarClick'");
    target.ivUserAvatar = Utils.castView(view, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    // Kept separately so unbind can still remove the listener after target.ivUserAvatar has been
    // cleared.
    ivUserAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAvatarClick();
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    Context context = source.getContext();
    // Colours are resolved once, when binding, from the row's context.
    target.holderColor = ContextCompat.getColor(context, R.color.place_holder_gray);
    target.whiteColor = ContextCompat.getColor(context, android.R.color.white);
  }

  @Override
  public void unbind() {
    TopUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The colour ints are left as they are; only view references are dropped.
    target.txtNumber = null;
    target.ivUserAvatar = null;
    target.txtName = null;
    target.txtLocation = null;

    ivUserAvatarView.setOnClickListener(null);
    ivUserAvatarView = null;
  }
}
