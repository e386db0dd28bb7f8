/*
 * Binds TagsUserAdapter.UserHolder to its row layout. The constructor looks up five required child
 * views, stores them in the holder's fields and attaches debounced click listeners. The avatar and
 * the name both call showUserProfile, while the phone and message icons call callPhone and
 * callMessage. unbind reverses all of this and can run only once.
 */
package com.belredex.allysian.ui.tags.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class TagsUserAdapter$UserHolder_ViewBinding implements Unbinder {
  private TagsUserAdapter.UserHolder target;

  /**
   * The clickable views are kept so that unbind can detach their listeners; tvCountry has no click
   * handler, so it needs no such field.
   */
  private View ivUserClickView;

  private View tvNameClickView;

  private View ivPhoneClickView;

  private View ivMessageClickView;

  public TagsUserAdapter$UserHolder_ViewBinding(final TagsUserAdapter.UserHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.ivUser, "field 'ivUser' and method 'showUserProfile'");
    target.ivUser = Utils.castView(view, R.id.ivUser, "field 'ivUser'", ImageView.class);
    ivUserClickView = view;
    // Debouncing drops a second click that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUserProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'showUserProfile'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUserProfile();
      }
    });
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPhone, "field 'ivPhone' and method 'callPhone'");
    target.ivPhone = Utils.castView(view, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    ivPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'callMessage'");
    target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    ivMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callMessage();
      }
    });
  }

  @Override
  public void unbind() {
    TagsUserAdapter.UserHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvName = null;
    target.tvCountry = null;
    target.ivPhone = null;
    target.ivMessage = null;

    // Detaching the listeners stops the views from keeping the holder reachable through the
    // anonymous click classes.
    ivUserClickView.setOnClickListener(null);
    ivUserClickView = null;
    tvNameClickView.setOnClickListener(null);
    tvNameClickView = null;
    ivPhoneClickView.setOnClickListener(null);
    ivPhoneClickView = null;
    ivMessageClickView.setOnClickListener(null);
    ivMessageClickView = null;
  }
}
