package com.altazo.common.widgets;

/**
 * Makes the view wrapper of each new adapter row, of the wrapper class the adapter was given (it
 * needs a public no-argument constructor).
 */
public class AltazoViewWrapperFactory<U> {

    private final Class<U> mWrapperType;

    public AltazoViewWrapperFactory(Class<U> wrapperType) {
        this.mWrapperType = wrapperType;
    }

    public U createWrapper() throws InstantiationException, IllegalAccessException {
        return mWrapperType.newInstance();
    }
}
