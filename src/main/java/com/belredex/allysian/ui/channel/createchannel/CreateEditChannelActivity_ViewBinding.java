/*
 * Binds the create/edit channel activity's view fields to views looked up by resource id. It also
 * wires the save and back buttons to the activity's handlers through debounced click listeners.
 * The one-argument constructor searches the window's decor view. unbind clears every bound field
 * and detaches both listeners, and it may be called only once per binding.
 */
package com.belredex.allysian.ui.channel.createchannel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import org.apmem.tools.layouts.FlowLayout;

public class CreateEditChannelActivity_ViewBinding implements Unbinder {
/**
 * Held until unbind. It is null afterwards, which marks the binding as already cleared.
 */
private CreateEditChannelActivity target;

  /**
   * The save button view, kept so unbind can remove its click listener.
   */
  private View view7f0a0ca4;

  /**
   * The back button view, kept so unbind can remove its click listener.
   */
  private View view7f0a00bb;

  /**
   * Uses the whole window decor view as the search root, so the activity's layout must already be
   * set. Otherwise the required lookups below fail.
   */
  public CreateEditChannelActivity_ViewBinding(CreateEditChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateEditChannelActivity_ViewBinding(final CreateEditChannelActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type.
    // The quoted string names the field or method in that error.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'", AppCompatTextView.class);
    target.layoutFlow = Utils.findRequiredViewAsType(source, R.id.layoutFlow, "field 'layoutFlow'", FlowLayout.class);
    target.rvTagsMenu = Utils.findRequiredViewAsType(source, R.id.rvTagsMenu, "field 'rvTagsMenu'", RecyclerView.class);
    target.tagsHolder = Utils.findRequiredViewAsType(source, R.id.tagsHolder, "field 'tagsHolder'", ScrollView.class);
    target.llDescription = Utils.findRequiredViewAsType(source, R.id.llDescription, "field 'llDescription'", LinearLayout.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.llCategory, "field 'llCategory'", LinearLayout.class);
    target.llCTA = Utils.findRequiredViewAsType(source, R.id.llCTA, "field 'llCTA'", LinearLayout.class);
    target.llFollowers = Utils.findRequiredViewAsType(source, R.id.llFollowers, "field 'llFollowers'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.llComments, "field 'llComments'", LinearLayout.class);
    target.ivSelectImage = Utils.findRequiredViewAsType(source, R.id.ivSelectImage, "field 'ivSelectImage'", ImageView.class);
    target.tvUploadImage = Utils.findRequiredViewAsType(source, R.id.tvUploadImage, "field 'tvUploadImage'", TextView.class);
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    // One local serves each clickable view in turn, so it is copied into a field before being
    // reused.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'OnClickSave'");
    view7f0a0ca4 = view;
    // The debouncing listener drops rapid repeat clicks, so OnClickSave is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'OnClickBack'");
    view7f0a00bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    CreateEditChannelActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderTitle = null;
    target.layoutFlow = null;
    target.rvTagsMenu = null;
    target.tagsHolder = null;
    target.llDescription = null;
    target.llCategory = null;
    target.llCTA = null;
    target.llFollowers = null;
    target.llShare = null;
    target.llComments = null;
    target.ivSelectImage = null;
    target.tvUploadImage = null;
    target.divider1 = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    view7f0a0ca4.setOnClickListener(null);
    view7f0a0ca4 = null;
    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
  }
}
