package io.rollout.client;


/**
 * Written from its callers.
 */
public class OptionsBase {
    private Object dynamicPropertyRule;

    private Object impressionHandler;

    private Object configurationFetchedHandler;

    private String hosting;

    private Object roxyURL;

    public Object getRoxyURL() {
        return roxyURL;
    }

    public String getHosting() {
        return hosting;
    }

    public Object getConfigurationFetchedHandler() {
        return configurationFetchedHandler;
    }

    public Object getImpressionHandler() {
        return impressionHandler;
    }

    public Object getDynamicPropertyRule() {
        return dynamicPropertyRule;
    }
}
