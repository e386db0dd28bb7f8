/*
 * Search bar view that switches between a collapsed tappable row and an expanded rich-text editor
 * with a cancel button. init inflates the layout, binds the views, configures edtSearch and
 * installs a mention watcher and a text watcher. Both watchers store the editor text in searchKey
 * and report it through ISearchBarListener. Mention additions and removals are also fanned out to
 * every registered IMentionableListener. Calling doNotHideSearchEditText pins the expanded state,
 * after which setSearchEditTextHidden does nothing.
 */
package com.belredex.allysian.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linkedin.android.spyglass.mentions.Mentionable;
import com.linkedin.android.spyglass.suggestions.interfaces.OnSuggestionsVisibilityChangeListener;
import com.belredex.allysian.R;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.WidgetHelp;

import java.util.LinkedList;
import java.util.List;

public class SearchBarLayout extends FrameLayout {

    @BindView(R.id.layoutSearchSelectedTags)
    FrameLayout layoutSearchSelectedTags;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEditText;
    @BindView(R.id.edtSearch)
    RichEditorView edtSearch;
    @BindView(R.id.txtCancel)
    AppCompatTextView txtCancel;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.txtSearch)
    AppCompatTextView txtSearch;

    /**
     * Optional; every callback null-checks it, so events raised before setListener are dropped.
     */
    private ISearchBarListener listener;
    /**
     * Holds the full editor text as last read; it is null until the first edit, setSearchKey or
     * clear.
     */
    private String searchKey;
    /**
     * Set only by doNotHideSearchEditText; nothing here resets it.
     */
    private boolean doNotHideSearchEditText = false;
    private boolean showCancelButton = true;
    /**
     * Created in init except in edit mode, so it stays null in the layout preview.
     */
    private MentionableMentionWatcher mMentionsWatcher;

    public String getSearchKey() {
        return searchKey;
    }

    /**
     * Returns a list of all of the mentions found in the rich text editor.
     *
     * @return A list of mentions in the editor
     */
    public List<Mentionable> getMentionables() {
        if (mentionableListenerList == null) {
            return null;
        }
        // Delegates to the watcher, whose super calls in onMentionAdded and onMentionDeleted keep
        // its list current.
        return mMentionsWatcher.getMentionables();
    }

    public interface IMentionableListener {
        void onMentionablesChanged();

        void onMentionableDetected(Mentionable mention);

        void onMentionableRemoved(Mentionable mention);
    }

    /**
     * Listeners are notified in insertion order; a listener added twice is notified twice, and
     * remove drops only its first occurrence.
     */
    final List<IMentionableListener> mentionableListenerList = new LinkedList<>();

    public SearchBarLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SearchBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SearchBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public SearchBarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Every constructor funnels here; attrs and defStyle are not read. Binding must follow
     * inflation because the bound ids live in the inflated children.
     */
    public void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.search_bar_layout, this);
        ButterKnife.bind(this);
        // In the layout editor, stops after binding, so the preview shows the inflated views
        // without the watcher or editor styling.
        if (isInEditMode()) {
            return;
        }
        mMentionsWatcher = new MentionableMentionWatcher() {
            @Override
            public void onMentionAdded(Mentionable mention, String text, int start, int length) {
                // Super runs first, so the watcher's list already holds the new mention when
                // listeners call getMentionables.
                super.onMentionAdded(mention, text, start, length);
                if (mentionableListenerList != null) {
                    for (IMentionableListener l : mentionableListenerList) {
                        if (l != null) {
                            l.onMentionableDetected(mention);
                            l.onMentionablesChanged();
                        }
                    }
                }
                // Inserting a mention changes the text, so searchKey is refreshed and reported
                // just as for typed text.
                searchKey = edtSearch.getEditText().getText().toString();
                if (listener != null) {
                    listener.onSearchKeyChanged(searchKey);
                }

            }

            @Override
            public void onMentionDeleted(Mentionable mention, String text, int start, int length) {
                // Super runs first, so getMentionables already excludes the removed mention when
                // listeners are told.
                super.onMentionDeleted(mention, text, start, length);
                if (mentionableListenerList != null) {
                    for (IMentionableListener l : mentionableListenerList) {
                        if (l != null) {
                            l.onMentionableRemoved(mention);
                            l.onMentionablesChanged();
                        }
                    }

                }
            }
        };

        edtSearch.setTextSize(14);
        edtSearch.getEditText().setSingleLine(true);
        edtSearch.setEditTextShouldWrapContent(true);
        edtSearch.setHint(getResources().getString(R.string.search));
        edtSearch.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_search, context.getTheme()));
        // Adds 4 dp between the start-side search icon and the text.
        edtSearch.getEditText().setCompoundDrawablePadding(AppHelp.dpToPx(4));
        edtSearch.getEditText().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_search, 0, 0, 0);
        edtSearch.addMentionWatcher(mMentionsWatcher);
        edtSearch.getEditText().setBackground(null);
        edtSearch.displayTextCounter(false);
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String text) {
                // Reads the whole editor text rather than the callback argument, so searchKey
                // matches what the mention path stores.
                searchKey = edtSearch.getEditText().getText().toString();
                if (listener != null) {
                    listener.onSearchKeyChanged(searchKey);
                }
            }
        });

        edtSearch.setOnRichEditorActionListener(new OnSuggestionsVisibilityChangeListener() {
            @Override
            public void onSuggestionsDisplayed() {

            }

            @Override
            public void onSuggestionsHidden() {
            }
        });
    }


    public void setAlternateListView(ListView listView) {
        // Guards calls made after unbind, which nulls edtSearch.
        if (edtSearch != null) {
            edtSearch.setAlternateListView(listView);
        }
    }

    public RichEditorView getEdtSearch() {
        return edtSearch;
    }

    public void doNotHideSearchEditText() {
        // The flag is set before expanding, so any later hide request is ignored.
        doNotHideSearchEditText = true;
        setSearchEditTextVisible();
    }

    public void setSearchEditTextVisible() {
        lnEditText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.setVisibility(View.VISIBLE);
    }

    public void clearSearchKey() {
        edtSearch.setText("");
        searchKey = "";
    }

    /**
     * Hides only the rows; edtSearch itself keeps the visibility that setSearchEditTextVisible
     * gave it.
     */
    public void setSearchEditTextHidden() {
        if (doNotHideSearchEditText) {
            return;
        }
        lnEditText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
    }

    public void showCancelButton(boolean shouldShow) {
        showCancelButton = shouldShow;
        txtCancel.setVisibility(showCancelButton ? View.VISIBLE : View.GONE);
    }

    //region SearchBarListener
    public interface ISearchBarListener {
        void onSearchBarClicked();

        void onSearchBarCancel();

        void onSearchKeyChanged(String searchKey);
    }

    public void setListener(ISearchBarListener listener) {
        this.listener = listener;
    }

    /**
     * A non-empty key expands the bar. A null or empty key clears the editor again and collapses
     * the bar unless pinned, leaving searchKey as "".
     */
    public void setSearchKey(String key) {
        this.searchKey = key;
        edtSearch.setText(key);
        if (!TextUtils.isEmpty(key)) {
            setSearchEditTextVisible();
        } else {
            clearSearchKey();
            setSearchEditTextHidden();
        }

    }

    //endregion SearchBarListener
    public void renderBrandingColor(String brandingColor) {
        // Color.parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException for
        // unparseable strings.
        txtCancel.setTextColor(Color.parseColor(brandingColor));
        txtCancel.invalidate();
    }

    //region ButterKnife
    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        // Expands and focuses before notifying, so the listener sees the editor visible; the
        // keyboard opens last.
        setSearchEditTextVisible();
        edtSearch.requestFocus();
        if (listener != null) {
            listener.onSearchBarClicked();
        }
        WidgetHelp.openKeyboard(getContext(), edtSearch.getEditText(), true);
    }

    @OnClick(R.id.txtCancel)
    public void onClickCancel() {
        // Clears and collapses before notifying the listener, then closes the keyboard.
        clearSearchKey();
        setSearchEditTextHidden();
        if (listener != null) {
            listener.onSearchBarCancel();
        }
        WidgetHelp.closeKeyboard(getContext(), edtSearch.getEditText(), true, true, true);
    }

    //endregion

    public void addSearchMentionableListener(IMentionableListener listener) {
        // Null is accepted here; both notification loops skip null entries.
        mentionableListenerList.add(listener);
    }

    public void removeSearchMentionableListener(IMentionableListener listener) {
        mentionableListenerList.remove(listener);
    }

}
