package com.belredex.allysian.ui.home.contests.challenge.popup;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belredex.allysian.R;

/** The popup explaining how a challenge's steps work, shown from the challenge screens' info button. */
public class StepMainPupop extends DialogFragment {

    public static StepMainPupop newInstance(Bundle bundle) {
        StepMainPupop popup = new StepMainPupop();
        popup.setArguments(bundle);
        return popup;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.challenge_steps_info_title)
                .setMessage(R.string.challenge_steps_info_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dismiss())
                .create();
    }
}
