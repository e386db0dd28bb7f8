package ul.media.youtube.helpers;


/**
 * Written from its callers.
 */
public interface OnCompleteListener {

}
