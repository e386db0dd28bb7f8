package com.belredex.allysian.ui.nearby;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.Presenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the location tags of the places filter, filters them by category title, and counts the
 * users the selected tags reach.
 */
public class NearbyPlacesLocationFilterListPresenter extends Presenter<NearbyPlacesLocationFilterListActivityView>
        implements INearbyPlacesLocationFilterListPresenter {

    private final GetBrandingColor getBrandingColor;
    private final TagsDataRepository tagsDataRepository;
    private List<Tags> tagsList = new ArrayList<>();
    private String brandingColor;

    public NearbyPlacesLocationFilterListPresenter(GetBrandingColor getBrandingColor, TagsDataRepository tagsDataRepository) {
        this.getBrandingColor = getBrandingColor;
        this.tagsDataRepository = tagsDataRepository;
    }

    @Override
    public void getBrandingColor() {
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String color) {
                brandingColor = color;
            }
        });
    }

    public String getBrandingColorValue() {
        return brandingColor;
    }

    @Override
    public void getTags() {
        NearbyPlacesLocationFilterListActivityView view = view();
        UserDBEntity user = UserDBEntity.get();
        if (view == null || user == null) {
            return;
        }
        view.showLoadingTagsUI();
        subscriptions.add(tagsDataRepository.getLocalTags(user.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    tagsList = response != null && response.results != null ? response.results : new ArrayList<>();
                    NearbyPlacesLocationFilterListActivityView v = view();
                    if (v != null) {
                        v.hideLoadingTagsUI();
                        v.showContentTagsUI(tagsList, "location");
                    }
                }, e -> {
                    NearbyPlacesLocationFilterListActivityView v = view();
                    if (v != null) {
                        v.hideLoadingTagsUI();
                        v.showErrorLoadingUI(e);
                    }
                }));
    }

    /** Shows the tags of the category with the given title (all of them for an empty title). */
    @Override
    public void filterTags(String title) {
        NearbyPlacesLocationFilterListActivityView view = view();
        if (view == null) {
            return;
        }
        if (title == null || title.isEmpty()) {
            view.showContentTagsUI(tagsList, "location");
            return;
        }
        List<Tags> filtered = new ArrayList<>();
        String key = title.toLowerCase(Locale.getDefault());
        for (Tags tag : tagsList) {
            if (tag.tag_category != null && tag.tag_category.title != null
                    && tag.tag_category.title.toLowerCase(Locale.getDefault()).equals(key)) {
                filtered.add(tag);
            }
        }
        view.showContentTagsUI(filtered, title);
    }

    @Override
    public List<Tags> getTagsList() {
        return tagsList;
    }

    @Override
    public void getTargetUsers(List<Tags> selectedTags, boolean refresh, boolean allowNoFriend) {
        UserDBEntity user = UserDBEntity.get();
        if (user == null) {
            return;
        }
        StringBuilder tags = new StringBuilder();
        if (selectedTags != null) {
            for (Tags tag : selectedTags) {
                if (tag.tagId == null) continue;
                if (tags.length() > 0) tags.append(',');
                tags.append(tag.tagId);
            }
        }
        subscriptions.add(Dependencies.getServerAPI().getTargetUsers(user.user_id, tags.toString(), "or", 1, allowNoFriend ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    NearbyPlacesLocationFilterListActivityView v = view();
                    if (v != null) {
                        v.hideLoadingTagsProgressUI();
                        v.showUserCount(response);
                    }
                }, e -> {
                    NearbyPlacesLocationFilterListActivityView v = view();
                    if (v != null) {
                        v.hideLoadingTagsProgressUI();
                        v.showErrorLoadingUI(e);
                    }
                }));
    }
}
