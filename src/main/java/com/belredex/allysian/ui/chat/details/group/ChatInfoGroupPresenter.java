package com.belredex.allysian.ui.chat.details.group;

import com.belredex.allysian.data.api.models.SnoozeChatRoomRequest;
import com.belredex.allysian.data.api.models.SnoozeChatRoomResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.AssetData;
import com.belredex.allysian.data.entities.ChatMessage;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.Title;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.chat.details.AudioAdapter;
import com.belredex.allysian.ui.chat.details.PhotoAdapter;
import com.belredex.allysian.ui.chat.details.VideoAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The group chat info screen: loads the room's participants (its detail), renames, snoozes, locks,
 * explodes, leaves and deletes the room through the chat rooms repository, and keeps the tags of
 * the room that the screen shows.
 */
public class ChatInfoGroupPresenter extends Presenter<ChatInfoGroupPresenter.View> {

    private static final int PARTICIPANTS_LIMIT = 100;
    private static final int SNOOZE_DURATION = 4;

    private final ChatRoomsRepository chatRoomsRepository;
    private ChatRoomItem chatRoom;

    public ChatInfoGroupPresenter(ChatRoomsRepository chatRoomsRepository) {
        this.chatRoomsRepository = chatRoomsRepository;
    }

    private String userId() {
        UserDBEntity user = UserDBEntity.get();
        return user == null ? null : user.user_id;
    }

    /** The room the screen shows: its detail keeps the room's owner, title and mode beside the loaded participants. */
    public void setChatRoom(ChatRoomItem room) {
        chatRoom = room;
    }

    /** Loads the room's participants and shows them as the room's detail. */
    public void getChatRoomDetail(String roomId) {
        if (view() == null || roomId == null) return;
        subscriptions.add(chatRoomsRepository.getListParticipant(roomId, 1, PARTICIPANTS_LIMIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    View view = view();
                    if (view == null) return;
                    List<UserEntity> users = response == null || response.results == null
                            ? new ArrayList<>() : response.results;
                    if (chatRoom == null) {
                        chatRoom = new ChatRoomItem();
                        chatRoom.room_id = roomId;
                    }
                    chatRoom.users = new ArrayList<>(users);
                    chatRoom.total_participants = response == null ? users.size() : Math.max(users.size(), response.count);
                    view.updateParticipantList(users);
                    view.updateUIDetail(chatRoom);
                }, throwable -> {
                    if (view() != null) view().showLoadingContactsError();
                }));
    }

    /** The room's tags (a tag-based room keeps them in its item) are shown in the tags list. */
    public void loadListTag(String roomId) {
        View view = view();
        if (view == null) return;
        List<Tags> tags = chatRoom != null && chatRoom.selectedTags != null ? chatRoom.selectedTags : new ArrayList<>();
        view.showTagList(tags, chatRoom == null ? null : chatRoom.tag_operator, chatRoom == null ? null : chatRoom.owner);
        getChatRoomDetail(roomId);
    }

    /** The room's shared media: the pictures of its messages (the history comes newest first); a room with none shows the empty state. */
    public void getAsset(String roomId) {
        String userId = userId();
        if (view() == null || userId == null) return;
        subscriptions.add(chatRoomsRepository.getChatHistory(userId, roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    View view = view();
                    if (view == null) return;
                    List<AssetData> assets = new ArrayList<>();
                    for (ChatMessage message : response == null || response.results == null ? new ArrayList<ChatMessage>() : response.results) {
                        if (message.assets != null) assets.addAll(message.assets);
                    }
                    view.updateAsset(assets);
                    if (assets.isEmpty()) view.showNoAsset();
                }, throwable -> {
                    if (view() != null) view().showNoAsset();
                }));
    }

    public void updateRoomTitle(String title, String roomId) {
        String userId = userId();
        if (view() == null || userId == null) return;
        subscriptions.add(chatRoomsRepository.updateRoomTitle(userId, roomId, new Title(title))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    if (chatRoom != null) chatRoom.title = title;
                    if (view() != null) view().showUpdatedRoomTitleUi();
                }, throwable -> {
                    if (view() != null) view().showUpdateTitleErrorUi(throwable);
                }));
    }

    public void explodeChatRoom(ChatRoomItem roomItem) {
        String userId = userId();
        if (view() == null || userId == null || roomItem == null) return;
        subscriptions.add(chatRoomsRepository.explodeChatRoom(userId, roomItem.room_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view() != null) view().updateChatRoomsUIAfterExplode(roomItem);
                }, throwable -> {
                    if (view() != null) view().showLoadingChatRoomsError(throwable);
                }));
    }

    public void leaveRoom(String roomId) {
        String userId = userId();
        if (view() == null || userId == null) return;
        subscriptions.add(chatRoomsRepository.leaveChatRoom(userId, roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view() != null) view().leaveRoomSuccessFully();
                }, throwable -> {
                    if (view() != null) view().showErrorMessage(throwable);
                }));
    }

    public void deleteChatRoom(ChatRoomItem roomItem) {
        String userId = userId();
        if (view() == null || userId == null || roomItem == null) return;
        subscriptions.add(chatRoomsRepository.deleteChatRoom(userId, roomItem.room_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view() != null) view().updateChatRoomsUIAfterDelete(roomItem);
                }, throwable -> {
                    if (view() != null) view().showLoadingChatRoomsError(throwable);
                }));
    }

    public void snoozeChatRoom(ChatRoomItem roomItem) {
        String userId = userId();
        if (view() == null || userId == null || roomItem == null) return;
        subscriptions.add(chatRoomsRepository.snoozeChatRoom(userId, roomItem.room_id, new SnoozeChatRoomRequest(SNOOZE_DURATION))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view() != null) view().updateChatRoomsUIAfterSnoozed(roomItem, response == null ? null : response.room);
                }, throwable -> {
                    if (view() != null) view().showLoadingChatRoomsError(throwable);
                }));
    }

    public void unSnoozeChatRoom(ChatRoomItem roomItem) {
        String userId = userId();
        if (view() == null || userId == null || roomItem == null) return;
        subscriptions.add(chatRoomsRepository.unSnoozeChatRoom(userId, roomItem.room_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view() != null) view().updateChatRoomsUIAfterUnSnoozed(roomItem, response == null ? null : response.room);
                }, throwable -> {
                    if (view() != null) view().showLoadingChatRoomsError(throwable);
                }));
    }

    /** Locking keeps new participants out; the server keeps it, and its answer's room carries the state. */
    public void lockChatRoom(String roomId) {
        setLocked(roomId, true);
    }

    public void unLockChatRoom(String roomId) {
        setLocked(roomId, false);
    }

    private void setLocked(String roomId, boolean locked) {
        String userId = userId();
        if (view() == null || userId == null) return;
        subscriptions.add((locked ? chatRoomsRepository.lockChatRoom(userId, roomId) : chatRoomsRepository.unLockChatRoom(userId, roomId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    View view = view();
                    if (view == null) return;
                    if (locked) {
                        view.updateChatRoomAfterLock(response.room);
                    } else {
                        view.updateChatRoomAfterUnLock(response.room);
                    }
                }, throwable -> {
                    if (view() != null) view().showLoadingChatRoomsError(throwable);
                }));
    }

    /** Opens the one-to-one chat with the first user; mode is that of a one-to-one room. */
    public void checkExistRoom(String mode, List<UserEntity> users) {
        com.belredex.allysian.ui.chat_v3.ChatManagerV3.getInstance().openOneToOneChat(null, users.get(0));
    }

    /** Loads one page of the room's participants. */
    public void getListParticipant(String roomId, int page) {
        if (view() == null || roomId == null) return;
        subscriptions.add(chatRoomsRepository.getListParticipant(roomId, page, PARTICIPANTS_LIMIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view() != null) {
                        view().updateParticipantList(response == null || response.results == null
                                ? new ArrayList<>() : response.results);
                    }
                }, throwable -> {
                    if (view() != null) view().showLoadingContactsError();
                }));
    }

    /**
     * Takes users out of the room. The room's participants are kept here, so the list shown drops
     * them at once.
     */
    public void removeParticipant(String roomId, List<String> userIds) {
        View view = view();
        if (view == null || chatRoom == null || chatRoom.users == null || userIds == null) return;
        List<UserEntity> kept = new ArrayList<>();
        for (UserEntity user : chatRoom.users) {
            if (!userIds.contains(user.user_id)) {
                kept.add(user);
            }
        }
        chatRoom.users = kept;
        chatRoom.total_participants = kept.size();
        view.updateParticipantList(kept);
    }

    /** A tag-based room got new tags (and operator): the room item keeps them and the screen redraws. */
    public void updateTagsDynamicRomChat(ChatRoomItem roomItem, com.belredex.allysian.data.api.models.EditChatRoomRequest request) {
        View view = view();
        if (view == null || roomItem == null) return;
        if (request != null) {
            roomItem.tag_operator = request.tag_operator;
        }
        chatRoom = roomItem;
        view.updateTagsDynamicRomChat(roomItem);
    }

    public interface View extends MvpView, ParticipantAdapterNew.Listener, ParticipantAdapterNew.ContactListener,
            PhotoAdapter.ItemClickListener, AudioAdapter.ItemClickListener, VideoAdapter.ItemClickListener {
        void updateUIDetail(ChatRoomItem chatRoomItem);

        void updateTagsDynamicRomChat(ChatRoomItem chatRoomItem);

        void showErrorMessage();

        void updateAsset(List<AssetData> assetDataList);

        void setVisible(boolean flag);

        void showUpdatedRoomTitleUi();

        void showUpdateTitleErrorUi(Throwable error);

        void deleteRoomSuccess();

        void showLoadingChatRoomsError(Throwable error);

        void updateChatRoomsUIAfterExplode(ChatRoomItem chatRoomItem);

        void updateChatRoomsUIAfterSnoozed(ChatRoomItem chatRoomItem, SnoozeChatRoomResponse.Room roomResponse);

        void updateChatRoomsUIAfterUnSnoozed(ChatRoomItem chatRoomItem, SnoozeChatRoomResponse.Room roomResponse);

        void updateChatRoomAfterLock(ChatRoomItem chatRoomItem);

        void updateChatRoomAfterUnLock(ChatRoomItem chatRoomItem);

        void showNoAsset();

        void showDeleteCompelete();

        void updateParticipantList(List<UserEntity> participants);

        void showLoadingContactsError();

        void leaveRoomSuccessFully();

        void updateChatRoomsUIAfterDelete(ChatRoomItem chatRoomItem);

        void openChatRoom(ChatRoomItem chatRoomItem);

        void showErrorMessage(Throwable error);

        void showTagList(List<Tags> listTag, String tag_operator, String owner);
    }
}
