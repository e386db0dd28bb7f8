package com.belredex.allysian.utils.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the photos of a selfie grid that starts with one full-width header row: the header gets
 * no space; photos get the right space between columns and the bottom space below each row.
 */
public class SpaceItemSelfie extends RecyclerView.ItemDecoration {
    private final int left;
    private final int right;
    private final int top;
    private final int bottom;

    public SpaceItemSelfie() {
        this(0, 0, 0, 0);
    }

    public SpaceItemSelfie(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int itemIndex = position - 1;
        boolean lastColumn = spanCount <= 1 || itemIndex % spanCount == spanCount - 1;
        outRect.left = left;
        outRect.top = top;
        outRect.right = lastColumn ? 0 : right;
        outRect.bottom = bottom;
    }
}
