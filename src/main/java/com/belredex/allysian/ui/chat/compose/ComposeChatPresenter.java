package com.belredex.allysian.ui.chat.compose;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.altazo.ConnectionSyncManager;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.enums.ConnectionApiMap;

import java.util.ArrayList;
import java.util.List;

/**
 * The compose-chat screen's contacts: the user's friends, followers and followings (third-party
 * accounts excluded) matching the screen's search key, 30 to a page, page numbers from 1. Page 1
 * replaces the list, later pages add to it.
 */
public class ComposeChatPresenter extends Presenter<ComposeChatPresenter.View> {

    private static final int PAGE_SIZE = 30;

    private final ContactsRepository contactsRepository;
    private List<UserEntity> contacts = new ArrayList<>();

    public ComposeChatPresenter(ContactsRepository contactsRepository) {
        this.contactsRepository = contactsRepository;
    }

    public void getContacts(final int page) {
        View view = view();
        UserDBEntity userEntity = UserDBEntity.get();
        if (view == null || userEntity == null) {
            return;
        }
        if (page == 1) {
            view.showLoadingProgress();
        }
        ArrayList<ConnectionApiMap> map = new ArrayList<>();
        map.add(ConnectionApiMap.EXCLUDE_THIRD_PARTY);
        map.add(ConnectionApiMap.FRIENDS);
        map.add(ConnectionApiMap.FOLLOWER);
        map.add(ConnectionApiMap.FOLLOWING);
        AltazoApiHelper.set(view.getContext(), "all_contact_search_compose_chat")
                .accountId(Long.parseLong(userEntity.user_id))
                .connectionApi()
                .performGetConnections(null, map, view.getSearchKey(), ConnectionApiMap.ACCOUNT_DISPLAY, false,
                        Math.max(0, page - 1) * PAGE_SIZE, PAGE_SIZE,
                        (status, response, ex, os) -> {
                            View current = view();
                            if (current == null) {
                                return;
                            }
                            if (page == 1) {
                                current.hideLoadingProgress();
                            }
                            switch (status) {
                                case Valid:
                                    ConnectionSyncManager.getInstance().insertConnections(response.getConnections());
                                    List<UserEntity> users = AltazoProxy.connectionsToUsersList(response.getConnections());
                                    if (page == 1) {
                                        contacts = new ArrayList<>(users);
                                    } else {
                                        contacts.addAll(users);
                                    }
                                    current.showContactsToUI(contacts, response.getItemCount() == null ? 0 : response.getItemCount(),
                                            Boolean.TRUE.equals(response.hasMoreResults()));
                                    break;
                                default:
                                    if (ex != null) {
                                        current.showLoadingContactsError(ex);
                                    }
                                    break;
                            }
                        });
    }

    public interface View extends MvpView, ContactsAdapter.Listener, SwipeRefreshLayout.OnRefreshListener,
            EndlessRecyclerViewAdapter.RequestToLoadMoreListener {
        void showLoadingProgress();

        void hideLoadingProgress();

        void showContactsToUI(List<UserEntity> userList, int total, boolean isNext);

        void showLoadingContactsError(Throwable t);

        String getSearchKey();
    }
}
