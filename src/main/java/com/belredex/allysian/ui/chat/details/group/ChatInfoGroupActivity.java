/*
 * Shows and edits the settings of a group chat room, built around a ChatRoomItem unwrapped from
 * the launching intent. Every server call goes through ChatInfoGroupPresenter, and results come
 * back through the View callbacks, which rebuild the screen. A room with dynamic_status lists its
 * tags in a flow layout drawn by setupLayout. Other rooms list up to five other participants,
 * drawn by updateUI. Title, tag, participant and history changes set flags that onBackClick turns
 * into a result intent for the caller.
 */
package com.belredex.allysian.ui.chat.details.group;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.EditChatRoomRequest;
import com.belredex.allysian.data.api.models.SnoozeChatRoomResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.AssetData;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.LockChat;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.event_bus.models.ChatReadRoomEvent;
import com.belredex.allysian.event_bus.models.ParticipantRoomEvent;
import com.belredex.allysian.event_bus.socket.listener.ChatEventListener;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.chat.UserChatResultList;
import com.belredex.allysian.ui.chat.details.AudioAdapter;
import com.belredex.allysian.ui.chat.details.PhotoAdapter;
import com.belredex.allysian.ui.chat.details.VideoAdapter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;
import org.parceler.Parcels;

@Deprecated
public class ChatInfoGroupActivity extends BaseActivity implements ChatInfoGroupPresenter.View {
  /**
   * Values of mode: ADMIN when the current user owns the room, OTHER otherwise. mode stays -1
   * until updateUI or setupLayout runs.
   */
  private static final int ADMIN = 1;
  private static final int OTHER = 2;
  /**
   * Cap on how many other participants the inline list shows. Anyone beyond it is counted in the
   * "plus contacts" row.
   */
  private static final int NUMBER_USER_MAXIMUM_SHOW_ON_PARTICIPANTS = 5;
  private static final int NUMBER_PAGE = 1;
  public static final int EDIT_PARTICIPANT_REQUEST_CODE = 1;
  /**
   * Request code of the tag picker, and the only request code onActivityResult acts on.
   */
  private static final int TAG_REQUEST_CODE = 2;
  /**
   * Tags of a dynamic room. Starts from the intent and is replaced by showTagList or by the tag
   * picker result. setupLayout, checkListTag and groupTitle iterate it.
   */
  private List<Tags> selectedList = null;

  @BindView(R.id.ivBackArrow) ImageButton ivBackArrow;
  @BindView(R.id.ivNumOfUsersSelected) ImageView ivNumOfUsersSelected;
  @BindView(R.id.tvMessageConversation) TextView tvMessageConversation;
  private ChatInfoGroupPresenter chatInfoGroupPresenter;
  @BindView(R.id.tv_filter) TextView tv_filter;
  @BindView(R.id.tv_number_user) TextView tv_number_user;
  private PhotoAdapter photoAdapter;
  private AudioAdapter audioAdapter;
  private VideoAdapter videoAdapter;
  private ChatRoomItem chatRoomItem;
  @BindView(R.id.segmentAsset) SegmentedGroup segmentAsset;
  @BindView(R.id.rvAsset) RecyclerView rvAsset;
  @BindView(R.id.addView) View addView;
  @BindView(R.id.tvSnooze) TextView tvSnooze;
  @BindView(R.id.tvAddAssign) AppCompatTextView tvAddAssign;
  @BindView(R.id.tvTextAssign) AppCompatTextView tvTextAssign;
  @BindView(R.id.txtAdd) AppCompatTextView txtAdd;
  @BindView(R.id.txtTextAdd) AppCompatTextView txtTextAdd;
  @BindView(R.id.tvAddAssignGroup) TextView tvAddAssignGroup;
  @BindView(R.id.tvTextAssignGroup) TextView tvTextAssignGroup;
  @BindView(R.id.swSnooze) SwitchCompat swSnooze;

  @BindView(R.id.tvNameAdmin) TextView tvNameAdminOwner;
  @BindView(R.id.tvLocationAdmin) TextView tvLocationAdminOwner;
  @BindView(R.id.ivAvartarAdmin) ImageView adminAvatarOwner;
  @BindView(R.id.ivMesageAdmin) ImageView ivMessageAdminOwner;
  @BindView(R.id.llAdminGroupOwner) LinearLayout llAdminGroupOwner;

  /** Admin permission */
  @BindView(R.id.llName) LinearLayout llName;
  @BindView(R.id.llAdminGroup) LinearLayout llAdminGroup;

  /** Admin permission and other permission */
  @BindView(R.id.llLock) FrameLayout llLock;
  @BindView(R.id.edtGroupName) AppCompatEditText edtGroupName;
  @BindView(R.id.tvGroupName) TextView tvGroupName;
  @BindView(R.id.ivExplodeOrLeave) ImageView ivExplodeOrLeave;
  @BindView(R.id.tvExplodeOrLeave) TextView tvExplodeOrLeave;

  @BindView(R.id.llExplode) LinearLayout llExplode;
  /**
   * Set after a title, tag or participant-count change. Together with isDeleteHistory it decides
   * whether onBackClick returns RESULT_OK with extras.
   */
  private boolean isUpdatedTitle = false;
  private boolean isDeleteHistory = false;
  private boolean notdisturb = false;
  /**
   * Copied from the intent once. It picks between the tag layout and the participant list for the
   * whole life of the screen.
   */
  private boolean dynamic_status;
  /**
   * Tag filter operator, compared against "AND" or "OR" in setupLayout. The tag picker result
   * overwrites it with its FILTER extra.
   */
  private String operator;
  /**
   * From the ROOM_TITLE extra. setupLayout shows it to non-owners of a dynamic room.
   */
  private String roomTitle;
  /**
   * Owner id used by setupLayout. showTagList replaces it whenever the server sends a non-null
   * owner.
   */
  private String owner_room;

  @BindView(R.id.layoutFlow) FlowLayout layoutFlow;
  @BindView(R.id.llLockChat) LinearLayout llLockChat;
  @BindView(R.id.swLockChat) SwitchCompat swLockChat;

  @BindView(R.id.tv_header_dynamic_status) TextView tv_header_dynamic_status;
  @BindView(R.id.layout_participants) LinearLayout layout_participants;
  @BindView(R.id.layout_tags) LinearLayout layout_tags;

  /**
   * Tag background colours as strings. They stay null until getColorFromWhiteLabelSetting runs,
   * and while null settingWhiteLabelTags uses drawable resources instead.
   */
  private String pathSmart;
  private String pathPrivate;
  private String pathSmartSelected;
  private String pathPrivateSelected;
  private List<String> listTilte;
  /**
   * User count for the tag filter. It is shown minus one, so the current user is not counted.
   */
  private int total_user;
  /**
   * True once the tag list was requested from the server or chosen in the picker. It selects which
   * operator branch setupLayout uses.
   */
  private boolean isLoadListTag;
  @BindView(R.id.tvContent) AppCompatTextView tvContent;
  @BindView(R.id.llContainer) LinearLayout llContainer;
  @BindView(R.id.progressBar) ProgressBar progressBar;

  /**
   * Updates the explanatory text at once, before the server answers. chatRoomItem.locked itself
   * changes only in updateChatRoomAfterLock or updateChatRoomAfterUnLock, so a second tap before
   * the reply sends the same request again.
   */
  @OnClick(R.id.llLock)
  public void onClickLock() {
    if (chatRoomItem.locked) {
      tvMessageConversation.setText(getString(R.string.message_contacts_conversation_enabled));
      chatInfoGroupPresenter.unLockChatRoom(chatRoomItem.room_id);
    } else {
      tvMessageConversation.setText(getString(R.string.message_contacts_conversation_disable));
      chatInfoGroupPresenter.lockChatRoom(chatRoomItem.room_id);
    }
  }

  @OnClick(R.id.llAddContact)
  public void onClickAddContact() {
    Navigator.openEditParticipant(this, chatRoomItem, chatRoomItem.users);
  }

  @OnClick(R.id.llOtherContact)
  public void onClickOtherContact() {
    Navigator.openListParticipant(this, chatRoomItem);
  }

  @BindView(R.id.rvParts) RecyclerView rvParts;
  @BindView(R.id.ivLock) ImageView ivLock;
  @BindView(R.id.llOtherContact) LinearLayout llOtherContact;
  @BindView(R.id.ivAvartar) ImageView adminAvatar;
  @BindView(R.id.tvName) TextView tvNameAdmin;
  @BindView(R.id.tvLocation) TextView tvLocationAdmin;
  @BindView(R.id.llAddContact) LinearLayout llAddContact;
  private ParticipantAdapter participantsAdapter;
  private boolean locked;
  /**
   * Set to ADMIN or OTHER by updateUI and setupLayout, then read right after to choose the lock
   * and add-contact visibility.
   */
  private int mode = -1;
  @BindView(R.id.number_participants) TextView participantsnumber;
  @BindView(R.id.swLock) SwitchCompat swLock;
  @BindView(R.id.swDisturb) SwitchCompat swDisturb;

  @BindView(R.id.llDelete) LinearLayout llDelete;
  @BindView(R.id.llAssign) LinearLayout llAssign;

  /**
   * Order matters here: views are bound by setContentView, the room is read from the extras, the
   * presenter is bound and given the room, the lists are set up, and only then is data requested.
   * Every later step dereferences chatRoomItem, so the intent must carry ARG_CHAT_ROM_ITEM_OBJ.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    setContentView(R.layout.activity_chat_group_info);
    setupSegmentedControl();

    if (getIntent() != null) {
      Bundle extras = getIntent().getExtras();

      if (extras.containsKey("ARG_CHAT_ROM_ITEM_OBJ")) {
        chatRoomItem = Parcels.unwrap(extras.getParcelable("ARG_CHAT_ROM_ITEM_OBJ"));
        roomTitle = extras.getString("ROOM_TITLE");
        dynamic_status = chatRoomItem.dynamic_status;
        operator = chatRoomItem.tag_operator;
        selectedList = chatRoomItem.selectedTags;
        total_user = chatRoomItem.total_participants;
        locked = chatRoomItem.locked;
        notdisturb = chatRoomItem.settings.notdisturb;
        isSnoozed = chatRoomItem.isSnoozed();
        owner_room = chatRoomItem.owner;

        // A dynamic room's membership comes from its tags, so the lock switch is forced on and
        // disabled, and adding contacts by hand is hidden.
        if (chatRoomItem.dynamic_status) {
          swLockChat.setChecked(true);
          swLockChat.setEnabled(false);
          llAddContact.setVisibility(View.GONE);
        }
      }
    }

    // The repositories are built here instead of injected. The white-label repository only decides
    // whether the participant rows offer calling.
    final ServerAPI serverAPI = Dependencies.getServerAPI();
    final ChatRoomsDataRepository chatRoomsRepository = new ChatRoomsDataRepository(serverAPI);
    final WhiteLabelRepository whiteLabelRepository = new WhiteLabelDataRepository(this);
    chatInfoGroupPresenter = new ChatInfoGroupPresenter(chatRoomsRepository);
    chatInfoGroupPresenter.bindView(this);
    chatInfoGroupPresenter.setChatRoom(chatRoomItem);

    isLoadListTag = false;

    // Dynamic rooms show the tag panel and never create participantsAdapter. Code that touches the
    // adapter has to allow for it being null.
    if (dynamic_status) {
      layout_participants.setVisibility(View.GONE);
      layout_tags.setVisibility(View.VISIBLE);
      tv_header_dynamic_status.setText(getResources().getString(R.string.txt_tags));
      participantsnumber.setVisibility(View.GONE);
    } else {
      layout_participants.setVisibility(View.VISIBLE);
      layout_tags.setVisibility(View.GONE);
      participantsnumber.setVisibility(View.VISIBLE);

      participantsAdapter =
          new ParticipantAdapter(
              getLayoutInflater(),
              this,
              this,
              chatRoomItem,
              whiteLabelRepository.callingFeatureAvailable());
      rvParts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
      rvParts.setAdapter(participantsAdapter);
      tv_header_dynamic_status.setText(getResources().getString(R.string.txt_participants));
    }

    photoAdapter = new PhotoAdapter(getLayoutInflater(), this);
    audioAdapter = new AudioAdapter(getLayoutInflater(), this);
    videoAdapter = new VideoAdapter(getLayoutInflater(), this);
    // Assets appear in a four-column grid. Photos are the default tab, matching the adapter set
    // here.
    rvAsset.setLayoutManager(new GridLayoutManager(this, 4));
    rvAsset.setAdapter(photoAdapter);

    setupUI();
    // Dynamic rooms load their tags, and the reply goes to showTagList. Other rooms load full
    // details, and the reply goes to updateUIDetail. Both callbacks hide the progress bar and show
    // llContainer.
    if (dynamic_status) {
      chatInfoGroupPresenter.loadListTag(chatRoomItem.room_id);
      isLoadListTag = true;
    } else {
      chatInfoGroupPresenter.getChatRoomDetail(chatRoomItem.room_id);
    }
    // Assets are requested for both kinds of room. The reply arrives in updateAsset or
    // showNoAsset.
    chatInfoGroupPresenter.getAsset(chatRoomItem.room_id);
  }

  /**
   * Hides the content until the first load finishes and centres a 50×50 progress bar. On a
   * 1080×1920 screen the margins come to left 540 and top 910.
   */
  private void setupUI() {
    llContainer.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(50, 50);
    layoutParams.setMargins(UIUtils.getScreenWidth(this) / 2, UIUtils.getScreenHeight(this) / 2 - 50 , 0, 0);
    progressBar.setLayoutParams(layoutParams);
    edtGroupName.clearFocus();
    // The title is submitted on the IME Done action, or on the key-down of a hardware Enter. The
    // up event does not match, so a single press submits once.
    edtGroupName.setOnEditorActionListener(
        (v, actionId, event) -> {
          boolean handled = false;
          boolean keyEnter =
              (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN;
          if (actionId == EditorInfo.IME_ACTION_DONE || keyEnter) {
            String title = edtGroupName.getText().toString().trim();
            // A blank title after trimming is never sent. The field shows an error instead, and
            // the event still counts as handled.
            if (!title.isEmpty()) {
              chatInfoGroupPresenter.updateRoomTitle(title, chatRoomItem.room_id);
            } else {
              edtGroupName.setError(getString(R.string.empty_title_chat));
            }
            handled = true;
          }
          return handled;
        });
  }

  /**
   * Applies the brand colour, if one is configured, to links, icons and the segmented tabs. It
   * also wires the tabs that swap the asset grid's adapter.
   */
  private void setupSegmentedControl() {

    String color = FileUtils.getBrandLinkColorFromSetting(this);
    if (color != null && !color.isEmpty()) {
      tvAddAssign.setTextColor(Color.parseColor(color));
      tvTextAssign.setTextColor(Color.parseColor(color));
      segmentAsset.setTintColor(Color.parseColor(color));
      ivBackArrow.setColorFilter(Color.parseColor(color));
      ivNumOfUsersSelected.setColorFilter(Color.parseColor(color));

      txtAdd.setTextColor(Color.parseColor(color));
      txtTextAdd.setTextColor(Color.parseColor(color));
      tvAddAssignGroup.setTextColor(Color.parseColor(color));
      tvTextAssignGroup.setTextColor(Color.parseColor(color));
    }

    // Each tab swaps in its own adapter and shows the placeholder view when that adapter has no
    // items. Any other id leaves the grid as it is.
    segmentAsset.setOnCheckedChangeListener(
        (group, checkedId) -> {
          switch (checkedId) {
            case R.id.btnAudio:
              {
                rvAsset.setAdapter(audioAdapter);
                if (audioAdapter.getDataSource().size() == 0) {
                  addView.setVisibility(View.VISIBLE);
                } else {
                  addView.setVisibility(View.GONE);
                }
              }
              break;
            case R.id.btnImages:
              {
                rvAsset.setAdapter(photoAdapter);
                if (photoAdapter.getDataSource().size() == 0) {
                  addView.setVisibility(View.VISIBLE);
                } else {
                  addView.setVisibility(View.GONE);
                }
              }
              break;
            case R.id.btnVideo:
              {
                rvAsset.setAdapter(videoAdapter);
                if (videoAdapter.getDataSource().size() == 0) {
                  addView.setVisibility(View.VISIBLE);
                } else {
                  addView.setVisibility(View.GONE);
                }
              }
              break;

            default:
          }
        });
  }

  /**
   * Rebuilds the non-dynamic layout from chatRoomItem. Ownership is decided by comparing the
   * stored user's id with chatRoomItem.owner, and with no stored user the screen falls back to the
   * non-owner layout.
   */
  private void updateUI() {
    UserDBEntity userDBEntity = UserDBEntity.get();
    if (userDBEntity != null && userDBEntity.user_id.equals(chatRoomItem.owner)) {
      llName.setVisibility(View.VISIBLE);
      llLock.setVisibility(View.GONE);
      llAdminGroup.setVisibility(View.VISIBLE);
      ivExplodeOrLeave.setImageResource(R.drawable.icn_chatinfo_explode);
      tvExplodeOrLeave.setText(this.getString(R.string.explode));
      mode = ADMIN;
      setTitleRoomChat();
    } else {
      llName.setVisibility(View.GONE);
      llLock.setVisibility(View.VISIBLE);
      llAdminGroup.setVisibility(View.GONE);
      ivExplodeOrLeave.setImageResource(R.drawable.icn_chatinfo_leave);
      tvExplodeOrLeave.setText(this.getString(R.string.leave));
      if (!TextUtils.isEmpty(chatRoomItem.title)) {
        tvGroupName.setText(chatRoomItem.title);
      } else {
        // An untitled room falls back to a numbered group label with the current user excluded.
        // For example, 4 participants give the count 3.
        int number = chatRoomItem.total_participants - 1;
        tvGroupName.setText(String.format(getString(R.string.chat_title_group), number));
      }
      mode = OTHER;
    }

    // Non-owners see the lock icon. When the room is locked they cannot add contacts. Owners get
    // the conversation-lock switch row instead.
    if (mode == OTHER) {
      tvMessageConversation.setVisibility(View.GONE);
      swLock.setVisibility(View.VISIBLE);
      llLockChat.setVisibility(View.GONE);
      if (chatRoomItem.locked) {
        ivLock.setImageResource(R.drawable.icn_chatinfo_lock);
        llAddContact.setVisibility(View.GONE);
      } else {
        ivLock.setImageResource(R.drawable.icn_chatinfo_lock_open);
        llAddContact.setVisibility(View.VISIBLE);
      }
    } else {
      tvMessageConversation.setVisibility(View.VISIBLE);
      llLock.setVisibility(View.GONE);
      swLock.setVisibility(View.GONE);
      llLockChat.setVisibility(View.VISIBLE);
    }

    // Other members beyond the inline five are summarised. For example, total_participants 9 gives
    // numberContact 8, so the row reads plus 3. With 6 or fewer participants the row is hidden.
    int numberContact = chatRoomItem.total_participants - 1;
    if (numberContact <= NUMBER_USER_MAXIMUM_SHOW_ON_PARTICIPANTS) {
      llOtherContact.setVisibility(View.GONE);
    } else {
      if (userDBEntity != null && userDBEntity.user_id.equals(chatRoomItem.owner)) {
        if (numberContact == NUMBER_USER_MAXIMUM_SHOW_ON_PARTICIPANTS) {
          llOtherContact.setVisibility(View.GONE);
        } else {
          llOtherContact.setVisibility(View.VISIBLE);
          tvContent.setText(
              this.getString(
                  R.string.plus_contacts, numberContact - NUMBER_USER_MAXIMUM_SHOW_ON_PARTICIPANTS));
        }
      } else {
        llOtherContact.setVisibility(View.VISIBLE);
        tvContent.setText(
            this.getString(
                R.string.plus_contacts, numberContact - NUMBER_USER_MAXIMUM_SHOW_ON_PARTICIPANTS));
      }
    }

    // The owner sees their own stored profile in the admin block. Others see the room owner's
    // profile, and the block is hidden when getUserOwner() returns null.
    if (userDBEntity != null && userDBEntity.user_id.equals(chatRoomItem.owner)) {
      AWSUtils.displayCircularImage(
          this, adminAvatar, userDBEntity.image_path, userDBEntity.image_name);
      tvNameAdmin.setText(userDBEntity.first_name + " " + userDBEntity.last_name);
      tvLocationAdmin.setText(userDBEntity.location);
      int number = chatRoomItem.total_participants - 1;
      participantsnumber.setText("(" + number + ")");
    } else {
      if (chatRoomItem.getUserOwner() != null) {
        llAdminGroup.setVisibility(View.VISIBLE);
        AWSUtils.displayCircularImage(
            this,
            adminAvatar,
            chatRoomItem.getUserOwner().image_path,
            chatRoomItem.getUserOwner().image_name_small);
        tvNameAdmin.setText(
            chatRoomItem.getUserOwner().first_name + " " + chatRoomItem.getUserOwner().last_name);

        // An empty or null owner location leaves the previous text of tvLocationAdmin unchanged.
        if (chatRoomItem.getUserOwner().location != null
            && !chatRoomItem.getUserOwner().location.isEmpty()) {
          tvLocationAdmin.setText(chatRoomItem.getUserOwner().location);
        }
        int number = chatRoomItem.total_participants - 1;
        participantsnumber.setText("(" + number + ")");
      } else {
        llAdminGroup.setVisibility(View.GONE);
      }
    }
    // The lock text and switch follow chatRoomItem.locked, which updateUIDetail has just taken
    // from the server.
    if (chatRoomItem.locked) {
      tvMessageConversation.setText(getString(R.string.message_contacts_conversation_disable));
      swLockChat.setChecked(true);
    } else {
      tvMessageConversation.setText(getString(R.string.message_contacts_conversation_enabled));
      swLockChat.setChecked(false);
    }

    if (chatRoomItem.settings.notdisturb) {
      swDisturb.setChecked(true);
    } else {
      swDisturb.setChecked(false);
    }
    // snoozed_until is in seconds. DateUtils turns it into a date and formats it relative to the
    // current time for the snooze label.
    if(chatRoomItem.isSnoozed()) {
      swSnooze.setChecked(true);
      tvSnooze.setVisibility(View.VISIBLE);
      tvSnooze.setText(getString(R.string.txt_snooze_chat, DateUtils.getDateFormatAdd(Calendar.getInstance().getTime(), DateUtils.dateFromSecond(String.valueOf(chatRoomItem.snoozed_until)))));
    } else {
      tvSnooze.setVisibility(View.GONE);
      swSnooze.setChecked(false);
    }
  }

  /**
   * With no change flagged, the activity just finishes without setting a result. Otherwise the
   * caller receives the edit field's title, whether history was cleared, and total_user.
   */
  @OnClick(R.id.ivBackArrow)
  public void onBackClick() {
    if (isDeleteHistory || isUpdatedTitle) {
      Intent returnIntent = new Intent();
      returnIntent.putExtra("title", edtGroupName.getText().toString());
      returnIntent.putExtra("DeleteHistory", isDeleteHistory);
      returnIntent.putExtra("filter_user_size", total_user);
      setResult(Activity.RESULT_OK, returnIntent);
      finish();
    } else if (!isDeleteHistory && !isUpdatedTitle) {
      finish();
    }
  }

  @OnClick(R.id.llAssign)
  public void onClickAssignAdmin() {
    DialogFactory.createAssignAdminDialog(
            this,
            getString(R.string.dialog_header_assign_admin_in_info_chat),
            getString(R.string.assign_admin_message))
        .show();
  }

  /**
   * The same row explodes the room for its owner and leaves it for everyone else. The choice is
   * made again at click time from the stored user, not from mode.
   */
  @OnClick(R.id.llExplode)
  public void onExplodeClick() {
    UserDBEntity userDBEntity = UserDBEntity.get();
    if (userDBEntity != null && userDBEntity.user_id.equals(chatRoomItem.owner)) {
      Dialog dialog =
          DialogFactory.createConfirmDialog(
              this,
              getString(R.string.are_you_sure),
              getString(R.string.confirm_explode_room_msg),
              getString(R.string.cancel),
              getString(R.string.explode));
      dialog.show();
      // Only the confirm button, btnSubscribe, is given an action here. It dismisses the dialog
      // before the presenter call.
      dialog
          .findViewById(R.id.btnSubscribe)
          .setOnClickListener(
              view -> {
                dialog.dismiss();
                chatInfoGroupPresenter.explodeChatRoom(chatRoomItem);
              });
    } else {
      Dialog dialog =
          DialogFactory.createConfirmDialog(
              this,
              getString(R.string.are_you_sure),
              getString(R.string.confirm_leave_room),
              getString(R.string.cancel),
              getString(R.string.leave));
      dialog.show();
      dialog
          .findViewById(R.id.btnSubscribe)
          .setOnClickListener(
              view -> {
                dialog.dismiss();
                chatInfoGroupPresenter.leaveRoom(chatRoomItem.room_id);
              });
    }
  }

  /**
   * Clearing history succeeds in updateChatRoomsUIAfterDelete, which marks isDeleteHistory for the
   * back result.
   */
  @OnClick(R.id.llDelete)
  public void onDeleteClick() {
    Dialog dialog =
        DialogFactory.createConfirmDialog(
            this,
            getString(R.string.are_you_sure),
            getString(R.string.confirm_delete_room_msg),
            getString(R.string.cancel),
            getString(R.string.clear_history));
    dialog.show();
    dialog
        .findViewById(R.id.btnSubscribe)
        .setOnClickListener(
            view -> {
              dialog.dismiss();
              chatInfoGroupPresenter.deleteChatRoom(chatRoomItem);
            });
  }

  /**
   * The switch has already toggled by the time this runs. An active snooze is lifted with no
   * dialog, while starting one asks for confirmation first.
   */
  @OnClick(R.id.swSnooze)
  public void onSnoozeClick() {
     Calendar today = Calendar.getInstance();
    // snoozed_until is in seconds and is scaled to milliseconds as a double before it is compared
    // with the current time. A value of 0 is never in the future, so it leads to the snooze
    // dialog.
    if(chatRoomItem.snoozed_until * 1000.d > today.getTimeInMillis()) {
      chatInfoGroupPresenter.unSnoozeChatRoom(chatRoomItem);
    } else {
      Dialog dialog =
              DialogFactory.createConfirmDialog(
                      this,
                      getString(R.string.are_you_sure),
                      getString(R.string.confirm_snooze_room_msg),
                      getString(R.string.cancel),
                      getString(R.string.snooze));
      dialog.show();
      dialog
              .findViewById(R.id.btnSubscribe)
              .setOnClickListener(
                      view -> {
                        dialog.dismiss();
                        chatInfoGroupPresenter.snoozeChatRoom(chatRoomItem);
                      });
    // Cancel puts the switch back, because the tap that opened the dialog had already flipped it.
    dialog.findViewById(R.id.btnCancel).setOnClickListener(view -> {
      dialog.dismiss();
      swSnooze.setChecked(!swSnooze.isChecked());
    });
    }


  }

  @OnClick(R.id.ivNumOfUsersSelected)
  public void onNumOfUsersSelected() {
    Navigator.openListParticipantFromChatInfo(this, chatRoomItem, false);
  }

  /**
   * Called with fresh room details. The passed item replaces chatRoomItem, and the current user is
   * dropped from its users before the inline list and updateUI run.
   */
  @Override
  public void updateUIDetail(ChatRoomItem chatRoomItem) {
    llContainer.setVisibility(View.VISIBLE);
    if(progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }
    this.chatRoomItem = chatRoomItem;
    List<UserEntity> userEntities = new ArrayList<>();
    UserDBEntity userDBEntity = UserDBEntity.get();
    // The current user is excluded by id. When no stored user exists, the condition fails for
    // every entry and the list ends up empty.
    for (int i = 0; i < chatRoomItem.users.size(); i++) {
      if (userDBEntity != null
          && !userDBEntity.user_id.equals(chatRoomItem.users.get(i).user_id)) {
        userEntities.add(chatRoomItem.users.get(i));
      }
    }
    chatRoomItem.users = userEntities;

    // Only the first five other participants are shown; larger lists are cut to that size, and the
    // remainder is summarised by the "plus contacts" row. A dynamic room has no participant list.
    if (participantsAdapter == null) {
      // nothing to list
    } else if (chatRoomItem.users.size() < NUMBER_USER_MAXIMUM_SHOW_ON_PARTICIPANTS) {
      participantsAdapter.setDataSource(chatRoomItem.users);
    } else {
      List<UserEntity> items = new ArrayList<>();
      for (int i = 0; i < NUMBER_USER_MAXIMUM_SHOW_ON_PARTICIPANTS; i++) {
        items.add(chatRoomItem.users.get(i));
      }
      participantsAdapter.setDataSource(items);
    }
    updateUI();
  }

  /**
   * Called after a tag edit has been saved. The tag panel is redrawn with every tag marked
   * selected, and the change is flagged for the back result.
   */
  @Override
  public void updateTagsDynamicRomChat(ChatRoomItem chatRoomItem) {
    checkListTag();
    setupLayout();
    isUpdatedTitle = true;
  }

  @Override
  public void showErrorMessage() {
    Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    if(progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }
  }

  /**
   * Only assets with type 1 go to the photo adapter. The placeholder depends on the whole list, so
   * if every asset has another type, the grid shows with an empty photo list.
   */
  @Override
  public void updateAsset(List<AssetData> assetDataList) {
    List<AssetData> photos = new ArrayList<>();
    for (AssetData assetData : assetDataList) {
      if(assetData.type != 1) continue;
      photos.add(assetData);
    }

    if (assetDataList.size() == 0) {
      setVisible(true);

    } else {
      setVisible(false);
      photoAdapter.setDataSource(photos);
    }
  }

  /**
   * true shows only the empty-asset placeholder; false shows the grid and its tabs.
   */
  @Override
  public void setVisible(boolean flag) {
    addView.setVisibility(flag ? View.VISIBLE : View.GONE);
    rvAsset.setVisibility(flag ? View.GONE : View.VISIBLE);
    segmentAsset.setVisibility(flag ? View.GONE : View.VISIBLE);
  }

  /**
   * Marks the title as changed, so onBackClick returns the edit field's text, and stops the field
   * from taking focus again.
   */
  @Override
  public void showUpdatedRoomTitleUi() {
    UIUtils.hideSoftKeyboard(this);
    edtGroupName.setFocusable(false);
    isUpdatedTitle = true;
    Toast.makeText(this, R.string.update_title_success, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showUpdateTitleErrorUi(Throwable error) {
    UIUtils.hideSoftKeyboard(this);
    edtGroupName.clearFocus();
    Toast.makeText(this, R.string.error_update_title, Toast.LENGTH_SHORT).show();
    if(progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }
  }

  /**
   * Leaves through the superclass back handling, so no result intent is set here.
   */
  @Override
  public void deleteRoomSuccess() {
    super.onBackPressed();
  }

  @Override
  public void showLoadingChatRoomsError(Throwable error) {
    Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    if(progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }
  }

  @Override
  public void updateChatRoomsUIAfterExplode(ChatRoomItem chatRoomItem) {
  }

  /**
   * Cached snooze state read by setupLayout. It starts from the intent and is refreshed in
   * reloadAfterSnoozeChange.
   */
  private boolean isSnoozed = false;

  /**
   * The response's snoozed_until is applied when present, then the room is reloaded so the switch
   * and its label are redrawn.
   */
  @Override
  public void updateChatRoomsUIAfterSnoozed(ChatRoomItem chatRoomItem, SnoozeChatRoomResponse.Room roomResponse) {
    Toast.makeText(this, R.string.message_snooze_success, Toast.LENGTH_SHORT).show();
    if (roomResponse != null) this.chatRoomItem.setSnoozedUntil(roomResponse.snoozed_until);
    reloadAfterSnoozeChange();
  }

  @Override
  public void updateChatRoomsUIAfterUnSnoozed(ChatRoomItem chatRoomItem, SnoozeChatRoomResponse.Room roomResponse) {
    Toast.makeText(this, R.string.message_unsnooze_success, Toast.LENGTH_SHORT).show();
    if (roomResponse != null) this.chatRoomItem.setSnoozedUntil(roomResponse.snoozed_until);
    reloadAfterSnoozeChange();

  }

  /**
   * isSnoozed is updated before the reload, because setupLayout reads the field while updateUI
   * reads chatRoomItem directly. The reload uses the same tag-or-detail split as onCreate.
   */
  private void reloadAfterSnoozeChange() {
    isSnoozed = this.chatRoomItem.isSnoozed();
    if (dynamic_status) {
      chatInfoGroupPresenter.loadListTag(this.chatRoomItem.room_id);
    } else {
      chatInfoGroupPresenter.getChatRoomDetail(this.chatRoomItem.room_id);
    }
  }

  /**
   * Only the locked flag is copied from the reply. The message text was already changed in
   * onClickLock.
   */
  @Override
  public void updateChatRoomAfterLock(ChatRoomItem chatRoomItem) {
    this.chatRoomItem.locked = chatRoomItem.locked;
    Toast.makeText(this, R.string.message_lock_chatroom_success, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void updateChatRoomAfterUnLock(ChatRoomItem chatRoomItem) {
    this.chatRoomItem.locked = chatRoomItem.locked;
    Toast.makeText(this, R.string.message_unlock_chatroom_success, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showNoAsset() {
    addView.setVisibility(View.VISIBLE);
    Toast.makeText(this, R.string.message_no_assetdata, Toast.LENGTH_SHORT).show();
  }

  /**
   * Reloads the room details so the participant list and counts are rebuilt through
   * updateUIDetail.
   */
  @Override
  public void showDeleteCompelete() {
    chatInfoGroupPresenter.getChatRoomDetail(chatRoomItem.room_id);
    Toast.makeText(this, R.string.message_remove_success, Toast.LENGTH_SHORT).show();
  }

  /**
   * Receives page 1 of participants after a socket change. Inside this class it is requested only
   * when participantsAdapter exists, so only for non-dynamic rooms.
   */
  @Override
  public void updateParticipantList(List<UserEntity> participants) {
    List<UserEntity> userEntities = new ArrayList<>();
    UserDBEntity userDBEntity = UserDBEntity.get();
    for (UserEntity userEntity : participants) {
      if (userDBEntity != null && !userEntity.user_id.equals(userDBEntity.user_id)) {
        userEntities.add(userEntity);
      }
    }
    chatRoomItem.users = userEntities;

    // Fewer than five others fit inline with no summary row. Exactly five fill the list and also
    // hide the row.
    if (chatRoomItem.users.size() < NUMBER_USER_MAXIMUM_SHOW_ON_PARTICIPANTS) {
      participantsAdapter.setDataSource(chatRoomItem.users);
      llOtherContact.setVisibility(View.GONE);
    } else {
      List<UserEntity> items = new ArrayList<>();
      for (int i = 0; i < NUMBER_USER_MAXIMUM_SHOW_ON_PARTICIPANTS; i++) {
        items.add(chatRoomItem.users.get(i));
      }
      participantsAdapter.setDataSource(items);
      if (chatRoomItem.users.size() == NUMBER_USER_MAXIMUM_SHOW_ON_PARTICIPANTS) {
        llOtherContact.setVisibility(View.GONE);
      }
      if (chatRoomItem.users.size() > NUMBER_USER_MAXIMUM_SHOW_ON_PARTICIPANTS) {
        llOtherContact.setVisibility(View.VISIBLE);
        // The extra count comes from total_participants and not from the page size. For example,
        // 12 participants give 12 − 1 − 5 = 6.
        int number = chatRoomItem.total_participants - 1 - NUMBER_USER_MAXIMUM_SHOW_ON_PARTICIPANTS;
        tvContent.setText(getString(R.string.plus_contacts, number));
      }
    }
  }

  @Override
  public void showLoadingContactsError() {
    Toast.makeText(this, R.string.message_not_load_participants, Toast.LENGTH_SHORT).show();
    progressBar.setVisibility(View.GONE);
  }

  @Override
  public void leaveRoomSuccessFully() {
    Toast.makeText(this, R.string.message_left_room, Toast.LENGTH_SHORT).show();
    finish();
  }

  /**
   * Clearing history keeps the screen open and only flags the change for onBackClick.
   */
  @Override
  public void updateChatRoomsUIAfterDelete(ChatRoomItem chatRoomItem) {
    Toast.makeText(this, R.string.message_clear_history, Toast.LENGTH_SHORT).show();
    isDeleteHistory = true;
  }

  /**
   * Result of checkExistRoom from onChatIconClick. A null room opens nothing.
   */
  @Override
  public void openChatRoom(ChatRoomItem chatRoomItem) {
    if (chatRoomItem != null) {
      Navigator.openConversation(this, chatRoomItem);
    }
  }

  @Override
  public void showErrorMessage(Throwable error) {
    Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    if(progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }
  }

  /**
   * Reply to loadListTag. A non-empty list replaces the tags, and operator and owner change only
   * when the server sends them. An empty list switches the header to participants and hides the
   * owner block. A null list only reveals the content.
   */
  @Override
  public void showTagList(List<Tags> listTag, String tag_operator, String owner) {
    llContainer.setVisibility(View.VISIBLE);
    if(progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }
    if(listTag != null && listTag.size() > 0) {
      selectedList = listTag;
      // A null operator or owner keeps the value taken from the intent.
      if(tag_operator != null) operator = tag_operator;
      if(owner != null) owner_room = owner;
      getColorFromWhiteLabelSetting();
      checkListTag();
      setupLayout();
    } else if(listTag != null && listTag.size() == 0) {
      tv_header_dynamic_status.setText(getResources().getString(R.string.txt_participants));
      tv_number_user.setText(""+(chatRoomItem.total_participants - 1));
      llAdminGroupOwner.setVisibility(View.GONE);
      setupLayout();
    }

  }

  @Override
  public Context getContext() {
    return this;
  }

  /**
   * Asks the presenter for a one-to-one room with that single user. The outcome arrives in
   * openChatRoom.
   */
  @Override
  public void onChatIconClick(UserEntity userEntity) {
    chatInfoGroupPresenter.checkExistRoom(RoomMode.ONE_TO_ONE.getValue(), Collections.singletonList(userEntity));
  }

  /**
   * Only the owner can remove someone, checked against chatRoomItem.owner, which must be non-null
   * here. The removal runs only after the confirmation dialog.
   */
  @Override
  public void onRemoveParticipant(UserEntity user) {
    UserDBEntity userDBEntity = UserDBEntity.get();
    if (userDBEntity != null && chatRoomItem.owner.equals(userDBEntity.user_id)) {
      List<String> list = new ArrayList<>();
      list.add(user.user_id);
      Dialog dialog =
              DialogFactory.createConfirmDialog(
                      this,
                      getString(R.string.are_you_sure),
                      getString(R.string.message_remove_participant),
                      getString(R.string.cancel),
                      getString(R.string.remove));
      dialog.show();
      dialog
              .findViewById(R.id.btnSubscribe)
              .setOnClickListener(
                      view -> {
                        dialog.dismiss();
                        // Call api to remove the participant
                        chatInfoGroupPresenter.removeParticipant(chatRoomItem.room_id, list);
                      });
    } else {
      Toast.makeText(this, R.string.message_not_owner, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onClickAvatar(Context context, UserEntity user) {
    Navigator.openUserProfile(this, user.user_id);
  }

  @Override
  public void onItemClicked(AssetData assetData) {
    Navigator.openImageViewerActivity(this, assetData.file_url);
  }

  /**
   * Acts only on an OK result from the tag picker. When either the ids or the filter extra is
   * missing, it sends an empty id list and an empty filter.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK && requestCode == TAG_REQUEST_CODE) {
      ArrayList tags_ids = new ArrayList();
      String filter = "";
      Bundle bundle = data.getExtras();
      if (bundle != null
          && bundle.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS")
          && bundle.containsKey("SelectingTagsActivity.FILTER")) {
        filter = bundle.getString("SelectingTagsActivity.FILTER");
        tags_ids = (ArrayList) bundle.get("SelectingTagsActivity.SELECTED_TAGS_IDS");
      }

      // The user count comes from the shared UserChatResultList singleton, which the picker is
      // expected to have filled before returning.
      total_user = UserChatResultList.getInstance().getData().size();
      operator = filter;
      selectedList =
          Parcels.unwrap(data.getParcelableExtra("SelectingTagsActivity.TAGS"));

      EditChatRoomRequest request = new EditChatRoomRequest(tags_ids, filter);
      // Setting isLoadListTag makes setupLayout use the branch where only "OR" turns the filter
      // off. An empty filter therefore shows as on.
      isLoadListTag = true;
      chatInfoGroupPresenter.updateTagsDynamicRomChat(chatRoomItem, request);
    }
  }

  //   ------------------------------------Tags Dynamic----------------------------------

  private void checkListTag() {
    // Marks every tag selected so updateTagItemUI paints it in the selected colours. selectedList
    // must not be null here.
    for (Tags tag : selectedList) {
      tag.isChecked = true;
    }
  }

  /**
   * Redraws the dynamic-room panel from scratch. The owner check uses owner_room, which
   * showTagList may have updated, and not chatRoomItem.owner.
   */
  private void setupLayout() {
    layoutFlow.removeAllViews();
    UserDBEntity userDBEntity = UserDBEntity.get();
    if (userDBEntity != null && userDBEntity.user_id.equals(owner_room)) {
      llName.setVisibility(View.VISIBLE);
      llLock.setVisibility(View.GONE);
      ivExplodeOrLeave.setImageResource(R.drawable.icn_chatinfo_explode);
      tvExplodeOrLeave.setText(this.getString(R.string.explode));
      ivMessageAdminOwner.setVisibility(View.GONE);
      llAdminGroupOwner.setVisibility(View.VISIBLE);
      AWSUtils.displayCircularImage(
          this, adminAvatarOwner, userDBEntity.image_path, userDBEntity.image_name);
      tvNameAdminOwner.setText(userDBEntity.first_name + " " + userDBEntity.last_name);
      tvLocationAdminOwner.setText(userDBEntity.location);

      // Here the count includes the owner; updateUI subtracts one.
      participantsnumber.setText("(" + chatRoomItem.total_participants + ")");
      setTitleRoomChat();
      mode = ADMIN;

      // The private header is added before its tags and taken away again if no tag of type "tag"
      // or "Private" follows it. Non-owners never see private tags.
      View view = getLayoutInflater().inflate(R.layout.item_title_tag, layoutFlow, false);
      TextView textView = (TextView) view.findViewById(R.id.tv_title_group_tag);
      textView.setText("Private".toUpperCase());
      layoutFlow.addView(view);

      boolean hasPrivate = false;
      for (Tags item : selectedList) {
        if (item.type.equals("tag") || item.type.equals("Private")) {
          hasPrivate = true;
          addTagChild(item, "simple");
        }
      }

      if (!hasPrivate) {
        layoutFlow.removeView(view);
      }
    } else {
      llName.setVisibility(View.GONE);
      llLock.setVisibility(View.VISIBLE);
      llAdminGroupOwner.setVisibility(View.GONE);
      ivExplodeOrLeave.setImageResource(R.drawable.icn_chatinfo_leave);
      tvExplodeOrLeave.setText(this.getString(R.string.leave));
      // Non-owners see the title passed in ROOM_TITLE, even if the room has since been renamed.
      tvGroupName.setText(roomTitle);
      mode = OTHER;
    }

    // Add-contact is shown in both modes. Only the lock icon differs.
    if (mode == OTHER) {
      ivLock.setImageResource(R.drawable.icn_chatinfo_lock);
      llAddContact.setVisibility(View.VISIBLE);
    } else {
      ivLock.setImageResource(R.drawable.icn_chatinfo_lock_open);
      llAddContact.setVisibility(View.VISIBLE);
    }

    if (notdisturb) {
      swDisturb.setChecked(true);
    } else {
      swDisturb.setChecked(false);
    }

    // Uses the cached isSnoozed flag, because this path can run before chatRoomItem is refreshed.
    if(isSnoozed) {
      swSnooze.setChecked(true);
      tvSnooze.setVisibility(View.VISIBLE);
      tvSnooze.setText(getString(R.string.txt_snooze_chat, DateUtils.getDateFormatAdd(Calendar.getInstance().getTime(),
              DateUtils.dateFromSecond(String.valueOf(chatRoomItem.snoozed_until)))));
    } else {
      tvSnooze.setVisibility(View.GONE);
      swSnooze.setChecked(false);
    }

    // Smart tags are grouped under one header per distinct group title, in the order first seen. A
    // group titled "Rank" draws its tags as star rows.
    listTilte = groupTitle();

    if (listTilte != null && listTilte.size() > 0) {
      for (String title : listTilte) {
        View view = getLayoutInflater().inflate(R.layout.item_title_tag, layoutFlow, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_title_group_tag);
        textView.setText(title.toUpperCase());
        layoutFlow.addView(view);
        for (Tags item : selectedList) {
          if ((item.type.equals("smart_tag") || item.type.equals("Smart"))
              && item.tag_group != null
              && item.tag_group.title.equals(title)) {
            if (item.tag_group.title.equals("Rank")) {
              addTagChild(item, "rank");
            } else {
              addTagChild(item, "simple");
            }
          }
        }
      }
    }
    // The two branches read the operator differently. Before any tag load, only "AND" shows the
    // filter as on. After a load or a picker result, only "OR" shows it as off. For "" the first
    // gives off and the second gives on.
    if (operator != null && !isLoadListTag) {
      if (operator.equals("AND")) {
        tv_filter.setText(getResources().getString(R.string.chat_info_filter_on));
      } else {
        tv_filter.setText(getResources().getString(R.string.chat_info_filter_off));
      }
      tv_number_user.setText(""+(total_user -1));
    } else if(operator != null && isLoadListTag) {
      if (operator.equals("OR")) {
        tv_filter.setText(getResources().getString(R.string.chat_info_filter_off));
      } else {
        tv_filter.setText(getResources().getString(R.string.chat_info_filter_on));
      }
      tv_number_user.setText(""+(total_user -1));
    }

    // With a single tag there is nothing to combine, so the filter label is hidden.
    if(selectedList != null && selectedList.size() == 1) {
      tv_filter.setVisibility(View.GONE);
    }
  }

  /**
   * Inflates one tag chip into layoutFlow. kindTag "simple" gives a plain label; any other value
   * gives a rank chip with stars. Tapping a chip opens that tag's details.
   */
  private void addTagChild(Tags tag, String kindTag) {
    View item;
    TextView textView;
    String[] array = null;
    if (kindTag.equals("simple")) {
      item = getLayoutInflater().inflate(R.layout.item_simple_tag_title, layoutFlow, false);
      textView = (TextView) item.findViewById(R.id.txtTitle);
    } else {
      item = getLayoutInflater().inflate(R.layout.item_rank_tag_title, layoutFlow, false);
      LinearLayout layoutRankStart = item.findViewById(R.id.layoutRankStart);
      textView = (TextView) item.findViewById(R.id.txtTitle);
      // The star count of a rank tag is the third word of its title
      array = tag.title.split(" ");
      // Stars are drawn only when the title has at least four words. For "Expert Level 3 Stars"
      // three star images are added. A third word that is not an integer makes Integer.parseInt
      // throw NumberFormatException.
      if (array.length > 3) {
        int count = Integer.parseInt(array[2]);
        for (int i = 0; i < count; i++) {
          ImageView rankImage = new ImageView(this);
          LinearLayout.LayoutParams layoutParams =
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
          // The 4 is a raw pixel right margin, not dp.
          layoutParams.setMargins(0, 0, 4, 0);
          rankImage.setLayoutParams(layoutParams);
          rankImage.setImageResource(R.drawable.icn_rank_start);
          layoutRankStart.addView(rankImage);
        }
      }
    }

    item.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Navigator.openTagDetails(ChatInfoGroupActivity.this, tag, null, false);
          }
        });

    // Colours are applied before the text is set, and the rank label is the first word of the
    // title. For example, "Expert Level 3 Stars" shows as "Expert".
    updateTagItemUI(tag, item);
    if (kindTag.equals("simple")) {
      textView.setText(tag.title);
    } else {
      if (array != null) {
        textView.setText(array[0]);
      }
    }

    layoutFlow.addView(item);
  }

  /**
   * Unchecked tags get grey text and the unselected background; checked tags get white text and
   * the selected background.
   */
  private void updateTagItemUI(Tags tag, View item) {
    TextView txtTitle = (TextView) item.findViewById(R.id.txtTitle);
    LinearLayout lnTags = (LinearLayout) item.findViewById(R.id.lnTags);
    if (!tag.isChecked) {
      txtTitle.setTextColor(
          ResourcesCompat.getColor(getResources(), R.color.brownish_grey, getTheme()));
      settingWhiteLabelTags(lnTags, tag, false);
    } else {
      txtTitle.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, getTheme()));
      settingWhiteLabelTags(lnTags, tag, true);
    }
  }

  /**
   * Takes the four tag colours from the white-label presenter when one exists, otherwise uses
   * fixed defaults. Only showTagList calls this, so the tag-picker path draws chips with whatever
   * colours were loaded earlier.
   */
  private void getColorFromWhiteLabelSetting() {
    if (whiteLabelSettingPresenter() != null) {
      pathSmart = whiteLabelSettingPresenter().smartTagsColor();
      pathPrivate = whiteLabelSettingPresenter().privateTagsColor();
      pathSmartSelected = whiteLabelSettingPresenter().smartTagsSelectedColor();
      pathPrivateSelected = whiteLabelSettingPresenter().privateTagsSelectedColor();
    } else {
      pathSmart = "#d0f1dc";
      pathPrivate = "#FDD8E9";
      pathPrivateSelected = "#ee3d91";
      pathSmartSelected = "#00c853";
    }
  }

  /**
   * Types "tag" and "Private" count as private and every other type as smart. When a base colour
   * is missing, drawable backgrounds are used instead, and a null layoutTag leaves the chip
   * unstyled.
   */
  private void settingWhiteLabelTags(LinearLayout layoutTag, Tags tag, boolean selected) {

    if (selected == false) {
      if (pathPrivate == null || pathSmart == null || layoutTag == null) {
        if (layoutTag != null) {
          if (tag.type.equals("tag") || tag.type.equals("Private")) {
            layoutTag.setBackgroundResource(R.drawable.bg_light_pink_radius);
          } else {
            layoutTag.setBackgroundResource(R.drawable.bg_light_sage_radius);
          }
        }
      } else {
        if (tag.type.equals("tag") || tag.type.equals("Private")) {
          layoutTag.setBackground(
              UIUtils.getShapeDrawableColor(this, pathPrivate));
        } else {
          layoutTag.setBackground(UIUtils.getShapeDrawableColor(this, pathSmart));
        }
      }
    } else {
      if (pathPrivate == null || pathSmart == null || layoutTag == null) {
        if (layoutTag != null) {
          if (tag.type.equals("tag") || tag.type.equals("Private")) {
            layoutTag.setBackgroundResource(R.drawable.bg_pink_radius);
          } else {
            layoutTag.setBackgroundResource(R.drawable.bg_green_radius);
          }
        }
      } else {
        if (tag.type.equals("tag") || tag.type.equals("Private")) {
          layoutTag.setBackground(
              UIUtils.getShapeDrawableColor(this, pathPrivateSelected));
        } else {
          layoutTag.setBackground(
              UIUtils.getShapeDrawableColor(this, pathSmartSelected));
        }
      }
    }
  }

  // ================================  Smart ============================================

  private List<String> groupTitle() {
    // Collects distinct smart-tag group titles in first-seen order, skipping tags with no group.
    // Groups A, B, A give [A, B]. The result is also stored in listTilte.
    listTilte = new ArrayList<>();
    if (selectedList != null && selectedList.size() > 0) {
      for (Tags tag : selectedList) {
        if (tag.type.equals("smart_tag") || tag.type.equals("Smart")) {
          if (tag.tag_group != null && !listTilte.contains(tag.tag_group.title)) {
            listTilte.add(tag.tag_group.title);
          }
        }
      }
    }
    return listTilte;
  }

  /**
   * A real title fills the edit field. An untitled GROUP room shows the participant count minus
   * one in both the edit field and the label. Untitled rooms of other modes are left unchanged.
   * chatRoomItem.mode must be non-null.
   */
  private void setTitleRoomChat() {
    if (chatRoomItem != null && edtGroupName != null) {
      if (chatRoomItem.title != null && !chatRoomItem.title.equals("")) {
        edtGroupName.setText(chatRoomItem.title);
      } else {
        if (chatRoomItem.mode.equals("GROUP")) {
          edtGroupName.setText(
              String.format(
                  getString(R.string.chat_title_group), chatRoomItem.total_participants - 1));
          tvGroupName.setText(
              String.format(
                  getString(R.string.chat_title_group), chatRoomItem.total_participants - 1));
        }
      }
    }
  }

  @Override
  public void onLoadMore() {
  }

  /**
   * Drops the listener reference when the activity is destroyed.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    chatEventListener = null;
  }


  /**
   * Socket callbacks. Only participant additions and removals, locks and unlocks update this
   * screen; the other events are ignored. UI work goes through runOnUiThread so views are touched
   * on the main thread.
   */
  private ChatEventListener chatEventListener = new ChatEventListener() {
    @Override
    public void onNewChatRoomEvent(String roomId) {
    }

    @Override
    public void onDeleteRoomEvent(ChatRoomItem chatRoomItem) {
    }

    @Override
    public void onReadRoomEvent(ChatReadRoomEvent readRoom) {
    }

    @Override
    public void onLeaveEvent(UserEntity user, ChatRoomItem chatRoomItem) {
    }

    @Override
    public void onAddParticipantEvent(ParticipantRoomEvent readRoom) {
      updateUISocket(readRoom);
    }

    @Override
    public void onRemoveParticipantEvent(ParticipantRoomEvent readRoom) {
      updateUISocket(readRoom);
    }

    @Override
    public void onClearHistoryEvent(String fcmMessage, ChatRoomItem chatRoomItem, int size) {
    }

    @Override
    public void onLockChat(LockChat lockChat) {
      // Besides updating the lock icon, a lock event is broadcast through
      // Navigator.sendBroadLockChat.
      runOnUiThread(
              () -> {
                upDateUILock(true, lockChat);
                Navigator.sendBroadLockChat(ChatInfoGroupActivity.this);
              });
    }

    @Override
    public void onUnLockChat(LockChat lockChat) {
      runOnUiThread(
              () -> upDateUILock(false, lockChat));
    }

  };


  /**
   * Applies a lock change only when it concerns this room and the current user is not its owner.
   * true shows the locked icon and hides add-contact; false reverses both.
   */
  private void upDateUILock(boolean isShow, LockChat lockChat) {
    UserDBEntity userDBEntity = UserDBEntity.get();
    if (lockChat == null || userDBEntity == null) {
      return;
    }
    if (chatRoomItem != null
            && !StringUtil.isEmptyString(chatRoomItem.room_id)
            && !StringUtil.isEmptyString(userDBEntity.user_id)
            && chatRoomItem.room_id.equals(lockChat.room.room_id)) {
      if (userDBEntity.user_id.equals(lockChat.room.owner)) {
        return;
      }
      int id = isShow ? R.drawable.icn_chatinfo_lock : R.drawable.icn_chatinfo_lock_open;
      ivLock.setImageResource(id);
      int visibility = isShow ? View.GONE : View.VISIBLE;
      llAddContact.setVisibility(visibility);
    }
  }

  /**
   * Ignores events with no room or a participant count of 0 or less. Otherwise it stores the new
   * count and flags a change, so the caller gets a result on back.
   */
  private void updateUISocket(ParticipantRoomEvent readRoom) {
    if (readRoom == null || readRoom.room == null || readRoom.room.total_participants <= 0) return;
    runOnUiThread(() -> {
      chatRoomItem.total_participants = readRoom.room.total_participants;
      if (chatRoomItem == null || participantsnumber == null || chatInfoGroupPresenter == null)
        return;
      isUpdatedTitle = true;
      setTitleRoomChat();
      // The current user is excluded from the displayed count, so 7 participants show as 6. Here
      // the value is set without the parentheses that updateUI adds.
      int participants = chatRoomItem.total_participants - 1;
      participantsnumber.setText(String.valueOf(participants));
      tv_number_user.setText(String.valueOf(participants));
      // Only non-dynamic rooms fetch the first participant page again. The reply refreshes the
      // inline list through updateParticipantList.
      if (!dynamic_status && participantsAdapter != null)
        chatInfoGroupPresenter.getListParticipant(chatRoomItem.room_id, 1);
      });
  }

}
