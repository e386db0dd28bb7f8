package com.belredex.allysian.ui.chat_v3;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.common.adapters.AltazoRecyclerAdapter;
import com.altazo.common.adapters.AltazoRecyclerPresenter;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.fragments.SkylabBaseChatDetailFragment;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumFullSearchResponse;
import com.belredex.allysian.R;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.chat.ChatDBEntity;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.event_bus.rxbus.RxBusPublish;
import com.belredex.allysian.event_bus.rxbus.events.ChatDeleted;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.chat.UserChatResultList;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import org.parceler.Parcels;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class MainChatV3Activity_ViewBinding implements Unbinder {
  private MainChatV3Activity target;
  private View fabAddView;
  private View imgFindUserNoContactView;
  private View lnSearchView;
  private View txtCancelView;
  private View llFloatLayoutView;
  private View llBroadcastView;
  private View llTagView;
  private View llPeopleView;
  private View llBccView;

  @UiThread
  public MainChatV3Activity_ViewBinding(MainChatV3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainChatV3Activity_ViewBinding(final MainChatV3Activity target, View source) {
    this.target = target;

    View view;
    target.chatsView = Utils.findRequiredViewAsType(source, R.id.main_chat_recycler_view, "field 'chatsView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_chat_tabs, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'onAddClick'");
    target.fabAdd = Utils.castView(view, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
    fabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    target.linearLayoutBttn = Utils.findRequiredViewAsType(source, R.id.linearLayoutBttn, "field 'linearLayoutBttn'", LinearLayout.class);
    target.layoutNoConversation = Utils.findRequiredViewAsType(source, R.id.layout_no_conversation, "field 'layoutNoConversation'", LinearLayout.class);
    target.layoutNoContact = Utils.findRequiredViewAsType(source, R.id.ll_no_contact_no_conversation, "field 'layoutNoContact'", LinearLayout.class);
    target.txtNoContactMessage = Utils.findRequiredViewAsType(source, R.id.txt_no_contact_message, "field 'txtNoContactMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_find_user_no_contact, "field 'findContacts' and method 'onFindUserNoContactClick'");
    target.findContacts = Utils.castView(view, R.id.img_find_user_no_contact, "field 'findContacts'", ImageView.class);
    imgFindUserNoContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindUserNoContactClick();
      }
    });
    target.txtNoContactAbilityMessage = Utils.findRequiredViewAsType(source, R.id.txt_no_contact_ability_message, "field 'txtNoContactAbilityMessage'", TextView.class);
    target.headerNoContact = Utils.findRequiredViewAsType(source, R.id.no_contact_header, "field 'headerNoContact'", TextView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", RelativeLayout.class);
    target.broadcastLayout = Utils.findRequiredViewAsType(source, R.id.broadcast_layout, "field 'broadcastLayout'", RelativeLayout.class);
    target.bccLayout = Utils.findRequiredViewAsType(source, R.id.bcc_layout, "field 'bccLayout'", RelativeLayout.class);
    target.txtNoConversationMsg = Utils.findRequiredViewAsType(source, R.id.txt_let_start, "field 'txtNoConversationMsg'", TextView.class);
    target.txtNoConversationBroadcast = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_broadcast, "field 'txtNoConversationBroadcast'", TextView.class);
    target.txtNoConversationPeople = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_people, "field 'txtNoConversationPeople'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.mainContainerLL, "field 'layoutMain'", LinearLayout.class);
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    lnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClickCancel'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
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
    view = Utils.findRequiredView(source, R.id.llPeople, "field 'llPeople' and method 'onPeopleClick'");
    target.llPeople = Utils.castView(view, R.id.llPeople, "field 'llPeople'", LinearLayout.class);
    llPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPeopleClick();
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
    target.imgBorderBroadcast = Utils.findRequiredViewAsType(source, R.id.imgBorderBroadcast, "field 'imgBorderBroadcast'", ImageView.class);
    target.imgBorderTag = Utils.findRequiredViewAsType(source, R.id.imgBorderTag, "field 'imgBorderTag'", ImageView.class);
    target.imgBorderPeople = Utils.findRequiredViewAsType(source, R.id.imgBorderPeople, "field 'imgBorderPeople'", ImageView.class);
    target.imgBorderBcc = Utils.findRequiredViewAsType(source, R.id.imgBorderBcc, "field 'imgBorderBcc'", ImageView.class);
    target.txtNoConversationTags = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_tags, "field 'txtNoConversationTags'", TextView.class);
    target.txtNoConversationBcc = Utils.findRequiredViewAsType(source, R.id.txt_no_conversation_bcc, "field 'txtNoConversationBcc'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainChatV3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatsView = null;
    target.tabLayout = null;
    target.fabAdd = null;
    target.linearLayoutBttn = null;
    target.layoutNoConversation = null;
    target.layoutNoContact = null;
    target.txtNoContactMessage = null;
    target.findContacts = null;
    target.txtNoContactAbilityMessage = null;
    target.headerNoContact = null;
    target.smartLayout = null;
    target.broadcastLayout = null;
    target.bccLayout = null;
    target.txtNoConversationMsg = null;
    target.txtNoConversationBroadcast = null;
    target.txtNoConversationPeople = null;
    target.layoutMain = null;
    target.lnEdiText = null;
    target.edtSearch = null;
    target.lnSearch = null;
    target.txtCancel = null;
    target.llFloatLayout = null;
    target.llOverFloat = null;
    target.llBroadcast = null;
    target.llTag = null;
    target.llPeople = null;
    target.llBcc = null;
    target.imgBorderBroadcast = null;
    target.imgBorderTag = null;
    target.imgBorderPeople = null;
    target.imgBorderBcc = null;
    target.txtNoConversationTags = null;
    target.txtNoConversationBcc = null;
    target.swipeRefreshLayout = null;

    fabAddView.setOnClickListener(null);
    fabAddView = null;
    imgFindUserNoContactView.setOnClickListener(null);
    imgFindUserNoContactView = null;
    lnSearchView.setOnClickListener(null);
    lnSearchView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    llFloatLayoutView.setOnClickListener(null);
    llFloatLayoutView = null;
    llBroadcastView.setOnClickListener(null);
    llBroadcastView = null;
    llTagView.setOnClickListener(null);
    llTagView = null;
    llPeopleView.setOnClickListener(null);
    llPeopleView = null;
    llBccView.setOnClickListener(null);
    llBccView = null;
  }
}
