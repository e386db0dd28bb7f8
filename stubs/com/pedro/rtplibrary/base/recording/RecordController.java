// Stand-in for com.pedro.rtplibrary.base.recording.RecordController (rtmp-rtsp-stream-client-java, not
// served), written from this project's AndroidMuxerRecordController: the recorder contract (start/stop,
// encoded samples, formats), its Listener and Status.
package com.pedro.rtplibrary.base.recording;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;

public interface RecordController {

    void startRecord(String path, Listener listener) throws IOException;

    void startRecord(FileDescriptor fd, Listener listener) throws IOException;

    void stopRecord();

    void recordVideo(ByteBuffer videoBuffer, MediaCodec.BufferInfo videoInfo);

    void recordAudio(ByteBuffer audioBuffer, MediaCodec.BufferInfo audioInfo);

    void setVideoFormat(MediaFormat videoFormat, boolean isOnlyVideo);

    void setAudioFormat(MediaFormat audioFormat, boolean isOnlyAudio);

    void resetFormats();

    interface Listener {
        void onStatusChange(Status status);
    }

    enum Status {
        STARTED, STOPPED, RECORDING, PAUSED, RESUMED
    }
}
