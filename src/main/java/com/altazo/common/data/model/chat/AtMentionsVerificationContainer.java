package com.altazo.common.data.model.chat;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The audience a text's @mentions and #hashtags refer to (the note's audience dictionary, keyed by
 * the mention as written): a mention counts as verified, and is highlighted and clickable, only
 * when it is found here.
 */
public class AtMentionsVerificationContainer {

    /** One mentioned audience: a user, a page, a group or a hashtag. */
    public static class AudienceItem {
        public Long audienceId;
        public String name;
        public Long accountId;
        public String audienceType;
        public String audienceMetaData;

        /** An empty item, for Parceler's generated AudienceItem$$Parcelable to fill. */
        public AudienceItem() {
        }

        public AudienceItem(Long audienceId, String name, Long accountId, String audienceType, String audienceMetaData) {
            this.audienceId = audienceId;
            this.name = name;
            this.accountId = accountId;
            this.audienceType = audienceType;
            this.audienceMetaData = audienceMetaData;
        }
    }

    private final Map<String, AudienceItem> audienceItems = new HashMap<>();

    /** A container for the given audience items (keyed by mention); null gives an empty one. */
    public static AtMentionsVerificationContainer getAtMentionsFor(Map<String, AudienceItem> audienceItemMap) {
        AtMentionsVerificationContainer container = new AtMentionsVerificationContainer();
        if (audienceItemMap != null) {
            for (Map.Entry<String, AudienceItem> entry : audienceItemMap.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    container.audienceItems.put(normalize(entry.getKey()), entry.getValue());
                }
            }
        }
        return container;
    }

    /**
     * The audience item of a mention or hashtag as written in the text ("@name" or "#tag"; the
     * prefix and letter case don't matter), or null when it is not verified.
     */
    public AudienceItem getAudienceItem(String mention) {
        if (TextUtils.isEmpty(mention)) {
            return null;
        }
        return audienceItems.get(normalize(mention));
    }

    public boolean isVerified(String mention) {
        return getAudienceItem(mention) != null;
    }

    public boolean isEmpty() {
        return audienceItems.isEmpty();
    }

    private static String normalize(String mention) {
        String key = mention.trim();
        while (key.startsWith("@") || key.startsWith("#")) {
            key = key.substring(1);
        }
        return key.toLowerCase();
    }

    /** Adds a verified @mention (keyed by its name as written). */
    public void addAtUserMention(AudienceItem item) {
        if (item != null && item.name != null) {
            audienceItems.put(normalize(item.name), item);
        }
    }

    /** Adds a verified #hashtag (keyed by its name as written). */
    public void addHashTag(AudienceItem item) {
        if (item != null && item.name != null) {
            audienceItems.put(normalize(item.name), item);
        }
    }
}
