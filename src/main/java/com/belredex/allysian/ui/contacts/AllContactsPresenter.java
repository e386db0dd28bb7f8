package com.belredex.allysian.ui.contacts;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.models.LockContactRequest;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The all-contacts screen: loads the user's contacts page by page (with an optional search), tells
 * the screen whether the white label lets users add contacts, and blocks, unblocks or removes
 * contacts through the contacts repository.
 */
public class AllContactsPresenter extends Presenter<AllContactsPresenter.View> {

    public static final int PAGE_SIZE = 20;

    private final WhiteLabelRepository whiteLabelRepository;
    private final ContactsRepository contactsRepository;
    private int page = 1;
    private boolean hasNext = true;
    private String search = "";
    private Subscription pageSubscription;

    public AllContactsPresenter(WhiteLabelRepository whiteLabelRepository, ContactsRepository contactsRepository) {
        this.whiteLabelRepository = whiteLabelRepository;
        this.contactsRepository = contactsRepository;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        subscriptions.add(whiteLabelRepository.getHaveAbilityToAddContacts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ability -> {
                    if (view() != null) {
                        view().showAddContacts(ability == null || ability.value == null || "true".equalsIgnoreCase(ability.value));
                    }
                }, throwable -> { }));
    }

    /** Loads the first page again (after a search change or a block/delete). */
    public void loadContacts(String userId, String search) {
        if (pageSubscription != null) {
            pageSubscription.unsubscribe();
        }
        this.search = search == null ? "" : search;
        this.page = 1;
        this.hasNext = true;
        loadMore(userId);
    }

    public void loadMore(String userId) {
        if (!hasNext || (pageSubscription != null && !pageSubscription.isUnsubscribed())) {
            return;
        }
        final int requested = page;
        pageSubscription = Dependencies.getServerAPI().searchUserInContacts(userId, null, PAGE_SIZE, requested, search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<UserEntity> users = response == null || response.results == null
                            ? Collections.<UserEntity>emptyList() : response.results;
                    hasNext = response != null && response.next != null;
                    page = requested + 1;
                    if (view() != null) {
                        view().showContacts(users, requested == 1, hasNext, response == null ? users.size() : response.count);
                    }
                }, throwable -> {
                    if (view() != null) {
                        view().showError(throwable);
                    }
                });
        subscriptions.add(pageSubscription);
    }

    public void blockContacts(String userId, List<UserEntity> users) {
        List<String> ids = new ArrayList<>();
        for (UserEntity user : users) {
            ids.add(user.user_id);
        }
        subscriptions.add(contactsRepository.blockUserContact(userId, new LockContactRequest(ids))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    if (view() != null) {
                        view().onContactsChanged();
                    }
                }, throwable -> {
                    if (view() != null) {
                        view().showError(throwable);
                    }
                }));
    }

    public void unblockContact(String userId, UserEntity user) {
        subscriptions.add(contactsRepository.unblockUserContact(userId, user.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    if (view() != null) {
                        view().onContactsChanged();
                    }
                }, throwable -> {
                    if (view() != null) {
                        view().showError(throwable);
                    }
                }));
    }

    public void deleteTags(String userId, List<String> tagIds) {
        subscriptions.add(contactsRepository.callDeleteTag(userId, tagIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    if (view() != null) {
                        view().onContactsChanged();
                    }
                }, throwable -> {
                    if (view() != null) {
                        view().showError(throwable);
                    }
                }));
    }

    public interface View extends MvpView {
        void showAddContacts(boolean show);

        void showContacts(List<UserEntity> users, boolean firstPage, boolean hasNext, int total);

        void onContactsChanged();

        void showError(Throwable throwable);
    }
}
