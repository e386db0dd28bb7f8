package com.belredex.allysian.ui.inapp_purchase;

/**
 * The outcome of a billing operation: the store's response code (0 is success) and a message.
 */
public class IabResult {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;

    private final int mResponse;
    private final String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = (message == null || message.trim().length() == 0)
                ? "response " + response
                : message + " (response " + response + ")";
    }

    public int getResponse() {
        return mResponse;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mResponse == BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
