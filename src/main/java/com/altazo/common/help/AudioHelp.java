package com.altazo.common.help;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.altazo.common.dialogs.ConfirmationDialogFragment;
import com.altazo.common.dialogs.ResponseType;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.loader.MimeUtils;

import java.io.File;
import java.io.IOException;

/**
 * 
 * This is a helper class for audio operations.
 *
 */
public class AudioHelp {

	private static final String TAG = "AudioHelp";
	public static final String AUDIO_FILE_EXTENSION = ".3gp";
	public static final String FILENAME_PREFIX = "altazo_demo";
	public static final String DIALOG_BACKSTACK_NAME = "record_audio";
	public static final int BEGIN_RECORD_DIALOG_ID = 120;
	public static MediaPlayer currentMediaPlayer;
	public static MediaRecorder currentMediaRecorder;
	public static AudioTrack currentAudioTrack;
	public static AudioRecord currentAudioRecord;
	private static int audioRecordBufferSize = 0;
	private static Thread recordingThread;

	private static IOnBeginLoadingPlaybackListener onBeginLoadingPlaybackListener;
	private static IOnBeginPlaybackListener onBeforePlaybackListener;
	private static IOnPlaybackErrorListener onPlaybackErrorListener;
	private static IOnBufferingUpdateListener onBufferingUpdateListener;
	private static IOnPausedPlaybackListener onPausedPlaybackListener;
	private static IOnCompletePlaybackListener onCompletePlaybackListener;
	private static IOnBeforeRecordingListener onBeforeRecordingListener;
	private static IOnBeginRecordingListener onBeginRecordingListener;
	private static IOnStopRecordingListener onStopRecordingListener;
	private static boolean isPlaying;
	private static boolean isProcessing;
	public static String audioRecordOutputFilePath;

	private static String currentSource = "";

	/**
	 * Returns the duration of a specified audio file.
	 * 
	 * @param context The Context of the activity.
	 * @param audioUri The Uri of audio.
	 * @return The duration in milliseconds of the audio.
	 */
	public static long getDuration(Context context, Uri audioUri) {
		// A missing duration makes parseLong throw NumberFormatException.
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		retriever.setDataSource(context, audioUri);
		String time = retriever
				.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
		return Long.parseLong(time);
	}

	/**
	 * Starts processing audio from the given recording source.
	 * 
	 * @param androidAudioSource A device sound recording source from a microphone as specified in AudioSource
	 * @param sampleRate The sample rate to record at.
	 * @param channelConfig Describes the configuration of the audio channels. See CHANNEL_IN_MONO and CHANNEL_IN_STEREO.
	 * @param audioFormat the format in which the audio data is represented. Specify as ENCODING_PCM_16BIT or ENCODING_PCM_8BIT.
	 * @param audioTrackStreamType Unused.
	 * @param audioTrackNumChannel Unused.
	 * @param audioTrackMode Unused.
	 * @param listener The callback to notify.
	 */
	public static void beginProcessing(final int androidAudioSource,
			final int sampleRate, final int channelConfig,
			final int audioFormat, int audioTrackStreamType,
			int audioTrackNumChannel, int audioTrackMode,
			final IOnRecordPositionUpdateListener listener) {
		LogCat.d(TAG, "Begin processing audio.");
		audioRecordBufferSize = AudioRecord.getMinBufferSize(sampleRate,
				channelConfig, audioFormat);
		// The buffer is floored at twice the sample rate. At 44100 Hz that is at least 88200, even
		// when getMinBufferSize reports less. The same count sizes the AudioRecord buffer here and
		// the short array read into below.
		if (audioRecordBufferSize < 2 * sampleRate) {
			audioRecordBufferSize = 2 * sampleRate;
		}

		// The record is created even when the requested configuration is unsupported.
		// Initialization failure only shows through getState, which is checked next.
		currentAudioRecord = new AudioRecord(androidAudioSource, sampleRate,
				channelConfig, audioFormat, audioRecordBufferSize);

		if (currentAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
			LogCat.e(TAG, "Audio record failed to initialize.");
			// On failure nothing is started and isProcessing stays unchanged. currentAudioRecord
			// still holds the uninitialized instance.
			return;
		}

		currentAudioRecord.startRecording();

		// This is set before the thread starts so the loop condition is already true on its first
		// check. stopProcessing clears it to end the loop.
		isProcessing = true;
		recordingThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Looper.loop is reached only after the read loop ends. Because loop() blocks,
					// the thread then stays alive instead of returning.
					Looper.prepare();
					LogCat.d(TAG, "audio record buffer size is:" + audioRecordBufferSize);
					short buffer[] = new short[audioRecordBufferSize];
					while (isProcessing) {
						// r is the count of shorts actually read. It can be smaller than the
						// buffer, and only those samples are converted and delivered.
						int r = currentAudioRecord.read(buffer, 0, audioRecordBufferSize);// Fill buffer
						if (listener != null)
							listener.onBytesDelivered(short2byte(buffer, r), r);
					}
					// Only the reference is cleared here. Because Looper.loop follows and blocks,
					// the thread itself does not end at this point.
					recordingThread = null;
					Looper.loop();
				} catch (Exception e) {
					LogCat.e(TAG, "Audio recording failure.", e);
				}
			}
		}, "AudioRecordThread");

		recordingThread.start();
	}

	/**
	 * Gives this device's microphone access to begin audio recording to a local file.
	 * 
	 * @param outputFile The file to store the audio data.
	 * @param maxDurationMillis The maximum duration in milliseconds of the audio you want to record. (optional)
	 * @param onBeforeRecordListener A listener to notify before audio recording starts.
	 * @param onBeginRecordListener A listener to notify the recording began.
	 * @param doneRecordingListener A listener to notify the recording is complete.
	 * @throws IllegalStateException Thrown if this is thrown from the MediaRecorder.
	 * @throws IOException Thrown if this is thrown from MediaRecorder.prepare()
	 */
	public static void beginRecording(File outputFile,
			Integer maxDurationMillis,
			IOnBeforeRecordingListener onBeforeRecordListener,
			IOnBeginRecordingListener onBeginRecordListener,
			IOnStopRecordingListener doneRecordingListener)
			throws IllegalStateException, IOException {
		// Listeners are static and replace those from any earlier call. stopRecording reports to
		// whichever listener was set last.
		onBeforeRecordingListener = onBeforeRecordListener;
		onBeginRecordingListener = onBeginRecordListener;
		onStopRecordingListener = doneRecordingListener;

		currentMediaRecorder = new MediaRecorder();
		// MediaRecorder requires this order: audio source, then output format, then encoder, then
		// output file, then prepare and start. Reordering these calls throws
		// IllegalStateException.
		currentMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		currentMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
		currentMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		// A null or non-positive limit leaves the recorder without a maximum duration.
		if (maxDurationMillis != null && maxDurationMillis > 0) {
			currentMediaRecorder.setMaxDuration(maxDurationMillis);
		}
		// The path is kept in a static field so stopRecording can hand it to the stop listener
		// later.
		audioRecordOutputFilePath = outputFile.getAbsolutePath();
		currentMediaRecorder.setOutputFile(audioRecordOutputFilePath);
		currentMediaRecorder.prepare();
		// The before-listener receives the recorder after prepare but before start.
		if (onBeforeRecordingListener != null) {
			onBeforeRecordingListener.onBeforeRecording(currentMediaRecorder);
		}
		currentMediaRecorder.start();
		if (onBeginRecordingListener != null) {
			onBeginRecordingListener.onBeginRecording(currentMediaRecorder);
		}
	}

	/**
	 * Returns the source of the currently playing audio.
	 * 
	 * @return The audio URL or path (if streaming or local, respectively).
	 */
	public static String currentSource() {
		// Callers never receive null; an empty string means nothing is playing.
		return currentSource == null ? "" : currentSource;
	}

	/**
	 * Creates a temporary audio file to write to and do whatever you want with.
	 * 
	 * @return The newly created temporary audio file.
	 * @throws IOException
	 */
	public static File getTmpAudioFile() throws IOException {
		// Each call creates a new uniquely named file in the audio temp directory. The file is not
		// deleted here.
		return File.createTempFile(FILENAME_PREFIX, AUDIO_FILE_EXTENSION,
				FileHelp.getTempMediaDirectory(FileHelp.MEDIA_TYPE.AUDIO));
	}

	/**
	 * Checks to see if given file path is an audio file.
	 * 
	 * @param path The path of the file to test.
	 * @return TRUE if the file is an audio file, FALSE otherwise.
	 */
	public static boolean isAudioFile(String path) {
		if (!TextUtils.isEmpty(path)) {
			// Detection goes only by file extension, not by file contents.
			String mimeType = MimeUtils.guessMimeTypeFromExtension(MimeUtils
					.getFileExtension(path));
			return mimeType.contains("audio/");
		} else
			return false;
	}

	/**
	 * Checks to see if audio is being played.
	 * 
	 * @return TRUE if audio is being played, FALSE otherwise.
	 */
	public static boolean isPlaying() {
		return isPlaying;
	}

	public static boolean isProcessing() {
		return isProcessing;
	}

	/**
	 * Pauses the currently playing audio.
	 */
	public static void pausePlaying() {
		// This requires a current player. After completion or stopPlaying the field is null.
		currentMediaPlayer.pause();
		isPlaying = false;
		if (onPausedPlaybackListener != null)
			onPausedPlaybackListener.onPaused(currentMediaPlayer);
	}

	/**
	 * Plays any given audio stream.
	 * 
	 * @param audioUrl
	 *            The URL of the audio to play.
	 * @param onBeginLoadPlaybackListener
	 *            A listener to notify that we're loading the audio to play.
	 * @param beginPlaybackListener
	 *            A listener to notify we're playing audio.
	 * @param playbackErrorListener
	 *            A listener to notify of any errors during playback.
	 * @param bufferUpdateListener
	 *            A listener to listen for updates of the current buffering state of the audio stream.
	 * @param completePlaybackListener
	 *            A listener for when audio playback is complete.
	 * @return TRUE if we've told the MediaPlayer to play the audio, FALSE otherwise.
	 */
	public static boolean playAudioStream(final String audioUrl,
			final boolean startImmediately,
			IOnBeginLoadingPlaybackListener onBeginLoadPlaybackListener,
			IOnBeginPlaybackListener beginPlaybackListener,
			IOnPlaybackErrorListener playbackErrorListener,
			IOnBufferingUpdateListener bufferUpdateListener,
			IOnPausedPlaybackListener pausePlaybackListener,
			IOnCompletePlaybackListener completePlaybackListener) {

		// An empty or null URL leaves all state untouched and returns false.
		if (!TextUtils.isEmpty(audioUrl)) {

			// Listeners are stored statically, and the player callbacks read them at the time of
			// the event. A later play call therefore redirects the callbacks of a still-running
			// earlier player.
			onBeginLoadingPlaybackListener = onBeginLoadPlaybackListener;
			onBeforePlaybackListener = beginPlaybackListener;
			onPlaybackErrorListener = playbackErrorListener;
			onBufferingUpdateListener = bufferUpdateListener;
			onPausedPlaybackListener = pausePlaybackListener;
			onCompletePlaybackListener = completePlaybackListener;

			currentMediaPlayer = new MediaPlayer();
			currentMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

			try {
				// A failure here is only printed. Setup continues, and the method still returns
				// true.
				currentMediaPlayer.setDataSource(audioUrl);
			} catch (IllegalArgumentException | SecurityException
					| IllegalStateException | IOException e) {
				e.printStackTrace();
			}

			currentMediaPlayer
					.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

						@Override
						public void onPrepared(MediaPlayer player) {
							if (onBeforePlaybackListener != null)
								onBeforePlaybackListener
										.onBeginPlayback(player);

							// When startImmediately is false, the prepared player is left
							// unstarted.
							if (startImmediately) {
								player.start();
								currentSource = audioUrl;
								isPlaying = true;
							}
						}
					});
			currentMediaPlayer
					.setOnErrorListener(new MediaPlayer.OnErrorListener() {
						@Override
						public boolean onError(MediaPlayer player, int what,
								int extra) {
							if (onPlaybackErrorListener != null)
								return onPlaybackErrorListener.onPlaybackError(
										player, what, extra);
							return false;
						}
					});
			currentMediaPlayer
					.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

						@Override
						public void onBufferingUpdate(MediaPlayer player,
								int percent) {
							if (onBufferingUpdateListener != null)
								onBufferingUpdateListener.onBufferUpdate(
										player, percent);
						}
					});
			currentMediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer player) {
							// This releases whichever player is current at completion time, which
							// may not be the completing player if another play call has replaced
							// it.
							if (currentMediaPlayer != null) {
								currentMediaPlayer.stop();
								currentMediaPlayer.release();
								currentMediaPlayer = null;
							}
							isPlaying = false;
							currentSource = "";
							if (onCompletePlaybackListener != null)
								onCompletePlaybackListener.onCompletion(player);
						}
					});

			// prepareAsync returns before the media is ready. Playback starts later in onPrepared.
			currentMediaPlayer.prepareAsync();

			if (onBeginLoadingPlaybackListener != null) {
				onBeginLoadingPlaybackListener.onBeginLoadingPlayback();
			}

			// isPlaying is set true here, before preparation finishes and even when
			// startImmediately is false.
			currentSource = audioUrl;
			isPlaying = true;

			return true;
		} else
			return false;
	}

	/**
	 * Plays any local audio file specified by the given file path.
	 * 
	 * @param audioUrl
	 *            The path of the audio to play.
	 * @param onBeginLoadPlaybackListener
	 *            A listener to notify that we're loading the audio to play.
	 * @param beginPlaybackListener
	 *            A listener to notify we're playing audio.
	 * @param playbackErrorListener
	 *            A listener to notify of any errors during playback.
	 * @param bufferUpdateListener
	 *            A listener to listen for updates of the current buffering state of the audio stream.
	 * @param pausePlaybackListener
	 *            A listener to notify the audio was paused.
	 * @param completePlaybackListener
	 *            A listener for when audio playback is complete.
	 * @return TRUE if we've told the MediaPlayer to play the audio, FALSE otherwise.
	 */
	public static boolean playLocalAudioFile(String audioUrl,
			final boolean startImmediately,
			IOnBeginLoadingPlaybackListener onBeginLoadPlaybackListener,
			IOnBeginPlaybackListener beginPlaybackListener,
			IOnPlaybackErrorListener playbackErrorListener,
			IOnBufferingUpdateListener bufferUpdateListener,
			IOnPausedPlaybackListener pausePlaybackListener,
			IOnCompletePlaybackListener completePlaybackListener) {

		// This check covers both null and empty input. Nothing is created or changed when it
		// fails.
		if (FileHelp.fileExistsAndIsntEmpty(audioUrl, false)) {

			// These listeners are stored statically, as in playAudioStream, and replace any
			// previous ones.
			onBeginLoadingPlaybackListener = onBeginLoadPlaybackListener;
			onBeforePlaybackListener = beginPlaybackListener;
			onPlaybackErrorListener = playbackErrorListener;
			onBufferingUpdateListener = bufferUpdateListener;
			onPausedPlaybackListener = pausePlaybackListener;
			onCompletePlaybackListener = completePlaybackListener;

			currentMediaPlayer = new MediaPlayer();
			currentMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

			try {
				// The path is parsed as a Uri and resolved through the application context.
				currentMediaPlayer.setDataSource(AppHelp.get(),
						Uri.parse(audioUrl));
			} catch (IllegalArgumentException | SecurityException
					| IllegalStateException | IOException e) {
				e.printStackTrace();
			}

			currentMediaPlayer
					.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

						@Override
						public void onPrepared(MediaPlayer player) {
							if (onBeforePlaybackListener != null)
								onBeforePlaybackListener
										.onBeginPlayback(player);
							if (startImmediately) {
								player.start();
							}
						}
					});
			currentMediaPlayer
					.setOnErrorListener(new MediaPlayer.OnErrorListener() {
						@Override
						public boolean onError(MediaPlayer player, int what,
								int extra) {
							if (onPlaybackErrorListener != null)
								return onPlaybackErrorListener.onPlaybackError(
										player, what, extra);
							return false;
						}
					});
			currentMediaPlayer
					.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

						@Override
						public void onBufferingUpdate(MediaPlayer player,
								int percent) {
							if (onBufferingUpdateListener != null)
								onBufferingUpdateListener.onBufferUpdate(
										player, percent);
						}
					});
			currentMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer player) {
					if (currentMediaPlayer != null) {
						currentMediaPlayer.stop();
						currentMediaPlayer.release();
						currentMediaPlayer = null;
					}
					isPlaying = false;
					currentSource = "";
					if (onCompletePlaybackListener != null)
						onCompletePlaybackListener.onCompletion(player);
				}
			});

			try {
				// prepare blocks until the file is ready. A failure is only printed, and the
				// method still returns true.
				currentMediaPlayer.prepare();
			} catch (IllegalStateException | IOException e) {
				e.printStackTrace();
			}

			if (onBeginLoadingPlaybackListener != null) {
				onBeginLoadingPlaybackListener.onBeginLoadingPlayback();
			}

			// currentSource and isPlaying are set regardless of startImmediately.
			currentSource = audioUrl;
			isPlaying = true;

			return true;
		} else
			return false;
	}

	/**
	 * Causes the current audio to resume playing.
	 */
	public static void resumePlaying() {
		// Like pausePlaying, this requires a current player, and it fires the begin-playback
		// listener again on every resume.
		currentMediaPlayer.start();
		isPlaying = true;
		if (onBeforePlaybackListener != null)
			onBeforePlaybackListener.onBeginPlayback(currentMediaPlayer);
	}

	/**
	 * Converts a short array to a byte array.
	 * 
	 * @param shortSample
	 *            The short array to be converted to bytes.
	 * @param bufferReadResult
	 *            The number of samples to convert.
	 * @return The new byte array.
	 */
	public static byte[] short2byte(short[] shortSample, int bufferReadResult) {
		short sample;
		// The output is always exactly twice bufferReadResult bytes. For example, 160 samples give
		// 320 bytes.
		byte sample2byte[] = new byte[bufferReadResult * 2];
		for (int i = 0; i < bufferReadResult; i++) {
			// Each sample becomes two bytes, low byte first (little-endian). For example, 0x1234
			// gives 0x34 then 0x12, and -1 (0xFFFF) gives 0xFF, 0xFF.
			sample = shortSample[i];
			sample2byte[i * 2] = (byte) ((sample) & 0xff);
			sample2byte[i * 2 + 1] = (byte) ((sample) >> 8);
			// The source buffer is zeroed as it is copied. A reused read buffer therefore carries
			// no stale samples past a short read, but callers lose the original shorts.
			shortSample[i] = 0;
		}
		return sample2byte;
	}

	/**
	 * Shows a simple dialog with a description about the purpose of recording audio followed by a confirm and cancel
	 * button.
	 * <p>
	 * When they click confirm, this will begin recording.
	 * 
	 * @param fragmentManager
	 *            The manager for fragments.
	 * @param onBeforeRecordListener
	 *            A listener to notify before we start recording begins.
	 * @param onBeginRecordListener
	 *            A listener to notify once we've begun recording audio.
	 * @param doneRecordingListener
	 *            A listener to notify once we've finished recording audio.
	 * @throws IOException
	 *             Thrown if there is no audio recording file to write to.
	 */
	public static void showBeginRecordingDialog(
			FragmentManager fragmentManager,
			IOnBeforeRecordingListener onBeforeRecordListener,
			IOnBeginRecordingListener onBeginRecordListener,
			IOnStopRecordingListener doneRecordingListener) throws IOException {
		// This overload records to a new temporary file with no duration limit.
		showBeginRecordingDialog(fragmentManager, getTmpAudioFile(), null,
				onBeforeRecordListener, onBeginRecordListener,
				doneRecordingListener);
	}

	/**
	 * Shows a simple dialog with a description about the purpose of recording audio followed by a confirm and cancel
	 * button.
	 * <p>
	 * When they click confirm, this will begin recording.
	 * 
	 * @param fragmentManager
	 *            The manager for fragments.
	 * @param audioRecordingFile
	 *            The file to save the audio recording to.
	 * @param maxDurationMillis
	 *            The maximum duration in milliseconds you want to record.
	 * @param onBeforeRecordListener
	 *            A listener to notify before we start recording begins.
	 * @param onBeginRecordListener
	 *            A listener to notify once we've begun recording audio.
	 * @param doneRecordingListener
	 *            A listener to notify once we've finished recording audio.
	 */
	public static void showBeginRecordingDialog(
			final FragmentManager fragmentManager, final File audioRecordingFile,
			final Integer maxDurationMillis,
			final IOnBeforeRecordingListener onBeforeRecordListener,
			final IOnBeginRecordingListener onBeginRecordListener,
			final IOnStopRecordingListener doneRecordingListener) {

		FragmentTransaction br = fragmentManager.beginTransaction();

		ConfirmationDialogFragment cdf = ConfirmationDialogFragment.newInstance(
				AppHelp.stringByName("AudioHelp_record_dialog_title"),
				AppHelp.stringByName("AudioHelp_record_dialog_message"),
				AppHelp.stringByName("AudioHelp_start"),
				AppHelp.stringByName("AudioHelp_cancel"), null,
				BEGIN_RECORD_DIALOG_ID);
		cdf.setListener(new ConfirmationDialogFragment.OnConfirmationListener() {
			@Override
			public void onConfirmation(int requestCode, ResponseType responseType,
					ConfirmationDialogFragment instance) {
				// Responses carrying another request code are still dismissed below.
				if (requestCode == BEGIN_RECORD_DIALOG_ID) {
					// Recording errors are only printed and are not passed back to the caller.
					if (responseType.equals(ResponseType.POSITIVE)) {
						try {
							AudioHelp.beginRecording(audioRecordingFile,
									maxDurationMillis, onBeforeRecordListener,
									onBeginRecordListener, doneRecordingListener);
						} catch (IllegalStateException | IOException e) {
							e.printStackTrace();
						}
					}
					instance.dismiss();
				}
				instance.dismiss();
			}
		});
		// The dialog is added to the back stack under DIALOG_BACKSTACK_NAME.
		cdf.show(br, DIALOG_BACKSTACK_NAME);
	}

	/*
	 * Stops audio playback.
	 */
	public static void stopPlaying(boolean notifyListener) {
		// This is safe to call with no player. State is still reset, and the listener may still be
		// told.
		if (currentMediaPlayer != null) {
			currentMediaPlayer.stop();
			currentMediaPlayer.release();
			currentMediaPlayer = null;
		}
		isPlaying = false;
		currentSource = "";
		// The completion listener receives null here, unlike the player it gets on natural
		// completion.
		if (onCompletePlaybackListener != null && notifyListener)
			onCompletePlaybackListener.onCompletion(null);
	}

	public static void stopProcessing() {
		LogCat.d(TAG, "Stop processing audio.");
		// The flag is cleared before release so the read loop stops taking new reads. A read
		// already in progress may still run against the record being stopped.
		isProcessing = false;
		if (currentAudioRecord != null) {
			currentAudioRecord.stop();
			currentAudioRecord.release();
			currentAudioRecord = null;
		}

		if (currentAudioTrack != null) {
			currentAudioTrack.stop();
			currentAudioTrack.release();
			currentAudioTrack = null;
		}
	}

	/**
	 * To be called when the audio recording is completed.
	 * <p>
	 * This can be called automatically if you set a max duration or manually calling it to stop.
	 */
	public static void stopRecording() {
		// This requires an active recorder from beginRecording. The field is null after a previous
		// stop.
		currentMediaRecorder.stop();
		currentMediaRecorder.release();
		currentMediaRecorder = null;
		// The stop listener receives the path of the last recording started.
		if (onStopRecordingListener != null)
			onStopRecordingListener.onStopRecording(audioRecordOutputFilePath);
	}

	public interface IOnBeginLoadingPlaybackListener {
		/** Audio playback has begun loading. */
		public void onBeginLoadingPlayback();
	}

	public interface IOnBeforeRecordingListener {
		/** Before audio recording. */
		public void onBeforeRecording(MediaRecorder mediaRecorder);
	}

	/**
	 * Helpers for loading and playing short sounds through a shared SoundPool.
	 */
	public static class Mixer {

		/**
		 * This holds a single shared pool for the whole process.
		 */
		public static SoundPool currentSoundPool;

		public static SoundPool currentSoundPool() {
			return currentSoundPool;
		}

		/**
		 * Creates a new SoundPool.
		 * 
		 * @param maxStreams The maximum number of simultaneous streams that can be played from this SoundPool.
		 * @param streamType The type of the audio stream. One of STREAM_VOICE_CALL, STREAM_SYSTEM,
		 *            STREAM_RING, STREAM_MUSIC, or STREAM_ALARM
		 * @param srcQuality The sample-rate converter quality. Currently has no effect.
		 */
		public static SoundPool createSoundPool(int maxStreams, int streamType, int srcQuality) {
			// Creating a pool replaces the static reference without releasing the previous pool.
			return currentSoundPool = new SoundPool(maxStreams, streamType, srcQuality);
		}

		public static SoundPool createSoundPool(AudioAttributes audioAttributes, int maxStreams) {
			// Same replacement rule as the other overload, built from audio attributes.
			return currentSoundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).setMaxStreams(maxStreams).build();
		}

		/**
		 * Sets a listener to be called when a sample has been loaded. Note: SoundPool.load() may begin loading sounds
		 * before your SoundPool.setOnLoadCompleteListener() is called, so this listener may be called for some samples
		 * and not others. To ensure all samples are loaded before playing any, set your OnLoadCompleteListener()
		 * before you call SoundPool.load().
		 * 
		 * @param listener The OnLoadCompleteListener that will be called
		 */
		public static void addSoundPoolLoadCompleteListener(SoundPool.OnLoadCompleteListener listener) {
			if (currentSoundPool != null) {
				// SoundPool keeps a single listener, so this replaces any earlier one.
				currentSoundPool.setOnLoadCompleteListener(listener);
			} else {
				LogCat.d(TAG, "Must create the SoundPool first before applying an OnLoadCompleteListener.");
			}
		}

		/**
		 * Loads a sound from a resource, given a Context and the sound's resId.
		 * 
		 * @param context The Context to load the resource.
		 * @param resId The resource ID of the sound asset.
		 * @param priority The priority of the sound. Currently has no effect. Use a value of 1 for future
		 *            compatibility.
		 * @return The ID of sound.
		 */
		public static int addToSoundPool(Context context, int resId, int priority) {
			if (currentSoundPool != null) {
				return currentSoundPool.load(context, resId, priority);
			} else {
				LogCat.w(TAG, "Must create SoundPool first to add sounds.");
				// -1 marks the absence of a pool. It is distinct from SoundPool's own failure
				// results.
				return -1;
			}
		}

		/**
		 * Loads a sound from a resource, given a Context and the sound's resId.
		 * 
		 * @param context The Context to load the resource.
		 * @param resId The resource ID of the sound asset.
		 * @return The ID of sound.
		 */
		public static int addToSoundPool(Context context, int resId) {
			if (currentSoundPool != null) {
				// Priority is fixed at 1 here.
				return currentSoundPool.load(context, resId, 1);
			} else {
				LogCat.w(TAG, "Must create SoundPool first to add sounds.");
				return -1;
			}
		}

		/**
		 * Play a sound from a sound ID. Play the sound specified by the soundID. This is the value returned by the load
		 * () function. Returns a non-zero streamID if successful, zero if it fails. The streamID can be used to further
		 * control playback. Note that calling play() may cause another sound to stop playing if the maximum number of
		 * active streams is exceeded. A loop value of -1 means loop forever, a value of 0 means don't loop, other
		 * values indicate the number of repeats, e.g. a value of 1 plays the audio twice. The playback rate allows the
		 * application to vary the playback rate (pitch) of the sound. A value of 1.0 means play back at the original
		 * frequency. A value of 2.0 means play back twice as fast, and a value of 0.5 means playback at half speed.
		 * 
		 * @param soundId A soundID returned by the load() function.
		 * @param leftVolume Left volume value (range = 0.0 to 1.0)
		 * @param rightVolume Right volume value (range = 0.0 to 1.0)
		 * @param priority Stream priority (0 = lowest priority)
		 * @param loop Loop mode (0 = no loop, -1 = loop forever)
		 * @param rate Playback rate (1.0 = normal playback, range 0.5 to 2.0)
		 */
		public static int playSoundPool(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
			if (currentSoundPool != null) {
				return currentSoundPool.play(soundId, leftVolume, rightVolume, priority, loop, rate);
			} else {
				LogCat.w(TAG, "Must create and add sounds to the SoundPool first.");
				// -1 means no pool exists, while SoundPool itself returns 0 when play fails.
				return -1;
			}
		}

		/**
		 * Pause a playback stream. Pause the stream specified by the streamID. This is the value returned by the play
		 * () function. 
		 * If the stream is playing, it will be paused. If the stream is not playing (e.g. is stopped
		 * or was previously paused), calling this function will have no effect.
		 * 
		 * @param streamId The stream ID.
		 */
		public static void pauseSoundPool(int streamId) {
			if (currentSoundPool != null) {
				currentSoundPool.pause(streamId);
			} else {
				LogCat.w(TAG, "Must create SoundPool and play sound before you can pause.");
			}
		}

		/**
		 * Resume a playback stream. Resume the stream specified by the streamID. This is the value returned by the play
		 * () function. If the stream is paused, this will resume playback. If the stream was not previously paused,
		 * calling this function will have no effect.
		 * 
		 * @param streamId The stream ID.
		 */
		public static void resumeSoundPool(int streamId) {
			if (currentSoundPool != null) {
				currentSoundPool.resume(streamId);
			} else {
				LogCat.w(TAG, "Must create SoundPool and play/pause sound before you can resume.");
			}
		}

		/**
		 * Stop a playback stream. Stop the stream specified by the streamID. This is the value returned by the play()
		 * function. If the stream is playing, it will be stopped. It also releases any native resources associated with
		 * this stream. If the stream is not playing, it will have no effect.
		 * 
		 * @param streamId The stream ID.
		 */
		public static void stopSoundPool(int streamId) {
			if (currentSoundPool != null) {
				currentSoundPool.stop(streamId);
			} else {
				LogCat.w(TAG, "Must create SoundPool and play sound before you can stop.");
			}
		}

		/**
		 * Pause all active streams. Pause all streams that are currently playing. This function iterates through all
		 * the active streams and pauses any that are playing. It also sets a flag so that any streams that are playing
		 * can be resumed by calling autoResume().
		 */
		public static void pauseAllSoundPool() {
			if (currentSoundPool != null) {
				currentSoundPool.autoPause();
			} else {
				LogCat.w(TAG, "Must create SoundPool and play sounds before you can auto-pause all.");
			}
		}

		/**
		 * Resume all previously active streams. Automatically resumes all streams that were paused in previous calls
		 * to autoPause()
		 */
		public static void resumeAllSoundPool() {
			if (currentSoundPool != null) {
				currentSoundPool.autoResume();
			} else {
				LogCat.w(TAG, "Must create SoundPool and play/pause sounds before you can auto-resume all.");
			}
		}

		/**
		 * Tries to release all the object's resources, such as where the sound samples were stored, and
		 * native code local to SoundPool. This call can only be used before creating a new SoundPool.
		 */
		public static void releaseSoundPool() {
			if (currentSoundPool != null) {
				// The static field keeps pointing at the released pool, so later calls here reach
				// a released instance. Create a new pool before reuse.
				currentSoundPool.release();
			} else {
				LogCat.w(TAG, "Must create SoundPool in order to release it.");
			}
		}
	}

	/**
	 * Called when the a stream has been started.
	 */
	public interface IOnBeginRecordingListener {
		/** When the audio recording has started. */
		public void onBeginRecording(MediaRecorder mediaRecorder);
	}

	public interface IOnBeginPlaybackListener {
		/** When the audio playback has started. */
		public void onBeginPlayback(MediaPlayer mediaPlayer);
	}

	public interface IOnBufferingUpdateListener {
		/** Listens for when the audio buffer status is updated. */
		public void onBufferUpdate(MediaPlayer mediaPlayer, int percent);
	}

	/**
	 * Interface for listeners called updates on the state of the current AudioRecord.
	 * <p>
	 * When setting an instance of OnRecordPositionUpdateListener on an AudioRecord instance, make sure to keep an upper
	 * level reference to it so as to prevent garbage collection. This would prevent any of the callbacks from
	 * happening.
	 */
	public interface IOnRecordPositionUpdateListener {
		/** Called on marker's reached. */
		public void onMarkerReached(AudioRecord recorder);

		/** Called on periodic intervals based on the rate the delivery interval is set. */
		public void onPeriodicNotification(AudioRecord recorder);

		/** Called when the AudioRecord is ready for reading. */
		public void onBytesDelivered(byte[] audioData, int audioRead);
	}

	public interface IOnCompletePlaybackListener {
		/** Listens for when audio playback completes */
		public void onCompletion(MediaPlayer mediaPlayer);
	}

	public interface IOnPausedPlaybackListener {
		/** Listens for when audio playback has been paused. */
		public void onPaused(MediaPlayer mediaPlayer);
	}

	/**
	 * The returned value is passed back to MediaPlayer as the onError result. False is used when
	 * no listener is set.
	 */
	public interface IOnPlaybackErrorListener {
		/** Listens for any errors during audio playback. */
		public boolean onPlaybackError(MediaPlayer mp, int what, int extra);
	}

	/**
	 * The argument is the absolute path of the recorded file.
	 */
	public interface IOnStopRecordingListener {
		/** Listens for when the recording has stopped. */
		public void onStopRecording(String recording);
	}
}
