package com.belredex.allysian.utils.localization.interfaces;


/**
 * Gives the code of the language the user selected for the app's content (tags, categories).
 */
public interface ILanguageSelectedProvider {
    String getCurrentLanguageCode();
}
