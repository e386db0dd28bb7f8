/*
 * Records encoded audio and video buffers into an MPEG-4 file with Android's MediaMuxer, driven by
 * the status field inherited from BaseRecordController. startRecord opens the muxer and sets
 * STARTED, and init adds the tracks, starts the muxer and switches to RECORDING. With video, init
 * runs on the first key frame once the audio format is known, or at once in video-only mode. For
 * audio-only it runs in whichever of startRecord or setAudioFormat comes second. In RECORDING,
 * each BufferInfo is passed through the inherited updateFormat into a stored copy before the
 * sample is written.
 */
package com.pedro.rtplibrary.util;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import com.pedro.rtplibrary.base.recording.BaseRecordController;
import com.pedro.rtplibrary.base.recording.RecordController;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;

public class AndroidMuxerRecordController extends BaseRecordController {

  private static final String TAG = "AndroidRecordController";
  // Same value as MediaCodec.BUFFER_FLAG_KEY_FRAME
  private static final int BUFFER_FLAG_KEY_FRAME = 1;

  private MediaMuxer mediaMuxer;
  private MediaFormat videoFormat;
  private MediaFormat audioFormat;

  @Override
  public void startRecord(String path, RecordController.Listener listener) throws IOException {
    mediaMuxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    this.listener = listener;
    status = RecordController.Status.STARTED;
    if (listener != null) listener.onStatusChange(status);
    // If the audio format arrived earlier, audio-only recording starts now; otherwise
    // setAudioFormat triggers init later.
    if (isOnlyAudio && audioFormat != null) init();
  }

  @Override
  public void startRecord(FileDescriptor fd, RecordController.Listener listener) throws IOException {
    mediaMuxer = new MediaMuxer(fd, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    this.listener = listener;
    status = RecordController.Status.STARTED;
    if (listener != null) listener.onStatusChange(status);
    if (isOnlyAudio && audioFormat != null) init();
  }

  @Override
  public void stopRecord() {
    // Track indexes are cleared so the next recording adds fresh tracks to its new muxer.
    videoTrack = -1;
    audioTrack = -1;
    status = RecordController.Status.STOPPED;
    if (mediaMuxer != null) {
      // MediaMuxer.stop throws IllegalStateException if the muxer never started, for example when
      // stopped before the first key frame. The exception is ignored and the muxer is still released.
      try {
        mediaMuxer.stop();
      } catch (Exception ignored) {
      }
      try {
        mediaMuxer.release();
      } catch (Exception ignored) {
      }
    }
    mediaMuxer = null;
    pauseMoment = 0;
    pauseTime = 0;
    // The listener hears STOPPED only after the muxer is released and the pause counters are
    // reset.
    if (listener != null) listener.onStatusChange(status);
  }

  @Override
  public void recordVideo(ByteBuffer videoBuffer, MediaCodec.BufferInfo videoInfo) {
    // In mixed mode, nothing starts until audioFormat is set, because init must add the audio
    // track before the muxer starts.
    if (status == RecordController.Status.STARTED && videoFormat != null && (audioFormat != null || isOnlyVideo)) {//add video track if only video or wait to have audio
      // The flags must equal 1 exactly; a buffer carrying that bit together with any other bit is
      // detected only through isKeyFrame.
      if (videoInfo.flags == BUFFER_FLAG_KEY_FRAME
          || isKeyFrame(videoBuffer)) {
        // The video track is added first, then init adds audio and starts the muxer.
        videoTrack = mediaMuxer.addTrack(videoFormat);
        init();
      }
    } else if (status == RecordController.Status.RESUMED
        && (videoInfo.flags == BUFFER_FLAG_KEY_FRAME
        || isKeyFrame(videoBuffer))) {
      // After a resume, samples stay dropped until a key frame arrives, so the file continues from
      // a decodable frame.
      status = RecordController.Status.RECORDING;
      if (listener != null) listener.onStatusChange(status);
    }
    // This check runs after the branches above, so the key frame that started or resumed recording
    // is itself written.
    if (status == RecordController.Status.RECORDING) {
      updateFormat(this.videoInfo, videoInfo);
      write(videoTrack, videoBuffer, this.videoInfo);
    }
  }

  @Override
  public void recordAudio(ByteBuffer audioBuffer, MediaCodec.BufferInfo audioInfo) {
    // Audio is dropped until RECORDING, meaning in mixed mode everything before the first video
    // key frame is lost.
    if (status == RecordController.Status.RECORDING) {
      updateFormat(this.audioInfo, audioInfo);
      write(audioTrack, audioBuffer, this.audioInfo);
    }
  }

  @Override
  public void setVideoFormat(MediaFormat videoFormat, boolean isOnlyVideo) {
    this.videoFormat = videoFormat;
    this.isOnlyVideo = isOnlyVideo;
  }

  @Override
  public void setAudioFormat(MediaFormat audioFormat, boolean isOnlyAudio) {
    this.audioFormat = audioFormat;
    this.isOnlyAudio = isOnlyAudio;
    // Audio-only recording starts here when startRecord has already opened the muxer.
    if (isOnlyAudio && status == RecordController.Status.STARTED) init();
  }

  @Override
  public void resetFormats() {
    // Status is untouched, so a STARTED recorder waits again until new formats are set.
    videoFormat = null;
    audioFormat = null;
  }

  private void init() {
    // In video-only mode no audio track exists and audioTrack keeps its previous value.
    if (!isOnlyVideo) audioTrack = mediaMuxer.addTrack(audioFormat);
    mediaMuxer.start();
    status = RecordController.Status.RECORDING;
    if (listener != null) listener.onStatusChange(status);
  }

  private void write(int trackIndex, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {
    try {
      mediaMuxer.writeSampleData(trackIndex, byteBuffer, bufferInfo);
    } catch (IllegalStateException | IllegalArgumentException e) {
      // A failed write is logged and that sample skipped; recording continues with the next
      // buffer.
      Log.i(TAG, "Write error", e);
    }
  }
}
