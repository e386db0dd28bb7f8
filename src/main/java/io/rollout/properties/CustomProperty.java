package io.rollout.properties;


/**
 * Written from its callers.
 */
public class CustomProperty {
    public CustomProperty() {
    }

    public CustomProperty(String arg0, Object arg1, CustomPropertyGenerator<String> arg2) {
    }

    public Object getValue(Object arg0) {
        return null;
    }

    public enum Type {
        BOOL, DOUBLE, INT, SEMVER, STRING
    }
}
