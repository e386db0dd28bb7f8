package com.belredex.allysian.ui.createpost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.activities.LocationSelectActivity;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.sdk.enums.ConnectionApiMap;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.ConnectionResponse;
import com.altazo.sdk.responses.LocationResponse;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.Navigator;
import com.google.android.material.appbar.AppBarLayout;
import java.util.ArrayList;
import javax.inject.Inject;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class PostSettingsActivity_ViewBinding implements Unbinder {
  private PostSettingsActivity target;
  private View btnBackView;
  private View locationsLayoutView;
  private View mentionsLayoutView;
  private View btnDoneView;

  @UiThread
  public PostSettingsActivity_ViewBinding(PostSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostSettingsActivity_ViewBinding(final PostSettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.inputLocations, "field 'tvLocation'", AppCompatTextView.class);
    target.tvMentions = Utils.findRequiredViewAsType(source, R.id.inputMentions, "field 'tvMentions'", AppCompatTextView.class);
    target.rbEveryoneVisibility = Utils.findRequiredViewAsType(source, R.id.rb_everyone_visibility, "field 'rbEveryoneVisibility'", AppCompatRadioButton.class);
    target.rbOnlyTaggedVisibility = Utils.findRequiredViewAsType(source, R.id.rb_onlytagged_visibility, "field 'rbOnlyTaggedVisibility'", AppCompatRadioButton.class);
    target.cbFollowersVisibility = Utils.findRequiredViewAsType(source, R.id.cb_followers_visibility, "field 'cbFollowersVisibility'", AppCompatCheckBox.class);
    target.cbFollowingVisibility = Utils.findRequiredViewAsType(source, R.id.cb_following_visibility, "field 'cbFollowingVisibility'", AppCompatCheckBox.class);
    target.cbFriendsVisibility = Utils.findRequiredViewAsType(source, R.id.cb_friends_visibility, "field 'cbFriendsVisibility'", AppCompatCheckBox.class);
    target.switchFacebookShare = Utils.findRequiredViewAsType(source, R.id.switch_share_facebook, "field 'switchFacebookShare'", SwitchCompat.class);
    target.switchInstagramShare = Utils.findRequiredViewAsType(source, R.id.switch_share_instagram, "field 'switchInstagramShare'", SwitchCompat.class);
    target.switchMoreShare = Utils.findRequiredViewAsType(source, R.id.switch_share_more, "field 'switchMoreShare'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.locations_layout, "field 'locationLayout' and method 'onLocationsLayoutClicked'");
    target.locationLayout = Utils.castView(view, R.id.locations_layout, "field 'locationLayout'", ConstraintLayout.class);
    locationsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationsLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mentions_layout, "field 'mentionsLayout' and method 'onClickMentionsLayout'");
    target.mentionsLayout = Utils.castView(view, R.id.mentions_layout, "field 'mentionsLayout'", ConstraintLayout.class);
    mentionsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMentionsLayout();
      }
    });
    target.visibilityLayout = Utils.findRequiredViewAsType(source, R.id.visibility_layout, "field 'visibilityLayout'", ConstraintLayout.class);
    target.visibilityEveryoneLayout = Utils.findRequiredViewAsType(source, R.id.visibility_everyone_layout, "field 'visibilityEveryoneLayout'", ConstraintLayout.class);
    target.visibilityOnlyTaggedLayout = Utils.findRequiredViewAsType(source, R.id.visibility_onlytagged_layout, "field 'visibilityOnlyTaggedLayout'", ConstraintLayout.class);
    target.visibilityFriendsLayout = Utils.findRequiredViewAsType(source, R.id.visibility_friends_layout, "field 'visibilityFriendsLayout'", ConstraintLayout.class);
    target.visibilityFollowersLayout = Utils.findRequiredViewAsType(source, R.id.visibility_followers_layout, "field 'visibilityFollowersLayout'", ConstraintLayout.class);
    target.visibilityFollowingLayout = Utils.findRequiredViewAsType(source, R.id.visibility_following_layout, "field 'visibilityFollowingLayout'", ConstraintLayout.class);
    target.shareFacebookLayout = Utils.findRequiredViewAsType(source, R.id.share_facebook_layout, "field 'shareFacebookLayout'", ConstraintLayout.class);
    target.shareInstagramLayout = Utils.findRequiredViewAsType(source, R.id.share_instagram_layout, "field 'shareInstagramLayout'", ConstraintLayout.class);
    target.shareMoreLayout = Utils.findRequiredViewAsType(source, R.id.share_more_layout, "field 'shareMoreLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btn_done' and method 'onClickDone'");
    target.btn_done = Utils.castView(view, R.id.btn_done, "field 'btn_done'", AppCompatTextView.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.tvMentions = null;
    target.rbEveryoneVisibility = null;
    target.rbOnlyTaggedVisibility = null;
    target.cbFollowersVisibility = null;
    target.cbFollowingVisibility = null;
    target.cbFriendsVisibility = null;
    target.switchFacebookShare = null;
    target.switchInstagramShare = null;
    target.switchMoreShare = null;
    target.locationLayout = null;
    target.mentionsLayout = null;
    target.visibilityLayout = null;
    target.visibilityEveryoneLayout = null;
    target.visibilityOnlyTaggedLayout = null;
    target.visibilityFriendsLayout = null;
    target.visibilityFollowersLayout = null;
    target.visibilityFollowingLayout = null;
    target.shareFacebookLayout = null;
    target.shareInstagramLayout = null;
    target.shareMoreLayout = null;
    target.btn_done = null;
    target.scrollView = null;
    target.appBarLayout = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    locationsLayoutView.setOnClickListener(null);
    locationsLayoutView = null;
    mentionsLayoutView.setOnClickListener(null);
    mentionsLayoutView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
