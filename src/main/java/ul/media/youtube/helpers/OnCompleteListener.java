package ul.media.youtube.helpers;

/**
 * Told when a YouTube video of a post has played to its end (index: the video's place among the
 * post's YouTube videos) and when its player enters or leaves full screen.
 */
public interface OnCompleteListener {
    void onYoutubeComplete(int index, String videoId);

    /** The player entered (true) or left (false) full screen. */
    void onFullscreen(boolean isFullscreen);
}
