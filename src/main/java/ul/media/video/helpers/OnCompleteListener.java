package ul.media.video.helpers;


/**
 * Written from its callers.
 */
public interface OnCompleteListener {
    void onVideoComplete(int arg0, String arg1);
}
