package com.belredex.allysian.ui.user.change_ecosystems;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AssignTagRequestForSignUp;
import com.belredex.allysian.data.api.models.UserEnviromentResponse;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Changes the user's ecosystem (planet): the ecosystems the server offers are listed, a tap picks
 * one, and Apply assigns its tags to the user in place of the other planets' (Cancel closes).
 */
public class ChangeEcosystemsActivity extends BaseActivity {

    /** The name of the action that opened the screen (empty from the main tabs). */
    public static final String BUNDLE_ARG_ACTION_NAME = "BUNDLE_ARG_ACTION_NAME";

    private final List<UserEnviromentResponse.TagForPlanet> planets = new ArrayList<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ServerAPI serverAPI;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_ecosystems);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(32, 32, 32, 32);
                row.setTextSize(16);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                UserEnviromentResponse.TagForPlanet planet = planets.get(position);
                ((TextView) holder.itemView).setText(planet.title != null ? planet.title : "");
                ((TextView) holder.itemView).setCompoundDrawablesWithIntrinsicBounds(0, 0, planet.isChecked ? android.R.drawable.checkbox_on_background : 0, 0);
                holder.itemView.setOnClickListener(v -> {
                    for (UserEnviromentResponse.TagForPlanet p : planets) p.isChecked = p == planet;
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return planets.size();
            }
        };
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tvCancel).setOnClickListener(v -> finish());
        findViewById(R.id.tvApplySelectedTag).setOnClickListener(v -> {
            for (UserEnviromentResponse.TagForPlanet planet : planets) {
                if (planet.isChecked) choose(planet);
            }
        });
        serverAPI = Dependencies.getServerAPI();
        subscriptions.add(serverAPI.getInfoUserEnv()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    planets.clear();
                    if (response != null && response.results != null) {
                        planets.addAll(response.results);
                    }
                    adapter.notifyDataSetChanged();
                }, e -> Toast.makeText(this, R.string.msg_common_error, Toast.LENGTH_SHORT).show()));
    }

    private void choose(UserEnviromentResponse.TagForPlanet planet) {
        List<Long> tagIds = new ArrayList<>();
        if (planet.tag_ids != null) {
            for (Integer id : planet.tag_ids) {
                tagIds.add(id.longValue());
            }
        }
        // The server replaces the user's tags in the groups named: the groups of every planet's tags.
        subscriptions.add(serverAPI.getOnboardingSelfTaggingForEditProfile()
                .flatMap(offered -> {
                    List<Long> groupIds = new ArrayList<>();
                    for (TagForSignUp tag : offered.results) {
                        for (UserEnviromentResponse.TagForPlanet p : planets) {
                            if (p.tag_ids != null && p.tag_ids.contains((int) tag.tagId) && !groupIds.contains(tag.tag_group.id)) groupIds.add(tag.tag_group.id);
                        }
                    }
                    return serverAPI.editAssignSelfTagging(new AssignTagRequestForSignUp(tagIds, groupIds));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    setResult(RESULT_OK);
                    finish();
                }, e -> Toast.makeText(this, R.string.msg_common_error, Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }
}
