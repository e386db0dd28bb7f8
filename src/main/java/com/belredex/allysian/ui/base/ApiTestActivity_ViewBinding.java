/*
 * Connects ApiTestActivity's two ImageView fields and its notification button to the inflated
 * views. unbind reverses this so the activity is no longer referenced.
 */
package com.belredex.allysian.ui.base;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ApiTestActivity_ViewBinding implements Unbinder {
  private ApiTestActivity target;

  private View btnNotificationView;

  public ApiTestActivity_ViewBinding(ApiTestActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ApiTestActivity_ViewBinding(final ApiTestActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, with the quoted field name in the message.
    target.ivSound = Utils.findRequiredViewAsType(source, R.id.item_message_audio_icon, "field 'ivSound'", ImageView.class);
    target.ivTest = Utils.findRequiredViewAsType(source, R.id.ivTest, "field 'ivTest'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_notification, "method 'onNotification'");
    btnNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotification();
      }
    });
  }

  @Override
  public void unbind() {
    ApiTestActivity target = this.target;
    // Because target is cleared first, a second unbind call fails here instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSound = null;
    target.ivTest = null;

    btnNotificationView.setOnClickListener(null);
    btnNotificationView = null;
  }
}
