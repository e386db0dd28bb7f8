package com.altazo.common.view.holders;

import com.altazo.common.data.model.chat.ChatKitNoteFullResponse;

/**
 * Common view of every chat holder so callers can get the bound note without knowing the holder
 * type.
 */
public interface IChatKitNoteFullResponseViewHolder {
    /**
     * Returns the message which is held by this ViewHolder.
     *
     * @return The message which is held by this ViewHolder.
     */
    ChatKitNoteFullResponse getItem();

}
