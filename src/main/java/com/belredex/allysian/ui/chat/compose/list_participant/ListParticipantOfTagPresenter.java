package com.belredex.allysian.ui.chat.compose.list_participant;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.TagsRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.chat.details.group.ParticipantAdapterNew;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The users holding the picked tags (the people a tag-based chat would reach): loaded page by page
 * for the tags, their operator ("and"/"or") and whether non-friends may be included.
 */
public class ListParticipantOfTagPresenter extends Presenter<ListParticipantOfTagPresenter.View> {

    private final TagsRepository tagsRepository;
    private final List<UserEntity> users = new ArrayList<>();

    public ListParticipantOfTagPresenter(TagsRepository tagsRepository) {
        this.tagsRepository = tagsRepository;
    }

    public void loadUsers(List<Long> tagIds, String operator, boolean nonFriendRestrict, final int page) {
        View view = view();
        UserDBEntity user = UserDBEntity.get();
        if (view == null || user == null) {
            return;
        }
        StringBuilder tags = new StringBuilder();
        if (tagIds != null) {
            for (Long id : tagIds) {
                if (tags.length() > 0) {
                    tags.append(',');
                }
                tags.append(id);
            }
        }
        view.showLoadingProgress();
        subscriptions.add(Dependencies.getServerAPI()
                .getTargetUsers(user.user_id, tags.toString(), operator, page, nonFriendRestrict ? 0 : 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    View current = view();
                    if (current == null) {
                        return;
                    }
                    current.hideLoadingProgress();
                    if (page <= 1) {
                        users.clear();
                    }
                    if (response != null && response.results != null) {
                        users.addAll(response.results);
                    }
                    int total = response == null ? users.size() : Math.max(users.size(), response.count);
                    current.updateParticipantList(new ArrayList<>(users), users.size() < total, total);
                }, throwable -> {
                    if (view() != null) {
                        view().hideLoadingProgress();
                        view().showLoadingContactsError(throwable);
                    }
                }));
    }

    public interface View extends MvpView, ParticipantAdapterNew.Listener, ParticipantAdapterNew.ContactListener {
        void updateParticipantList(List<UserEntity> users, boolean hasNext, int total);

        void showLoadingProgress();

        void hideLoadingProgress();

        void showLoadingContactsError(Throwable throwable);
    }
}
