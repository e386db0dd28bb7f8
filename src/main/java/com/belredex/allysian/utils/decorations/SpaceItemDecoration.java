package com.belredex.allysian.utils.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given space (pixels) around each item of a list. The first headerSize rows (headers)
 * get no space.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int headerSize;

    public SpaceItemDecoration() {
        this(0, 0, 0, 0, 0);
    }

    public SpaceItemDecoration(int left, int top, int right, int bottom, int headerSize) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.headerSize = headerSize;
    }

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this(left, top, right, bottom, 0);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < headerSize) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(left, top, right, bottom);
    }
}
