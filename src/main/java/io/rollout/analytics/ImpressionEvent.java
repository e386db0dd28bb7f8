package io.rollout.analytics;


/**
 * Written from its callers.
 */
public class ImpressionEvent {
    private Object type;

    private Object distinctId;

    private Object value;

    private Object flag;

    private Object time;

    public Object getTime() {
        return time;
    }

    public Object getFlag() {
        return flag;
    }

    public Object getValue() {
        return value;
    }

    public Object getDistinctId() {
        return distinctId;
    }

    public Object getType() {
        return type;
    }

    public static class Builder {
        public void withTime(Object arg0) {
        }
        public void withDistinctId(Object arg0) {
        }
        public void withFlag(Object arg0) {
        }
        public void withValue(Object arg0) {
        }
        public Object build() {
            return null;
        }
    }
}
