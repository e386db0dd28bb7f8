/*
 * Binds the two views of a tag-group row to a TagsMenuSelectAdapter.TagHolder and clears them
 * again. The constructor looks up each view by id in the row view and stores it on the holder, and
 * unbind nulls those fields together with the stored target.
 */
package com.belredex.allysian.ui.tags;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import org.apmem.tools.layouts.FlowLayout;

public class TagsMenuSelectAdapter$TagHolder_ViewBinding implements Unbinder {
  private TagsMenuSelectAdapter.TagHolder target;

  public TagsMenuSelectAdapter$TagHolder_ViewBinding(TagsMenuSelectAdapter.TagHolder target,
      View source) {
    this.target = target;

    target.tvTagTitle = Utils.findRequiredViewAsType(source, R.id.tvTagTitle, "field 'tvTagTitle'", AppCompatTextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    TagsMenuSelectAdapter.TagHolder target = this.target;
    // Because target is nulled on the first unbind, a second call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagTitle = null;
    target.flowLayout = null;
  }
}
