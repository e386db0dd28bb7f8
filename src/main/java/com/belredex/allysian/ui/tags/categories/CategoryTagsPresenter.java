/*
 * Drives a category picker: it builds a category search from its stored filter fields, sends it
 * through the Altazo category API under the logged-in user's account id, and turns the results
 * into DataModel rows for the bound view. Three collections carry state between calls: currentPath
 * is the stack of categories the user has drilled into, currentChildren holds the rows of the
 * latest response, and currentSelectedCategories maps selected ids to rows. Drilling down pushes
 * onto the path and reloads with that category as parent. Going back pops it and reloads either
 * the parent or, at depth zero, the reset root search. After each load, selection marks on the
 * fresh rows are restored from the id map.
 */
package com.belredex.allysian.ui.tags.categories;

import android.content.Context;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract.DataModel;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract.DataModelConverter;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract.UserProvider;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract.View;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.enums.CategoryApiMap;
import com.altazo.sdk.enums.CategoryResponseGroup;
import com.altazo.sdk.responses.CategoryResponse;
import com.altazo.sdk.responses.CategorySearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CategoryTagsPresenter extends Presenter<View> implements CategoryTagsContract.Presenter {

    private Context context;
    private WhiteLabelRepository whiteLabelRepository;
    private UserProvider userProvider;
    private DataModelConverter dataModelConverter;
    private String keyword;
    private Long currentCategoryId;
    /**
     * Boxed so that null can be sent to the search; clearSearch leaves activeOnly, returnExternal
     * and returnOnlyExactMatches null. The request reads isSearchRootOnly, which is computed from
     * currentCategoryId rather than read from the searchRootOnly field.
     */
    private Boolean searchRootOnly, descendingOrder, activeOnly, returnExternal, returnOnlyExactMatches;
    private CategoryApiMap sortMode;
    private CategoryResponseGroup categoryResponseGroup;
    /**
     * start is the paging offset sent with each search and advanced by each response's count;
     * limit is the page size, 1000 after clearSearch.
     */
    private Integer start, limit;


    /**
     * Categories drilled into, oldest first; its size is the depth reported to the view and its
     * last element supplies the parent id for searches.
     */
    private final List<DataModel> currentPath = new LinkedList<>();
    /**
     * Rows of the most recent successful search, replaced on each Valid response.
     */
    private final List<DataModel> currentChildren = new ArrayList<>();
    /**
     * Keyed by category id. Values are null for ids seeded through setSelectedCategoryIds, so
     * membership and counts rely on the keys only.
     */
    private final Map<Long, DataModel> currentSelectedCategories = new HashMap<>();

    public CategoryTagsPresenter(Context context,
                                 WhiteLabelRepository whiteLabelRepository,
                                 UserProvider userProvider,
                                 DataModelConverter dataModelConverter) {

        setContext(context);
        setWhiteLabelRepository(whiteLabelRepository);
        setUserProvider(userProvider);
        setDataModelConverter(dataModelConverter);
        clearSearch();
    }

    /**
     * Resets all eleven search fields to a root-level, ascending name search of the global group
     * from offset 0; path, children and selection are left untouched.
     */
    void clearSearch() {
        setActiveOnly(null);
        setCategoryResponseGroup(CategoryResponseGroup.GLOBAL);
        setCurrentCategoryId(null);
        setInDescendingOrder(false);
        setKeyword(null);
        setStart(0);
        setLimit(1000);
        setReturnExternal(null);
        setReturnOnlyExactMatches(null);
        setSearchRootOnly(true);
        setSortMode(CategoryApiMap.NAME);
    }

    @Override
    public void getCategories(boolean refresh) {
        // Captured once, so the callback reports to the view that was bound when the request
        // started.
        View view = view();

        view.showLoadingUi();

        // A refresh restarts paging at offset 0; otherwise the start left by the previous response
        // is sent.
        if (refresh) {
            setStart(0);
        }

        // Every argument is read from the fields at this moment, so a field changed right after
        // this call does not affect the request already sent.
        AltazoApiHelper.noContext("load_categories")
                .accountId(getUserProvider().getLoggedInUserId())
                .categoryApi()
                .performSearchCategories(getKeyword(),
                        getCurrentCategoryId(),
                        isSearchRootOnly(),
                        getSortMode(),
                        getCategoryResponseGroup(),
                        inDescendingOrder(),
                        getStart(),
                        getLimit(),
                        getActiveOnly(),
                        getReturnExternalCategories(),
                        getReturnOnlyExactMatches(),
                        (status, res, err, content) -> {

                            // Loading UI is hidden and searchComplete is sent for every status, so
                            // a failed search still stops the spinner and notifies listeners.
                            view.hideLoadingUi();

                            switch (status) {
                                case Valid:
                                    // Rows are replaced rather than appended, then re-marked from
                                    // the selection map before the view reads them.
                                    clearCurrentChildren();
                                    updateCurrentChildren(getCategoryResponses(res));
                                    // Example: with start at 0 and a response count of 25, start
                                    // becomes 25 for the next non-refresh call.
                                    updateStartCount(res.getCount());
                                    view.onCategoriesReady(res.hasMoreResults());
                                    break;

                                default:
                                    break;
                            }

                            view.searchComplete();
                        });
    }

    @Override
    public List<DataModel> getCategoriesList() {
        // A copy, so the adapter's list does not change when the next response clears
        // currentChildren.
        return new LinkedList<>(currentChildren);
    }

    @Override
    public void categorySelected(DataModel category) {
        // The toggle runs before the branch, so a category with children flips its own flag even
        // though it is never put into the selection map.
        category.toggleSelectionState();

        // A category with children is only passed to the view, which the fragment forwards to its
        // click listener. A leaf updates the map and redraws the rows, then passes null, so only
        // the depth and count are reported.
        if (category.hasChildren()) {
            view().onCategoryWithChildrenSelected(category);
        } else {
            if (category.isSelected()) {
                addToSelectedCategories(category);
            } else {
                removeFromSelectedCategories(category);
            }
            view().refreshUi();
            view().onCategoryWithChildrenSelected(null);
        }
    }

    @Override
    public void navigateToChildCategory(DataModel child) {
        // The child becomes the last path element, so its id becomes the search parent.
        addToCurrentPath(child);

        setCurrentCategoryId(getLastInCurrentPath().getCategoryId());
        // getCategories sends isSearchRootOnly, which is false here because currentCategoryId was
        // just set. The searchRootOnly field is set to false around the call and then restored.
        Boolean isSearchRootOnly = isSearchRootOnly();
        setSearchRootOnly(false);
        getCategories(true);
        setSearchRootOnly(isSearchRootOnly);
    }

    @Override
    public void navigateFromChildCategory() {
        // Null on an empty path; both removal helpers then leave their collections unchanged.
        DataModel lastInCurrentPath = getLastInCurrentPath();
        // The category being left is also dropped from the selection map.
        removeFromSelectedCategories(lastInCurrentPath);
        removeFromCurrentPath(lastInCurrentPath);
        view().onCategoryWithChildrenSelected(null);

        // At the top level every filter is reset, which clears currentCategoryId and returns the
        // search to root categories; otherwise the new last path element becomes the parent.
        if (getCategoryDepth() == 0) {
            clearSearch();
        } else {
            setCurrentCategoryId(getLastInCurrentPath().getCategoryId());
        }
        getCategories(true);
    }

    private void removeFromSelectedCategories(DataModel category) {
        if (category != null) {
            currentSelectedCategories.remove(category.getCategoryId());
        }
    }

    private void addToSelectedCategories(DataModel category) {
        if (category != null) {
            currentSelectedCategories.put(category.getCategoryId(), category);
        }
    }

    /**
     * Adds the response's item count to the offset; a null count would throw when unboxed.
     */
    private void updateStartCount(Integer count) {
        setStart(this.getStart() + count);
    }

    /**
     * Copies the items into a new list; a null items list makes addAll throw.
     */
    private List<CategoryResponse> getCategoryResponses(CategorySearchResponse results) {
        List<CategoryResponse> output = new ArrayList<>();
        output.addAll(results.getItems());

        return output;
    }

    /**
     * A null list leaves currentChildren as the caller cleared it; otherwise the rows are
     * converted, re-marked and appended.
     */
    private void updateCurrentChildren(List<CategoryResponse> responses) {
        if (responses != null) {
            List<DataModel> categoryList = this.dataModelConverter.convert(responses);
            checkAlreadySelectedCategories(categoryList, currentSelectedCategories);
            addCategoriesToChildren(categoryList);
        }
    }

    /**
     * Each flag is set from key presence alone, so ids seeded with null values still mark their
     * rows, and rows whose ids are absent are explicitly unselected.
     */
    private void checkAlreadySelectedCategories(List<DataModel> list, Map<Long, DataModel> categoryMap) {
        if (list != null && categoryMap != null) {
            for (DataModel item : list) {
                Boolean categorySelected = categoryMap.containsKey(item.getCategoryId());
                item.setAsSelected(categorySelected);
            }
        }
    }

    private void addCategoryToChildren(DataModel category) {
        if (category != null) {
            currentChildren.add(category);
        }
    }

    private void addCategoriesToChildren(List<DataModel> categories) {
        if (categories != null) {
            currentChildren.addAll(categories);
        }
    }

    private void clearCurrentChildren() {
        currentChildren.clear();
    }

    private void addToCurrentPath(DataModel category) {
        currentPath.add(category);
    }

    /**
     * Removes the first element equal to the argument, as List.remove(Object) does; a null
     * argument leaves the path unchanged.
     */
    private void removeFromCurrentPath(DataModel category) {
        currentPath.remove(category);
    }

    @Override
    public Integer getCategoryDepth() {
        return currentPath.size();
    }

    @Override
    public Integer getSelectedCategoryCount() {
        return currentSelectedCategories.size();
    }

    @Override
    public List<Long> getSelectedCategoryIds() {
        // A new list of the map's keys in HashMap iteration order, so changing it does not change
        // the selection.
        return new ArrayList<>(currentSelectedCategories.keySet());
    }

    @Override
    public void setSearchCategoryId(Long categoryId) {
        this.setCurrentCategoryId(categoryId);
    }

    /**
     * A null list is ignored. Any other list, even an empty one, replaces the whole selection;
     * duplicate ids collapse to one key. The view must already be bound, because the rows are
     * redrawn and the new count is reported.
     */
    @Override
    public void setSelectedCategoryIds(List<Long> categoryIds) {
        if (categoryIds != null) {
            currentSelectedCategories.clear();

            for (Long id : categoryIds) {
                currentSelectedCategories.put(id, null);
            }

            view().refreshUi();
            view().onCategoryWithChildrenSelected(null);
        }
    }

    /**
     * On an empty path get(-1) throws IndexOutOfBoundsException, which the catch absorbs, so null
     * is returned.
     */
    private DataModel getLastInCurrentPath() {
        DataModel lastItem = null;
        try {
            lastItem = currentPath.get(currentPath.size() - 1);
        } catch (Exception ex) {
            // an empty path yields null
        }
        return lastItem;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public WhiteLabelRepository getWhiteLabelRepository() {
        return whiteLabelRepository;
    }

    public void setWhiteLabelRepository(WhiteLabelRepository whiteLabelRepository) {
        this.whiteLabelRepository = whiteLabelRepository;
    }

    public UserProvider getUserProvider() {
        return userProvider;
    }

    public void setUserProvider(UserProvider userProvider) {
        this.userProvider = userProvider;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getCurrentCategoryId() {
        return currentCategoryId;
    }

    public void setCurrentCategoryId(Long currentCategoryId) {
        this.currentCategoryId = currentCategoryId;
    }

    /**
     * True only when no parent category id is set.
     */
    public Boolean isSearchRootOnly() {
        return currentCategoryId == null;
    }

    public void setSearchRootOnly(Boolean searchRootOnly) {
        this.searchRootOnly = searchRootOnly;
    }

    public CategoryApiMap getSortMode() {
        return sortMode;
    }

    public void setSortMode(CategoryApiMap sortMode) {
        this.sortMode = sortMode;
    }

    public CategoryResponseGroup getCategoryResponseGroup() {
        return categoryResponseGroup;
    }

    public void setCategoryResponseGroup(CategoryResponseGroup categoryResponseGroup) {
        this.categoryResponseGroup = categoryResponseGroup;
    }

    public Boolean inDescendingOrder() {
        return descendingOrder;
    }

    public void setInDescendingOrder(Boolean descendingOrder) {
        this.descendingOrder = descendingOrder;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Boolean getActiveOnly() {
        return activeOnly;
    }

    public void setActiveOnly(Boolean activeOnly) {
        this.activeOnly = activeOnly;
    }

    public Boolean getReturnExternalCategories() {
        return returnExternal;
    }

    public void setReturnExternal(Boolean returnExternal) {
        this.returnExternal = returnExternal;
    }

    public Boolean getReturnOnlyExactMatches() {
        return returnOnlyExactMatches;
    }

    public void setReturnOnlyExactMatches(Boolean returnOnlyExactMatches) {
        this.returnOnlyExactMatches = returnOnlyExactMatches;
    }

    public DataModelConverter getDataModelConverter() {
        return dataModelConverter;
    }

    public void setDataModelConverter(DataModelConverter dataModelConverter) {
        this.dataModelConverter = dataModelConverter;
    }
}
