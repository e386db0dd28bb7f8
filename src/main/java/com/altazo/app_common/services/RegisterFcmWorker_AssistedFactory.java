/*
 * Lets Hilt's WorkManager support create RegisterFcmWorker through an assisted factory.
 */
package com.altazo.app_common.services;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RegisterFcmWorker_AssistedFactory extends WorkerAssistedFactory<RegisterFcmWorker> {
}
