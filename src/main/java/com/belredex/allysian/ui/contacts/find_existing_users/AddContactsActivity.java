package com.belredex.allysian.ui.contacts.find_existing_users;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * Add contacts from the phone's address book: the entries (name and number) are listed, can be picked
 * one by one or all at once, and Apply shows the picked ones on the existing-users screen.
 */
public class AddContactsActivity extends BaseActivity {

    public static final String EXTRA_ITEMS = "items";
    public static final String EXTRA_SELECTED = "selected";

    protected final ArrayList<String> items = new ArrayList<>();
    protected ListView lvContacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_add_contacts);
        lvContacts = findViewById(R.id.lvContacts);
        lvContacts.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_ITEMS);
        if (given != null) {
            items.addAll(given);
        }
        if (items.isEmpty()) {
            loadPhoneContacts();
        }
        AppCompatTextView txtCancel = findViewById(R.id.txtCancel);
        AppCompatTextView txtSelectAll = findViewById(R.id.txtSelectAll);
        AppCompatTextView txtApply = findViewById(R.id.txtApply);
        txtCancel.setText(R.string.legacy_a_cancel);
        txtSelectAll.setText(R.string.legacy_a_select_all);
        txtApply.setText(R.string.legacy_a_apply);
        findViewById(R.id.ivBackArrow).setOnClickListener(v -> finish());
        txtCancel.setOnClickListener(v -> finish());
        txtSelectAll.setOnClickListener(v -> {
            allChecked = !allChecked;
            setAllChecked(allChecked);
            txtSelectAll.setText(allChecked ? R.string.legacy_a_deselect_all : R.string.legacy_a_select_all);
        });
        txtApply.setOnClickListener(v -> {
            Intent intent = new Intent(this, ExistingUsersActivity.class);
            intent.putStringArrayListExtra(EXTRA_ITEMS, checkedItems());
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
        });
        lvContacts.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, items));
    }

    /** The checked entries, in list order. */
    protected ArrayList<String> checkedItems() {
        ArrayList<String> checked = new ArrayList<>();
        SparseBooleanArray positions = lvContacts.getCheckedItemPositions();
        for (int i = 0; i < items.size(); i++) {
            if (positions != null && positions.get(i)) {
                checked.add(items.get(i));
            }
        }
        return checked;
    }

    protected void setAllChecked(boolean checked) {
        for (int i = 0; i < items.size(); i++) {
            lvContacts.setItemChecked(i, checked);
        }
    }

    protected void finishWith(ArrayList<String> selected) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_SELECTED, selected);
        setResult(RESULT_OK, data);
        finish();
    }

    private boolean allChecked;

    private void loadPhoneContacts() {
        items.clear();
        for (String[] contact : com.belredex.allysian.ui.contacts.invite_friends.InviteFriendsActivity.readPhoneContacts(this)) {
            items.add(contact[0] + "\n" + contact[1]);
        }
    }
}
