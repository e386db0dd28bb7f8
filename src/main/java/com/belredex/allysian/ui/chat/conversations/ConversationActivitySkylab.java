/*
 * Runs one chat room screen: a header that depends on the room mode, a scrolling message list and
 * a compose box with media options. ConversationPresenter is given the launch Intent, and the View
 * callbacks implemented here draw the room, its messages and the results of sends, edits, deletes
 * and title changes. A text send first shows a local placeholder whose adapter index is
 * remembered. A later success reply updates or replaces that placeholder, and a failure marks it
 * as failed so it can be retried or removed. Once messages are shown, a socket listener appends
 * other members' messages and reacts to the room being deleted. Unsent text is saved per room id
 * when leaving and restored on creation.
 */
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

import androidx.annotation.NonNull;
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

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.event_bus.socket.NewChatMessageEvent;
import com.belredex.allysian.event_bus.socket.listener.SimpleListener;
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
import com.belredex.allysian.utils.imagepicker.utils.FileCache;

/**
 * Callbacks from the presenter and the socket may arrive off the main thread; those that touch
 * views either wrap their work in runOnUiThread or must be called on the main thread.
 */
@Deprecated
public class ConversationActivitySkylab extends BaseActivity implements ConversationPresenter.View {
    /** Held here: the socket keeps its listener only weakly. */
    private SimpleListener socketListener;
    /**
     * Request code checked in onActivityResult and also passed to finishActivity when the room is
     * deleted, which closes an info screen opened for a result with this code.
     */
    public static final int REQUEST_INFO = 11;

    /**
     * Request code for EditMessageActivity; its result writes the edited text back into
     * currentMessageToEdit.
     */
    private static final int REQUEST_EDIT_MESSAGE = 1;

    @BindView(R.id.conversation_parent)
    LinearLayout parent;
    @BindView(R.id.conversation_title)
    AppCompatEditText edtRoomTitle;
    @BindView(R.id.conversation_input_wrapper)
    LinearLayout inputWrapper;
    @BindView(R.id.conversation_broadcast_message)
    AppCompatTextView txtBroadcastMessage;
    /*Select option layout*/
    @BindView(R.id.conversation_add_media)
    AppCompatCheckBox cbxAddMedia;
    /**
     * Options panel that is hidden on scroll, on input focus and after a photo result; cbxAddMedia
     * is unchecked every time it is hidden so the two stay in step.
     */
    @BindView(R.id.conversation_animator_input_message)
    BetterViewAnimator animatorInputMessage;
    @BindView(R.id.layoutExtendOptions)
    LinearLayout layoutExtendOptions;


    @BindView(R.id.conversation_icon)
    ImageView ivIcon;
    @BindView(R.id.conversation_info)
    ImageButton btnInfo;
    @BindView(R.id.conversation_messages)
    RecyclerView rvMessages;
    @BindView(R.id.edtNewMsg)
    AppCompatEditText edtNewMessage;
    @BindView(R.id.btn_send_message)
    Button btnSendMessage;
    /**
     * Switches the body between the loading view and the message list.
     */
    @BindView(R.id.conversation_animator)
    BetterViewAnimator animator;
    @BindView(R.id.conversation_line_loading)
    ProgressBar lineLoadingUi;
    @BindView(R.id.conversation_sending)
    AppCompatTextView txtSending;
    /**
     * Switches the top bar between the room header and the sending view that holds the upload
     * progress line.
     */
    @BindView(R.id.conversation_animator_header)
    BetterViewAnimator animatorHeader;

    /**
     * Tag filter values copied from the launch room item in onCreate; onInfoClick writes them back
     * into chatRoomItem before opening the details screen.
     */
    private List<Tags> selectedList;
    private ChatRoomItem chatRoomItem;
    private Uri imageURI;
    /**
     * Participant count used for default titles; it is refreshed from the room, or from the
     * details screen's filter_user_size result.
     */
    private int total_user;
    private boolean dynamic_status;
    private String operator;
    private ConversationPresenter conversationPresenter;
    private MessageAdapter messageAdapter;
    /**
     * The message passed to editMessage, kept until the REQUEST_EDIT_MESSAGE result arrives so
     * that result knows which message to change.
     */
    private ChatMessage currentMessageToEdit;
    /**
     * chatMessage is the pending local placeholder of a text send and indexChat is its adapter
     * position; both are cleared once a reply settles it or a retry or delete drops the tracking.
     * chatMessageTryAgain is the failed message being re-sent.
     */
    private ChatMessage chatMessage, chatMessageTryAgain;
    /**
     * True while a retry is pending, so the next non-socket addNewMessage only clears the error
     * flag on chatMessageTryAgain instead of touching the placeholder.
     */
    private boolean isTryAgainMess = false;
    private int indexChat = -1;
    /**
     * Launch Intent kept so a REQUEST_INFO result with DeleteHistory can reload the room the same
     * way onCreate did.
     */
    private Intent intent;
    /**
     * Title returned by the details screen; the next bindHeaderUi shows it instead of the mode's
     * title and then clears it.
     */
    private String titleRoomUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_conversation_skylab);

        // The list and input are set up before the presenter exists, so messageAdapter is ready
        // for any callback that follows.
        setupMessageUi();
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            // The room item under this key supplies the tag filter, operator and participant count
            // cached in the fields above.
            if (extras.containsKey("ARG_CHAT_ROM_ITEM_OBJ")) {
                chatRoomItem = Parcels.unwrap(extras.getParcelable("ARG_CHAT_ROM_ITEM_OBJ"));
                dynamic_status = chatRoomItem.dynamic_status;
                operator = chatRoomItem.tag_operator;
                selectedList = chatRoomItem.selectedTags;
                total_user = chatRoomItem.total_participants;
            }
            // If the room item is absent or has no tag_operator, the filter extra from the tag
            // selection screen is used instead.
            if (operator == null) {
                if (extras.containsKey("SelectingTagsActivity.FILTER")) {
                    operator = extras.getString("SelectingTagsActivity.FILTER");
                }
            }
        }
        ServerAPI serverAPI = Dependencies.getServerAPI();
        ChatRoomsDataRepository repository = new ChatRoomsDataRepository(serverAPI);
        conversationPresenter = new ConversationPresenter(repository);
        conversationPresenter.bindView(this);
        this.intent = getIntent();
        // Room loading is handed to the presenter with the launch Intent; the header and list are
        // drawn later through showRoomUi and showMessages.
        conversationPresenter.loadRoom(intent);
        // Restores the saved draft only when chatRoomItem was already set from the extras, because
        // the lookup needs a room id.
        updateUITextChatMessageNotSend();
    }


    private void setupMessageUi() {
        final int spacePaddingMessage = getResources().getDimensionPixelSize(R.dimen.decoration_padding_top_image_message);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMessages.setLayoutManager(linearLayoutManager);
        rvMessages.addItemDecoration(new SpaceItemDecoration(0, 0, spacePaddingMessage, 0));
        messageAdapter = new MessageAdapter(getLayoutInflater(), this);
        rvMessages.setAdapter(messageAdapter);
        rvMessages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling, meaning any state other than idle, closes the options panel
                // so it does not cover the list while scrolling.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    if (animatorInputMessage.getVisibility() == View.VISIBLE) {
                        animatorInputMessage.setVisibility(View.GONE);
                        cbxAddMedia.setChecked(false);
                    }
                }
            }
        });

        //disable blink on item change
        RecyclerView.ItemAnimator itemAnimator = rvMessages.getItemAnimator();
        // Without change animations, notifyItemChanged, as used when a sent placeholder receives
        // its server id, redraws the row in place.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        edtNewMessage.clearFocus();
        edtNewMessage.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty, so the send button is hidden and disabled
                // until real text is typed.
                final boolean isEmpty = s.toString().trim().length() <= 0;
                btnSendMessage.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                btnSendMessage.setEnabled(!isEmpty);
            }
        });
        messageAdapter.setListenerHandleMesssageError(this);//Set listener handle error message.
    }

    /**
     * Works only while chatRoomItem is set; it is null before a room is known and after onDestroy.
     */
    public String getRoomId() {
        return chatRoomItem.room_id;
    }

    /**
     * Draws the header for the room mode, then makes the title editable for an owner of a non
     * one-to-one room. It also wires the title listeners, which send rename requests through the
     * presenter. The title text is stored in the field's tag as the last confirmed value, so
     * showUpdateTitleErrorUi can roll back to it.
     */
    private void bindHeaderUi(ChatRoomItem item) {

        UserDBEntity user = UserDBEntity.get();
        if (item == null || item.mode == null) return;
        // A pending title from the details screen wins once; the mode switch is skipped, but the
        // owner check and listeners below still run.
        if (titleRoomUpdate != null) {
            edtRoomTitle.setText(titleRoomUpdate);
            titleRoomUpdate = null;
        } else {
            switch (RoomMode.get(item.mode)) {
                case ONE_TO_ONE: {
                    // One-to-one rooms take their title and avatar from the other user, and the
                    // title field is locked.
                    final UserEntity recipient = item.getRecipientUser();
                    if (recipient != null) {
                        item.title = recipient.displayName();
                        edtRoomTitle.setText(item.title);
                        edtRoomTitle.setEnabled(false);
                        AWSUtils.displayCircularImage(this, ivIcon, recipient.image_path, recipient.image_name);
                    }
                }
                break;
                case GROUP:
                    // A dynamic group uses the pulse icon tinted with the white-label colour; a
                    // static group uses the plain group icon.
                    if (item.dynamic_status) {
                        setColorFilterWhiteLabel(ivIcon);
                        ivIcon.setImageResource(R.drawable.icn_chat_composeoptions_pulse);

                    } else {
                        ivIcon.setImageResource(R.drawable.icn_chatfilter_group);
                    }
                    setTitleRoomChat(item.mode);
                    break;
                case BCC: {
                    // The BCC owner sees the room as a group. Every other member sees it as a
                    // one-to-one chat with the owner.
                    if (user != null && item.owner.equals(user.user_id)) {
                        ivIcon.setImageResource(R.drawable.icn_chatfilter_bcc_active);
                        setTitleRoomChat(item.mode);
                    } else {
                        final UserEntity recipient = item.getUserOwner();
                        if (recipient != null) {
                            item.title = recipient.displayName();
                            edtRoomTitle.setText(item.title);
                            edtRoomTitle.setEnabled(false);
                            AWSUtils.displayCircularImage(this, ivIcon, recipient.image_path, recipient.image_name);
                        }
                    }
                }
                break;
                case BROADCAST: {
                    ivIcon.setImageResource(R.drawable.icn_chatfilter_broadcast_active);
                    setTitleRoomChat(item.mode);
                    /*set check user in broadcast*/
                    if (user != null) {
                        // Only the broadcast owner keeps the compose area; other members see the
                        // broadcast notice in its place.
                        if (!user.user_id.equals(item.owner)) {
                            inputWrapper.setVisibility(View.GONE);
                            txtBroadcastMessage.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            }
        }
        edtNewMessage.setText("");
        btnSendMessage.setEnabled(true);
        // The tag records the title as drawn, which is the value a failed rename restores.
        edtRoomTitle.setTag(Objects.requireNonNull(edtRoomTitle.getText()).toString());
        // Runs after the switch, so an owner of a group, BCC or broadcast room can always edit the
        // title, while one-to-one titles stay locked.
        if (user != null && user.user_id.equals(item.owner) && !RoomMode.ONE_TO_ONE.equals(RoomMode.get(item.mode))) {
            edtRoomTitle.setEnabled(true);
        }
        edtRoomTitle.setOnEditorActionListener((textView, actionId, event) -> {
            boolean handled = false;
            // Soft keyboard actions arrive with a null event, so the hardware Enter check needs
            // the null test. Only the key-down event counts, so one press does not submit twice.
            boolean enterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                    event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_DONE || enterKey) {
                final String title = edtRoomTitle.getText().toString().trim();
                // An empty trimmed title is rejected with an inline error and no request; in both
                // cases the action is consumed.
                if (!TextUtils.isEmpty(title)) {
                    UIUtils.hideSoftKeyboard(this);
                    conversationPresenter.updateRoomTitle(title);
                } else {
                    edtRoomTitle.setError(getString(R.string.empty_title_chat));
                }
                handled = true;
            }
            return handled;
        });
        edtRoomTitle.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                final String title = edtRoomTitle.getText().toString().trim();
                if (!TextUtils.isEmpty(title)) {
                    // Compared with the title as bound, so focus leaving an unchanged field sends
                    // no rename.
                    if (!item.title.equals(title))
                        conversationPresenter.updateRoomTitle(title);
                } else {
                    edtRoomTitle.setError(getString(R.string.empty_title_chat));
                }
            }
        });
    }

    /**
     * Fills in a default title when the room has none. Group and BCC titles use the participant
     * count minus one; for example, total_user 5 formats the string with 4. A broadcast uses the
     * owner's name, or the current user's name if no owner is found. The switch compares the raw
     * mode string, so a value matching none of the cases leaves the title unset.
     */
    private void setTitleRoomChat(String type_room) {
        if (chatRoomItem.title == null || chatRoomItem.title.equals("")) {
            // The count is refreshed from the room only when its user list is non-empty; otherwise
            // the value cached from the extras or the details result is kept.
            if (chatRoomItem.users.size() > 0)
                total_user = chatRoomItem.total_participants;
            switch (type_room) {
                case "GROUP":
                    chatRoomItem.title = String.format(getString(R.string.chat_title_group), total_user - 1);
                    break;
                case "bcc":
                    chatRoomItem.title = String.format(getString(R.string.chat_title_bcc), total_user - 1);
                    break;
                case "broadcast": {
                    final UserEntity owner = chatRoomItem.getUserOwner();
                    if (owner != null) {
                        chatRoomItem.title = owner.displayName();
                    } else {
                        UserDBEntity currentUser = UserDBEntity.get();
                        if (currentUser != null)
                            chatRoomItem.title = currentUser.displayName();
                    }
                    break;
                }
            }
            edtRoomTitle.setText(chatRoomItem.title);
        } else {
            edtRoomTitle.setText(chatRoomItem.title);
        }
    }

    @OnClick(R.id.conversation_info)
    public void onInfoClick() {
        if (chatRoomItem != null) {
            // The same chatRoomItem object is changed and returned, so the cached filter values
            // are written into the current room.
            chatRoomItem = setDataChatRoomItem(dynamic_status, selectedList, operator, total_user);
            // One-to-one rooms open the person detail screen; every other mode opens the group
            // detail screen with the title currently in the field, edited or not.
            if (chatRoomItem.mode.equals(RoomMode.ONE_TO_ONE.getValue())) {
                Navigator.openChatDetail(this, chatRoomItem);
            } else {
                Navigator.openChatGroupDetail(this, chatRoomItem, Objects.requireNonNull(edtRoomTitle.getText()).toString());
            }
            // The draft is stored before leaving, so text typed so far survives the detail screen.
            saveTextMessageChatNotSend();
        }
    }


    private ChatRoomItem setDataChatRoomItem(Boolean dynamic_status, List<Tags> selectedList, String operator, int total_user) {
        chatRoomItem.dynamic_status = dynamic_status;
        chatRoomItem.selectedTags = selectedList;
        chatRoomItem.tag_operator = operator;
        chatRoomItem.total_participants = total_user;
        return chatRoomItem;
    }

    // *region ================== Operation View =====================
    @Override
    public void showRoomUi(ChatRoomItem item) {
        // The field is assigned on the calling thread before the UI work is posted, so other
        // callbacks can read the new room at once.
        chatRoomItem = item;
        runOnUiThread(() -> {
            bindHeaderUi(item);
            if (item.mode != null) {
                messageAdapter.setRoomMode(RoomMode.get(item.mode));
            }
            // An existing room loads its messages and shows the info button. A room not yet
            // created hides the button and opens the keyboard; the first send then creates the
            // room.
            if (item.isExits) {
                conversationPresenter.loadMessages();
                btnInfo.setVisibility(View.VISIBLE);
            } else {
                btnInfo.setVisibility(View.GONE);
                edtNewMessage.requestFocus();
                UIUtils.showSoftKeyboard(this, edtNewMessage);
            }
        });
    }

    @Override
    public void showGetMessagesLoadingUi() {
        runOnUiThread(() -> animator.setDisplayedChildId(R.id.conversation_loading));
    }

    @Override
    public void editMessage(ChatMessage message) {
        currentMessageToEdit = message;
        Intent intent = new Intent(getContext(), EditMessageActivity.class);
        // For type 1 the caption inside data is what gets edited, otherwise the message text;
        // onActivityResult writes the result back to the same field.
        intent.putExtra("text", message.type == 1 ? message.data.caption : message.message);
        startActivityForResult(intent, REQUEST_EDIT_MESSAGE);
    }

    @Override
    public void deleteMessage(ChatMessage message) {
        if (message != null)
            conversationPresenter.deleteMessage(message);
    }

    @Override
    public void showMessages(List<ChatMessage> messages) {
        animator.setDisplayedChildId(R.id.conversation_messages);
        messageAdapter.setDataSource(messages);
        rvMessages.scrollToPosition(messageAdapter.getItemCount() - 1);
        listenSocketEvent();
    }

    private void listenSocketEvent() {
        UserDBEntity me = UserDBEntity.get();
        // The guard registers the listener at most once per activity and never without a logged-in
        // user, whose id is captured to skip the user's own messages.
        if (socketListener != null || me == null) {
            return;
        }
        // A message of another member to this room is appended as it arrives; the user's own
        // messages are already shown when their send returns.
        socketListener = new SimpleListener() {
            @Override
            public void onNewMessage(NewChatMessageEvent event) {
                // Events for another room, events without a message and events from this user are
                // ignored.
                if (event == null || event.message == null || chatRoomItem == null
                        || !TextUtils.equals(chatRoomItem.room_id, event.room_id) || TextUtils.equals(me.user_id, event.user_id)) {
                    return;
                }
                runOnUiThread(() -> {
                    if (messageAdapter != null) {
                        addNewMessage(event.message, false, true);
                    }
                });
            }

            // an exploded room closes its info screen and tells the user (onDeleteRoomEvent)
            @Override
            public void onDeleteRoomEvent(ChatRoomItem item) {
                ConversationActivitySkylab.this.onDeleteRoomEvent(item);
            }
        };
        // The same listener object is kept in the field after being passed to connect.
        Dependencies.getSocketManager().connect(socketListener);
    }

    @Override
    public void deleteMessageAdapter(ChatMessage message) {
        if (messageAdapter != null)
            messageAdapter.deleteMessage(message.id);
    }

    @Override
    public void updateMessageAdapter(ChatMessage message) {
        if (messageAdapter != null)
            messageAdapter.updateMessage(message);
    }

    @Override
    public void showLoadingMessagesErrorUi(Throwable error) {
        // A failed load closes the screen; nothing remains to show.
        Toast.makeText(this, R.string.message_erroe_while_loading_messages, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showSendMessageLoadingUi() {
        runOnUiThread(() -> btnSendMessage.setEnabled(false));
    }

    @Override
    public void showUploadPhotosLoadingUi(int uploaded, int total) {
        runOnUiThread(() -> {
            int percent;
            // The multiply runs before the division and the result is rounded to the nearest
            // percent, so with total 3 and uploaded 2 this gives 67. A total of 0 with a
            // nonzero uploaded count throws ArithmeticException.
            if (uploaded != 0)
                percent = (200 * uploaded + total) / (2 * total);
            else
                percent = 10;

            lineLoadingUi.setProgress(percent);
            lineLoadingUi.setVisibility(View.VISIBLE);
            animatorHeader.setDisplayedChildId(R.id.conversation_sending);
        });
    }

    @Override
    public void showUploadPhotosSuccessUi() {
        runOnUiThread(() -> {
            lineLoadingUi.setProgress(100);
            // The full bar stays on screen for 200 ms before the header returns.
            lineLoadingUi.postDelayed(() -> {
                lineLoadingUi.setVisibility(View.GONE);
                animatorHeader.setDisplayedChildId(R.id.conversation_header);
            }, 200);
        });

    }

    @Override
    public void showUploadPhotosErrorUi(Throwable error) {
        // Also called with a null error when the device is offline, before any upload is started.
        Toast.makeText(this, R.string.message_error_update_photo_chat, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addNewMessage(ChatMessage item, boolean clearText, boolean fromSocket) {
        if (clearText) {
            edtNewMessage.setText("");
            btnSendMessage.setEnabled(true);
        }

        if (rvMessages != null) {
            if (!fromSocket) {
                if (!isTryAgainMess) {
                    if (item.type == 1) {
                        if (chatMessage != null && indexChat != -1) {
                            // This local variable shadows the field; the placeholder is read from
                            // the adapter, and this.chatMessage below clears the field.
                            ChatMessage chatMessage = messageAdapter.getDataSource().get(indexChat);
                            // A placeholder already marked as failed is left alone, and tracking
                            // stays in place for its retry or delete.
                            if (!chatMessage.isError) {
                                chatMessage.id = item.id;
                                messageAdapter.notifyItemChanged(indexChat);
                                this.chatMessage = null;
                            }
                        }
                    } else {
                        if (chatMessage != null && indexChat != -1) {
                            if (!messageAdapter.getDataSource().get(indexChat).isError) {
                                // For example, with four shown messages the placeholder sits at
                                // index 4; it is removed here and the server message is appended,
                                // so the list holds five again.
                                messageAdapter.getDataSource().remove(indexChat);
                                this.chatMessage = null;
                            }
                        }
                        // A null or empty data source gets a fresh one-item list instead of an
                        // append.
                        if (messageAdapter.getDataSource() != null && messageAdapter.getDataSource().size() != 0) {
                            messageAdapter.getDataSource().add(item);
                            messageAdapter.notifyDataSetChanged();
                        } else {
                            List<ChatMessage> chatMessageList = new ArrayList<>();
                            chatMessageList.add(item);
                            messageAdapter.setDataSource(chatMessageList);
                        }
                    }
                } else {
                    // The retried message succeeded: its error state is cleared and redrawn, and
                    // the retry flag is reset.
                    chatMessageTryAgain.isError = false;
                    messageAdapter.updateUI_MessError(chatMessageTryAgain);
                    messageAdapter.notifyDataSetChanged();
                    isTryAgainMess = false;
                }
            } else {
                messageAdapter.appendItem(item);
            }
            rvMessages.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
            saveTextMessageChatNotSend();
        }
    }

    @Override
    public void showSendMessageErrorUi(Throwable error, int type, ChatMessage item) {
        btnSendMessage.setEnabled(true);
        lineLoadingUi.setVisibility(View.GONE);
        animatorHeader.setDisplayedChildId(R.id.conversation_header);
        // The failed item keeps its place in the list but is redrawn in the error state, which
        // offers retry and delete.
        item.isError = true;
        messageAdapter.updateUI_MessError(item);
        messageAdapter.notifyDataSetChanged();
        rvMessages.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
        Toast.makeText(this, R.string.error_sent_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdatedRoomTitleUi() {
        // The confirmed title becomes both the room's title and the rollback value in the tag.
        final String title = Objects.requireNonNull(edtRoomTitle.getText()).toString();
        chatRoomItem.title = title;
        edtRoomTitle.setTag(title);
        Toast.makeText(this, R.string.update_title_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdateTitleErrorUi(Throwable error) {
        // The tag holds the title from the last bind or the last successful rename, so a failed
        // rename restores that text.
        edtRoomTitle.setText(edtRoomTitle.getTag().toString());
        Toast.makeText(this, R.string.error_update_title, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage() {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showChangeTitleUi(String msg) {
        // A title changed elsewhere replaces the field text; the cursor is hidden because no edit
        // is in progress.
        chatRoomItem.title = msg;
        edtRoomTitle.setText(msg);
        edtRoomTitle.setCursorVisible(false);
    }

    @Override
    public Context getContext() {
        return this;
    }
    // *endregion


    @OnFocusChange(R.id.edtNewMsg)
    public void onNewMessageFocusChange(boolean hasFocus) {
        // Gaining focus closes the options panel. Either way the list scrolls to the last message
        // after 200 ms, once the layout has had time to settle.
        if (hasFocus) {
            if (animatorInputMessage.getVisibility() == View.VISIBLE) {
                animatorInputMessage.setVisibility(View.GONE);
                cbxAddMedia.setChecked(false);
            }
        }
        rvMessages.postDelayed(() -> rvMessages.scrollToPosition(messageAdapter.getItemCount() - 1), 200);
    }

    @OnClick(R.id.edtNewMsg)
    public void onNewMsgClick() {
        rvMessages.postDelayed(() -> rvMessages.scrollToPosition(messageAdapter.getItemCount() - 1), 200);
    }

    @OnClick(R.id.conversation_back)
    public void onBackButtonClick() {
        onBackPressed();
    }

    @OnClick(R.id.conversation_icon)
    public void onUserIconClick() {
        // Only one-to-one rooms open a profile from the icon; other modes ignore the tap.
        if (RoomMode.get(chatRoomItem.mode) == RoomMode.ONE_TO_ONE) {
            Navigator.openUserProfile(this, chatRoomItem.getRecipientUser().user_id);
        }
    }

    @OnClick(R.id.conversation_title)
    public void onTitleClick() {
        UserDBEntity user = UserDBEntity.get();
        // Mirrors the editing rule in bindHeaderUi: only the owner of a non one-to-one room gets
        // the cursor and keyboard.
        if (!RoomMode.get(chatRoomItem.mode).equals(RoomMode.ONE_TO_ONE) && user != null) {
            if (chatRoomItem.owner.equals(user.user_id)) {
                edtRoomTitle.requestFocus();
                edtRoomTitle.setCursorVisible(true);
                UIUtils.showSoftKeyboard(this, edtRoomTitle);
            }
        }
    }

    @OnClick(R.id.conversation_add_media)
    public void onAddMedia() {
        FileCache cache = new FileCache(this);
        // The file name comes from the current time in milliseconds. imageURI is kept because the
        // camera result, request 10, reads the photo from imageURI's path.
        File outputFile = new File(cache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpeg");
        imageURI = Uri.fromFile(outputFile);
        String colorCode = null;
        // Without a white-label presenter the dialog gets a null colour code.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null)
            colorCode = WhiteLabelSettingActivity.whiteLabelSettingPresenter().PhotoDialogSelectedColor();
        DialogFactory.createSelectPhotoDialogChatConversation(this, imageURI, 2, colorCode).show();
    }

    @OnClick(R.id.btn_send_message)
    public void onSendMessageButtonClick() {
        String textmessage = Objects.requireNonNull(edtNewMessage.getText()).toString().trim();
        if (!TextUtils.isEmpty(textmessage)) {
            long created_at = System.currentTimeMillis();
            String receive_from_me = Objects.requireNonNull(UserDBEntity.get()).user_id;

            ChatMessage new_message = new ChatMessage(textmessage, receive_from_me, created_at);

            if (chatRoomItem.isExits) {
                final String title = Objects.requireNonNull(edtRoomTitle.getText()).toString().trim();
                if (TextUtils.isEmpty(title)) {
                    edtRoomTitle.setError(getString(R.string.empty_title_chat));
                } else {
                    if (!chatRoomItem.title.equals(title)) {
                        chatRoomItem.title = title;
                        conversationPresenter.updateRoomTitle(chatRoomItem.title);
                    }
                    // On a click this already runs on the main thread, so runOnUiThread inside
                    // addNewLocalMessage runs at once. indexChat therefore points at the
                    // placeholder before sendNewMessage is called.
                    addNewLocalMessage(new_message);
                    conversationPresenter.sendNewMessage(new_message, 0);
                }
            } else {
                final String title = Objects.requireNonNull(edtRoomTitle.getText()).toString().trim();
                if (!TextUtils.isEmpty(title)) {
                    chatRoomItem.title = title;
                    conversationPresenter.createRoomWithMessage(new_message.message, chatRoomItem.title);
                }
            }
        } else {
            Toast.makeText(this, R.string.empty_message, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.conversation_add_food)
    public void onAddPhoto() {
        FileCache cache = new FileCache(this);
        // Same target file and dialog as onAddMedia, reached from the food option.
        File outputFile = new File(cache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpeg");
        imageURI = Uri.fromFile(outputFile);
        String colorCode = WhiteLabelSettingActivity.whiteLabelSettingPresenter().PhotoDialogSelectedColor();
        DialogFactory.createSelectPhotoDialogChatConversation(this, imageURI, 2, colorCode).show();
    }

    @OnClick(R.id.conversation_add_survey)
    public void onAddSurvey() {
        DialogFactory.showSimpleDialog(this, getString(R.string.message_add_survey));
    }

    @OnClick(R.id.conversation_add_location)
    public void onAddLocation() {
        DialogFactory.showSimpleDialog(this, getString(R.string.message_add_location));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ArrayList<MediaItem> med = new ArrayList<>();
            switch (requestCode) {
                case REQUEST_EDIT_MESSAGE:
                    String text = data.getStringExtra("text");
                    // Marks the message as edited and writes the new text to the caption or the
                    // message, matching the choice made in editMessage.
                    currentMessageToEdit.edited = true;
                    if (currentMessageToEdit.type == 1)
                        currentMessageToEdit.data.caption = text;
                    else
                        currentMessageToEdit.message = text;

                    conversationPresenter.editMessage(currentMessageToEdit);
                    break;
                case 10:
                    // photo taken with the camera
                    animatorInputMessage.setVisibility(View.GONE);
                    cbxAddMedia.setChecked(false);
                    // The camera wrote to imageURI, so that path is the single item sent to the
                    // photos manager.
                    med.add(new MediaItem(imageURI.getPath()));
                    Navigator.openPhotosManager(this, med);
                    break;
                case 20:
                    // media chosen from the gallery
                    animatorInputMessage.setVisibility(View.GONE);
                    cbxAddMedia.setChecked(false);
                    ArrayList<MediaItem> transfer_data = data.getParcelableArrayListExtra("selectedMedia");
                    // An empty or missing selection does not open the photos manager.
                    if (transfer_data != null)
                        if (transfer_data.size() > 0) {
                            Navigator.openPhotosManager(this, transfer_data);
                        }
                    break;
                case 21:
                    // photos confirmed in the photos manager
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        if (extras.containsKey("PhotosManagerActivity.MEDIA_LIST")
                                && extras.containsKey("PhotosManagerActivity.MEDIA_CAPTION")) {
                            ArrayList<MediaItem> med_list = extras.getParcelableArrayList("PhotosManagerActivity.MEDIA_LIST");
                            String caption = extras.getString("PhotosManagerActivity.MEDIA_CAPTION");
                            // An existing room uploads to itself, while a room not yet created is
                            // made together with the photos. When offline, only the error toast is
                            // shown.
                            if (chatRoomItem.isExits) {
                                if (!checkNetwork())
                                    showUploadPhotosErrorUi(null);
                                else
                                    conversationPresenter.sendPhotos(med_list, caption);
                            } else {
                                if (!checkNetwork())
                                    showUploadPhotosErrorUi(null);
                                else
                                    conversationPresenter.createRoomWithPhotos(med_list, caption);
                            }
                            UIUtils.hideSoftKeyboard(this);
                        }
                    }
                    break;
                case REQUEST_INFO:
                    boolean delete_history = data.getBooleanExtra("DeleteHistory", false);
                    // Deleting the history reloads the room from the launch Intent kept in
                    // onCreate.
                    if(delete_history){
                        conversationPresenter.loadRoom(intent);
                    }
                    if (!TextUtils.isEmpty(data.getStringExtra("title"))) {
                        // Stored in titleRoomUpdate as well, so a reload triggered above draws
                        // this title instead of the mode's default.
                        titleRoomUpdate = data.getStringExtra("title");
                        chatRoomItem.title = titleRoomUpdate;
                        edtRoomTitle.setText(titleRoomUpdate);
                    }
                    Bundle extras_chat_inf = data.getExtras();
                    if (extras_chat_inf != null) {
                        if (extras_chat_inf.containsKey("filter_user_size")) {
                            // Updates the participant count used by setTitleRoomChat and written
                            // back by onInfoClick.
                            total_user = extras_chat_inf.getInt("filter_user_size");
                        }
                    }
                    break;
                default:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The view is unbound before the fields are nulled, and the null checks on messageAdapter
        // skip any callbacks that still arrive.
        conversationPresenter.unbindView(this);
        chatRoomItem = null;
        messageAdapter = null;
        imageURI = null;
        intent = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The presenter's room update and the draft save run after super starts finishing, while
        // the fields are still set; onDestroy has not run yet.
        super.onBackPressed();
        UIUtils.hideSoftKeyboard(this);
        conversationPresenter.updateChatRoom();
        saveTextMessageChatNotSend();
    }

    @Override
    public void onLockChat(LockChat message) {

    }

    @Override
    public void onUnLockChat(LockChat message) {

    }

    @Override
    public void onLeaveEvent(UserEntity userEntity, ChatRoomItem item) {

    }

    @Override
    public void onDeleteRoomEvent(ChatRoomItem mess) {
        if (mess != null) {
            if (chatRoomItem != null && chatRoomItem.room_id != null) {
                if (chatRoomItem.room_id.equals(mess.room_id)) {
                    finishActivity(REQUEST_INFO);
                    runOnUiThread(() ->
                            new AlertDialog.Builder(getContext())
                                    .setMessage(getContext().getString(R.string.dialog_exploded_chat_room))
                                    .setPositiveButton(getContext().getString(R.string.dialog_ok_button_title), (dialog, which) -> onBackPressed())
                                    .setCancelable(false)
                                    .create()
                                    .show());
                }
            }
        }
    }

    @Override
    public void onNewChatRoomEvent(String message) {

    }

    @Override
    public void onCreateRoomEvent(ChatRoomItem item) {

    }

    @Override
    public void onClearHistoryEvent(String message, ChatRoomItem item, int number) {

    }

    @Override
    public void onReadRoomEvent(ChatReadRoomEvent message) {

    }

    @Override
    public void onAddParticipantEvent(ParticipantRoomEvent mess) {

    }

    @Override
    public void onRemoveParticipantEvent(ParticipantRoomEvent mess) {

    }

    @Override
    public void addNewLocalMessage(ChatMessage item) {
        runOnUiThread(() -> {
            edtNewMessage.setText("");
            btnSendMessage.setEnabled(false);
            if (rvMessages != null) {
                initValueNewMessageLocal(item);
                chatMessage = item;
                indexChat = messageAdapter.getDataSource().size();
                messageAdapter.appendItem(item);
                messageAdapter.notifyDataSetChanged();
                rvMessages.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
            }
        });
    }

    @Override
    public void onTryAgainButtonListener(ChatMessage item) {
        // Tracking of any pending placeholder is dropped, so the reply is routed through the retry
        // branch of addNewMessage instead of indexChat.
        chatMessageTryAgain = item;
        conversationPresenter.sendNewMessage(item, 0);
        isTryAgainMess = true;
        if (chatMessage != null) {
            chatMessage = null;
            indexChat = -1;
        }
    }

    @Override
    public void onDeleteButtonListener(ChatMessage item, int pos) {
        // When the last of two or more items is removed, the one before it becomes last and gets
        // its avatar and arrow back. For example, with five items and pos 4, index 3 is updated.
        if (pos == messageAdapter.getItemCount() - 1 && messageAdapter.getItemCount() > 1) {
            ChatMessage chatMessage = messageAdapter.getDataSource().get(messageAdapter.getItemCount() - 2);
            if (chatMessage.flags == null) {
                chatMessage.flags = new Flags();
            }
            chatMessage.flags.show_avatar = true;
            chatMessage.flags.show_arrow = true;
        }
        messageAdapter.removeMessError(item);
        messageAdapter.notifyDataSetChanged();
        rvMessages.smoothScrollToPosition(messageAdapter.getItemCount() - 1);

        // The placeholder tracking is cleared so a later reply does not act on a stale index.
        if (chatMessage != null) {
            chatMessage = null;
            indexChat = -1;
        }
    }

    private boolean checkNetwork() {
        return UIUtils.isOnline(this);
    }

    //region =================IMPLEMENT FLAGS===========================

    private void initValueNewMessageLocal(ChatMessage chatMessage) {
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        calendar.setTimeZone(timeZone);

        // published_at is stored in seconds: the time in milliseconds is divided by 1000, so
        // 90,500 ms becomes 90.
        chatMessage.published_at = new Timestamp(calendar.getTimeInMillis() / 1000).getTime();
        Flags flags = new Flags();

    /*flag show_arrow*/
        flags.show_arrow = true;

        ChatMessage chatMessageLast = null;

        if (messageAdapter != null && messageAdapter.getDataSource() != null) {
            if (messageAdapter.getItemCount() > 0) {
                chatMessageLast = messageAdapter.getDataSource().get(messageAdapter.getItemCount() - 1);
            }
        }
        /*flag show_timestamp*/
        if (chatMessageLast != null) {
            // Both times are turned back into milliseconds for the DateUtils difference.
            Date chatLastDate = new Date(chatMessageLast.published_at * 1000);
            Date curDate = new Date(chatMessage.published_at * 1000);
            long mins = new DateUtils.DateDiff(curDate, chatLastDate).getMinutes();
            // A timestamp is shown when more than 60 minutes separate this message from the last
            // one: 61 shows it, 60 does not. The first message in an empty list always shows it.
            flags.show_timestamp = mins > 60;
        } else {
            flags.show_timestamp = true;
        }
        chatMessage.flags = flags;
    }
    //endregion

    //region save chat message if chat message not send
    private void saveTextMessageChatNotSend() {
        // Stores the text in the box under the room id, even when it is empty, so a send also
        // replaces an older draft. It requires chatRoomItem to be set.
        String messageText = Objects.requireNonNull(edtNewMessage.getText()).toString();
        ChatMessageNotSend chatMessageNotSend = new ChatMessageNotSend(chatRoomItem.room_id, messageText);
        DataMapper.saveChatMessageNotSendLocal(chatRoomItem.room_id, chatMessageNotSend);
    }

    private String getTextMessageChatNotSend() {
        // Returns null when no room id is known or nothing is stored for the room.
        if (chatRoomItem != null && chatRoomItem.room_id != null) {
            TChatMessageNotSend tChatMessageNotSend = DataMapper.getChatMessageNotSendLocal(chatRoomItem.room_id);
            if (tChatMessageNotSend != null) {
                return tChatMessageNotSend.message;
            }
        }
        return null;
    }

    private void updateUITextChatMessageNotSend() {
        // Only stored text, including an empty string, replaces the compose box; null leaves it as
        // it is.
        if (getTextMessageChatNotSend() != null) {
            edtNewMessage.setText(getTextMessageChatNotSend());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu and Home presses also save the draft; the key is still passed on to super.
        if ((keyCode == KeyEvent.KEYCODE_MENU) || (keyCode == KeyEvent.KEYCODE_HOME))
            saveTextMessageChatNotSend();
        return super.onKeyDown(keyCode, event);
    }
    //endregion

    @Override
    @OnTouch({R.id.conversation_parent})
    public boolean onTouchEvent(MotionEvent event) {
        // Serves both as the activity's own touch handler and as the touch binding of the parent
        // layout. Touching outside the input closes the keyboard and takes focus from the compose
        // box.
        UIUtils.hideKeyboard(this, parent);
        edtNewMessage.clearFocus();
        return super.onTouchEvent(event);
    }

    @OnTouch({R.id.layoutExtendOptions})
    public boolean onTouchConversationEvent(MotionEvent event) {
        UIUtils.hideKeyboard(this, parent);
        edtNewMessage.clearFocus();
        return super.onTouchEvent(event);
    }


}
