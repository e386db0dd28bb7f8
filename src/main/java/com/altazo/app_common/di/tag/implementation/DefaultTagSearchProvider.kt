/*
 * Fetches the curated identity tags and keeps the last good result in memory.
 * performIdentityTagSearch answers from that cache when it is set; otherwise getCuratedTags reads
 * the settings data store on an IO coroutine, downloads the JSON at the stored interests asset
 * URL, parses it with the SDK's Gson and posts the result to a LiveData. The search observes that
 * LiveData, caches any non-null value and passes it to the callback.
 */
package com.altazo.app_common.di.tag.implementation

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.tag.TagResponse
import com.altazo.common.compose.di.tag.interfaces.ITagSearchProvider
import com.altazo.sdk.Altazo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class DefaultTagSearchProvider : ITagSearchProvider {
    private val TAG: String = DefaultTagSearchProvider::class.java.simpleName

    /**
     * Stays null until a load succeeds, so after a failed load the next search fetches again.
     */
    var identityTagsResponse: TagResponse?=null

    override fun performIdentityTagSearch(callback:(TagResponse)->Unit) {
        // Serve the cached response when one has already been loaded
        if (identityTagsResponse !=null) {
            callback(identityTagsResponse!!)
        } else {
            val tagResponseMutableLiveData = getCuratedTags()
            tagResponseMutableLiveData.observeForever { tagResponse ->
                if (tagResponse!=null) {
                    identityTagsResponse = tagResponse
                }
                // A failed load posts null, which reaches the callback as an empty TagResponse.
                callback(tagResponse?: TagResponse())
            }
        }
    }

    override suspend fun performIdentityTagSearchSuspend(
        callback: (tagResponse: TagResponse) -> Unit
    ) {
    }

    // Loads the curated tags from the interests asset URL stored in settings; posts null on failure
    fun getCuratedTags() : MutableLiveData<TagResponse> {
        val tagResponseLiveData = MutableLiveData<TagResponse>()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val settings = SettingsProtocImpl.getSettingsDataStore(Altazo.getAppContext()).data.first()

                val tagResponse = Utility.readUrl(settings.userProfileInterestsAssetUrl)
                val tagResponseType: TagResponse? = Altazo.getInstance().gson.fromJson(
                    tagResponse,
                    TagResponse::class.java
                )
                // postValue is needed because this runs on an IO thread, and setValue may only be
                // called on the main thread.
                tagResponseLiveData.postValue(tagResponseType)
            }catch (ex: Exception) {
                Log.e(TAG, "Error parsing curated tags", ex)
                tagResponseLiveData.postValue(null)
            }

        }
        return tagResponseLiveData
    }
}
