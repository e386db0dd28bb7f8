package com.belredex.allysian.ui.tags;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.altazo.responses.CuratedAudiencesAlbumMetaData;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.FragmentHelper;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.NewBaseFragment;
import com.belredex.allysian.ui.base.Presenter;

import java.util.List;

/**
 * The tag picker screen's presenter: the same loading as the tags menu (curated audience tabs and
 * their tags, the branding colour, smart chats by tags), handed to a view whose tag taps select
 * tags. It runs a TagsPresenter and forwards its results.
 */
public class TagsSelectPresenter extends Presenter<TagsSelectPresenter.View> {

    public interface View extends MvpView, TagsMenuSelectAdapter.Listener, FragmentHelper.FragmentAction {
        void showLoadingTagsUi();

        void showContentTagsUi(List<Tags> tabTagsList);

        void showContentNewTagsUi();

        void showContentTagsUi(List<Tags> tabTagsList, String tabTitle);

        void showFilterTabs(List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> audienceFilterTabs);

        void showFilterTabsContent(List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> audienceFilterTabs);

        void showEmptyTagUi();

        void showSearchTag(List<Tags> filterList);

        void showErrorLoadingUi(Throwable e);

        void setBrandingColor(String colorPrimary);

        void initTagsTab(List<Tags> tagList1, List<Tags> tagList2, List<Tags> tagList3, List<Tags> tagList4);

        void openChatRoom(ChatRoomItem chatRoomItem);
    }

    private final TagsPresenter tagsPresenter;

    public TagsSelectPresenter(GetBrandingColor getBrandingColor) {
        this.tagsPresenter = new TagsPresenter(getBrandingColor, new TagsDataRepository(Dependencies.getServerAPI()), null);
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        tagsPresenter.bindView(new Forwarder(view));
    }

    @Override
    public void unbindView() {
        super.unbindView();
        tagsPresenter.unbindView();
    }

    public void getBrandingColor() {
        tagsPresenter.getBrandingColor();
    }

    public void callTags() {
        tagsPresenter.callTags();
    }

    public List<Tags> getTagsList() {
        return tagsPresenter.getTagsList();
    }

    public void checkExistRoomWith(List<UserEntity> users, String peoples, String title, List<Long> conditionList, String operator) {
        tagsPresenter.checkExistRoomWith(users, peoples, title, conditionList, operator);
    }

    /** Hands the tags menu presenter's results to the picker's view. */
    private static class Forwarder implements TagsPresenter.View {
        private final View view;

        Forwarder(View view) {
            this.view = view;
        }

        @Override public Context getContext() { return view.getContext(); }
        @Override public void showLoadingTagsUi() { view.showLoadingTagsUi(); }
        @Override public void showContentTagsUi(List<Tags> tabTagsList) { view.showContentTagsUi(tabTagsList); }
        @Override public void showContentNewTagsUi() { view.showContentNewTagsUi(); }
        @Override public void showContentTagsUi(List<Tags> tabTagsList, String tabTitle) { view.showContentTagsUi(tabTagsList, tabTitle); }
        @Override public void showFilterTabs(List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> tabs) { view.showFilterTabs(tabs); }
        @Override public void showFilterTabsContent(List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> tabs) { view.showFilterTabsContent(tabs); }
        @Override public void showEmptyTagUi() { view.showEmptyTagUi(); }
        @Override public void showSearchTag(List<Tags> filterList) { view.showSearchTag(filterList); }
        @Override public void showErrorLoadingUi(Throwable e) { view.showErrorLoadingUi(e); }
        @Override public void setBrandingColor(String colorPrimary) { view.setBrandingColor(colorPrimary); }
        @Override public void initTagsTab(List<Tags> a, List<Tags> b, List<Tags> c, List<Tags> d) { view.initTagsTab(a, b, c, d); }
        @Override public void openChatRoom(ChatRoomItem chatRoomItem) { view.openChatRoom(chatRoomItem); }
        @Override public void onTagClick(Tags tag) { }
        @Override public NewBaseFragment[] initFragment() { return view.initFragment(); }
        @Override public FragmentManager setFragmentManager() { return view.setFragmentManager(); }
        @Override public int getLayoutId() { return view.getLayoutId(); }
    }
}
