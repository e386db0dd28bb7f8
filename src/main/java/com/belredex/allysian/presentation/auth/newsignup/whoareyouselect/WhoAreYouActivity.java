package com.belredex.allysian.presentation.auth.newsignup.whoareyouselect;


/**
 * Written from its callers.
 */
public class WhoAreYouActivity {

}
