package com.belredex.allysian.ui.tags;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.AssignTagRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Puts the users given under "arg_user_obj" on the private tags the user checks here (the user's
 * local tags). The count shows how many users are being tagged.
 */
public class AssignTagActivity extends BaseActivity {

    public static final String ARG_USER_OBJ = "arg_user_obj";

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final List<Tags> tags = new ArrayList<>();
    private List<UserEntity> users = new ArrayList<>();
    private TagsDataRepository tagsRepository;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_ui_activity_assign_tag);
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null && extras.containsKey(ARG_USER_OBJ)) {
            List<UserEntity> given = Parcels.unwrap(extras.getParcelable(ARG_USER_OBJ));
            if (given != null) {
                users = given;
            }
        }
        TextView txtCountPerson = findViewById(R.id.txtCountPerson);
        txtCountPerson.setText(String.valueOf(users.size()));

        RecyclerView recyclerTags = findViewById(R.id.recyclerTags);
        recyclerTags.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                CheckBox row = new CheckBox(parent.getContext());
                row.setPadding(24, 24, 24, 24);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Tags tag = tags.get(position);
                CheckBox row = (CheckBox) holder.itemView;
                row.setOnCheckedChangeListener(null);
                row.setText(tag.title);
                row.setChecked(tag.isChecked);
                row.setOnCheckedChangeListener((button, isChecked) -> tag.isChecked = isChecked);
            }

            @Override
            public int getItemCount() {
                return tags.size();
            }
        };
        recyclerTags.setAdapter(adapter);

        findViewById(R.id.txtCancel).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.txtAddContact).setOnClickListener(v -> assign());

        tagsRepository = new TagsDataRepository(Dependencies.getServerAPI());
        UserDBEntity user = UserDBEntity.get();
        if (user != null) {
            subscriptions.add(tagsRepository.getLocalTags(user.user_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(results -> {
                        tags.clear();
                        if (results != null && results.results != null) {
                            tags.addAll(results.results);
                        }
                        adapter.notifyDataSetChanged();
                    }, error -> Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show()));
        }
    }

    private void assign() {
        ArrayList<Long> tagIds = new ArrayList<>();
        for (Tags tag : tags) {
            if (tag.isChecked && tag.tagId != null) {
                tagIds.add(tag.tagId);
            }
        }
        List<String> userIds = new ArrayList<>();
        for (UserEntity user : users) {
            userIds.add(user.user_id);
        }
        if (tagIds.isEmpty() || userIds.isEmpty()) {
            return;
        }
        subscriptions.add(tagsRepository.callAssignTag(new AssignTagRequest(userIds, tagIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    setResult(RESULT_OK);
                    finish();
                }, error -> Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }
}
