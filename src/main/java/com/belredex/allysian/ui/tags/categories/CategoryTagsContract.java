package com.belredex.allysian.ui.tags.categories;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.altazo.sdk.responses.CategoryResponse;

import java.util.List;

/**
 * Contract of the category browsing screen: the view and presenter of the MVP pair, the adapter
 * that shows one page of categories, and the listeners the hosting activity talks through.
 */
public interface CategoryTagsContract {

    interface View {
        void showLoadingUi();

        void hideLoadingUi();

        void onCategoriesReady(boolean hasMoreResults);

        void onCategoryWithChildrenSelected(DataModel category);

        void refreshUi();

        void searchComplete();

        OnCategoryNavigationListener getOnCategoryBackListener();

        CatagoryDataRequester getCategoryDataRequester();
    }

    interface Presenter {
        void bindView(View view);

        void unbindView();

        void getCategories(boolean refresh);

        List<DataModel> getCategoriesList();

        void categorySelected(DataModel category);

        void navigateToChildCategory(DataModel child);

        void navigateFromChildCategory();

        Integer getCategoryDepth();

        Integer getSelectedCategoryCount();

        List<Long> getSelectedCategoryIds();

        void setSearchCategoryId(Long categoryId);

        void setSelectedCategoryIds(List<Long> categoryIds);
    }

    /** One category row: the response it came from and whether it is selected. */
    interface DataModel {
        Long getCategoryId();

        String getName();

        String getImageUrl();

        boolean hasChildren();

        boolean isSelected();

        void setAsSelected(boolean selected);

        void toggleSelectionState();

        CategoryResponse getCategoryResponse();
    }

    interface DataModelConverter {
        List<DataModel> convert(List<CategoryResponse> responses);
    }

    interface UserProvider {
        Long getLoggedInUserId();
    }

    interface OnItemClickListener {
        void onClick(DataModel dataModel, int id);
    }

    interface Adapter {
        void setInflator(LayoutInflater inflater);

        void setOnClickListener(OnItemClickListener listener);

        void setCategories(List<DataModel> categories);

        RecyclerView.Adapter getBaseAdapter();
    }

    interface OnCategoryClickListener {
        void onCategoryWithChildrenClicked(DataModel model);
    }

    interface CategoryStatusListener {
        void onNumberOfCategoriesSelected(Integer categoriesSelectedCount);

        void onCategoryDepthChanged(Integer depth);

        void searchComplete();
    }

    interface OnCategoryNavigationListener {
        void updateCategoryIds(List<Long> categoryIds);

        void onCategoryBack();

        void onCategoryNavigate();
    }

    interface CatagoryDataRequester {
        List<Long> getSelectedCategoryIds();

        Integer getSelectedCategoryCount();
    }
}
