// Stand-in for br.com.mauker.materialsearchview.MaterialSearchView (MaterialSearchView library, not
// served), written from this project's calls: openSearch, closeSearch, isOpen, setQuery, clearSuggestions,
// getSuggestionAtPosition, activityResumed, adjustTintAlpha, the item click / long click, query text,
// search view and voice listeners. It is a full-size overlay with a search bar (back, text, voice, clear)
// over a tinted suggestion list (id "suggestion_list" when the app declares it) of past searches.
package br.com.mauker.materialsearchview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MaterialSearchView extends FrameLayout {

    /** Request code of the voice search activity started by the voice button. */
    public static final int REQUEST_VOICE = 42;

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewOpened();

        void onSearchViewClosed();
    }

    public interface OnVoiceClickedListener {
        void onVoiceClicked();
    }

    private final View tintView;
    private final EditText searchEditText;
    private final ImageButton voiceButton;
    private final ImageButton clearButton;
    private final ListView suggestionList;
    private final ArrayAdapter<String> suggestionAdapter;
    private final List<String> history = new ArrayList<>();

    private boolean open;
    private OnQueryTextListener onQueryTextListener;
    private SearchViewListener searchViewListener;
    private OnVoiceClickedListener onVoiceClickedListener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        tintView = new View(context);
        tintView.setBackgroundColor(Color.BLACK);
        tintView.setAlpha(0.5f);
        tintView.setOnClickListener(v -> closeSearch());
        addView(tintView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        column.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));

        ImageButton backButton = button(context, android.R.drawable.ic_menu_revert);
        backButton.setOnClickListener(v -> closeSearch());
        bar.addView(backButton, new LinearLayout.LayoutParams(dp(48), dp(48)));

        searchEditText = new EditText(context);
        searchEditText.setSingleLine(true);
        searchEditText.setBackground(null);
        searchEditText.setTextColor(Color.BLACK);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        bar.addView(searchEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        voiceButton = button(context, android.R.drawable.ic_btn_speak_now);
        voiceButton.setOnClickListener(v -> onVoiceClicked());
        bar.addView(voiceButton, new LinearLayout.LayoutParams(dp(48), dp(48)));

        clearButton = button(context, android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setOnClickListener(v -> searchEditText.setText(""));
        clearButton.setVisibility(GONE);
        bar.addView(clearButton, new LinearLayout.LayoutParams(dp(48), dp(48)));

        suggestionList = new ListView(context);
        suggestionList.setBackgroundColor(Color.WHITE);
        int listId = getResources().getIdentifier("suggestion_list", "id", context.getPackageName());
        suggestionList.setId(listId != 0 ? listId : View.generateViewId());
        suggestionAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        suggestionList.setAdapter(suggestionAdapter);
        column.addView(suggestionList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            private void onTextChanged(CharSequence s) {
                clearButton.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                updateVoiceButton();
                filterSuggestions(s.toString());
                if (onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextChange(s.toString());
                }
            }
        });
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                onSubmitQuery();
                return true;
            }
            return false;
        });

        updateVoiceButton();
        setVisibility(GONE);
    }

    private ImageButton button(Context context, int drawable) {
        ImageButton b = new ImageButton(context);
        b.setImageResource(drawable);
        b.setBackground(null);
        return b;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private boolean isVoiceAvailable() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        return !getContext().getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    private void updateVoiceButton() {
        boolean show = TextUtils.isEmpty(searchEditText.getText()) && isVoiceAvailable();
        voiceButton.setVisibility(show ? VISIBLE : GONE);
    }

    private void filterSuggestions(String text) {
        String needle = text.trim().toLowerCase(Locale.getDefault());
        suggestionAdapter.clear();
        for (String s : history) {
            if (needle.isEmpty() || s.toLowerCase(Locale.getDefault()).startsWith(needle)) {
                suggestionAdapter.add(s);
            }
        }
        suggestionAdapter.notifyDataSetChanged();
    }

    private void onVoiceClicked() {
        if (onVoiceClickedListener != null) {
            onVoiceClickedListener.onVoiceClicked();
        }
        if (getContext() instanceof Activity) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
            ((Activity) getContext()).startActivityForResult(intent, REQUEST_VOICE);
        }
    }

    private void onSubmitQuery() {
        CharSequence query = searchEditText.getText();
        if (query != null && TextUtils.getTrimmedLength(query) > 0) {
            String q = query.toString();
            history.remove(q);
            history.add(0, q);
            // The listener returns true when it handled the query; otherwise the view closes and clears.
            if (onQueryTextListener == null || !onQueryTextListener.onQueryTextSubmit(q)) {
                closeSearch();
                searchEditText.setText("");
            }
        }
    }

    public void openSearch() {
        if (open) {
            return;
        }
        open = true;
        searchEditText.setText("");
        setVisibility(VISIBLE);
        searchEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
        }
        if (searchViewListener != null) {
            searchViewListener.onSearchViewOpened();
        }
    }

    public void closeSearch() {
        if (!open) {
            return;
        }
        open = false;
        searchEditText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
        setVisibility(GONE);
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void setQuery(CharSequence query, boolean submit) {
        searchEditText.setText(query);
        if (query != null) {
            searchEditText.setSelection(searchEditText.length());
        }
        if (submit && !TextUtils.isEmpty(query)) {
            onSubmitQuery();
        }
    }

    public void clearSuggestions() {
        history.clear();
        suggestionAdapter.clear();
        suggestionAdapter.notifyDataSetChanged();
    }

    public String getSuggestionAtPosition(int position) {
        if (position < 0 || position >= suggestionAdapter.getCount()) {
            return "";
        }
        return suggestionAdapter.getItem(position);
    }

    public void activityResumed() {
        updateVoiceButton();
        filterSuggestions(searchEditText.getText().toString());
    }

    public void adjustTintAlpha(float alpha) {
        tintView.setAlpha(alpha);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        suggestionList.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        suggestionList.setOnItemLongClickListener(listener);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.onQueryTextListener = listener;
    }

    public void setSearchViewListener(SearchViewListener listener) {
        this.searchViewListener = listener;
    }

    public void setOnVoiceClickedListener(OnVoiceClickedListener listener) {
        this.onVoiceClickedListener = listener;
    }
}
