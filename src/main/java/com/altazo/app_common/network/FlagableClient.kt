/*
 * Creates a flag on an IFlagable item through the Altazo flag API on Dispatchers.IO, returning
 * true only when the synchronous call completes and its response passes isValid.
 */
package com.altazo.app_common.network

import com.altazo.common.api.add
import android.location.Location
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFlagable
import com.altazo.common.api.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class FlagableClient
@Inject
constructor(
    override val altazo: Altazo,
) : IAltazoClient, IWorksOnFlagable {

  override suspend fun performFlagOn(flagable: IFlagable, location: Location?): Boolean =
      withContext(Dispatchers.IO) {
        // This runs before runCatching, so any exception valueOf throws for an unmatched
        // flagableType reaches the caller instead of becoming false; the request carries this
        // converted value, not the raw type.
        val flagClassName = ClassNameApiMap.valueOf(flagable.flagableType)
        val parameterMap: MutableMap<String, Any> = mutableMapOf()

        parameterMap.add("accountId", AccountHelp.accountId())
        parameterMap.add("appKey", altazo.appKey)
        parameterMap.add("flagableId", flagable.flagableId)
        parameterMap.add("flagableType", flagClassName)
        parameterMap.add("location", location)

        val call = altazo.api().flagApi().createFlag(parameterMap)

        return@withContext runCatching { call.executeSynchronously() }
            .getOrNull()
            ?.let { response -> response.isValid() } ?: false
      }
}
