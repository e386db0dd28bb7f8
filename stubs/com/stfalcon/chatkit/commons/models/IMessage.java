// Stand-in for com.stfalcon.chatkit.commons.models.IMessage (ChatKit, not served): a chat message as the
// project's holders read it (getText(), getUser(), getCreatedAt()). The adapter takes any message type;
// messages that implement IMessage also get outgoing/incoming layouts by author and day headers.
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
