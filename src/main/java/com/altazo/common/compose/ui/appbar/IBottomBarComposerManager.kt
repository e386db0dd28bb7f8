/*
 * Declares a contract for holders of a mutable bottom bar composer.
 */
package com.altazo.common.compose.ui.appbar

import com.altazo.common.compose.ui.bottombar.IBottomBarComposer

interface IBottomBarComposerManager {
    var bottomBarComposer: IBottomBarComposer
}
