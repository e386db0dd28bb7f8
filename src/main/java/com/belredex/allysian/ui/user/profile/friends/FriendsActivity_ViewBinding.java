package com.belredex.allysian.ui.user.profile.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.common.help.BundleHelp;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.user.profile.communicator.FragmentSearchCommunicator;
import com.belredex.allysian.ui.view.DisableSwipeViewPager;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import info.hoang8f.android.segmented.SegmentedGroup;
import java.util.ArrayList;
import javax.inject.Inject;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class FriendsActivity_ViewBinding implements Unbinder {
  private FriendsActivity target;
  private View ivBackArrowView;
  private View imgAddFriendView;
  private View lnSearchView;
  private View txtCancelView;

  @UiThread
  public FriendsActivity_ViewBinding(FriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsActivity_ViewBinding(final FriendsActivity target, View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", DisableSwipeViewPager.class);
    target.segmentedTabsFriends = Utils.findRequiredViewAsType(source, R.id.segmentedTabsFriends, "field 'segmentedTabsFriends'", SegmentedGroup.class);
    target.rbPending = Utils.findRequiredViewAsType(source, R.id.rbPending, "field 'rbPending'", RadioButton.class);
    target.rbFriends = Utils.findRequiredViewAsType(source, R.id.rbFriends, "field 'rbFriends'", RadioButton.class);
    target.rbFollowers = Utils.findRequiredViewAsType(source, R.id.rbFollowers, "field 'rbFollowers'", RadioButton.class);
    target.rbFollowing = Utils.findRequiredViewAsType(source, R.id.rbFollowing, "field 'rbFollowing'", RadioButton.class);
    target.rbPendingFollowers = Utils.findRequiredViewAsType(source, R.id.rbPendingFollowers, "field 'rbPendingFollowers'", RadioButton.class);
    target.rbBlocked = Utils.findRequiredViewAsType(source, R.id.rbBlocked, "field 'rbBlocked'", RadioButton.class);
    target.headerAllFriends = Utils.findRequiredViewAsType(source, R.id.headerAllFriends, "field 'headerAllFriends'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'btnBack' and method 'onBackClick'");
    target.btnBack = Utils.castView(view, R.id.ivBackArrow, "field 'btnBack'", ImageButton.class);
    ivBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.txtMessageAll = Utils.findRequiredViewAsType(source, R.id.txtMessageAll, "field 'txtMessageAll'", AppCompatTextView.class);
    target.txtSuccess = Utils.findRequiredViewAsType(source, R.id.txtSuccess, "field 'txtSuccess'", TextView.class);
    target.txtTitleFriends = Utils.findRequiredViewAsType(source, R.id.txtTitleFriends, "field 'txtTitleFriends'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgAddFriend, "field 'imgAddFriend' and method 'onClickAddFriend'");
    target.imgAddFriend = Utils.castView(view, R.id.imgAddFriend, "field 'imgAddFriend'", ImageView.class);
    imgAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddFriend();
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.lnContent, "field 'lnContent'", LinearLayout.class);
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    lnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "method 'onClickCancel'");
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.viewPager = null;
    target.segmentedTabsFriends = null;
    target.rbPending = null;
    target.rbFriends = null;
    target.rbFollowers = null;
    target.rbFollowing = null;
    target.rbPendingFollowers = null;
    target.rbBlocked = null;
    target.headerAllFriends = null;
    target.btnBack = null;
    target.txtMessageAll = null;
    target.txtSuccess = null;
    target.txtTitleFriends = null;
    target.imgAddFriend = null;
    target.edtSearch = null;
    target.lnContent = null;
    target.lnEdiText = null;
    target.lnSearch = null;

    ivBackArrowView.setOnClickListener(null);
    ivBackArrowView = null;
    imgAddFriendView.setOnClickListener(null);
    imgAddFriendView = null;
    lnSearchView.setOnClickListener(null);
    lnSearchView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
  }
}
