/*
 * Callback for an impression that can also carry the matching experiment and its model, either of
 * which may be null.
 */
package io.rollout.client;

import io.rollout.flags.ImpressionEvent;
import io.rollout.flags.models.ExperimentModel;
import io.rollout.models.Experiment;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Impression notifier callback interface
 */
public interface ImpressionNotifier {
    public void onImpression(@Nonnull ImpressionEvent impressionEvent,
                       @Nullable Experiment experiment,
                       @Nullable ExperimentModel vmOptionExperiment);
}
