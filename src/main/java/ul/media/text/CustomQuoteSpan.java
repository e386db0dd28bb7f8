package ul.media.text;

import android.graphics.Bitmap;

/**
 * Written from its callers.
 */
public class CustomQuoteSpan {
    public CustomQuoteSpan() {
    }

    public CustomQuoteSpan(int arg0, Object arg1, int arg2, int arg3, Bitmap arg4) {
    }
}
