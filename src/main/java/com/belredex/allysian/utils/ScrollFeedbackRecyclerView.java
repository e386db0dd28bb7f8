package com.belredex.allysian.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list under a collapsing app bar: when the user flings or drags down while the list is already
 * at its top and the app bar is collapsed, the screen (Callbacks, the activity holding the list)
 * is asked to expand the app bar, so that the header comes back with the same gesture.
 */
public class ScrollFeedbackRecyclerView extends RecyclerView {

    /** The screen holding the list and the app bar. */
    public interface Callbacks {
        boolean isAppBarCollapsed();

        void setExpanded(boolean expanded);
    }

    private Callbacks callbacks;

    public ScrollFeedbackRecyclerView(@NonNull Context context) {
        super(context);
        attach(context);
    }

    public ScrollFeedbackRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        attach(context);
    }

    public ScrollFeedbackRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attach(context);
    }

    private void attach(Context context) {
        if (context instanceof Callbacks) {
            callbacks = (Callbacks) context;
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (callbacks != null && dy < 0 && !canScrollVertically(-1) && callbacks.isAppBarCollapsed()) {
            callbacks.setExpanded(true);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (callbacks != null && velocityY < 0 && !canScrollVertically(-1) && callbacks.isAppBarCollapsed()) {
            callbacks.setExpanded(true);
        }
        return super.fling(velocityX, velocityY);
    }
}
