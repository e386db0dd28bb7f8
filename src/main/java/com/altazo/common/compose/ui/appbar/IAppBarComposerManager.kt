/*
 * Declares a contract for holders of a mutable app bar composer.
 */
package com.altazo.common.compose.ui.appbar

import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer

interface IAppBarComposerManager {
    var appBarComposer: AppBarComposer
}
