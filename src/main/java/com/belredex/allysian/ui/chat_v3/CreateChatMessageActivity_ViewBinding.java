/*
 * Connects CreateChatMessageActivity's fields and click handlers to views in its layout, and
 * undoes that on unbind. The constructor looks up each required view by id, assigns the matching
 * field, and attaches debouncing listeners that call onSendMessageClick and onBackClick. unbind
 * clears the fields and listeners and may run only once.
 */
package com.belredex.allysian.ui.chat_v3;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.R;

public class CreateChatMessageActivity_ViewBinding implements Unbinder {
  private CreateChatMessageActivity target;

  /**
   * Kept so unbind can detach the click listeners from the exact views they were set on.
   */
  private View sendMessageView;
  private View backView;

  public CreateChatMessageActivity_ViewBinding(CreateChatMessageActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CreateChatMessageActivity_ViewBinding(final CreateChatMessageActivity target,
      View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    View view = Utils.findRequiredView(source, R.id.tvSendMessage, "field 'tvSendMessage' and method 'onSendMessageClick'");
    target.tvSendMessage = Utils.castView(view, R.id.tvSendMessage, "field 'tvSendMessage'", AppCompatTextView.class);
    sendMessageView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not start two
    // sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageClick();
      }
    });
    target.etMessageInput = Utils.findRequiredViewAsType(source, R.id.etMessageInput, "field 'etMessageInput'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CreateChatMessageActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.tvSendMessage = null;
    target.etMessageInput = null;

    // Detaching the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
