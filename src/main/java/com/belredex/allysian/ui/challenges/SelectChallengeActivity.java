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
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.CategoryResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pick the challenge (a "challenge" album) of the chosen category: the challenges are listed by
 * title and the picked one goes back to the caller as the "result" extra.
 */
public class SelectChallengeActivity extends BaseActivity {

    public static final String EXTRA_CATEGORY = "category";
    public static final String EXTRA_RESULT = "result";

    private final List<AlbumFullResponse> challenges = new ArrayList<>();

    public static void startForResult(Activity activity, CategoryResponse category, int requestCode) {
        Intent intent = new Intent(activity, SelectChallengeActivity.class);
        intent.putExtra(EXTRA_CATEGORY, (android.os.Parcelable) category);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_select_list);
        ((TextView) findViewById(R.id.tvSelectTitle)).setText(R.string.legacy_a_select_challenge);
        findViewById(R.id.ivSelectBack).setOnClickListener(v -> onBackPressed());
        CategoryResponse category = getIntent().getParcelableExtra(EXTRA_CATEGORY);
        ListView lvSelect = findViewById(R.id.lvSelect);
        lvSelect.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, (android.os.Parcelable) challenges.get(position)));
            finish();
        });
        View progress = findViewById(R.id.pbSelect);
        List<String> categoryIds = category == null || category.getCategoryId() == null
                ? null : Collections.singletonList(String.valueOf(category.getCategoryId()));
        AltazoApiHelper.set(this).accountId(UserDBEntity.loggedInId()).albumApi()
                .performSearchAlbums(null, null, null, null, Collections.singletonList(Ownership.ALL),
                        Collections.singletonList("challenge"), null, categoryIds, AlbumApiMap.ALBUM_START_DATE, true,
                        0, 100, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        (status, response, exception, extras) -> {
                            progress.setVisibility(View.GONE);
                            if (status == AltazoApiCall.Status.Valid && response != null && response.getItems() != null) {
                                challenges.clear();
                                challenges.addAll(response.getItems());
                                List<String> titles = new ArrayList<>();
                                for (AlbumFullResponse challenge : challenges) {
                                    titles.add(challenge.getTitle());
                                }
                                lvSelect.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
                            } else {
                                Toast.makeText(this, R.string.legacy_a_something_went_wrong, Toast.LENGTH_SHORT).show();
                            }
                        });
    }
}
