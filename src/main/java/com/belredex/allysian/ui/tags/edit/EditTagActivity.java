package com.belredex.allysian.ui.tags.edit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.ui.base.BaseActivity;

import org.parceler.Parcels;

/**
 * One private tag (given under "arg_tag_obj"): its title, and the button that opens the editor of
 * its contacts (EditContactActivity, with the same extras).
 */
public class EditTagActivity extends BaseActivity {

    public static final String ARG_TAG_OBJ = "arg_tag_obj";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_ui_activity_edit_tag);
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        Tags tag = extras != null && extras.containsKey(ARG_TAG_OBJ) ? Parcels.unwrap(extras.getParcelable(ARG_TAG_OBJ)) : null;
        TextView txtEditTag = findViewById(R.id.txtEditTag);
        if (tag != null) {
            txtEditTag.setText(tag.title);
        }
        findViewById(R.id.txtCancel).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.txtDone).setOnClickListener(v -> finish());
        findViewById(R.id.fab).setOnClickListener(v -> {
            Intent intent = new Intent(this, EditContactActivity.class);
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);
        });
    }
}
