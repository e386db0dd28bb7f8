/*
 * Supplies the IFileAuthority binding from the UniversalExploreModule object to Dagger. Both get()
 * and the static provideFileAuthority() call the module's method, and checkNotNullFromProvides
 * throws rather than letting a null result be injected.
 */
package com.altazo.app.repository.di;

import com.altazo.views.repository.image.IFileAuthority;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UniversalExploreModule_ProvideFileAuthorityFactory implements Factory<IFileAuthority> {
  @Override
  public IFileAuthority get() {
    return provideFileAuthority();
  }

  public static UniversalExploreModule_ProvideFileAuthorityFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IFileAuthority provideFileAuthority() {
    return Preconditions.checkNotNullFromProvides(UniversalExploreModule.INSTANCE.provideFileAuthority());
  }

  /**
   * The JVM builds this single factory once, when create() first touches the holder.
   */
  private static final class InstanceHolder {
    static final UniversalExploreModule_ProvideFileAuthorityFactory INSTANCE = new UniversalExploreModule_ProvideFileAuthorityFactory();
  }
}
