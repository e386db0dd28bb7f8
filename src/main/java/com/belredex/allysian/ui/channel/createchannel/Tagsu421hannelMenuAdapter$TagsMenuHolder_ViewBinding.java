/*
 * Binds a tag menu row holder's icon and title fields to the row's views by id. Unbind clears both
 * fields and throws if it is called a second time.
 */
package com.belredex.allysian.ui.channel.createchannel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class Tagsu421hannelMenuAdapter$TagsMenuHolder_ViewBinding implements Unbinder {
private Tagsu421hannelMenuAdapter.TagsMenuHolder target;

  public Tagsu421hannelMenuAdapter$TagsMenuHolder_ViewBinding(
      Tagsu421hannelMenuAdapter.TagsMenuHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    Tagsu421hannelMenuAdapter.TagsMenuHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
  }
}
