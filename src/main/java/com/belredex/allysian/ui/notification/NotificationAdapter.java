package com.belredex.allysian.ui.notification;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.NotificationItem;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.DateUtils;

import java.util.List;

/**
 * The notification center's rows: the notification's text and date, unread ones marked. A tap
 * opens what the notification is about, by the kind of object it names; a tap on the avatar opens
 * the acting user's profile.
 */
public class NotificationAdapter extends BaseAdapter<NotificationItem, NotificationAdapter.ViewHolder> {

    /** What a tapped notification asks of the screen. */
    public interface Listener {
        void goToUserProfile(NotificationItem notificationItem);

        void getServerResource(NotificationItem notificationItem);

        void tapedOnActivityNotification(NotificationItem notificationItem);

        void tapedOnActivity(AlbumFullResponse albumFullResponse);

        void tapedOnTournament(SkylabTournamentResponse completeGroup);

        void tapedOnTournamentSubmission(AlbumFullResponse albumFullResponse, SkylabTournamentResponse completeGroup);

        void tapedOnChannelNotification(NotificationItem notificationItem);

        void tapedOnPostNotification(NotificationItem notificationItem);

        void tapedOnChatNotification(NotificationItem notificationItem);

        void tapedOnChat(AlbumFullResponse albumFullResponse);

        void tapedOnContactNotification(NotificationItem notificationItem);

        void tapedWinBadge(NotificationItem notificationItem);
    }

    private final Listener listener;

    public NotificationAdapter(LayoutInflater inflater, Listener listener) {
        super(inflater);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_notification_center, parent, false));
    }

    public void appendItems(List<NotificationItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = dataSource.size();
        dataSource.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void removeAtPosition(int index) {
        if (index >= 0 && index < dataSource.size()) {
            dataSource.remove(index);
            notifyItemRemoved(index);
        }
    }

    private void onItemClick(NotificationItem item) {
        if (listener == null || item == null) {
            return;
        }
        NotificationItem.ActionObject object = item.action_object;
        String type = object != null && object.contentType != null ? object.contentType.toLowerCase() : "";
        if (object == null) {
            listener.getServerResource(item);
        } else if (type.contains("badge") || type.contains("achievement")) {
            listener.tapedWinBadge(item);
        } else if (type.contains("channel")) {
            listener.tapedOnChannelNotification(item);
        } else if (type.contains("chat")) {
            listener.tapedOnChatNotification(item);
        } else if (type.contains("contact") || type.contains("connection")) {
            listener.tapedOnContactNotification(item);
        } else if (type.contains("post")) {
            listener.tapedOnPostNotification(item);
        } else if (object.isEventAnAlbum()) {
            listener.tapedOnActivityNotification(item);
        } else {
            listener.getServerResource(item);
        }
    }

    class ViewHolder extends BaseHolder<NotificationItem> {
        final ImageView ivAvatar;
        final TextView tvContent;
        final TextView tvDate;
        final View unreadMark;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivNotificationAvatar);
            tvContent = itemView.findViewById(R.id.tvNotificationContent);
            tvDate = itemView.findViewById(R.id.tvNotificationDate);
            unreadMark = itemView.findViewById(R.id.vNotificationUnread);
        }

        @Override
        public void bindData(NotificationItem item) {
            String text = item.message_structure != null ? item.message_structure.content_text : null;
            tvContent.setText(!TextUtils.isEmpty(text) ? text : "");
            tvDate.setText(item.date != null ? DateUtils.getDisplayTime(itemView.getContext(), item.date, DateUtils.DATE_TIME_SERVER_FORMAT_2) : "");
            unreadMark.setVisibility(item.status == 0 ? View.VISIBLE : View.INVISIBLE);
            itemView.setOnClickListener(v -> onItemClick(item));
            ivAvatar.setOnClickListener(v -> {
                if (listener != null && item.getUser() != null) {
                    listener.goToUserProfile(item);
                }
            });
        }
    }
}
