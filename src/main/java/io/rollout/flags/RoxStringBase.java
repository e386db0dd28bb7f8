package io.rollout.flags;

import io.rollout.com.google.common.base.Optional;
import io.rollout.context.Context;
import io.rollout.events.Pubsub;
import io.rollout.roxx.EvaluationContext;
import io.rollout.roxx.Parser;

/**
 * Written from its callers.
 */
public class RoxStringBase {
    private Object pubsub;

    private Optional<String> condition;

    private Parser parser;

    private Object variations;

    private Object defaultValue;

    private String name;

    public String getName() {
        return name;
    }

    public String peekCurrentValue() {
        return null;
    }

    public Object peekOriginalValue() {
        return null;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public Object getVariations() {
        return variations;
    }

    public void setName(String arg0) {
        this.name = arg0;
    }

    public Object getStringValue(Context arg0, EvaluationContext arg1) {
        return null;
    }

    public void setParser(Parser arg0) {
        this.parser = arg0;
    }

    public void setCondition(Optional<String> arg0) {
        this.condition = arg0;
    }

    public void setPubsub(Object arg0) {
        this.pubsub = arg0;
    }
}
