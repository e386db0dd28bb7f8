/*
 * Declares a contract for holders of a mutable system bar composer.
 */
package com.altazo.common.compose.ui.appbar

import com.altazo.common.compose.ui.systembars.ISystemBarComposer

interface ISystemBarComposerManager {
    var systemBarComposer: ISystemBarComposer
}
