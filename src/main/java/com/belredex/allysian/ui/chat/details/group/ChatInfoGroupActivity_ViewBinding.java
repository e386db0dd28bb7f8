/*
 * Wires the views of a group chat details screen to fields of ChatInfoGroupActivity and routes
 * nine click handlers back to it, following the ButterKnife Unbinder contract. The constructor
 * looks up each view by resource id under a source root, casts it to the field's declared type and
 * assigns it onto the activity. Views that also need a handler get a DebouncingOnClickListener
 * that calls one activity method. unbind undoes both halves: it clears every bound field on the
 * activity and detaches every listener, and it may succeed only once per binding.
 */
package com.belredex.allysian.ui.chat.details.group;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import org.apmem.tools.layouts.FlowLayout;

/**
 * One instance serves one activity. It holds the activity until unbind and, separately, each view
 * that carries a listener.
 */
public class ChatInfoGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here is what marks the binding as already
   * released.
   */
  private ChatInfoGroupActivity target;

  /**
   * This field and the eight below keep the views that got click listeners, so unbind can detach
   * them through the binding itself rather than through the activity's fields, which it clears
   * first.
   */
  private View ivBackArrowView;

  private View llAssignView;

  private View llExplodeView;

  private View llDeleteView;

  private View swSnoozeView;

  private View llAddContactView;

  private View llOtherContactView;

  private View swLockChatView;

  private View ivNumOfUsersSelectedView;

  /**
   * Binds against the window's decor view, so the activity's content layout must already be set;
   * otherwise the required lookups find nothing and throw.
   */
  public ChatInfoGroupActivity_ViewBinding(ChatInfoGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id under source, or a view of the wrong class, throws
   * IllegalStateException naming the field and stops binding part way, with earlier fields already
   * assigned. Passing a different source lets the same ids resolve in another view tree.
   */
  public ChatInfoGroupActivity_ViewBinding(final ChatInfoGroupActivity target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.llLockChat = Utils.findRequiredViewAsType(source, R.id.llLockChat, "field 'llLockChat'", LinearLayout.class);
    target.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edtGroupName, "field 'edtGroupName'", AppCompatEditText.class);
    target.rvParts = Utils.findRequiredViewAsType(source, R.id.rvParts, "field 'rvParts'", RecyclerView.class);
    // The resource id and the field name differ here (ivAvartar into adminAvatar). The same holds
    // for tvName, tvLocation, ivAvartarAdmin, tvNameAdmin, tvLocationAdmin, ivMesageAdmin and
    // number_participants, so search by id when tracing a layout element to its field.
    target.adminAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvartar, "field 'adminAvatar'", ImageView.class);
    target.tvNameAdmin = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvNameAdmin'", TextView.class);
    target.tvLocationAdmin = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocationAdmin'", TextView.class);
    View view;
    // Each clickable view follows the same four steps: find it untyped, cast it for the field,
    // keep it for unbind, then attach the listener. The description names both the field and the
    // handler, so a failed lookup points at both.
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'onBackClick'");
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", ImageButton.class);
    ivBackArrowView = view;
    // The debouncing base class ignores a further click that comes in before its posted re-enable
    // step has run on the main thread, so a fast double tap reaches onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.tvAddAssign = Utils.findRequiredViewAsType(source, R.id.tvAddAssign, "field 'tvAddAssign'", AppCompatTextView.class);
    target.tvTextAssign = Utils.findRequiredViewAsType(source, R.id.tvTextAssign, "field 'tvTextAssign'", AppCompatTextView.class);
    target.adminAvatarOwner = Utils.findRequiredViewAsType(source, R.id.ivAvartarAdmin, "field 'adminAvatarOwner'", ImageView.class);
    target.tvNameAdminOwner = Utils.findRequiredViewAsType(source, R.id.tvNameAdmin, "field 'tvNameAdminOwner'", TextView.class);
    target.tvLocationAdminOwner = Utils.findRequiredViewAsType(source, R.id.tvLocationAdmin, "field 'tvLocationAdminOwner'", TextView.class);
    target.ivMessageAdminOwner = Utils.findRequiredViewAsType(source, R.id.ivMesageAdmin, "field 'ivMessageAdminOwner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llAssign, "field 'llAssign' and method 'onClickAssignAdmin'");
    target.llAssign = Utils.castView(view, R.id.llAssign, "field 'llAssign'", LinearLayout.class);
    llAssignView = view;
    // Calls through the captured final target, so the handler stays reachable until unbind removes
    // this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAssignAdmin();
      }
    });
    // swLock and swDisturb get no listener here, so their changes reach the activity only through
    // handlers it attaches itself.
    target.swLock = Utils.findRequiredViewAsType(source, R.id.swLock, "field 'swLock'", SwitchCompat.class);
    target.swDisturb = Utils.findRequiredViewAsType(source, R.id.swDisturb, "field 'swDisturb'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.llExplode, "field 'llExplode' and method 'onExplodeClick'");
    target.llExplode = Utils.castView(view, R.id.llExplode, "field 'llExplode'", LinearLayout.class);
    llExplodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExplodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llDelete, "field 'llDelete' and method 'onDeleteClick'");
    target.llDelete = Utils.castView(view, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    // A click listener on a SwitchCompat runs after the switch has toggled itself, so
    // onSnoozeClick sees the new checked state; the same holds for swLockChat below.
    view = Utils.findRequiredView(source, R.id.swSnooze, "field 'swSnooze' and method 'onSnoozeClick'");
    target.swSnooze = Utils.castView(view, R.id.swSnooze, "field 'swSnooze'", SwitchCompat.class);
    swSnoozeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSnoozeClick();
      }
    });
    // Only the view is bound here; selection changes in the segmented group are not routed to any
    // handler by this binding.
    target.segmentAsset = Utils.findRequiredViewAsType(source, R.id.segmentAsset, "field 'segmentAsset'", SegmentedGroup.class);
    target.rvAsset = Utils.findRequiredViewAsType(source, R.id.rvAsset, "field 'rvAsset'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llAddContact, "field 'llAddContact' and method 'onClickAddContact'");
    target.llAddContact = Utils.castView(view, R.id.llAddContact, "field 'llAddContact'", LinearLayout.class);
    llAddContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddContact();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llOtherContact, "field 'llOtherContact' and method 'onClickOtherContact'");
    target.llOtherContact = Utils.castView(view, R.id.llOtherContact, "field 'llOtherContact'", LinearLayout.class);
    llOtherContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOtherContact();
      }
    });
    // Bound with no cast, so addView accepts whatever view class the layout uses under that id.
    target.addView = Utils.findRequiredView(source, R.id.addView, "field 'addView'");
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.llLock = Utils.findRequiredViewAsType(source, R.id.llLock, "field 'llLock'", FrameLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    target.llAdminGroup = Utils.findRequiredViewAsType(source, R.id.llAdminGroup, "field 'llAdminGroup'", LinearLayout.class);
    target.llAdminGroupOwner = Utils.findRequiredViewAsType(source, R.id.llAdminGroupOwner, "field 'llAdminGroupOwner'", LinearLayout.class);
    target.tvExplodeOrLeave = Utils.findRequiredViewAsType(source, R.id.tvExplodeOrLeave, "field 'tvExplodeOrLeave'", TextView.class);
    target.ivExplodeOrLeave = Utils.findRequiredViewAsType(source, R.id.ivExplodeOrLeave, "field 'ivExplodeOrLeave'", ImageView.class);
    target.tvSnooze = Utils.findRequiredViewAsType(source, R.id.tvSnooze, "field 'tvSnooze'", TextView.class);
    target.tvMessageConversation = Utils.findRequiredViewAsType(source, R.id.tvMessageConversation, "field 'tvMessageConversation'", TextView.class);
    target.layout_participants = Utils.findRequiredViewAsType(source, R.id.layout_participants, "field 'layout_participants'", LinearLayout.class);
    target.layout_tags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layout_tags'", LinearLayout.class);
    target.tv_header_dynamic_status = Utils.findRequiredViewAsType(source, R.id.tv_header_dynamic_status, "field 'tv_header_dynamic_status'", TextView.class);
    target.participantsnumber = Utils.findRequiredViewAsType(source, R.id.number_participants, "field 'participantsnumber'", TextView.class);
    target.layoutFlow = Utils.findRequiredViewAsType(source, R.id.layoutFlow, "field 'layoutFlow'", FlowLayout.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.tv_number_user = Utils.findRequiredViewAsType(source, R.id.tv_number_user, "field 'tv_number_user'", TextView.class);
    view = Utils.findRequiredView(source, R.id.swLockChat, "field 'swLockChat' and method 'onClickLock'");
    target.swLockChat = Utils.castView(view, R.id.swLockChat, "field 'swLockChat'", SwitchCompat.class);
    swLockChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLock();
      }
    });
    // The image acts as a button: besides being bound as an ImageView, its clicks go to
    // onNumOfUsersSelected.
    view = Utils.findRequiredView(source, R.id.ivNumOfUsersSelected, "field 'ivNumOfUsersSelected' and method 'onNumOfUsersSelected'");
    target.ivNumOfUsersSelected = Utils.castView(view, R.id.ivNumOfUsersSelected, "field 'ivNumOfUsersSelected'", ImageView.class);
    ivNumOfUsersSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumOfUsersSelected();
      }
    });
    target.txtAdd = Utils.findRequiredViewAsType(source, R.id.txtAdd, "field 'txtAdd'", AppCompatTextView.class);
    target.txtTextAdd = Utils.findRequiredViewAsType(source, R.id.txtTextAdd, "field 'txtTextAdd'", AppCompatTextView.class);
    target.tvAddAssignGroup = Utils.findRequiredViewAsType(source, R.id.tvAddAssignGroup, "field 'tvAddAssignGroup'", TextView.class);
    target.tvTextAssignGroup = Utils.findRequiredViewAsType(source, R.id.tvTextAssignGroup, "field 'tvTextAssignGroup'", TextView.class);
    // Last required lookup; the constructor returns only after all fifty bound views have
    // resolved.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Releases the activity's view references so the views cannot be reached through it after the
   * screen goes away, then removes the listeners. Because the listeners capture the activity,
   * removing them keeps the views from holding it alive.
   */
  @Override
  public void unbind() {
    ChatInfoGroupActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a repeat call fails at the check above even if a later
    // step here throws.
    this.target = null;

    // The nulling order matches the binding order in the constructor, which makes a field added
    // there easy to match with its clearing here.
    target.llContainer = null;
    target.llLockChat = null;
    target.edtGroupName = null;
    target.rvParts = null;
    target.adminAvatar = null;
    target.tvNameAdmin = null;
    target.tvLocationAdmin = null;
    target.ivBackArrow = null;
    target.tvAddAssign = null;
    target.tvTextAssign = null;
    target.adminAvatarOwner = null;
    target.tvNameAdminOwner = null;
    target.tvLocationAdminOwner = null;
    target.ivMessageAdminOwner = null;
    target.llAssign = null;
    target.swLock = null;
    target.swDisturb = null;
    target.llExplode = null;
    target.llDelete = null;
    target.swSnooze = null;
    target.segmentAsset = null;
    target.rvAsset = null;
    target.llAddContact = null;
    target.tvContent = null;
    target.llOtherContact = null;
    target.addView = null;
    target.llName = null;
    target.llLock = null;
    target.tvGroupName = null;
    target.ivLock = null;
    target.llAdminGroup = null;
    target.llAdminGroupOwner = null;
    target.tvExplodeOrLeave = null;
    target.ivExplodeOrLeave = null;
    target.tvSnooze = null;
    target.tvMessageConversation = null;
    target.layout_participants = null;
    target.layout_tags = null;
    target.tv_header_dynamic_status = null;
    target.participantsnumber = null;
    target.layoutFlow = null;
    target.tv_filter = null;
    target.tv_number_user = null;
    target.swLockChat = null;
    target.ivNumOfUsersSelected = null;
    target.txtAdd = null;
    target.txtTextAdd = null;
    target.tvAddAssignGroup = null;
    target.tvTextAssignGroup = null;
    target.progressBar = null;

    // Setting the listener to null breaks the link from the view to the activity, and nulling the
    // kept view then drops the binding's own reference. These views must still be non-null here,
    // which holds because the constructor sets all nine before it returns.
    ivBackArrowView.setOnClickListener(null);
    ivBackArrowView = null;
    llAssignView.setOnClickListener(null);
    llAssignView = null;
    llExplodeView.setOnClickListener(null);
    llExplodeView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    swSnoozeView.setOnClickListener(null);
    swSnoozeView = null;
    llAddContactView.setOnClickListener(null);
    llAddContactView = null;
    llOtherContactView.setOnClickListener(null);
    llOtherContactView = null;
    swLockChatView.setOnClickListener(null);
    swLockChatView = null;
    ivNumOfUsersSelectedView.setOnClickListener(null);
    ivNumOfUsersSelectedView = null;
  }
}
