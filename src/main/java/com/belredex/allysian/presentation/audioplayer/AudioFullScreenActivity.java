package com.belredex.allysian.presentation.audioplayer;


/**
 * Written from its callers.
 */
public class AudioFullScreenActivity {

}
