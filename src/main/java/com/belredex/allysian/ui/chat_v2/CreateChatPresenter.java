/*
 * Turns the create-chat screen's selections into chat creation calls and pages the user's contacts
 * in from the connection API. The screen is attached with bindView and detached with unbindView.
 * The asynchronous callbacks check it again before they touch the screen. Creation is handed to
 * the ChatManagerV3 singleton, after which the presenter clears the selection and finishes the
 * activity. getContacts fetches contacts in pages of 30: page 1 replaces the held list and later
 * pages append to it.
 */
package com.belredex.allysian.ui.chat_v2;

import android.text.TextUtils;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.altazo.ConnectionSyncManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.chat_v3.ChatManagerV3;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AudienceOperator;
import com.altazo.sdk.enums.ConnectionApiMap;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.ConnectionListResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CreateChatPresenter implements ICreateChatPresenter {

    private ICreateChatView view;
    /**
     * Holds the contacts gathered so far across pages. It stays null until the first page-1
     * response arrives, and this same list is handed to the view on each update.
     */
    private List<UserEntity> contacts;
    private ContactsRepository contactsRepository;

    @Inject
    public CreateChatPresenter(ContactsRepository contactRepository) {
        this.contactsRepository = contactRepository;
    }

    @Override
    public void bindView(ICreateChatView view) {
        this.view = view;
    }

    @Override
    public void createChatWithUUIDS(List<UserEntity> userEntities, String groupName, boolean isSharing, ShareChatModel model) {
        if (userEntities == null || userEntities.isEmpty()) {
            view.showErrorMessage(view.getContext().getString(R.string.to_create_chat_select_one_contact));
            return;
        }

        if (userEntities.size() > 1) {
            if (isSharing) {
                ChatManagerV3.getInstance().createSharingGroup(view.getContext().getApplicationContext(), userEntities, model);
                view.showLoadingProgress();
                view.clearSelectedUser();
                view.getActivity().finish();
            } else if(!TextUtils.isEmpty(groupName)) {
                //Group chat
                ChatManagerV3.getInstance().createGroupChat(null, groupName, userEntities);
                view.showLoadingProgress();
                view.clearSelectedUser();
                view.getActivity().finish();
            } else {
                // Reached with two or more users, no sharing, and a null or empty name, since
                // TextUtils.isEmpty treats both as empty; the screen stays open so a name can be
                // entered.
                view.showErrorMessage(view.getContext().getString(R.string.before_creating_group_enter_group_name));
            }
        } else {
            //oneToOne chat
            view.showLoadingProgress();
            if (isSharing) {
                ChatManagerV3.getInstance().createSharingOneToOne(null, userEntities.get(0), model);
            } else {
                ChatManagerV3.getInstance().openOneToOneChat(null, userEntities.get(0));
            }
            view.clearSelectedUser();
            view.getActivity().finish();
        }
    }

    @Override
    public void createBroadcastChatWithTags(String roomTitle, ArrayList<Long> selectedTagsId, AudienceOperator audienceOperator) {
        if (view == null) return;
        ChatManagerV3.getInstance().createBroadcastChat(view.getContext(),
                UserDBEntity.loggedInId(),
                roomTitle,
                Visibility.PUBLIC,
                false,
                selectedTagsId,
                audienceOperator,
                new IOnFinished<AlbumFullResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, AlbumFullResponse response, AltazoException exception, Object... objects) {
                            // The view may have been unbound while the request was running, so it
                            // is checked again here.
                            if (view == null) return;
                            // Only a Valid status opens the new room; on any other status the
                            // screen still closes and no error is shown.
                            if (status.equals(AltazoApiCall.Status.Valid)) {
                                ChatManagerV3.getInstance().openChat(view.getContext(), response);
                            }
                            view.showLoadingProgress();
                            view.clearSelectedUser();
                            view.getActivity().finish();
                        }
                });
    }

    @Override
    public void unbindView() {
        view = null;
    }

    @Override
    public void getContacts(final int page) {
        UserDBEntity userEntity = UserDBEntity.get();
        if (view == null || userEntity == null) {
            return;
        }
        String searchKey = view.getSearchKey();
        // The user count stays disabled while loading and is enabled again in both callback
        // outcomes, provided a view is still bound.
        view.enableUserCount(false);
        if (page == 1) {
            view.showLoadingProgress();
        }
        ArrayList<ConnectionApiMap> map = new ArrayList<>();
        map.add(ConnectionApiMap.EXCLUDE_THIRD_PARTY);
        map.add(ConnectionApiMap.FRIENDS);
        map.add(ConnectionApiMap.FOLLOWER);
        map.add(ConnectionApiMap.FOLLOWING);

        // Long.parseLong throws NumberFormatException if user_id is not a decimal number, before
        // any request is sent.
        AltazoApiHelper.set(view.getContext(), "all_contact_search_chat")
                .accountId(Long.parseLong(userEntity.user_id))
                .connectionApi()
                .performGetConnections(
                        null,
                        map,
                        searchKey,
                        ConnectionApiMap.ACCOUNT_DISPLAY,
                        false,
                        Math.max(0, (page-1)) * 30,
                        30,
                        new IOnFinished<ConnectionListResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status, ConnectionListResponse connectionListResponse, AltazoException ex, Object... os) {
                                switch (status){
                                    case Valid:
                                        // Connections are stored through ConnectionSyncManager
                                        // before the view check, so the store is updated even when
                                        // the screen has gone.
                                        ConnectionSyncManager.getInstance().insertConnections(connectionListResponse.getConnections());
                                        if(page == 1){
                                            contacts = AltazoProxy.connectionsToUsersList(connectionListResponse.getConnections());
                                        }else{
                                            // Appending assumes a page-1 response has already set
                                            // contacts; if a later page arrives first, it finds
                                            // the list null.
                                            contacts.addAll(AltazoProxy.connectionsToUsersList(connectionListResponse.getConnections()));
                                        }
                                        boolean moreConnections = connectionListResponse.hasMoreResults();
                                        if (view == null) break;
                                        view.hideLoadingProgress();
                                        view.showContactsToUI(contacts, connectionListResponse.getItemCount(), moreConnections);
                                        view.enableUserCount(true);
                                        if(page == 1){
                                            view.hideLoadingProgress();
                                        }
                                        break;
                                    default:
                                        if (view == null) break;
                                        if(page == 1) {
                                            view.hideLoadingProgress();
                                        }
                                        // A failure that carries no exception shows no error: it
                                        // only hides the progress on page 1 and enables the count
                                        // again.
                                        if(ex != null){
                                            view.showLoadingContactsError(ex);
                                        }
                                        view.enableUserCount(true);
                                }
                            }
                        }
                );
    }
}
