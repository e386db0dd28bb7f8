/*
 * Declares a single method that takes an AppApplication instance to inject.
 */
package com.altazo.app;

public interface AppApplication_GeneratedInjector {
  void injectAppApplication(AppApplication appApplication);
}
