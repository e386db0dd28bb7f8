/*
 * Binds the notification_remote_view layout to typed references for its icon image and message
 * text. Either inflate overload loads the layout and passes its root to bind. bind looks up both
 * children by id and builds the binding, or throws if one is absent. getRoot returns the
 * RelativeLayout at the top of the layout.
 */
package com.altazo.app_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altazo.app_common.R;

public final class NotificationRemoteViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationMessage;

  private NotificationRemoteViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationIcon, @NonNull TextView notificationMessage) {
    this.rootView = rootView;
    this.notificationIcon = notificationIcon;
    this.notificationMessage = notificationMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRemoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRemoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent; when attaching is asked for, it is done by hand on the next lines.
    View root = inflater.inflate(R.layout.notification_remote_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRemoteViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new NotificationRemoteViewBinding((RelativeLayout) rootView, notificationIcon,
          notificationMessage);
    }
    // getResourceName gives the full resource name, so a missing icon produces a message ending in
    // the package, type and entry, such as ":id/notification_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
