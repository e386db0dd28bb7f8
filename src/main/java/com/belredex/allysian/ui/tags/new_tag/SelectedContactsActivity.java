package com.belredex.allysian.ui.tags.new_tag;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.tags.edit.UserAdapter;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts picked for a new tag (given under "arg_user_obj"): each can be unchecked, Select
 * All checks them all, Apply returns the list (with its checks) under "arg_user_obj".
 */
public class SelectedContactsActivity extends BaseActivity implements UserAdapter.Listener {

    public static final String ARG_USER_OBJ = "arg_user_obj";

    private List<UserEntity> users = new ArrayList<>();
    private UserAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_ui_activity_selected_contacts_new_tag);
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null && extras.containsKey(ARG_USER_OBJ)) {
            List<UserEntity> given = Parcels.unwrap(extras.getParcelable(ARG_USER_OBJ));
            if (given != null) {
                users = new ArrayList<>(given);
            }
        }
        RecyclerView recyclerUsers = findViewById(R.id.recyclerUsers);
        recyclerUsers.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserAdapter(getLayoutInflater(), this);
        adapter.setDataSource(users);
        recyclerUsers.setAdapter(adapter);

        findViewById(R.id.txtCancel).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.txtSelectAll).setOnClickListener(v -> {
            for (UserEntity user : users) {
                user.isSelected = true;
            }
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.txtApply).setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra(ARG_USER_OBJ, Parcels.wrap(users));
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    public void onUserClick(UserEntity user, boolean isSelected) {
    }
}
