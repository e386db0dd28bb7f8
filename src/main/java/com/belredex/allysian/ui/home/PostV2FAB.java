package com.belredex.allysian.ui.home;

import android.content.Context;
import android.util.AttributeSet;

import com.belredex.allysian.ui.createpost.CreatePostActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The floating "new post" button of the activity walls: once initialised, a tap opens the post
 * composer.
 */
public class PostV2FAB extends FloatingActionButton {

    public PostV2FAB(Context context) {
        super(context);
    }

    public PostV2FAB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostV2FAB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        setOnClickListener(v -> CreatePostActivity.start(getContext()));
    }
}
