package io.rollout.roxx;

import io.rollout.com.google.common.base.Optional;
import io.rollout.context.Context;

/**
 * Written from its callers.
 */
public class Parser {
    public Object evaluateExpression(Optional<String> arg0, Context arg1, EvaluationContext arg2) {
        return null;
    }
}
