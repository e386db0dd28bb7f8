// Stand-in for io.antmedia.android.broadcaster.ILiveVideoBroadcaster (Ant Media LiveVideoBroadcaster, not
// published), written from this project's calls in LiveYoutubeActivity (openCamera and changeCamera take
// the broadcaster itself as second argument, as the activity passes it).
package io.antmedia.android.broadcaster;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import io.antmedia.android.broadcaster.utils.Resolution;

public interface ILiveVideoBroadcaster {

    void init(Activity activity, GLSurfaceView glView);

    void openCamera(int cameraFacing, ILiveVideoBroadcaster broadcaster);

    void changeCamera(ILiveVideoBroadcaster broadcaster);

    boolean isConnected();

    boolean isPermissionGranted();

    void requestPermission();

    void pause();

    void setAdaptiveStreaming(boolean enable);

    void setDisplayOrientation();

    void setResolution(Resolution size);

    boolean startBroadcasting(String rtmpUrl);

    void stopBroadcasting();
}
