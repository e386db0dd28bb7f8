package com.altazo.common.help;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.altazo.common.data.model.chat.TextViewHighlights;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * View helpers: keyboard, showing and hiding views, layout listeners and text fields.
 */
public class WidgetHelp {

    /** Called once the view has been laid out. */
    public interface OnGlobalLayoutListener {
        void onGlobalLayout();
    }

    private static final long ANIMATION_DURATION = 200;

    /**
     * Calls listener on the view's next layout pass; with removeAfterCalled the listener is called
     * only once.
     */
    public static void addOnGlobalLayoutListener(final View view, final boolean removeAfterCalled, final OnGlobalLayoutListener listener) {
        if (view == null || listener == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (removeAfterCalled) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                listener.onGlobalLayout();
            }
        });
    }

    /**
     * Hides the view, fading it out when animate is set; gone takes it out of the layout
     * (View.GONE), otherwise it keeps its space (View.INVISIBLE).
     */
    public static void hideView(final View view, boolean animate, boolean gone) {
        if (view == null) {
            return;
        }
        final int hidden = gone ? View.GONE : View.INVISIBLE;
        if (!animate || view.getVisibility() != View.VISIBLE) {
            view.animate().cancel();
            view.setVisibility(hidden);
            return;
        }
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(hidden);
                view.setAlpha(1f);
            }
        }).start();
    }

    /** Shows the view, fading it in when animate is set. */
    public static void revealView(View view, boolean animate) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        if (!animate || view.getVisibility() == View.VISIBLE) {
            view.setAlpha(1f);
            view.setVisibility(View.VISIBLE);
            return;
        }
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
    }

    /**
     * Closes the soft keyboard of the activity's focused view.
     *
     * @param clearFocus   also clears the focus of that view
     * @param hideOnlyImplicit hides the keyboard only when it was shown implicitly
     * @param hideFromWindow closes the keyboard from the activity's window even without a focused view
     */
    public static void closeKeyboard(Context context, boolean clearFocus, boolean hideOnlyImplicit, boolean hideFromWindow) {
        View focused = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        closeKeyboard(context, focused, clearFocus, hideOnlyImplicit, hideFromWindow);
    }

    /** Closes the soft keyboard shown for view (or, when view is null, for the activity's window). */
    public static void closeKeyboard(Context context, View view, boolean clearFocus, boolean hideOnlyImplicit, boolean hideFromWindow) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        int flags = hideOnlyImplicit ? InputMethodManager.HIDE_IMPLICIT_ONLY : 0;
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
            if (clearFocus) {
                view.clearFocus();
            }
        }
        if (hideFromWindow && context instanceof Activity) {
            View decor = ((Activity) context).getWindow() != null ? ((Activity) context).getWindow().getDecorView() : null;
            if (decor != null) {
                imm.hideSoftInputFromWindow(decor.getWindowToken(), flags);
            }
        }
    }

    /**
     * Opens the soft keyboard for view (requesting its focus when requestFocus is set); with a null
     * view the keyboard is toggled open for the window.
     */
    public static void openKeyboard(Context context, View view, boolean requestFocus) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (view == null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
            return;
        }
        if (requestFocus) {
            view.requestFocus();
        }
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Whether the field is missing or holds only blank text. */
    public static boolean isFieldEmpty(TextView textView) {
        return textView == null || textView.getText() == null || TextUtils.isEmpty(textView.getText().toString().trim());
    }

    /** The field's text, trimmed; empty for a missing field. */
    public static String getString(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    /** The long as an int, clamped to the int range; null counts as 0. */
    public static int safeLongToInt(Long value) {
        if (value == null) {
            return 0;
        }
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) (long) value;
    }

    /** Whether the colour is dark (its luminance under one half), so light content reads on it. */
    public static boolean isDark(int color) {
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness >= 0.5;
    }

    /**
     * Enables or disables the image button, showing its icon greyed out while disabled.
     */
    public static void setImageButtonEnabled(Context context, boolean enabled, ImageButton item, int iconResId) {
        if (item == null || context == null) {
            return;
        }
        item.setEnabled(enabled);
        Drawable original = ContextCompat.getDrawable(context, iconResId);
        if (original == null) {
            return;
        }
        Drawable icon = original.mutate();
        icon.setAlpha(enabled ? 255 : 100);
        item.setImageDrawable(icon);
    }

    /** Taps on the highlighted parts of a text. */
    public interface OnClickLinkListener {
        void onClickLink(View widget, String linkUrl);

        void onClickAtMention(View view, AtMentionsVerificationContainer.AudienceItem audienceItem);

        void onClickHashTag(View view, String hashTag, Long audienceId);
    }

    /** A highlighted word of a text and where it starts. */
    public static class StringStartIndexModel {
        public final String string;
        public final int startIndex;

        public StringStartIndexModel(String string, int startIndex) {
            this.string = string;
            this.startIndex = startIndex;
        }

        public String getString() {
            return string;
        }

        public int getStartIndex() {
            return startIndex;
        }
    }

    private static final Pattern AT_MENTION_PATTERN = Pattern.compile("@[\\w\\-]+(?:\\.[\\w\\-]+)*");
    private static final Pattern HASH_TAG_PATTERN = Pattern.compile("#\\w+");

    /**
     * Sets text on the text view with its web addresses highlighted (in the view's link colour),
     * and the @mentions and #hashtags that the container verifies. With linkEnabled a tap on an
     * address goes to the listener; with mentionEnabled so does a tap on a mention or hashtag.
     * Returns the highlighted words with their start indexes, and the addresses found.
     */
    public static TextViewHighlights setTextViewHighlights(final TextView textView, String text, boolean linkEnabled,
                                                           boolean mentionEnabled,
                                                           final AtMentionsVerificationContainer atMentions,
                                                           final OnClickLinkListener listener) {
        TextViewHighlights highlights = new TextViewHighlights();
        if (text == null) {
            text = "";
        }
        SpannableString spannable = new SpannableString(text);
        int highlightColor = textView != null ? textView.getLinkTextColors().getDefaultColor() : Color.BLUE;
        boolean clickable = false;

        Matcher urlMatcher = Patterns.WEB_URL.matcher(text);
        while (urlMatcher.find()) {
            final String url = urlMatcher.group();
            int start = urlMatcher.start();
            int end = urlMatcher.end();
            highlights.add(new StringStartIndexModel(url, start));
            highlights.getUrls().add(url);
            spannable.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (linkEnabled && listener != null) {
                clickable = true;
                spannable.setSpan(new HighlightClickSpan(highlightColor) {
                    @Override
                    public void onClick(View widget) {
                        listener.onClickLink(widget, url);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        if (atMentions != null) {
            Matcher mentionMatcher = AT_MENTION_PATTERN.matcher(text);
            while (mentionMatcher.find()) {
                String mention = mentionMatcher.group();
                final AtMentionsVerificationContainer.AudienceItem item = atMentions.getAudienceItem(mention);
                if (item == null || overlaps(highlights, mentionMatcher.start())) {
                    continue;
                }
                int start = mentionMatcher.start();
                int end = mentionMatcher.end();
                highlights.add(new StringStartIndexModel(mention, start));
                spannable.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (mentionEnabled && listener != null) {
                    clickable = true;
                    spannable.setSpan(new HighlightClickSpan(highlightColor) {
                        @Override
                        public void onClick(View widget) {
                            listener.onClickAtMention(widget, item);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            Matcher hashTagMatcher = HASH_TAG_PATTERN.matcher(text);
            while (hashTagMatcher.find()) {
                final String hashTag = hashTagMatcher.group();
                final AtMentionsVerificationContainer.AudienceItem item = atMentions.getAudienceItem(hashTag);
                if (item == null || overlaps(highlights, hashTagMatcher.start())) {
                    continue;
                }
                int start = hashTagMatcher.start();
                int end = hashTagMatcher.end();
                highlights.add(new StringStartIndexModel(hashTag, start));
                spannable.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (mentionEnabled && listener != null) {
                    clickable = true;
                    spannable.setSpan(new HighlightClickSpan(highlightColor) {
                        @Override
                        public void onClick(View widget) {
                            listener.onClickHashTag(widget, hashTag.substring(1), item.audienceId);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        if (textView != null) {
            textView.setText(spannable);
            if (clickable) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        return highlights;
    }

    /**
     * Sets text on the text view with its web addresses highlighted (tapping one goes to the
     * listener, when there is one) and returns the addresses found.
     */
    public static List<String> setTextViewHighlights(TextView textView, String text, OnClickLinkListener listener) {
        return setTextViewHighlights(textView, text, listener != null, false, null, listener).getUrls();
    }

    private static boolean overlaps(List<StringStartIndexModel> highlights, int index) {
        for (StringStartIndexModel model : highlights) {
            if (index >= model.startIndex && index < model.startIndex + model.string.length()) {
                return true;
            }
        }
        return false;
    }

    /** A tappable highlight drawn in the highlight colour, without an underline. */
    private abstract static class HighlightClickSpan extends ClickableSpan {
        private final int color;

        HighlightClickSpan(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setColor(color);
            paint.setUnderlineText(false);
        }
    }
}
