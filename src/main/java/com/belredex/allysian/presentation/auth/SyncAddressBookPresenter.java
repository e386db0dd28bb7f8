package com.belredex.allysian.presentation.auth;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads the phone numbers of the device's address book (once the user allowed the sync) and tells
 * the bound screen when the sync starts, ends or fails. Screens that host it also answer the
 * app-update prompt (goToGooglePlay / ignore / close / updateChecked).
 */
public class SyncAddressBookPresenter extends Presenter<SyncAddressBookPresenter.View> {

    /** Intent extra with the user ids that the opening link/notification carries. */
    public static final String EXTRA_USERS = "users";

    private final ContactsRepository contactsRepository;
    private final List<String> intentUsers = new ArrayList<>();
    private final List<String> phoneNumbers = new ArrayList<>();

    public SyncAddressBookPresenter(ContactsRepository contactsRepository) {
        this.contactsRepository = contactsRepository;
    }

    /** Keeps the user ids the screen was opened with (extra {@link #EXTRA_USERS}), if any. */
    public void getIntentUsers(Intent intent) {
        intentUsers.clear();
        if (intent == null) return;
        ArrayList<String> users = intent.getStringArrayListExtra(EXTRA_USERS);
        if (users != null) intentUsers.addAll(users);
    }

    public List<String> getIntentUsersList() {
        return intentUsers;
    }

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    /** Reads the address book's phone numbers off the main thread (each number once). */
    public void takeContacts(final ContentResolver contentResolver) {
        View view = view();
        if (view != null) view.showLoadingSyncUi();
        subscriptions.add(Observable.fromCallable(() -> readPhoneNumbers(contentResolver))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(numbers -> {
                    phoneNumbers.clear();
                    phoneNumbers.addAll(numbers);
                    View v = view();
                    if (v != null) v.showContentSyncUi();
                }, error -> {
                    View v = view();
                    if (v != null) v.showErrorSyncUi(error);
                }));
    }

    private static List<String> readPhoneNumbers(ContentResolver contentResolver) {
        Set<String> numbers = new LinkedHashSet<>();
        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            try {
                int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                while (cursor.moveToNext()) {
                    String number = column >= 0 ? cursor.getString(column) : null;
                    if (number != null && !number.trim().isEmpty()) numbers.add(number.trim());
                }
            } finally {
                cursor.close();
            }
        }
        return new ArrayList<>(numbers);
    }

    public interface View extends MvpView {
        void showLoadingSyncUi();

        void showContentSyncUi();

        void showErrorSyncUi(Throwable error);

        void goToGooglePlay();

        void updateChecked(String title, boolean isChecked, boolean isVerified);

        void close();

        void ignore();
    }
}
