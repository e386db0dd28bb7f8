/*
 * Builds CategorySelectAndJoinViewModel instances from five dependency providers for Dagger's
 * Factory interface. The providers are captured once, either through the constructor or one of the
 * two create overloads. Each get() call then pulls a value from every provider and hands them to
 * newInstance, which calls the ViewModel constructor. newInstance can also be called directly with
 * ready instances, bypassing the providers.
 */
package com.altazo.views.ui.category;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.category.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CategorySelectAndJoinViewModel_Factory implements Factory<CategorySelectAndJoinViewModel> {
  /**
   * None of the held providers is null-checked here, so a null provider passes construction and
   * only fails with a NullPointerException when get() runs.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CategorySelectAndJoinViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CategorySelectAndJoinViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in this order
    // before the constructor runs. Each call builds a separate ViewModel, so two get() calls give
    // two distinct instances. Whether those instances share a dependency depends only on how that
    // provider was bound.
    return newInstance(loggedInUserProvider.get(), dbHelperProvider.get(), categoryRepositoryProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Accepts standard javax.inject providers and wraps each one with Providers.asDaggerProvider, so
   * the fields can always hold Dagger's own Provider type.
   */
  public static CategorySelectAndJoinViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<CategoryRepository> categoryRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CategorySelectAndJoinViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(categoryRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Takes Dagger providers as they are, with no wrapping.
   */
  public static CategorySelectAndJoinViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CategorySelectAndJoinViewModel_Factory(loggedInUserProvider, dbHelperProvider, categoryRepositoryProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Passes its parameters straight through, in the order the ViewModel constructor takes them.
   */
  public static CategorySelectAndJoinViewModel newInstance(
      ILoggedInUserProvider loggedInUserProvider, DatabaseHelper dbHelper,
      CategoryRepository categoryRepository, Application application,
      SavedStateHandle savedStateHandle) {
    return new CategorySelectAndJoinViewModel(loggedInUserProvider, dbHelper, categoryRepository, application, savedStateHandle);
  }
}
