package com.belredex.allysian.domain.interactor.chat;


/**
 * Written from its callers.
 */
public interface ChatInteractor {
    Object getAllMessagesWithContacts();

    Object getAllChatsData();
}
