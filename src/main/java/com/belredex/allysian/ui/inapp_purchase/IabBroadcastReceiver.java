package com.belredex.allysian.ui.inapp_purchase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the store's "purchases updated" broadcast (a purchase made outside the app, such as a
 * redeemed promo code) and tells its listener, which then queries the purchases again.
 */
public class IabBroadcastReceiver extends BroadcastReceiver {

    /** The listener for the purchases-updated broadcast. */
    public interface IabBroadcastListener {
        void receivedBroadcast();
    }

    /** The intent action that the store sends when purchases change. */
    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    private final IabBroadcastListener mListener;

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null) {
            mListener.receivedBroadcast();
        }
    }
}
