package io.rollout.utils;


/**
 * Written from its callers.
 */
public class NamespaceFilter {
    public NamespaceFilter() {
    }

    public boolean isEntityInNamespace(String arg0, Object arg1) {
        return false;
    }
}
