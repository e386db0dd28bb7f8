package ul.helpers.imagepicker;


/**
 * Written from its callers.
 */
public class MediaItem {
    public MediaItem() {
    }

    public MediaItem(int arg0, int arg1, int arg2) {
    }

    public MediaItem(Object arg0) {
    }

    public String degrees;

    public String id;

    public String path;
}
