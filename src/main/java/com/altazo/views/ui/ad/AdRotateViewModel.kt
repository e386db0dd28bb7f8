/*
 * Keeps a rotating list of ads for one mission and exposes the current index and URL as Compose
 * state. When a mission id is given, it loads the ads in viewModelScope, selects the first one and
 * starts a one-shot CountDownTimer. Each time the timer finishes, it advances the index, refreshes
 * the URL and starts the timer again. stopLoop and onCleared cancel that chain, and onClickAd
 * needs adNavigationSettings to be assigned first.
 */
package com.altazo.views.ui.ad

import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.common.compose.datamodel.ad.Ad
import com.altazo.sdk.enums.CreativeType
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.launch

class AdRotateViewModel(
    val missionId: Long = -1L,
    val adType: CreativeType = CreativeType.LEADERBOARD,
    private val adRepository: AdRepository? = null
): ViewModel() {

    /**
     * Must be set before onClickAd runs with a valid index, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adNavigationSettings: MasterNavigationSettings

    var imageHeight: Dp by mutableStateOf(Constants.CELL_HEIGHT_AD_MIN)
    val ROTATION_SECONDS = 30
    /**
     * 30 seconds becomes 30000 ms. It is used as both the duration and the tick interval, so each
     * timer run lasts one rotation period.
     */
    val ROTATION_MILLISECONDS = ROTATION_SECONDS * 1000L

    var ads: List<Ad> = listOf()
    var adIndex: Int by mutableStateOf(-1)
    var currentAdUrl: String by mutableStateOf("")

    // Moves to the next ad (wrapping around) when the period ends and starts over
    val timer = object : CountDownTimer(ROTATION_MILLISECONDS, ROTATION_MILLISECONDS) {
        override fun onTick(p0: Long) { }
        override fun onFinish() {
            // With three ads, index 2 wraps to 0 and index 0 moves to 1. An empty list gives -1,
            // which makes ad() return null and the URL empty.
            adIndex = if (adIndex + 1 < ads.size) adIndex + 1 else if (ads.isEmpty()) -1 else 0
            val newAdUrl = ad()?.url ?: ""
            currentAdUrl = newAdUrl
            runLoop()
        }
    }

    init{
       // ads is always empty at this point, so this only checks that a real mission id was passed.
       // -1 means nothing is fetched and the timer never starts.
       if(ads.isEmpty() && missionId != -1L){
           viewModelScope.launch {
               ads = adRepository!!.fetchAds(adType, 0, 5, listOf(missionId))
               adIndex = if(ads.isEmpty()) -1 else 0
               val newAdUrl = ad()?.url ?: ""
               currentAdUrl = newAdUrl
               runLoop()
           }
       }
    }

    fun stopLoop(){
        timer.cancel()
    }

    private fun runLoop(){
        timer.start()
    }

    fun ad(): Ad?{
        // Covers the -1 "no ad" index and any index left out of range after ads is replaced.
        if(adIndex < 0 || adIndex >= ads.size) return null
        return ads[adIndex]
    }

    fun onClickAd(){
        if(adIndex < 0 || adIndex >= ads.size) return
        adNavigationSettings.toInternalBrowser(viewModelScope, ads[adIndex].action, true)
    }

    override fun onCleared() {
        super.onCleared()
        stopLoop()
    }
}
