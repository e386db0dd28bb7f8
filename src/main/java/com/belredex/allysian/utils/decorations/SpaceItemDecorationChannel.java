package com.belredex.allysian.utils.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cards of a channel list or grid: the right space goes between columns (not after
 * the last column) and the bottom space below each row; left and top apply to every item.
 */
public class SpaceItemDecorationChannel extends RecyclerView.ItemDecoration {
    private final int left;
    private final int right;
    private final int top;
    private final int bottom;

    public SpaceItemDecorationChannel() {
        this(0, 0, 0, 0);
    }

    public SpaceItemDecorationChannel(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        boolean lastColumn = spanCount <= 1 || (position != RecyclerView.NO_POSITION && position % spanCount == spanCount - 1);
        outRect.left = left;
        outRect.top = top;
        outRect.right = lastColumn ? 0 : right;
        outRect.bottom = bottom;
    }
}
