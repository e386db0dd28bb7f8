package com.belredex.allysian.ui.common;

import android.view.MotionEvent;

/**
 * Told where the camera preview was touched, so the camera can focus and meter there.
 */
public interface TouchCameraCallback {
    void getTouchCameraArea(MotionEvent event);
}
