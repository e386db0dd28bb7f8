package com.belredex.allysian.presentation.auth;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Written from its callers.
 * Shown after a phone verification whose number belongs to more than one account
 * (PhoneTwoFactorAuthActivity): it names the verified phone user ("display_name" extra) whose
 * accounts the third-party profile ("third_party_profile_response") lists.
 */
public class PhoneAssociatedAccountsActivity extends AppCompatActivity {
    public static final String EXTRA_PROFILE = "third_party_profile_response";
    public static final String EXTRA_SECRET = "third_party_secret";
    public static final String EXTRA_DISPLAY_NAME = "display_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        Bundle extras = getIntent().getExtras();
        String displayName = extras != null ? extras.getString(EXTRA_DISPLAY_NAME) : null;
        text.setText(displayName != null ? displayName : "");
        setContentView(text);
    }
}
