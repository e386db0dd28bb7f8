package ul.ui;

import android.view.View;
import com.belredex.allysian.ui.training.details.TrainingDetailsAdapter;

/**
 * Written from its callers.
 */
public class ListViewWithPosition {
    private TrainingDetailsAdapter adapter;

    private Object onItemClickListener;

    private Object viewTreeObserver;

    private Object scrollY;

    private Object height;

    private boolean childCount;

    public int computeVerticalScrollOffset() {
        return 0;
    }

    public boolean getChildCount() {
        return childCount;
    }

    public View getChildAt(Object arg0) {
        return null;
    }

    public Object getHeight() {
        return height;
    }

    public Object getScrollY() {
        return scrollY;
    }

    public Object getViewTreeObserver() {
        return viewTreeObserver;
    }

    public void smoothScrollToPosition(int arg0) {
    }

    public void setOnItemClickListener(Object arg0) {
        this.onItemClickListener = arg0;
    }

    public void setAdapter(TrainingDetailsAdapter arg0) {
        this.adapter = arg0;
    }
}
