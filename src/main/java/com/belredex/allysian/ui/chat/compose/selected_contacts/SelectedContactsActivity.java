package com.belredex.allysian.ui.chat.compose.selected_contacts;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.chat.UserChatResultList;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts picked for a new chat (the shared UserChatResultList): all listed checked; unchecking
 * or Deselect all drops them, and Apply stores the kept ones back in the shared list.
 */
public class SelectedContactsActivity extends BaseActivity {

    private final List<UserEntity> users = new ArrayList<>();
    private ListView lvUsers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_chat_selected_contacts);
        if (UserChatResultList.getInstance().getData() != null) {
            users.addAll(UserChatResultList.getInstance().getData());
        }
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
        AppCompatTextView apply = findViewById(R.id.tvApply);
        cancel.setText(R.string.legacy_a_cancel);
        apply.setText(R.string.legacy_a_apply);
        cancel.setOnClickListener(v -> finish());
        AppCompatTextView tvDeselectAll = findViewById(R.id.tvDeselectAll);
        tvDeselectAll.setText(R.string.legacy_a_deselect_all);
        tvDeselectAll.setOnClickListener(v -> {
            for (int i = 0; i < users.size(); i++) {
                lvUsers.setItemChecked(i, false);
            }
        });
        apply.setOnClickListener(v -> {
            List<UserEntity> kept = checkedUsers();
            UserChatResultList.getInstance().setData(kept);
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
