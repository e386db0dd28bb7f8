package com.belredex.allysian.ui.channel.post;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.channel.post.model.PostBaseModel;

/**
 * Pick the kind of block to add to a channel post (title, text or media); the choice goes back
 * as the "CONTENT_KEY" extra.
 */
public class AddContentTypeActivity extends BaseActivity {

    public static final String CONTENT_KEY = "CONTENT_KEY";

    private static final int[] TYPES = {PostBaseModel.TYPE_TITLE, PostBaseModel.TYPE_TEXT, PostBaseModel.TYPE_MEDIA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_select_list);
        ((TextView) findViewById(R.id.tvSelectTitle)).setText(R.string.legacy_a_add_content);
        findViewById(R.id.ivSelectBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.pbSelect).setVisibility(android.view.View.GONE);
        ListView lvSelect = findViewById(R.id.lvSelect);
        String[] labels = {getString(R.string.legacy_a_post_title), getString(R.string.legacy_a_post_text),
                getString(R.string.legacy_a_post_media)};
        lvSelect.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        lvSelect.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(CONTENT_KEY, TYPES[position]));
            finish();
        });
    }
}
