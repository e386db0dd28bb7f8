// Stand-in for io.antmedia.android.broadcaster.LiveVideoBroadcaster (Ant Media LiveVideoBroadcaster, not
// published; broadcasting goes to a hosted service), written from this project's calls in
// LiveYoutubeActivity: a bound Service (LocalBinder.getService) implementing ILiveVideoBroadcaster, and
// OpenCameraCallbacks.opencamera(boolean), which the activity passed to init receives. The camera is
// opened for real (Camera1 API, preview into an off-screen texture; the GLSurfaceView's renderer only
// clears the view); broadcasting is a plain stand-in that connects to the RTMP server's TCP port and sends no media.
// Permissions are asked with request code 8954, the code the activity handles.
package io.antmedia.android.broadcaster;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Surface;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import io.antmedia.android.broadcaster.utils.Resolution;

@SuppressWarnings("deprecation")
public class LiveVideoBroadcaster extends Service implements ILiveVideoBroadcaster {

    public static final int PERMISSIONS_REQUEST = 8954;
    private static final int DEFAULT_RTMP_PORT = 1935;

    /** Told whether the camera could be opened. */
    public interface OpenCameraCallbacks {
        void opencamera(boolean isOpen);
    }

    public class LocalBinder extends Binder {
        public ILiveVideoBroadcaster getService() {
            return LiveVideoBroadcaster.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private GLSurfaceView glView;
    private Camera camera;
    private SurfaceTexture previewTexture;
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private int displayOrientation = 90;
    private Resolution resolution = new Resolution(1280, 720);
    private boolean adaptiveStreaming;
    private volatile Socket socket;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        stopBroadcasting();
        releaseCamera();
        super.onDestroy();
    }

    @Override
    public void init(Activity activity, GLSurfaceView glView) {
        this.activity = activity;
        this.glView = glView;
        if (glView != null) {
            glView.setRenderer(new GLSurfaceView.Renderer() {
                @Override
                public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                    GLES20.glClearColor(0f, 0f, 0f, 1f);
                }

                @Override
                public void onSurfaceChanged(GL10 gl, int width, int height) {
                    GLES20.glViewport(0, 0, width, height);
                }

                @Override
                public void onDrawFrame(GL10 gl) {
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                }
            });
        }
    }

    @Override
    public void openCamera(int cameraFacing, ILiveVideoBroadcaster broadcaster) {
        this.cameraFacing = cameraFacing;
        boolean opened = false;
        if (isPermissionGranted()) {
            releaseCamera();
            opened = startCamera();
        } else if (activity != null) {
            requestPermission();
            return;
        }
        final boolean result = opened;
        if (activity instanceof OpenCameraCallbacks) {
            mainHandler.post(() -> ((OpenCameraCallbacks) activity).opencamera(result));
        }
    }

    private boolean startCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing != cameraFacing) {
                continue;
            }
            try {
                camera = Camera.open(i);
                applyResolution();
                camera.setDisplayOrientation(displayOrientation);
                previewTexture = new SurfaceTexture(0);
                camera.setPreviewTexture(previewTexture);
                camera.startPreview();
                return true;
            } catch (IOException | RuntimeException e) {
                releaseCamera();
                return false;
            }
        }
        return false;
    }

    private void applyResolution() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        if (parameters.getSupportedPreviewSizes() != null) {
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                if (best == null || Math.abs(size.width * size.height - resolution.width * resolution.height)
                        < Math.abs(best.width * best.height - resolution.width * resolution.height)) {
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            camera.setParameters(parameters);
        }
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
        if (previewTexture != null) {
            previewTexture.release();
            previewTexture = null;
        }
    }

    @Override
    public void changeCamera(ILiveVideoBroadcaster broadcaster) {
        int other = cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        openCamera(other, broadcaster);
    }

    @Override
    public boolean isConnected() {
        return socket != null;
    }

    @Override
    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermission() {
        if (activity != null) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, PERMISSIONS_REQUEST);
        }
    }

    @Override
    public void pause() {
        stopBroadcasting();
        releaseCamera();
        if (glView != null) {
            glView.onPause();
        }
    }

    @Override
    public void setAdaptiveStreaming(boolean enable) {
        this.adaptiveStreaming = enable;
    }

    @Override
    public void setDisplayOrientation() {
        if (activity == null) {
            return;
        }
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            case Surface.ROTATION_0:
            default:
                degrees = 0;
                break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.orientation = 90;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                break;
            }
        }
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            displayOrientation = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            displayOrientation = (info.orientation - degrees + 360) % 360;
        }
        if (camera != null) {
            camera.setDisplayOrientation(displayOrientation);
        }
    }

    @Override
    public void setResolution(Resolution size) {
        this.resolution = size;
        if (camera != null) {
            try {
                camera.stopPreview();
                applyResolution();
                camera.startPreview();
            } catch (RuntimeException ignored) {
            }
        }
    }

    /** Connects to the RTMP server (blocking; the activity calls it off the main thread). */
    @Override
    public boolean startBroadcasting(String rtmpUrl) {
        if (socket != null) {
            return true;
        }
        try {
            Uri uri = Uri.parse(rtmpUrl);
            String host = uri.getHost();
            if (host == null) {
                return false;
            }
            int port = uri.getPort() > 0 ? uri.getPort() : DEFAULT_RTMP_PORT;
            Socket s = new Socket();
            s.connect(new InetSocketAddress(host, port), 5000);
            socket = s;
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    @Override
    public void stopBroadcasting() {
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
