/*
 * Connects ChatHomeActivity's layout to its view fields and click handlers through ButterKnife's
 * Utils and Unbinder. The constructor finds each required view by id and assigns it to the
 * matching activity field. Where a view also has a handler, the constructor attaches a
 * DebouncingOnClickListener that calls the activity method. The binding keeps its own references
 * to every clicked view so unbind can later null the activity fields and detach those listeners.
 * The constructor must succeed before unbind is called, and unbind works only once.
 */
package com.belredex.allysian.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChatHomeActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null until unbind clears it.
   */
  private ChatHomeActivity target;

  /**
   * These references are needed only for unbind; views such as layoutAll have no activity field,
   * so this binding holds the only reference to them.
   */
  private View txtCancelView;
  private View lnSearchView;
  private View btnAddView;
  private View llBroadcastView;
  private View llTagView;
  private View llBccView;
  private View llPeopleView;
  private View llFloatLayoutView;
  private View layoutAllView;
  private View layoutAuthorView;
  private View layoutGroupView;
  private View layoutBCCView;
  private View layoutBroadCastView;
  private View layoutSnoozedView;
  private View ivBackChannelsView;
  private View imgFindUserNoContactView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set, or the lookups below fail.
   */
  public ChatHomeActivity_ViewBinding(ChatHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it.
   */
  public ChatHomeActivity_ViewBinding(final ChatHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the given type; the
    // quoted description names the field in that error.
    target.rvHomeChat = Utils.findRequiredViewAsType(source, R.id.rvHomeChat, "field 'rvHomeChat'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    // The line fields use findRequiredView without a cast, so they only need to be some View.
    target.lineAll = Utils.findRequiredView(source, R.id.lineAll, "field 'lineAll'");
    target.imvAuthor = Utils.findRequiredViewAsType(source, R.id.imvAuthor, "field 'imvAuthor'", ImageView.class);
    target.lineAuthor = Utils.findRequiredView(source, R.id.lineAuthor, "field 'lineAuthor'");
    target.imvGroup = Utils.findRequiredViewAsType(source, R.id.imvGroup, "field 'imvGroup'", ImageView.class);
    target.lineGroup = Utils.findRequiredView(source, R.id.lineGroup, "field 'lineGroup'");
    target.imvBCC = Utils.findRequiredViewAsType(source, R.id.imvBCC, "field 'imvBCC'", ImageView.class);
    target.lineBCC = Utils.findRequiredView(source, R.id.lineBCC, "field 'lineBCC'");
    // One local view is reused for each id that needs both a field and a listener.
    View view;
    // A view with both a field and a handler is found once as a plain View, cast for the field,
    // kept for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClickCancel'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before an earlier accepted
    // click has been re-enabled on the main loop, and that gate is shared by all such listeners.
    // Rapid taps across these views therefore fire only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.imvBroadcast = Utils.findRequiredViewAsType(source, R.id.imvBroadcast, "field 'imvBroadcast'", ImageView.class);
    target.lineBroadcast = Utils.findRequiredView(source, R.id.lineBroadcast, "field 'lineBroadcast'");
    target.imvSnoozed = Utils.findRequiredViewAsType(source, R.id.imvSnoozed, "field 'imvSnoozed'", ImageView.class);
    target.imvBlueDot = Utils.findRequiredViewAsType(source, R.id.imvBlueDot, "field 'imvBlueDot'", ImageView.class);
    target.lineSnooze = Utils.findRequiredView(source, R.id.lineSnooze, "field 'lineSnooze'");
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // lnSearch is both a field and a click target, while edtSearch above is only a field.
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    lnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    target.linearLayoutBttn = Utils.findRequiredViewAsType(source, R.id.linearLayoutBttn, "field 'linearLayoutBttn'", LinearLayout.class);
    // The layout id is imgAdd but the field is btnAdd, so a search by id will not find the field
    // name.
    view = Utils.findRequiredView(source, R.id.imgAdd, "field 'btnAdd' and method 'onAddClick'");
    target.btnAdd = Utils.castView(view, R.id.imgAdd, "field 'btnAdd'", ImageView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    // The four ll* rows bound from here are each a field and a click target, unlike the imgBorder*
    // images bound after them.
    view = Utils.findRequiredView(source, R.id.llBroadcast, "field 'llBroadcast' and method 'onBroadcastClick'");
    target.llBroadcast = Utils.castView(view, R.id.llBroadcast, "field 'llBroadcast'", LinearLayout.class);
    llBroadcastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBroadcastClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llTag, "field 'llTag' and method 'onTagClick'");
    target.llTag = Utils.castView(view, R.id.llTag, "field 'llTag'", LinearLayout.class);
    llTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llBcc, "field 'llBcc' and method 'onBccClick'");
    target.llBcc = Utils.castView(view, R.id.llBcc, "field 'llBcc'", LinearLayout.class);
    llBccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBccClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPeople, "field 'llPeople' and method 'onPeopleClick'");
    target.llPeople = Utils.castView(view, R.id.llPeople, "field 'llPeople'", LinearLayout.class);
    llPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPeopleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llFloatLayout, "field 'llFloatLayout' and method 'clickFloatLayout'");
    target.llFloatLayout = Utils.castView(view, R.id.llFloatLayout, "field 'llFloatLayout'", LinearLayout.class);
    llFloatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFloatLayout();
      }
    });
    target.llOverFloat = Utils.findRequiredViewAsType(source, R.id.llOverFloat, "field 'llOverFloat'", LinearLayout.class);
    target.imgBorderBroadcast = Utils.findRequiredViewAsType(source, R.id.imgBorderBroadcast, "field 'imgBorderBroadcast'", ImageView.class);
    target.imgBorderTag = Utils.findRequiredViewAsType(source, R.id.imgBorderTag, "field 'imgBorderTag'", ImageView.class);
    target.imgBorderBcc = Utils.findRequiredViewAsType(source, R.id.imgBorderBcc, "field 'imgBorderBcc'", ImageView.class);
    target.imgBorderPeople = Utils.findRequiredViewAsType(source, R.id.imgBorderPeople, "field 'imgBorderPeople'", ImageView.class);
    // These ids use snake case or other names (layout_header_chat, mainContainer,
    // ll_no_contact_no_conversation, pgLoading) that differ from their field names.
    target.layoutHeaderChat = Utils.findRequiredViewAsType(source, R.id.layout_header_chat, "field 'layoutHeaderChat'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", AppCompatTextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'layoutMain'", LinearLayout.class);
    target.layoutNoContact = Utils.findRequiredViewAsType(source, R.id.ll_no_contact_no_conversation, "field 'layoutNoContact'", LinearLayout.class);
    target.txtNoContactMessage = Utils.findRequiredViewAsType(source, R.id.txt_no_contact_message, "field 'txtNoContactMessage'", TextView.class);
    target.layoutNoConversation = Utils.findRequiredViewAsType(source, R.id.layout_no_conversation, "field 'layoutNoConversation'", LinearLayout.class);
    target.txtNoConversationMsg = Utils.findRequiredViewAsType(source, R.id.txt_let_start, "field 'txtNoConversationMsg'", TextView.class);
    target.txtNoConversationPeople = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_people, "field 'txtNoConversationPeople'", TextView.class);
    target.txtNoConversationBcc = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_bcc, "field 'txtNoConversationBcc'", TextView.class);
    target.txtNoConversationTags = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_tags, "field 'txtNoConversationTags'", TextView.class);
    target.txtNoConversationBroadcast = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_broadcast, "field 'txtNoConversationBroadcast'", TextView.class);
    target.progressBarLoading = Utils.findRequiredViewAsType(source, R.id.pgLoading, "field 'progressBarLoading'", ProgressBar.class);
    // The layout* views from here on bind only a method, with no activity field, so the listener
    // is attached but the activity cannot reach the view directly.
    view = Utils.findRequiredView(source, R.id.layoutAll, "method 'tappedOnAll'");
    layoutAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAuthor, "method 'tappedOnAuthor'");
    layoutAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnAuthor();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutGroup, "method 'tappedOnGroup'");
    layoutGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBCC, "method 'tappedOnBCC'");
    layoutBCCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnBCC();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBroadCast, "method 'tappedOnBroadCast'");
    layoutBroadCastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnBroadCast();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSnoozed, "method 'tappedOnSnoozed'");
    layoutSnoozedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnSnoozed();
      }
    });
    // ivBackChannels calls onCancelClick, a separate handler from onClickCancel on txtCancel.
    view = Utils.findRequiredView(source, R.id.ivBackChannels, "method 'onCancelClick'");
    ivBackChannelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // The no-contact image is found under img_find_user_no_contact and only forwards clicks.
    view = Utils.findRequiredView(source, R.id.img_find_user_no_contact, "method 'onFindUserNoContactClick'");
    imgFindUserNoContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindUserNoContactClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChatHomeActivity target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, so activity code that touches them after
    // unbind gets a NullPointerException.
    target.rvHomeChat = null;
    target.swipeContainer = null;
    target.tvAll = null;
    target.lineAll = null;
    target.imvAuthor = null;
    target.lineAuthor = null;
    target.imvGroup = null;
    target.lineGroup = null;
    target.imvBCC = null;
    target.lineBCC = null;
    target.txtCancel = null;
    target.imvBroadcast = null;
    target.lineBroadcast = null;
    target.imvSnoozed = null;
    target.imvBlueDot = null;
    target.lineSnooze = null;
    target.edtSearch = null;
    target.lnSearch = null;
    target.lnEdiText = null;
    target.linearLayoutBttn = null;
    target.btnAdd = null;
    target.llBroadcast = null;
    target.llTag = null;
    target.llBcc = null;
    target.llPeople = null;
    target.llFloatLayout = null;
    target.llOverFloat = null;
    target.imgBorderBroadcast = null;
    target.imgBorderTag = null;
    target.imgBorderBcc = null;
    target.imgBorderPeople = null;
    target.layoutHeaderChat = null;
    target.txtTitle = null;
    target.layoutMain = null;
    target.layoutNoContact = null;
    target.txtNoContactMessage = null;
    target.layoutNoConversation = null;
    target.txtNoConversationMsg = null;
    target.txtNoConversationPeople = null;
    target.txtNoConversationBcc = null;
    target.txtNoConversationTags = null;
    target.txtNoConversationBroadcast = null;
    target.progressBarLoading = null;

    // Removing each listener drops the anonymous object that captured target, so the views no
    // longer keep the activity reachable through their click handlers.
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    lnSearchView.setOnClickListener(null);
    lnSearchView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    llBroadcastView.setOnClickListener(null);
    llBroadcastView = null;
    llTagView.setOnClickListener(null);
    llTagView = null;
    llBccView.setOnClickListener(null);
    llBccView = null;
    llPeopleView.setOnClickListener(null);
    llPeopleView = null;
    llFloatLayoutView.setOnClickListener(null);
    llFloatLayoutView = null;
    layoutAllView.setOnClickListener(null);
    layoutAllView = null;
    layoutAuthorView.setOnClickListener(null);
    layoutAuthorView = null;
    layoutGroupView.setOnClickListener(null);
    layoutGroupView = null;
    layoutBCCView.setOnClickListener(null);
    layoutBCCView = null;
    layoutBroadCastView.setOnClickListener(null);
    layoutBroadCastView = null;
    layoutSnoozedView.setOnClickListener(null);
    layoutSnoozedView = null;
    ivBackChannelsView.setOnClickListener(null);
    ivBackChannelsView = null;
    // Every view kept in the constructor is detached, including the method-only ones that the
    // activity never held.
    imgFindUserNoContactView.setOnClickListener(null);
    imgFindUserNoContactView = null;
  }
}
