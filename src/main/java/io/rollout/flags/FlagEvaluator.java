/*
 * Single-method strategy that produces a typed flag value; ClientFlagEvaluator wraps one of these
 * as its delegate.
 */
package io.rollout.flags;

import javax.annotation.Nonnull;

public interface FlagEvaluator<T> {
    T evaluate(@Nonnull final FlagEvaluationContext<T> evaluationContext);
}
