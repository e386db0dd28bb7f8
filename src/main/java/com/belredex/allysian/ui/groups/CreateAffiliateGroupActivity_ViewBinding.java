/*
 * Finds every view the affiliate-group form uses under one root view, stores each in a field of
 * the activity, and sends taps on some of those views to the activity's handler methods. All
 * lookups and listener setup happen in one pass in the constructor, and a missing id throws there.
 * Views that got a listener are also kept in this class's own fields, because several of them have
 * no field in the activity and unbind still has to reach them. unbind reverses the work: it nulls
 * the activity's view fields and removes every listener, and a second call throws.
 */
package com.belredex.allysian.ui.groups;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

/**
 * Implementing Unbinder lets the owner release every binding with one unbind call, without knowing
 * which views were bound.
 */
public class CreateAffiliateGroupActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and the clicks; unbind sets it to null, and that null is what
   * marks the binding as already released.
   */
  private CreateAffiliateGroupActivity target;

  /**
   * Each xxxView field holds a view that got a click listener, only so unbind can detach that
   * listener later.
   */
  private View imgBackView;

  private View ivAvatarView;

  private View tvLocationView;

  private View tvParentGroupView;

  private View tvAddAdminView;

  private View tvAddMembersView;

  private View btnSaveView;

  /**
   * The eight action rows and the two settings rows have no field in the activity, so these fields
   * are the only references that let unbind reach them.
   */
  private View llAction1View;

  private View llAction2View;

  private View llAction3View;

  private View llAction4View;

  private View llAction5View;

  private View llAction6View;

  private View llAction7View;

  private View llAction8View;

  private View llAdSettingsView;

  private View llContestSettingsView;

  private View tvExplodeTextView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the first required lookup throws.
   */
  public CreateAffiliateGroupActivity_ViewBinding(CreateAffiliateGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; every id below is searched only under source, so a root that
   * leaves out part of the layout fails on the first id it lacks.
   */
  public CreateAffiliateGroupActivity_ViewBinding(final CreateAffiliateGroupActivity target,
      View source) {
    this.target = target;

    // Reused as a scratch slot for each clickable view, which is first cast into a field and then
    // given its listener.
    View view;
    // The description string names the field and the handler and appears only in the exception
    // message when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onBackClick'");
    // castView checks the view's class, so a layout element of another type fails here instead of
    // being stored under the wrong type.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageButton.class);
    imgBackView = view;
    // The debouncing listener drops a tap that arrives before a reset posted after the previous
    // tap has run, and that state is shared by all such listeners; a quick double tap therefore
    // calls onBackClick once, and a tap on another bound view in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The title is looked up by type only; it gets no listener, so no View field is kept for it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onAvatarClick'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    // The seven text inputs are only stored; reading or checking their contents is left to the
    // activity.
    target.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edtGroupName, "field 'edtGroupName'", AppCompatEditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", AppCompatEditText.class);
    target.edtTagline = Utils.findRequiredViewAsType(source, R.id.edtTagline, "field 'edtTagline'", AppCompatEditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", AppCompatEditText.class);
    target.edtWebsite = Utils.findRequiredViewAsType(source, R.id.edtWebsite, "field 'edtWebsite'", AppCompatEditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", AppCompatEditText.class);
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", AppCompatEditText.class);
    // The location label is both stored and clickable, so it goes through the same find, cast,
    // keep and listen sequence as the back button.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onAddLocationClick'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", AppCompatTextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvParentGroup, "field 'tvParentGroup' and method 'onSelectParentGroup'");
    target.tvParentGroup = Utils.castView(view, R.id.tvParentGroup, "field 'tvParentGroup'", AppCompatTextView.class);
    tvParentGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectParentGroup();
      }
    });
    // The nine switches are only stored; swChat and swPost are bound to ids ending in Enabled, so
    // the field names and layout ids do not match one to one.
    target.swPrivate = Utils.findRequiredViewAsType(source, R.id.swPrivate, "field 'swPrivate'", SwitchCompat.class);
    target.swSecret = Utils.findRequiredViewAsType(source, R.id.swSecret, "field 'swSecret'", SwitchCompat.class);
    target.swActions = Utils.findRequiredViewAsType(source, R.id.swActions, "field 'swActions'", SwitchCompat.class);
    target.swAds = Utils.findRequiredViewAsType(source, R.id.swAds, "field 'swAds'", SwitchCompat.class);
    target.swContest = Utils.findRequiredViewAsType(source, R.id.swContest, "field 'swContest'", SwitchCompat.class);
    target.swTrophyCase = Utils.findRequiredViewAsType(source, R.id.swTrophyCase, "field 'swTrophyCase'", SwitchCompat.class);
    target.swChat = Utils.findRequiredViewAsType(source, R.id.swChatEnabled, "field 'swChat'", SwitchCompat.class);
    target.swPost = Utils.findRequiredViewAsType(source, R.id.swPostEnabled, "field 'swPost'", SwitchCompat.class);
    target.swRecognition = Utils.findRequiredViewAsType(source, R.id.swRecognition, "field 'swRecognition'", SwitchCompat.class);
    // Admin and member adding work the same way: the label is stored in the activity and its tap
    // calls a handler there.
    view = Utils.findRequiredView(source, R.id.tvAddAdmin, "field 'tvAddAdmin' and method 'onAddAdminClick'");
    target.tvAddAdmin = Utils.castView(view, R.id.tvAddAdmin, "field 'tvAddAdmin'", AppCompatTextView.class);
    tvAddAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAdminClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddMembers, "field 'tvAddMembers' and method 'onAddMembersClick'");
    target.tvAddMembers = Utils.castView(view, R.id.tvAddMembers, "field 'tvAddMembers'", AppCompatTextView.class);
    tvAddMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMembersClick();
      }
    });
    // The admin and member lists are bound without an adapter or layout manager; setting those up
    // is left to the activity.
    target.rvAdmins = Utils.findRequiredViewAsType(source, R.id.rvAdmins, "field 'rvAdmins'", RecyclerView.class);
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rvMembers, "field 'rvMembers'", RecyclerView.class);
    // The eight action labels are stored for display only; their taps are handled on the llAction
    // rows bound further down.
    target.tvAction1 = Utils.findRequiredViewAsType(source, R.id.tvAction1, "field 'tvAction1'", AppCompatTextView.class);
    target.tvAction2 = Utils.findRequiredViewAsType(source, R.id.tvAction2, "field 'tvAction2'", AppCompatTextView.class);
    target.tvAction3 = Utils.findRequiredViewAsType(source, R.id.tvAction3, "field 'tvAction3'", AppCompatTextView.class);
    target.tvAction4 = Utils.findRequiredViewAsType(source, R.id.tvAction4, "field 'tvAction4'", AppCompatTextView.class);
    target.tvAction5 = Utils.findRequiredViewAsType(source, R.id.tvAction5, "field 'tvAction5'", AppCompatTextView.class);
    target.tvAction6 = Utils.findRequiredViewAsType(source, R.id.tvAction6, "field 'tvAction6'", AppCompatTextView.class);
    target.tvAction7 = Utils.findRequiredViewAsType(source, R.id.tvAction7, "field 'tvAction7'", AppCompatTextView.class);
    target.tvAction8 = Utils.findRequiredViewAsType(source, R.id.tvAction8, "field 'tvAction8'", AppCompatTextView.class);
    // Section containers are only stored, so the activity can show or hide whole sections through
    // them.
    target.llActionsLayout = Utils.findRequiredViewAsType(source, R.id.llActionsLayout, "field 'llActionsLayout'", LinearLayout.class);
    target.llAdvertisementsLayout = Utils.findRequiredViewAsType(source, R.id.llAdvertisementsLayout, "field 'llAdvertisementsLayout'", LinearLayout.class);
    target.llRecognitionLayout = Utils.findRequiredViewAsType(source, R.id.llRecognitionLayout, "field 'llRecognitionLayout'", LinearLayout.class);
    target.llContestsLayout = Utils.findRequiredViewAsType(source, R.id.llContestsLayout, "field 'llContestsLayout'", LinearLayout.class);
    target.llAudienceLayout = Utils.findRequiredViewAsType(source, R.id.llAudienceLayout, "field 'llAudienceLayout'", LinearLayout.class);
    target.llChatLayout = Utils.findRequiredViewAsType(source, R.id.llChatLayout, "field 'llChatLayout'", LinearLayout.class);
    target.llPostLayout = Utils.findRequiredViewAsType(source, R.id.llPostLayout, "field 'llPostLayout'", LinearLayout.class);
    target.llExplodeLayout = Utils.findRequiredViewAsType(source, R.id.llExplodeLayout, "field 'llExplodeLayout'", LinearLayout.class);
    // Field btnSave is bound to the id tvShare, and its tap calls onShareGroupClick, so the field,
    // the id and the handler each use a different name; the view must also be an AppCompatButton
    // even though its id starts with tv.
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'btnSave' and method 'onShareGroupClick'");
    target.btnSave = Utils.castView(view, R.id.tvShare, "field 'btnSave'", AppCompatButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareGroupClick();
      }
    });
    // The description mentions only a method, because this row is bound just for its click and
    // never stored in the activity.
    view = Utils.findRequiredView(source, R.id.llAction1, "method 'onAddAction1Click'");
    llAction1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAction1Click();
      }
    });
    // The eight action rows follow the same pattern, and the number in each id matches the number
    // of the handler it calls.
    view = Utils.findRequiredView(source, R.id.llAction2, "method 'onAddAction2Click'");
    llAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAction2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAction3, "method 'onAddAction3Click'");
    llAction3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAction3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAction4, "method 'onAddAction4Click'");
    llAction4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAction4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAction5, "method 'onAddAction5Click'");
    llAction5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAction5Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAction6, "method 'onAddAction6Click'");
    llAction6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAction6Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAction7, "method 'onAddAction7Click'");
    llAction7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAction7Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAction8, "method 'onAddAction8Click'");
    llAction8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAction8Click();
      }
    });
    // The ad settings row is bound only for its click, which calls onAdSettingsClick.
    view = Utils.findRequiredView(source, R.id.llAdSettings, "method 'onAdSettingsClick'");
    llAdSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdSettingsClick();
      }
    });
    // The contest settings row is likewise bound only for its click, which calls
    // onContestSettingsClick.
    view = Utils.findRequiredView(source, R.id.llContestSettings, "method 'onContestSettingsClick'");
    llContestSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContestSettingsClick();
      }
    });
    // The explode text is bound only for its tap; the explode section container itself was stored
    // earlier as llExplodeLayout.
    view = Utils.findRequiredView(source, R.id.tvExplodeText, "method 'onExplodeClick'");
    tvExplodeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExplodeClick();
      }
    });
  }

  /**
   * Must run at most once, after a successful bind; the activity's view fields are null afterward,
   * so the activity must not touch them after this call.
   */
  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target has been
    // set to null.
    CreateAffiliateGroupActivity target = this.target;
    // A second unbind fails fast instead of failing later on the listener fields, which are
    // already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binding counts as released even if a later line
    // throws.
    this.target = null;

    // Nulling the activity's view fields stops it from holding on to a view hierarchy that is
    // being torn down.
    target.imgBack = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.edtGroupName = null;
    target.edtCode = null;
    target.edtTagline = null;
    target.edtEmail = null;
    target.edtWebsite = null;
    target.edtAddress = null;
    target.edtDescription = null;
    target.tvLocation = null;
    target.tvParentGroup = null;
    target.swPrivate = null;
    target.swSecret = null;
    target.swActions = null;
    target.swAds = null;
    target.swContest = null;
    target.swTrophyCase = null;
    target.swChat = null;
    target.swPost = null;
    target.swRecognition = null;
    target.tvAddAdmin = null;
    target.tvAddMembers = null;
    target.rvAdmins = null;
    target.rvMembers = null;
    target.tvAction1 = null;
    target.tvAction2 = null;
    target.tvAction3 = null;
    target.tvAction4 = null;
    target.tvAction5 = null;
    target.tvAction6 = null;
    target.tvAction7 = null;
    target.tvAction8 = null;
    target.llActionsLayout = null;
    target.llAdvertisementsLayout = null;
    target.llRecognitionLayout = null;
    target.llContestsLayout = null;
    target.llAudienceLayout = null;
    target.llChatLayout = null;
    target.llPostLayout = null;
    target.llExplodeLayout = null;
    target.btnSave = null;

    // Each listener holds the final target captured in the constructor, so clearing it removes the
    // link from the view back to the activity; each view here was given a listener in the
    // constructor, so none is null after a full bind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvParentGroupView.setOnClickListener(null);
    tvParentGroupView = null;
    tvAddAdminView.setOnClickListener(null);
    tvAddAdminView = null;
    tvAddMembersView.setOnClickListener(null);
    tvAddMembersView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llAction1View.setOnClickListener(null);
    llAction1View = null;
    llAction2View.setOnClickListener(null);
    llAction2View = null;
    llAction3View.setOnClickListener(null);
    llAction3View = null;
    llAction4View.setOnClickListener(null);
    llAction4View = null;
    llAction5View.setOnClickListener(null);
    llAction5View = null;
    llAction6View.setOnClickListener(null);
    llAction6View = null;
    llAction7View.setOnClickListener(null);
    llAction7View = null;
    llAction8View.setOnClickListener(null);
    llAction8View = null;
    llAdSettingsView.setOnClickListener(null);
    llAdSettingsView = null;
    llContestSettingsView.setOnClickListener(null);
    llContestSettingsView = null;
    // The explode text is released last, and with it every listener attached in the constructor
    // has been cleared.
    tvExplodeTextView.setOnClickListener(null);
    tvExplodeTextView = null;
  }
}
