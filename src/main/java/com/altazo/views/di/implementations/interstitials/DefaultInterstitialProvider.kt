package com.altazo.views.di.implementations.interstitials

import androidx.compose.runtime.mutableStateListOf
import com.altazo.views.ui.view_model.interfaces.IInterstitial
import com.altazo.views.ui.view_model.interfaces.IInterstitialProvider

/**
 * Interstitial provider that relies on the default implementations of [IInterstitialProvider],
 * backed by a snapshot state list of interstitials to show.
 */
class DefaultInterstitialProvider(override val interstitialMap: Map<String, IInterstitial>) :
    IInterstitialProvider {

    override var checking: Boolean = false
    /**
     * Starts empty; a snapshot state list lets Compose recompose when the default provider logic
     * adds or removes entries.
     */
    override var interstitialsToShow: List<IInterstitial> = mutableStateListOf()

}
