/*
 * Backs a group chat's details screen, where the chat is an album on the Altazo API.
 * loadAlbumResponse fetches the album and caches it, then pages through the album's user
 * permissions to build the member list. Separately, it pages through the album's notes and sorts
 * their attached media into lists, and it loads and saves do-not-disturb settings. The cached
 * album is read without a null check by the delete, leave, add, remove and rename actions, so a
 * successful album load must come first. Each method returns early when no view is attached, and
 * results reach the screen only through View callbacks.
 */
package com.belredex.allysian.ui.chat_v3;

import android.app.Dialog;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.chat_v3.models.ChatMediaAdapterModel;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.ToastHelp;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.BlockedNotificationApiMap;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.NoteApiMap;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AssetFullResponse;
import com.altazo.sdk.responses.BlockedNotificationListResponse;
import com.altazo.sdk.responses.BlockedNotificationResponse;
import com.altazo.sdk.responses.ConnectionGroupShortResponse;
import com.altazo.sdk.responses.ConnectionResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.UserPermissionsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps album and media state between asynchronous API calls, and each result lambda uses the view
 * captured when its request was made.
 */
public class GroupChatDetailsPresenter extends Presenter<GroupChatDetailsPresenter.View> {

    /**
     * Callbacks that the screen implements and that this presenter invokes from API result
     * handlers.
     */
    public interface View extends MvpView {
        void onLoadedCurrentDnDSettings(List<BlockedNotificationResponse> currentDnDSettings);
        void onErrorLoadingCurrentDnDSettings();
        void setAlbum(AlbumFullResponse albumResponse);
        void setMediaAssets(ArrayList<ChatMediaAdapterModel> imagesAssets, boolean hasMoreResults);
        void setContactsList(List<ChatContactsAdapterModel> contactsList);
        void chatDeleted(AlbumFullResponse albumFullResponse);
        void showLoadChatMembersProgress(boolean show);
        void updateTitle(String title);
        void userRemoved(ChatContactsAdapterModel adapterModel);
        void onSuccessSavingNewDnDSettings(BlockedNotificationListResponse result, String data);
        void onErrorSavingNewDnDSettings();
        void showLoading();
    }

    /**
     * Album last fetched by loadAlbumResponse or updateAlbum; the owner checks, album id,
     * connection groups and title updates all read from it.
     */
    private AlbumFullResponse albumResponse;
    /**
     * Filled by addMediaAssets: each accepted asset goes into allAssets and, as a separate model
     * instance, into exactly one of the video, image or gif lists.
     */
    private ArrayList<ChatMediaAdapterModel> allAssets, imagesAssets, videoAssets, gifAssets;
    /**
     * startMedia is the offset of the next notes page and grows by each page's reported count;
     * limitMedia is the page size, so after two full pages startMedia is 40.
     */
    private int startMedia = 0, limitMedia = 20;
    /**
     * Page size for the do-not-disturb search, whose offset advances by this fixed amount rather
     * than by the returned count.
     */
    private static final int LIMIT = 50;

    /**
     * Created lazily so that clearing on refresh and appending never meet a null list; callers get
     * the live list, not a copy.
     */
    public ArrayList<ChatMediaAdapterModel> getAllAssets() {
        if(allAssets == null)
            allAssets = new ArrayList<>();
        return allAssets;
    }

    public ArrayList<ChatMediaAdapterModel> getImagesAssets() {
        if(imagesAssets == null)
            imagesAssets = new ArrayList<>();
        return imagesAssets;
    }

    public ArrayList<ChatMediaAdapterModel> getVideoAssets() {
        if(videoAssets == null)
            videoAssets = new ArrayList<>();
        return videoAssets;
    }

    public ArrayList<ChatMediaAdapterModel> getGifAssets() {
        if(gifAssets == null)
            gifAssets = new ArrayList<>();
        return gifAssets;
    }

    /**
     * Only the owner may delete: the owner's account id must equal the logged-in id, otherwise an
     * error toast is shown and no dialog opens.
     */
    public void deleteChat() {
        View view = view();
        if(view == null) return;
        if(albumResponse.getOwner().getAccountId().equals(UserDBEntity.loggedInId())){
            final Dialog dialog = DialogFactory.createConfirmDialog(view.getContext(),
                    view.getContext().getString(R.string.are_you_sure),
                    view.getContext().getString(R.string.confirm_delete_room_msg),
                    view.getContext().getString(R.string.cancel),
                    view.getContext().getString(R.string.clear_history));
            dialog.show();
            // The delete request is sent only after the confirm button is pressed; a failed status
            // is ignored and the view is not notified.
            dialog.findViewById(R.id.btnSubscribe).setOnClickListener(v -> {
                dialog.dismiss();
                // The second argument is true only when the album type equals "GROUP" exactly,
                // case included.
                ChatManagerV3.getInstance().performDeleteChat(albumResponse.getAlbumId(), albumResponse.getAlbumType().equals("GROUP"), (status, response, exception, error) -> {
                    if(status.equals(AltazoApiCall.Status.Valid)){
                        view.chatDeleted(albumResponse);
                    }
                });
            });

        }else {
            ToastHelp.textError("Error deleting chat: not owner");
        }
    }

    /**
     * On a valid result the album is cached and member paging starts before setAlbum is called,
     * though members arrive later through their own callback; failures leave the state untouched.
     */
    public void loadAlbumResponse(long albumId) {
        View view = view();
        if(view == null) return;
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performGetAlbum(albumId, (status, albumResponse, exception, error) -> {
                    if(status.equals(AltazoApiCall.Status.Valid)){
                        this.albumResponse = albumResponse;
                        setChatDetailsData(albumResponse);
                        view.setAlbum(this.albumResponse);
                    }
                });
    }

    /**
     * A refresh empties all four lists and resets the offset, so the next page starts at zero;
     * without it the page is appended after the notes already loaded.
     */
    public void loadMedia(long albumId, boolean isRefresh) {
        View view = view();
        if(view == null) return;
        if(isRefresh) {
            getAllAssets().clear();
            getGifAssets().clear();
            getImagesAssets().clear();
            getVideoAssets().clear();
            startMedia = 0;
        }

        AltazoApiHelper.set(view.getContext())
                .noteApi()
                .performSearchNotes(
                        ClassNameApiMap.ALBUM,
                        albumId,
                        null,
                        NoteApiMap.CREATED,
                        null,
                        true,
                        startMedia,
                        limitMedia,
                        true,
                        (status, result, exception, error) -> {
                            // For example, a first full page of 20 moves startMedia from 0 to 20,
                            // so the next call asks for notes from offset 20.
                            if(status.equals(AltazoApiCall.Status.Valid)){
                                startMedia += result.getCount().intValue();
                                addMediaAssets(result.getItems(), result.hasMoreResults());
                            }
                        });
    }

    /**
     * Skips null notes and notes without attachments. Video or audio assets go to the video list;
     * otherwise image assets whose file name ends in "gif" go to the gif list, and other images go
     * to the image list. Assets of any other type are dropped.
     */
    private void addMediaAssets(List<NoteFullResponse> notes, boolean hasMoreResults) {
        View view = view();
        if(view == null) return;
        for(NoteFullResponse note : notes) {
            if(note != null && note.getAttachedAssets() != null && note.getAttachedAssets().size() > 0) {
                for(AssetFullResponse asset : note.getAttachedAssets()){
                    // The video and audio test reads getAttachedMediaType, while the image test
                    // below reads getMediaType.
                    if(asset.getAttachedMediaType().equals(MediaType.VIDEO) || asset.getAttachedMediaType().equals(MediaType.AUDIO)) {
                        getVideoAssets().add(new ChatMediaAdapterModel(asset, note.getNoteId(), note.getNotableId(), note.getNotableType()));
                        getAllAssets().add(new ChatMediaAdapterModel(asset, note.getNoteId(), note.getNotableId(), note.getNotableType()));
                    }
                    else
                        if(asset.getMediaType().equals(MediaType.IMAGE)) {
                            // The suffix test is case-sensitive and needs no dot, so "photo.gif"
                            // matches but "photo.GIF" goes to the image list.
                            if (asset.getFileName().endsWith("gif")) {
                                getGifAssets().add(new ChatMediaAdapterModel(asset, note.getNoteId(), note.getNotableId(), note.getNotableType()));
                                getAllAssets().add(new ChatMediaAdapterModel(asset, note.getNoteId(), note.getNotableId(), note.getNotableType()));
                            } else {
                                getImagesAssets().add(new ChatMediaAdapterModel(asset, note.getNoteId(), note.getNotableId(), note.getNotableType()));
                                getAllAssets().add(new ChatMediaAdapterModel(asset, note.getNoteId(), note.getNotableId(), note.getNotableType()));
                            }
                        }
                }
            }
        }

        // Passes the whole accumulated list rather than just this page, so the view can replace
        // its content on each page.
        view.setMediaAssets(getAllAssets(), hasMoreResults);
    }

    /**
     * Shows loading, then sends the JSON unchanged; on success the view gets the server result
     * plus the same JSON string, and any non-valid status calls the error callback.
     */
    public void saveDnDSettings(final String newDnDSettingsJson) {
        View view = view();
        if(view == null) return;
        view.showLoading();
        AltazoApiHelper.set(view.getContext())
                .notificationApi()
                .performCreateOrUpdateBlockedNotification(
                        newDnDSettingsJson,
                        (status, result, exception, error) -> {
                            if(status == AltazoApiCall.Status.Valid)
                                view.onSuccessSavingNewDnDSettings(result, newDnDSettingsJson);
                            else
                                view.onErrorSavingNewDnDSettings();
                        });
    }

    /**
     * Starts member paging at offset zero with a fresh list, so each reload rebuilds the members
     * from scratch.
     */
    private void setChatDetailsData(AlbumFullResponse albumFullResponse) {
        View view = view();
        if(view == null) return;
        if(albumFullResponse == null) return;

        loadChatMembers(0, new ArrayList<>(), albumFullResponse);
    }

    /**
     * Loads members recursively in pages of 20 from skip, appending to the shared contactsList. It
     * recurses while the server reports more results, then hides progress and delivers the list.
     * Progress is shown again for every page.
     */
    private void loadChatMembers(final int skip, final List<ChatContactsAdapterModel> contactsList, final AlbumFullResponse albumResponse){
        View view = view();
        if(view == null) return;
        if(albumResponse == null) return;

        view.showLoadChatMembersProgress(true);

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .userPermissionsApi()
                .search(null, PermissionableType.ALBUM, albumResponse.getAlbumId(), null,
                        skip, 20, null, null, ((status, response, exception, error) -> {
                            if(status.equals(AltazoApiCall.Status.Valid)){
                                // the owner is not part of the permission list, so add it first unless it is the current user
                                if(skip == 0 && !albumResponse.getOwner().getAccountId().equals(UserDBEntity.loggedInId())){
                                    ChatContactsAdapterModel adapterModel = new ChatContactsAdapterModel();
                                    // The owner entry has no connection, so -1 marks its
                                    // connectionId; removeUserFromChat sends whatever connectionId
                                    // a row holds.
                                    adapterModel.connectionId = -1L;
                                    adapterModel.connectionAccountId = albumResponse.getOwner().getAccountId();
                                    adapterModel.imageUser = albumResponse.getOwner().getProfileImage();
                                    adapterModel.name = albumResponse.getOwner().getDisplay();
                                    adapterModel.country = albumResponse.getOwner().getLocationDisplay();
                                    adapterModel.userEntity = AltazoProxy.toUserEntity(albumResponse.getOwner());
                                    contactsList.add(adapterModel);
                                }
                                for(UserPermissionsResponse userPermissionsResponse : response.getItems()) {
                                    ChatContactsAdapterModel adapterModel = new ChatContactsAdapterModel();

                                    ConnectionResponse connectionResponse = userPermissionsResponse.getConnection();
                                    // Leaves the logged-in user out of the list; comparing
                                    // longValue avoids an identity comparison between two Long
                                    // objects.
                                    if(connectionResponse.getConnectionAccountId().longValue() != UserDBEntity.loggedInId().longValue()){
                                        adapterModel.connectionId = connectionResponse.getConnectionId();
                                        adapterModel.connectionAccountId = connectionResponse.getConnectionAccountId();
                                        adapterModel.imageUser = connectionResponse.getProfileImage();
                                        adapterModel.name = connectionResponse.getDisplay();
                                        adapterModel.country = connectionResponse.getLocationDisplay();
                                        adapterModel.userEntity = AltazoProxy.toUserEntity(connectionResponse);
                                        contactsList.add(adapterModel);
                                    }
                                }
                                // For example, a first page reporting a count of 20 with more
                                // results leads to the next call with skip 20.
                                if(response.hasMoreResults())
                                    loadChatMembers(skip + response.getCount().intValue(), contactsList, albumResponse);
                                else {
                                    view.showLoadChatMembersProgress(false);
                                    view.setContactsList(contactsList);
                                }
                            } else {
                                // If a page fails, the members gathered so far are still delivered
                                // and the progress indicator is hidden.
                                view.showLoadChatMembersProgress(false);
                                view.setContactsList(contactsList);
                            }

                        }));
    }

    /**
     * Unlike delete and remove, leaving has no owner check. After confirmation, a valid result
     * reuses chatDeleted, so the screen handles leaving the same way as deletion.
     */
    public void leaveChat() {
        View view = view();
        if(view == null) return;
        final Dialog dialog = DialogFactory.createConfirmDialog(view.getContext(),
                view.getContext().getString(R.string.are_you_sure),
                view.getContext().getString(R.string.confirm_leave_room),
                view.getContext().getString(R.string.cancel),
                view.getContext().getString(R.string.confirm));
        dialog.show();
        dialog.findViewById(R.id.btnSubscribe).setOnClickListener(v -> {
            dialog.dismiss();
            ChatManagerV3.getInstance().performLeaveChat(albumResponse.getAlbumId(), (status, response, exception, error) -> {
                if(status.equals(AltazoApiCall.Status.Valid))
                    view.chatDeleted(albumResponse);
            });
        });
    }

    /**
     * Each id string is parsed with Long.valueOf, so a non-numeric id throws NumberFormatException
     * before any request is sent.
     */
    public void addContact(List<String> ids) {
        View view = view();
        if(view == null) return;
        List<Long> contactsIds = new ArrayList<>();
        for(String id : ids)
            contactsIds.add(Long.valueOf(id));
        List<Long> groupIds = new ArrayList<>();
        for(ConnectionGroupShortResponse connectionGroupShortResponse :  albumResponse.getConnectionGroups()){
            groupIds.add(connectionGroupShortResponse.getConnectionGroupId());
        }
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performAddUsersToAlbum(
                        albumResponse.getAlbumId(),
                        true,
                        true,
                        true,
                        true,
                        contactsIds,
                        null,
                        null,
                        new IOnFinished<AltazoResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status, AltazoResponse result, AltazoException exception, Object... error) {
                                // On success the album is fetched again, which rebuilds the member
                                // list so the new users appear.
                                if (status == AltazoApiCall.Status.Valid){
                                    updateAlbum();
                                }
                            }
                        }
                );
    }

    /**
     * Refetches the cached album by id, replaces the cache and restarts member loading; the view's
     * album is not re-sent, and a failure shows a generic error toast.
     */
    private void updateAlbum() {
        View view = view();
        if(view == null) return;
        AltazoApiHelper.set(view.getContext()).albumApi()
                .performGetAlbum(
                        albumResponse.getAlbumId(),
                        ((status, result, exception, error) -> {
                            if (status == AltazoApiCall.Status.Valid){
                                albumResponse = result;
                                setChatDetailsData(albumResponse);
                            }
                            else
                                ToastHelp.textLong(R.string.errors_unexpected);
                        }));
    }

    /**
     * Owner-only, like deleteChat. After confirmation it sends the row's single connection id
     * together with every connection group id of the album, and on success it hands the same model
     * back to the view so that row can be dropped.
     */
    public void removeUserFromChat(ChatContactsAdapterModel adapterModel) {
        View view = view();
        if(view == null) return;
        if(albumResponse.getOwner().getAccountId().equals(UserDBEntity.loggedInId())){

            List<Long> groups = new ArrayList<>();
            for (ConnectionGroupShortResponse connectionGroupShortResponse : albumResponse.getConnectionGroups()) {
                groups.add(connectionGroupShortResponse.getConnectionGroupId());
            }

            final Dialog dialog = DialogFactory.createConfirmDialog(view.getContext(),
                    view.getContext().getString(R.string.are_you_sure),
                    view.getContext().getString(R.string.deleting_user_will_clear_history_and_remove_from_conversation),
                    view.getContext().getString(R.string.cancel),
                    view.getContext().getString(R.string.delete));
            dialog.show();
            dialog.findViewById(R.id.btnSubscribe).setOnClickListener(v -> {
                dialog.dismiss();

                ChatManagerV3.getInstance().performRemoveUsers(albumResponse.getAlbumId(), Collections.singletonList(adapterModel.connectionId), groups, (status, response, exception, error) -> {
                    if(status.equals(AltazoApiCall.Status.Valid))
                        view.userRemoved(adapterModel);
                });
            });

        }else {
            ToastHelp.textError("Error deleting chat: not owner");
        }
    }

    /**
     * Sends the album id and the new title with every other field argument null; on success the
     * view shows the title the server returns, not the argument, and a failure is ignored.
     */
    public void updateChatTitle(String s) {
        View view = view();
        if(view == null) return;
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performUpdateAlbum(
                        albumResponse.getAlbumId(),
                        s,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        (status, response, exception, error) -> {
                            if(status == AltazoApiCall.Status.Valid)
                                view.updateTitle(response.getTitle());
                        });

    }

    /**
     * Starts paging at offset zero with an empty accumulator that every page appends to.
     */
    public void loadCurrentDnDSettings(long albumId) {
        _loadCurrentDnDSettings(0, albumId, new ArrayList<>());
    }

    /**
     * Searches EVENT blocked notifications for this album, with the notable type built as "chat_"
     * plus the id, so album 42 gives "chat_42". Pages of LIMIT are requested at offsets 0, 50, 100
     * and so on while more results remain. A failure on any page drops the partial results and
     * calls the error callback.
     */
    private void _loadCurrentDnDSettings(final int currentIndex,
                                         final long albumId,
                                         final List<BlockedNotificationResponse> currentResponses) {
        View view = view();
        if(view == null) return;
        List<String> notableTypes = new ArrayList<String>();
        notableTypes.add("chat_" + Long.toString(albumId));
        List<Long> notableIds = new ArrayList<>();
        notableIds.add(albumId);
        final BlockedNotificationApiMap b = BlockedNotificationApiMap.EVENT;
        // Loading is shown again before every page request, not only before the first.
        view.showLoading();
        AltazoApiHelper.set(view.getContext())
                .notificationApi()
                .performSearchBlockedNotifications(notableTypes, null, null, null, null, notableIds, b,
                        true, currentIndex, LIMIT, (status, result, exception, error) -> {
                            if (status == AltazoApiCall.Status.Valid) {
                                currentResponses.addAll(result.getItems());
                                if(result.hasMoreResults())
                                    _loadCurrentDnDSettings(currentIndex + LIMIT, albumId, currentResponses);
                                else
                                    view.onLoadedCurrentDnDSettings(currentResponses);
                            } else {
                                view.onErrorLoadingCurrentDnDSettings();
                            }
                        });
    }
}
