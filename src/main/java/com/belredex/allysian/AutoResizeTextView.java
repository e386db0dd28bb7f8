package com.belredex.allysian;

import android.graphics.drawable.GradientDrawable;

/**
 * Written from its callers.
 */
public class AutoResizeTextView {
    private Object onClickListener;

    private int minTextSize;

    private boolean singleLine;

    private String text;

    private GradientDrawable backgroundDrawable;

    private Object textColor;

    private Object visibility;

    public void setVisibility(Object arg0) {
        this.visibility = arg0;
    }

    public void setTextColor(Object arg0) {
        this.textColor = arg0;
    }

    public void setBackgroundDrawable(GradientDrawable arg0) {
        this.backgroundDrawable = arg0;
    }

    public void setText(String arg0) {
        this.text = arg0;
    }

    public void setSingleLine(boolean arg0) {
        this.singleLine = arg0;
    }

    public void setMinTextSize(int arg0) {
        this.minTextSize = arg0;
    }

    public void setOnClickListener(Object arg0) {
        this.onClickListener = arg0;
    }
}
