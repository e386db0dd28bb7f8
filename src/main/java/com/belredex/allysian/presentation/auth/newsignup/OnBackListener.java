package com.belredex.allysian.presentation.auth.newsignup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import java.util.ArrayList;

/**
 * Written from its callers.
 */
public interface OnBackListener {
    void onStatusChanged(String provider, int status, Bundle extras);

    void onProviderEnabled(String provider);

    void onProviderDisabled(String provider);

    void handleMessage(Message message);

    void nextLocationEvent();

    void onBackClickEvent();

    void onSkipClickEvent();

    void foundAddressEvent(ArrayList<String> address);

    void onYesClick();

    void onNoClick();

    void addressEventError(String message);

    void onAgreeButtonListener(DialogInterface dialog);

    void onCancelButtonListener(DialogInterface dialog);
}
