/*
 * Builds AdRotateViewModel with the mission id, creative type and repository given to this
 * factory.
 */
package com.altazo.views.ui.ad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.sdk.enums.CreativeType

class AdRotateViewModelFactory(
    val missionId: Long = -1L,
    val adType: CreativeType = CreativeType.LEADERBOARD,
    private val adRepository: AdRepository? = null
):
    ViewModelProvider.NewInstanceFactory()
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so an AdRotateViewModel is returned under an unchecked cast to
        // whatever type was requested.
        return AdRotateViewModel(missionId, adType, adRepository) as T
    }
}
