/*
 * Connects a WinnersHolder to its item view. The constructor looks up five child views by id and
 * stores them in the holder's fields, and unbind clears those fields along with its own reference
 * to the holder.
 */
package com.belredex.allysian.ui.home.contests.voting.winners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.CirclePhoto;

public class WinnersAdapter$WinnersHolder_ViewBinding implements Unbinder {
  private WinnersAdapter.WinnersHolder target;

  public WinnersAdapter$WinnersHolder_ViewBinding(WinnersAdapter.WinnersHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name if the id is absent from the item
    // layout or the view is not of the requested class.
    target.iv_Photo = Utils.findRequiredViewAsType(source, R.id.iv_Photo, "field 'iv_Photo'", ImageView.class);
    target.iv_Avatar = Utils.findRequiredViewAsType(source, R.id.iv_Avatar, "field 'iv_Avatar'", CirclePhoto.class);
    target.iv_Like = Utils.findRequiredViewAsType(source, R.id.iv_Like, "field 'iv_Like'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_Vote_Count = Utils.findRequiredViewAsType(source, R.id.tv_Vote_Count, "field 'tv_Vote_Count'", TextView.class);
  }

  @Override
  public void unbind() {
    WinnersAdapter.WinnersHolder target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Photo = null;
    target.iv_Avatar = null;
    target.iv_Like = null;
    target.tv_Name = null;
    target.tv_Vote_Count = null;
  }
}
