package com.belredex.allysian.utils.listener;


import com.belredex.allysian.data.entities.ChatMessage;

/**
 * A chat message that failed to send offers "try again" and "delete"; the conversation screen
 * handles both.
 */
public interface ListenerHandleMesssageError {

    void onTryAgainButtonListener(ChatMessage item);

    void onDeleteButtonListener(ChatMessage item, int pos);
}
