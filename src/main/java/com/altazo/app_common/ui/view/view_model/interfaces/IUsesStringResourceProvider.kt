/*
 * Gives implementers a replaceable provider for looking up string resources.
 */
package com.altazo.app_common.ui.view.view_model.interfaces

import com.altazo.app_common.ui.utility.IStringResourceProvider

interface IUsesStringResourceProvider {
    var stringResourceProvider: IStringResourceProvider
}
