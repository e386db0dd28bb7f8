package com.altazo.common.interfaces;

/**
 * Interface for base activities that call the API
 */
public interface IApiActivity extends IBaseActivity {

    /**
     * Returns a boolean, presumably whether the invalid-account case was handled.
     */
    boolean onInvalidAccount();

    /**
     * Takes a boxed Boolean, so implementers should allow for a null flag.
     */
    void setLoaded(Boolean show);

    void setLoaded(Boolean show, String message);

}
