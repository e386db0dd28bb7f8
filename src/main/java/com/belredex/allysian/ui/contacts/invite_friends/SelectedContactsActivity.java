package com.belredex.allysian.ui.contacts.invite_friends;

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
 * The contacts picked for an invitation: they are listed checked, unchecking one drops it, Apply
 * returns the ones kept and Cancel leaves the selection as it was.
 */
public class SelectedContactsActivity extends BaseActivity {

    public static final String EXTRA_ITEMS = "items";
    public static final String EXTRA_SELECTED = "selected";

    protected final ArrayList<String> items = new ArrayList<>();
    protected ListView lvContacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_invite_selected_contacts);
        lvContacts = findViewById(R.id.lvContacts);
        lvContacts.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_ITEMS);
        if (given != null) {
            items.addAll(given);
        }
        AppCompatTextView txtCancel = findViewById(R.id.txtCancel);
        AppCompatTextView txtApply = findViewById(R.id.txtApply);
        AppCompatTextView txtCountPerson = findViewById(R.id.txtCountPerson);
        txtCancel.setText(R.string.legacy_a_cancel);
        txtApply.setText(R.string.legacy_a_apply);
        txtCountPerson.setText(getString(R.string.legacy_a_selected_count, items.size()));
        txtCancel.setOnClickListener(v -> finish());
        txtApply.setOnClickListener(v -> finishWith(checkedItems()));
        lvContacts.setOnItemClickListener((parent, view, position, id) ->
                txtCountPerson.setText(getString(R.string.legacy_a_selected_count, checkedItems().size())));
        lvContacts.post(() -> setAllChecked(true));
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

}
