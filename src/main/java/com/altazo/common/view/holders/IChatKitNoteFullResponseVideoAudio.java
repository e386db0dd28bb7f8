/*
 * Contract for chat holders that can play a note's attached media on a player supplied by the
 * caller and stop it again, besides returning the bound note.
 */
package com.altazo.common.view.holders;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.altazo.common.data.model.chat.ChatKitNoteFullResponse;

public interface IChatKitNoteFullResponseVideoAudio extends IChatKitNoteFullResponseViewHolder {
    /**
     * Play video
     */
    void playVideoAudio(Context context, ChatKitNoteFullResponse note, SimpleExoPlayer player);

    /**
     * Pause video
     */
    void pauseVideoAudio(ChatKitNoteFullResponse note, SimpleExoPlayer player);
}
