package io.rollout.properties;


/**
 * Written from its callers.
 */
public class CustomPropertiesRepository {
    public CustomPropertiesRepository() {
    }

    public void subscribeToPropertyAdded(Object arg0) {
    }

    public void reset() {
    }

    public void addCustomProperty(CustomProperty<String> arg0) {
    }

    public void addCustomPropertyIfNotExists(Object arg0) {
    }

    public CustomProperty getCustomPropertyByName(String arg0) {
        return null;
    }

    public static class Listener {

    }
}
