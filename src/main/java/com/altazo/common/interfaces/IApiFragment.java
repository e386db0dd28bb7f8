package com.altazo.common.interfaces;

/**
 * Interface for base fragments that call the API
 */
public interface IApiFragment extends IBaseFragment {

    /**
     * Same contract as IApiActivity, but for fragments.
     */
    boolean onInvalidAccount();

    /**
     * Takes a boxed Boolean, so implementers should allow for a null flag.
     */
    void setLoaded(Boolean show);

    void setLoaded(Boolean show, String message);

}
