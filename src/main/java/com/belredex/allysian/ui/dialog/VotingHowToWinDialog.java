package com.belredex.allysian.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.VotingContest;

/**
 * "How to win" of a voting (selfie) contest: the contest's title and the rules; the user can go
 * on to upload a photo or just close it. The choice goes to the listener.
 */
public class VotingHowToWinDialog extends DialogFragment {

    public static final String ARG_SELFIE_OBJECT = "selfie_object";
    public static final int ACTION_CLOSE = 0;
    public static final int ACTION_UPLOAD = 1;

    private ActionSelfieDialog listener;

    public static VotingHowToWinDialog newInstance(Bundle bundle) {
        VotingHowToWinDialog dialog = new VotingHowToWinDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setListener(ActionSelfieDialog listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.legacy_a_dialog_how_to_win, container, false);
        VotingContest contest = getArguments() == null ? null
                : (VotingContest) getArguments().getSerializable(ARG_SELFIE_OBJECT);
        ((TextView) root.findViewById(R.id.tvHowToWinTitle)).setText(contest == null ? null : contest.title);
        ((TextView) root.findViewById(R.id.tvHowToWinMessage)).setText(R.string.legacy_a_how_to_win);
        TextView upload = root.findViewById(R.id.tvHowToWinUpload);
        upload.setText(R.string.legacy_a_upload_photo);
        upload.setVisibility(contest != null && contest.is_closed ? View.GONE : View.VISIBLE);
        upload.setOnClickListener(v -> finish(ACTION_UPLOAD));
        TextView ok = root.findViewById(R.id.tvHowToWinOk);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> finish(ACTION_CLOSE));
        return root;
    }

    private void finish(int action) {
        dismiss();
        if (listener != null) {
            listener.onAction(action);
        }
    }

    public interface ActionSelfieDialog {
        void onAction(int action);
    }
}
