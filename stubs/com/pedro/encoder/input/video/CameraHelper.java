// Stand-in for com.pedro.encoder.input.video.CameraHelper (rtmp-rtsp-stream-client-java, not served),
// written from this project's calls: CameraHelper.Facing (FRONT, BACK) and getCameraOrientation(context),
// the camera rotation that fits the current display rotation.
package com.pedro.encoder.input.video;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

public final class CameraHelper {

    public enum Facing {
        BACK, FRONT
    }

    private CameraHelper() {
    }

    public static int getCameraOrientation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                return 90;
            case Surface.ROTATION_90:
                return 0;
            case Surface.ROTATION_180:
                return 270;
            case Surface.ROTATION_270:
                return 180;
            default:
                return 0;
        }
    }
}
