/*
 * Manages chat albums through the album API: it finds, creates, deletes and leaves chats, adds
 * users, audiences and permission holders to them, posts a first note, and opens the conversation
 * screen. Most operations are chains of asynchronous requests in which each callback starts the
 * next one. The usual order is: create the album, add members, fetch the full album, record a SEEN
 * completable action, then open the chat or post a note. Chats loaded by searches or by
 * completable updates go into one shared AllChatsObservable, keyed by chat id, which notifies its
 * observers on each change. Callers get results through small listener interfaces or IOnFinished
 * callbacks, not return values.
 */
package com.belredex.allysian.ui.chat_v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.chat_v2.ShareChatModel;
import com.belredex.allysian.ui.groups.profile.metadata.GroupMetaData;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.main.MainPresenter;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.app.SingleFragmentActivity;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.fragments.SkylabBaseChatDetailFragment;
import com.altazo.fragments.SkylabConversationV3Fragment;
import com.altazo.responses.ChatMetaData;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.AudienceOperator;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.CompletableActionType;
import com.altazo.sdk.enums.NotableBatchOperation;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumFullSearchResponse;
import com.altazo.sdk.responses.AlbumResponse;
import com.altazo.sdk.responses.AudienceResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.UserPermissionsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Reach this class through getInstance, because that call also creates allChatsObservable.
 * processChatAlbums, processChatAlbum and addAllChatObserver all read that static field.
 */
public class ChatManagerV3 {

    /**
     * Created lazily by getInstance. Internal callbacks that call getInstance, such as the
     * broadcast chat flow, reach this same object.
     */
    private static ChatManagerV3 instance;
    /**
     * Static and created together with instance, so every caller of this class shares the chat map
     * it holds.
     */
    private static AllChatsObservable allChatsObservable;

    /**
     * The first call creates both the manager and the chat observable. Later calls return the
     * stored manager and leave the observable, and any chats it holds, unchanged.
     */
    public static ChatManagerV3 getInstance() {
        if (instance == null) {
            instance = new ChatManagerV3();
            allChatsObservable = new AllChatsObservable();
        }
        return instance;
    }

    /**
     * Walks up the parent chain to the top-level activity, because an embedded child activity
     * would fail the MainActivity check. It then asks that activity's presenter to refresh the
     * unread chat count. A null activity, a root that is not MainActivity, or a null presenter
     * does nothing.
     */
    public void updateMainActivityUnreadChatCount(Activity activity) {
        if (activity != null)
            while (activity != null && activity.getParent() != null)
                activity = activity.getParent();

        if (activity instanceof MainActivity) {
            MainPresenter mainPresenter = ((MainActivity)activity).mainPresenter;
            if (mainPresenter != null)
                mainPresenter.getUnreadChatsCount();
        }
    }

    /**
     * Callback for performCreateOrGetGroupBroadcastChatAlbum. album is the group that was passed
     * in. chat is the full broadcast chat album, and it is null whenever success is false.
     */
    public interface IOnGroupBroadcastChatCreated {
        void onGroupBroadcastChatCreated(boolean success, AlbumFullResponse album, AlbumFullResponse chat);
    }

    /**
     * Finds or creates the broadcast chat album linked to a group, then calls back with the group
     * and the full chat album. Every failure path calls the listener with success false and a null
     * chat, including an error in the white-label lookup itself.
     */
    public void performCreateOrGetGroupBroadcastChatAlbum(Context context, AlbumFullResponse group, final IOnGroupBroadcastChatCreated listener) {
        // A null group is reported at once with an error toast and a failed callback, and no
        // lookup is started.
        if (group == null) {
            ToastHelp.textError("Error: group album is null.");
            if (listener != null)
                listener.onGroupBroadcastChatCreated(false, group, null);
            return;
        }

        // audienceIds holds at most the group's own audience id. It stays empty when the group
        // metadata cannot be parsed, and every later create and add call in this flow receives
        // that same list.
        ArrayList<Long> audienceIds = new ArrayList<>();
        // Parsed once on entry. This instance is the one whose broadcast id is set and saved after
        // a new chat is created, which is why the save step requires it to be non-null.
        GroupMetaData groupMetaData = AltazoProxy.toGroupMetaData(group.getMetaData(), group.getAlbumId());
        if (groupMetaData != null)
            audienceIds.add(groupMetaData.getAlbumAudienceId());

        // The repository yields the id of the app-wide broadcast group album. Results are observed
        // on the main thread because the chain below shows toasts and reaches listener code.
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(context);
        whiteLabelDataRepository.getBroadcastGroupAlbumAllId().observeOn(AndroidSchedulers.mainThread()).subscribe(albumId -> {
            final boolean groupIsAllAppUsersAlbum;
            final boolean addAudiencesAsMembers;
            // For the app-wide group, the chat is created as a group broadcast chat and audiences
            // are not added as members. For any other group, including a null lookup result, the
            // audience is added. Example: group id 42 with lookup id 42 gives true and false;
            // lookup id 7 gives false and true.
            if (albumId != null && group.getAlbumId().equals(albumId)) {
                groupIsAllAppUsersAlbum = true;
                addAudiencesAsMembers = false;
            } else {
                groupIsAllAppUsersAlbum = false;
                addAudiencesAsMembers = true;
            }

            // Create chat in Altazo and update group with its link
            GroupMetaData currentGroupMetaData = AltazoProxy.toGroupMetaData(group.getMetaData(), group.getAlbumId());

            // A stored id of -1 marks a group with no broadcast chat yet, and any other id is
            // fetched first. Example: a stored id of 55 sets hasBroadcastChatAlbum to true and
            // broadcastChatAlbumId to 55. Precondition: the parsed metadata carries a non-null
            // broadcast id.
            boolean hasBroadcastChatAlbum = false;
            long broadcastChatAlbumId = -1;
            if (currentGroupMetaData != null) {
                hasBroadcastChatAlbum = !currentGroupMetaData.getGroupBroadcastAlbumId().equals(-1L);
                broadcastChatAlbumId = currentGroupMetaData.getGroupBroadcastAlbumId();
            }

            // The final step of every success path. It turns the status of a full-album fetch into
            // the listener's success flag and passes the group and the fetched chat; on failure
            // the chat is null.
            final IOnFinished<AlbumFullResponse> notifyGroupCreated = (status, response, throwable, extras) -> {
                if (status.equals(AltazoApiCall.Status.Valid)) {
                    if (listener != null)
                        listener.onGroupBroadcastChatCreated(true, group, response);
                } else {
                    if (listener != null)
                        listener.onGroupBroadcastChatCreated(false, group, null);
                }
            };
            // common reusable code.

            final IOnAddAudienceIds addAudienceIdsListener = (success, response1) -> {
                // After audiences are added, the update response supplies the owner and album id
                // used to fetch the full chat. A failed update or a null response ends the flow
                // with a failure callback.
                if (success && response1 != null) {
                    // now get full album
                    performGetFullAlbum(response1.getOwnerId(), response1.getAlbumId(), notifyGroupCreated);
                } else if (listener != null)
                    listener.onGroupBroadcastChatCreated(false, group, null);
            };

            // reusable code
            final IOnFinished<AlbumFullResponse> onBroadcastChatCreated = (status, response, throwable, extras) -> {
                // Runs after createBroadcastChat. On success it writes the new chat id into the
                // group metadata and saves that metadata on the group. It then adds audiences or
                // fetches the full chat, depending on addAudiencesAsMembers.
                if (status.equals(AltazoApiCall.Status.Valid) && groupMetaData != null) {
                    // The link is saved only when the group already had parseable metadata at
                    // entry. Otherwise the listener is told of the failure.
                    groupMetaData.setGroupBroadcastAlbumId(response.getAlbumId());
                    // The whole metadata object is serialised back with the shared Gson, so the
                    // other fields parsed from the group are kept next to the new broadcast id.
                    String groupMetaDataString = Altazo.getInstance().getGson().toJson(groupMetaData, GroupMetaData.class);

                    // now attach chat album id to group
                    AltazoApiHelper
                            .set(context)
                            .accountId(UserDBEntity.loggedInId())
                            .albumApi()
                            .performUpdateAlbum(group.getAlbumId(),
                                    null, null,
                                    null, null,
                                    null, null,
                                    null, null,
                                    null, null,
                                    null, null,
                                    null, null,
                                    groupMetaDataString, (status1, response1, throwable1, extras1) -> {
                                        // Membership is handled only after the group has been
                                        // saved with the link. A failed save stops the flow and
                                        // reports failure, and the newly created chat is left
                                        // without a link from the group.
                                        if (status1.equals(AltazoApiCall.Status.Valid)) {
                                            // Have to add people to the album now.
                                            if (addAudiencesAsMembers) {
                                                // OR is the fallback when the chat's metadata cannot
                                                // be parsed. Otherwise the chat's stored operator is
                                                // passed back, so the audience update resends the
                                                // operator the chat already has.
                                                AudienceOperator audienceOperator = AudienceOperator.OR;
                                                ChatMetaData groupChatMetaData = AltazoProxy.toChatMetaData(response.getMetaData(), response.getAlbumId());
                                                if (groupChatMetaData != null)
                                                    audienceOperator = groupChatMetaData.getAudienceOperator();
                                                performAddAudiencesToAlbum(context, response, audienceIds, addAudiencesAsMembers, audienceOperator, addAudienceIdsListener);
                                            } else {
                                                // now get full album
                                                performGetFullAlbum(response1.getOwnerId(), response.getAlbumId(), notifyGroupCreated);
                                            }
                                        } else {
                                            if (listener != null)
                                                listener.onGroupBroadcastChatCreated(false, group, null);
                                        }
                                    });
                } else {
                    if (listener != null)
                        listener.onGroupBroadcastChatCreated(false, group, null);
                }
            };

            // Existing link: the chat is fetched as the group's owner. If that fetch returns any
            // non-Valid status, a fresh chat is created and linked again through
            // onBroadcastChatCreated, which overwrites the stored id.
            if (hasBroadcastChatAlbum) { // if already created, then retrieve it
                performGetFullAlbum(group.getOwnerId(), broadcastChatAlbumId, (status, response, throwable, extras) -> {
                    // On a valid fetch, the same membership rule applies as for a new chat: other
                    // groups get their audience added, and the app-wide group does not.
                    if (status.equals(AltazoApiCall.Status.Valid)) {

                        // Have to add people to the album now.
                        if (addAudiencesAsMembers) {
                            AudienceOperator audienceOperator = AudienceOperator.OR;
                            ChatMetaData groupChatMetaData = AltazoProxy.toChatMetaData(response.getMetaData(), response.getAlbumId());
                            if (groupChatMetaData != null)
                                audienceOperator = groupChatMetaData.getAudienceOperator();
                            performAddAudiencesToAlbum(context, response, audienceIds, addAudiencesAsMembers, audienceOperator, addAudienceIdsListener);
                        } else {
                            // The app-wide group needs no audience update, so the fetch result
                            // goes straight to the final notifier with its own status and extras.
                            notifyGroupCreated.onFinished(status, response, throwable, extras);
                        }
                    } else {
                        // attach chat to group
                        getInstance().createBroadcastChat(context, group.getOwnerId(), group.getTitle() + "_" + group.getAlbumId(), Visibility.PRIVATE, groupIsAllAppUsersAlbum, audienceIds, AudienceOperator.OR, onBroadcastChatCreated);
                    }
                });
            } else {
                // attach chat to group
                getInstance().createBroadcastChat(context, group.getOwnerId(), group.getTitle() + "_" + group.getAlbumId(), Visibility.PRIVATE, groupIsAllAppUsersAlbum, audienceIds, AudienceOperator.OR, onBroadcastChatCreated);
            }
        }, throwable -> {
            // A failed white-label lookup prints the stack trace, and no other step in the chain
            // runs.
            if (throwable != null)
                throwable.printStackTrace();
            if (listener != null)
                listener.onGroupBroadcastChatCreated(false, group, null);
        });
    }

    /**
     * success reflects only whether the update status was Valid. albumResponse is whatever the
     * update call returned, so listeners should check success before reading it.
     */
    public interface IOnAddAudienceIds {
        void onAddAudienceIdsComplete(boolean success, AlbumResponse albumResponse);
    }

    /**
     * Updates the chat album using only named request parameters: every positional field is null,
     * and the audience list, membership flag and operator are sent as params. The call runs under
     * the executive account from AltazoManager, not the logged-in account.
     */
    public void performAddAudiencesToAlbum(Context context, AlbumResponse albumResponse, ArrayList<Long> audienceIds,
                                           boolean addAudiencesAsMembers, AudienceOperator audienceOperator,
                                           final IOnAddAudienceIds listener) {
        AltazoApiHelper
                .set(context)
                .addParam("audienceIds", audienceIds)
                .addParam("includeAudiencesAsMembers", addAudiencesAsMembers)
                .addParam("audienceOperator", audienceOperator)
                .accountId(AltazoManager.getExecutiveAccountId())
                .albumApi()
                .performUpdateAlbum(albumResponse.getAlbumId(),
                        null, null,
                        null, null,
                        null, null,
                        null, null,
                        null, null,
                        null, null,
                        null, null,
                        null, (status, response, throwable, extras) -> {
                            if (listener != null)
                                listener.onAddAudienceIdsComplete(status.equals(AltazoApiCall.Status.Valid), response);
                        });
    }

    /**
     * Same request as the AlbumResponse overload, addressed by the wrapper's chat id instead of an
     * album id. Change the two together so they send the same parameters.
     */
    public void performAddAudiencesToAlbum(Context context, SkylabBaseChatDetailFragment.IChatWrapper chatWrapper, ArrayList<Long> audienceIds,
                                           boolean addAudiencesAsMembers, AudienceOperator audienceOperator,
                                           final IOnAddAudienceIds listener) {
        AltazoApiHelper
                .set(context)
                .addParam("audienceIds", audienceIds)
                .addParam("includeAudiencesAsMembers", addAudiencesAsMembers)
                .addParam("audienceOperator", audienceOperator)
                .accountId(AltazoManager.getExecutiveAccountId())
                .albumApi()
                .performUpdateAlbum(chatWrapper.getChatId(),
                        null, null,
                        null, null,
                        null, null,
                        null, null,
                        null, null,
                        null, null,
                        null, null,
                        null, (status, response, throwable, extras) -> {
                            if (listener != null)
                                listener.onAddAudienceIdsComplete(status.equals(AltazoApiCall.Status.Valid), response);
                        });
    }

    @Deprecated
    public interface IOnSyncAlbumMembers {
        void onAlbumMembersSyncComplete(boolean success, AlbumFullResponse albumModel, AlbumFullResponse albumGroup);
    }

    /**
     * Gives two albums the same members. It loads every member of each album, finds by account id
     * who is in one but not the other, adds each album's missing people to the other, and succeeds
     * only if both add passes succeed. The two loads run one after the other, and the add to
     * albumModel finishes before the add to albumGroup starts.
     */
    @Deprecated
    public void syncAlbumMembersBetweenTwoAlbums(Context context, AlbumFullResponse albumModel, AlbumFullResponse albumGroup,
                                                 Boolean isAdmin, Boolean isPending,
                                                 final IOnSyncAlbumMembers listener) {

        getAllMembersOfAlbum(context, albumModel, isAdmin, isPending, albumModelUsers ->
                getAllMembersOfAlbum(context, albumGroup, isAdmin, isPending, albumGroupUsers -> {
                    // The copy is pruned while the original albumGroupUsers stays intact, because
                    // the reverse pass below compares against it. Afterwards the copy holds group
                    // members missing from the model, and they are added to albumModel. Example:
                    // group {1,2,3} and model {2,4} leave {1,3}.
                    ArrayList<UserPermissionsResponse> albumGroupUsersCopy = new ArrayList<>(albumGroupUsers);

                    // Iterator.remove is used because removing from the list inside a for-each
                    // loop would throw ConcurrentModificationException.
                    Iterator<UserPermissionsResponse> iteratorAlbumGroupUsersCopied = albumGroupUsersCopy.iterator();
                    while (iteratorAlbumGroupUsersCopied.hasNext()) {
                        UserPermissionsResponse current = iteratorAlbumGroupUsersCopied.next();
                        boolean matches = false;
                        for (UserPermissionsResponse compare : albumModelUsers) {
                            // Members are compared by connection account id using equals, so boxed
                            // ids compare by value. Each pass is a nested loop over both lists.
                            if (current.getConnection().getConnectionAccountId().equals(compare.getConnection().getConnectionAccountId())) {
                                matches = true;
                                break;
                            }
                        }
                        if (matches)
                            iteratorAlbumGroupUsersCopied.remove();
                    }

                    // The mirror pass keeps model members missing from the group, and they are
                    // later added to albumGroup. With the same example, model {2,4} checked
                    // against group {1,2,3} leaves {4}.
                    ArrayList<UserPermissionsResponse> albumModelUsersCopy = new ArrayList<>(albumModelUsers);

                    Iterator<UserPermissionsResponse> iteratorAlbumModelUsersCopied = albumModelUsersCopy.iterator();
                    while (iteratorAlbumModelUsersCopied.hasNext()) {
                        UserPermissionsResponse current = iteratorAlbumModelUsersCopied.next();
                        boolean matches = false;
                        for (UserPermissionsResponse compare : albumGroupUsers) {
                            if (current.getConnection().getConnectionAccountId().equals(compare.getConnection().getConnectionAccountId())) {
                                matches = true;
                                break;
                            }
                        }
                        if (matches)
                            iteratorAlbumModelUsersCopied.remove();
                    }

                    // Add in album owners if they have changed
                    if (!albumModel.getOwnerId().equals(albumGroup.getOwnerId())) {
                        boolean isNeeded = true;
                        for (UserPermissionsResponse permission : albumGroupUsers) {
                            if (permission.getConnection().getConnectionAccountId().equals(albumModel.getOwnerId())) {
                                isNeeded = false;
                                break;
                            }
                        }
                        if (isNeeded)
                            albumModelUsersCopy.add(AltazoProxy.toAlbumOwnerUserPermissionType(albumModel));

                        isNeeded = true;
                        for (UserPermissionsResponse permission : albumModelUsers) {
                            if (permission.getConnection().getConnectionAccountId().equals(albumGroup.getOwnerId())) {
                                isNeeded = false;
                                break;
                            }
                        }
                        if (isNeeded)
                            albumGroupUsersCopy.add(AltazoProxy.toAlbumOwnerUserPermissionType(albumGroup));
                    }

                    // Nested so the second add starts only after the first reports. The second
                    // pass runs even if the first failed, and the two results are combined with a
                    // logical AND.
                    addMissingMembersToAlbum(context, albumGroupUsersCopy, albumModel, (successAddedMembers, albumModelResponse) ->
                            addMissingMembersToAlbum(context, albumModelUsersCopy, albumGroup, (successAddedMembersToGroup, albumGroupResponse) -> {
                                if (listener != null) {
                                    listener.onAlbumMembersSyncComplete(
                                            successAddedMembers && successAddedMembersToGroup,
                                            albumModel, albumGroup);
                                }
                            }));
                }));
    }

    /**
     * album is the album the accounts were meant for, passed back unchanged.
     */
    public interface IOnAddedMembersToAlbum {
        void onAddedMembersToAlbum(boolean success, AlbumFullResponse album);
    }

    /**
     * Splits the users into pending, admin and regular account ids, and adds each group through
     * its own permission call because the role flags apply per call. Pending wins over admin, so a
     * user who is both is added only as pending. An empty input reports success without any
     * request. Precondition: usersToAdd is not null.
     */
    public void addMissingMembersToAlbum(Context context, ArrayList<UserPermissionsResponse> usersToAdd, AlbumFullResponse album, final IOnAddedMembersToAlbum listener) {
        if (usersToAdd.size() == 0) {
            if (listener != null)
                listener.onAddedMembersToAlbum(true, album);
            return;
        }

        List<Long> pendingConnections = new ArrayList<>();
        List<Long> adminConnections = new ArrayList<>();
        List<Long> regularConnections = new ArrayList<>();

        for (UserPermissionsResponse permissionEntity : usersToAdd) {
            if (permissionEntity.isPending())
                pendingConnections.add(permissionEntity.getConnection().getConnectionAccountId());
            else if (permissionEntity.isAdmin())
                adminConnections.add(permissionEntity.getConnection().getConnectionAccountId());
            else
                regularConnections.add(permissionEntity.getConnection().getConnectionAccountId());
        }

        // The calls run in the order regular, admin, pending, each starting when the previous one
        // reports. A failed step does not stop the later ones, and the listener gets the AND of
        // all three results. Empty groups succeed at once.
        performAddAccountsToAlbum(context, regularConnections, album, false, false, (regularMembersAdded, responseGroup1) -> {
            performAddAccountsToAlbum(context, adminConnections, album, true, false, (adminMembersAdded, response12) -> {
                performAddAccountsToAlbum(context, pendingConnections, album, false, true, (pendingMembersAdded, response13) -> {
                    if (listener != null)
                        listener.onAddedMembersToAlbum(regularMembersAdded && adminMembersAdded && pendingMembersAdded, album);
                });
            });
        });
    }

    /**
     * Adds the accounts as connections to the album's permissions, acting as the album's owner.
     * isAdmin and isPending set the same role for every account in the call. An empty list
     * succeeds at once without a request.
     */
    public void performAddAccountsToAlbum(Context context, List<Long> accountIds, AlbumFullResponse album, Boolean isAdmin, Boolean isPending, final IOnAddedMembersToAlbum listener) {
        if (accountIds.size() == 0) {
            if (listener != null)
                listener.onAddedMembersToAlbum(true, album);
            return;
        }

        AltazoApiHelper
                .set(context)
                .accountId(album.getOwnerId())
                .userPermissionsApi()
                .performAddConnectionsToPermissionable(PermissionableType.ALBUM,
                        album.getAlbumId(),
                        true, true,
                        true, true,
                        isAdmin, null,
                        accountIds, isPending, (status, response, throwable, extras) -> {

                            if (listener != null)
                                listener.onAddedMembersToAlbum(status.equals(AltazoApiCall.Status.Valid), album);
                        });
    }

    /**
     * allUsers is the same list that was filled across every page, in page order.
     */
    public interface IOnLoadAllAlbumMembers {
        void onLoadedAllAlbumMembers(List<UserPermissionsResponse> allUsers);
    }

    /**
     * Entry point for paging. It starts at offset 0 with a fresh list that every page appends to.
     */
    public void getAllMembersOfAlbum(Context context, AlbumFullResponse albumFullEntity,
                                     Boolean isAdmin, Boolean isPending, final IOnLoadAllAlbumMembers listener) {
        getAllMembersOfAlbum(context, albumFullEntity, 0, new ArrayList<>(), isAdmin, isPending, listener);
    }

    /**
     * Requests one page of up to 100 permission entries as the album's owner. While hasMoreResults
     * is true, it recurses with the offset advanced by the returned count; then it delivers the
     * accumulated list. Example: 230 members returned in pages of 100 give requests at offsets 0,
     * 100 and 200, then one callback with 230 entries.
     */
    private void getAllMembersOfAlbum(Context context,
                                      AlbumFullResponse albumFullEntity,
                                      int currentOffset,
                                      List<UserPermissionsResponse> allUsers,
                                      Boolean isAdmin,
                                      Boolean isPending,
                                      final IOnLoadAllAlbumMembers listener) {
        AltazoApiHelper
                .set(context)
                .accountId(albumFullEntity.getOwnerId())
                .userPermissionsApi()
                .search(null, PermissionableType.ALBUM,
                        albumFullEntity.getAlbumId(),
                        null, currentOffset,
                        100, isAdmin, isPending, (status, response, throwable, extras) -> {

                            if (status == AltazoApiCall.Status.Valid) {
                                // The list is shared across the recursive calls, so each page is
                                // appended after the pages before it.
                                allUsers.addAll(response.getItems());
                                if (response.hasMoreResults())
                                    getAllMembersOfAlbum(context, albumFullEntity, currentOffset + response.getCount(), allUsers, isAdmin, isPending, listener);
                                else if (listener != null)
                                    listener.onLoadedAllAlbumMembers(allUsers);
                            }
                        });
    }

    // Done for the AlbumFullResponse
    public void createOrUpdateCompletableAction(Context context, AlbumFullResponse albumFullEntity,
                                                final IOnFinished<AlbumFullResponse> finishedListener) {
        // A completable id of -1 means the album has no SEEN action yet, so one is created on the
        // album. Otherwise the existing action is updated by its action id. Both calls run as the
        // logged-in account. Precondition: getCompletableAction is not null.
        if (albumFullEntity.getCompletableAction().getCompletableId().equals(-1L)) {
            AltazoApiHelper
                    .set(context, "create_completable_on_chat")
                    .accountId(UserDBEntity.loggedInId())
                    .completableApi()
                    .performCreateAction(ClassNameApiMap.ALBUM, albumFullEntity.getAlbumId(),
                            CompletableActionType.SEEN, null, 0, (status, response, throwable, extras) -> {
                                // On success, the returned action replaces the album's action and
                                // the album is stored in the shared chat map, which notifies
                                // observers. The listener is called on every status with the same
                                // album object, so after a failure it still carries its old
                                // action.
                                if (status.equals(AltazoApiCall.Status.Valid)) {
                                    albumFullEntity.setCompletableAction(response.getItem());
                                    processChatAlbum(albumFullEntity);
                                }
                                if (finishedListener != null)
                                    finishedListener.onFinished(status, albumFullEntity, throwable, extras);
                            });
        } else {
            AltazoApiHelper
                    .set(context, "update_completable_on_chat")
                    .accountId(UserDBEntity.loggedInId())
                    .completableApi()
                    .performUpdateAction(albumFullEntity.getCompletableAction().getCompletableActionId(),
                            CompletableActionType.SEEN, null,
                            0, (status, response, throwable, extras) -> {
                                if (status.equals(AltazoApiCall.Status.Valid)) {
                                    albumFullEntity.setCompletableAction(response.getItem());
                                    processChatAlbum(albumFullEntity);
                                }
                                if (finishedListener != null)
                                    finishedListener.onFinished(status, albumFullEntity, throwable, extras);
                            });

        }
    }

    /**
     * Wrapper form of the method above, with the same create-or-update rule. It stores the wrapper
     * itself in the shared map instead of wrapping an album, so observers see this exact wrapper
     * object.
     */
    public void createOrUpdateCompletableAction(Context context, SkylabBaseChatDetailFragment.IChatWrapper skylabChatWrapper,
                                                final IOnFinished<SkylabBaseChatDetailFragment.IChatWrapper> finishedListener) {
        if (skylabChatWrapper.getCompletableAction().getCompletableId().equals(-1L)) {
            AltazoApiHelper
                    .set(context, "create_completable_on_chat")
                    .accountId(UserDBEntity.loggedInId())
                    .completableApi()
                    .performCreateAction(ClassNameApiMap.ALBUM, skylabChatWrapper.getChatId(),
                            CompletableActionType.SEEN, null, 0, (status, response, throwable, extras) -> {
                                if (status.equals(AltazoApiCall.Status.Valid)) {
                                    skylabChatWrapper.setCompletableAction(response.getItem());
                                    processChatAlbum(skylabChatWrapper);
                                }
                                if (finishedListener != null)
                                    finishedListener.onFinished(status, skylabChatWrapper, throwable, extras);
                            });
        } else {
            AltazoApiHelper
                    .set(context, "update_completable_on_chat")
                    .accountId(UserDBEntity.loggedInId())
                    .completableApi()
                    .performUpdateAction(skylabChatWrapper.getCompletableAction().getCompletableActionId(),
                            CompletableActionType.SEEN, null,
                            0, (status, response, throwable, extras) -> {
                                if (status.equals(AltazoApiCall.Status.Valid)) {
                                    skylabChatWrapper.setCompletableAction(response.getItem());
                                    processChatAlbum(skylabChatWrapper);
                                }
                                if (finishedListener != null)
                                    finishedListener.onFinished(status, skylabChatWrapper, throwable, extras);
                            });

        }
    }

    /**
     * Creates a private chat_group album with empty JSON metadata. It then adds the selected users
     * with full rights, fetches the full album, records the SEEN action and opens the chat. Each
     * step runs only after a Valid result from the step before, except the final open, which runs
     * whatever status the completable call returns.
     */
    public void createGroupChat(Context context, String groupTitle, List<UserEntity> selectedList) {
        AltazoApiHelper
                .set(context)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performCreateAlbum(groupTitle, null, null,
                        null, null, false,
                        null, null, null,
                        null, "chat_group", null,
                        null, false, false,
                        false, false, null,
                        null, Visibility.PRIVATE, null,
                        null, "{}", (status, response, throwable, extras) -> {
                            switch (status) {
                                case Valid:
                                    // Only the album id from the create response is used to add
                                    // users.
                                    performAddUsersToAlbum(response, selectedList, (status1, response1, throwable1, extras1) -> {
                                        if (status1.equals(AltazoApiCall.Status.Valid)) {
                                            // A null account id makes performGetFullAlbum act as
                                            // the logged-in account.
                                            performGetFullAlbum(null, response.getAlbumId(), (status2, response12, throwable12, extras12) -> {
                                                if (status2.equals(AltazoApiCall.Status.Valid)) {
                                                    createOrUpdateCompletableAction(context, response12, (status3, response2, throwable2, extras2) -> {
                                                        // now open it
                                                        openChat(context, response2);
                                                    });
                                                }
                                            });
                                        }
                                    });
                                    break;
                                default:
                                    ToastHelp.showServerMessage(response.getMessage());
                                    break;
                            }
                        });
    }

    /**
     * Creates a chat_broadcast album as callingAccountId, with metadata that stores the audience
     * operator (default OR). It then fetches the full album, records the SEEN action and hands the
     * full album to the listener. The includeAudiencesAsMembers param is true only for a non-empty
     * audience list on a chat that is not a group broadcast chat. Example: audienceIds [9] with
     * isGroupBroadcastChat false sends true; a true flag or an empty list sends null.
     */
    public void createBroadcastChat(Context context, Long callingAccountId, String groupTitle, Visibility visibility,
                                    Boolean isGroupBroadcastChat, ArrayList<Long> audienceIds, AudienceOperator audienceOperator,
                                    IOnFinished<AlbumFullResponse> finishedListener) {

        ChatMetaData chatMetaData = new ChatMetaData();
        chatMetaData.setAudienceOperator(audienceOperator != null ? audienceOperator : AudienceOperator.OR);

        String metaData = Altazo.getInstance().getGson().toJson(chatMetaData, ChatMetaData.class);

        // Create the broadcast album that is attached to a group
        AltazoApiHelper
                .set(context)
                .accountId(callingAccountId)
                .addParam("audienceIds", audienceIds)
                .addParam("includeAudiencesAsMembers", (audienceIds != null && audienceIds.size() > 0 && !Boolean.TRUE.equals(isGroupBroadcastChat) ? true : null))
                .addParam("audienceOperator", audienceOperator)
                .albumApi()
                .performCreateAlbum(groupTitle, null, null,
                        null, null, null,
                        null, null, null,
                        null, "chat_broadcast", null,
                        null, false, false,
                        false, false, null,
                        null, visibility, null,
                        null, metaData, (status, response, throwable, extras) -> {
                            if (status.equals(AltazoApiCall.Status.Valid)) {
                                // Fetched as the owner named in the create response, so the fetch
                                // does not depend on the logged-in account.
                                performGetFullAlbum(response.getOwnerId(), response.getAlbumId(), (status1, response1, throwable1, extras1) -> {
                                    if (status1.equals(AltazoApiCall.Status.Valid)) {
                                        // The listener receives response1, the full album,
                                        // together with the completable call's status. On success,
                                        // createOrUpdateCompletableAction has already updated that
                                        // same object in place.
                                        createOrUpdateCompletableAction(context, response1, (status2, response2, throwable2, extras2) -> {
                                            if (finishedListener != null)
                                                finishedListener.onFinished(status2, response1, throwable2, extras2);
                                        });
                                    } else {
                                        if (finishedListener != null)
                                            finishedListener.onFinished(status1, response1, throwable1, extras1);
                                    }
                                });
                            } else {
                                // If creation fails, the listener gets a new empty
                                // AlbumFullResponse instead of null.
                                if (finishedListener != null)
                                    finishedListener.onFinished(status, new AlbumFullResponse(), throwable, extras);
                            }
                        });
    }

    /**
     * Same chain as createGroupChat, but it posts the share comment, cover asset and location as
     * the first note instead of opening the chat directly. performCreateChatNote opens the chat
     * once the note is created.
     */
    public void createSharingGroup(Context context, List<UserEntity> selectedList, ShareChatModel shareChatModel) {
        // The group title is built from the number of selected users, who are then added to
        // this album.
        String chatGroupTitle = context.getString(R.string.chat_title_group, selectedList.size());
        AltazoApiHelper
                .set(context)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performCreateAlbum(chatGroupTitle, null, null,
                        null, null, false,
                        null, null, null,
                        null, "chat_group", null,
                        null, false, false,
                        false, false, null,
                        null, Visibility.PRIVATE, null,
                        null, "{}", (status, response, throwable, extras) -> {
                            switch (status) {
                                case Valid:
                                    performAddUsersToAlbum(response, selectedList, (status1, response1, throwable1, extras1) -> {
                                        if (status1.equals(AltazoApiCall.Status.Valid)) {
                                            performGetFullAlbum(null, response.getAlbumId(), (status2, response2, throwable2, extras2) -> {
                                                if (status2.equals(AltazoApiCall.Status.Valid)) {
                                                    // create completable
                                                    createOrUpdateCompletableAction(context, response2, (status3, response3, throwable3, extras3) -> {
                                                        // create chat
                                                        String text = shareChatModel.getComment();

                                                        // Posted whatever status the completable call
                                                        // returned, using the album object that call passed
                                                        // back.
                                                        performCreateChatNote(context, text, shareChatModel.coverAssetId, response3, shareChatModel.locationDescription);
                                                    });
                                                }
                                            });
                                        }
                                    });
                                    break;
                                default:
                                    ToastHelp.showServerMessage(response.getMessage());
                                    break;
                            }
                        });
    }

    /**
     * Sends a note to an album. A chat_broadcast album that is not the app-wide broadcast group
     * first has its own audiences resent as members, using the chat's operator, and then gets the
     * note. Any other album gets the note directly. The app-wide id comes from the same
     * white-label lookup used for groups.
     */
    private void performCreateChatNote(Context context, String text, Long assetId, AlbumFullResponse skylabChatWrapper, String locationDescription) {
        if (skylabChatWrapper == null) {
            ToastHelp.textError("Error: album is null.");
            return;
        }

        // check to see if it's an group broadcast chat entity
        if (skylabChatWrapper.getAlbumType().equals("chat_broadcast")) {
            WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(context);
            whiteLabelDataRepository.getBroadcastGroupAlbumAllId().observeOn(AndroidSchedulers.mainThread()).subscribe(albumId -> {
                if (albumId != null && albumId.equals(skylabChatWrapper.getAlbumId())) {
                    performCreateChatNoteInternal(context, text, assetId, skylabChatWrapper, locationDescription);
                } else {
                    // OR is the fallback when the chat's metadata cannot be parsed, matching the
                    // rule used when broadcast chats are created.
                    AudienceOperator audienceOperator = AudienceOperator.OR;
                    ChatMetaData groupChatMetaData = AltazoProxy.toChatMetaData(skylabChatWrapper.getMetaData(), skylabChatWrapper.getAlbumId());
                    if (groupChatMetaData != null)
                        audienceOperator = groupChatMetaData.getAudienceOperator();
                    // may not be an AllApp chat. The entity we pulled in has the audiences.
                    ArrayList<Long> audienceIds = new ArrayList<>();
                    // Only the audiences present on this album object are collected, so an album
                    // loaded without its audiences sends an empty list.
                    for (AudienceResponse audienceResponse : skylabChatWrapper.getAudiences()) {
                        audienceIds.add(audienceResponse.getId());
                    }
                    // The note is posted whether or not the audience update succeeded, because the
                    // success flag is ignored.
                    performAddAudiencesToAlbum(context, skylabChatWrapper, audienceIds, true, audienceOperator, (success, response1) -> {
                        // perform notes after it adds the audiences
                        performCreateChatNoteInternal(context, text, assetId, skylabChatWrapper, locationDescription);
                    });
                }
            }, throwable -> {
                // A failed lookup only prints the stack trace, and no note is posted.
                if (throwable != null)
                    throwable.printStackTrace();
            });
        } else {
            performCreateChatNoteInternal(context, text, assetId, skylabChatWrapper, locationDescription);
        }
    }

    /**
     * Posts one note to the album as the logged-in account, with progress and error UI turned off,
     * and attaches at most one asset. The chat opens only when the note is created. The metadata
     * is a default-constructed ChatNoteMetaData serialised with the shared Gson.
     */
    private void performCreateChatNoteInternal(Context context, String text, Long assetId, AlbumFullResponse skylabChatWrapper, String locationDescription) {
        if (skylabChatWrapper == null) {
            ToastHelp.textError("Error: album is null.");
            return;
        }

        ChatNoteMetaData chatNoteMetaData = new ChatNoteMetaData();
        String metaData = Altazo.getInstance().getGson().toJson(chatNoteMetaData, ChatNoteMetaData.class);

        List<Long> assetIds = null;
        // A null asset sends a null list, not an empty one.
        if (assetId != null)
            assetIds = Collections.singletonList(assetId);

        // Cannot send an empty note. Just send in a string space.
        if (TextUtils.isEmpty(text))
            text = " ";

        AltazoApiHelper
                .noContext()
                .accountId(UserDBEntity.loggedInId())
                .displayErrorUi(false)
                .displayUi(false)
                .noteApi()
                .performCreateNote(ClassNameApiMap.ALBUM,
                        skylabChatWrapper.getAlbumId(),
                        text, assetIds,
                        null, null,
                        null, metaData,
                        locationDescription, null,
                        (status, response, throwable, extras) -> {
                            // On any other status the chat is not opened, and with error UI turned
                            // off no message is shown.
                            switch (status) {
                                case Valid:
                                    openChat(context, skylabChatWrapper);
                                    break;
                                default:
                                    break;
                            }
                        });
    }

    // THIS HAS TO BE DONE OR THE ONE TO ONE CHAT MATCH WILL BE BROKEN
    // 1000-5000
    // 5000-1000
    private String createOneToOneTitle(String userAccountId, String loggedInAccountId) {
        // Puts the smaller account id first, so both users get the same title; searches use that
        // title to find an existing one-to-one chat. Example: ids 5000 and 1000 give 1000-5000 in
        // either order, and equal ids give id-id. Long.parseLong throws NumberFormatException on a
        // non-numeric id.
        long user = Long.parseLong(userAccountId);
        long loggedIn = Long.parseLong(loggedInAccountId);

        String title;

        if (user < loggedIn) {
            title = user + "-" + loggedIn;
        } else {
            title = loggedIn + "-" + user;
        }

        return title;
    }

    /**
     * Starts SingleFragmentActivity hosting SkylabConversationV3Fragment, with arguments built
     * from the logged-in account and this album. The two openChat methods and
     * openOneToOneChat(Context, AlbumFullResponse) build identical intents and differ only in the
     * argument type passed to createArgs.
     */
    public void openChat(Context context, AlbumFullResponse skylabChatWrapper) {
        Bundle intentBundle = SkylabConversationV3Fragment.createArgs(UserDBEntity.loggedInId(), 1000L,
                skylabChatWrapper);

        // now open it
        IntentHelp.build(context, SingleFragmentActivity.class)
                .setExtras(BundleHelp.build()
                        .putAll(SingleFragmentActivity.createExtras(false, false, false, null, SkylabConversationV3Fragment.class.getName(), intentBundle))
                        .getBundle())
                .startActivity();
    }

    /**
     * IChatWrapper overload. The intent is built exactly as in the album version.
     */
    public void openChat(Context context, SkylabBaseChatDetailFragment.IChatWrapper skylabChatWrapper) {
        Bundle intentBundle = SkylabConversationV3Fragment.createArgs(UserDBEntity.loggedInId(), 1000L,
                skylabChatWrapper);

        // now open it
        IntentHelp.build(context, SingleFragmentActivity.class)
                .setExtras(BundleHelp.build()
                        .putAll(SingleFragmentActivity.createExtras(false, false, false, null, SkylabConversationV3Fragment.class.getName(), intentBundle))
                        .getBundle())
                .startActivity();
    }

    /**
     * Builds the same intent as openChat(Context, AlbumFullResponse).
     */
    public void openOneToOneChat(Context context, AlbumFullResponse chatAlbumEntity) {
        Bundle intentBundle = SkylabConversationV3Fragment.createArgs(UserDBEntity.loggedInId(), 1000L,
                chatAlbumEntity);

        // now open it
        IntentHelp.build(context, SingleFragmentActivity.class)
                .setExtras(BundleHelp.build()
                        .putAll(SingleFragmentActivity.createExtras(false, false, false, null, SkylabConversationV3Fragment.class.getName(), intentBundle))
                        .getBundle())
                .startActivity();
    }

    /**
     * Looks for the one-to-one chat with this user by its ordered title, among chat_single albums
     * the account owns or shares, in the first page of 10 sorted on ALBUM_UPDATED. An exact title
     * match gets the shared note; otherwise a new one-to-one chat is created and the note is
     * posted there.
     */
    public void createSharingOneToOne(Context context, UserEntity userEntity, ShareChatModel shareChatModel) {
        String chatTitle = createOneToOneTitle(userEntity.user_id, UserDBEntity.loggedInIdString());

        List<Ownership> ownerships = new ArrayList<>();
        ownerships.add(Ownership.MINE);
        ownerships.add(Ownership.SHARED);

        AltazoApiHelper
                .set(context)
                .albumApi()
                .performSearchAlbums(null,
                        null, null,
                        chatTitle, ownerships,
                        Collections.singletonList("chat_single"),
                        null, null,
                        AlbumApiMap.ALBUM_UPDATED, true,
                        0, 10,
                        null, null,
                        null, null,
                        null, 10,
                        1, 1,
                        10, null,
                        false, null,
                        null, null,
                        null, null,
                        null, null,
                        null, null,
                        null, (status, response, throwable, extras) -> {

                            switch (status) {
                                case Valid:
                                    for (AlbumFullResponse albumEntity : response.getItems()) {
                                        // The search matches title text, so the results are
                                        // checked for an exact match. The first match wins, and
                                        // return ends the callback so no second chat is created.
                                        if (albumEntity.getTitle().equals(chatTitle)) {

                                            // found a chat. Time to create a note
                                            String text = shareChatModel.getComment();

                                            performCreateChatNote(context, text, shareChatModel.coverAssetId, albumEntity, shareChatModel.locationDescription);

                                            return;
                                        }
                                    }
                                    // didn't find a chat. Time to create one and then one from there.
                                    performCreateSharingOneToOneChat(context, userEntity, chatTitle, shareChatModel);

                                    break;

                                default:
                                    ToastHelp.showServerMessage(response.getMessage());
                                    break;
                            }
                        });
    }

    /**
     * Same lookup as createSharingOneToOne, run as the logged-in account. A match opens that chat
     * directly. With no match, a chat_single album is created, the user is added, the SEEN action
     * is recorded and the chat is opened.
     */
    public void openOneToOneChat(Context context, UserEntity userEntity) {
        String chatTitle = createOneToOneTitle(userEntity.user_id, UserDBEntity.loggedInIdString());

        List<Ownership> ownerships = new ArrayList<>();
        ownerships.add(Ownership.MINE);
        ownerships.add(Ownership.SHARED);

        AltazoApiHelper
                .set(context)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null,
                        null, null,
                        chatTitle, ownerships,
                        Collections.singletonList("chat_single"),
                        null, null,
                        AlbumApiMap.ALBUM_UPDATED, true,
                        0, 10,
                        null, null,
                        null, null,
                        null, 10,
                        1, 1,
                        10, null,
                        false, null,
                        null, null,
                        null, null,
                        null, null,
                        null, null,
                        null, (status, response, throwable, extras) -> {

                            switch (status) {
                                case Valid:
                                    for (AlbumFullResponse albumEntity : response.getItems()) {
                                        if (albumEntity.getTitle().equals(chatTitle)) {

                                            // found a chat. Time to open one from there.
                                            openChat(context, albumEntity);
                                            return;
                                        }
                                    }
                                    // didn't find a chat. Time to create one and then one from there.
                                    performCreateOneToOneChat(context, userEntity, chatTitle);

                                    break;
                                default:
                                    ToastHelp.showServerMessage(response.getMessage());
                                    break;
                            }
                        });
    }

    /**
     * Convenience overload that grants read, write, delete and manage.
     */
    private void performAddUsersToAlbum(AlbumResponse albumResponse, List<UserEntity> selectedList, IOnFinished<AltazoResponse> finishedListener) {
        performAddUsersToAlbum(albumResponse, selectedList, true, true, true, true, finishedListener);
    }

    /**
     * Adds the selected users by their connection ids, not their user ids, as the logged-in
     * account with the given rights. The listener is called on every status, after any
     * server-message toast, so callers must check the status themselves.
     */
    public void performAddUsersToAlbum(AlbumResponse albumResponse, List<UserEntity> selectedList, boolean read, boolean write, boolean delete, boolean manage, IOnFinished<AltazoResponse> finishedListener) {
        List<Long> users = new ArrayList<>();
        for (UserEntity user : selectedList) {
            users.add(user.connection_id);
        }

        AltazoApiHelper
                .noContext()
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performAddUsersToAlbum(albumResponse.getAlbumId(),
                        read, write,
                        delete, manage,
                        users, null,
                        false,
                        (status, response, throwable, extras) -> {
                            switch (status) {
                                case Valid:
                                    break;
                                default:
                                    if (response != null)
                                        ToastHelp.showServerMessage(response.getMessage());
                                    break;
                            }
                            if (finishedListener != null)
                                finishedListener.onFinished(status, response, throwable, extras);
                        });
    }

    /**
     * Creates the chat_single album under the ordered title so later searches find it. It then
     * adds the one other user, fetches the full album, records SEEN and posts the shared note,
     * which opens the chat if the post succeeds.
     */
    private void performCreateSharingOneToOneChat(Context context, UserEntity userEntity, String oneToOneTitle, ShareChatModel shareChatModel) {
        AltazoApiHelper
                .set(context)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performCreateAlbum(oneToOneTitle, null, null,
                        null, null, false,
                        null, null, null,
                        null, "chat_single", null,
                        null, false, false,
                        false, false, null,
                        null, Visibility.PRIVATE, null,
                        null, "{}", (status, response, throwable, extras) -> {
                            switch (status) {
                                case Valid:
                                    performAddUsersToAlbum(response, Collections.singletonList(userEntity), (status1, response1, throwable1, extras1) -> {
                                        if (status1.equals(AltazoApiCall.Status.Valid)) {
                                            performGetFullAlbum(null, response.getAlbumId(), (status2, response12, throwable12, extras12) -> {
                                                if (status2.equals(AltazoApiCall.Status.Valid)) {
                                                    createOrUpdateCompletableAction(context, response12, (status3, response2, throwable2, extras2) -> {
                                                        // create chat
                                                        String text = shareChatModel.getComment();

                                                        performCreateChatNote(context, text, shareChatModel.coverAssetId, response2, shareChatModel.locationDescription);
                                                    });
                                                }
                                            });
                                        }
                                    });
                                    break;
                                default:
                                    ToastHelp.showServerMessage(response.getMessage());
                                    break;
                            }
                        });
    }

    /**
     * Same creation chain, but it ends in openChat instead of a note. If creation is not Valid, it
     * logs the throwable's message under this class's name, or a fixed line when there is no
     * throwable.
     */
    private void performCreateOneToOneChat(Context context, UserEntity userEntity, String chatTitle) {
        AltazoApiHelper
                .set(context)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performCreateAlbum(chatTitle, null, null,
                        null, null, false,
                        null, null, null,
                        null, "chat_single", null,
                        null, false, false,
                        false, false, null,
                        null, Visibility.PRIVATE, null,
                        null, "{}", (status, response, throwable, extras) -> {
                            switch (status) {
                                case Valid:
                                    performAddUsersToAlbum(response, Collections.singletonList(userEntity), (status1, response1, throwable1, extras1) -> {
                                        // perform getFullAlbum and then open it
                                        if (status1.equals(AltazoApiCall.Status.Valid)) {
                                            performGetFullAlbum(null, response.getAlbumId(), (status2, response12, throwable12, extras12) -> {
                                                if (status2.equals(AltazoApiCall.Status.Valid)) {
                                                    // now create completable
                                                    createOrUpdateCompletableAction(context, response12, (status3, response2, throwable2, extras2) -> {
                                                        // now open it
                                                        openChat(context, response2);
                                                    });
                                                }
                                            });
                                        }
                                    });
                                    break;
                                default:
                                    if (response != null)
                                        ToastHelp.showServerMessage(response.getMessage());
                                    if (throwable != null) {
                                        Log.e(getClass().getName(), throwable.getMessage());
                                    } else {
                                        Log.e(getClass().getName(), "We need to find out why creating a chat got here...");
                                    }
                                    break;
                            }
                        });
    }

    // returns a full album
    public void performGetFullAlbum(Long accountId, long albumId, IOnFinished<AlbumFullResponse> finishedListener) {
        // Fetches one album with previews of 10 connections, 1 note, 1 asset and 10 likes, acting
        // as accountId, or as the logged-in account when accountId is null. The listener always
        // receives the raw status and response, including on failure.
        AltazoApiHelper
                .noContext()
                .accountId(accountId == null ? UserDBEntity.loggedInId() : accountId)
                .addParam("connectionPreviewSize", 10)
                .addParam("notePreviewSize", 1)
                .addParam("assetPreviewSize", 1)
                .addParam("likePreviewSize", 10)
                .albumApi()
                .performGetAlbum(albumId, (status, response, throwable, extras) -> {
                    switch (status) {
                        case Valid:
                            break;
                        default:
                            // On a non-valid status this shows response's message when there is one.
                            if (response != null)
                                ToastHelp.showServerMessage(response.getMessage());
                            break;
                    }
                    if (finishedListener != null)
                        finishedListener.onFinished(status, response, throwable, extras);
                });
    }

    /**
     * Leaves the album through the leave endpoint. The result is passed to the listener after a
     * server-message toast on failure.
     */
    public void performLeaveChat(long albumId, IOnFinished<AltazoResponse> finishedListener) {
        AltazoApiHelper
                .noContext("leave_chat")
                .albumApi()
                .performLeaveAlbum(albumId, (status, response, throwable, extras) -> {
                    switch (status) {
                        case Valid:
                            break;
                        default:
                            ToastHelp.showServerMessage(response.getMessage());
                            break;
                    }
                    if (finishedListener != null)
                        finishedListener.onFinished(status, response, throwable, extras);
                });
    }

    /**
     * Removes the given connections and connection groups from the album in one call. Both lists
     * are sent as given.
     */
    public void performRemoveUsers(long albumId, List<Long> connectionIds, List<Long> connectionGroupIds, IOnFinished<AltazoResponse> finishedListener) {
        AltazoApiHelper
                .noContext("remove_users_from_chat")
                .albumApi()
                .performRemoveUsersFromAlbum(albumId, connectionIds, connectionGroupIds, false, (status, response, throwable, extras) -> {
                    switch (status) {
                        case Valid:
                            break;
                        default:
                            ToastHelp.showServerMessage(response.getMessage());
                            break;
                    }
                    if (finishedListener != null)
                        finishedListener.onFinished(status, response, throwable, extras);
                });
    }

    /**
     * onlyDeleteNotes chooses between clearing and removing. True runs the batch operation that
     * deletes every note on the album and keeps the album; false deletes the album itself. Both
     * branches report to the listener in the same way.
     */
    public void performDeleteChat(long albumId, boolean onlyDeleteNotes, IOnFinished<AltazoResponse> finishedListener) {
        if (onlyDeleteNotes) {
            AltazoApiHelper
                    .noContext("delete_chats")
                    .noteApi()
                    .performBatchOperation(albumId, ClassNameApiMap.ALBUM, NotableBatchOperation.DELETE_ALL_NOTES_IN_NOTABLE, (status, response, throwable, extras) -> {
                        switch (status) {
                            case Valid:
                                break;
                            default:
                                ToastHelp.showServerMessage(response.getMessage());
                                break;
                        }
                        if (finishedListener != null)
                            finishedListener.onFinished(status, response, throwable, extras);
                    });
        } else {
            AltazoApiHelper
                    .noContext("delete_chat")
                    .albumApi()
                    .performDeleteAlbum(albumId, (status, response, throwable, extras) -> {
                        switch (status) {
                            case Valid:
                                break;
                            default:
                                ToastHelp.showServerMessage(response.getMessage());
                                break;
                        }
                        if (finishedListener != null)
                            finishedListener.onFinished(status, response, throwable, extras);
                    });
        }
    }

    /**
     * Loads every chat the account owns or shares, across five album types, 25 per page. Each page
     * goes into the shared chat map, which notifies observers after every page. With onlyOneCall
     * false, it recurses from startIndex plus the returned count while more results remain.
     * Example: 60 chats returned in pages of 25 give requests at 0, 25 and 50.
     */
    public void performGetAllChats(int startIndex, boolean onlyOneCall) {
        List<Ownership> ownerships = new ArrayList<>();
        ownerships.add(Ownership.MINE);
        ownerships.add(Ownership.SHARED);

        List<String> chatTypes = new ArrayList<>();
        chatTypes.add("chat_single");
        chatTypes.add("chat_group");
        chatTypes.add("chat_smart");
        chatTypes.add("chat_broadcast");
        // GROUP is part of the same type filter, so group albums also enter the chat map.
        chatTypes.add("GROUP");

        AltazoApiHelper
                .noContext("chat_search_manager")
                .addParam("audiencePreviewSize", 0)
                .addParam("includeCompletable", true)
                .addParam("includePermissions", true)
                .addParam("includeFavorited", false)
                .addParam("includeLiked", false)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null,
                        null, null,
                        null, ownerships,
                        chatTypes,
                        null, null,
                        AlbumApiMap.ALBUM_UPDATED, true,
                        startIndex, 25,
                        null, null,
                        null, null,
                        null, 0,
                        0, 0,
                        0, SearchIndexMode.CLOUDINDEX,
                        false, null,
                        null, null,
                        null, null,
                        null, null,
                        null, null,
                        null, (status, response, throwable, extras) -> {
                            switch (status) {
                                case Valid:
                                    processChatAlbums(response);
                                    // A non-Valid page stops paging without a message, and the map
                                    // keeps whatever earlier pages stored.
                                    if (!onlyOneCall && response.hasMoreResults())
                                        performGetAllChats(startIndex + response.getCount(), false);

                                    break;
                                default:
                                    break;
                            }
                        });
    }

    /**
     * Fetches one page of 10 chats for the given ownerships and types. An empty keyword is sent as
     * null, so no title filter applies. The result, on any status, is offered to the shared map
     * before the listener sees it.
     */
    public void performGetChats(List<Ownership> ownerships, List<String> chatTypes, int startIndex, String keyword, final IOnFinished<AlbumFullSearchResponse> finishedListener) {
        AltazoApiHelper
                .noContext("chat_search")
                .addParam("includeCompletable", true)
                .addParam("includePermissions", true)
                .addParam("includeFavorited", true)
                .addParam("includeLiked", true)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null,
                        null, null,
                        TextUtils.isEmpty(keyword) ? null : keyword, ownerships,
                        chatTypes,
                        null, null,
                        AlbumApiMap.ALBUM_UPDATED, true,
                        startIndex, 10,
                        null, null,
                        null, null,
                        null, 10,
                        1, 1,
                        10, null,
                        false, null,
                        null, null,
                        null, null,
                        null, null,
                        null, null,
                        null, (status, response, throwable, extras) -> {
                            processChatAlbums(response);
                            if (finishedListener != null)
                                finishedListener.onFinished(status, response, throwable, extras);
                        });
    }

    /**
     * Wraps each album in a ChatWrapper and stores the batch with a single notification. A null
     * response stores nothing and sends no notification. A response with no items still notifies
     * observers, with an unchanged map.
     */
    private void processChatAlbums(AlbumFullSearchResponse response) {
        if (response != null) {
            List<SkylabBaseChatDetailFragment.IChatWrapper> chatWrapperList = new LinkedList<>();
            if (response != null && response.getItems() != null)
                for (AlbumFullResponse album : response.getItems())
                    chatWrapperList.add(new SkylabBaseChatDetailFragment.ChatWrapper(album, null));
            allChatsObservable.putChats(chatWrapperList);
        }
    }

    /**
     * Wraps and stores one album, replacing any existing entry with the same chat id.
     */
    private void processChatAlbum(AlbumFullResponse response) {
        if (response != null)
            allChatsObservable.putChat(new SkylabBaseChatDetailFragment.ChatWrapper(response, null));
    }

    /**
     * Stores the wrapper as given, without wrapping it again.
     */
    private void processChatAlbum(SkylabBaseChatDetailFragment.IChatWrapper response) {
        if (response != null)
            allChatsObservable.putChat(response);
    }

    /**
     * Gives the observer a reference to the shared observable before registering it, so its update
     * code can read the map. Observable.addObserver ignores an observer that is already
     * registered.
     */
    public void addAllChatObserver(AllChatsObserver observer) {
        observer.setObservable(allChatsObservable);
        allChatsObservable.addObserver(observer);
    }

    /**
     * update is empty here, so an instance reacts to changes only if a subclass overrides it. The
     * observable field is set by addAllChatObserver.
     */
    public static class AllChatsObserver implements Observer {

        public AllChatsObservable observable;

        public void setObservable(AllChatsObservable observable) {
            this.observable = observable;
        }

        @Override
        public void update(Observable observable, Object o) {

        }
    }

    /**
     * Holds the latest wrapper for each chat id; a later put with the same id replaces the earlier
     * one. Each change calls setChanged before notifyObservers, because Observable sends no
     * notification unless its changed flag is set. Observers receive no argument and read the map
     * through getValue.
     */
    public static class AllChatsObservable extends Observable {
        private Map<Long, SkylabBaseChatDetailFragment.IChatWrapper> chats = new HashMap<>();

        public void putChat(SkylabBaseChatDetailFragment.IChatWrapper chatEntity) {
            chats.put(chatEntity.getChatId(), chatEntity);
            setChanged();
            notifyObservers();
        }

        /**
         * A batch causes a single notification, however many chats it holds, including none.
         */
        public void putChats(List<SkylabBaseChatDetailFragment.IChatWrapper> chatEntities) {
            for (SkylabBaseChatDetailFragment.IChatWrapper chatEntity : chatEntities)
                chats.put(chatEntity.getChatId(), chatEntity);
            setChanged();
            notifyObservers();
        }

        /**
         * Returns the live map, not a copy, so callers see later puts, and any change they make
         * alters the shared state without notifying anyone.
         */
        public Map<Long, SkylabBaseChatDetailFragment.IChatWrapper> getValue() {
            return chats;
        }

        /**
         * Empties the map and still notifies, so observers learn that no chats remain.
         */
        public void clear() {
            chats.clear();
            setChanged();
            notifyObservers();
        }
    }
}
