package com.belredex.allysian.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belredex.allysian.R;

/**
 * Shown when the user's account is suspended (a socket event): says so, names the client admin
 * who suspended it, and the only way on is to leave (the app's start screen). Back does nothing.
 */
public class SuspendingActivity extends AppCompatActivity {

    public static final String EXTRA_CLIENT_ADMIN = "client_admin";

    public static void start(Context context, String clientAdmin) {
        Intent intent = new Intent(context, SuspendingActivity.class);
        intent.putExtra(EXTRA_CLIENT_ADMIN, clientAdmin);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_suspending);
        String clientAdmin = getIntent().getStringExtra(EXTRA_CLIENT_ADMIN);
        ((TextView) findViewById(R.id.tvSuspendedTitle)).setText(R.string.legacy_a_suspended_title);
        ((TextView) findViewById(R.id.tvSuspendedMessage)).setText(TextUtils.isEmpty(clientAdmin)
                ? getString(R.string.legacy_a_suspended_message)
                : getString(R.string.legacy_a_suspended_message_by, clientAdmin));
        Button leave = findViewById(R.id.btnSuspendedLogout);
        leave.setText(R.string.legacy_a_ok);
        leave.setOnClickListener(v -> finishAffinity());
    }

    @Override
    public void onBackPressed() {
        // The suspension cannot be dismissed.
    }
}
