package com.belredex.allysian.ui.rankings;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spaces the rankings rows: a gap between rows, and extra space after the last row. */
public class OffsetItemDecorator extends RecyclerView.ItemDecoration {

    private final int verticalOffset;
    private final int lastItemOffset;

    public OffsetItemDecorator(int verticalOffset, int lastItemOffset) {
        this.verticalOffset = verticalOffset;
        this.lastItemOffset = lastItemOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = position == 0 ? 0 : verticalOffset;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null && position == adapter.getItemCount() - 1) {
            outRect.bottom = lastItemOffset;
        }
    }
}
