package com.belredex.allysian.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belredex.allysian.R;

import butterknife.ButterKnife;

/**
 * Tells the user that the contest has ended; OK closes it.
 */
public class EndContestDialog extends Dialog {

    private final String message;

    public EndContestDialog(@NonNull Context context) {
        this(context, null);
    }

    public EndContestDialog(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.legacy_a_dialog_end_contest);
        ButterKnife.bind(this);
        TextView tvMessage = findViewById(R.id.tvEndContestMessage);
        tvMessage.setText(message != null ? message : getContext().getString(R.string.legacy_a_contest_ended));
        ((TextView) findViewById(R.id.tv_OK)).setText(android.R.string.ok);
    }

    public void onClick(View view) {
        dismiss();
    }
}
