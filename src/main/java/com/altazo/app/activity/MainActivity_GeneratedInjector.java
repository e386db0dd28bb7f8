/*
 * Declares the hook through which a MainActivity instance receives its injected dependencies.
 */
package com.altazo.app.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
