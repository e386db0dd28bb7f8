/*
 * Binds an incoming chat note that shares a location. It shows the send time, with the location
 * description on a second line when one is set, and the sender name. A tap on the item calls
 * onLocationClick, a no-op hook for subclasses.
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

public class IncomingLocationMessageViewHolder extends MessageHolders.IncomingTextMessageViewHolder<ChatKitNoteFullResponse>
        implements IChatKitNoteFullResponseViewHolder {

    protected ImageView ivLocationImage;
    protected ChatKitNoteFullResponse item;
    private TextView tvTime;
    private TextView tvName;

    public IncomingLocationMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        ivLocationImage = itemView.findViewById(R.id.ivLocationImage);
        tvTime = itemView.findViewById(R.id.time_location);
        tvName = itemView.findViewById(R.id.tvName);
    }

    @Override
    public void onBind(ChatKitNoteFullResponse message) {
        super.onBind(message);
        // Kept so getItem returns this note.
        item = message;

        // An empty or null description leaves just the time, e.g. "3:05 PM"; TextUtils.isEmpty
        // treats both cases the same.
        if (TextUtils.isEmpty(message.getLocationDescription())) {
            tvTime.setText(DateFormatter.format(message.getCreatedAt(), "h:mm aa"));
        } else {
            tvTime.setText(String.format("%s\n%s", DateFormatter.format(message.getCreatedAt(), "h:mm aa"), message.getLocationDescription()));
        }
        // Replaced on each bind so a recycled item reports the note it now displays.
        itemView.setOnClickListener(view -> onLocationClick(message));
        tvName.setText(message.getUser().getName());
    }

    @Override
    public ChatKitNoteFullResponse getItem() {
        return item != null ? item : null;
    }

    protected void onLocationClick(ChatKitNoteFullResponse message) {
        //callback for when we click on the location
    }
}
