/*
 * Binds an incoming chat note that may carry a photo. It shows or hides the inherited text view
 * depending on whether the note has text, writes the send time (plus any location description) and
 * the sender name, and loads the note image into the cover view. Clicks on the cover, or on the
 * bubble when there is no image, go to onClickBackground, a no-op hook for subclasses.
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

public class IncomingChatPhotoMessageViewHolder extends MessageHolders.IncomingTextMessageViewHolder<ChatKitNoteFullResponse>
        implements IChatKitNoteFullResponseViewHolder {

    protected TextView tvTime;
    protected ImageView ivBackgroundCover;
    protected ChatKitNoteFullResponse item;
    protected TextView tvName;

    public IncomingChatPhotoMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        tvTime = itemView.findViewById(R.id.time_location);
        ivBackgroundCover = itemView.findViewById(R.id.ivBackgroundCover);
        tvName = itemView.findViewById(R.id.tvName);
    }

    @Override
    public void onBind(ChatKitNoteFullResponse message) {
        super.onBind(message);
        // Kept so getItem can hand the bound note to code that only sees the holder interface.
        item = message;

        if (TextUtils.isEmpty(message.getText().trim())) {
            //hide text if comment does not exist
            if (text != null) text.setVisibility(View.GONE);
        } else {
            //show text
            if (text !=null) text.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(message.getLocationDescription())) {
            // With no location only the time is shown, e.g. "3:05 PM"; otherwise the description
            // follows on a second line.
            tvTime.setText(DateFormatter.format(message.getCreatedAt(), "h:mm aa"));
        } else {
            tvTime.setText(String.format("%s\n%s", DateFormatter.format(message.getCreatedAt(), "h:mm aa"), message.getLocationDescription()));
        }

        if (ivBackgroundCover != null) {
            View.OnClickListener onClick = view -> onClickBackground(message);
            // Exactly one of cover and bubble keeps a click listener and the other is cleared,
            // since a recycled holder may still carry the listener from its previous note.
            if (message.hasImage() && imageLoader != null) {
                ivBackgroundCover.setVisibility(View.VISIBLE);
                imageLoader.loadImage(ivBackgroundCover, message.getImageUrl(), null);
                ivBackgroundCover.setOnClickListener(onClick);
                bubble.setOnClickListener(null);
            } else {
                ivBackgroundCover.setVisibility(View.GONE);
                bubble.setOnClickListener(onClick);
                ivBackgroundCover.setOnClickListener(null);
            }
        }

        tvName.setText(message.getUser().getName());
    }

    @Override
    public ChatKitNoteFullResponse getItem() {
        return item != null ? item : null;
    }

    protected void onClickBackground(ChatKitNoteFullResponse note) {
        //callback for when we click on the background
    }
}
