/*
 * Drives a chat conversation screen. It reads either an existing room or a pending room-creation
 * request from the launching intent, then loads history, sends, edits and deletes messages, and
 * renames the room through ChatRoomsRepository, reporting each result to the attached View on the
 * main thread. Photos follow a chain: sendPhotos starts one upload per photo, and every finished
 * upload passes through onNextUploadPhoto. Once the count reaches the photo count, the collected
 * assets are either sent into the existing room or attached to the first message of a new room.
 * The fields chatRoomRequest, assets, photos, caption and finishedUploads are shared by these
 * steps, and most calls read chatRoomItem, so loadRoom or a room creation must have set it first.
 */
package com.belredex.allysian.ui.chat.conversations;

import android.content.Intent;
import android.os.Bundle;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ChatMessageAsset;
import com.belredex.allysian.data.api.models.CreateChatRoomRequest;
import com.belredex.allysian.data.api.models.SendChatMessageRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatMessage;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.Title;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.event_bus.socket.listener.ChatEventListener;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.listener.ListenerHandleMesssageError;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.parceler.Parcels;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import ul.helpers.imagepicker.MediaItem;

/**
 * Holds per-screen state between calls; a non-null chatRoomRequest means the room still has to be
 * created on the server.
 */
class ConversationPresenter extends Presenter<ConversationPresenter.View> {
    private ServerAPI serverAPI;
    private ChatRoomsRepository chatRoomsRepository;
    private ChatRoomItem chatRoomItem;
    private CreateChatRoomRequest chatRoomRequest;
    private List<MediaItem> photos;
    private String caption = null;

    /**
     * Asset ids collected from finished uploads for the next outgoing message; set to null after a
     * room is created, and recreated by sendPhotos.
     */
    private List<ChatMessageAsset> assets = new ArrayList<>();
    /**
     * Taken from the room's dynamic_tags, or from the intent extra when the room gives none.
     */
    private List<Long> selectedTagIds = null;
    /**
     * Counts uploads of the current batch that have ended, successfully or not; sendPhotos resets
     * it to zero.
     */
    private int finishedUploads = 0;
    private UserDBEntity currentUser;

    ConversationPresenter(ChatRoomsRepository chatRoomsRepository) {
        this.chatRoomsRepository = chatRoomsRepository;
        serverAPI = Dependencies.getServerAPI();
        currentUser = UserDBEntity.get();
    }

    /**
     * Two modes: an "arg_create_room" extra starts room creation with the passed photos, while
     * otherwise an existing room is shown. An intent without extras does nothing.
     */
    void loadRoom(Intent intent) {
        View view = view();
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        if (bundle.containsKey("arg_create_room")) {
            photos = bundle.getParcelableArrayList("PhotosManagerActivity.MEDIA_LIST");
            chatRoomRequest = Parcels.unwrap(bundle.getParcelable("arg_create_room"));
            createRoomWithPhotos();
        } else {
            if (bundle.containsKey("ARG_CHAT_ROM_ITEM_OBJ")) {
                ChatRoomItem tags = Parcels.unwrap(bundle.getParcelable("ARG_CHAT_ROM_ITEM_OBJ"));
                // An already known room, for example one just created here, is not replaced by the
                // intent's copy when loadRoom runs again.
                if (chatRoomItem == null) {
                    chatRoomItem = tags;
                }
            }
            if (view != null && chatRoomItem != null) {
                view.showRoomUi(chatRoomItem);
                selectedTagIds = chatRoomItem.dynamic_tags;
            }
            bundle.containsKey("SelectingTagsActivity.FILTER");
            if (selectedTagIds == null && bundle.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS")) {
                selectedTagIds = (ArrayList) bundle.getSerializable("SelectingTagsActivity.SELECTED_TAGS_IDS");
            }
        }
    }

    void loadMessages() {
        View view = view();
        // Needs chatRoomItem to be set, since its room_id selects the history.
        subscriptions.add(chatRoomsRepository.getChatHistory(currentUser.user_id, chatRoomItem.room_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null) view.showGetMessagesLoadingUi();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(getChatHistoryResponse -> {
                    // The result list is reversed in place before display, so results [c, b, a]
                    // are shown as [a, b, c].
                    Collections.reverse(getChatHistoryResponse.results);
                    return getChatHistoryResponse.results;
                })
                .subscribe(generalResponse -> {
                    if (view != null) view.showMessages(generalResponse);
                }, throwable -> {
                    if (view != null) view.showLoadingMessagesErrorUi(throwable);
                }));
    }

    private void createChatRoom() {
        View view = view();
        // The uploaded assets, possibly none, become part of the first message.
        chatRoomRequest.first_message.assets = assets;
        // No tags and an empty user list mark the room for all users with dynamic status; any tags
        // or at least one user gives all_users = 0. The users list must not be null here.
        if (chatRoomRequest.tags == null && chatRoomRequest.users.size() < 1){
            chatRoomRequest.all_users = 1;
            chatRoomRequest.dynamic_status = true;
        } else {
            chatRoomRequest.all_users = 0;
        }
        subscriptions.add(chatRoomsRepository.createChatRoom(currentUser.user_id, chatRoomRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null) view.showSendMessageLoadingUi();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The new room is stored and the pending request cleared only while a view is
                    // attached.
                    if (view != null) {
                        chatRoomItem = response.room;
                        chatRoomItem.isExits = true;
                        view.showRoomUi(chatRoomItem);
                        // Type 1 marks a photo message, so the upload progress UI is closed as
                        // well.
                        if (1 == chatRoomRequest.first_message.type)
                            view.showUploadPhotosSuccessUi();
                        // Clearing the request makes later photo batches go to sendNewMessage in
                        // this room instead of creating another room.
                        chatRoomRequest = null;
                        assets = null;
                    }
                }, throwable -> {
                    if (view != null) view.showToastMessage(view.getContext().getString(R.string.cant_create_chat_room));
                }));
    }

    private void createRoomWithPhotos() {
        assets = new ArrayList<>();
        // Without photos the room is created at once; otherwise creation waits until the uploads
        // have ended.
        if (photos == null || photos.isEmpty()) {
            createChatRoom();
        } else {
            if (chatRoomRequest.first_message != null) {
                // When the request has no first message, caption keeps its previous value.
                caption = chatRoomRequest.first_message.message;
            }

            sendPhotos(photos, caption);
        }
    }

    /**
     * Builds the creation request from chatRoomItem, which must be set, and marks the first
     * message as a photo message before the uploads start.
     */
    void createRoomWithPhotos(List<MediaItem> photos, String caption) {
        assets = new ArrayList<>();
        createChatRoomRequest(caption, "");
        chatRoomRequest.first_message.type = 1;

        sendPhotos(photos, caption);
    }

    void sendPhotos(List<MediaItem> photos, String caption) {
        this.photos = photos;
        this.caption = caption;
        assets = new ArrayList<>();
        finishedUploads = 0;
        View view = view();
        if (view != null) {
            view.showUploadPhotosLoadingUi(0, photos.size());
        }

        // Observable.from emits the list synchronously, so every upload is started here, one per
        // photo, before the local message is added.
        Observable.from(photos).subscribe(mediaItem -> uploadPhoto(FileUtils.getImageToUpload(view != null ? view.getContext() : null, mediaItem)));

        if (view != null) {
            // A placeholder photo message with an empty id appears immediately, before any upload
            // has finished.
            ChatMessage message = ChatMessage.createPhotosMessage(this.photos, caption);
            message.id = "";
            view.addNewLocalMessage(message);
        }
    }

    private void uploadPhoto(String imagePath) {
        View view = view();
        // A null path comes from FileUtils.getImageToUpload for a photo that cannot be prepared.
        if (imagePath == null) {
            // The photo could not be read or copied for upload; it counts as a failed upload.
            if (view != null) {
                view.showUploadPhotosErrorUi(null);
            }
            onNextUploadPhoto();
            return;
        }
        String randomMessageId = UUID.randomUUID().toString();
        RequestBody requestBody = generateFileRequestBody(new File(imagePath), randomMessageId);
        subscriptions.add(
                serverAPI.uploadAsset(requestBody)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> {
                            if (view != null) {
                                // Progress is shown as uploaded assets so far out of the total,
                                // for example 1 of 3 when the second upload starts.
                                view.showUploadPhotosLoadingUi(assets.size(), photos.size());
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(uploadAssetResponse -> {
                            // The asset is stored with its server id and a fresh random id,
                            // distinct from the one sent in the form.
                            assets.add(new ChatMessageAsset(uploadAssetResponse.asset.asset_id, UUID.randomUUID().toString()));
                            onNextUploadPhoto();
                        }, throwable -> {
                            if (view != null) {
                                view.showUploadPhotosErrorUi(throwable);
                            }
                            // A failed upload still counts toward completion, so the photos
                            // that did upload are still sent.
                            onNextUploadPhoto();
                        })
        );
    }

    private void onNextUploadPhoto() {
        View view = view();
        // Every finished upload is counted, failed or not, so the message is sent with the
        // assets that did upload; when none did, nothing is sent.
        finishedUploads++;
        // With 3 photos where one upload fails, the third finished upload brings the count to 3
        // with 2 assets, so the message goes out with those 2.
        if (finishedUploads == photos.size() && !assets.isEmpty()) {
            // A null request means the room already exists, so the photos are sent as a type 1
            // message; otherwise the room is created with them.
            if (chatRoomRequest == null) {
                if (view != null) {
                    view.showUploadPhotosSuccessUi();
                }
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.message = caption;
                sendNewMessage(chatMessage, 1);
            } else {
                createChatRoom();
            }
        }
    }

    void createRoomWithMessage(String firstMessage, String roomTitle) {
        // createChatRoomRequest reads chatRoomItem, so nothing happens without a room.
        if (chatRoomItem != null) {
            createChatRoomRequest(firstMessage, roomTitle);
            createChatRoom();
        }
    }

    private void createChatRoomRequest(String firstMessage, String roomTitle) {
        List<Long> tagIds = new ArrayList<>();
        // Tag ids come from the room's selected tags; a null or empty list leaves tagIds empty.
        if(chatRoomItem.selectedTags != null && chatRoomItem.selectedTags.size() > 0) {
            for (Tags appTag : chatRoomItem.selectedTags) {
                tagIds.add(Long.valueOf(appTag.tagId));
            }
        }

        // With tags, the request also carries the room's tag_operator and the flag true; without
        // them, only title, mode, user ids and first message are set.
        if (tagIds.size() > 0) {
            chatRoomRequest = new CreateChatRoomRequest(roomTitle, chatRoomItem.mode, tagIds, DataMapper.getUserIds(chatRoomItem.users), firstMessage, chatRoomItem.tag_operator, true);
        } else {
            chatRoomRequest = new CreateChatRoomRequest(roomTitle, chatRoomItem.mode, DataMapper.getUserIds(chatRoomItem.users), firstMessage);
        }
    }

    void sendNewMessage(ChatMessage chatMessage, int messageType) {
        View view = view();
        SendChatMessageRequest chatMessageRequest = new SendChatMessageRequest();
        chatMessageRequest.message = chatMessage.message;

        // A message with assets gets an empty message_id, while a text-only one gets a random
        // UUID.
        if (assets != null && assets.size() > 0) {
            chatMessageRequest.message_id = "";
            chatMessageRequest.assets = assets;
        } else {
            chatMessageRequest.message_id = UUID.randomUUID().toString();
        }
        chatMessageRequest.type = messageType;
        subscriptions.add(chatRoomsRepository.sendChatMessage(currentUser.user_id, chatRoomItem.room_id, chatMessageRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null) {
                        view.showSendMessageLoadingUi();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Clearing after success keeps the same assets from being attached to the next
                    // text message.
                    if (assets != null) {
                        assets.clear();
                    }
                    if (view != null) {
                        view.addNewMessage(response.message, true, false);
                        // Type 1 is the photo message type, so the upload progress UI is closed
                        // too.
                        if (1 == messageType)
                            view.showUploadPhotosSuccessUi();
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showSendMessageErrorUi(throwable, messageType, chatMessage);
                    }
                }));
    }

    void updateChatRoom() {
        if (chatRoomItem != null) {
            subscriptions.add(chatRoomsRepository.updateChatRoom(currentUser.user_id, chatRoomItem.room_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(generalResponse -> {
                        Timber.d("Update chat room successfully");
                    }, throwable -> {
                        Timber.d("Update chat room error.");
                    }));
        }
    }

    void updateRoomTitle(String title) {
        View view = view();
        // Without a room id no server call is made; the view gets the title to show instead.
        if (chatRoomItem.room_id == null) {
            if (view != null) {
                view.showChangeTitleUi(title);
            }
        } else {
            subscriptions.add(chatRoomsRepository.updateRoomTitle(currentUser.user_id, chatRoomItem.room_id, new Title(title))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(updateRoomTitleResponse -> {
                        if (view != null) view.showUpdatedRoomTitleUi();
                    }, throwable -> {
                        if (view != null) view.showUpdateTitleErrorUi(throwable);
                    }));
        }
    }

    private RequestBody generateFileRequestBody(File file, String randomMessageId) {
        // The photo is sent as an image/jpeg "file" part under its file name, next to a
        // "message_id" field.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestFile)
                .addFormDataPart("message_id", randomMessageId)
                .build();
    }

    void editMessage(ChatMessage chatMessage) {
        final View view = view();

        SendChatMessageRequest chatMessageRequest = new SendChatMessageRequest();
        // Photo messages (type 1) keep their text in data.caption instead of message.
        if (chatMessage.type == 1) {
            chatMessageRequest.message = chatMessage.data.caption;
        } else {
            chatMessageRequest.message = chatMessage.message;
        }



        // The call uses the message author's user id, not the current user's.
        subscriptions.add(chatRoomsRepository.editMessage(
                chatMessage.user.user_id, chatRoomItem.room_id, chatMessage.id, chatMessageRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (view != null) {
                                view.updateMessageAdapter(chatMessage);
                            }
                        }, throwable -> {
                            if (view != null) {
                                view.showLoadingMessagesErrorUi(throwable);
                            }
                        }
                ));
    }

    void deleteMessage(ChatMessage chatMessage) {
        final View view = view();

        subscriptions.add(chatRoomsRepository.deleteMessage(
                chatMessage.user.user_id, chatRoomItem.room_id, chatMessage.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (view != null) {
                                view.deleteMessageAdapter(chatMessage);
                            }
                        }, throwable -> {
                            if (view != null) {
                                view.showLoadingMessagesErrorUi(throwable);
                            }
                        }
                ));
    }

    /**
     * Callbacks the presenter invokes on the main thread; each is skipped when no view is
     * attached.
     */
    public interface View extends MvpView, ChatEventListener, ListenerHandleMesssageError, MessageAdapter.MessageOptionsListener {
        void showGetMessagesLoadingUi();

        void showLoadingMessagesErrorUi(Throwable throwable);

        void showMessages(List<ChatMessage> messages);

        void showSendMessageErrorUi(Throwable throwable, int type, ChatMessage chatMessage);

        void showRoomUi(ChatRoomItem chatRoomItem);

        void showChangeTitleUi(String title);

        void showUpdateTitleErrorUi(Throwable throwable);

        void showUpdatedRoomTitleUi();

        void showUploadPhotosSuccessUi();

        void showUploadPhotosErrorUi(Throwable throwable);

        void showErrorMessage();

        void showSendMessageLoadingUi();

        void showUploadPhotosLoadingUi(int start, int end);

        void addNewLocalMessage(ChatMessage message);

        void updateMessageAdapter(ChatMessage chatMessage);

        void deleteMessageAdapter(ChatMessage chatMessage);

        void showToastMessage(String message);

        void addNewMessage(ChatMessage chatMessage, boolean isNotify, boolean isMoveEnd);
    }
}
