/*
 * Int codes tagging chat message kinds, 10 to 18 with 15 unassigned; the annotation itself is kept
 * only in source.
 */
package com.belredex.allysian.chat.models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("UnusedDeclaration")
@Retention(RetentionPolicy.SOURCE)
public @interface MessageType {
    int TEXT_OR_EMOJI = 10;
    int IMAGE = 12;
    int LINK_MESSAGE = 13;
    int VIDEO = 14;
    int INVITE_TO_JOIN_GROUP = 11;
    int AUDIO = 16;
    int FILE = 17;
    int STICKER = 18;
}
