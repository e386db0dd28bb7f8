package com.belredex.allysian.ui.chat.compose;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.CreateChatRoomRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.ChatContactItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.chat.UserChatResultList;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.belredex.allysian.utils.listener.SimpleTextWatcher;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.parceler.Parcels;
import ul.helpers.imagepicker.MediaItem;
import ul.helpers.imagepicker.utils.FileCache;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class ComposeChatActivity_ViewBinding implements Unbinder {
  private ComposeChatActivity target;
  private View conversationAddMediaView;
  private View btnSendMessageView;
  private View edtNewMsgView;
  private View tvCancelView;
  private View addContactView;
  private View addTagView;
  private View conversationAddLocationView;
  private View conversationAddPhotoView;
  private View conversationAddSurveyView;

  @UiThread
  public ComposeChatActivity_ViewBinding(ComposeChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComposeChatActivity_ViewBinding(final ComposeChatActivity target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvNewMsg = Utils.findRequiredViewAsType(source, R.id.tvNewMsg, "field 'tvNewMsg'", TextView.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rvContacts, "field 'rvContacts'", RecyclerView.class);
    target.tvNumOfContacts = Utils.findRequiredViewAsType(source, R.id.tvNumOfContacts, "field 'tvNumOfContacts'", TextView.class);
    target.tvNumOfTags = Utils.findRequiredViewAsType(source, R.id.tvNumOfTags, "field 'tvNumOfTags'", TextView.class);
    target.layoutContact = Utils.findRequiredViewAsType(source, R.id.layoutContact, "field 'layoutContact'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edtGroupName, "field 'edtGroupName'", EditText.class);
    target.layoutExtendOptions = Utils.findRequiredViewAsType(source, R.id.layoutExtendOptions, "field 'layoutExtendOptions'", LinearLayout.class);
    target.animatorInputMessage = Utils.findRequiredViewAsType(source, R.id.conversation_animator_input_message, "field 'animatorInputMessage'", BetterViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.conversation_add_media, "field 'cbxAddMedia' and method 'onAddMedia'");
    target.cbxAddMedia = Utils.castView(view, R.id.conversation_add_media, "field 'cbxAddMedia'", AppCompatCheckBox.class);
    conversationAddMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMedia();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_message, "field 'btnSendMessage' and method 'onSendMessageButtonClick'");
    target.btnSendMessage = Utils.castView(view, R.id.btn_send_message, "field 'btnSendMessage'", Button.class);
    btnSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edtNewMsg, "field 'edtNewMessage' and method 'onNewMessageFocusChange'");
    target.edtNewMessage = Utils.castView(view, R.id.edtNewMsg, "field 'edtNewMessage'", AppCompatEditText.class);
    edtNewMsgView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onNewMessageFocusChange(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'tappedOnCancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.addContact, "method 'tappedOnContact'");
    addContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.addTag, "method 'tappedOnTags'");
    addTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnTags();
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_add_location, "method 'onAddLocation'");
    conversationAddLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_add_photo, "method 'onAddPhoto'");
    conversationAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_add_survey, "method 'onAddSurvey'");
    conversationAddSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSurvey();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComposeChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.tvNewMsg = null;
    target.rvContacts = null;
    target.tvNumOfContacts = null;
    target.tvNumOfTags = null;
    target.layoutContact = null;
    target.edtSearch = null;
    target.edtGroupName = null;
    target.layoutExtendOptions = null;
    target.animatorInputMessage = null;
    target.cbxAddMedia = null;
    target.btnSendMessage = null;
    target.edtNewMessage = null;

    conversationAddMediaView.setOnClickListener(null);
    conversationAddMediaView = null;
    btnSendMessageView.setOnClickListener(null);
    btnSendMessageView = null;
    edtNewMsgView.setOnFocusChangeListener(null);
    edtNewMsgView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    addContactView.setOnClickListener(null);
    addContactView = null;
    addTagView.setOnClickListener(null);
    addTagView = null;
    conversationAddLocationView.setOnClickListener(null);
    conversationAddLocationView = null;
    conversationAddPhotoView.setOnClickListener(null);
    conversationAddPhotoView = null;
    conversationAddSurveyView.setOnClickListener(null);
    conversationAddSurveyView = null;
  }
}
