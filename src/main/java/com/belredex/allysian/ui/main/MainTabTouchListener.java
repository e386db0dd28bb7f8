package com.belredex.allysian.ui.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch feedback of a bottom tab indicator: the tab dims while pressed and comes back when the
 * finger lifts or the touch is cancelled. Subclasses add their gesture handling on top.
 */
public class MainTabTouchListener implements View.OnTouchListener {

    private static final float PRESSED_ALPHA = 0.5f;

    protected final View tabView;

    public MainTabTouchListener(View tabView) {
        this.tabView = tabView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tabView.setAlpha(PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tabView.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
