/*
 * Fills the fragment's three @Inject fields from Dagger providers through the MembersInjector
 * interface. injectMembers takes one instance from each provider in turn, presenter first, then
 * adapter, then layout manager, and writes it directly into the field. The static inject methods
 * do the same for a single field with a value supplied by the caller. These direct writes compile
 * because the fields are not private and this class is in the same package.
 */
package com.belredex.allysian.ui.tags.categories;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belredex.allysian.ui.tags.categories.CategoryTagsContract.Adapter;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryTagsSelectFragment_MembersInjector implements MembersInjector<CategoryTagsSelectFragment> {
    private final Provider<Presenter> mPresenterProvider;

    private final Provider<Adapter> mAdapterProvider;

    private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

    public CategoryTagsSelectFragment_MembersInjector(Provider<Presenter> presenterProvider, Provider<Adapter> adapterProvider, Provider<LinearLayoutManager> linearLayoutManagerProvider) {
        this.mPresenterProvider = presenterProvider;
        this.mAdapterProvider = adapterProvider;
        this.mLinearLayoutManagerProvider = linearLayoutManagerProvider;
    }

    public static MembersInjector<CategoryTagsSelectFragment> create(Provider<Presenter> presenterProvider, Provider<Adapter> adapterProvider, Provider<LinearLayoutManager> linearLayoutManagerProvider) {
        return new CategoryTagsSelectFragment_MembersInjector(presenterProvider, adapterProvider, linearLayoutManagerProvider);
    }

    @Override
    public void injectMembers(CategoryTagsSelectFragment instance) {
        // get() is called on every injection, so whether a new or a shared object comes back
        // depends on how each provider is bound.
        injectPresenter(instance, mPresenterProvider.get());
        injectAdapter(instance, mAdapterProvider.get());
        injectLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
    }

    public static void injectPresenter(CategoryTagsSelectFragment instance, Presenter present) {
        instance.presenter = present;
    }

    public static void injectAdapter(CategoryTagsSelectFragment instance, Adapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectLinearLayoutManager(CategoryTagsSelectFragment instance, LinearLayoutManager linearLayoutManager) {
        instance.linearLayoutManager = linearLayoutManager;
    }
}
