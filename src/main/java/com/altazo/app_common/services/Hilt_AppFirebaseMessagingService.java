package com.altazo.app_common.services;

import androidx.annotation.CallSuper;
import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that the Hilt Gradle plugin would have put under AppFirebaseMessagingService. It
 * builds the service component from the application's singleton component and injects the
 * service's fields through AppFirebaseMessagingService_GeneratedInjector before onCreate goes on.
 */
public abstract class Hilt_AppFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AppFirebaseMessagingService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  // Double-checked: the manager is made once, on whichever thread asks first.
  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AppFirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectAppFirebaseMessagingService(UnsafeCasts.<AppFirebaseMessagingService>unsafeCast(this));
    }
  }
}
