// Stand-in for com.stfalcon.chatkit.commons.models.IUser (ChatKit, not served): the author of a message as
// the project's holders read it (getUser().getName(), getUser().getAvatar()); getId() tells outgoing
// messages (the adapter's sender id) from incoming ones.
package com.stfalcon.chatkit.commons.models;

public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
