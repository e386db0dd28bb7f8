package io.rollout.roxx;


/**
 * Written from its callers.
 */
public class EvaluationContext {
    public EvaluationContext() {
    }
}
