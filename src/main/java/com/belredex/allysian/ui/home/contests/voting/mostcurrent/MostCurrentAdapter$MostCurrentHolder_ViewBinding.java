/*
 * Looks up each view of a grid card by id in the source view and stores it in the holder's fields,
 * and unbind clears those fields again. Each lookup is required, so a layout that lacks one of
 * these ids fails while the binding is built rather than leaving a null field.
 */
package com.belredex.allysian.ui.home.contests.voting.mostcurrent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.CirclePhoto;

public class MostCurrentAdapter$MostCurrentHolder_ViewBinding implements Unbinder {
	private MostCurrentAdapter.MostCurrentHolder target;

	public MostCurrentAdapter$MostCurrentHolder_ViewBinding(final MostCurrentAdapter.MostCurrentHolder target,
			View source) {
		this.target = target;

		target.iv_Photo = Utils.findRequiredViewAsType(source, R.id.iv_Photo, "field 'iv_Photo'", ImageView.class);
		target.iv_Avatar = Utils.findRequiredViewAsType(source, R.id.iv_Avatar, "field 'iv_Avatar'", CirclePhoto.class);
		target.iv_Like = Utils.findRequiredViewAsType(source, R.id.iv_Like, "field 'iv_Like'", ImageView.class);
		target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
		target.tv_Vote_Count = Utils.findRequiredViewAsType(source, R.id.tv_Vote_Count, "field 'tv_Vote_Count'",
				TextView.class);
	}

	@Override
	public void unbind() {
		MostCurrentAdapter.MostCurrentHolder target = this.target;
		// A second unbind call throws instead of passing silently, because the first call set
		// target to null.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.iv_Photo = null;
		target.iv_Avatar = null;
		target.iv_Like = null;
		target.tv_Name = null;
		target.tv_Vote_Count = null;
	}
}
