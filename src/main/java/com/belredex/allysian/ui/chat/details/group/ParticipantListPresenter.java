/*
 * Loads a chat room's participants one page at a time from the repository and passes each page, or
 * a failure, to whatever view is attached. The fetch runs on the IO scheduler and its results come
 * back on the Android main thread, so view methods run on the UI thread. The presenter can also
 * open a one-to-one chat with a chosen user.
 */
package com.belredex.allysian.ui.chat.details.group;

import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.event_bus.broadcast.ListenerLockChat;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.chat_v3.ChatManagerV3;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class ParticipantListPresenter extends Presenter<ParticipantListPresenter.View> {

    private ChatRoomsRepository chatRoomsRepository;

    @Inject
    public ParticipantListPresenter(ChatRoomsRepository chatRoomsRepository) {
        this.chatRoomsRepository = chatRoomsRepository;
    }

    /**
     * Requests pages of 30 entries. hasNext is true whenever the response carries a next
     * reference, so a room of 75 members gives true for pages 1 and 2 and false for page 3.
     */
    void getListParticipant(String chatroomId, int page) {
        // Every callback reads the currently attached view when it runs;
        // each use is null-checked because no view may be attached.
        final View view = view();
        chatRoomsRepository.getListParticipant(chatroomId, page, 30)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view() != null) {
                        view().showLoadingProgress();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null response or null results list counts as a failure, reported with a
                    // null throwable. The progress indicator is hidden on success, on an empty
                    // reply and on error.
                    if (response != null && response.results != null) {
                        if (view() != null) {
                            view().hideLoadingProgress();
                            view().updateParticipantList(response.results, response.next != null, response.count);
                        }
                    } else {
                        if (view() != null) {
                            view().hideLoadingProgress();
                            view().showLoadingContactsError(null);
                        }
                    }
                }, e -> {
                    if (view() != null) {
                        view().hideLoadingProgress();
                        view().showLoadingContactsError(e);
                    }
                });
    }

    /**
     * The view also takes the adapter's listeners and the lock listener, so one implementing class
     * handles list clicks and chat-lock events.
     */
    public interface View extends MvpView, ParticipantAdapterNew.ContactListener, ParticipantAdapterNew.Listener, ListenerLockChat.ListenerLock {

        void showErrorMessage(Throwable e);

        void updateParticipantList(List<UserEntity> contacts, boolean hasNext, int total);

        void showLoadingProgress();

        void hideLoadingProgress();

        void showLoadingContactsError(Throwable e);

        void openChatRoom(ChatRoomItem chatRoomItem);
    }

    /**
     * Precondition: users must not be empty. Only the first user is read, and mode is ignored.
     */
    public void checkExistRoom(String mode, List<UserEntity> users) {
        ChatManagerV3.getInstance().openOneToOneChat(null, users.get(0));
    }

    public void getChannelInfo(Integer channel) {
        final View view = view();
    }

    public void removeUserFromGroup(UserEntity user, Integer groupId, String clientGroupId) {
    }
}
