package ul.helpers;

import android.graphics.Point;
import android.net.Uri;

/**
 * Written from its callers.
 */
public class GeneralHelper {
    public static Point getInstance() {
        return null;
    }

    public static String getRealPathFromURI(Object arg0, Uri arg1) {
        return null;
    }
}
