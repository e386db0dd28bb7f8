package ul.media.text;

import android.graphics.Typeface;
import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Written from its callers.
 */
public class TextHelper {
    public static View getInstance(ContextThemeWrapper arg0) {
        return null;
    }

    public View getTextView(Object arg0, Typeface arg1) {
        return null;
    }
}
