/*
 * Binds the main chat activity's layout views to its fields and routes nine debounced click
 * targets to its handler methods. The constructor resolves every view by id from one root and
 * fails if any view is missing or has the wrong type. It keeps each clicked view so unbind can
 * detach that view's listener later. unbind reverses this once: it nulls every activity field it
 * set and removes the nine listeners.
 */
package com.belredex.allysian.ui.chat_v2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belredex.allysian.R;

public class MainChatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which is how a repeated unbind is detected.
   */
  private MainChatActivity target;

  /**
   * Each ...ClickView field holds a view that carries a listener and is used only by unbind to
   * detach it.
   */
  private View btnAddClickView;

  private View llBroadcastClickView;

  private View llTagClickView;

  private View llBccClickView;

  private View llPeopleClickView;

  private View llFloatLayoutClickView;

  private View lnSearchClickView;

  private View txtCancelClickView;

  private View findContactsClickView;

  public MainChatActivity_ViewBinding(MainChatActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public MainChatActivity_ViewBinding(final MainChatActivity target, View source) {
    // Lookups go by layout id, not by field name, and several differ: btnAdd uses imgAdd,
    // txtNoConversationMsg uses txt_let_start and layoutMain uses mainContainerLL. Renaming a
    // field does not change which view it gets.
    this.target = target;

    // A required lookup throws if the id is absent from the root or the view's class does not
    // match; the quoted text names the field in that message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_chat_tabs, "field 'tabLayout'", TabLayout.class);
    target.chatsView = Utils.findRequiredViewAsType(source, R.id.main_chat_recycler_view, "field 'chatsView'", RecyclerView.class);
    target.linearLayoutBttn = Utils.findRequiredViewAsType(source, R.id.linearLayoutBttn, "field 'linearLayoutBttn'", LinearLayout.class);
    View view;
    // A clickable view is found once, cast for the field, and the same reference is kept for
    // unbind. Its message names both the field and the handler, so a missing id is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.imgAdd, "field 'btnAdd' and method 'onAddClick'");
    target.btnAdd = Utils.castView(view, R.id.imgAdd, "field 'btnAdd'", ImageView.class);
    btnAddClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been processed on the main thread, so rapid taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    // The broadcast, tag, bcc and people rows are wired the same way, each to its own handler.
    view = Utils.findRequiredView(source, R.id.llBroadcast, "field 'llBroadcast' and method 'onBroadcastClick'");
    target.llBroadcast = Utils.castView(view, R.id.llBroadcast, "field 'llBroadcast'", LinearLayout.class);
    llBroadcastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBroadcastClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llTag, "field 'llTag' and method 'onTagClick'");
    target.llTag = Utils.castView(view, R.id.llTag, "field 'llTag'", LinearLayout.class);
    llTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llBcc, "field 'llBcc' and method 'onBccClick'");
    target.llBcc = Utils.castView(view, R.id.llBcc, "field 'llBcc'", LinearLayout.class);
    llBccClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBccClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPeople, "field 'llPeople' and method 'onPeopleClick'");
    target.llPeople = Utils.castView(view, R.id.llPeople, "field 'llPeople'", LinearLayout.class);
    llPeopleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPeopleClick();
      }
    });
    // These are plain fields with no click handler: only the activity field is set and nothing is
    // kept here for unbind.
    target.llOverFloat = Utils.findRequiredViewAsType(source, R.id.llOverFloat, "field 'llOverFloat'", LinearLayout.class);
    target.imgBorderBroadcast = Utils.findRequiredViewAsType(source, R.id.imgBorderBroadcast, "field 'imgBorderBroadcast'", ImageView.class);
    target.imgBorderTag = Utils.findRequiredViewAsType(source, R.id.imgBorderTag, "field 'imgBorderTag'", ImageView.class);
    target.imgBorderBcc = Utils.findRequiredViewAsType(source, R.id.imgBorderBcc, "field 'imgBorderBcc'", ImageView.class);
    target.imgBorderPeople = Utils.findRequiredViewAsType(source, R.id.imgBorderPeople, "field 'imgBorderPeople'", ImageView.class);
    // llFloatLayout is both a field and a click target, so it is kept for unbind like the option
    // rows.
    view = Utils.findRequiredView(source, R.id.llFloatLayout, "field 'llFloatLayout' and method 'clickFloatLayout'");
    target.llFloatLayout = Utils.castView(view, R.id.llFloatLayout, "field 'llFloatLayout'", LinearLayout.class);
    llFloatLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFloatLayout();
      }
    });
    // Bound from the swipeContainer id, which the create-chat binding also uses for its own
    // swipeRefreshLayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutNoConversation = Utils.findRequiredViewAsType(source, R.id.layout_no_conversation, "field 'layoutNoConversation'", LinearLayout.class);
    target.txtNoConversationMsg = Utils.findRequiredViewAsType(source, R.id.txt_let_start, "field 'txtNoConversationMsg'", TextView.class);
    target.txtNoConversationPeople = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_people, "field 'txtNoConversationPeople'", TextView.class);
    target.txtNoConversationBcc = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_bcc, "field 'txtNoConversationBcc'", TextView.class);
    target.txtNoConversationTags = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_tags, "field 'txtNoConversationTags'", TextView.class);
    target.txtNoConversationBroadcast = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_broadcast, "field 'txtNoConversationBroadcast'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.mainContainerLL, "field 'layoutMain'", LinearLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", RelativeLayout.class);
    target.bccLayout = Utils.findRequiredViewAsType(source, R.id.bcc_layout, "field 'bccLayout'", RelativeLayout.class);
    target.broadcastLayout = Utils.findRequiredViewAsType(source, R.id.broadcast_layout, "field 'broadcastLayout'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // The search row and the cancel text each call their own handler, while the edit text bound
    // between them gets no listener.
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    lnSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClickCancel'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    // Views for the no-contact state; only findContacts, at img_find_user_no_contact, takes a
    // click.
    target.layoutNoContact = Utils.findRequiredViewAsType(source, R.id.ll_no_contact_no_conversation, "field 'layoutNoContact'", LinearLayout.class);
    target.headerNoContact = Utils.findRequiredViewAsType(source, R.id.no_contact_header, "field 'headerNoContact'", TextView.class);
    target.txtNoContactMessage = Utils.findRequiredViewAsType(source, R.id.txt_no_contact_message, "field 'txtNoContactMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_find_user_no_contact, "field 'findContacts' and method 'onFindUserNoContactClick'");
    target.findContacts = Utils.castView(view, R.id.img_find_user_no_contact, "field 'findContacts'", ImageView.class);
    findContactsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindUserNoContactClick();
      }
    });
    // Bound without a listener, so unbind only nulls it.
    target.txtNoContactAbilityMessage = Utils.findRequiredViewAsType(source, R.id.txt_no_contact_ability_message, "field 'txtNoContactAbilityMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    MainChatActivity target = this.target;
    // Call unbind at most once per binding, because the second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer point at the released layout; the
    // activity must not read them after unbind.
    target.tabLayout = null;
    target.chatsView = null;
    target.linearLayoutBttn = null;
    target.btnAdd = null;
    target.llBroadcast = null;
    target.llTag = null;
    target.llBcc = null;
    target.llPeople = null;
    target.llOverFloat = null;
    target.imgBorderBroadcast = null;
    target.imgBorderTag = null;
    target.imgBorderBcc = null;
    target.imgBorderPeople = null;
    target.llFloatLayout = null;
    target.swipeRefreshLayout = null;
    target.layoutNoConversation = null;
    target.txtNoConversationMsg = null;
    target.txtNoConversationPeople = null;
    target.txtNoConversationBcc = null;
    target.txtNoConversationTags = null;
    target.txtNoConversationBroadcast = null;
    target.layoutMain = null;
    target.smartLayout = null;
    target.bccLayout = null;
    target.broadcastLayout = null;
    target.edtSearch = null;
    target.lnSearch = null;
    target.lnEdiText = null;
    target.txtCancel = null;
    target.layoutNoContact = null;
    target.headerNoContact = null;
    target.txtNoContactMessage = null;
    target.findContacts = null;
    target.txtNoContactAbilityMessage = null;

    // Each listener is removed before its reference is dropped, so a click delivered after unbind
    // cannot reach the activity's handlers.
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
    llBroadcastClickView.setOnClickListener(null);
    llBroadcastClickView = null;
    llTagClickView.setOnClickListener(null);
    llTagClickView = null;
    llBccClickView.setOnClickListener(null);
    llBccClickView = null;
    llPeopleClickView.setOnClickListener(null);
    llPeopleClickView = null;
    llFloatLayoutClickView.setOnClickListener(null);
    llFloatLayoutClickView = null;
    lnSearchClickView.setOnClickListener(null);
    lnSearchClickView = null;
    txtCancelClickView.setOnClickListener(null);
    txtCancelClickView = null;
    findContactsClickView.setOnClickListener(null);
    findContactsClickView = null;
  }
}
