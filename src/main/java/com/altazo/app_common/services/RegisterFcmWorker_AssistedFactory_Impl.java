/*
 * Implements the assisted worker factory by forwarding the Context and WorkerParameters received
 * at creation time to a RegisterFcmWorker_Factory, which adds the injected dependencies. Both
 * static methods wrap one new instance in InstanceFactory, so the returned provider always yields
 * that same object. They differ only in which Provider interface they return.
 */
package com.altazo.app_common.services;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RegisterFcmWorker_AssistedFactory_Impl implements RegisterFcmWorker_AssistedFactory {
  private final RegisterFcmWorker_Factory delegateFactory;

  RegisterFcmWorker_AssistedFactory_Impl(RegisterFcmWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RegisterFcmWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<RegisterFcmWorker_AssistedFactory> create(
      RegisterFcmWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RegisterFcmWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<RegisterFcmWorker_AssistedFactory> createFactoryProvider(
      RegisterFcmWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RegisterFcmWorker_AssistedFactory_Impl(delegateFactory));
  }
}
