package com.belredex.allysian.di.module.tags;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.tags.categories.CategoryTagsAdapter;
import com.belredex.allysian.ui.tags.categories.CategoryTagsContract;
import com.belredex.allysian.ui.tags.categories.CategoryTagsDataModelConverter;
import com.belredex.allysian.ui.tags.categories.CategoryTagsPresenter;
import com.belredex.allysian.ui.tags.categories.CategoryTagsUserProvider;

import dagger.Module;
import dagger.Provides;

/**
 * The category tag picker: presenter, list adapter, layout manager, the signed-in user and the
 * converter from categories to list rows.
 */
@Module
public class CategoryTagsModule {

    @Provides
    public CategoryTagsContract.Presenter provideCategoryTagsPresenter(Context context, WhiteLabelRepository whiteLabelRepository,
                                                                       CategoryTagsContract.UserProvider userProvider,
                                                                       CategoryTagsContract.DataModelConverter dataModelConverter) {
        return new CategoryTagsPresenter(context, whiteLabelRepository, userProvider, dataModelConverter);
    }

    @Provides
    public CategoryTagsContract.UserProvider provideUserProfider() {
        return new CategoryTagsUserProvider();
    }

    @Provides
    public CategoryTagsContract.DataModelConverter provideDataModelConverter() {
        return new CategoryTagsDataModelConverter();
    }

    @Provides
    public LinearLayoutManager provideLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Provides
    public CategoryTagsContract.Adapter provideCategoryTagsAdapter() {
        return new CategoryTagsAdapter();
    }
}
