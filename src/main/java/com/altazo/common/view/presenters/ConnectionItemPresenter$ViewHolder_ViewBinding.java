/*
 * Fills and clears the view fields of ConnectionItemPresenter.ViewHolder. The constructor looks up
 * each of five views in source by id and stores it on the holder, and unbind later sets every one
 * back to null so the holder stops referencing them.
 */
package com.altazo.common.view.presenters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altazo.common.R;

public class ConnectionItemPresenter$ViewHolder_ViewBinding implements Unbinder {
  private ConnectionItemPresenter.ViewHolder target;

  @UiThread
  public ConnectionItemPresenter$ViewHolder_ViewBinding(ConnectionItemPresenter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is another class; the quoted
    // field name is only used in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.textView_subtitle, "field 'subtitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.imageView_image, "field 'image'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConnectionItemPresenter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.image = null;
    target.checkBox = null;
    target.arrow = null;
  }
}
