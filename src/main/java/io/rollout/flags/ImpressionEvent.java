package io.rollout.flags;


/**
 * Written from its callers.
 */
public class ImpressionEvent {
    private Object value;

    private Object context;

    private boolean targeting;

    private String name;

    public String getName() {
        return name;
    }

    public void setTargeting(boolean arg0) {
        this.targeting = arg0;
    }

    public Object getContext() {
        return context;
    }

    public Object getValue() {
        return value;
    }
}
