package ul.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that tells its vertical scroll offset, so a header above the list (a cover image)
 * can follow the scroll position.
 */
public class ListViewWithPosition extends ListView {

    public ListViewWithPosition(Context context) {
        super(context);
    }

    public ListViewWithPosition(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewWithPosition(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int computeVerticalScrollOffset() {
        return super.computeVerticalScrollOffset();
    }
}
