package com.belredex.allysian.ui.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.altazo.sdk.responses.AudienceResponse;
import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.MentionsEditable;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's mention editor: the library's editor with access to its text field, its own
 * text-watcher switch and turning typed #tags into hashtag mentions.
 */
public class RichEditorView extends com.linkedin.android.spyglass.ui.RichEditorView {

    private static final Pattern HASH_TAG = Pattern.compile("#(\\w+)");

    private final List<MentionsEditText.MentionWatcher> mentionWatchers = new ArrayList<>();
    private MentionsEditText editText;
    private boolean selfListenerRegistered = true;
    private ListView alternateListView;

    public RichEditorView(Context context) {
        super(context);
    }

    public RichEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The text field inside the editor. */
    public MentionsEditText getEditText() {
        if (editText == null) {
            editText = findEditText(this);
        }
        return editText;
    }

    private static MentionsEditText findEditText(View view) {
        if (view instanceof MentionsEditText) {
            return (MentionsEditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                MentionsEditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void addMentionWatcher(MentionsEditText.MentionWatcher watcher) {
        super.addMentionWatcher(watcher);
        if (!mentionWatchers.contains(watcher)) {
            mentionWatchers.add(watcher);
        }
    }

    @Override
    public void removeMentionWatcher(MentionsEditText.MentionWatcher watcher) {
        super.removeMentionWatcher(watcher);
        mentionWatchers.remove(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        getEditText().removeTextChangedListener(watcher);
    }

    /** Puts the editor's own watcher (suggestions, counter) back on its text field. */
    public void registerTextChangedListener() {
        if (!selfListenerRegistered) {
            getEditText().addTextChangedListener(this);
            selfListenerRegistered = true;
        }
    }

    /** Takes the editor's own watcher off its text field, e.g. while text is set from code. */
    public void deregisterTextChangedListener() {
        if (selfListenerRegistered) {
            getEditText().removeTextChangedListener(this);
            selfListenerRegistered = false;
        }
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        getEditText().setOnEditorActionListener(listener);
    }

    public void setTextColor(int color) {
        getEditText().setTextColor(color);
    }

    public void setCursorVisible(boolean visible) {
        getEditText().setCursorVisible(visible);
    }

    public void setError(CharSequence error) {
        getEditText().setError(error);
    }

    public void setTextSize(float size) {
        getEditText().setTextSize(size);
    }

    /**
     * Shows the mention suggestions in the given list (e.g. one under a search bar) instead of the
     * editor's own list; both share the editor's suggestions adapter.
     */
    public void setAlternateListView(ListView listView) {
        alternateListView = listView;
        ListView builtIn = findListView(this);
        if (listView != null && builtIn != null) {
            listView.setAdapter(builtIn.getAdapter());
            listView.setOnItemClickListener(builtIn.getOnItemClickListener());
        }
    }

    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findListView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void displaySuggestions(boolean display) {
        if (alternateListView == null) {
            super.displaySuggestions(display);
            return;
        }
        alternateListView.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    public int getSelectionStart() {
        return getEditText().getSelectionStart();
    }

    public int getSelectionEnd() {
        return getEditText().getSelectionEnd();
    }

    /**
     * Turns every typed #tag that is not a mention yet into a hashtag mention, so that it is sent
     * with the other mentions.
     */
    public void processPotentialHashTag() {
        MentionsEditable text = getText();
        if (text == null) {
            return;
        }
        String plain = text.toString();
        Matcher matcher = HASH_TAG.matcher(plain);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (text.getMentionSpanAtOffset(start) != null || text.getMentionSpanAtOffset(end - 1) != null) {
                continue;
            }
            AudienceResponse audience = new AudienceResponse();
            audience.setName(matcher.group(1));
            HashTagMentionable mention = new HashTagMentionable(audience);
            text.setSpan(new MentionSpan(mention), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            for (MentionsEditText.MentionWatcher watcher : mentionWatchers) {
                watcher.onMentionAdded(mention, plain, start, end);
            }
        }
    }

    /** The input filters of the text field (none when it is not there yet). */
    public InputFilter[] getInputFilters() {
        MentionsEditText text = getEditText();
        return text != null ? text.getFilters() : new InputFilter[0];
    }
}
