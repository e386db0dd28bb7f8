package ul.media.video.helpers;


/**
 * Written from its callers.
 */
public interface OnCompleteListener {
    void onVideoComplete(int index, String videoId);
}
