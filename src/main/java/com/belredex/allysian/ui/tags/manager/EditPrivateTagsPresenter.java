/*
 * Holds a tag list passed in by Intent and lets the bound view filter it by title while keeping a
 * selection across searches. It also deletes the selected tags on the server and builds a summary
 * text after users were added to tags. getIntentData loads the list and has to run before
 * searchTabs or callDeleteTag have anything to work on. The selection is filled through
 * addTagsSelected and removeTagsSelected and is read by callDeleteTag, searchTabs and
 * getIntentUsers. The delete call runs on the io scheduler and reports back on the main thread.
 */
package com.belredex.allysian.ui.tags.manager;

import android.content.Intent;
import android.os.Bundle;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.DeleteTagRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.TagsRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class EditPrivateTagsPresenter extends Presenter<EditPrivateTagsPresenter.View> {

    /**
     * Callbacks the presenter drives; each call is guarded by a null check on the bound view, so
     * nothing is shown while no view is bound.
     */
    interface View extends MvpView {

        void showContentUi(List<Tags> tagsList);

        void showLoadingUserUi();

        void showErrorUsersUi(Throwable throwable);

        void showTextIntentUi(String data);
    }

    /**
     * Working tag list; starts empty, is replaced by getIntentData, searched by searchTabs and
     * shortened after a successful delete.
     */
    private TagsRepository tagsRepository;
    private List<Tags> tags;

    /**
     * Tags the user picked, kept apart from the search result so a pick survives filtering;
     * getTagsSelected returns this same list, not a copy.
     */
    private List<Tags> tagsSelected;

    EditPrivateTagsPresenter(TagsRepository tagsRepository) {
        this.tagsRepository = tagsRepository;
        tags = new ArrayList<>();
        tagsSelected = new ArrayList<>();
    }

    public void getIntentData(Intent data) {
        View view = view();
        if (view != null) {
            // If the extras lack "arg_tag_obj", nothing is shown and the previous list stays in
            // place.
            Bundle mBundle = data.getExtras();
            if (mBundle != null && mBundle.containsKey("arg_tag_obj")) {
                tags = Parcels.unwrap(mBundle.getParcelable("arg_tag_obj"));
                if (tags != null && tags.size() > 0) {
                    // Clears the check flag on every unwrapped tag so the screen starts with
                    // nothing ticked, whatever state the sender left.
                    for (Tags t : tags)
                        t.isChecked = false;
                }

                if (tags != null && view != null)
                    view.showContentUi(tags);
            }
        }
    }

    void callDeleteTag() {
        // The request carries the selected ids as strings, e.g. tagIds 5 and 12 become "5" and
        // "12"; an empty selection still sends a request with an empty list.
        final List<String> tagIdList = new ArrayList<>();
        for (Tags tag : tagsSelected) {
            tagIdList.add(String.valueOf(tag.tagId));
        }

        // The view is read once here and captured by both callbacks; the request is kept in
        // subscriptions, so unbinding the view cancels it and no callback reaches a gone view.
        View view = view();
        if (view != null)
            view.showLoadingUserUi();
        subscriptions.add(tagsRepository.callDeleteTag(
                getUserId(),
                new DeleteTagRequest(tagIdList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(messageEntity -> {
            if (view != null) {
                // removeAll matches by equals and uses the selection as it stands when the
                // response arrives; the selection is then cleared and the shortened list redrawn.
                tags.removeAll(tagsSelected);
                tagsSelected.clear();
                view.showContentUi(tags);
            }
        }, throwable -> {
            if (view != null)
                view.showErrorUsersUi(throwable);
        }));
    }

    public void getIntentUsers(Intent data) {
        View view = view();
        if (view != null) {
            Bundle mBundle = data.getExtras();
            // Both extras are required; with either one missing the method shows nothing.
            if (mBundle != null && mBundle.containsKey("arg_user_obj") && mBundle.containsKey("arg_tag_obj")) {
                List<UserEntity> userEntities = Parcels.unwrap(mBundle.getParcelable("arg_user_obj"));
                List<Tags> tagsList = Parcels.unwrap(mBundle.getParcelable("arg_tag_obj"));
                int count_index = 0;
                StringBuilder stringBuilder = new StringBuilder();
                // Lists at most the first two names, the rest is summarized as a count
                for (UserEntity userEntity : userEntities) {
                    if (count_index < 2) {
                        stringBuilder.append(userEntity.first_name).append(" ").append(userEntity.last_name);
                        // With three users A, B, C this appends "A, B" and breaks on the second;
                        // with two it puts the and-text between them and breaks on the second;
                        // with one it breaks right after the first name.
                        if (userEntities.size() > 2 && count_index < 1)
                            stringBuilder.append(", ");
                        else if (userEntities.size() > 1 && count_index < 1)
                            stringBuilder.append(view.getContext().getText(R.string.and));
                        else break;
                    }
                    count_index += 1;

                }
                // With five users the and-more text gets 3, two users get the plural verb text,
                // and one user gets the singular.
                if (userEntities.size() > 2)
                    stringBuilder.append(String.format(view.getContext().getString(R.string.private_tag_text_and_more, userEntities.size() - 2)));
                else if (userEntities.size() > 1)
                    stringBuilder.append(view.getContext().getText(R.string.txt_were));
                else
                    stringBuilder.append(view.getContext().getText(R.string.txt_was));

                // Appends the number of selected tags through the format resource.
                stringBuilder.append(String.format(view.getContext().getString(R.string.private_tag_text_successfully), tagsSelected.size()));

                // Ticks, in the incoming list, each selected tag found there by equals; selected
                // tags missing from that list are skipped.
                for (Tags tag : tagsSelected) {
                    int i = tagsList.indexOf(tag);
                    if (i != -1) {
                        Tags t = tagsList.get(i);
                        t.isChecked = true;
                        tagsList.set(i, t);
                    }
                }

                if (view != null) {
                    view.showTextIntentUi(stringBuilder.toString());
                    view.showContentUi(filterPrivateTags(tagsList));
                }
            }
        }
    }

    /**
     * Keeps only entries whose type is exactly "tag" and that have a tag_category; null or empty
     * input yields a new empty list.
     */
    private List<Tags> filterPrivateTags(List<Tags> fullList) {
        List<Tags> finalList = new ArrayList<>();
        if (fullList != null && fullList.size() > 0) {
            for (Tags tags : fullList) {
                if (tags.type.equals("tag") && tags.tag_category != null)
                    finalList.add(tags);
            }
        }
        return finalList;
    }

    /**
     * Rebuilds the check flags on the shared tag objects from the selection, matching by tagId,
     * then keeps tags whose title contains the key ignoring case; an empty key keeps every tag.
     */
    public void searchTabs(CharSequence key) {
        List<Tags> newTags = new ArrayList<>();
        if (tags != null && tags.size() > 0) {
            for (Tags tag : tags) {
                tag.isChecked = false;
                if (tagsSelected.size() > 0) {
                    for (Tags tagSelected : tagsSelected) {
                        if (tagSelected.tagId == tag.tagId)
                            tag.isChecked = true;

                    }
                }
                if (tag.title.toLowerCase().contains(key.toString().toLowerCase()))
                    newTags.add(tag);
            }
        }
        View view = view();
        if (view != null)
            view.showContentUi(newTags);
    }

    List<Tags> getTagsSelected() {
        return tagsSelected;
    }

    void addTagsSelected(Tags tag) {
        tagsSelected.add(tag);
    }

    void removeTagsSelected(Tags tag) {
        // Removes the first equal element only; a tag not in the selection is ignored.
        if (tagsSelected.contains(tag))
            tagsSelected.remove(tag);
    }

    /**
     * The delete request uses the id from the locally stored user record.
     */
    private String getUserId() {
        return UserDBEntity.get().user_id;
    }
}
