package com.belredex.allysian.utils.localization.implementations;

import android.content.Context;
import android.text.TextUtils;

import com.belredex.allysian.Constants;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

/**
 * The stored app language (see FileUtils), or the white-label default language when none is stored
 * yet.
 */
public class DefaultLanguageSelectedProvider implements ILanguageSelectedProvider {

    private final Context context;

    public DefaultLanguageSelectedProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getCurrentLanguageCode() {
        String code = FileUtils.getCurrentLanguageCode(context);
        return TextUtils.isEmpty(code) ? Constants.DEFAULT_LANGUAGE_CODE : code;
    }
}
