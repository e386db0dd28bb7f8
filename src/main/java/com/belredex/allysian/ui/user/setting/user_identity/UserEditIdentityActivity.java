package com.belredex.allysian.ui.user.setting.user_identity;

import android.content.Intent;
import android.os.Bundle;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.tags.v2.TagsV2MenuSelectActivity;
import com.belredex.allysian.ui.tags.v2.TagsV2MenuSelectFragment;

import java.util.List;

/**
 * The user's identity tags, chosen on the tag menu (TagsV2MenuSelectFragment). Apply checks the
 * required groups and returns the selected tag ids (as TagsV2MenuSelectActivity does, under
 * PARAM_SELECTED_CATEGORY_IDS); Cancel leaves unchanged.
 */
public class UserEditIdentityActivity extends BaseActivity {

    private TagsV2MenuSelectFragment tagsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_ui_activity_user_edit_identity);
        tagsFragment = TagsV2MenuSelectFragment.newInstance(null);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, tagsFragment)
                .commitNow();
        findViewById(R.id.tvCancel).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tvApplySelectedTag).setOnClickListener(v -> {
            if (!tagsFragment.validateSelections()) {
                return;
            }
            List<Long> ids = tagsFragment.getSelectedTagsV2Ids();
            long[] selected = new long[ids != null ? ids.size() : 0];
            for (int i = 0; i < selected.length; i++) {
                selected[i] = ids.get(i);
            }
            Intent data = new Intent();
            data.putExtra(TagsV2MenuSelectActivity.PARAM_SELECTED_CATEGORY_IDS, selected);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
