package com.belredex.allysian.ui.chat.conversations;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.AssetData;
import com.belredex.allysian.data.entities.ChatMessage;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.listener.ListenerHandleMesssageError;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a conversation: sender (on others' messages), a photo message's pictures, text (a photo's caption),
 * time and, for a message that failed to send, "try again" and "delete". A long press on one of
 * the user's own messages offers edit and delete.
 */
public class MessageAdapter extends BaseAdapter<ChatMessage, MessageAdapter.MessageHolder> {

    private final MessageOptionsListener optionsListener;
    private ListenerHandleMesssageError listenerHandleMesssageError;
    private RoomMode roomMode;

    public MessageAdapter(LayoutInflater inflater, MessageOptionsListener optionsListener) {
        super(inflater);
        this.optionsListener = optionsListener;
    }

    public void setListenerHandleMesssageError(ListenerHandleMesssageError listener) {
        this.listenerHandleMesssageError = listener;
    }

    public void setRoomMode(RoomMode roomMode) {
        this.roomMode = roomMode;
        notifyDataSetChanged();
    }

    public void appendItem(ChatMessage message) {
        if (dataSource == null) {
            dataSource = new ArrayList<>();
        }
        dataSource.add(message);
        notifyItemInserted(dataSource.size() - 1);
    }

    public void deleteMessage(String messageId) {
        List<ChatMessage> messages = getDataSource();
        for (int i = 0; i < messages.size(); i++) {
            if (messageId != null && messageId.equals(messages.get(i).id)) {
                messages.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    public void updateMessage(ChatMessage message) {
        List<ChatMessage> messages = getDataSource();
        for (int i = 0; i < messages.size(); i++) {
            if (message.id != null && message.id.equals(messages.get(i).id)) {
                messages.set(i, message);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /** Gives the message's row (the same object or the one with its id) the failed flag the caller set. */
    public void updateUI_MessError(ChatMessage message) {
        List<ChatMessage> messages = getDataSource();
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage item = messages.get(i);
            if (item == message || (message.id != null && message.id.equals(item.id))) {
                item.isError = message.isError;
                notifyItemChanged(i);
            }
        }
    }

    /** Takes a message that failed to send off the list (the user deleted it). */
    public void removeMessError(ChatMessage message) {
        List<ChatMessage> messages = getDataSource();
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage item = messages.get(i);
            if (item == message || (message.id != null && message.id.equals(item.id))) {
                messages.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(inflater.inflate(R.layout.legacy_a_item_message, parent, false));
    }

    public interface MessageOptionsListener {
        void editMessage(ChatMessage message);

        void deleteMessage(ChatMessage message);
    }

    class MessageHolder extends BaseHolder<ChatMessage> {
        private final TextView tvSender;
        private final TextView tvText;
        private final LinearLayout llPhotos;
        private final TextView tvTime;
        private final LinearLayout llError;

        MessageHolder(View itemView) {
            super(itemView);
            tvSender = itemView.findViewById(R.id.tvMessageSender);
            tvText = itemView.findViewById(R.id.tvMessageText);
            llPhotos = itemView.findViewById(R.id.llMessagePhotos);
            tvTime = itemView.findViewById(R.id.tvMessageTime);
            llError = itemView.findViewById(R.id.llMessageError);
            itemView.findViewById(R.id.tvMessageTryAgain).setOnClickListener(v -> {
                if (listenerHandleMesssageError != null && data != null) {
                    listenerHandleMesssageError.onTryAgainButtonListener(data);
                }
            });
            itemView.findViewById(R.id.tvMessageDelete).setOnClickListener(v -> {
                if (listenerHandleMesssageError != null && data != null) {
                    listenerHandleMesssageError.onDeleteButtonListener(data, getAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (data == null || optionsListener == null || !isMine(data) || data.isError) {
                    return false;
                }
                PopupMenu menu = new PopupMenu(v.getContext(), v);
                menu.getMenu().add(0, 1, 0, R.string.legacy_a_edit);
                menu.getMenu().add(0, 2, 1, R.string.legacy_a_delete);
                menu.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == 1) {
                        optionsListener.editMessage(data);
                    } else {
                        optionsListener.deleteMessage(data);
                    }
                    return true;
                });
                menu.show();
                return true;
            });
        }

        private boolean isMine(ChatMessage message) {
            UserDBEntity me = UserDBEntity.get();
            return me != null && message.user != null && me.user_id != null && me.user_id.equals(message.user.user_id);
        }

        @Override
        public void bindData(ChatMessage message) {
            boolean showSender = message.user != null && !isMine(message);
            tvSender.setVisibility(showSender ? View.VISIBLE : View.GONE);
            if (showSender) {
                tvSender.setText(message.user.displayName());
            }
            llPhotos.removeAllViews();
            for (AssetData asset : message.assets != null ? message.assets : new ArrayList<AssetData>()) {
                ImageView photo = new ImageView(itemView.getContext());
                llPhotos.addView(photo, LinearLayout.LayoutParams.MATCH_PARENT, (int) (160 * itemView.getResources().getDisplayMetrics().density));
                AWSUtils.displayImage(itemView.getContext(), photo, asset.file_url);
            }
            llPhotos.setVisibility(llPhotos.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            String text = message.type == 1 && message.data != null ? message.data.caption : message.message;
            tvText.setText(TextUtils.isEmpty(text) ? "" : text);
            tvTime.setText(message.published_at > 0
                    ? DateUtils.getRelativeTimeSpanString(message.published_at * 1000L) : "");
            llError.setVisibility(message.isError ? View.VISIBLE : View.GONE);
        }
    }
}
