/*
 * Gives an app bar its back action and profile id, image and navigation callback.
 */
package com.altazo.app_common.ui.view.common

interface IAppBarProvider {

    val onBack: () -> Unit

    val profileId: Long

    val profileImage: String

    val toProfile: (Long) -> Unit
}
