/*
 * Binds an outgoing chat note that shares a location into a ChatKit outgoing text row. The row
 * shows the time with the location description if there is one, and the sender's name and avatar.
 * Tapping the row goes to onLocationClick, an empty hook for subclasses, and the bound note is
 * kept for getItem. ivLocationImage is looked up but not filled here.
 */
package com.altazo.common.view.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altazo.common.R;
import com.altazo.common.data.model.chat.ChatKitNoteFullResponse;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.utils.DateFormatter;

public class OutgoingLocationMessageViewHolder extends MessageHolders.OutcomingTextMessageViewHolder<ChatKitNoteFullResponse> implements IChatKitNoteFullResponseViewHolder {
    protected ImageView ivLocationImage;
    private ImageView userAvatar;
    private TextView tvName;
    private TextView tvTime;
    /**
     * The last bound note; null before the first bind.
     */
    protected ChatKitNoteFullResponse item;

    public OutgoingLocationMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        ivLocationImage = (ImageView) itemView.findViewById(R.id.ivLocationImage);
        tvTime = (TextView) itemView.findViewById(R.id.time_location);
        tvName = (TextView) itemView.findViewById(R.id.tvName);
        userAvatar = (ImageView) itemView.findViewById(R.id.messageUserAvatar);
    }

    @Override
    public void onBind(ChatKitNoteFullResponse item) {
        super.onBind(item);
        this.item = item;
        // An empty or null description leaves only the time, for example "6:15 PM". Otherwise the
        // description follows on its own line.
        if (TextUtils.isEmpty(item.getLocationDescription())) {
            this.tvTime.setText(DateFormatter.format(item.getCreatedAt(), "h:mm aa"));
        } else {
            this.tvTime.setText(String.format("%s\n%s", DateFormatter.format(item.getCreatedAt(), "h:mm aa"), item.getLocationDescription()));
        }
        // Each bind replaces the row's listener so a tap reports the note currently shown.
        itemView.setOnClickListener(view -> onLocationClick(item));
        // The avatar is skipped without a loader or view, but tvName must exist in the layout.
        if (imageLoader != null && userAvatar != null) {
            imageLoader.loadImage(userAvatar, item.getUser().getAvatar(), null);
        }
        tvName.setText(item.getUser().getName());
    }

    /**
     * Empty hook for subclasses, called with the note bound when the row was tapped.
     */
    protected void onLocationClick(ChatKitNoteFullResponse item) {
    }

    @Override
    public ChatKitNoteFullResponse getItem() {
        if (item != null) {
            return item;
        } else {
            return null;
        }
    }
}
