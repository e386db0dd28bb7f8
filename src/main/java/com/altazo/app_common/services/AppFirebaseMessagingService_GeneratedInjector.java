/*
 * Declares one method that injects dependencies into a given AppFirebaseMessagingService.
 */
package com.altazo.app_common.services;

public interface AppFirebaseMessagingService_GeneratedInjector {
  void injectAppFirebaseMessagingService(AppFirebaseMessagingService appFirebaseMessagingService);
}
