package com.belredex.allysian.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.setting.setting_password.ChangePasswordActivity;
import com.belredex.allysian.ui.setting.setting_recover.RecoverPasswordActivity;

/**
 * The settings menu that the side menu's gear opens (Navigator.openSettingActivity): a heading and
 * one entry for each screen of ui/setting, a tap on an entry opens its screen.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout menu = new LinearLayout(this);
        menu.setOrientation(LinearLayout.VERTICAL);
        TextView heading = entry(R.string.txt_menu_setting, null);
        heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        menu.addView(heading);
        menu.addView(entry(R.string.update_password, ChangePasswordActivity.class));
        menu.addView(entry(R.string.title_setting_forgot_password, RecoverPasswordActivity.class));
        setContentView(menu);
    }

    private TextView entry(int label, Class<? extends Activity> screen) {
        TextView entry = new TextView(this);
        entry.setText(label);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        entry.setPadding(padding, padding, padding, padding);
        if (screen != null) {
            entry.setOnClickListener(v -> startActivity(new Intent(this, screen)));
        }
        return entry;
    }
}
