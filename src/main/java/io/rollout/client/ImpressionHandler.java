/*
 * Callback that receives each impression event.
 */
package io.rollout.client;

import io.rollout.flags.ImpressionEvent;

public interface ImpressionHandler {
    void onImpression(ImpressionEvent evt);
}
