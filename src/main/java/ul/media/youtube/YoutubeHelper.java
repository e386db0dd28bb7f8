package ul.media.youtube;

import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Written from its callers.
 */
public class YoutubeHelper {
    public static View getInstance(ContextThemeWrapper arg0) {
        return null;
    }
}
