package com.belredex.allysian.ui.nearby;

import java.util.HashMap;
import java.util.Map;

/** Extra named values a near-me list fragment is made with. */
public class InstantiationParameters {

    private final Map<String, Object> parameters = new HashMap<>();

    public InstantiationParameters put(String key, Object value) {
        parameters.put(key, value);
        return this;
    }

    public Object get(String key) {
        return parameters.get(key);
    }

    public boolean has(String key) {
        return parameters.containsKey(key);
    }
}
