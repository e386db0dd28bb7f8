package com.belredex.allysian.ui.nearby;

import java.util.HashMap;
import java.util.Map;

/**
 * Named parameters that the discover screen hands to a result list's search (e.g. "post_filters").
 */
public class SearchParamters {

    private final Map<String, Object> parameters = new HashMap<>();

    public SearchParamters put(String key, Object value) {
        parameters.put(key, value);
        return this;
    }

    public <T> T getParameterAs(Class<T> type, String key) {
        Object value = parameters.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
