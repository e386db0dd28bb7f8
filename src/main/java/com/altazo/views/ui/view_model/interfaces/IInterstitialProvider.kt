/*
 * Keeps a queue of interstitials to show, built from keys checked against interstitialMap and read
 * with popFirst. The checking flag makes a call that overlaps a running check return at once. The
 * flag is reset in finally, even if shouldShow throws.
 */
package com.altazo.views.ui.view_model.interfaces

interface IInterstitialProvider {
    val interstitialMap: Map<String, IInterstitial>
    var interstitialsToShow: List<IInterstitial>
    var checking: Boolean

    suspend fun checkIfInterstitialNeedsToBeShown(interstitials: List<String>) {
        if (checking) return
        if (interstitials.isEmpty()) return
        checking = true
        try {

        val interstitialsToShow = mutableListOf<IInterstitial>()
        interstitials.forEach {
            // Keys with no map entry are skipped. A key listed twice can queue the same
            // interstitial twice.
            val interstitial = interstitialMap[it] ?: return@forEach
            val shouldShow = interstitial.shouldShow()
            if (shouldShow) {
                interstitialsToShow.add(interstitial)
            }
        }
        // Replaces the whole queue, so entries that were not yet popped are dropped.
        this.interstitialsToShow = interstitialsToShow
        } finally {
            checking = false
        }
    }

    fun popFirst(): IInterstitial? {
        // Reassigning a copy goes through the property setter. On an empty queue this returns
        // null.
        val work = interstitialsToShow.toMutableList()
        val first = work.removeFirstOrNull()
        interstitialsToShow = work.toList()
        return first
    }
}
