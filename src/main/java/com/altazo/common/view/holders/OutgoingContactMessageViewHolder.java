/*
 * Binds an outgoing chat note that shares a contact card into a ChatKit outgoing text row. The row
 * shows the contact image, a name and number both taken from the note's comment, the time with the
 * location if there is one, and the sender's name and avatar. A tap anywhere on the row goes to
 * onContactClick, an empty hook for subclasses. The bound note is kept for getItem.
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

public class OutgoingContactMessageViewHolder extends MessageHolders.OutcomingTextMessageViewHolder<ChatKitNoteFullResponse> implements IChatKitNoteFullResponseViewHolder {
    protected ImageView ivContactImage;
    protected TextView tvPhoneNumber;
    private ImageView userAvatar;
    private TextView tvName;
    private TextView tvTime;
    /**
     * The last bound note; null before the first bind.
     */
    protected ChatKitNoteFullResponse item;
    protected AppCompatTextView tvContactName;

    public OutgoingContactMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        ivContactImage = (ImageView) itemView.findViewById(R.id.ivContactImage);
        tvContactName = (AppCompatTextView) itemView.findViewById(R.id.tvContactName);
        tvPhoneNumber = (TextView) itemView.findViewById(R.id.tvPhoneNumber);
        tvTime = (TextView) itemView.findViewById(R.id.time_location);
        tvName = (TextView) itemView.findViewById(R.id.tvName);
        userAvatar = (ImageView) itemView.findViewById(R.id.messageUserAvatar);
    }

    @Override
    public void onBind(ChatKitNoteFullResponse item) {
        super.onBind(item);
        this.item = item;
        // The contact image loads only when the view exists and an image loader is configured.
        if (ivContactImage != null && imageLoader != null) {
            imageLoader.loadImage(ivContactImage, item.getImageUrl(), null);
        }
        // The name is the comment with every ".vcf" removed, not only a trailing one; "card.vcf"
        // becomes "card". getComment must not return null.
        tvContactName.setText(item.getComment().replace(".vcf", ""));
        // The number line shows the raw comment, extension included.
        tvPhoneNumber.setText(item.getComment());
        // The time is formatted as "h:mm aa", and the location description goes on a second line
        // when present.
        if (TextUtils.isEmpty(item.getLocationDescription())) {
            this.tvTime.setText(DateFormatter.format(item.getCreatedAt(), "h:mm aa"));
        } else {
            this.tvTime.setText(String.format("%s\n%s", DateFormatter.format(item.getCreatedAt(), "h:mm aa"), item.getLocationDescription()));
        }
        // The whole row is clickable. The listener is replaced on each bind so it captures the
        // current note, not one from a recycled bind.
        itemView.setOnClickListener(view -> onContactClick(item));
        // The avatar needs both a loader and the view, but tvName is not null-checked, so the
        // layout must contain it.
        if (imageLoader != null && userAvatar != null) {
            imageLoader.loadImage(userAvatar, item.getUser().getAvatar(), null);
        }
        tvName.setText(item.getUser().getName());
    }

    /**
     * Empty hook for subclasses, called with the note bound when the row was tapped.
     */
    protected void onContactClick(ChatKitNoteFullResponse item) {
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
