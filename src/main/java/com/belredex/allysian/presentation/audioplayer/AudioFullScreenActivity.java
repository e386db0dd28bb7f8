package com.belredex.allysian.presentation.audioplayer;

import com.belredex.allysian.R;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belredex.allysian.services.audio.AudioPlayerService;
import com.belredex.allysian.ui.base.BaseActivity;

import java.util.Locale;

import ul.media.audio.AudioModel;

/**
 * The full-screen audio player of a post's audio: starts the AudioPlayerService with the audio
 * (extra AudioPlayerService.EXTRA_AUDIO_MODEL), and shows its title and subtitle, a seek bar with
 * the elapsed and total time, play/pause, half speed and repeat. The bottom mini player is hidden here.
 */
public class AudioFullScreenActivity extends BaseActivity implements AudioObserver {

    private AudioPlayerService service;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private TextView tvTime;
    private SeekBar seekBar;
    private ImageButton btnPlay;
    private ImageButton btnRepeat;
    private ImageButton btnSlow;
    private boolean userSeeking;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((AudioPlayerService.LocalBinder) binder).getService();
            updateButtons();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public static Intent getCallingIntent(Context context, AudioModel audioModel) {
        Intent intent = new Intent(context, AudioFullScreenActivity.class);
        intent.putExtra(AudioPlayerService.EXTRA_AUDIO_MODEL, audioModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudioModel audioModel = getIntent().getParcelableExtra(AudioPlayerService.EXTRA_AUDIO_MODEL);

        setContentView(R.layout.activity_audio_full_screen);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvSubtitle = (TextView) findViewById(R.id.tvSubtitle);
        // the ids the white label's colours are applied to (WhiteLabelSettingActivity.screenAudioFullScreen)
        seekBar = (SeekBar) findViewById(R.id.timeBar);
        tvTime = (TextView) findViewById(R.id.tvTime);
        btnPlay = (ImageButton) findViewById(R.id.playfsBtn);
        btnRepeat = (ImageButton) findViewById(R.id.repeatBtn);
        btnSlow = (ImageButton) findViewById(R.id.slowBtn);

        if (audioModel != null) {
            tvTitle.setText(audioModel.titlePost);
            tvSubtitle.setText(audioModel.subtitlePost);
            Intent serviceIntent = new Intent(this, AudioPlayerService.class);
            serviceIntent.putExtra(AudioPlayerService.EXTRA_AUDIO_MODEL, audioModel);
            startService(serviceIntent);
            // from now on the other screens show the audio player card (BaseActivity.showAudioPlayer)
            BaseActivity.setIsHideAudioPlayer(true);
        }

        btnPlay.setOnClickListener(v -> {
            if (service != null) {
                service.playOrPauseAudioPlayer();
                updateButtons();
            }
        });
        // half speed and back
        btnSlow.setOnClickListener(v -> {
            if (service != null && service.isAudioPlaying()) {
                service.changeAudioSpeed(service.getCurrentAudioSpeed() < 1f ? 1f : 0.5f);
                updateButtons();
            }
        });
        btnRepeat.setOnClickListener(v -> {
            if (service != null) {
                service.repeatAudioPlayer();
                updateButtons();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                userSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                userSeeking = false;
                if (service != null) {
                    service.seekBar(bar.getProgress());
                }
            }
        });
        updateButtons();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AudioPlayerService.register(this);
        bindService(new Intent(this, AudioPlayerService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        AudioPlayerService.unRegister(this);
        unbindService(connection);
        service = null;
        super.onStop();
    }

    private void updateButtons() {
        boolean playing = service != null && service.isAudioPlaying();
        btnPlay.setImageResource(playing ? R.drawable.btn_pause : R.drawable.btn_play);
        boolean repeat = service != null && service.statusRepeatAudio();
        btnRepeat.setSelected(repeat);
        btnSlow.setSelected(service != null && service.isAudioPlaying() && service.getCurrentAudioSpeed() < 1f);
    }

    @Override
    public void onChangeProgress(int duration, int currentPosition) {
        runOnUiThread(() -> {
            if (!userSeeking) {
                seekBar.setMax(Math.max(duration, 0));
                seekBar.setProgress(Math.max(currentPosition, 0));
            }
            tvTime.setText(format(currentPosition) + " / " + format(duration));
        });
    }

    @Override
    public void onStateChanged(int state) {
        runOnUiThread(this::updateButtons);
    }

    @Override
    public void dataAudio(String title, String subtitle, String imagePath, String imageName) {
        runOnUiThread(() -> {
            tvTitle.setText(title);
            tvSubtitle.setText(subtitle);
        });
    }

    private static String format(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
