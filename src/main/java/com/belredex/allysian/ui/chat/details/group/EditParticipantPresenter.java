package com.belredex.allysian.ui.chat.details.group;

import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Editing who takes part in a chat: the participants of the room (loaded from the server when a
 * room is given, else the list handed in) from which users can be taken out before saving.
 */
public class EditParticipantPresenter extends Presenter<EditParticipantPresenter.View> {

    private static final int PAGE_SIZE = 100;

    private final ChatRoomsRepository chatRoomsRepository;
    private final List<UserEntity> participants = new ArrayList<>();

    public EditParticipantPresenter(ChatRoomsRepository chatRoomsRepository) {
        this.chatRoomsRepository = chatRoomsRepository;
    }

    public void setParticipants(List<UserEntity> users) {
        participants.clear();
        if (users != null) {
            participants.addAll(users);
        }
        if (view() != null) {
            view().showParticipants(new ArrayList<>(participants));
        }
    }

    public void loadParticipants(String roomId) {
        if (view() == null || roomId == null) {
            return;
        }
        view().showLoadingProgress();
        loadParticipantsPage(roomId, 1, new ArrayList<>());
    }

    private void loadParticipantsPage(String roomId, int page, List<UserEntity> loaded) {
        subscriptions.add(chatRoomsRepository.getListParticipant(roomId, page, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<UserEntity> results = response == null ? null : response.results;
                    if (results != null) {
                        loaded.addAll(results);
                    }
                    if (results != null && !results.isEmpty() && response.next != null) {
                        loadParticipantsPage(roomId, page + 1, loaded);
                        return;
                    }
                    if (view() != null) {
                        view().hideLoadingProgress();
                    }
                    setParticipants(loaded);
                }, throwable -> {
                    if (view() != null) {
                        view().hideLoadingProgress();
                        view().showLoadingContactsError(throwable);
                    }
                }));
    }

    public void removeParticipant(UserEntity user) {
        for (int i = 0; i < participants.size(); i++) {
            if (user.user_id != null && user.user_id.equals(participants.get(i).user_id)) {
                participants.remove(i);
                break;
            }
        }
        if (view() != null) {
            view().showParticipants(new ArrayList<>(participants));
        }
    }

    public List<UserEntity> getParticipants() {
        return participants;
    }

    public interface View extends MvpView, ParticipantAdapterNew.Listener, ParticipantAdapterNew.ContactListener {
        void showParticipants(List<UserEntity> users);

        void showLoadingProgress();

        void hideLoadingProgress();

        void showLoadingContactsError(Throwable throwable);
    }
}
