package ul.media.video;


/**
 * Written from its callers.
 */
public class VideoFullscreenActivity {

}
