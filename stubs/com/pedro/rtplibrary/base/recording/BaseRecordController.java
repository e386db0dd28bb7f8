// Stand-in for com.pedro.rtplibrary.base.recording.BaseRecordController (rtmp-rtsp-stream-client-java, not
// served), written from this project's AndroidMuxerRecordController, which extends it: the shared state
// (status, listener, track indices, sample infos, pause bookkeeping, audio/video-only flags), key-frame
// detection of H.264 / H.265 samples and the timestamp rewrite of recorded samples.
package com.pedro.rtplibrary.base.recording;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public abstract class BaseRecordController implements RecordController {

    private static final String H264_MIME = "video/avc";
    private static final String H265_MIME = "video/hevc";
    private static final int H264_IDR = 5;
    private static final int H265_IDR_W_DLP = 19;
    private static final int H265_IDR_N_LP = 20;

    protected Status status = Status.STOPPED;
    protected String videoMime = H264_MIME;
    protected long pauseMoment = 0;
    protected long pauseTime = 0;
    protected Listener listener;
    protected int videoTrack = -1;
    protected int audioTrack = -1;
    protected final MediaCodec.BufferInfo videoInfo = new MediaCodec.BufferInfo();
    protected final MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
    protected boolean isOnlyAudio = false;
    protected boolean isOnlyVideo = false;
    private long startTs = 0;

    /** True when the sample starts with an IDR NAL unit (after a 4-byte start code). */
    protected boolean isKeyFrame(ByteBuffer videoBuffer) {
        if (videoBuffer.remaining() < 5) {
            return false;
        }
        byte[] header = new byte[5];
        videoBuffer.duplicate().get(header, 0, header.length);
        if (H264_MIME.equals(videoMime)) {
            return (header[4] & 0x1F) == H264_IDR;
        }
        if (H265_MIME.equals(videoMime)) {
            int type = (header[4] >> 1) & 0x3f;
            return type == H265_IDR_W_DLP || type == H265_IDR_N_LP;
        }
        return false;
    }

    /** Copies oldInfo into newInfo with the time made relative to the first sample, minus paused time. */
    protected void updateFormat(MediaCodec.BufferInfo newInfo, MediaCodec.BufferInfo oldInfo) {
        if (startTs <= 0) {
            startTs = oldInfo.presentationTimeUs;
        }
        newInfo.flags = oldInfo.flags;
        newInfo.offset = oldInfo.offset;
        newInfo.size = oldInfo.size;
        newInfo.presentationTimeUs = Math.max(0, oldInfo.presentationTimeUs - startTs - pauseTime);
    }
}
