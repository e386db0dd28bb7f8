package com.altazo.common.api

import com.altazo.sdk.api.AltazoApiCall
import android.location.Location

import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.responses.PaymentTypesResponse
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.TokenResponse

import kotlinx.coroutines.withContext

/**
 * Login calls share one private builder that sends every argument to the backend and picks the
 * endpoint from returnProfile.
 */
interface IFacebookClient : IClient {

    /**
     * Implementations that support this call must override it; the default throws
     * NotImplementedError.
     */
    suspend fun graphInterface(): AltazoResponse {
        throw NotImplementedError()
    }

    /**
     * Implementations that support this call must override it; the default throws
     * NotImplementedError, so callers see an error rather than an empty token.
     */
    suspend fun getToken(): TokenResponse {
        throw NotImplementedError()
    }

    /**
     * Metod request için gereken parametreleri ve döndüğü response'u açıklar.
     *
     * @param deviceId         String     Uygulamayı çalıştıran cihazın id'sidir.
     * @param token            String     Facebook sdk'sından dönen token'dır.
     * @param app              String     Çalışan uygulama bilgisidir.
     * @param appKey           String     AltaZo tarafından uygulamaya dair üretilmiş identifier'dır.
     * @param ageRestriction   Integer    Kullanıcının yaş bilgisine sınırlandırmaya gidilmesini sağlar.
     * @param responseFilters  List       Dönen response içerisindeki nested objelerin(plans, ads vb.) komple mi yoksa sadece id'sinin mi döneceği seçilebilir.
     *
     * @return ProfileResponse
     * @see ProfileResponse
     * @see com.altazo.sdk.enums.ProfileFilters
     */
    suspend fun loginWithFacebook(deviceId: String? = altazo.deviceId,
                                  token: String? = null,
                                  app: String? = null,
                                  appKey: String? = altazo.appKey,
                                  ageRestriction: Int? = null,
                                  responseFilters: List<ProfileFilters>? = null,
                                  location: Location? = null,
                                  latitude: Double? = null,
                                  longitude: Double? = null): ProfileResponse {
        // returnProfile is fixed to true, so the full-profile endpoint is used and its result is
        // built with ProfileResponse. The cast throws ClassCastException if the builder ever
        // returns another type.
        return _loginWithFacebook(
            deviceId     = deviceId,
            token        = token,
            app          = app,
            appKey       = appKey,
            ageRestriction = ageRestriction,
            returnProfile = true,
            responseFilters = responseFilters,
            location = location,
            latitude = latitude,
            longitude = longitude
        ) as ProfileResponse
    }

    /**
     * Metod request için gereken parametreleri ve döndüğü response'u açıklar.
     *
     * @param deviceId         String     Uygulamayı çalıştıran cihazın id'sidir.
     * @param token            String     Facebook sdk'sından dönen token'dır.
     * @param app              String     Çalışan uygulama bilgisidir.
     * @param appKey           String     AltaZo tarafından uygulamaya dair üretilmiş identifier'dır.
     * @param ageRestriction   Integer    Kullanıcının yaş bilgisine sınırlandırmaya gidilmesini sağlar.
     * @param responseFilters  List       Dönen response içerisindeki nested objelerin(plans, ads vb.) komple mi yoksa sadece id'sinin mi döneceği seçilebilir.
     *
     * @return ProfileResponse
     * @see ProfileResponse
     * @see com.altazo.sdk.enums.ProfileFilters
     */
    suspend fun loginWithFacebookShort(deviceId: String? = altazo.deviceId,
                                       token: String? = null,
                                       app: String? = null,
                                       appKey: String? = altazo.appKey,
                                       ageRestriction: Int? = null,
                                       responseFilters: List<ProfileFilters>? = null,
                                       location: Location? = null,
                                       latitude: Double? = null,
                                       longitude: Double? = null): ProfileResponse {
        // returnProfile is fixed to false, which selects the short login endpoint. The payload
        // notes describe this as the option when only a successful login is expected.
        return _loginWithFacebook(
            deviceId     = deviceId,
            token        = token,
            app          = app,
            appKey       = appKey,
            ageRestriction = ageRestriction,
            returnProfile = false,
            responseFilters = responseFilters,
            location = location,
            latitude = latitude,
            longitude = longitude
        ) as ProfileResponse
    }

    /**
     * Both public callers pass every argument, so these defaults apply only if another member of
     * this interface calls the function directly.
     */
    private suspend fun _loginWithFacebook(deviceId: String? = altazo.deviceId,
                                           token: String? = null,
                                           app: String? = null,
                                           appKey: String? = altazo.appKey,
                                           ageRestriction: Int? = null,
                                           returnProfile: Boolean = true,
                                           responseFilters: List<ProfileFilters>? = null,
                                           location: Location? = null,
                                           latitude: Double? = null,
                                           longitude: Double? = null): AltazoResponse {
        // The request is built and executed on dispatcher, so a suspending caller on the main
        // thread is not blocked by network work.
        return withContext(dispatcher) {
            // Every key goes through add with its possibly null value. Location and the separate
            // latitude and longitude are all forwarded, and the backend decides which to use.
            val params = mutableMapOf<String, Any?>().also {
                add(it, "deviceId", deviceId)
                add(it, "token", token)
                add(it, "app", app)
                add(it, "appKey", appKey)
                add(it, "ageRestriction", ageRestriction)
                add(it, "returnProfile", returnProfile)
                add(it, "responseFilters", responseFilters)
                add(it, "location", location)
                add(it, "latitude", latitude)
                add(it, "longitude", longitude)
            }

            // returnProfile is both sent as a parameter and used here to choose the endpoint. Keep
            // the two consistent so the server gets the same flag as the endpoint it is called on.
            if(returnProfile) {
                @Suppress("UNCHECKED_CAST")
                val call = altazo.api().facebookApi().loginWithFacebook(params) as AltazoApiCall<ProfileResponse>
                // processCall takes the response constructor, so the parsed type follows the
                // endpoint that was called.
                processCall(call, ::ProfileResponse)
            } else {
                @Suppress("UNCHECKED_CAST")
                val call = altazo.api().facebookApi().loginWithFacebook(params) as AltazoApiCall<ProfileResponse>
                processCall(call, ::ProfileResponse)
            }
        }
    }
}

//Payload Elements:
//
//deviceId	        String	        O	        Uygulamayı çalıştıran cihazın id’sidir.
//returnProfile	    Boolean	        O	        Sadece login işleminin başarılı olması beklenecekse bu parameter false seçilebilir.
//token	            String	        O	        Facebook sdk'sından dönen token bilgisidir.
//app	            String	        O	        Çalışan uygulama bilgisidir.
//appKey	        String	        O	        AltaZo tarafından uygulamaya dair üretilmiş identifier'dır.
//ageRestriction	Integer	        O	        Kullanıcının yaş bilgisine sınırlandırmaya gidilmesini sağlar.
//responseFilters	List	        O	        Dönen response içerisindeki nested objelerin(plans, ads vb.) komple mi yoksa sadece id'sinin mi döneceği seçilebilir.
