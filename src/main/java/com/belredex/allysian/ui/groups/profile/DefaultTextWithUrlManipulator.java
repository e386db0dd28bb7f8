package com.belredex.allysian.ui.groups.profile;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Makes the web addresses in a text clickable: each address becomes a link that hands the
 * address to the listener.
 */
public class DefaultTextWithUrlManipulator implements ProfilePagesContract.TextWithUrlManipulator {

    private final Context context;
    private String text = "";
    private final List<int[]> urlRanges = new ArrayList<>();

    public DefaultTextWithUrlManipulator(Context context) {
        this.context = context;
    }

    @Override
    public ProfilePagesContract.TextWithUrlManipulator setText(String text) {
        this.text = text == null ? "" : text;
        urlRanges.clear();
        return this;
    }

    @Override
    public ProfilePagesContract.TextWithUrlManipulator detectUrls() {
        urlRanges.clear();
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            urlRanges.add(new int[]{matcher.start(), matcher.end()});
        }
        return this;
    }

    @Override
    public SpannableString manipulateText(OnUrlClickListener onUrlClickListener) {
        SpannableString spannableString = new SpannableString(text);
        for (int[] range : urlRanges) {
            final String url = text.substring(range[0], range[1]);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onUrlClickListener != null) {
                        onUrlClickListener.onUrlClick(url);
                    }
                }
            }, range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
