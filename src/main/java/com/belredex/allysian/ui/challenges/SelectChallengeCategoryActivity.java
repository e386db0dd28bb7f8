package com.belredex.allysian.ui.challenges;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.responses.CategoryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Pick the category of a new challenge: the root categories are listed by name and the picked one
 * goes back to the caller as the "result" extra.
 */
public class SelectChallengeCategoryActivity extends BaseActivity {

    public static final String EXTRA_RESULT = "result";

    private final List<CategoryResponse> categories = new ArrayList<>();

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectChallengeCategoryActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_select_list);
        ((TextView) findViewById(R.id.tvSelectTitle)).setText(R.string.legacy_a_select_category);
        findViewById(R.id.ivSelectBack).setOnClickListener(v -> onBackPressed());
        ListView lvSelect = findViewById(R.id.lvSelect);
        lvSelect.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, (android.os.Parcelable) categories.get(position)));
            finish();
        });
        View progress = findViewById(R.id.pbSelect);
        AltazoApiHelper.set(this).accountId(UserDBEntity.loggedInId()).categoryApi()
                .performSearchCategories(null, null, true, null, null, false, 0, 100, true, null, null,
                        (status, response, exception, extras) -> {
                            progress.setVisibility(View.GONE);
                            if (status == AltazoApiCall.Status.Valid && response != null && response.getItems() != null) {
                                categories.clear();
                                categories.addAll(response.getItems());
                                List<String> names = new ArrayList<>();
                                for (CategoryResponse category : categories) {
                                    names.add(category.getDisplay() != null ? category.getDisplay() : category.getName());
                                }
                                lvSelect.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
                            } else {
                                Toast.makeText(this, R.string.legacy_a_something_went_wrong, Toast.LENGTH_SHORT).show();
                            }
                        });
    }
}
