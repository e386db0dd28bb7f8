/*
 * Connects MainActivity's view fields and click handlers to the views in a layout tree, and later
 * releases them. The constructor looks up each view by resource id, casts it to the field's type
 * and stores it on the activity. Views that also handle taps are kept in this object's own fields,
 * with a debouncing listener that calls back into the activity. unbind must follow construction
 * exactly once: it clears the activity's view fields, detaches every listener and drops this
 * object's references, so the view tree no longer points at the activity.
 */
package com.belredex.allysian.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.layout.LiveStreamContentLayout;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;
import com.belredex.allysian.ui.view.ChatNoficationView;
import com.belredex.allysian.ui.view.SearchBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MainActivity target;

  /**
   * Each ClickView field holds a view that received a click listener, kept only so unbind can
   * remove that listener; imgSetting, btn_menu, clickMask and userImage have no matching activity
   * field.
   */
  private View layoutFavoritesClickView;

  private View layoutNotificationClickView;

  private View imageTitleClickView;

  private View btnLogoutClickView;

  private View btnSettingClickView;

  private View imgSettingClickView;

  private View imgLiveClickView;

  private View btnCreateGroupsClickView;

  private View btnCreatePagesClickView;

  private View editGroupsButtonClickView;

  private View createChallengeButtonClickView;

  private View btnCreateChannelClickView;

  private View editChannelButtonClickView;

  private View tvSaveClickView;

  private View btnMenuClickView;

  private View clickMaskClickView;

  private View userImageClickView;

  /**
   * Uses the window's decor view as the search root, so every id below must be found somewhere in
   * the activity's whole window hierarchy; call it only after the content view has been set,
   * otherwise the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit source view, so the same activity fields can be filled from any tree
   * that holds these ids. Every lookup here is required: a missing id makes the library throw
   * IllegalStateException with the quoted description, and a view of the wrong class makes the
   * cast fail; fields assigned before the failure stay set on the activity.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the lookup happens once and
    // the same instance is cast, stored and wired.
    View view;
    target.versioncode = Utils.findRequiredViewAsType(source, R.id.versioncode, "field 'versioncode'", TextView.class);
    target.versionbuild = Utils.findRequiredViewAsType(source, R.id.versionbuild, "field 'versionbuild'", TextView.class);
    // The description names both the field and the handler, so a missing layoutFavorites view
    // reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.layoutFavorites, "field 'layoutFavorites' and method 'onFavoriteClicked'");
    target.layoutFavorites = Utils.castView(view, R.id.layoutFavorites, "field 'layoutFavorites'", RelativeLayout.class);
    layoutFavoritesClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread, so two taps in the same frame, even on different bound views,
    // trigger only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClicked();
      }
    });
    target.imgFavorites = Utils.findRequiredViewAsType(source, R.id.imgFavorites, "field 'imgFavorites'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutNotification, "field 'layoutNotification' and method 'onNotificationButtonClick'");
    target.layoutNotification = Utils.castView(view, R.id.layoutNotification, "field 'layoutNotification'", RelativeLayout.class);
    layoutNotificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationButtonClick();
      }
    });
    target.btnNotification = Utils.findRequiredViewAsType(source, R.id.btn_notification, "field 'btnNotification'", Button.class);
    target.layoutTopBar = Utils.findRequiredViewAsType(source, R.id.relativeTopBar, "field 'layoutTopBar'", RelativeLayout.class);
    target.recyclerSecondNavigation = Utils.findRequiredViewAsType(source, R.id.recyclerSecondNavigation, "field 'recyclerSecondNavigation'", RecyclerView.class);
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
    // Tapping the title image calls onChangeViralityContest; the title text tv_Title bound just
    // above has no listener.
    view = Utils.findRequiredView(source, R.id.imageTitle, "field 'imageTitle' and method 'onChangeViralityContest'");
    target.imageTitle = Utils.castView(view, R.id.imageTitle, "field 'imageTitle'", ImageView.class);
    imageTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeViralityContest();
      }
    });
    target.tvAlertNoConnection = Utils.findRequiredViewAsType(source, R.id.tvAlertNoConnection, "field 'tvAlertNoConnection'", TextView.class);
    target.chatNoficationView = Utils.findRequiredViewAsType(source, R.id.chatNotification, "field 'chatNoficationView'", ChatNoficationView.class);
    // btn_logout is bound as a TextView, so any TextView subclass declared at this id in the
    // layout satisfies the cast.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'tapedOnLogOut'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", TextView.class);
    btnLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapedOnLogOut();
      }
    });
    // btn_setting and the imgSetting icon below each get their own listener calling
    // tapedOnSetting, so both taps lead to the same handler, but imgSetting is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btn_setting' and method 'tapedOnSetting'");
    target.btn_setting = Utils.castView(view, R.id.btn_setting, "field 'btn_setting'", TextView.class);
    btnSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapedOnSetting();
      }
    });
    // Listener-only binding, so its description lists just the method, which is what a missing
    // view would report.
    view = Utils.findRequiredView(source, R.id.imgSetting, "method 'tapedOnSetting'");
    imgSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapedOnSetting();
      }
    });
    // img_live is cast to AppCompatImageButton; if the layout declares another view class at this
    // id, the cast throws.
    view = Utils.findRequiredView(source, R.id.img_live, "field 'imgLive' and method 'onViewClicked'");
    target.imgLive = Utils.castView(view, R.id.img_live, "field 'imgLive'", AppCompatImageButton.class);
    imgLiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txt_live_indicator = Utils.findRequiredViewAsType(source, R.id.txt_live_indicator, "field 'txt_live_indicator'", AppCompatTextView.class);
    target.rlCategoryManage = Utils.findRequiredViewAsType(source, R.id.rlCategoryManage, "field 'rlCategoryManage'", RelativeLayout.class);
    target.rlGroupsManage = Utils.findRequiredViewAsType(source, R.id.rlGroupsManage, "field 'rlGroupsManage'", RelativeLayout.class);
    target.rlChallengeManage = Utils.findRequiredViewAsType(source, R.id.rlChallengeManage, "field 'rlChallengeManage'", RelativeLayout.class);
    // The create buttons for groups, pages and, further down, channels are AppCompatImageButton
    // fields, each with a no-argument handler.
    view = Utils.findRequiredView(source, R.id.btnCreateGroups, "field 'btnCreateGroups' and method 'OnClickCreateGroups'");
    target.btnCreateGroups = Utils.castView(view, R.id.btnCreateGroups, "field 'btnCreateGroups'", AppCompatImageButton.class);
    btnCreateGroupsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCreateGroups();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreatePages, "field 'btnCreatePages' and method 'OnClickCreatePages'");
    target.btnCreatePages = Utils.castView(view, R.id.btnCreatePages, "field 'btnCreatePages'", AppCompatImageButton.class);
    btnCreatePagesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCreatePages();
      }
    });
    // Unlike most handlers here, OnClickMap and the OnClickEdit and onClickSave handlers below
    // receive the clicked view, passed through as p0.
    view = Utils.findRequiredView(source, R.id.edit_groups_button, "field 'edit_groups_button' and method 'OnClickMap'");
    target.edit_groups_button = Utils.castView(view, R.id.edit_groups_button, "field 'edit_groups_button'", AppCompatTextView.class);
    editGroupsButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickMap(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_challenge_button, "field 'create_challenge_button' and method 'onClickCreateChallenge'");
    target.create_challenge_button = Utils.castView(view, R.id.create_challenge_button, "field 'create_challenge_button'", AppCompatTextView.class);
    createChallengeButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateChallenge();
      }
    });
    target.rlLive = Utils.findRequiredViewAsType(source, R.id.rlLive, "field 'rlLive'", RelativeLayout.class);
    target.flNotification = Utils.findRequiredViewAsType(source, R.id.flNotification, "field 'flNotification'", FrameLayout.class);
    target.liveStreamContentLayout = Utils.findRequiredViewAsType(source, R.id.liveStreamContentLayout, "field 'liveStreamContentLayout'", LiveStreamContentLayout.class);
    target.verifiedUserLayout = Utils.findRequiredViewAsType(source, R.id.llVerifiedUserLayout, "field 'verifiedUserLayout'", VerifiedUserLayout.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBarLayout.class);
    target.suggestionsListView = Utils.findRequiredViewAsType(source, R.id.alternate_suggestion_list, "field 'suggestionsListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnCreateChannel, "field 'btnCreateChannel' and method 'OnClickCreateChannel'");
    target.btnCreateChannel = Utils.castView(view, R.id.btnCreateChannel, "field 'btnCreateChannel'", AppCompatImageButton.class);
    btnCreateChannelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCreateChannel();
      }
    });
    // The field name btnEditChannel differs from the id edit_channel_button, so renaming one side
    // means updating both the id reference and the activity field.
    view = Utils.findRequiredView(source, R.id.edit_channel_button, "field 'btnEditChannel' and method 'OnClickEdit'");
    target.btnEditChannel = Utils.castView(view, R.id.edit_channel_button, "field 'btnEditChannel'", AppCompatTextView.class);
    editChannelButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClickSave'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", AppCompatTextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
    // The last three bindings are listener-only: btn_menu, clickMask and userImage are found and
    // wired but never assigned to the activity, so unbind clears only their listeners.
    view = Utils.findRequiredView(source, R.id.btn_menu, "method 'onMenuButtonClick'");
    btnMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clickMask, "method 'onMaskClick'");
    clickMaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaskClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userImage, "method 'tapedOnAvatar'");
    userImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapedOnAvatar();
      }
    });
  }

  /**
   * Reverses the constructor so that neither the activity's fields nor the views' listeners keep
   * the other side reachable.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the object counts as unbound even though the work below
    // continues.
    this.target = null;

    // Every activity field assigned in the constructor is reset here, 32 in all; adding a binding
    // above needs a matching line here, or the activity keeps a stale view.
    target.versioncode = null;
    target.versionbuild = null;
    target.layoutFavorites = null;
    target.imgFavorites = null;
    target.layoutNotification = null;
    target.btnNotification = null;
    target.layoutTopBar = null;
    target.recyclerSecondNavigation = null;
    target.tv_Title = null;
    target.imageTitle = null;
    target.tvAlertNoConnection = null;
    target.chatNoficationView = null;
    target.btn_logout = null;
    target.btn_setting = null;
    target.imgLive = null;
    target.txt_live_indicator = null;
    target.rlCategoryManage = null;
    target.rlGroupsManage = null;
    target.rlChallengeManage = null;
    target.btnCreateGroups = null;
    target.btnCreatePages = null;
    target.edit_groups_button = null;
    target.create_challenge_button = null;
    target.rlLive = null;
    target.flNotification = null;
    target.liveStreamContentLayout = null;
    target.verifiedUserLayout = null;
    target.searchBar = null;
    target.suggestionsListView = null;
    target.btnCreateChannel = null;
    target.btnEditChannel = null;
    target.tvSave = null;

    // Each anonymous listener captures the final target, so removing it from the view drops the
    // view's path back to the activity; all 17 click views are handled, matching the assignments
    // in the constructor.
    layoutFavoritesClickView.setOnClickListener(null);
    layoutFavoritesClickView = null;
    layoutNotificationClickView.setOnClickListener(null);
    layoutNotificationClickView = null;
    imageTitleClickView.setOnClickListener(null);
    imageTitleClickView = null;
    btnLogoutClickView.setOnClickListener(null);
    btnLogoutClickView = null;
    btnSettingClickView.setOnClickListener(null);
    btnSettingClickView = null;
    imgSettingClickView.setOnClickListener(null);
    imgSettingClickView = null;
    imgLiveClickView.setOnClickListener(null);
    imgLiveClickView = null;
    btnCreateGroupsClickView.setOnClickListener(null);
    btnCreateGroupsClickView = null;
    btnCreatePagesClickView.setOnClickListener(null);
    btnCreatePagesClickView = null;
    editGroupsButtonClickView.setOnClickListener(null);
    editGroupsButtonClickView = null;
    createChallengeButtonClickView.setOnClickListener(null);
    createChallengeButtonClickView = null;
    btnCreateChannelClickView.setOnClickListener(null);
    btnCreateChannelClickView = null;
    editChannelButtonClickView.setOnClickListener(null);
    editChannelButtonClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    btnMenuClickView.setOnClickListener(null);
    btnMenuClickView = null;
    clickMaskClickView.setOnClickListener(null);
    clickMaskClickView = null;
    // After this last reset every reference this object held is null, leaving it nothing to
    // release.
    userImageClickView.setOnClickListener(null);
    userImageClickView = null;
  }
}
