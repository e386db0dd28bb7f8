/*
 * Adds the worker's assisted factory to a multibound map of WorkerAssistedFactory, keyed by the
 * worker's fully qualified class name.
 */
package com.altazo.app_common.services;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RegisterFcmWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.altazo.app_common.services.RegisterFcmWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(RegisterFcmWorker_AssistedFactory factory);
}
