/*
 * Binds an outgoing chat note carrying a file into a ChatKit outgoing text row. The row shows the
 * note's comment as the file name, the time with the location if there is one, and the sender's
 * name and avatar. Tapping the row goes to onFileClick, an empty hook for subclasses. The bound
 * note is kept for getItem.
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

/**
 * Overrides so as to show location if present
 */
public class OutgoingFileMessageViewHolder extends MessageHolders.OutcomingTextMessageViewHolder<ChatKitNoteFullResponse> implements IChatKitNoteFullResponseViewHolder {
    protected ImageView ivDownloadFile;
    private ImageView userAvatar;
    private TextView tvName;
    private TextView tvTime;
    /**
     * The last bound note; null before the first bind.
     */
    protected ChatKitNoteFullResponse item;
    protected AppCompatTextView tvFileName;

    public OutgoingFileMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        ivDownloadFile = (ImageView) itemView.findViewById(R.id.ivDownloadFile);
        tvFileName = (AppCompatTextView) itemView.findViewById(R.id.tvFileName);
        tvTime = (TextView) itemView.findViewById(R.id.time_location);
        tvName = (TextView) itemView.findViewById(R.id.tvName);
        userAvatar = (ImageView) itemView.findViewById(R.id.messageUserAvatar);
    }

    @Override
    public void onBind(ChatKitNoteFullResponse item) {
        super.onBind(item);
        this.item = item;
        // The comment is shown unchanged as the file name.
        tvFileName.setText(item.getComment());
        // Without a location description only the time is shown, for example "9:40 AM". With one,
        // the time and description go on two lines.
        if (TextUtils.isEmpty(item.getLocationDescription())) {
            this.tvTime.setText(DateFormatter.format(item.getCreatedAt(), "h:mm aa"));
        } else {
            this.tvTime.setText(String.format("%s\n%s", DateFormatter.format(item.getCreatedAt(), "h:mm aa"), item.getLocationDescription()));
        }
        // The whole row is the tap target, and each bind replaces the listener so a recycled
        // holder reports its current note.
        itemView.setOnClickListener(view -> onFileClick(item));
        // The avatar loads only when a loader and the view both exist; tvName has no such check.
        if (imageLoader != null && userAvatar != null) {
            imageLoader.loadImage(userAvatar, item.getUser().getAvatar(), null);
        }
        tvName.setText(item.getUser().getName());
    }

    /**
     * Empty hook for subclasses; receives the note that was bound when the row was tapped.
     */
    protected void onFileClick(ChatKitNoteFullResponse item) {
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
