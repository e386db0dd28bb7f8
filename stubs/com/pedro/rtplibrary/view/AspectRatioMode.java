// Stand-in for com.pedro.rtplibrary.view.AspectRatioMode (rtmp-rtsp-stream-client-java, not served),
// written from this project's calls: AspectRatioMode.Fill as the camera preview's scaling.
package com.pedro.rtplibrary.view;

public enum AspectRatioMode {
    Adjust, Fill
}
