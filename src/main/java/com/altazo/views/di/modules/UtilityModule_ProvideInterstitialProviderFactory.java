/*
 * Exposes a ReservationCheckInterstitialProvider as the IInterstitialProvider binding by passing
 * it through UtilityModule's provider method. get() resolves the concrete provider on each call
 * and hands it to the static provideInterstitialProvider. That method is also callable directly
 * and throws if the module returns null. Both create overloads lead to the same constructor, and
 * one of them adapts a javax.inject provider first.
 */
package com.altazo.views.di.modules;

import com.altazo.views.di.implementations.interstitials.ReservationCheckInterstitialProvider;
import com.altazo.views.ui.view_model.interfaces.IInterstitialProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UtilityModule_ProvideInterstitialProviderFactory implements Factory<IInterstitialProvider> {
  private final Provider<ReservationCheckInterstitialProvider> reservationCheckInterstitialProvider;

  public UtilityModule_ProvideInterstitialProviderFactory(
      Provider<ReservationCheckInterstitialProvider> reservationCheckInterstitialProvider) {
    this.reservationCheckInterstitialProvider = reservationCheckInterstitialProvider;
  }

  @Override
  public IInterstitialProvider get() {
    // Whatever the module method does with the concrete provider, such as returning it as the
    // interface or wrapping it, decides what injection sites receive.
    return provideInterstitialProvider(reservationCheckInterstitialProvider.get());
  }

  public static UtilityModule_ProvideInterstitialProviderFactory create(
      javax.inject.Provider<ReservationCheckInterstitialProvider> reservationCheckInterstitialProvider) {
    return new UtilityModule_ProvideInterstitialProviderFactory(Providers.asDaggerProvider(reservationCheckInterstitialProvider));
  }

  public static UtilityModule_ProvideInterstitialProviderFactory create(
      Provider<ReservationCheckInterstitialProvider> reservationCheckInterstitialProvider) {
    return new UtilityModule_ProvideInterstitialProviderFactory(reservationCheckInterstitialProvider);
  }

  public static IInterstitialProvider provideInterstitialProvider(
      ReservationCheckInterstitialProvider reservationCheckInterstitialProvider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so
    // IInterstitialProvider consumers can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideInterstitialProvider(reservationCheckInterstitialProvider));
  }
}
