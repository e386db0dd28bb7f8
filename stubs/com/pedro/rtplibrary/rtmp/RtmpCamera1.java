// Stand-in for com.pedro.rtplibrary.rtmp.RtmpCamera1 (rtmp-rtsp-stream-client-java, not served; RTMP
// broadcasting goes to a hosted service), written from this project's calls: RtmpCamera1(SurfaceView,
// ConnectCheckerRtmp), prepareVideo, prepareAudio, startPreview, stopPreview, switchCamera, setZoom,
// startStream, stopStream, isStreaming, isRecording, stopRecord. The camera preview is real (Camera1 API
// on the SurfaceView); streaming is a plain stand-in: it connects to the RTMP server's TCP port and
// reports the outcome through the ConnectCheckerRtmp callbacks, but sends no media. Local recording is
// not offered, so isRecording() stays false.
package com.pedro.rtplibrary.rtmp;

import android.hardware.Camera;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.pedro.encoder.input.video.CameraOpenException;

import net.ossrs.rtmp.ConnectCheckerRtmp;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

@SuppressWarnings("deprecation")
public class RtmpCamera1 {

    private static final int DEFAULT_RTMP_PORT = 1935;

    private final SurfaceView surfaceView;
    private final ConnectCheckerRtmp connectChecker;
    private Camera camera;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int width = 640;
    private int height = 480;
    private int rotation = 90;
    private boolean onPreview;
    private volatile boolean streaming;
    private volatile Socket socket;
    private float fingerSpacing;

    public RtmpCamera1(SurfaceView surfaceView, ConnectCheckerRtmp connectChecker) {
        this.surfaceView = surfaceView;
        this.connectChecker = connectChecker;
    }

    public boolean prepareVideo(int width, int height, int fps, int bitrate, boolean hardwareRotation, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        return true;
    }

    public boolean prepareAudio(int bitrate, int sampleRate, boolean isStereo, boolean echoCanceler,
                                boolean noiseSuppressor) {
        return true;
    }

    public void startPreview() {
        if (onPreview) {
            return;
        }
        try {
            openCamera();
            onPreview = true;
        } catch (RuntimeException | IOException e) {
            releaseCamera();
        }
    }

    private void openCamera() throws IOException {
        int id = findCamera(facing);
        if (id < 0) {
            throw new CameraOpenException("No camera facing " + (facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back"));
        }
        camera = Camera.open(id);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        if (parameters.getSupportedPreviewSizes() != null) {
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                if (best == null || Math.abs(size.width * size.height - width * height)
                        < Math.abs(best.width * best.height - width * height)) {
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            camera.setParameters(parameters);
        }
        camera.setDisplayOrientation(rotation);
        camera.setPreviewDisplay(surfaceView.getHolder());
        camera.startPreview();
    }

    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    public void stopPreview() {
        releaseCamera();
        onPreview = false;
    }

    public void switchCamera() throws CameraOpenException {
        int other = facing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        if (findCamera(other) < 0) {
            throw new CameraOpenException("This device has no other camera");
        }
        boolean wasOnPreview = onPreview;
        stopPreview();
        facing = other;
        if (wasOnPreview) {
            startPreview();
        }
    }

    /** Pinch zoom: the change of distance between two fingers moves the camera zoom up or down. */
    public void setZoom(MotionEvent event) {
        if (camera == null || event.getPointerCount() < 2) {
            return;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        float spacing = (float) Math.sqrt(dx * dx + dy * dy);
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported() && fingerSpacing != 0) {
                int zoom = parameters.getZoom();
                if (spacing > fingerSpacing && zoom < parameters.getMaxZoom()) {
                    zoom++;
                } else if (spacing < fingerSpacing && zoom > 0) {
                    zoom--;
                }
                parameters.setZoom(zoom);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException ignored) {
        }
        fingerSpacing = spacing;
    }

    public void startStream(String url) {
        if (streaming) {
            return;
        }
        streaming = true;
        new Thread(() -> {
            try {
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                if (host == null || !"rtmp".equalsIgnoreCase(uri.getScheme()) && !"rtmps".equalsIgnoreCase(uri.getScheme())) {
                    throw new IOException("Endpoint malformed, should be: rtmp://ip:port/appname/streamname");
                }
                int port = uri.getPort() > 0 ? uri.getPort() : DEFAULT_RTMP_PORT;
                Socket s = new Socket();
                s.connect(new InetSocketAddress(host, port), 5000);
                socket = s;
                connectChecker.onConnectionSuccessRtmp();
            } catch (IOException | RuntimeException e) {
                streaming = false;
                connectChecker.onConnectionFailedRtmp(e.getMessage() != null ? e.getMessage() : e.toString());
            }
        }, "RtmpConnect").start();
    }

    public void stopStream() {
        boolean wasConnected = socket != null;
        streaming = false;
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        if (wasConnected) {
            connectChecker.onDisconnectRtmp();
        }
    }

    public boolean isStreaming() {
        return streaming;
    }

    public boolean isRecording() {
        return false;
    }

    public void stopRecord() {
    }
}
