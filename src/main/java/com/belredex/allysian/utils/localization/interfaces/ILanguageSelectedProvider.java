package com.belredex.allysian.utils.localization.interfaces;


/**
 * Written from its callers.
 */
public interface ILanguageSelectedProvider {
    Object getCurrentLanguageCode();

    Object get();
}
