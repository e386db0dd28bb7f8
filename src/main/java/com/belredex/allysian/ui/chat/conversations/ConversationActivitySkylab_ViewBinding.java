package com.belredex.allysian.ui.chat.conversations;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTouch;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.chat.TChatMessageNotSend;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatMessage;
import com.belredex.allysian.data.entities.ChatMessageNotSend;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.Flags;
import com.belredex.allysian.data.entities.LockChat;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.event_bus.models.ChatReadRoomEvent;
import com.belredex.allysian.event_bus.models.ParticipantRoomEvent;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.decorations.SpaceItemDecoration;
import com.belredex.allysian.utils.listener.SimpleTextWatcher;
import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import org.parceler.Parcels;
import ul.helpers.imagepicker.MediaItem;
import ul.helpers.imagepicker.utils.FileCache;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class ConversationActivitySkylab_ViewBinding implements Unbinder {
  private ConversationActivitySkylab target;
  private View conversationParentView;
  private View conversationTitleView;
  private View conversationAddMediaView;
  private View layoutExtendOptionsView;
  private View conversationIconView;
  private View conversationInfoView;
  private View edtNewMsgView;
  private View btnSendMessageView;
  private View conversationBackView;
  private View conversationAddFoodView;
  private View conversationAddSurveyView;
  private View conversationAddLocationView;

  @UiThread
  public ConversationActivitySkylab_ViewBinding(ConversationActivitySkylab target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivitySkylab_ViewBinding(final ConversationActivitySkylab target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.conversation_parent, "field 'parent' and method 'onTouchEvent'");
    target.parent = Utils.castView(view, R.id.conversation_parent, "field 'parent'", LinearLayout.class);
    conversationParentView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchEvent(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_title, "field 'edtRoomTitle' and method 'onTitleClick'");
    target.edtRoomTitle = Utils.castView(view, R.id.conversation_title, "field 'edtRoomTitle'", AppCompatEditText.class);
    conversationTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    target.inputWrapper = Utils.findRequiredViewAsType(source, R.id.conversation_input_wrapper, "field 'inputWrapper'", LinearLayout.class);
    target.txtBroadcastMessage = Utils.findRequiredViewAsType(source, R.id.conversation_broadcast_message, "field 'txtBroadcastMessage'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.conversation_add_media, "field 'cbxAddMedia' and method 'onAddMedia'");
    target.cbxAddMedia = Utils.castView(view, R.id.conversation_add_media, "field 'cbxAddMedia'", AppCompatCheckBox.class);
    conversationAddMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMedia();
      }
    });
    target.animatorInputMessage = Utils.findRequiredViewAsType(source, R.id.conversation_animator_input_message, "field 'animatorInputMessage'", BetterViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.layoutExtendOptions, "field 'layoutExtendOptions' and method 'onTouchConversationEvent'");
    target.layoutExtendOptions = Utils.castView(view, R.id.layoutExtendOptions, "field 'layoutExtendOptions'", LinearLayout.class);
    layoutExtendOptionsView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchConversationEvent(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_icon, "field 'ivIcon' and method 'onUserIconClick'");
    target.ivIcon = Utils.castView(view, R.id.conversation_icon, "field 'ivIcon'", ImageView.class);
    conversationIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_info, "field 'btnInfo' and method 'onInfoClick'");
    target.btnInfo = Utils.castView(view, R.id.conversation_info, "field 'btnInfo'", ImageButton.class);
    conversationInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick();
      }
    });
    target.rvMessages = Utils.findRequiredViewAsType(source, R.id.conversation_messages, "field 'rvMessages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edtNewMsg, "field 'edtNewMessage' and methods 'onNewMessageFocusChange' and 'onNewMsgClick'");
    target.edtNewMessage = Utils.castView(view, R.id.edtNewMsg, "field 'edtNewMessage'", AppCompatEditText.class);
    edtNewMsgView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onNewMessageFocusChange(p1);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewMsgClick();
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
    target.animator = Utils.findRequiredViewAsType(source, R.id.conversation_animator, "field 'animator'", BetterViewAnimator.class);
    target.lineLoadingUi = Utils.findRequiredViewAsType(source, R.id.conversation_line_loading, "field 'lineLoadingUi'", ProgressBar.class);
    target.txtSending = Utils.findRequiredViewAsType(source, R.id.conversation_sending, "field 'txtSending'", AppCompatTextView.class);
    target.animatorHeader = Utils.findRequiredViewAsType(source, R.id.conversation_animator_header, "field 'animatorHeader'", BetterViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.conversation_back, "method 'onBackButtonClick'");
    conversationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_add_food, "method 'onAddPhoto'");
    conversationAddFoodView = view;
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
    view = Utils.findRequiredView(source, R.id.conversation_add_location, "method 'onAddLocation'");
    conversationAddLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivitySkylab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.edtRoomTitle = null;
    target.inputWrapper = null;
    target.txtBroadcastMessage = null;
    target.cbxAddMedia = null;
    target.animatorInputMessage = null;
    target.layoutExtendOptions = null;
    target.ivIcon = null;
    target.btnInfo = null;
    target.rvMessages = null;
    target.edtNewMessage = null;
    target.btnSendMessage = null;
    target.animator = null;
    target.lineLoadingUi = null;
    target.txtSending = null;
    target.animatorHeader = null;

    conversationParentView.setOnTouchListener(null);
    conversationParentView = null;
    conversationTitleView.setOnClickListener(null);
    conversationTitleView = null;
    conversationAddMediaView.setOnClickListener(null);
    conversationAddMediaView = null;
    layoutExtendOptionsView.setOnTouchListener(null);
    layoutExtendOptionsView = null;
    conversationIconView.setOnClickListener(null);
    conversationIconView = null;
    conversationInfoView.setOnClickListener(null);
    conversationInfoView = null;
    edtNewMsgView.setOnFocusChangeListener(null);
    edtNewMsgView.setOnClickListener(null);
    edtNewMsgView = null;
    btnSendMessageView.setOnClickListener(null);
    btnSendMessageView = null;
    conversationBackView.setOnClickListener(null);
    conversationBackView = null;
    conversationAddFoodView.setOnClickListener(null);
    conversationAddFoodView = null;
    conversationAddSurveyView.setOnClickListener(null);
    conversationAddSurveyView = null;
    conversationAddLocationView.setOnClickListener(null);
    conversationAddLocationView = null;
  }
}
