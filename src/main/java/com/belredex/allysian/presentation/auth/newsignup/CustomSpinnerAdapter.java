package com.belredex.allysian.presentation.auth.newsignup;


/**
 * Written from its callers.
 */
public class CustomSpinnerAdapter {
    public CustomSpinnerAdapter() {
    }

    public CustomSpinnerAdapter(Object arg0, Object arg1, String[] arg2) {
    }
}
