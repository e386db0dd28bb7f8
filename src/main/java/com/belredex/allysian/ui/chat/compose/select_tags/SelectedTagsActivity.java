package com.belredex.allysian.ui.chat.compose.select_tags;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The users of the tags picked for a new chat: all listed checked with their count; unchecking drops
 * a user, and Apply leaves the kept ones in targetUsers, which the tag picker reads back.
 */
public class SelectedTagsActivity extends BaseActivity {

    /** The users of the selected tags; the tag picker reads it back after this screen. */
    public static List<UserEntity> targetUsers = new ArrayList<>();

    private final List<UserEntity> users = new ArrayList<>();
    private ListView lvUsers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_selected_tags);
        users.addAll(targetUsers);
        lvUsers = findViewById(R.id.lvUsers);
        lvUsers.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        List<String> names = new ArrayList<>();
        for (UserEntity user : users) {
            names.add(user.displayName());
        }
        lvUsers.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < users.size(); i++) {
            lvUsers.setItemChecked(i, true);
        }
        AppCompatTextView cancel = findViewById(R.id.tvCancel);
        AppCompatTextView apply = findViewById(R.id.tvApplySelectedTag);
        cancel.setText(R.string.legacy_a_cancel);
        apply.setText(R.string.legacy_a_apply);
        cancel.setOnClickListener(v -> finish());
        AppCompatTextView tvNumOfUsers = findViewById(R.id.tvNumOfUsers);
        lvUsers.setOnItemClickListener((parent, view, position, id) -> tvNumOfUsers.setText(String.valueOf(checkedUsers().size())));
        tvNumOfUsers.setText(String.valueOf(users.size()));
        apply.setOnClickListener(v -> {
            List<UserEntity> kept = checkedUsers();
            targetUsers = kept;
            setResult(RESULT_OK);
            finish();
        });

    }

    private List<UserEntity> checkedUsers() {
        List<UserEntity> kept = new ArrayList<>();
        SparseBooleanArray positions = lvUsers.getCheckedItemPositions();
        for (int i = 0; i < users.size(); i++) {
            if (positions != null && positions.get(i)) {
                kept.add(users.get(i));
            }
        }
        return kept;
    }
}
