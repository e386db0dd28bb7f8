package com.belredex.allysian.ui.view;

import com.linkedin.android.spyglass.mentions.Mentionable;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the mentions (people and hashtags) that are in an editor's text: added when a mention is
 * inserted, dropped when it is deleted, even partly.
 */
public class MentionableMentionWatcher implements MentionsEditText.MentionWatcher {

    private final ArrayList<Mentionable> mentionables = new ArrayList<>();

    /** The mentions of text that was loaded into the editor (e.g. a comment being edited). */
    public void loadKnownMentions(List<Mentionable> known) {
        if (known == null) {
            return;
        }
        for (Mentionable mention : known) {
            if (!mentionables.contains(mention)) {
                mentionables.add(mention);
            }
        }
    }

    public ArrayList<Mentionable> getMentionables() {
        return new ArrayList<>(mentionables);
    }

    @Override
    public void onMentionAdded(Mentionable mention, String text, int start, int end) {
        if (!mentionables.contains(mention)) {
            mentionables.add(mention);
        }
    }

    @Override
    public void onMentionDeleted(Mentionable mention, String text, int start, int end) {
        mentionables.remove(mention);
    }

    @Override
    public void onMentionPartiallyDeleted(Mentionable mention, String text, int start, int end) {
        mentionables.remove(mention);
    }
}
