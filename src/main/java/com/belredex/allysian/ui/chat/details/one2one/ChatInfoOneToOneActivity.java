package com.belredex.allysian.ui.chat.details.one2one;

import android.os.Bundle;
import android.view.View;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;

/**
 * The one-to-one chat info screen of the older chat (the white-label theming tints its back arrow
 * and call icon). It shows the same layout as the newer SingleChatInfoActivity; the call icon
 * stays hidden as there, and the back arrow closes the screen.
 */
public class ChatInfoOneToOneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_chat_info_one_to_one_new);
        findViewById(R.id.ivCall).setVisibility(View.GONE);
        findViewById(R.id.layout_tags).setVisibility(View.GONE);
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> onBackPressed());
    }
}
