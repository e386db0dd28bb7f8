package ul.media.text;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import androidx.appcompat.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/**
 * Builds the text blocks of a post's content list: plain text, or html with clickable links,
 * in the given font, full width with a side margin.
 */
public class TextHelper {

    private final ContextThemeWrapper context;

    private TextHelper(ContextThemeWrapper context) {
        this.context = context;
    }

    public static TextHelper getInstance(ContextThemeWrapper context) {
        return new TextHelper(context);
    }

    public TextView getTextView(String text, Typeface typeface) {
        TextView textView = createTextView(typeface);
        textView.setText(text);
        return textView;
    }

    public TextView getHtmlTextView(String html, Typeface typeface) {
        TextView textView = createTextView(typeface);
        textView.setLinksClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        return textView;
    }

    /** Shows the HTML in an existing text view, with clickable links. */
    public void setHtmlTextFormat(String html, TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setLinksClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    private TextView createTextView(Typeface typeface) {
        TextView textView = new TextView(context);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.START);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = dp(15);
        params.setMargins(margin, dp(5), margin, dp(5));
        textView.setLayoutParams(params);
        return textView;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
