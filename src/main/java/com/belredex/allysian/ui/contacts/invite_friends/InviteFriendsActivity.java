package com.belredex.allysian.ui.contacts.invite_friends;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Invite friends from the phone's address book: the contacts with a phone number are listed, can be
 * picked one by one or all at once, and Invite opens the messaging app with the invitation text
 * addressed to the picked numbers.
 */
public class InviteFriendsActivity extends BaseActivity {

    private static final int REQUEST_READ_CONTACTS = 4101;

    private final List<String[]> allContacts = new ArrayList<>();
    private final List<String[]> shownContacts = new ArrayList<>();
    private final Set<String> selectedNumbers = new LinkedHashSet<>();
    private ListView lvContacts;
    private AppCompatTextView txtCountPerson;
    private AppCompatTextView txtSelectAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_a_activity_invite_friends);
        AppCompatTextView txtCancelView = findViewById(R.id.txtCancelView);
        txtSelectAll = findViewById(R.id.txtSelectAll);
        txtCountPerson = findViewById(R.id.txtCountPerson);
        AppCompatTextView txtInvited = findViewById(R.id.txtInvited);
        EditText edtSearch = findViewById(R.id.edtSearch);
        lvContacts = findViewById(R.id.lvContacts);
        lvContacts.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        txtCancelView.setText(R.string.legacy_a_cancel);
        txtSelectAll.setText(R.string.legacy_a_select_all);
        txtInvited.setText(R.string.legacy_a_invite);
        txtCancelView.setOnClickListener(v -> finish());
        txtSelectAll.setOnClickListener(v -> {
            boolean selectAll = selectedNumbers.size() < distinctNumberCount();
            selectedNumbers.clear();
            if (selectAll) {
                for (String[] contact : allContacts) {
                    selectedNumbers.add(contact[1]);
                }
            }
            showContacts();
        });
        txtInvited.setOnClickListener(v -> invite());
        lvContacts.setOnItemClickListener((parent, view, position, id) -> {
            String number = shownContacts.get(position)[1];
            if (!selectedNumbers.remove(number)) {
                selectedNumbers.add(number);
            }
            updateCount();
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS);
        }
        updateCount();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_CONTACTS && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        }
    }

    /** Reads name and number of every address-book entry with a phone number. */
    public static List<String[]> readPhoneContacts(Context context) {
        List<String[]> contacts = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    String number = cursor.getString(1);
                    if (!TextUtils.isEmpty(number)) {
                        contacts.add(new String[]{name == null ? number : name, number});
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // No address book on this device.
        }
        return contacts;
    }

    private void loadContacts() {
        allContacts.clear();
        allContacts.addAll(readPhoneContacts(this));
        filter("");
    }

    private void filter(String query) {
        shownContacts.clear();
        String lower = query == null ? "" : query.toLowerCase();
        for (String[] contact : allContacts) {
            if (lower.isEmpty() || contact[0].toLowerCase().contains(lower) || contact[1].contains(lower)) {
                shownContacts.add(contact);
            }
        }
        showContacts();
    }

    private void showContacts() {
        List<String> labels = new ArrayList<>();
        for (String[] contact : shownContacts) {
            labels.add(contact[0] + "\n" + contact[1]);
        }
        lvContacts.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        for (int i = 0; i < shownContacts.size(); i++) {
            lvContacts.setItemChecked(i, selectedNumbers.contains(shownContacts.get(i)[1]));
        }
        updateCount();
    }

    private void updateCount() {
        txtCountPerson.setText(getString(R.string.legacy_a_selected_count, selectedNumbers.size()));
        txtSelectAll.setText(!allContacts.isEmpty() && selectedNumbers.size() == distinctNumberCount()
                ? R.string.legacy_a_deselect_all : R.string.legacy_a_select_all);
    }

    private int distinctNumberCount() {
        Set<String> numbers = new LinkedHashSet<>();
        for (String[] contact : allContacts) {
            numbers.add(contact[1]);
        }
        return numbers.size();
    }

    private void invite() {
        if (selectedNumbers.isEmpty()) {
            return;
        }
        String message = getString(R.string.invite_friends_text_message_send, getString(R.string.app_name), "");
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + TextUtils.join(";", selectedNumbers)));
        intent.putExtra("sms_body", message);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(Intent.createChooser(share, getString(R.string.legacy_a_invite_friends)));
        }
        finish();
    }
}
