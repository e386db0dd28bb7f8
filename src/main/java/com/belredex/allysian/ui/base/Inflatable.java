package com.belredex.allysian.ui.base;

/**
 * A custom view that inflates its own layout.
 */
public interface Inflatable {
    void inflate();
}
