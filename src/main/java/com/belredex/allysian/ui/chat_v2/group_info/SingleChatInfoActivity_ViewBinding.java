/*
 * Binds SingleChatInfoActivity's views and connects five clickable views to the activity's
 * handlers: avatar, do-not-disturb switch, delete row, back arrow and block row. Fifteen views are
 * assigned to activity fields by id. The five clickable views are also kept here so unbind can
 * remove their listeners after clearing the activity's fields. unbind may run once; a second call
 * throws.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import org.apmem.tools.layouts.FlowLayout;

public class SingleChatInfoActivity_ViewBinding implements Unbinder {
  private SingleChatInfoActivity target;

  /**
   * These references exist only so unbind can detach listeners. blockClickable has no matching
   * field on the activity.
   */
  private View avatarClickable;
  private View dndClickable;
  private View deleteClickable;
  private View backArrowClickable;
  private View blockClickable;


  /**
   * Uses the window's decor view as the root, so lookups search the whole window. It only works
   * after setContentView has inflated the layout.
   */
  public SingleChatInfoActivity_ViewBinding(SingleChatInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required. A layout lacking any of these ids throws
   * IllegalStateException, with the description string naming the field or method.
   */
  public SingleChatInfoActivity_ViewBinding(final SingleChatInfoActivity target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    // The layout id is spelled ivAvartar while the field is ivAvatar. The id must match the layout
    // exactly.
    View view = Utils.findRequiredView(source, R.id.ivAvartar, "field 'ivAvatar' and method 'onProfileClick'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvartar, "field 'ivAvatar'", ImageView.class);
    avatarClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();

      }
    });
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.swDisturb, "field 'swDisturb' and method 'setDND'");
    target.swDisturb = Utils.castView(view, R.id.swDisturb, "field 'swDisturb'", SwitchCompat.class);
    dndClickable = view;
    // For a SwitchCompat, the checked state flips before this listener runs, which is what setDND
    // relies on when it reads isChecked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.setDND();

      }
    });
    view = Utils.findRequiredView(source, R.id.llDelete, "field 'llDelete' and method 'onDeleteClick'");
    target.llDelete = Utils.castView(view, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    deleteClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.onDeleteClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    // The back arrow is an ImageButton, so the cast names that type. A layout using another widget
    // here would fail the cast at bind time.
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'onBackClick'");
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", ImageButton.class);
    backArrowClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.layoutFlow = Utils.findRequiredViewAsType(source, R.id.layoutFlow, "field 'layoutFlow'", FlowLayout.class);
    target.layout_participants = Utils.findRequiredViewAsType(source, R.id.layout_participants, "field 'layout_participants'", LinearLayout.class);
    target.layout_tags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layout_tags'", LinearLayout.class);
    target.members_ll = Utils.findRequiredViewAsType(source, R.id.members_ll, "field 'members_ll'", LinearLayout.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.tvBlock = Utils.findRequiredViewAsType(source, R.id.tvBlock, "field 'tvBlock'", TextView.class);
    target.tv_number_user = Utils.findRequiredViewAsType(source, R.id.tv_number_user, "field 'tv_number_user'", TextView.class);
    // Looked up only for its click. No field receives this view, which is why the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.llBlock, "method 'onBlockClick'");
    blockClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.onBlockClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable after this.target is nulled, so its fields can
    // still be cleared below.
    SingleChatInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llContainer = null;
    target.ivAvatar = null;
    target.ivCall = null;
    target.swDisturb = null;
    target.llDelete = null;
    target.tvName = null;
    target.tvLocation = null;
    target.ivBackArrow = null;
    target.layoutFlow = null;
    target.layout_participants = null;
    target.layout_tags = null;
    target.members_ll = null;
    target.tv_filter = null;
    target.tvBlock = null;
    target.tv_number_user = null;

    // Listeners are detached through the stored views because the activity's fields for these
    // views are already null at this point.
    avatarClickable.setOnClickListener(null);
    avatarClickable = null;
    dndClickable.setOnClickListener(null);
    dndClickable = null;
    deleteClickable.setOnClickListener(null);
    deleteClickable = null;
    backArrowClickable.setOnClickListener(null);
    backArrowClickable = null;
    blockClickable.setOnClickListener(null);
    blockClickable = null;
  }
}
