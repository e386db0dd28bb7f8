package com.altazo.views.ui.card.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.interfaces.IFlagable

/**
 * Interface to perform '.Flag' button tap actions
 */
interface ISocialInteractionFlagProvider<T> where T : IFlagable {

    /**
     * Item interacting with
     */
    val content: T

    /**
     * Perform a flag action
     */
    fun performFlagContent(context: Context, content: T, completionBlock: suspend ()->Unit = {})
}
