// Stand-in for com.pedro.encoder.input.video.CameraOpenException (rtmp-rtsp-stream-client-java, not
// served), written from this project's calls: thrown by RtmpCamera1.switchCamera when no camera can open.
package com.pedro.encoder.input.video;

public class CameraOpenException extends RuntimeException {

    public CameraOpenException(String message) {
        super(message);
    }
}
