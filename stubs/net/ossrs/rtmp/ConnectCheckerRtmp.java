// Stand-in for net.ossrs.rtmp.ConnectCheckerRtmp (rtmp-rtsp-stream-client-java, not served), written from
// this project's implementations: the RTMP connection callbacks the live stream activities receive.
package net.ossrs.rtmp;

public interface ConnectCheckerRtmp {
    void onConnectionSuccessRtmp();

    void onConnectionFailedRtmp(String reason);

    void onDisconnectRtmp();

    void onAuthErrorRtmp();

    void onAuthSuccessRtmp();
}
