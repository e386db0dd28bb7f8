/*
 * Hosts the category list screen. On view creation it injects its presenter, adapter and layout
 * manager, binds itself as the presenter's view, applies any category id and preselected ids from
 * its arguments, and wires up the recycler and pull-to-refresh. Each resume and each pull starts a
 * fresh search. The presenter calls back into the loading, ready, refresh and completion methods
 * here, which update the adapter and pass depth, selection count and parent clicks to the
 * listeners given to newInstance. Two small objects built in newInstance let outside code push
 * selected ids in and read them back through the presenter.
 */
package com.belredex.allysian.ui.tags.categories;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.tags.TagsSelectFragment;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract.Adapter;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract.CatagoryDataRequester;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract.CategoryStatusListener;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract.DataModel;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract.OnCategoryClickListener;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract.OnCategoryNavigationListener;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CategoryTagsSelectFragment extends TagsSelectFragment implements CategoryTagsContract.View {

    private OnCategoryClickListener onCategoryClickListener;
    private CategoryStatusListener categoryStatusListener;
    private OnCategoryNavigationListener onCategoryNavigationListener;
    private CategoryTagsContract.CatagoryDataRequester catagoryDataRequester;

    @Inject
    protected CategoryTagsContract.Presenter presenter;

    @Inject
    protected Adapter adapter;

    @Inject
    protected LinearLayoutManager linearLayoutManager;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Listeners go into fields, not the arguments bundle. The two inner objects read
     * fragment.presenter only when called, and it is set only once onViewCreated has injected it.
     */
    public static CategoryTagsSelectFragment newInstance(Context context,
                                                         CategoryStatusListener categoryStatusListener,
                                                         OnCategoryClickListener onCategoryClickListener,
                                                         Bundle args) {

        CategoryTagsSelectFragment f = (CategoryTagsSelectFragment) Fragment.instantiate(context, CategoryTagsSelectFragment.class.getName());
        final CategoryTagsSelectFragment fragment = f;
        fragment.categoryStatusListener = categoryStatusListener;
        fragment.setOnCategoryClickListener(onCategoryClickListener);

        // updateCategoryIds replaces the presenter's selection; onCategoryBack and
        // onCategoryNavigate do nothing here.
        fragment.onCategoryNavigationListener = new OnCategoryNavigationListener() {

            @Override
            public void updateCategoryIds(List<Long> categoryIds) {
                fragment.presenter.setSelectedCategoryIds(categoryIds);
            }

            @Override
            public void onCategoryBack() {
            }

            @Override
            public void onCategoryNavigate() {
            }
        };

        fragment.catagoryDataRequester = new CatagoryDataRequester() {

            @Override
            public List<Long> getSelectedCategoryIds() {
                return fragment.presenter.getSelectedCategoryIds();
            }

            @Override
            public Integer getSelectedCategoryCount() {
                return fragment.presenter.getSelectedCategoryCount();
            }
        };

        // With null args no category id or preselection is applied in onViewCreated.
        if (args != null) {
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        superOnViewCreated(view, savedInstanceState);

        // Injection must come first: presenter and adapter are null until it runs, and every line
        // below uses them.
        SkylabApplication.getAppComponent()
                .getCategoryTagsComponent()
                .inject(this);

        // Binding comes before the argument handling, because setSelectedCategoryIds redraws the
        // rows through the bound view.
        presenter.bindView(this);
        adapter.setInflator(getLayoutInflater());
        // Row clicks pass the row to the presenter; the id argument is not used.
        adapter.setOnClickListener((dataModel, id) -> presenter.categorySelected(dataModel));

        Bundle args = getArguments();
        // getLong is read only when the key is present, so a missing key does not set a default id
        // of 0.
        if (args != null && args.containsKey("CATEGORY_ID")) {
            presenter.setSearchCategoryId(args.getLong("CATEGORY_ID"));
        }
        // If the key is present but the array is null, an empty list is passed, which clears any
        // existing selection.
        if (args != null && args.containsKey("SELECTED_CATEGORY_ID")) {
            List<Long> categoryIds = new ArrayList<>();
            long[] ids = args.getLongArray("SELECTED_CATEGORY_ID");
            if (ids != null) {
                for (long id : ids) {
                    categoryIds.add(id);
                }
            }
            presenter.setSelectedCategoryIds(categoryIds);
        }

        AltazoManager.getInstance().sendAnalytics("Usage", "Categories", "Loaded");

        recycler_Tags.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recycler_Tags.setAdapter(adapter.getBaseAdapter());
        recycler_Tags.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(swipeRefreshLayout));
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Reloads from offset 0 on every resume, including the first one after onViewCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        presenter.getCategories(true);
    }

    @Override
    public void showLoadingUi() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoadingUi() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onCategoriesReady(boolean hasMoreResults) {
        // The adapter receives a copy of the presenter's current rows.
        adapter.setCategories(presenter.getCategoriesList());
    }

    @Override
    public void onCategoryWithChildrenSelected(DataModel category) {
        // Depth and selection count are reported on every call. The click listener is told only
        // when a non-null category is passed, which the presenter does for categories with
        // children.
        if (categoryStatusListener != null) {
            categoryStatusListener.onCategoryDepthChanged(presenter.getCategoryDepth());
            categoryStatusListener.onNumberOfCategoriesSelected(presenter.getSelectedCategoryCount());
        }
        if (onCategoryClickListener != null && category != null) {
            onCategoryClickListener.onCategoryWithChildrenClicked(category);
        }
    }

    @Override
    public void refreshUi() {
        // Rebinds all rows so their selected flags show; before the adapter is injected this does
        // nothing.
        if (adapter != null) {
            adapter.getBaseAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public OnCategoryNavigationListener getOnCategoryBackListener() {
        return onCategoryNavigationListener;
    }

    @Override
    public CatagoryDataRequester getCategoryDataRequester() {
        return catagoryDataRequester;
    }

    @Override
    public void searchComplete() {
        // Runs after every search response, whatever its status.
        if (categoryStatusListener != null) {
            categoryStatusListener.searchComplete();
        }
    }

    public void setOnCategoryClickListener(OnCategoryClickListener onCategoryClickListener) {
        this.onCategoryClickListener = onCategoryClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tags_category_layout;
    }
}
