package ul.media.button;

import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Written from its callers.
 */
public class ButtonHelper {
    public static View getInstance(ContextThemeWrapper arg0) {
        return null;
    }

    public View getButtonCTAView(String arg0, Object arg1, View.OnClickListener arg2, Object arg3) {
        return null;
    }
}
