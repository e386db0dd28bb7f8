/*
 * Supplies the current language code as a constant returned on every read, with no state that can
 * change.
 */
package com.altazo.common.compose.datamodel.tag.implementations

import com.altazo.common.compose.di.tag.interfaces.ILanguageSelectedProvider

public class DefaultLanguageSelectedProvider: ILanguageSelectedProvider {
    override val currentLanguageCode: String
        get() = ""
}
