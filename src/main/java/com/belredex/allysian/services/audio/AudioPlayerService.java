/*
 * Plays audio as an Android media browser service. A start intent carrying an AudioModel builds a
 * CustomAudioPlayerImplement for a presigned URL of the model's audioPath, and bound clients reach
 * the service through LocalBinder to play, pause, seek, repeat and change speed. Every registered
 * AudioObserver gets progress from a runnable that reposts itself every 100 ms on a shared
 * Handler, and the same static observer list receives state changes and track details. When
 * onPrepared runs, the service publishes metadata and playback state on the player's media
 * session, sets the session token and starts in the foreground with a media notification.
 */
package com.belredex.allysian.services.audio;

import android.app.Notification;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.belredex.allysian.presentation.audioplayer.AudioObserver;
import com.belredex.allysian.presentation.audioplayer.CustomAudioPlayer;
import com.belredex.allysian.presentation.audioplayer.CustomAudioPlayerImplement;
import com.altazo.common.help.BundleHelp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ul.aws.AWSManager;
import ul.media.audio.AudioModel;

public class AudioPlayerService extends MediaBrowserServiceCompat implements MediaPlayer.OnPreparedListener {


    /**
     * Constants
     */
    public static final String EXTRA_AUDIO_MODEL = "extra_audio_model";

    /**
     * Permanent Notification
     */
    private static final int NOTIFICATION_ID = 7293;

    private final IBinder mBinder = new LocalBinder();

    /**
     * The list is static, so it is shared by every instance; an observer stays referenced and
     * notified until unRegister removes it.
     */
    private static final List<AudioObserver> observers = new ArrayList<>();

    public static void register(AudioObserver audioObserver) {
        observers.add(audioObserver);
    }

    public static void unRegister(AudioObserver audioObserver) {
        observers.remove(audioObserver);
    }

    /**
     * Service initialization variables
     */
    private MediaSessionCompat mediaSessionCompat;
    private AudioModel mAudioModel;
    private Intent mIntent;

    /**
     * Special Components
     */
    private MediaNotificationManager mMediaNotificationManager;

    /**
     * Stays null until setAudioData first builds a player successfully; most controls check for
     * null first.
     */
    private CustomAudioPlayer customAudioPlayer;


    /**
     * The no-argument Handler binds to the looper of the thread that loads this class.
     */
    private static final Handler myHandler = new Handler();

    /**
     * Static copies of the last duration and position read by updateTime.
     */
    private static int startTime = 0;
    private static int finalTime = 0;

    public AudioPlayerService() {
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress loop is stopped before the player is destroyed.
        myHandler.removeCallbacks(UpdateSongTime);

        if (customAudioPlayer != null) {
            customAudioPlayer.destroy();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called when clients bind again.
        return false;
    }


    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // The browse tree is a single root with id "root" and no extras.
        return new BrowserRoot("root", null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        // No children are listed; null is sent in place of a list.
        result.sendResult(null);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Both builders read mAudioModel and customAudioPlayer, so setAudioData must have set them
        // before this runs.
        MediaMetadataCompat metaData = getMetaData();
        PlaybackStateCompat state = getState();

        // The session comes from the player. Once it is set, onStartCommand skips its setup block,
        // so later start intents no longer load a new model there.
        mediaSessionCompat = customAudioPlayer.getMediaSession();
        mediaSessionCompat.setMetadata(metaData);
        mediaSessionCompat.setPlaybackState(state);

        MediaSessionCompat.Token to = mediaSessionCompat.getSessionToken();
        // The served support-v4 MediaSessionCompat has no getController(); the controller is built from the session.
        new MediaControllerCompat(this, mediaSessionCompat);

        // Publishing the token lets media browser clients connect to this session.
        setSessionToken(to);

        // Show Notification
        Notification notification = mMediaNotificationManager.getNotification(metaData, state, to);
        // The notification is built from the same metadata, state and token that the session now
        // holds.
        startForeground(NOTIFICATION_ID, notification);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Media button intents reach the session here; this runs before the setup check, so it
        // also runs on starts after the first prepare.
        MediaButtonReceiver.handleIntent(mediaSessionCompat, intent);

        // Setup runs only while no session exists, which means before the first onPrepared.
        if (mediaSessionCompat == null && intent != null) {

            mIntent = intent;

            mMediaNotificationManager = new MediaNotificationManager(this);

            // A start without EXTRA_AUDIO_MODEL is ignored, since setAudioData dereferences the
            // model without a null check.
            AudioModel audioModel = (AudioModel) BundleHelp.getParcelable(intent.getExtras(), EXTRA_AUDIO_MODEL);
            if (audioModel == null) {
                return super.onStartCommand(intent, flags, startId);
            }
            mAudioModel = audioModel;

            setAudioData(mAudioModel);

            // Before a session exists, a media button intent is handled directly: the pause key
            // pauses, and any other key, such as next, plays.
            if (customAudioPlayer != null && Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
                KeyEvent keyEvent = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
                int keyCode = keyEvent.getKeyCode();
                if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE)
                    customAudioPlayer.pause();
                else
                    customAudioPlayer.play();
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The runnable reposts itself every 100 ms, about ten updates a second, until removeCallbacks
     * stops it.
     */
    private final Runnable UpdateSongTime = new Runnable() {
        public void run() {
            updateTime();
            myHandler.postDelayed(this, 100);
        }
    };

    private void updateTime() {

        if (customAudioPlayer == null) {
            return;
        }

        // Observers receive the duration first and the current position second.
        finalTime = customAudioPlayer.duration();
        startTime = customAudioPlayer.currentPos();
        for (AudioObserver audioObserver : observers) {
            audioObserver.onChangeProgress(finalTime, startTime);
        }
    }

    public class LocalBinder extends Binder {
        public AudioPlayerService getService() {
            // Returns this running instance, so bound callers can use the public controls
            // directly.
            return AudioPlayerService.this;
        }
    }


    /**
     * Has three cases: with no player, it builds one and starts the progress loop; with a player
     * on a different audioPath, it switches track and restarts the loop; with the same path, or a
     * player with no model, it leaves playback as it is.
     */
    public void setAudioData(final AudioModel audioModel) {

        mAudioModel = audioModel;
        final String urlGetAudio = AWSManager.getInstance().getGeneratePresignedUrl(audioModel.audioPath, this);

        try {
            if (customAudioPlayer == null) {
                customAudioPlayer = new CustomAudioPlayerImplement(this, audioModel, urlGetAudio);
                myHandler.postDelayed(UpdateSongTime, 100);
            } else if (customAudioPlayer.getAudioModel() != null && !customAudioPlayer.getAudioModel().audioPath.equals(audioModel.audioPath)) {
                customAudioPlayer.playAudioWithPath(urlGetAudio, audioModel);
                // Removing the callbacks before posting again keeps only one progress loop
                // running.
                myHandler.removeCallbacks(UpdateSongTime);
                myHandler.postDelayed(UpdateSongTime, 100);
            }

        } catch (IOException e) {
            e.printStackTrace();
            // If the IOException left no player, the method returns without a callback or track
            // details. With an existing player, it carries on.
            if (customAudioPlayer == null) {
                return;
            }
        }

        //Optional CallBack
        Observable.create((Observable.OnSubscribe<Integer>) subscriber -> customAudioPlayer.setCallback(stateChanged -> {
            for (AudioObserver audioObserver : observers) {
                audioObserver.onStateChanged(stateChanged);
            }
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

        setDataPlayer(audioModel.titlePost, audioModel.subtitlePost, audioModel.imgPath, audioModel.imgName);
    }


    public boolean isAudioPlaying() {
        // Returns false when no player exists.
        return customAudioPlayer != null && customAudioPlayer.isPlaying();
    }

    public void changeAudioSpeed(float audioSpeed) {
        // Speed changes only while playing; a call while paused is ignored.
        if (customAudioPlayer != null && customAudioPlayer.isPlaying()) {
            customAudioPlayer.changeSpeed(audioSpeed);
        }
    }

    public float getCurrentAudioSpeed() {
        // No null check, so a player must exist before this is called.
        return customAudioPlayer.getCurrentAudioSpeed();
    }


    public void playOrPauseAudioPlayer() {
        if (customAudioPlayer == null) {
            return;
        }

        if (isAudioPlaying()) {
            customAudioPlayer.pause();
        } else {
            customAudioPlayer.play();
        }
    }

    public void seekBar(int progress) {
        if (customAudioPlayer != null) {
            customAudioPlayer.seekBar(progress);
        }
    }

    public void repeatAudioPlayer() {
        if(customAudioPlayer != null) {
            customAudioPlayer.repeat();
        }
    }

    public boolean statusRepeatAudio() {
        // Like getCurrentAudioSpeed, this needs an existing player.
        return customAudioPlayer.isRepeat();
    }

    public void setDataPlayer(String post, String title, String imgPath, String imgName) {
        for (AudioObserver audioObserver : observers) {
            audioObserver.dataAudio(post, title, imgPath, imgName);
        }
    }

    public MediaMetadataCompat getMetaData() {
        MediaMetadataCompat.Builder metaDataBuilder = new MediaMetadataCompat.Builder();
        // The artist field carries titlePost and the title field carries hyperLinkTitle; the
        // duration comes from the player.
        metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mAudioModel.titlePost);
        metaDataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, mAudioModel.hyperLinkTitle);
        metaDataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, customAudioPlayer.duration());
        return metaDataBuilder.build();
    }

    private PlaybackStateCompat getState() {
        // State is read from the underlying MediaPlayer. Seek is the only action advertised, and
        // the playback speed is fixed at 1.
        final int state = (customAudioPlayer.getMediaPlayer().isPlaying()) ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        final PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
        stateBuilder.setActions(PlaybackStateCompat.ACTION_SEEK_TO);

        stateBuilder.setState(state, customAudioPlayer.getMediaPlayer().getCurrentPosition(), 1);
        return stateBuilder.build();
    }

}
