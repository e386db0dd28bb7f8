/*
 * Binds an outgoing chat note that may carry a photo into a ChatKit outgoing text row. The row
 * shows the photo, a time line with the location if there is one, and the sender's name and
 * avatar. onBind runs the base ChatKit bind first, then hides the text view when the note text is
 * blank. It also decides whether the photo or the bubble receives taps; both routes lead to
 * onClickBackground, an empty hook for subclasses. The bound note is kept in item so getItem can
 * return it later.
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

/**
 * Overrides so as to show location if present
 */
public class OutgoingChatPhotoMessageViewHolder extends MessageHolders.OutcomingTextMessageViewHolder<ChatKitNoteFullResponse> implements IChatKitNoteFullResponseViewHolder {
    protected ImageView ivBackgroundCover;
    protected ImageView userAvatar;
    protected TextView tvName;
    protected TextView tvTime;
    /**
     * The last note passed to onBind, and null until the first bind.
     */
    protected ChatKitNoteFullResponse item;

    public OutgoingChatPhotoMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        tvTime = (TextView) itemView.findViewById(R.id.time_location);
        ivBackgroundCover = (ImageView) itemView.findViewById(R.id.ivBackgroundCover);
        tvName = (TextView) itemView.findViewById(R.id.tvName);
        userAvatar = (ImageView) itemView.findViewById(R.id.messageUserAvatar);
    }

    @Override
    public void onBind(ChatKitNoteFullResponse item) {
        // The base bind runs first so that the visibility and listener changes below are applied
        // on top of whatever it set.
        super.onBind(item);
        this.item = item;
        // Because of trim, text made only of spaces counts as empty, so a photo-only note shows no
        // blank text line; getText must not return null.
        if (TextUtils.isEmpty(item.getText().trim())) {
            if (text != null) text.setVisibility(View.GONE);
        } else {
            if (text != null) text.setVisibility(View.VISIBLE);
        }
        // Without a location description only the time shows, for example "3:05 PM". With one, the
        // time and description go on two lines, for example "3:05 PM\nCity Park".
        if (TextUtils.isEmpty(item.getLocationDescription())) {
            this.tvTime.setText(DateFormatter.format(item.getCreatedAt(), "h:mm aa"));
        } else {
            this.tvTime.setText(String.format("%s\n%s", DateFormatter.format(item.getCreatedAt(), "h:mm aa"), item.getLocationDescription()));
        }
        if (ivBackgroundCover != null) {
            // One listener, shared by whichever view receives it below.
            View.OnClickListener clickListener = view -> onClickBackground(item);
            // Only one of the cover and the bubble keeps the listener. With a loadable image the
            // cover takes taps; otherwise the bubble does. The other view's listener is cleared so
            // a recycled holder doesn't keep one from an earlier note.
            if (item.hasImage() && imageLoader != null) {
                ivBackgroundCover.setVisibility(View.VISIBLE);
                imageLoader.loadImage(ivBackgroundCover, item.getImageUrl(), null);
                ivBackgroundCover.setOnClickListener(clickListener);
                bubble.setOnClickListener(null);
            } else {
                ivBackgroundCover.setVisibility(View.GONE);
                bubble.setOnClickListener(clickListener);
                ivBackgroundCover.setOnClickListener(null);
            }
        }
        // The avatar is skipped when no loader is set or the view is absent, but tvName is not
        // null-checked, so the layout must contain it.
        if (imageLoader != null && userAvatar != null) {
            imageLoader.loadImage(userAvatar, item.getUser().getAvatar(), null);
        }
        tvName.setText(item.getUser().getName());
    }

    /**
     * Empty hook, called for taps on the photo or, when there is no photo, on the bubble.
     */
    protected void onClickBackground(ChatKitNoteFullResponse item) {
    }

    @Override
    public ChatKitNoteFullResponse getItem() {
        // Returns the stored note, which is null before the first bind.
        if (item != null) {
            return item;
        } else {
            return null;
        }
    }
}
