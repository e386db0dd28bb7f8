/*
 * Wraps a delegate evaluator in two layers: an override lookup first, then freeze handling, then
 * the delegate itself. Flags in the evaluation context decide which layers run, and each layer is
 * on when its key is unset. When overrides apply, the override store is handed the
 * freeze-and-delegate path as a fallback callable. The two PEEK contexts let callers read values
 * without firing impressions or capturing a frozen value.
 */
package io.rollout.flags;

import io.rollout.roxx.EvaluationContext;

import java.util.concurrent.Callable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ClientFlagEvaluator<T> implements FlagEvaluator<T> {

    /**
     * Reads the live value without firing impressions or capturing a freeze. Overrides still apply
     * because USE_OVERRIDES is left at its default.
     */
    public static final EvaluationContext PEEK_CURRENT = new EvaluationContext()
            .set("shouldInvokeImpressionHandler", false)
            .set(ClientFlagConstants.USE_FREEZE, false);

    /**
     * Works like PEEK_CURRENT but also skips overrides, so the result comes from an already frozen
     * value or straight from the delegate.
     */
    public static final EvaluationContext PEEK_ORIGINAL =
            new EvaluationContext()
                    .set("shouldInvokeImpressionHandler", false)
                    .set(ClientFlagConstants.USE_FREEZE, false)
                    .set(ClientFlagConstants.USE_OVERRIDES, false);

    private final FeatureFlagCommon flag;
    private final FlagOverrides overrides;
    private final FreezeContext freezeContext;
    private final FlagEvaluator<T> delegate;

    ClientFlagEvaluator(@Nonnull final FeatureFlagCommon flag,
                        @Nonnull final FlagEvaluator<T> delegate,
                        @Nonnull final FreezeContext freezeContext,
                        @Nullable final FlagOverrides overrides) {
        this.flag = flag;
        this.delegate = delegate;
        this.freezeContext = freezeContext;
        this.overrides = overrides;
    }

    @Override
    public final T evaluate(@Nonnull final FlagEvaluationContext<T> evaluationContext) {
        // A missing key defaults to true, so overrides apply unless a context sets USE_OVERRIDES
        // to false. A null override store disables them whatever the context says.
        final boolean overridesEnabled = overrides != null && evaluationContext.getEvaluationContext()
                .get(ClientFlagConstants.USE_OVERRIDES, true);
        return overridesEnabled ? overrides.getValue(flag.getName(), evaluationContext.getConverter(),
                new Callable<T>() {
                    @Override
                    public T call() {
                        return evaluateWithFreeze(evaluationContext);
                    }
                }) : evaluateWithFreeze(evaluationContext);
    }

    final T evaluateWithFreeze(@Nonnull final FlagEvaluationContext<T> evaluationContext) {
        final boolean shouldUseFlagFreeze =
                evaluationContext.getEvaluationContext().get(ClientFlagConstants.USE_FREEZE, true);
        // With freezing off, an already captured value is still returned, but a fresh evaluation
        // never captures one. For example, PEEK_ORIGINAL on an unfrozen flag goes straight to the
        // delegate.
        if (!shouldUseFlagFreeze) {
            return freezeContext.isFrozen()
                    ? evaluationContext.getConverter().fromStringValue(freezeContext.getFrozenValue())
                    : evaluateDelegate(evaluationContext);
        }
        // With freezing on, FreezeContext decides whether to call the delegate or return its
        // stored string, using the converter to go to and from strings.
        return freezeContext.getValue(new Callable<T>() {
            @Override
            public T call() {
                return evaluateDelegate(evaluationContext);
            }
        }, evaluationContext.getConverter());
    }

    private T evaluateDelegate(
            @Nonnull final FlagEvaluationContext<T> evaluationContext) {
        return delegate.evaluate(evaluationContext);
    }
}
