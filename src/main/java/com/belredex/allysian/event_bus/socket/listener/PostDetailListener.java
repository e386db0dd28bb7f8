package com.belredex.allysian.event_bus.socket.listener;

import com.belredex.allysian.event_bus.models.DeleteCommentEvent;
import com.belredex.allysian.event_bus.models.EditCommentEvent;

/**
 * Written from its callers.
 */
public interface PostDetailListener {
    void onDeleteCommentEvent(DeleteCommentEvent deleteCommentEvent);

    void onEditCommentEvent(EditCommentEvent editCommentEvent);

    void onHideUserContent(String userId);
}
