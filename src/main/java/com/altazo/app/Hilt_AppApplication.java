package com.altazo.app;

import androidx.annotation.CallSuper;
import com.altazo.app_common.AppCommonApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that the Hilt Gradle plugin would have put under AppApplication. It owns the
 * singleton component (DaggerAppApplication_HiltComponents_SingletonC, made by dagger-compiler
 * from AppApplication_HiltComponents) and injects AppApplication's fields before the
 * application's own onCreate runs.
 */
public abstract class Hilt_AppApplication extends AppCommonApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  // The component is built lazily, on the first generatedComponent() call, with this application
  // as the @ApplicationContext.
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AppApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  // Fields are injected first, so AppCommonApplication.onCreate and everything after it can use
  // them.
  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((AppApplication_GeneratedInjector) generatedComponent()).injectAppApplication(UnsafeCasts.<AppApplication>unsafeCast(this));
    }
  }
}
