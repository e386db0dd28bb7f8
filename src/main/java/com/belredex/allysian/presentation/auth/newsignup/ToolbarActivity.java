package com.belredex.allysian.presentation.auth.newsignup;


/**
 * Written from its callers.
 */
public class ToolbarActivity {

}
