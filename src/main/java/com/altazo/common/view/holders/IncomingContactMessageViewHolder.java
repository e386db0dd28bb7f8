/*
 * Binds an incoming chat note that shares a contact card. It loads the note image as the contact
 * picture and shows the note's comment both as the card name (without ".vcf") and on the second
 * text line. It also writes the send time, any location description and the sender name. A tap
 * anywhere on the item calls onContactClick, a no-op hook for subclasses.
 */
package com.altazo.common.view.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.altazo.common.R;
import com.altazo.common.data.model.chat.ChatKitNoteFullResponse;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.utils.DateFormatter;

public class IncomingContactMessageViewHolder extends MessageHolders.IncomingTextMessageViewHolder<ChatKitNoteFullResponse>
        implements IChatKitNoteFullResponseViewHolder {

    protected ImageView ivContactImage;
    protected AppCompatTextView tvContactName;
    protected TextView tvPhoneNumber;
    protected ChatKitNoteFullResponse item;
    private TextView tvTime;
    private TextView tvName;

    public IncomingContactMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        ivContactImage = itemView.findViewById(R.id.ivContactImage);
        tvContactName = itemView.findViewById(R.id.tvContactName);
        tvPhoneNumber = itemView.findViewById(R.id.tvPhoneNumber);
        tvTime = itemView.findViewById(R.id.time_location);
        tvName = itemView.findViewById(R.id.tvName);
    }

    @Override
    public void onBind(ChatKitNoteFullResponse message) {
        super.onBind(message);
        item = message;

        if (ivContactImage != null) {
            if (imageLoader != null) {
                // With no image loader nothing is loaded, so the recycled view keeps whatever
                // picture it last showed.
                imageLoader.loadImage(ivContactImage, message.getImageUrl(), null);
            }
        }
        // replace drops every ".vcf" occurrence, not just a trailing one: "card.vcf" becomes
        // "card".
        tvContactName.setText(message.getComment().replace(".vcf", ""));
        tvPhoneNumber.setText(message.getComment());

        if (TextUtils.isEmpty(message.getLocationDescription())) {
            tvTime.setText(DateFormatter.format(message.getCreatedAt(), "h:mm aa"));
        } else {
            tvTime.setText(String.format("%s\n%s", DateFormatter.format(message.getCreatedAt(), "h:mm aa"), message.getLocationDescription()));
        }

        // Set on every bind so the click reports the note now shown, not one from before
        // recycling.
        itemView.setOnClickListener(view -> onContactClick(message));
        tvName.setText(message.getUser().getName());
    }

    @Override
    public ChatKitNoteFullResponse getItem() {
        return item != null ? item : null;
    }

    protected void onContactClick(ChatKitNoteFullResponse message) {
        //callback for when we click on  the contact
    }
}
