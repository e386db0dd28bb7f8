package com.belredex.allysian.ui.tags.new_tag;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;

/**
 * Names a new private tag; Done goes on to pick its contacts (AddContactsToTagActivity, which
 * reads the title as "arg_tag_title").
 */
public class NewTagActivity extends BaseActivity {

    public static final String ARG_TAG_TITLE = "arg_tag_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_ui_activity_new_tag);
        EditText edtTitle = findViewById(R.id.edtSearch);
        findViewById(R.id.txtCancel).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.txtDone).setOnClickListener(v -> {
            String title = edtTitle.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                edtTitle.requestFocus();
                return;
            }
            Intent intent = new Intent(this, AddContactsToTagActivity.class);
            intent.putExtra(ARG_TAG_TITLE, title);
            startActivity(intent);
            finish();
        });
    }
}
