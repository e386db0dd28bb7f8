package com.belredex.allysian.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field for texts with @mentions; screens keep the keyboard open while it has focus
 * (BaseActivity and MainActivity skip it when clearing focus on outside touches).
 */
public class MentionsEditText extends AppCompatEditText {

    public MentionsEditText(Context context) {
        super(context);
    }

    public MentionsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MentionsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
