package com.belredex.allysian.presentation.audioplayer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belredex.allysian.services.audio.AudioPlayerService;

/**
 * The mini audio player at the bottom of the screens (BaseActivity puts it in audioPlayerFrame
 * while audio plays): the title of the audio, a thin progress bar and play/pause. A tap on the
 * title opens the full-screen player.
 */
public class PlayerBottom extends Fragment implements AudioObserver {

    private AudioPlayerService service;
    private TextView tvTitle;
    private Button btnPlay;
    private ProgressBar progressBar;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((AudioPlayerService.LocalBinder) binder).getService();
            updatePlayButton();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public PlayerBottom() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle = new TextView(context);
        tvTitle.setSingleLine(true);
        btnPlay = new Button(context);
        row.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(btnPlay, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        btnPlay.setOnClickListener(v -> {
            if (service != null) {
                service.playOrPauseAudioPlayer();
                updatePlayButton();
            }
        });
        tvTitle.setOnClickListener(v -> startActivity(new Intent(requireContext(), AudioFullScreenActivity.class)));
        updatePlayButton();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        AudioPlayerService.register(this);
        requireContext().bindService(new Intent(requireContext(), AudioPlayerService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        AudioPlayerService.unRegister(this);
        requireContext().unbindService(connection);
        service = null;
        super.onStop();
    }

    private void updatePlayButton() {
        if (btnPlay != null) {
            boolean playing = service != null && service.isAudioPlaying();
            btnPlay.setText(playing ? "\u275A\u275A" : "\u25B6");
        }
    }

    @Override
    public void onChangeProgress(int duration, int currentPosition) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (progressBar != null) {
                progressBar.setMax(Math.max(duration, 0));
                progressBar.setProgress(Math.max(currentPosition, 0));
            }
        });
    }

    @Override
    public void onStateChanged(int state) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(this::updatePlayButton);
    }

    @Override
    public void dataAudio(String title, String subtitle, String imagePath, String imageName) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (tvTitle != null) tvTitle.setText(title);
        });
    }
}
