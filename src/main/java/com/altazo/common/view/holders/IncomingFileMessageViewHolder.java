/*
 * Binds an incoming chat note that carries a file. The note's comment is shown as the file name,
 * along with the send time (plus any location description on a second line) and the sender name.
 * Tapping anywhere on the item calls onFileClick, a no-op hook that subclasses override.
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

public class IncomingFileMessageViewHolder extends MessageHolders.IncomingTextMessageViewHolder<ChatKitNoteFullResponse>
        implements IChatKitNoteFullResponseViewHolder {

    protected ImageView ivDownloadFile;
    protected AppCompatTextView tvFileName;
    protected ChatKitNoteFullResponse item;
    private TextView tvTime;
    private TextView tvName;

    public IncomingFileMessageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        ivDownloadFile = itemView.findViewById(R.id.ivDownloadFile);
        tvFileName = itemView.findViewById(R.id.tvFileName);
        tvTime = itemView.findViewById(R.id.time_location);
        tvName = itemView.findViewById(R.id.tvName);
    }

    @Override
    public void onBind(ChatKitNoteFullResponse message) {
        super.onBind(message);
        // Stored so getItem can return the bound note to code that sees only the holder interface.
        item = message;
        tvFileName.setText(message.getComment());

        if (TextUtils.isEmpty(message.getLocationDescription())) {
            tvTime.setText(DateFormatter.format(message.getCreatedAt(), "h:mm aa"));
        } else {
            tvTime.setText(String.format("%s\n%s", DateFormatter.format(message.getCreatedAt(), "h:mm aa"), message.getLocationDescription()));
        }
        // Rebound on every bind, so the lambda captures the note now displayed rather than one
        // from before recycling.
        itemView.setOnClickListener(view -> onFileClick(message));
        tvName.setText(message.getUser().getName());
    }

    @Override
    public ChatKitNoteFullResponse getItem() {
        return item != null ? item : null;
    }


    /**
     * Receives the bound note; this class does nothing with the tap.
     */
    protected void onFileClick(ChatKitNoteFullResponse message) {
        //callback for when we click on  the file
    }
}
