package com.google.android.gms.plus;

/**
 * Provides access to google resources.
 **/
public final class R {

    private R() { /* Empty. */ }

    public static final class drawable {
        public static final int ic_plusone_medium_off_client = 0x7f08034e;
        public static final int ic_plusone_small_off_client = 0x7f08034f;
        public static final int ic_plusone_standard_off_client = 0x7f080350;
        public static final int ic_plusone_tall_off_client = 0x7f080351;

        private drawable() { /* Empty. */ }
    }

}
