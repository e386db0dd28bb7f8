package ul.media.audio;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Written from its callers.
 */
public class AudioHelper {
    private static AudioHelper instance;

    public static synchronized AudioHelper getInstance() {
        if (instance == null) {
            instance = new AudioHelper();
        }
        return instance;
    }

    /** Stops every audio this helper plays. */
    public void stopAllAudio() {
        destroyAll();
    }

    public View addAudio(Intent arg0, ContextThemeWrapper arg1, AudioModel arg2, String arg3, Object arg4) {
        return null;
    }

    public Object destroyAll() {
        return null;
    }

    public View addAudio(int arg0, ContextThemeWrapper arg1, AudioModel arg2, String arg3, Object arg4, Object arg5) {
        return null;
    }
}
