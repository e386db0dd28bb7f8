package com.belredex.allysian.ui.tags.categories;

import com.altazo.sdk.responses.CategoryResponse;

import java.util.ArrayList;
import java.util.List;

/** Wraps each category response in a row model that starts unselected. */
public class CategoryTagsDataModelConverter implements CategoryTagsContract.DataModelConverter {

    @Override
    public List<CategoryTagsContract.DataModel> convert(List<CategoryResponse> responses) {
        List<CategoryTagsContract.DataModel> output = new ArrayList<>();
        if (responses != null) {
            for (CategoryResponse response : responses) {
                if (response != null) {
                    output.add(new CategoryDataModel(response));
                }
            }
        }
        return output;
    }

    static class CategoryDataModel implements CategoryTagsContract.DataModel {
        private final CategoryResponse response;
        private boolean selected;

        CategoryDataModel(CategoryResponse response) {
            this.response = response;
        }

        @Override
        public Long getCategoryId() {
            return response.getCategoryId();
        }

        @Override
        public String getName() {
            return response.getDisplay() != null ? response.getDisplay() : response.getName();
        }

        @Override
        public String getImageUrl() {
            return response.getAsset() != null ? response.getAsset().getThumbnailURLOrBigger() : null;
        }

        @Override
        public boolean hasChildren() {
            Long count = response.getSubCategoryCount();
            return count != null && count > 0;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setAsSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public void toggleSelectionState() {
            selected = !selected;
        }

        @Override
        public CategoryResponse getCategoryResponse() {
            return response;
        }
    }
}
